// Stand-in for the JPush Android SDK (not served by any registry reachable here; the push service is not rebuilt): only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

/** Result of an alias, tag or mobile-number operation. */
public class JPushMessage {
    public int sequence;
    public int errorCode;
    public String alias;
    public Set<String> tags;

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias='" + alias + "', tags=" + tags + "}";
    }
}
