/*
 * Entry point the AIR runtime uses for this extension: every context type, whatever its name, gets
 * a new NativeContext.
 */
package android.color.happly.com.myapplication;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeExtension implements FREExtension {

    @Override
    public void initialize() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public FREContext createContext(String contextType) {
        return new NativeContext();
    }

}
