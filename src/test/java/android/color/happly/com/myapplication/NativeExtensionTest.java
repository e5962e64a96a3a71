/*
 * Drives each function through a fresh AirHost per test, and checks what the device shows and
 * which status events reach the ActionScript side. Commands go through anecommand as a numeric
 * code string followed by arguments: 100001 start, 100002 stop, 100003 UDID, 100005 contacts,
 * 100006 toast, 100007 alert. 100004 answers null, and a non-numeric code throws. Because
 * ExtensionFunction is one shared instance, the @After stop runs after every test.
 */
package android.color.happly.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.adobe.fre.FREFunction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Each job through NativeExtension, NativeContext and the function, as the AIR runtime joins them. */
@RunWith(RobolectricTestRunner.class)
public class NativeExtensionTest {

    /**
     * The UDID expected for Android ID abc123 and device id 358240051111110. The command and
     * getUDID give the same value.
     */
    private static final String UUID = "ffffffff-ab18-d290-2821-92d30001bcd7";

    private final AirHost host = new AirHost();

    /** ExtensionFunction is one for the whole run: stop leaves no network receiver to the next test. */
    @After
    public void stop() throws Exception {
        host.call("anecommand", "100002");
    }

    @Test
    public void contextOffersTheThreeFunctions() {
        assertTrue(host.context instanceof NativeContext);
        Map<String, FREFunction> functions = host.context.getFunctions();
        // The assertSame below shows that AppConstant.ANE_COMMAND holds "anecommand".
        assertEquals(Set.of("anecommand", "testToast", "getUDID"), functions.keySet());
        assertSame(ExtensionFunction.getInstance(), functions.get(AppConstant.ANE_COMMAND));
        assertTrue(functions.get("testToast") instanceof TestToastFunction);
        assertTrue(functions.get("getUDID") instanceof UDIDFunction);
    }

    @Test
    public void startToastsAndSendsTheStartEvent() throws Exception {
        assertTrue(host.call("anecommand", "100001").getAsBool());
        assertEquals("start", ShadowToast.getTextOfLatestToast());
        // The start event is here only because AirHost.call idles the main looper after the call.
        assertEquals(List.of(List.of("start", "run start")), host.events);
    }

    @Test
    public void stopToasts() throws Exception {
        assertTrue(host.call("anecommand", "100002").getAsBool());
        assertEquals("stop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceUdidIsBuiltFromAndroidIdAndDeviceId() throws Exception {
        host.setDevice("abc123", "358240051111110");
        assertEquals(UUID, host.call("anecommand", "100003").getAsString());
    }

    @Test
    public void getUdidAnswersTheDeviceUdid() throws Exception {
        host.setDevice("abc123", "358240051111110");
        assertEquals(UUID, host.call("getUDID").getAsString());
    }

    @Test
    public void contactsAnswerTheDevicesContactsAsJson() throws Exception {
        host.addContact("Alice", "555-0101");
        host.addContact("Bob", "555-0102");
        // Contacts come back in insertion order because the stub provider keeps its rows that way.
        // Each row becomes a name/phone object.
        assertEquals("[{\"name\":\"Alice\",\"phone\":\"555-0101\"},{\"name\":\"Bob\",\"phone\":\"555-0102\"}]",
                host.call("anecommand", "100005").getAsString());
    }

    @Test
    public void tipShowsTheMessageForTheDuration() throws Exception {
        // The arguments are the message, then an int duration.
        assertTrue(host.call("anecommand", "100006", "Hello", Toast.LENGTH_LONG).getAsBool());
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void tipWithoutMessageAnswersFalse() throws Exception {
        assertFalse(host.call("anecommand", "100006").getAsBool());
        // A missing message and an empty message are both refused, and neither shows a toast.
        assertFalse(host.call("anecommand", "100006", "").getAsBool());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void tipDurationThatIsNotAnIntFallsBackToShort() throws Exception {
        // A String duration cannot be read as an int, so the toast falls back to LENGTH_SHORT.
        assertTrue(host.call("anecommand", "100006", "Hello", "long").getAsBool());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void alertShowsMessageAndTitleUntilOk() throws Exception {
        assertTrue(host.call("anecommand", "100007", "Disk full", "Warning").getAsBool());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Disk full", shadowOf(dialog).getMessage());
        assertEquals("Warning", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK click dismisses the dialog through a posted message, so idle() must run before
        // isShowing is checked.
        host.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alertWithEmptyMessageAnswersFalse() throws Exception {
        // An empty message with no title answers false and creates no dialog at all.
        assertFalse(host.call("anecommand", "100007", "").getAsBool());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void networkChangesReachActionScriptAfterStart() throws Exception {
        host.call("anecommand", "100001");
        host.setNetwork(ConnectivityManager.TYPE_WIFI);
        host.setNetwork(null);
        // subList(1, …) skips the start event. Wifi arrives as 200003 and no network as 200001,
        // both under the code ane_event_network_state.
        assertEquals(List.of(List.of("ane_event_network_state", "200003"), List.of("ane_event_network_state", "200001")),
                host.events.subList(1, host.events.size()));
    }

    @Test
    public void networkChangesAfterStopSendNothing() throws Exception {
        host.call("anecommand", "100001");
        host.call("anecommand", "100002");
        host.setNetwork(ConnectivityManager.TYPE_WIFI);
        // After stop, network changes add nothing beyond the start event.
        assertEquals(List.of(List.of("start", "run start")), host.events);
    }

    @Test
    public void unlistedCodeAnswersNull() throws Exception {
        // 100004 matches no command, so the answer is null rather than false.
        assertNull(host.call("anecommand", "100004"));
    }

    @Test
    public void nonNumericCodeThrows() {
        // The code string is parsed as an integer, so a word throws NumberFormatException out of
        // call.
        assertThrows(NumberFormatException.class, () -> host.call("anecommand", "start"));
    }

    @Test
    public void testToastShowsTheArgumentAndAnswers() throws Exception {
        // testToast answers a fixed string, and toasts a fixed prefix followed by its argument,
        // here hi.
        assertEquals("这是可返回的值", host.call("testToast", "hi").getAsString());
        assertEquals("测试成功：android本地被调用hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void airLogReachesTheCallingContext() throws Exception {
        host.call("anecommand", "100004");
        // AirLog runs after an anecommand call through this host's context. It arrives as code
        // "native log", with the message as the level, once the looper is idled.
        ExtensionFunction.getInstance().AirLog("hello");
        host.idle();
        assertEquals(List.of(List.of("native log", "hello")), host.events);
    }
}
