/*
 * Shows a toast for the show-tip command, with args[1] as the text and args[2] as an optional
 * duration. It answers true when a toast was shown and false otherwise. The single instance is
 * created lazily under the same double-checked lock as the other functions.
 */
package android.color.happly.com.myapplication.functions;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class ShowTipFunction {
    private static volatile ShowTipFunction singleton = null;

    public static ShowTipFunction getInstance() {
        if (singleton == null) {
            synchronized (ShowTipFunction.class) {
                if (singleton == null) {
                    singleton = new ShowTipFunction();
                }
            }
        }
        return singleton;
    }

    private ShowTipFunction() {
    }

    public FREObject showTip(Context context,FREObject[] args) throws FREWrongThreadException{
        // Null args return false at once, without reading anything.
        if (args == null) {
            return FREObject.newObject(false);
        }

        // Starting from an empty string lets a missing or unreadable text argument fall into the
        // empty check below.
        String content = "";
        int length = Toast.LENGTH_SHORT;

        if (args.length > 1) {
            try {
                content = args[1].getAsString();
            } catch (FRETypeMismatchException e) {
                e.printStackTrace();
            } catch (FREInvalidObjectException e) {
                e.printStackTrace();
            }
        }
        // Catches both an empty and a null result from getAsString.
        if (TextUtils.isEmpty(content)) {
            return FREObject.newObject(false);
        }

        if (args.length > 2) {

            try {
                // A read failure leaves length at the short duration.
                length = args[2].getAsInt();
            } catch (FRETypeMismatchException e) {
                e.printStackTrace();
            } catch (FREInvalidObjectException e) {
                e.printStackTrace();
            }
        }
        // length is passed through unchecked; AppConstant's ANE_TIP_LENGTH values 0 and 1 give the
        // short and long durations.
        Toast.makeText(context, content, length).show();
        return FREObject.newObject(true);
    }
}
