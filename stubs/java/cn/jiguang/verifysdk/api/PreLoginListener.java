// Stand-in for the JVerification SDK (not served by any registry reachable here; one-key login is not rebuilt): only the members this app calls.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}
