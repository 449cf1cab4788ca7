// Stand-in for the JPush Android SDK (not served by any registry reachable here; the push service is not rebuilt): only the members this app calls.
package cn.jpush.android.api;

/** A notification shown or opened. */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
    public int notificationType;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', title='" + notificationTitle + "', content='"
                + notificationContent + "', extras='" + notificationExtras + "', type=" + notificationType + "}";
    }
}
