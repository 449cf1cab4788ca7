package xyz.calretra.common.v2.conn.http.exec;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import xyz.calretra.common.v2.conn.IBaseHttpInputStreamCallback;
import xyz.calretra.common.v2.conn.IBaseHttpResponse;
import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.IHttpRequestError;
import xyz.calretra.common.v2.conn.http.HttpRedirected;
import xyz.calretra.common.v2.conn.http.HttpRequest;
import xyz.calretra.common.v2.conn.http.IRequest;
import xyz.calretra.common.v2.conn.http.NetworkError;

/**
 * Base
 * Executor
 * class based on the {@link IRequest}
 * <p>
 */
public abstract class IBaseHttpExecutor implements Runnable {


    public IRequest request;
    public IBaseHttpResponseCallback callback;
    public boolean autoRedirect;
    /**
     * URLs visited in the current redirect chain. It is cleared on every success or failure, so
     * the next chain starts empty.
     */
    private final Set<String> urlRecord;

    public IBaseHttpExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        this.request = request;
        this.autoRedirect = request.isAutoRedirected();
        this.callback = callback;
        this.urlRecord = new HashSet<>();
    }

    public void notifyFailure(IHttpRequestError error) {
        urlRecord.clear();
        if (callback != null) {
            callback.failCallback(error);
        }
    }

    public void notifySuccess(final IBaseHttpResponse response) {
        urlRecord.clear();
        if (callback != null) {
            callback.successCallback(response);
        }
    }

    public void recordUrl(String url) {
        urlRecord.add(url);
    }

    /**
     * Only stream-aware callbacks receive the stream. Other callbacks get only the success or
     * failure call.
     */
    public void callbackInputStream(InputStream inputStream) {
        if (callback instanceof IBaseHttpInputStreamCallback) {
            ((IBaseHttpInputStreamCallback) callback).onInputStream(inputStream);
        }
    }

    /**
     * Checks concern if auto-redirect is enabled.
     * If it's not, will trigger
     * {@link IBaseHttpResponseCallback#successCallback(IBaseHttpResponse)}
     *
     * @param url          the redirect target
     * @param responseCode the response code of the redirect
     */
    public void redirect(String url, int responseCode) {
        // Each followed hop calls run() again on this thread, so every redirect adds stack depth.
        // A target that was already visited ends the chain with ERROR_REDIRECT_LOOP.
        if (autoRedirect) {
            if (urlRecord.contains(url)) {
                notifyFailure(NetworkError.DEFAULT.ERROR_REDIRECT_LOOP);
                return;
            }
            // The new request is derived from the current one and replaces it, so later hops build
            // on this one.
            this.request = new HttpRequest(url, this.request);
            run();
        } else {
            // Without auto-redirect a 302 counts as success and carries the Location value and the
            // response code.
            notifySuccess(new HttpRedirected(responseCode, url));
        }
    }

}
