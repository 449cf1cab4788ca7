// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.cache;

import android.content.Context;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads a page's static resources (scripts, styles, images, fonts) through an OkHttp disk cache. */
public class WebViewCacheWrapper {
    private static final Set<String> STATIC = new HashSet<>(Arrays.asList(
            "js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "bmp", "woff", "woff2", "ttf", "otf"));
    private final Cache cache;
    private final OkHttpClient client;

    private WebViewCacheWrapper(Builder builder) {
        File dir = builder.cachePath != null ? builder.cachePath : new File(builder.context.getCacheDir(), "CacheWebView");
        cache = new Cache(dir, builder.cacheSize);
        OkHttpClient.Builder client = new OkHttpClient.Builder().cache(cache)
                .connectTimeout(builder.connectTimeoutSecond, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeoutSecond, TimeUnit.SECONDS);
        if (builder.cacheType == WebCacheType.FORCE) {
            client.addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                    .removeHeader("Pragma").header("Cache-Control", "max-age=31536000").build());
        }
        this.client = client.build();
    }

    /** Returns the resource for a cacheable GET URL, or null to let the WebView load it itself. */
    WebResourceResponse interceptRequest(String url) {
        if (url == null || !url.startsWith("http")) return null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();
        if (!STATIC.contains(extension)) return null;
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return new WebResourceResponse(mime, "UTF-8", response.body().byteStream());
        } catch (IOException e) {
            return null;
        }
    }

    void clearCache() {
        try {
            cache.evictAll();
        } catch (IOException ignored) {
        }
    }

    public static class Builder {
        private final Context context;
        private File cachePath;
        private long cacheSize = 100L * 1024 * 1024;
        private long connectTimeoutSecond = 20;
        private long readTimeoutSecond = 20;
        private WebCacheType cacheType = WebCacheType.NORMAL;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setCachePath(File cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setConnectTimeoutSecond(long seconds) {
            this.connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setReadTimeoutSecond(long seconds) {
            this.readTimeoutSecond = seconds;
            return this;
        }

        public Builder setCacheType(WebCacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public WebViewCacheWrapper build() {
            return new WebViewCacheWrapper(this);
        }
    }
}
