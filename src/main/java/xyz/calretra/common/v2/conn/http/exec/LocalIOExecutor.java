package xyz.calretra.common.v2.conn.http.exec;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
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
 * 将响应内容写入本地文件
 */
public class LocalIOExecutor extends IBaseHttpExecutor {

    private static final int DEFAULT_LOCAL_IO_TIMEOUT = 5 * 1000;
    /**
     * Target file. It must be set through setIOFile before run; otherwise a 200 response is
     * reported as ERROR_UNEXPECTED.
     */
    private File save;

    public LocalIOExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        super(request, callback);
    }

    private void cacheIOFile(InputStream inputStream, OutputStream fileOutputStream) {
        if (inputStream != null && fileOutputStream != null) {
            IOUtils.write(inputStream, fileOutputStream);
        }
    }

    private void cacheRequest(HttpURLConnection connection) throws Exception {
        if (connection != null) {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                System.currentTimeMillis();
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String contentEncoding = connection.getContentEncoding();
                    if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                        inputStream = new GZIPInputStream(connection.getInputStream());
                    } else {
                        inputStream = connection.getInputStream();
                    }

                    // 结果处理为：本地路径
                    if (save != null) {
                        // A missing file is created first so that canWrite can be checked on it.
                        if (!save.exists()) {
                            save.createNewFile();
                        }
                        if (save.canWrite()) {
                            // FileOutputStream truncates an existing file, so earlier content is
                            // replaced and not appended to.
                            fileOutputStream = new FileOutputStream(save);
                            cacheIOFile(inputStream, fileOutputStream);
                            String ioFileStr = save.getAbsolutePath();
                            // Success reports the absolute path of the written file, not the
                            // content.
                            notifySuccess(new HttpResponse(responseCode, ioFileStr));
                        } else {
                            notifyFailure(NetworkError.DEFAULT.ERROR_UNEXPECTED);
                        }
                    } else {
                        // Reached after a 200 response when no file was set. The body is left
                        // unread.
                        notifyFailure(NetworkError.DEFAULT.ERROR_UNEXPECTED);
                    }

                } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    String redirectUrl = connection.getHeaderField("Location");
                    // A followed redirect runs on this same executor, so it writes to the same
                    // file.
                    redirect(redirectUrl, responseCode);
                } else {
                    notifyFailure(new NetworkError(responseCode, "request failed..."));
                }
            } finally {
                IOUtils.closeQuietly(fileOutputStream);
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
                // 5000 ms each. They are set before getResponseCode, which opens the connection.
                connection.setConnectTimeout(DEFAULT_LOCAL_IO_TIMEOUT);
                connection.setReadTimeout(DEFAULT_LOCAL_IO_TIMEOUT);
                cacheRequest(connection);
            } catch (Exception e) {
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

    /**
     * Call before run. Redirects keep using this file.
     */
    public void setIOFile(File file) {
        this.save = file;
    }
}
