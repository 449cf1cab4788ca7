package com.eltarix.common_base.util

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Loads url into this view with Glide.
 *
 * errorId is shown when the load fails or url is null, placeholderId while it loads (0 = none).
 * isCircle crops to a circle; centerCrop crops to the view; radius (px) rounds the corners; isGif
 * plays an animated GIF; crossFade fades the image in; isAutoSize decodes at the picture's own size;
 * overrideSize with isOverride decodes at that size; isNoCache skips the memory and disk caches.
 * Some screens name these differently: dpRadius stands for radius, isCenterCrop for centerCrop,
 * resultSize/useResultSize for overrideSize/isOverride.
 */
fun ImageView.loadImage(
    url: String?,
    @DrawableRes errorId: Int = 0,
    @DrawableRes placeholderId: Int = 0,
    isCircle: Boolean = false,
    centerCrop: Boolean = false,
    isGif: Boolean = false,
    radius: Int = 0,
    crossFade: Boolean = false,
    isAutoSize: Boolean = false,
    isNoCache: Boolean = false,
    resultSize: Pair<Int, Int>? = null,
    useResultSize: Boolean = false,
    overrideSize: Pair<Int, Int>? = resultSize,
    isOverride: Boolean = useResultSize,
    dpRadius: Int = radius,
    isCenterCrop: Boolean = centerCrop
) {
    val options = RequestOptions()
    if (errorId != 0) {
        options.error(errorId)
        options.fallback(errorId)
    }
    if (placeholderId != 0) {
        options.placeholder(placeholderId)
    }
    val transformations = mutableListOf<Transformation<Bitmap>>()
    if (isCenterCrop) transformations.add(CenterCrop())
    if (isCircle) {
        transformations.add(CircleCrop())
    } else if (dpRadius > 0) {
        transformations.add(RoundedCorners(dpRadius))
    }
    if (transformations.isNotEmpty()) {
        options.transform(*transformations.toTypedArray())
    }
    if (isAutoSize) {
        options.override(Target.SIZE_ORIGINAL)
    }
    if (isOverride && overrideSize != null) {
        options.override(overrideSize.first, overrideSize.second)
    }
    if (isNoCache) {
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    if (isGif) {
        Glide.with(this).asGif().load(url).apply(options).into(this)
    } else {
        val request = Glide.with(this).load(url).apply(options)
        if (crossFade) request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(this)
    }
}

/**
 * Loads a drawable resource into this view; isGif plays it as an animated GIF.
 */
fun ImageView.loadImage(@DrawableRes resId: Int, isGif: Boolean = false) {
    if (isGif) {
        Glide.with(this).asGif().load(resId).into(this)
    } else {
        Glide.with(this).load(resId).into(this)
    }
}

/**
 * Loads a drawable resource into target; isGif plays it as an animated GIF.
 */
@JvmName("loadImageInto")
fun loadImage(target: ImageView, @DrawableRes resId: Int, isGif: Boolean = false) {
    target.loadImage(resId, isGif)
}
