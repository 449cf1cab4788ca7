package xyz.calretra.common.v2.cache2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.calretra.common.v2.cache.LruCacheModel;
import xyz.calretra.common.v2.encrypt.impl.MD5Util;
import xyz.calretra.common.v2.persistent.file.FileUtils;
import xyz.calretra.common.v2.thread.pool.ScopeThreadPoolManager;
import xyz.calretra.common.v2.tool.date.DateUtil;
import xyz.calretra.common.v2.tool.str.StringUtil;

public abstract class IBaseLruCache2 implements IResourceLruCache2 {

    private final long M2BYTE = 1024L * 1024;
    private final long mMaxCacheSizeByte;
    private final Map<String, ResourceCacheTask<?>> cacheTaskHolder;
    private final Map<String, List<IResourceCacheCallback>> callbackHolder;
    public final Object lock = new Object();

    public IBaseLruCache2(){
        // Runs inside the base constructor, before any subclass field is set, so getMaxCacheSizeMb
        // must not read subclass instance state. Example: 50 MB gives 52,428,800 bytes.
        mMaxCacheSizeByte = getMaxCacheSizeMb() * M2BYTE;
        cacheTaskHolder = new HashMap<>();
        callbackHolder = new HashMap<>();
    }

    public abstract int getMaxCacheSizeMb();
    public abstract File getCacheDir(Context context,LruCacheModel lruCacheModel);
    public abstract ResourceCacheTask<?> createCacheTask(String url, File cacheFile, String fileName);


    /**
     * The callback is set separately after construction and may still be null when run starts.
     */
    public static abstract class ResourceCacheTask<T> implements Runnable{

        public final String url;
        public final File file;
        public final String key;
        public LruCacheHttpRespCallback<T> callback;

        public ResourceCacheTask(String url, File file, String key) {
            this.url = url;
            this.file = file;
            this.key = key;
        }

        public void setCallback(LruCacheHttpRespCallback<T> callback){
            this.callback = callback;
        }
    }

    public static class CacheResDelTask implements Runnable{

        private final File mCacheDir;
        private final long mMaxCacheSizeByte;
        private final int mExpireDays = 7;

        private CacheResDelTask(File cacheDir,long maxCacheSize) {
            this.mCacheDir = cacheDir;
            this.mMaxCacheSizeByte = maxCacheSize;
        }

        @Override
        public void run() {
            // A missing directory, or a path that is not a directory, leaves nothing to clean.
            if(mCacheDir == null || !mCacheDir.exists() || !mCacheDir.isDirectory()){
                return;
            }

            // Expired files go first, so the size check afterwards sees the reduced total.
            deleteExpire();
            deleteOverMemory();
        }

        private void deleteExpire(){
            long expireTime = DateUtil.getTimeMillisBeforeDay(7);
            File[] expireFiles = FileUtils.filterFileByExpire(mCacheDir, expireTime);
            if(expireFiles == null || expireFiles.length <= 0){
                return;
            }
            deleteFiles(expireFiles);
        }

        private void deleteFiles(File[] expireFiles){
            if(expireFiles != null){
                for(File file : expireFiles){
                    file.delete();
                }
            }
        }

        private void deleteOverMemory(){
            long folderSizeByte = FileUtils.getFolderSizeByte(mCacheDir);
            if(folderSizeByte <= mMaxCacheSizeByte){
                return;
            }

            List<File> orderFiles = new ArrayList<>();
            // listFiles returns null on an I/O error, in which case nothing is deleted.
            File[] files = mCacheDir.listFiles();
            if(files == null){
                return;
            }
            Collections.addAll(orderFiles,files);
            // 按修改时间从旧到新排序
            Collections.sort(orderFiles, (o1, o2) -> Long.compare(o1.lastModified(), o2.lastModified()));

            // Half of the entries, rounded down, are removed. For example, 5 files gives 2
            // deletions, while a single file gives none even when the folder is over the limit.
            int deleteCount = orderFiles.size() / 2;
            if(deleteCount <= 0){
                return;
            }
            File[] deleteFiles = new File[deleteCount];
            for(int idx = 0;idx < deleteCount;idx++){
                deleteFiles[idx] = orderFiles.get(idx);
            }

            deleteFiles(deleteFiles);
        }
    }

    /**
     * 异步清理过期缓存
     */
    private void clearResource(Context context, File cacheDir) {
        // The cleanup runs on the resource-cache pool, not on the calling thread.
        CacheResDelTask cacheResDelTask = new CacheResDelTask(cacheDir,mMaxCacheSizeByte);
        ScopeThreadPoolManager.getInstance()
                .getOrCreateImplement(context.getApplicationContext()).executeResourceCacheTask(cacheResDelTask);
    }

    private boolean hasCache(Context context,String url,LruCacheModel lruCacheModel){
        File cacheDir = getCacheDir(context, lruCacheModel);
        if(cacheDir == null || !cacheDir.exists()){
            return false;
        }
        String fileName = getFileName(url);
        return FileUtils.hasFile(cacheDir,fileName);
    }

    private boolean isCaching(String url){
        synchronized (cacheTaskHolder){
            return cacheTaskHolder.containsKey(getCacheKey(url));
        }
    }

    private void putCacheTask(String key,ResourceCacheTask<?> resourceCacheTask){
        synchronized (cacheTaskHolder){
            cacheTaskHolder.put(key,resourceCacheTask);
        }
    }

