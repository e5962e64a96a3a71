// Stand-in for the AIR runtime, which supplies this class on a device; see README.md.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
}
