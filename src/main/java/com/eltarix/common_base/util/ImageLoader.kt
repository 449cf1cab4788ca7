package com.eltarix.common_base.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlin.jvm.JvmOverloads

/**
 * Wraps Glide so callers can load into an ImageView in one call; every entry point is in the
 * companion object.
 */
public class ImageLoader {
    /**
     * Load settings for loadImage(target, url, option). A zero resource id means "no drawable" and
     * a borderColor of -1 means "no border". The no-argument form gives all of these unset.
     */
    class Option @JvmOverloads constructor(builder: Builder = Builder()) {

        @DrawableRes
        var errorId: Int = 0

        @DrawableRes
        var placeholderId: Int = 0

        var original: Boolean = false
        var asBitmap: Boolean = false
        var round: Int = 0
        var size: Pair<Int, Int>? = null
        var isGif: Boolean = false
        var isFitCenter: Boolean = false
        var isCenterCrop: Boolean = false
        var borderColor: Int = -1

        /**
         * Values are copied from the builder once, so later changes to that Builder do not reach
         * this Option.
         */
        init {
            borderColor = -1
            this.errorId = builder.getImageErrorId()
            this.placeholderId = builder.getImagePlaceholderId()
            this.original = builder.getImageOriginal()
            this.asBitmap = builder.getAsBitmap()
            this.round = builder.getImageRound()
            this.size = builder.getImageSize()
            this.isGif = builder.getIsGif()
            this.isFitCenter = builder.isFitCenter()
            this.isCenterCrop = builder.isCenterCrop()
            this.borderColor = builder.getBorderColor()
        }

        /**
         * Setters return this for chaining. Its defaults match Option's: ids 0, flags false,
         * borderColor -1, size null.
         */
        class Builder() {
            @DrawableRes
            private var errorId: Int = 0

            @DrawableRes
            private var placeholderId: Int = 0

            private var original: Boolean = false
            private var round: Int = 0
            private var size: Pair<Int, Int>? = null
            private var borderColor: Int = -1

            @DrawableRes
            fun getImageErrorId(): Int {
                return errorId
            }

            @DrawableRes
            fun getImagePlaceholderId(): Int {
                return placeholderId
            }

            fun getImageOriginal(): Boolean {
                return original
            }

            fun getImageRound(): Int {
                return round
            }

            fun getImageSize(): Pair<Int, Int>? {
                return size
            }

            fun getBorderColor(): Int {
                return borderColor
            }

            private var asBitmap: Boolean = false

            private var isGif: Boolean = false

            private var isFitCenter: Boolean = false

            private var isCenterCrop: Boolean = false

            fun setImageErrorId(@DrawableRes errorId: Int): Builder {
                this.errorId = errorId
                return this
            }

            fun setImagePlaceholderId(@DrawableRes placeholderId: Int): Builder {
                this.placeholderId = placeholderId
                return this
            }

            fun setImageOriginal(original: Boolean = false): Builder {
                this.original = original
                return this
            }

            fun setImageRound(round: Int = 0): Builder {
                this.round = round
                return this
            }

            fun setImageSize(size: Pair<Int, Int>? = null): Builder {
                this.size = size
                return this
            }

            fun setBorderColor(borderColor: Int = -1): Builder {
                this.borderColor = borderColor
                return this
            }

            fun getAsBitmap(): Boolean {
                return asBitmap
            }

            fun isCenterCrop(): Boolean {
                return isCenterCrop;
            }

            fun isFitCenter(): Boolean {
                return isFitCenter
            }

            fun getIsGif(): Boolean {
                return isGif;
            }

            fun isAsBitmap(isBitmap: Boolean): Builder {
                this.asBitmap = isBitmap
                return this
            }

            fun isGif(isGif: Boolean): Builder {
                this.isGif = isGif
                return this
            }

            fun isFitCenter(isFitCenter: Boolean = false): Builder {
                this.isFitCenter = isFitCenter
                return this
            }

            fun isCenterCrop(isCenterCrop: Boolean): Builder {
                this.isCenterCrop = isCenterCrop
                return this
            }

