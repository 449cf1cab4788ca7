// Stand-in for AgentWeb (not served by any registry reachable here): only the members this app calls.
package com.just.agentweb;

/** System WebViewClient under the library's name. */
public class WebViewClient extends android.webkit.WebViewClient {
}
