package xyz.calretra.common.v2.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import xyz.calretra.common.v2.cache.LruCacheModel;
import xyz.calretra.common.v2.cache2.IResourceCacheCallback;
import xyz.calretra.common.v2.cache2.ImageLruCache2;
import xyz.calretra.common.v2.encrypt.impl.MD5Util;

/**
 * Singleton that keeps up to 20 decoded bitmaps in memory and posts every load result to the main
 * thread.
 */
public class BitmapHolder {
    // Lru算法 最多存储20个，超出的会覆盖。
    private final LimitedLinkedHashMap<String, Bitmap> mLruBitmapCache = new LimitedLinkedHashMap<>(20);

    /**
     * The static holder creates the first instance while getInstance2 still returns null. Any
     * later construction finds that instance and throws.
     */
    private BitmapHolder() {
        if (InstanceHolder.getInstance2() != null) {
            throw new RuntimeException("Singleton ...");
        }
    }

    public static class InstanceHolder {
        private static BitmapHolder instance = new BitmapHolder();

        private InstanceHolder() {}

        public static BitmapHolder getInstance2() {
            return instance;
        }
    }

    private void cacheBitmapLru(String key, Bitmap bitmap) {
        // Reads lock the map too. In an access-ordered LinkedHashMap, get moves the entry, so it
        // also modifies the map.
        synchronized (mLruBitmapCache) {
            mLruBitmapCache.put(key, bitmap);
        }
    }

    private Bitmap getCacheBitmapLru(String taskKey) {
        synchronized (mLruBitmapCache) {
            return mLruBitmapCache.get(taskKey);
        }
    }

    /**
     * 缓存key防碰撞处理
     */
    private String getCacheTaskKey(String cacheKey) {
        return MD5Util.md5(cacheKey);
    }

    public static BitmapHolder getInstance() {
        return InstanceHolder.getInstance2();
    }

    private void sendSuccessMessage(Handler handler, Bitmap bitmap) {
        Message message = Message.obtain();
        message.what = BitmapHandler.LOADED_DONE;
        message.obj = bitmap;
        handler.sendMessage(message);
    }

    /**
     * @param context 上下文信息
     * @param url 图片地址(App内缓存key)
     * @param isPermanentImage 是否是永久图片
     * @param imageResult 加载结果回调反馈
     */
    public void loadImage(Context context, final String url, boolean isPermanentImage, IBitmapResult imageResult) {
        // The memory cache lookup uses the MD5 of the url, not the raw url.
        Bitmap bitmap = getCacheBitmapLru(getCacheTaskKey(url));
        // Each request gets its own handler, bound to that request's callback.
        BitmapHandler bitmapHandler = new BitmapHandler(imageResult);

        // A cache hit is still posted through the handler. The callback therefore runs later on
        // the main thread, never inside this call.
        if (bitmap != null) {
            // 直接切换主线程回调
            sendSuccessMessage(bitmapHandler, bitmap);
        } else {
            // On a miss, the result arrives through one of the callback's methods below.
            ResourceCacheCallback2 resourceCacheCallback2 = new ResourceCacheCallback2(bitmapHandler);
            ImageLruCache2.getInstance()
                    .getCacheResource(context, url, isPermanentImage ? LruCacheModel.PERMANENT: LruCacheModel.TEMPORARY, resourceCacheCallback2);
        }
    }

    /**
     * 图片多种加载来源都可以缓存进来
     */
    public class ResourceCacheCallback2 extends IResourceCacheCallback {
        private final Handler mHandler;

