/*
 * Offers the AIR runtime the extension's callable functions by name. The command entry point is
 * the one shared ExtensionFunction instance, while testToast and getUDID get new objects each time
 * getFunctions is called.
 */
package android.color.happly.com.myapplication;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class NativeContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<>();
        functions.put(AppConstant.ANE_COMMAND, ExtensionFunction.getInstance());
        functions.put("testToast", new TestToastFunction());
        functions.put("getUDID", new UDIDFunction());
        return functions;
    }

    @Override
    public void dispose() {
    }

}
