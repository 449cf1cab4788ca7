// Stand-in for the JVerification SDK (not served by any registry reachable here; one-key login is not rebuilt): only the members this app calls.
package cn.jiguang.verifysdk.api;

/** Events of the one-key login page (never shown here). */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
