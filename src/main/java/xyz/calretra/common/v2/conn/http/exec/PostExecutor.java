package xyz.calretra.common.v2.conn.http.exec;

import android.text.TextUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.http.HttpResponse;
import xyz.calretra.common.v2.conn.http.IRequest;
import xyz.calretra.common.v2.conn.http.NetworkError;
import xyz.calretra.common.v2.conn.http.pool.ConnectionFactory;
import xyz.calretra.common.v2.tool.io.IOUtils;

/**
 * POST
 * 请求
 * <p>
 */
public class PostExecutor extends IBaseHttpExecutor {
    public PostExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        super(request, callback);
    }

    /**
     * POST请求
     *
     * @param connection the opened connection
     */
    private void post(HttpURLConnection connection) throws Exception {
        if (connection != null) {
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                // The body must be written before getResponseCode, which sends the request. The
                // output stream cannot be written after that.
                outputStream = connection.getOutputStream();
                // A null body throws here, and run reports it as error -100.
                outputStream.write(request.getRequestBodyBytes());
                final int responseCode = connection.getResponseCode();
                // Same result rules as GET: 200 succeeds with the body read as UTF-8, 302 goes to
                // redirect(), and anything else fails with its code.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String headerContentEncoding = connection.getContentEncoding();
                    if (!TextUtils.isEmpty(headerContentEncoding) && headerContentEncoding.contains("gzip")) {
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
                // Closed quietly, so a close error cannot raise a second callback after one was
                // already sent.
                IOUtils.closeQuietly(inputStream);
                IOUtils.closeQuietly(outputStream);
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
                this.recordUrl(request.getRequestURL());
                post(connection);
            } catch (Exception e) {
                // Any exception, including I/O errors and timeouts, becomes error -100 with the
                // exception's message.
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