            /**
             * Seeds a builder from the fields of option listed below, so a variant can be made by
             * changing only a few setters.
             */
            constructor(option: Option) : this() {
                this.errorId = option.errorId
                this.placeholderId = option.placeholderId
                this.original = option.original
                this.asBitmap = option.asBitmap
                this.round = option.round
                this.size = option.size
                this.isGif = option.isGif
                this.isFitCenter = option.isFitCenter
                this.borderColor = option.borderColor
            }
            /**
             * Each call returns a new Option with the builder's current values.
             */
            fun build() = Option(this)
        }
    }
    companion object {
        /**
         * load（加载）Image（图片）的函数
         *  target: 目标加载的控件;
         */
        fun loadImage(target: ImageView,
                      url: String?,
                      @DrawableRes errorId: Int = 0,
                      @DrawableRes placeholderId: Int = 0,
                      original: Boolean = false,
                      asBitmap: Boolean = false,
                      asGif: Boolean = false,
                      round: Int = 0,
                      size: Pair<Int, Int>? = null,
                      isFitCenter: Boolean = false,
                      isCenterCrop: Boolean = false,
                      asDrawable: Boolean = false) {
            // Android resource ids are never 0, so 0 is used throughout as "not set".
            val options: RequestOptions = RequestOptions()
            // The same drawable serves as the fallback, shown when url is null, and as the error
            // image, shown when loading fails.
            errorId.takeIf {
                it != 0
            }?.apply {
                options.fallback(errorId)
                options.error(errorId)
            }
            placeholderId.takeIf {
                it != 0
            }?.apply {
                options.placeholder(placeholderId)
            }
            // SIZE_ORIGINAL decodes at the source dimensions instead of the view size.
            if (original) {
                options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            }
            // round is the corner radius in pixels. CenterCrop runs first so the corners are cut
            // on the cropped bitmap.
            if (round != 0) {
                options.transforms(CenterCrop(), RoundedCorners(round))
            }
            // Comes after the original check, and the last override wins, so an explicit size
            // replaces SIZE_ORIGINAL when both are given.
            size?.apply {
                options.override(size.first, size.second)
            }
            if (isFitCenter) {
                options.fitCenter()
            }
            if (isCenterCrop && round == 0) {
                options.centerCrop()
            }
            // The request is bound to the lifecycle of target's context.
            val rm = Glide.with(target.context)
            var rb: RequestBuilder<*> = rm.asDrawable()
            if (asGif) {
                rb = rm.asGif()
            }
            if (asBitmap) {
                rb = rm.asBitmap()
            }
            if (asDrawable) {
                rb = rm.asDrawable()
            }
            // A null url shows the errorId drawable as the fallback when one was given.
            rb.load(url)
                .apply(options).into(target)

        }

        /**
         * Option-driven variant. Unlike the parameter form, it can also draw a coloured border.
         */
        fun loadImage(target: ImageView, url: String?,  option: Option) {
            val options: RequestOptions = RequestOptions()
            option.errorId.takeIf {
                it != 0
            }?.apply {
                options.fallback(option.errorId)
                options.error(option.errorId)
            }
            // Uses -1 rather than 0 as "unset" because 0 is a valid colour int.
            option.borderColor.takeIf {
                it != -1
            }?.apply {
                options.transforms(CenterCrop(), GlideRoundBorderTransform(target.context, 2, option.borderColor))
            }
            option.placeholderId.takeIf {
                it != 0
            }?.apply {
                options.placeholder(option.placeholderId)
            }
            if (option.original) {
                options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            }
            // Comes after the border step. transforms replaces the earlier transformation, so when
            // both are set the rounded corners win over the border.
            if (option.round != 0) {
                options.transforms(CenterCrop(), RoundedCorners(option.round))
            }
            if (option.isCenterCrop && option.round == 0 && option.borderColor == -1) {
                options.centerCrop()
            }
            // size is a mutable property and cannot be smart-cast. The ?: 0 only satisfies the
            // compiler, since size is non-null inside this block.
            option.size?.apply {
                options.override(option.size?.first ?: 0, option.size?.second ?: 0)
            }
            if (option.isFitCenter) {
                options.fitCenter()
            }

            val rm = Glide.with(target.context)
            var rb: RequestBuilder<*> = rm.asDrawable()
            if (option.isGif) {
                rb = rm.asGif()
            }
            if (option.asBitmap) {
                rb = rm.asBitmap()
            }

           rb.load(url)
               .apply(options)
               .into(target)
        }

        /**
         * Loads a local drawable resource with no placeholder, error image or size options.
         */
        fun loadImage(target: ImageView, @DrawableRes resourceId: Int, asGif: Boolean = false) {
            val rm = Glide.with(target.context)
            if (asGif) {
                rm.asGif()
            }
            rm.load(resourceId)
                .into(target)
        }


        /**
         * url is non-null here, so no fallback is needed. No request options are applied.
         */
        fun loadImage(target: ImageView, url: String, asGif: Boolean = false) {
            val rm = Glide.with(target.context)
            if (asGif) {
                rm.asGif()
            }
            rm.load(url)
                .into(target)
        }
    }

}
