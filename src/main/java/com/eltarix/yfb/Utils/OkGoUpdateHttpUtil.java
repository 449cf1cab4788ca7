/*
 * Implements the update library's HttpManager on one shared OkHttp client. asyncGet adds each
 * param as a query parameter and enqueues a GET. download streams the body to disk in 8 KB chunks.
 * OkHttp answers on its own worker threads, so results, errors and progress are handed to the main
 * looper through MAIN. A URL that cannot be parsed and onBefore are reported on the caller's
 * thread instead.
 */
package com.eltarix.yfb.Utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HttpManager of the app-update check and download, on OkHttp. Every callback runs on the
 * main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for anything that is not an http or https URL, so this error
        // is raised before any request is made.
        if (httpUrl == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // String.valueOf passes the text "null" when the exception has no message.
                MAIN.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    // The body is read in full on the OkHttp thread, since it is closed when this
                    // try ends, and only the finished string crosses to the main thread.
                    final String text = body != null ? body.string() : "";
                    if (response.isSuccessful()) {
                        MAIN.post(() -> callBack.onResponse(text));
                    } else {
                        // A non-2xx status goes to onError with just its code, and the body text
                        // read above is dropped.
                        MAIN.post(() -> callBack.onError("HTTP " + response.code()));
                    }
                }
            }
        });
    }

    /** Downloads url into path/fileName, replacing an older file, with progress from 0 to 1. */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        callback.onBefore();
        Request request;
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, and that is
        // reported at once after onBefore.
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onError(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File dir = new File(path);
                final File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        MAIN.post(() -> callback.onError("HTTP " + response.code()));
                        return;
                    }
                    // The folder is made only once a successful response arrives. If mkdirs fails,
                    // FileOutputStream throws and the catch below reports it.
                    if (!dir.exists()) dir.mkdirs();
                    if (file.exists()) file.delete();
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // posted. For example, 16384 of 65536 bytes gives 0.25.
                    final long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                final float progress = done / (float) total;
                                MAIN.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // Posted after both streams are closed, so the file is complete when
                    // onResponse sees it.
                    MAIN.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    // A read or write failure removes the partial file before it is reported.
                    file.delete();
                    MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
