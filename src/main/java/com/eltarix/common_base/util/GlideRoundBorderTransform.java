package com.eltarix.common_base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.eltarix.common_base.R;

import java.security.MessageDigest;

public class GlideRoundBorderTransform extends BitmapTransformation {
    private final Context context;
    private final int borderWidth;
    private final int borderColor;

    public GlideRoundBorderTransform(Context context, int borderWidth, int borderColor) {
        this.context = context;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Draws on a mutable copy so the source bitmap is not changed. A null config falls back to
        // ARGB_8888. The result keeps the source size; outWidth and outHeight are not used.
        Bitmap finalBitmap = toTransform.copy(toTransform.getConfig() != null
                ? toTransform.getConfig() : Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // borderColor is a color resource id, not an ARGB value.
        paint.setColor(context.getColor(borderColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // The stroke is centred on the bitmap edge, so half of it falls outside and is clipped:
        // borderWidth 4 shows 2 px. Only the border is rounded; the image corners are not clipped.
        RectF rectF = new RectF(0, 0, finalBitmap.getWidth(), finalBitmap.getHeight());
        canvas.drawRoundRect(rectF, context.getResources().getDimension(R.dimen.dp_8),
                context.getResources().getDimension(R.dimen.dp_8), paint);
        return finalBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key has to change with borderWidth and borderColor so that differently bordered
        // results are cached apart.
        messageDigest.update((context.getPackageName() + borderWidth + borderColor).getBytes(CHARSET));
    }
}