    /**
     * Callbacks are appended without a duplicate check. A null callback is stored but skipped when
     * notifying.
     */
    private void saveResCallback(String key,IResourceCacheCallback cacheCallback){
        synchronized (callbackHolder){
            List<IResourceCacheCallback> callbacks = callbackHolder.get(key);
            if(callbacks == null){
                callbacks = new ArrayList<>();
            }
            callbacks.add(cacheCallback);
            callbackHolder.put(key,callbacks);
        }
    }

    /**
     * 回调请求成功的缓存文件资源
     */
    public void notifyFileCallbacks(String key,File file){
        List<IResourceCacheCallback> callbacks = null;
        // The list is copied and cleared under the lock, and the callbacks run outside it, so each
        // registered callback is notified at most once. A callback may also register again without
        // deadlocking.
        synchronized (callbackHolder){
            List<IResourceCacheCallback> temps = callbackHolder.get(key);
            if(temps != null){
                callbacks = new ArrayList<>(temps);
                temps.clear();
            }
        }
        if(callbacks != null){
            for (IResourceCacheCallback callback : callbacks) {
                if(callback != null){
                    // A null or missing file turns into onCacheException for every waiting
                    // callback.
                    if(file != null && file.exists()){
                        callback.onCacheFile(key,file);
                    }else{
                        callback.onCacheException(key);
                    }
                }
            }
        }
    }

    public void notifyStreamCallbacks(String key, InputStream inputStream, File file){
        List<IResourceCacheCallback> callbacks = null;
        synchronized (callbackHolder){
            List<IResourceCacheCallback> temps = callbackHolder.get(key);
            if(temps != null){
                callbacks = new ArrayList<>(temps);
                temps.clear();
            }
        }
        if(callbacks != null){
            for (IResourceCacheCallback callback : callbacks) {
                if(callback != null){
                    // Every waiting callback receives the same InputStream instance.
                    if(inputStream != null){
                        callback.onCacheInputStream(key,inputStream,file);
                    }else{
                        callback.onCacheException(key);
                    }
                }
            }
        }
    }

    @Override
    public void cacheResource(Context context, String url, LruCacheModel lruCacheModel) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if(hasCache(context,url,lruCacheModel)){
            return;
        }
        if(isCaching(url)){
            return;
        }
        String fileName = getFileName(url);
        File cacheDir = getCacheDir(context,lruCacheModel);
        if(cacheDir == null){
            return;
        }
        String cacheKey = getCacheKey(url);
        ResourceCacheTask<?> resourceCacheTask = createCacheTask(url,new File(cacheDir, fileName),cacheKey);
        // The task is registered before it is submitted so isCaching is already true while it
        // runs. Only removeCacheTask clears it, and until then the url counts as in progress.
        putCacheTask(cacheKey,resourceCacheTask);
        ScopeThreadPoolManager.getInstance().getOrCreateImplement(context.getApplicationContext()).executeResourceCacheTask(resourceCacheTask);
    }

    public String getFileName(String url){
        if(!TextUtils.isEmpty(url)){
            String fileSuffix = StringUtil.getFileSuffixFromURL(url);
            if(!TextUtils.isEmpty(fileSuffix)){
                return MD5Util.md5(url) + "." + fileSuffix;
            }
            return MD5Util.md5(url);
        }
        return "";
    }

    /**
     * The key is the MD5 of the url, and the file name is that same hash plus the url's suffix, if any.
     */
    public String getCacheKey(String url){
        return MD5Util.md5(url);
    }

    @Override
    public void getCacheResource(Context context, String url, LruCacheModel lruCacheModel, IResourceCacheCallback cacheCallback) {
        String cacheKey = getCacheKey(url);
        // Holding lock across the isCaching check, callback registration and task start means two
        // calls for the same url either join the running task or start exactly one.
        synchronized (lock){
            // 正在缓存不用重复缓存，只保存回调
            if(isCaching(url)){
                saveResCallback(cacheKey,cacheCallback);
                return;
            }

            File cacheDir = getCacheDir(context, lruCacheModel);
            if(cacheDir == null){
                return;
            }
            String fileName = getFileName(url);
            File resFile = new File(cacheDir,fileName);
            // A file already on disk is delivered at once on the caller's thread, without going
            // through callbackHolder.
            if(resFile.exists()){
                if(cacheCallback != null){
                    cacheCallback.onCacheFile(cacheKey,resFile);
                }
            }else{
                // The callback is registered before cacheResource starts the task, so a fast task
                // cannot notify before this caller is in the list.
                saveResCallback(cacheKey,cacheCallback);
                cacheResource(context, url, lruCacheModel);
            }
        }
    }

    public void removeCacheTask(String key){
        synchronized (cacheTaskHolder){
            cacheTaskHolder.remove(key);
        }
    }

    @Override
    public void releaseCacheDirMemory(Context context) {
        // Only the TEMPORARY cache directory is trimmed here.
        File cacheDir = getCacheDir(context, LruCacheModel.TEMPORARY);
        if(cacheDir != null){
            clearResource(context, cacheDir);
        }
    }

    public interface LruCacheHttpRespCallback<T>{
        void onCacheReady(String key,T data);
        void onCacheException(String key);
    }

}
