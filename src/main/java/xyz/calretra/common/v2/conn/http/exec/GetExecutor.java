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
 * GET
 * 请求
 * <p>
 */
public class GetExecutor extends IBaseHttpExecutor {
    public GetExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        super(request, callback);
    }

    /**
     * GET请求
     *
     * @param connection the opened connection
     */
    private void get(HttpURLConnection connection) throws Exception {
        // A null connection is reported to the callback as ERROR_UNEXPECTED instead of throwing.
        if (connection != null) {
            InputStream inputStream = null;
            try {
                final int responseCode = connection.getResponseCode();
                // Only 200 is a success. Every other code except 302 goes to the failure callback
                // with that code.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String contentEncoding = connection.getContentEncoding();
                    // Decompress only when the server declares gzip. contains() also matches a
                    // header that lists several encodings.
                    if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                        inputStream = new GZIPInputStream(connection.getInputStream());
                    } else {
                        inputStream = connection.getInputStream();
                    }
                    String resultInfoBuffer = IOUtils.read(inputStream, "UTF-8");
                    notifySuccess(new HttpResponse(responseCode, resultInfoBuffer));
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
                connection = ConnectionFactory.createNewConnection(request);
                // Recorded after the connection is created, so a later redirect back to this URL
                // is detected as a loop.
                recordUrl(request.getRequestURL());
                get(connection);
            } catch (Exception e) {
                notifyFailure(new NetworkError(-100, e.getMessage()));
            } finally {
                if (null != connection) {
                    // If a redirect was followed, this runs only after the whole chain has
                    // finished, because redirect() calls run() on this same thread.
                    connection.disconnect();
                }
            }
        } else {
            notifyFailure(NetworkError.DEFAULT.ERROR_INVALID_URL);
        }

    }

}
