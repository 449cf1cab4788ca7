package xyz.calretra.amps.tool.material;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import xyz.calretra.amps.AMPSSDK;
import xyz.calretra.amps.manager.AMPSSDKManager;
import xyz.calretra.amps.model.config.response.LogStrategyModel;
import xyz.calretra.amps.model.config.response.MaterialManagerModel;
import xyz.calretra.amps.model.config.response.SimilarStrategyModel;
import xyz.calretra.amps.model.material.AMPSUploadMaterial;
import xyz.calretra.amps.tool.hook.AMPSHookActivity;
import xyz.calretra.amps.tool.material.inner.OnBitmapCapturedListener;
import xyz.calretra.amps.tool.thread.AMPSThreadPool;
import xyz.calretra.amps.tool.util.AMPSFileUtils;
import xyz.calretra.amps.tool.util.AMPSStringUtil;
import xyz.calretra.amps.tool.util.AMPSViewToBitmapUtil;
import xyz.calretra.amps.tool.util.APMSImageUtils;
import xyz.calretra.common.v2.conn.IBaseEncryptRequest;
import xyz.calretra.common.v2.conn.IBaseHttpResponse;
import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.IHttpRequestError;
import xyz.calretra.common.v2.encrypt.ILinkedEncrypt;
import xyz.calretra.common.v2.encrypt.LinkedEncryptManager;
import xyz.calretra.common.v2.encrypt.impl.Base64Util;
import xyz.calretra.common.v2.tool.io.FileVerify;
import xyz.calretra.common.v2.tool.json.JsonUtil;

public class MaterialManager {
    private Context viewContext;
    private View currentView;
    private AMPSUploadMaterial mAMPSUploadMaterial;

    public MaterialManager(Context context, View currentView, AMPSUploadMaterial AMPSUploadMaterial) {
        this.viewContext = context;
        this.currentView = currentView;
        this.mAMPSUploadMaterial = AMPSUploadMaterial;
    }

    /**
     * 图片文件过滤器
     */
    public class ImageFileFilter implements FileFilter {
        // 支持的图片扩展名
        private final String[] validExtensions = {
                ".jpg", ".jpeg", ".png",
                ".webp", ".gif", ".bmp"
        };

        private ImageFileFilter() {
        }

