/*
 * Reads every phone entry from the contacts provider and hands the list to the extension as one
 * JSON string, through a single lazily created instance.
 */
package android.color.happly.com.myapplication.functions;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetContactsFunction {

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

    /**
     * The device's contacts as JSON text: an array of {"name": …, "phone": …} in the provider's
     * order, [] when there are none or the provider gives no cursor.
     */
    public FREObject getContacts(Context context) throws FREWrongThreadException{
        JSONArray contacts = new JSONArray();
        // Phone data rows are queried rather than contacts, so a person with two numbers gives two
        // entries that share the name. The projection fixes column 0 as the name and column 1 as
        // the number.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    JSONObject contact = new JSONObject();
                    // JSONObject.put with a null value removes the key, so a row without a number
                    // yields an object that has no "phone".
                    contact.put("name", cursor.getString(0));
                    contact.put("phone", cursor.getString(1));
                    contacts.put(contact);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Closed on every path, including after a JSON error.
                cursor.close();
            }
        }
        return FREObject.newObject(contacts.toString());
    }


}
