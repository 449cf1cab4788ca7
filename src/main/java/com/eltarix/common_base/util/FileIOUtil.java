package com.eltarix.common_base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileIOUtil {

    private static int sBufferSize = 8192;
    /**
     * Returns PNG bytes when the lossless PNG fits in 2 * 1024 * maxKb bytes (maxKb 32 gives
     * 65536). Otherwise it returns JPEG bytes, so callers can receive either format.
     */
    public static byte[]  bmpToByteArray(final Bitmap bmp, final int maxKb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while ( output.toByteArray().length > 2 * 1024 * maxKb && options > 1) {        //循环判断压缩后图片是否大于2 * maxKb kb,大于继续压缩
            output.reset();         //重置output即清空output
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);     //这里压缩options%，把压缩后的数据存放到output中
            // JPEG qualities tried are 100, 90, ..., 10, then 5, after which the loop stops. The
            // last attempt is returned even if it is still over the limit.
            if (options==10) {
                options = options / 2;
            } else {
                options -= 10;
            }

        }
        return output.toByteArray();
    }
    /**
     * 创建或存在文件夹
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    private static boolean createOrExistsDir(final File file) {
        // An existing plain file at this path gives false, because it is not a directory.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * 创建或存在文件
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    private static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        // An existing directory at this path gives false.
        if (file.exists()) return file.isFile();
        // Parent directories must exist before createNewFile can succeed, so they are created
        // first.
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static File getFileByPath(final String filePath) {
        // Null, empty or whitespace-only paths give null instead of a File.
        return isSpace(filePath) ? null : new File(filePath);
    }

    public static String getJsonForAssets(Context context, String json){
        StringBuilder jsonBuffer=new StringBuilder();
        AssetManager asset=context.getResources().getAssets();
        try {
            InputStreamReader inputStReader =new InputStreamReader(asset.open(json));
            BufferedReader bufReader=new BufferedReader(inputStReader);
            String line;
            // Lines are joined without separators, so the line breaks of the asset are dropped.
            while((line =bufReader.readLine())!=null)
                jsonBuffer.append(line );
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure any partial content is discarded and "" is returned.
            jsonBuffer.delete(0,jsonBuffer.length());
        }
        return jsonBuffer.toString().trim();
    }


    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    private static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }

    /**
     * An empty string also counts as space.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 读取文件到字节数组中
     *
     * @param filePath 文件路径
     * @return 字节数组
     */
    public static byte[] readFile2BytesByStream(final String filePath) {
        return readFile2BytesByStream(getFileByPath(filePath));
    }

    /**
     * 检查SD卡是否存在
     *
     * @return boolean true 有可用
     */
    public static boolean sdCardIsAvailable() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sd = new File(Environment.getExternalStorageDirectory().getPath());
            return sd.canWrite();
        } else{

            return false;
        }

    }

    public static void setClipboard(Context context, String content){ //content 复制的内容
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cm.setPrimaryClip(mClipData);
    }


    /**
     * 将字节数组写入文件----使用管道
     *
     * @param file     文件
     * @param bytes    字节数组
     * @param append   是否追加在文件末---true 在文件后面追加内容
     * @param force    是否写入文件  true 实时写入
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean writeFileFromBytesByChannel(final File file,
                                                      final byte[] bytes,
                                                      final boolean append,
                                                      final boolean force) {
        if (bytes == null) return false;
        FileChannel fc = null;
        try {
            // Unlike writeFileFromBytesByStream, this does not create missing parent directories.
            // A missing parent makes the open throw, and the method returns false.
            fc = new FileOutputStream(file, append).getChannel();
            // With append false the stream has already truncated the file, so the size is 0 and
            // this has no effect.
            fc.position(fc.size());// 将位置放在文件末尾，防止后续追加重写
            fc.write(ByteBuffer.wrap(bytes));//ByteBuffer.wrap(src) ↔ ByteBuffer.allocate(src.length).put(src)
            if (force) fc.force(true);//在磁盘上强制更新
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            CloseUtil.closeIO(fc);
        }
    }

    /**
     * 将字节数组写入文件----使用文件缓存
     *
     * @param file     文件
     * @param bytes    字节数组
     * @param append   是否追加在文件末---true 在文件后面追加内容
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean writeFileFromBytesByStream(final File file,
                                                     final byte[] bytes,
                                                     final boolean append) {
        if (bytes == null || !createOrExistsFile(file)) return false;
        BufferedOutputStream bos = null;
        try {
            // write may leave bytes in the buffer. They reach the file only when the stream is
            // closed in finally.
            bos = new BufferedOutputStream(new FileOutputStream(file, append));
            bos.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            CloseUtil.closeIO(bos);
        }
    }


    /**
     * 读取文件到字节数组中
     *
     * @param file 文件
     * @return 字节数组
     */
    public static byte[] readFile2BytesByStream(final File file) {
        // Gives null for a missing file or any read error, and an empty array for an empty file. A
        // directory fails to open and also gives null.
        if (!isFileExists(file)) return null;
        FileInputStream fis = null;
        ByteArrayOutputStream os = null;
        try {
            fis = new FileInputStream(file);
            os = new ByteArrayOutputStream();
            byte[] b = new byte[sBufferSize];
            int len;
            while ((len = fis.read(b, 0, sBufferSize)) != -1) {
                os.write(b, 0, len);
            }
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            CloseUtil.closeIO(fis, os);
        }
    }

}
