// Stand-in for Luban (not served by any registry reachable here): only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: Luban.with(ctx).load(path or file).ignoreBy(kb).get() decodes each image
 * sampled down so its long side is at most 1280 px (by powers of two) and writes it as JPEG at
 * quality 60 into the cache dir's luban_disk_cache. Files of at most ignoreBy KB (default 100)
 * and files that do not decode as images are returned as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<File> sources = new ArrayList<>();
    private int ignoreByKb = 100;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        if (path != null) sources.add(new File(path));
        return this;
    }

    public Luban load(File file) {
        if (file != null) sources.add(file);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    /** Compresses synchronously; one result per loaded file, in order. */
    public List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (File source : sources) results.add(compress(source));
        return results;
    }

    private File compress(File source) throws IOException {
        if (source.length() <= ignoreByKb * 1024L) return source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return source;
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) return source;
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
