/*
 * Turns each connectivity broadcast into a single status code and hands it to the shared
 * ExtensionFunction instance, which is the only place this receiver reports to.
 */
package android.color.happly.com.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态监听: hears ConnectivityManager.CONNECTIVITY_ACTION and hands the device's network state
 * to ExtensionFunction.NetworkChange as an ANE_NETWORK_STATE_* code.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        int status;
        // No active network, or one that is not connected, counts as closed. Otherwise the network
        // type picks WIFI or MOBILE, and any other type, such as ethernet, is UNKNOWN.
        if (info == null || !info.isConnected()) {
            status = AppConstant.ANE_NETWORK_STATE_CLOSE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            status = AppConstant.ANE_NETWORK_STATE_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            status = AppConstant.ANE_NETWORK_STATE_MOBILE;
        } else {
            status = AppConstant.ANE_NETWORK_STATE_UNKNOWN;
        }
        ExtensionFunction.getInstance().NetworkChange(status);
    }

}