        private ResourceCacheCallback2(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void onCacheException(String cacheKey) {
            mHandler.sendEmptyMessage(BitmapHandler.LOADED_FAILED);
        }

        @Override
        public void onCacheInputStream(String cacheKey, InputStream inputStream, final File dest) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferQualityOverSpeed = false;
            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // The bitmap is cached and dispatched before being written to dest. A failed write
            // never changes the reported result.
            if (bitmap != null) {
                // 保存到内存LRU缓存，更快获取，也不用重复SD卡读取
                cacheBitmap(BitmapHolder.this, cacheKey, bitmap);
                // 回调
                dispatchSuccess(BitmapHolder.this, mHandler, bitmap);
                // 落地到指定目录
                FileOutputStream fileOut = null;
                try {
                    fileOut = new FileOutputStream(dest);
                    System.currentTimeMillis();
                    // Writes the decoded bitmap to dest as WEBP at quality 100.
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOut);
                } catch (FileNotFoundException e) {
                    // 写入失败时忽略
                } finally {
                    if (fileOut != null) {
                        try {
                            fileOut.close();
                        } catch (IOException e) {
                            // 关闭失败时忽略
                        }
                    }
                }
            } else {
                // A null decode is reported as a failure, and nothing is cached or written.
                mHandler.sendEmptyMessage(BitmapHandler.LOADED_FAILED);
            }
        }

        @Override
        public void onCacheFile(String cacheKey, final File cachedFile) {
            // 每次获取，都进行最后文件访问时间更新
            if (cachedFile.exists()) {
                try {
                    cachedFile.setLastModified(System.currentTimeMillis());
                } catch (IllegalArgumentException e) {
                    // 更新失败不影响读取
                } catch (SecurityException e) {
                    // 更新失败不影响读取
                }
                // Any exception while decoding becomes a failure message, so the caller still gets
                // a result.
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // 返回到内存中是ARGB_8888
                    final Bitmap bitmap = BitmapFactory.decodeFile(cachedFile.getAbsolutePath(), options);
                    if (bitmap != null) {
                        // 保存到内存LRU缓存，更快获取，也不用重复SD卡读取
                        cacheBitmap(BitmapHolder.this, cacheKey, bitmap);
                        // Cache decode file Bitmap to UI
                        dispatchSuccess(BitmapHolder.this, mHandler, bitmap);
                    } else {
                        // Cache file exists，BUT Bitmap decodeFile failed. can't load it. FAILED.
                        mHandler.sendEmptyMessage(BitmapHandler.LOADED_FAILED);
                    }
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(BitmapHandler.LOADED_FAILED);
                }
            } else {
                // 文件已不存在
                mHandler.sendEmptyMessage(BitmapHandler.LOADED_FAILED);
            }
        }
    }

    /**
     * Bound to the main looper, so IBitmapResult methods always run on the UI thread, whatever
     * thread sent the message.
     */
    public static class BitmapHandler extends Handler {
        private static final int LOADED_DONE = 1;
        private static final int LOADED_FAILED = 99;

        private final IBitmapResult mCallback;
        private BitmapHandler(IBitmapResult callback) {
            super(Looper.getMainLooper());
            mCallback = callback;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A done message without a Bitmap in obj is treated as a failure. Any other what value
            // is ignored.
            if (msg.what == LOADED_DONE) {
                if (msg.obj instanceof Bitmap) {
                    mCallback.onImageLoaded((Bitmap) msg.obj);
                } else {
                mCallback.onImageLoadFailed();
                }
            }
            if (msg.what == LOADED_FAILED) {
                mCallback.onImageLoadFailed();
            }
        }
    }

    /**
     * Size-capped LRU map. When a put pushes the size past maxCapacity, the least recently
     * accessed entry is dropped. With 20, the 21st distinct key evicts the entry touched longest
     * ago.
     */
    public static class LimitedLinkedHashMap<K, V> extends LinkedHashMap<K ,V> {
        private final int maxCapacity;

        private LimitedLinkedHashMap(int maxCapacity) {
            // The third argument, true, selects access order, so get also refreshes an entry's
            // recency.
            super(maxCapacity, 0.75f, true);
            this.maxCapacity = maxCapacity;
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return this.size() > maxCapacity;
        }
    }

    public static void cacheBitmap(BitmapHolder bitmapHolder, String cacheKey, Bitmap bitmap) {
        bitmapHolder.cacheBitmapLru(cacheKey, bitmap);
    }

    public static void dispatchSuccess(BitmapHolder bitmapHolder, Handler handler, Bitmap bitmap) {
        bitmapHolder.sendSuccessMessage(handler, bitmap);
    }

}
