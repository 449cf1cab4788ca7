package com.eltarix.common_base.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Html 文本
 */
public class HtmlUtil {

    private HtmlUtil() {
    }

    /**
     * Parses simple HTML markup (font colours, line breaks, bold…) into styled text. A null source
     * gives empty text.
     */
    @SuppressWarnings("deprecation")
    public static Spanned loadHtml(String source) {
        String html = source == null ? "" : source;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
