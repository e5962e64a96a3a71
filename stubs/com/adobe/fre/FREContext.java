// Stand-in for the AIR runtime, which supplies this class on a device; see README.md.
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * One extension context. The host hands it the app's activity and a listener that plays the
 * ActionScript side's StatusEvent handler.
 */
public abstract class FREContext {

    private Activity activity;
    private BiConsumer<String, String> statusEventListener;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setStatusEventListener(BiConsumer<String, String> statusEventListener) {
        this.statusEventListener = statusEventListener;
    }

    /**
     * Delivers (code, level) to the ActionScript side later on the main thread, never during the
     * call.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        // Without a listener, this stub drops the event; the AIR runtime instead dispatches a
        // StatusEvent on the ActionScript ExtensionContext.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (statusEventListener != null) {
                statusEventListener.accept(code, level);
            }
        });
    }
}
