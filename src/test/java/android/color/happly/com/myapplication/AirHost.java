/*
 * Builds the extension the way the runtime would: NativeExtension.initialize, then createContext,
 * then the activity and a status listener are attached before any function runs. Calls go through
 * the context's function map, with their arguments wrapped as FREObjects. Every call and every
 * network change ends by draining the main looper, because status events are posted there rather
 * than delivered during the call. The events list is the shared record that tests and the example
 * read.
 */
package android.color.happly.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import device.ContactsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the AIR runtime for the example and the tests: loads NativeExtension, hands its context an
 * activity and keeps the status events that reach the ActionScript side.
 */
class AirHost {

    /**
     * Each entry is [code, level] in delivery order. Callers note its size before an action so
     * they see only the entries that action added.
     */
    final List<List<String>> events = new ArrayList<>();
    /**
     * setup() brings the Robolectric activity through its lifecycle to the resumed state.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FREContext context;

    AirHost() {
        NativeExtension extension = new NativeExtension();
        extension.initialize();
        context = extension.createContext("");
        context.setActivity(activity);
        context.setStatusEventListener((code, level) -> events.add(List.of(code, level)));
        // Registers the stub contacts provider under the contacts authority, so inserts through
        // Phone.CONTENT_URI land in its rows.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /** Sets the device's Android ID and device id, which its UDID is built from. */
    void setDevice(String androidId, String deviceId) {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
    }

    /** Adds a contact to the device's contacts provider. */
    void addContact(String name, String phone) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, phone);
        activity.getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /** Changes the device's network to a ConnectivityManager.TYPE_*, or to none for null, and says so. */
    void setNetwork(Integer type) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A non-null type builds a connected, available network of that type with subtype 0. Null
        // leaves no active network, which NetworkStateReceiver reports as closed.
        shadowOf(manager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is what lets a registered receiver notice the change. idle() then runs its
        // onReceive and any event that it posted.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** Calls a function by name: a String argument becomes an ActionScript String, an Integer an int. */
    FREObject call(String function, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // Any argument that is not an Integer is cast to String, so another type throws
            // ClassCastException here.
            objects[i] = args[i] instanceof Integer
                    ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
        }
        try {
            // An unknown function name gets null from the map, and calling it throws
            // NullPointerException.
            return context.getFunctions().get(function).call(context, objects);
        } finally {
            // Idling in finally means events posted before a throw are still delivered.
            idle();
        }
    }

    /** Lets the main thread run what was posted to it, as the events that the calls dispatched. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
