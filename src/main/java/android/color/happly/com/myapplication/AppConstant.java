/*
 * Holds the shared codes of the bridge. These are the command numbers that ExtensionFunction.call
 * reads from its first argument, the toast durations that ShowTipFunction reads from its third
 * argument, and the network-state event name with the status codes sent as decimal text. Commands
 * sit in the 100001 range and network states in the 200000 range, so the two sets never overlap.
 */
package android.color.happly.com.myapplication;

public class AppConstant {
    public static final String ANE_COMMAND = "anecommand";
    /**
     * 开始执行
     */
    public static final int ANE_COMMAND_START = 100001;
    /**
     * 应用关闭
     */
    public static final int ANE_COMMAND_STOP = 100002;
    /**
     * 获取UDID
     */
    public static final int ANE_COMMAND_DEVICE_UDID = 100003;
    /**
     * 获取设备Token
     */
    public static final int ANE_COMMAND_DEVICE_TOKEN = 100004;

    /**
     * 获取联系人
     */
    public static final int ANE_COMMAND_GET_CONTACTS = 100005;

    /**
     * 显示提示消息
     */
    public static final int ANE_COMMAND_SHOW_TIP = 100006;

    /**
     * 显示警告框
     */
    public static final int ANE_COMMAND_SHOW_ALERT = 100007;
    /**
     * 显示通知
     */
    public static final int ANE_COMMAND_SHOW_NOTIFY = 100008;

    /**
     * toast 提示框的长短
     *
     * Toast.LENGTH_SHORT = 0
     * Toast.LENGTH_LONG = 1
     */
    public static final int ANE_TIP_LENGTH_SHORT = 0;
    /**
     * These values are handed straight to Toast.makeText as the duration, so they must keep
     * matching Toast's own short and long constants.
     */
    public static final int ANE_TIP_LENGTH_LONG = 1;

    /**
     * 网络状态监听
     */
    public static final String ANE_EVENT_NETWORK_STATE = "ane_event_network_state";
    /**
     * 未知状态
     */
    public static final int ANE_NETWORK_STATE_UNKNOWN = 200000;
    /**
     * 网络关闭
     */
    public static final int ANE_NETWORK_STATE_CLOSE = 200001;
    /**
     * 移动网络
     */
    public static final int ANE_NETWORK_STATE_MOBILE = 200002;
    /**
     * wifi网络
     */
    public static final int ANE_NETWORK_STATE_WIFI = 200003;

}
