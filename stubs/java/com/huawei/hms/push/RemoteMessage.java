// Stand-in for Huawei HMS Push (not served by any registry reachable here; the push service is not rebuilt): only the members this app calls.
package com.huawei.hms.push;

/** A received push message and its notification part. */
public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Override
        public String toString() {
            return "Notification{title='" + title + "', body='" + body + "'}";
        }
    }
}
