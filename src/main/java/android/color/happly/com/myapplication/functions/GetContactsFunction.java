package android.color.happly.com.myapplication.functions;

import android.content.Context;

import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetContactsFunction {

    /**
     * Lazily created single instance. volatile keeps double-checked locking from exposing a partly
     * built object.
     */
    private static volatile GetContactsFunction singleton = null;

    public static GetContactsFunction getInstance() {
        if (singleton == null) {
            synchronized (GetContactsFunction.class) {
                if (singleton == null) {
                    singleton = new GetContactsFunction();
                }
            }
        }
        return singleton;
    }

    private GetContactsFunction() {
    }

    public FREObject getContacts(Context context) throws FREWrongThreadException{

        return FREObject.newObject(true);
    }


}
