// Stand-in for the JPush Android SDK (not served by any registry reachable here; the push service is not rebuilt): only the members this app calls.
package cn.jpush.android.api;

/** A custom (pass-through) message. */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
