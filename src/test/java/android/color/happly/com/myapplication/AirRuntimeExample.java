/*
 * Reads a script from the calls property and runs each call against one AirHost. For each call it
 * prints the function's answer or exception, then any new toast, any newly shown dialog and the
 * status events the call caused. Before each call it records the event count, the toast count and
 * the latest dialog, and compares them afterwards so only what this call added is printed. The
 * device, contact and network words are handled by AirHost directly and never reach the extension.
 */
package android.color.happly.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: plays the AIR runtime and the ActionScript side. Run it as the README says, with the
 * calls in the system property "calls", separated by ";". A call is a function name and its
 * arguments: "text" is a String, a bare number an int. The device's part is set by the words
 * device "ANDROID_ID" "DEVICE_ID" and contact "NAME" "PHONE", and its network by wifi, mobile and
 * none.
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

    /**
     * Group 1 is a quoted string without its quotes and stays a String even if it looks numeric.
     * Group 2 is a bare word passed to parse. For example, getUDID "12" 7 gives [getUDID, "12" as
     * a String, 7 as an Integer].
     */
    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    @Test
    public void run() throws Exception {
        AirHost host = new AirHost();
        // A missing property gives the empty string, which splits into one empty call that prints
        // nothing.
        for (String call : System.getProperty("calls", "").split(";")) {
            List<Object> tokens = new ArrayList<>();
            Matcher matcher = TOKEN.matcher(call);
            while (matcher.find()) {
                tokens.add(matcher.group(1) != null ? matcher.group(1) : parse(matcher.group(2)));
            }
            // Skips blank segments, such as the one after a trailing ";".
            if (tokens.isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            // The first token has to be a String; a bare number in first place makes this cast
            // throw.
            String name = (String) tokens.get(0);
            Object[] args = tokens.subList(1, tokens.size()).toArray();
            int events = host.events.size();
            int toasts = ShadowToast.shownToastCount();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (name.equals("device")) {
                // device and contact read two arguments. These branches are outside the try, so a
                // failure here ends the whole run.
                host.setDevice((String) args[0], (String) args[1]);
            } else if (name.equals("contact")) {
                host.addContact((String) args[0], (String) args[1]);
            } else if (name.equals("wifi")) {
                host.setNetwork(ConnectivityManager.TYPE_WIFI);
            } else if (name.equals("mobile")) {
                host.setNetwork(ConnectivityManager.TYPE_MOBILE);
            } else if (name.equals("none")) {
                host.setNetwork(null);
            } else {
                // Only extension calls are caught, so a failing call prints "threw:" and the
                // script goes on.
                try {
                    System.out.println("  answer: " + describe(host.call(name, args)));
                } catch (Exception e) {
                    System.out.println("  threw: " + e);
                }
            }
            if (ShadowToast.shownToastCount() > toasts) {
                Toast toast = ShadowToast.getLatestToast();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast()
                        + (toast.getDuration() == Toast.LENGTH_LONG ? " (long)" : " (short)"));
            }
            // The dialog is compared by identity with the one seen before the call, so a dialog
            // left from an earlier call is not printed again.
            if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
                dialog = ShadowAlertDialog.getLatestAlertDialog();
                System.out.println("  dialog: title=" + shadowOf(dialog).getTitle() + " message="
                        + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
            }
            // Only the events appended since this call began.
            for (List<String> event : host.events.subList(events, host.events.size())) {
                System.out.println("  status event: code=" + event.get(0) + " level=" + event.get(1));
            }
        }
    }

    /**
     * A bare integer becomes an Integer and so reaches the function as an ActionScript int.
     * Anything else, including 1.5, stays a String.
     */
    private static Object parse(String token) {
        try {
            return Integer.valueOf(token);
        } catch (NumberFormatException e) {
            return token;
        }
    }

    /**
     * Tries bool, then string, then int, since the stub's getters throw on any other type. For
     * example, true prints as true, abc as "abc" and 5 as 5. If all three fail, the exception
     * reaches the caller's catch.
     */
    private static String describe(FREObject answer) throws Exception {
        if (answer == null) {
            return "null";
        }
        try {
            return String.valueOf(answer.getAsBool());
        } catch (Exception notBool) {
            try {
                return "\"" + answer.getAsString() + "\"";
            } catch (Exception notString) {
                return String.valueOf(answer.getAsInt());
            }
        }
    }
}
