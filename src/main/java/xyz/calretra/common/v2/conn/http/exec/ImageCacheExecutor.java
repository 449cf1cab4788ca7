package xyz.calretra.common.v2.conn.http.exec;

import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.http.HttpResponse;
import xyz.calretra.common.v2.conn.http.IRequest;
import xyz.calretra.common.v2.conn.http.NetworkError;
import xyz.calretra.common.v2.conn.http.pool.ConnectionFactory;
import xyz.calretra.common.v2.tool.io.IOUtils;

/**
 * 请求资源并将响应流交给回调处理
 */

public class ImageCacheExecutor extends IBaseHttpExecutor {

    /**
     * 5 * 1000 = 5000 ms, used for both the connect and read timeouts.
     */
    private static final int DEFAULT_LOCAL_IO_TIMEOUT = 5 * 1000;

    public ImageCacheExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        super(request, callback);
    }

    private void cacheRequest(HttpURLConnection connection) throws Exception {
        if (connection != null) {
            InputStream inputStream = null;
            try {
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String contentEncoding = connection.getContentEncoding();
                    if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                        inputStream = new GZIPInputStream(connection.getInputStream());
                    } else {
                        inputStream = connection.getInputStream();
                    }

                    // The stream is closed in finally right after this returns, and the connection
                    // is then disconnected. The callback must finish reading before it returns.
                    callbackInputStream(inputStream);
                    // The success result has no body, because the content was handed over as a
                    // stream.
                    notifySuccess(new HttpResponse(responseCode, null));

                } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    String redirectUrl = connection.getHeaderField("Location");
                    redirect(redirectUrl, responseCode);
                } else {
                    notifyFailure(new NetworkError(responseCode, "request failed..."));
                }
            } finally {
                IOUtils.closeQuietly(inputStream);
            }

        } else {
            notifyFailure(NetworkError.DEFAULT.ERROR_UNEXPECTED);
        }
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        if (request != null) {
            try {
                System.currentTimeMillis();
                connection = ConnectionFactory.createNewConnection(request);
                this.recordUrl(request.getRequestURL());
                // Timeouts take effect only if they are set before the connection is established.
                // getResponseCode connects implicitly.
                connection.setConnectTimeout(DEFAULT_LOCAL_IO_TIMEOUT);
                connection.setReadTimeout(DEFAULT_LOCAL_IO_TIMEOUT);
                cacheRequest(connection);
            } catch (Exception e) {
                // Any exception, including a timeout, becomes error -100 with the exception's
                // message.
                notifyFailure(new NetworkError(-100, e.getMessage()));
            } finally {
                if (null != connection) {
                    connection.disconnect();
                }
            }
        } else {
            notifyFailure(NetworkError.DEFAULT.ERROR_INVALID_URL);
        }
    }
}
