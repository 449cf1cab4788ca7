// Stand-in for the JPush Android SDK (not served by any registry reachable here; the push service is not rebuilt): only the members this app calls.
package cn.jpush.android.api;

/** Result of an SDK command. */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
