/*
 * Builds a device identifier from the Android ID and, when it can be read, the telephony device
 * ID, and returns it as UUID text through a single lazily created instance. The same inputs always
 * give the same UUID, so the value stays fixed for a device as long as those IDs do.
 */
package android.color.happly.com.myapplication.functions;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.util.UUID;

public class GetUuidFunction {

    private static volatile GetUuidFunction singleton = null;

    public static GetUuidFunction getInstance() {
        if (singleton == null) {
            synchronized (GetUuidFunction.class) {
                if (singleton == null) {
                    singleton = new GetUuidFunction();
                }
            }
        }
        return singleton;
    }

    private GetUuidFunction() {

    }

    public FREObject getUUID( Context context) {
        FREObject result = null;
        boolean permission = true;
        if (permission) {
            String tmDevice;
            final String tmSerial, androidId;

            // Starts empty, so a missing telephony service or any exception while reading leaves
            // an empty string to hash. A null device ID becomes the text "null".
            tmDevice = "";
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                tmDevice = "" + tm.getDeviceId();
            } catch (Exception e) {
            }

            tmSerial = "sim";

            androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            // The high 64 bits are the Android ID's hash, sign-extended. The low 64 bits put the
            // device ID's hash in the upper half and OR in tmSerial's hash. The hash of "sim" is
            // 113879, which is positive, so it fills only the lower 32 bits; with no device ID,
            // the low half is just 113879.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            try {
                result = FREObject.newObject(deviceUuid.toString());
            } catch (FREWrongThreadException e) {
            }
        }
        return result;
    }

}