        @Override
        public boolean accept(File file) {
            // Null entries, directories and non-regular files are rejected.
            if (file == null || !file.isFile()) return false;

            // 文件名转小写
            String fileName = file.getName().toLowerCase();

            // 检查扩展名
            for (String extension : validExtensions) {
                if (fileName.endsWith(extension)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 保存视图  上传
     */
    public void saveMaterial() {
        final MaterialManagerModel materialModel = AMPSSDKManager.getInstance().getIAMPSInitInterface().getGlobalModel().getConfigureResponseModel().getMaterialManager();
        // When no view was supplied, the content view of the top activity is used instead.
        // viewContext switches to that activity, so capture and the storage folder use it.
        if (currentView == null) {
            Activity topActivity = AMPSHookActivity.getTopActivity();
            if (topActivity != null) {
                currentView = topActivity.getWindow().getDecorView().findViewById(android.R.id.content);
                viewContext = topActivity;
            }
        }
        if (currentView == null) {
            return;
        }
        AMPSThreadPool.getInitRequestPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int delaySaveTime = materialModel.getDelaySaveTime();
                    // A zero or negative configured delay falls back to 600 ms before capture.
                    Thread.sleep(delaySaveTime <= 0 ? 600 : delaySaveTime);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                AMPSViewToBitmapUtil.getBitmapFromView(viewContext, currentView, new OnBitmapCapturedListener() {
                    @Override
                    public void onBitmapCaptured(Bitmap bitmap) {
                        // Each seat space ID gets its own folder under the app's external pictures
                        // directory, so matching only compares images of the same seat.
                        File mediaNoMediaFile = new File(viewContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "adHub/" + mAMPSUploadMaterial.getSeatSpaceId());
                        SimilarStrategyModel similarStrategy = materialModel.getSimilarStrategy();

                        int isOpen = similarStrategy.getIsOpen();
                        // cacheTime and, below, maxSize must be decimal strings. Otherwise valueOf
                        // throws NumberFormatException on this pool thread.
                        long cacheTime = Long.valueOf(similarStrategy.getCacheTime());
                        int similarity = similarStrategy.getSimilarity();
                        String result = "";
                        // Both the match search and the save lock on the class, so directory
                        // access is serialised across all instances.
                        synchronized (MaterialManager.class) {
                            //1-打开
                            if (isOpen == 1) {
                                // 查找本地相似图片
                                String md5 = findLikeImg(mediaNoMediaFile.getPath(), bitmap, similarity / 100.0f, cacheTime);
                                if (!TextUtils.isEmpty(md5)) {
                                    result = md5;
                                }
                            } else {
                                //关闭后删除本地相关的文件夹
                                AMPSFileUtils.deleteDirectory(mediaNoMediaFile);
                            }
                        }
                        String url = materialModel.getUrl();
                        if (TextUtils.isEmpty(result)) {
                            int maxSize = Integer.valueOf(materialModel.getMaxSize());
                            // A millisecond timestamp names the file until it is renamed with its
                            // MD5.
                            String nameTemp = System.currentTimeMillis() + ".jpeg";
                            synchronized (MaterialManager.class) {
                                File file = AMPSViewToBitmapUtil.saveBitmapToFile(bitmap, Bitmap.CompressFormat.JPEG, maxSize, nameTemp, mediaNoMediaFile);
                                if (file != null && file.exists()) {
                                    // 重命名为 md5_文件名
                                    String md5 = FileVerify.getFileMD5(file);
                                    // Putting the MD5 first in the name lets a later similarity
                                    // match report this image by hash alone, without reading the
                                    // file again.
                                    file = AMPSFileUtils.renameFile(file, md5 + "_" + nameTemp);
                                    uploadImgFile(url, file, md5, mAMPSUploadMaterial);
                                }
                            }
                        } else {
                            if (similarStrategy.getIsReport() == 1) {
                                // A matched file name has the form md5_timestamp.jpeg, set by the
                                // rename at save time, so the part before the first underscore is
                                // the MD5 that gets reported. No image data is sent for a match.
                                String[] split = result.split("_");
                                if (split != null && split.length > 0) {
                                    result = split[0];
                                    uploadImgFile(url, null, result, mAMPSUploadMaterial);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    //判断文件夹下有没有相似图片  并返回相似图片的文件名
    public String findLikeImg(String testImageBase64, Bitmap testBitmap, float threshold, long cacheTime) {
        // The first argument is a directory path. A missing folder, a plain file, or a folder with
        // no images returns an empty string.
        File directory = new File(testImageBase64);
        if (!directory.exists() || !directory.isDirectory()) {
            return "";
        }
        Bitmap similarBitmap = null;
        long currentTime = System.currentTimeMillis();
        // 列出目录下的图片文件
        File[] allFiles = directory.listFiles(new ImageFileFilter());

        if (allFiles == null || allFiles.length == 0) {
            return "";
        }
        try {
            for (File file : allFiles) {
                // 检查文件是否过期
                if (currentTime - file.lastModified() > cacheTime) {
                    // 文件已过期，删除它
                    file.delete();
                    if (similarBitmap != null) {
                        similarBitmap.recycle();
                        similarBitmap = null;
                    }
                    continue;
                }
                similarBitmap = APMSImageUtils.decodeSampledBitmap(file);
                // 解码文件失败
                if (similarBitmap == null) continue;
                // 计算相似度
                double similarity = APMSImageUtils.calculateSimilarityFast(testBitmap, similarBitmap);
                if (similarity >= threshold) {
                    // The finally block still recycles the matched bitmap after this return.
                    return file.getName();
                }
                similarBitmap.recycle();
                similarBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (similarBitmap != null) {
                similarBitmap.recycle();
            }
        }
        return "";
    }

    /**
     * 图片文件上传
     *
     * @param file
     */
    private void uploadImgFile(String url, File file, String md5, AMPSUploadMaterial amps) {
        amps.setEventId(AMPSStringUtil.createRequestId());
        amps.setEventTime(String.valueOf(System.currentTimeMillis()));
        amps.setMaterialMD5(md5);
        // The file is null on the match path, so only the event fields and the MD5 are set there.
        if (file != null && file.exists()) {
            byte[] imageData = AMPSFileUtils.fileToByteArray(file);
            String base64Image = Base64Util.encodeToString(imageData);
            amps.setMaterialData(base64Image);
        }

        ArrayList<AMPSUploadMaterial> list = new ArrayList<>();
        list.add(amps);
        uploadService(url, list);
    }

    /**
     * 上传到服务器
     *
     * @param url
     * @param materialList
     */
    private void uploadService(String url, List<AMPSUploadMaterial> materialList) {
        JSONArray jsonArray = JsonUtil.emptyJSONArray();
        for (AMPSUploadMaterial model : materialList) {
            jsonArray.put(JsonUtil.entry2JsonObject(model, true));
        }

        String jsonStr = jsonArray.toString();
        Context context = AMPSSDK.getContext();
        IBaseEncryptRequest iBaseEncryptRequest = new IBaseEncryptRequest(context, true);
        String encryptPatten = null;
        LogStrategyModel logStrategy = AMPSSDKManager.getInstance().getIAMPSInitInterface().getGlobalModel().getConfigureResponseModel().getLogStrategy();
        // Without a log strategy in the config, nothing is sent. Its accept-encrypt value selects
        // how the JSON body is encrypted.
        if (logStrategy != null) {
            encryptPatten = logStrategy.getAcceptEncrypt();
            iBaseEncryptRequest.setEncryptPatten(encryptPatten);
            iBaseEncryptRequest.requestWithStreamMethod(url, LinkedEncryptManager.getInstance().getOrCreateImplement(context).encrypt(jsonStr.getBytes(), encryptPatten, ILinkedEncrypt.B64Model.NOT_APPEND, false),
                    new IBaseHttpResponseCallback() {

                        @Override
                        public void successCallback(IBaseHttpResponse response) {
                        }


                        @Override
                        public void failCallback(IHttpRequestError error) {

                        }
                    });
        }
    }
}
