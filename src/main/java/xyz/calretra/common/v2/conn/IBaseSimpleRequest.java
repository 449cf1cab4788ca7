package xyz.calretra.common.v2.conn;

import android.content.Context;

import xyz.calretra.common.v2.conn.http.CommonRequestBuilder;
import xyz.calretra.common.v2.conn.http.RequestMethod;

/**
 * Sends GET, POST and raw byte-stream requests, all sharing one redirect policy chosen at
 * construction. Requests run through the stored context.
 */
public class IBaseSimpleRequest implements IBaseHttpRequest {

    public final Context context;
    private final boolean mAutoRedirect;

    public IBaseSimpleRequest(Context context, boolean autoRedirect) {
        this.context = context;
        mAutoRedirect = autoRedirect;
    }

    /**
     * Builds the CommonRequestBuilder with
     * the specific parameters for the actual request
     *
     * @param method   - the HttpMethod
     * @param url      - the URL to request
     * @param callback the callback to get result async.
     */
    public CommonRequestBuilder buildRequest(RequestMethod method, String url, final IBaseHttpResponseCallback callback) {
        // Every request built here carries the same redirect flag and reports to the given
        // callback.
        CommonRequestBuilder builder = new CommonRequestBuilder()
                .autoRedirected(mAutoRedirect)
                .concern(callback);
        if (RequestMethod.POST == method) {
            builder.post(url);
        }

        if (RequestMethod.GET == method) {
            builder.get(url);
        }

        // STREAM posts raw bytes, so the octet-stream content type is set here and callers do not
        // set it.
        if (RequestMethod.STREAM == method) {
            builder.postStream(url);
            builder.appendHeader("Content-Type", "application/octet-stream");
        }
        return builder;
    }

    @Override
    public void requestWithGetMethod(String url, IBaseHttpResponseCallback callback) {
        CommonRequestBuilder builder = buildRequest(RequestMethod.GET, url, callback);
        if (builder == null) {
            return;
        }
        builder.perform(context);
    }

    @Override
    public void requestWithPostMethod(String url, String body, IBaseHttpResponseCallback callback) {
        CommonRequestBuilder builder = buildRequest(RequestMethod.POST, url, callback);
        if (builder == null) {
            return;
        }
        // On Android the default charset is UTF-8, so the text body goes out as UTF-8 bytes. A
        // null body throws here and does not reach the callback.
        builder.body(body.getBytes()).perform(context);
    }

    @Override
    public void requestWithStreamMethod(String url, byte[] data, IBaseHttpResponseCallback callback) {
        CommonRequestBuilder builder = buildRequest(RequestMethod.STREAM, url, callback);
        if (builder == null) {
            return;
        }
        builder.body(data).perform(context);
    }

}
