package xyz.calretra.common.v2.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import xyz.calretra.common.v2.image.tool.GaussianBlurUtil;

/**
 * @Description: 图片加载器
 */
public class ImageLoader {

    /**
     * Same guard as BitmapHolder: only the holder's static instance can ever be constructed.
     */
    private ImageLoader() {
        if (InstanceHolder.getInstance3() != null) {
            throw new RuntimeException("Singleton ...");
        }
    }

    public static class InstanceHolder {
        private static ImageLoader instance = new ImageLoader();

        private InstanceHolder() {}

        public static ImageLoader getInstance3() {
            return instance;
        }
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.getInstance3();
    }

    /**
     * 加载网络图片，操作ImageView
     * @param imageView  ImageView
     * @param imageUrl 网络图片url
     * @param isPermanentImage 是否永久缓存
     */
    public void loadPermanentImage(ImageView imageView, String imageUrl, boolean isPermanentImage) {
        // With a null result callback, only the ImageView is updated.
        loadPermanentImage(imageView, imageUrl, isPermanentImage, null);
    }

    /**
     * 加载网络图片，自定义回调、操作ImageView等
     * @param imageView ImageView
     * @param imageUrl 网络图片url
     * @param isPermanentImage 是否永久缓存
     * @param imageFillResult 图片加载结果回调
     */
    public void loadPermanentImage(final ImageView imageView, String imageUrl, boolean isPermanentImage, final IImageFillResult imageFillResult){
        // A null view or empty url returns at once, and no callback is ever invoked.
        if (imageView != null && !TextUtils.isEmpty(imageUrl)) {
            BitmapHolder.getInstance().loadImage(imageView.getContext(), imageUrl, isPermanentImage, new IBitmapResult() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    // This runs on the main thread through BitmapHandler, so touching the view
                    // here is allowed.
                    imageView.setImageBitmap(bitmap);
                    if (imageFillResult != null) {
                        imageFillResult.onImageLoaded();
                    }
                }

                @Override
                public void onImageLoadFailed() {
                    if (imageFillResult != null) {
                        imageFillResult.onImageLoadFailed();
                    }
                }
            });
        }
    }

    /**
     * 加载主图，操作ImageView
     * @param imageView  ImageView
     * @param imageUrl 网络图片url
     * @param isMainImageAdaFill 是否进行高斯模糊操作
     */
    public void loadMainImage(final ImageView imageView, String imageUrl, final boolean isMainImageAdaFill, final IImageFillResult imageFillResult){
        if (imageView != null && !TextUtils.isEmpty(imageUrl)) {
            // The main image is always requested with isPermanentImage set to true.
            BitmapHolder.getInstance().loadImage(imageView.getContext(), imageUrl,  true, new IBitmapResult() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    // A null bitmap is reported as a failure, and the view is left unchanged.
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        if (imageFillResult != null) {
                            imageFillResult.onImageLoadFailed();
                        }
                        return;
                    }
                    System.currentTimeMillis();
                    if (isMainImageAdaFill) {
                        // The unblurred image is set first. A blurred copy with radius 20 then
                        // becomes the view's background behind it.
                        Bitmap blurBitmap = GaussianBlurUtil.blurBitmap(imageView.getContext(), bitmap, 20.0F);
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(imageView.getContext().getResources(), blurBitmap);
                        imageView.setBackground(bitmapDrawable);
                    }
                    if (imageFillResult != null) {
                        imageFillResult.onImageLoaded();
                    }
                }

                @Override
                public void onImageLoadFailed() {
                    if (imageFillResult != null) {
                        imageFillResult.onImageLoadFailed();
                    }
                }
            });
        }
    }
}
