// Stand-in for the AIR runtime, which supplies this interface on a device; see README.md.
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
