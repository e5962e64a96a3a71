/*
 * Dispatches numbered commands from the ActionScript side to native actions and carries native
 * events back. call reads the command from the first argument and stores the calling FREContext
 * and its Activity in fields. It then runs start, stop or showAlert, or one of the singletons in
 * the functions package. start and stop register and unregister a connectivity receiver.
 * NetworkChange and AirLog send status events through the context that call last stored, so they
 * do nothing until call has run at least once.
 */
package android.color.happly.com.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.color.happly.com.myapplication.functions.GetContactsFunction;
import android.color.happly.com.myapplication.functions.GetUuidFunction;
import android.color.happly.com.myapplication.functions.ShowTipFunction;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class ExtensionFunction implements FREFunction {

    /**
     * Replaced on every call, so events go out through whichever context arrived last.
     */
    private FREContext freContext;
    private Activity context;
    /**
     * Non-null exactly while a receiver registered by start has not yet been removed by stop. This
     * keeps start from registering twice and stop from unregistering nothing.
     */
    private NetworkStateReceiver networkStateReceiver;

    /**
     * volatile lets a thread that skips the lock in getInstance see the fully built instance.
     */
    private static volatile ExtensionFunction singleton = null;

    /**
     * Checks once without the lock and again inside it, so concurrent first calls still create
     * only one instance.
     */
    public static ExtensionFunction getInstance() {
        if (singleton == null) {
            synchronized (ExtensionFunction.class) {
                if (singleton == null) {
                    singleton = new ExtensionFunction();
                }
            }
        }
        return singleton;
    }

    private ExtensionFunction() {
    }

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        FREObject result = null;
        this.freContext = freContext;
        this.context = freContext.getActivity();
        try {
            // The command arrives as text and is parsed. A number with no case here, such as
            // ANE_COMMAND_DEVICE_TOKEN (100004) or ANE_COMMAND_SHOW_NOTIFY (100008), falls to
            // default and the result stays null.
            int command = Integer.parseInt(freObjects[0].getAsString());
            switch (command) {
                case AppConstant.ANE_COMMAND_START:
                    result = start();
                    break;
                case AppConstant.ANE_COMMAND_STOP:
                    result = stop();
                    break;
                case AppConstant.ANE_COMMAND_DEVICE_UDID:
                    result = GetUuidFunction.getInstance().getUUID(this.context);
                    break;
                case AppConstant.ANE_COMMAND_GET_CONTACTS:
                    result = GetContactsFunction.getInstance().getContacts(this.context);
                    break;
                case AppConstant.ANE_COMMAND_SHOW_TIP:
                    result = ShowTipFunction.getInstance().showTip(this.context,freObjects);
                    break;
                case AppConstant.ANE_COMMAND_SHOW_ALERT:
                    result = showAlert(freObjects);
                    break;
                default:
                    break;
            }
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows a short toast and registers for CONNECTIVITY_ACTION only the first time. It then sends
     * a "start" status event and returns true. A repeated start keeps the existing receiver.
     */
    public FREObject start() throws FREWrongThreadException {
        Toast.makeText(context, "start", Toast.LENGTH_SHORT).show();
        // Network changes reach the ActionScript side from here on, until stop.
        if (networkStateReceiver == null) {
            networkStateReceiver = new NetworkStateReceiver();
            context.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        freContext.dispatchStatusEventAsync("start", "run start");
        return FREObject.newObject(true);
    }

    /**
     * Drops the receiver so that a later start registers a fresh one. Returns true even when
     * nothing was registered.
     */
    public FREObject stop() throws FREWrongThreadException {
        Toast.makeText(context, "stop", Toast.LENGTH_SHORT).show();
        if (networkStateReceiver != null) {
            context.unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
        return FREObject.newObject(true);
    }

    /**
     * 网络变化
     *
     * @param status 网络状态码
     */
    public void NetworkChange(int status) {
        // Skipped until call has set freContext. The status goes out as decimal text, for example
        // ANE_NETWORK_STATE_WIFI becomes "200003".
        if (freContext != null) {
            freContext.dispatchStatusEventAsync(AppConstant.ANE_EVENT_NETWORK_STATE, status + "");
        }
    }

    public void AirLog(String str) {
        if (freContext != null) {
            // Sent under the event code "native log", which lets ActionScript listeners tell it
            // apart from network events.
            freContext.dispatchStatusEventAsync("native log", str);
        }
    }

    /**
     * 显示警告框
     *
     * args[1] is the message and args[2] an optional title. Returns false for null args or a
     * missing or empty message, and true once the dialog with its OK button is shown.
     */
    public FREObject showAlert(FREObject[] freObjects) throws FREWrongThreadException {
        String message = argument(freObjects, 1);
        if (TextUtils.isEmpty(message)) {
            return FREObject.newObject(false);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        String title = argument(freObjects, 2);
        // An empty title string passes this check and is set as the title.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
        return FREObject.newObject(true);
    }

    /**
     * args[index] as a String, or null for null args, a missing argument or a read failure.
     */
    private String argument(FREObject[] args, int index) throws FREWrongThreadException {
        // The length check keeps the index in range; for index 2, a two-element array gives null.
        // FREWrongThreadException is not caught here and reaches the caller.
        if (args == null || args.length <= index) {
            return null;
        }
        try {
            return args[index].getAsString();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        }
        return null;
    }

}
