package xyz.calretra.common.v2.conn.http.exec;

import android.text.TextUtils;

import java.io.DataOutputStream;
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
 * POST 方式上传字节流数据
 * <p>
 */
public class PostStreamExecutor extends IBaseHttpExecutor {
    public PostStreamExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        super(request, callback);
    }

    /**
     * POST请求
     */
    private void postStream(HttpURLConnection connection) throws Exception {
        if (connection != null) {
            DataOutputStream os = null;
            try {
                // Must come before getOutputStream, which refuses to open while output is
                // disabled.
                connection.setDoOutput(true);
                os = new DataOutputStream(connection.getOutputStream());
                os.write(request.getRequestBodyBytes());
                // Flushed and closed before the response is read, so the whole upload is sent
                // before getResponseCode.
                os.flush();
                os.close();

                // 200 succeeds with the body read as UTF-8, 302 goes to redirect(), and any other
                // code fails with that code.
                final int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream;
                    String contentEncoding = connection.getContentEncoding();
                    // Decompress only when the response declares gzip. Otherwise the raw stream is
                    // read.
                    if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                        inputStream = new GZIPInputStream(connection.getInputStream());
                    } else {
                        inputStream = connection.getInputStream();
                    }
                    String resultInfoBuffer = IOUtils.read(inputStream, "UTF-8");
                    notifySuccess(new HttpResponse(responseCode, resultInfoBuffer));
                } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    String redirectUrl = connection.getHeaderField("Location");
                    // When auto-redirect is off, the 302 is reported as a success carrying the
                    // Location value.
                    redirect(redirectUrl, responseCode);
                } else {
                    notifyFailure(new NetworkError(responseCode, "request failed..."));
                }

            } finally {
                IOUtils.closeQuietly(os);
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
                postStream(connection);
            } catch (Exception e) {
                // Any exception, including a failed write or a timeout, becomes error -100 with
                // its message.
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
