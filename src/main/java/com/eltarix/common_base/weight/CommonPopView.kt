package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 通用弹窗-未设置图片高度时，图片高度由图片比例决定
 **/
@SuppressLint("ViewConstructor")
class CommonPopView constructor(
    context: Context,
    @DrawableRes var ivRes: Int?,
    @DimenRes var ivHeight: Int? = null,
    var btnType: Int,
    @DimenRes var btnBottomMargin: Int,
    @DimenRes var btnWidth: Int = R.dimen.dp_200,
    var leftText: String? = "",
    var rightText: String? = "",
    var singleText: String = "",
    @DimenRes var closeIvBottomMargin: Int = R.dimen.dp_25,
    var contentText: String? = "",
    @DimenRes var contentTextTopMargin: Int = R.dimen.dp_79,
    var singleTextColorPre: Int = R.color.color_2B6AD9,   //单按钮按下颜色
    var singleTextColorUnPre: Int = R.color.color_337DFF,//单按钮未按下颜色
    var singleTextColor: Int? = null,//单按钮文字颜色
    val ivResUrl: String? = null,
    var contentTextSize: Int? = null,
    val lineSpacingMultiplier: Float? = 1.2f,
    var singleTextGradientStartColorPre: Int? = R.color.color_CC8664,
    var singleTextGradientStartColorUnPre: Int? = R.color.color_9C4C25,
    var singleTextGradientEndColorPre: Int? = R.color.color_BAA070,
    var singleTextGradientEndColorUnPre: Int? = R.color.color_B7582B,
    var gradientOrientation: GradientDrawable.Orientation? = GradientDrawable.Orientation.LEFT_RIGHT
) : CenterPopupView(context) {

    /**
     * Through the primary constructor these stay VISIBLE and BOLD. The listeners default to no-ops
     * until setClickListener is called.
     */
    private var visibleCloseButton: Int? = View.VISIBLE
    private var textStyle: Int = Typeface.BOLD
    private var leftListener: (View) -> Unit = {}
    private var rightAndSingleListener: (View) -> Unit = {}
    private var closeListener: (View) -> Unit = {}

    // Callers pass 0 for a dimension they leave at its default (the decompiled default-argument form); 0 is no
    // resource, so getDimension would throw.
    init {
        if (btnWidth == 0) btnWidth = R.dimen.dp_200
        if (closeIvBottomMargin == 0) closeIvBottomMargin = R.dimen.dp_25
    }


    /**
     * This is the only way to set visibleCloseButton and textStyle. The line spacing and gradient
     * settings keep the primary constructor's defaults.
     */
    constructor(
        context: Context,
        @DrawableRes ivRes: Int?,
        @DimenRes ivHeight: Int? = null,
        btnType: Int,
        @DimenRes btnBottomMargin: Int,
        @DimenRes btnWidth: Int = R.dimen.dp_200,
        leftText: String? = "",
        rightText: String? = "",
        singleText: String = "",
        @DimenRes closeIvBottomMargin: Int = R.dimen.dp_25,
        contentText: String? = "",
        @DimenRes contentTextTopMargin: Int = R.dimen.dp_79,
        singleTextColorPre: Int = R.color.color_2B6AD9,   //单按钮按下颜色
        singleTextColorUnPre: Int = R.color.color_337DFF,//单按钮未按下颜色
        singleTextColor: Int? = null,//单按钮文字颜色
        ivResUrl: String? = null,
        contentTextSize: Int? = null,
        visibleCloseButton: Int = View.VISIBLE,
        textStyle: Int = Typeface.BOLD
    ) : this(
        context,
        ivRes,
        ivHeight,
        btnType,
        btnBottomMargin,
        btnWidth,
        leftText,
        rightText,
        singleText,
        closeIvBottomMargin,
        contentText,
        contentTextTopMargin,
        singleTextColorPre,
        singleTextColorUnPre,
        singleTextColor,
        ivResUrl,
        contentTextSize,
        lineSpacingMultiplier = 1.2f
    ) {
        this.visibleCloseButton = visibleCloseButton
        this.textStyle = textStyle
    }

    override fun getImplLayoutId(): Int = R.layout.pop_view_common

    /**
     * 根据资源id获取图片显示高度
     *
     */
    private fun getImageResourceShowHeight(context: Context, @DrawableRes drawableResId: Int): Float {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true //设置只解码尺寸
        BitmapFactory.decodeResource(context.resources, drawableResId, options)
        // Height keeps the image's aspect ratio at the popup's max width. For example, a 600×400
        // image with maxWidth 720 gives 400 × (720 / 600) = 480. Any density scaling of the
        // decoded bounds affects both sides equally, so the ratio is unchanged.
        return (options.outHeight * (maxWidth.toFloat() / options.outWidth))
    }

    /**
     * 弹窗最大宽度为屏幕宽度的72%
     */
    override fun getMaxWidth() = (ScreenUtils.getScreenWidth(context) * 0.72).toInt().let {
        // For example, a 1080 px screen gives 777 (777.6 truncated). Falls back to the parent's
        // width when the screen width is reported as 0 or less.
        if (it > 0) it else super.getMaxWidth()
    }


    /**
     * 通过constraintlayout动态设置view上下margin
     */
    private fun setViewBottomAndTopMargin(view: View, @DimenRes bottom: Int, @DimenRes top: Int) {
        // Requires the view's parent to be a ConstraintLayout, otherwise the cast throws.
        val marLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        marLayoutParams.setMargins(
            0,
            if (top != 0) resources.getDimension(top).toInt() else 0,
            0,
            if (bottom != 0) resources.getDimension(bottom).toInt() else 0
        )
        view.layoutParams = marLayoutParams
    }

    /**
     * btnType picks the button style: 0 two buttons, 1 solid single, 2 and 3 gradient singles
     * styled by the layout, 4 gradient single with configurable colors. Any other value runs no
     * button branch.
     */
    override fun onCreate() {
        super.onCreate()
        //设置图片高度
        ivHeight?.let {
            // An explicit ivHeight takes priority over the ratio-based height, and this branch
            // leaves the layout's scale type unchanged.
            findViewById<ImageView>(R.id.iv_bg).layoutParams.let {
                it.height = resources.getDimension(ivHeight!!).toInt()
            }
        } ?: kotlin.run {
            ivRes?.let {
                val layoutParams = findViewById<ImageView>(R.id.iv_bg).layoutParams
                layoutParams.height = getImageResourceShowHeight(context, it).toInt()
                findViewById<ImageView>(R.id.iv_bg).layoutParams = layoutParams
                // FIT_XY does not distort here, because the height was already derived from the
                // image's own aspect ratio.
                findViewById<ImageView>(R.id.iv_bg).scaleType = ImageView.ScaleType.FIT_XY
            }

        }
        // 图片资源不为空的时候设置
        run {
            // When ivResUrl is present, it is the only image source. ivRes is loaded only when the
            // URL is null, though ivRes may still have set the height above.
            ivResUrl?.let {
                // SIZE_ORIGINAL keeps Glide from downsampling, so intrinsicWidth and
                // intrinsicHeight are the source size that the ratio needs.
                Glide.with(context).load(it).override(Target.SIZE_ORIGINAL)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false keeps Glide's normal failure handling on the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            resource?.let {
                                val layoutParams = findViewById<ImageView>(R.id.iv_bg).layoutParams
                                layoutParams.height =
                                    (resource.intrinsicHeight * (maxWidth.toFloat() / resource.intrinsicWidth)).toInt()
                                findViewById<ImageView>(R.id.iv_bg).layoutParams = layoutParams
                                findViewById<ImageView>(R.id.iv_bg).scaleType = ImageView.ScaleType.FIT_XY
                            }
                            // Returning false lets Glide still put the drawable into iv_bg.
                            // Returning true would mean this listener sets the target itself.
                            return false
                        }
                    }).into(findViewById<ImageView>(R.id.iv_bg))
            } ?: ivRes?.let { findViewById<ImageView>(R.id.iv_bg).loadImage(it) }

        }

        //关闭按钮
        findViewById<ImageView>(R.id.iv_close).run {
            // A null value falls back to VISIBLE.
            this.visibility = visibleCloseButton ?: View.VISIBLE
            //设置关闭按钮底部距离
            (this.layoutParams as (LinearLayout.LayoutParams)).also {
                it.setMargins(0, 0, 0, resources.getDimension(closeIvBottomMargin).toInt())
            }.let { this.layoutParams = it }
        }

        //设置弹框内容文字
        contentText?.let {
            findViewById<TextView>(R.id.tv_content).apply {
                visibility = View.VISIBLE
            }.let {
                // textStyle is BOLD unless the secondary constructor supplies another style.
                val typeface = Typeface.create(Typeface.DEFAULT, textStyle)
                it.typeface = typeface
                lineSpacingMultiplier?.let { multiplier ->
                    it.setLineSpacing(0f, multiplier)
                }
                // The two-argument fromHtml exists only from API 24. Flag 0 is the legacy mode,
                // which matches the one-argument form used below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.text = Html.fromHtml(contentText, 0)
                } else {
                    it.text = Html.fromHtml(contentText)
                }
                setViewBottomAndTopMargin(it, 0, contentTextTopMargin)
                if (contentTextSize != null) {
                    // The TextView.textSize setter interprets the value as sp.
                    it.textSize = contentTextSize!!.toFloat()
                }
            }
        }

        // 按钮
        when (btnType) {
            //双按钮
            0 -> {
                //左侧按钮
                findViewById<LinearLayout>(R.id.ll_btn_container).visibility = View.VISIBLE
                setViewBottomAndTopMargin(findViewById(R.id.ll_btn_container), btnBottomMargin, 0)
                findViewById<BLTextView>(R.id.tv_left).text = leftText
                //右侧按钮
                findViewById<BLTextView>(R.id.tv_right).text = rightText
                findViewById<BLTextView>(R.id.tv_left).clickWithTrigger {
                    // The listener is passed to dismissWith, so it runs as part of dismissing the
                    // popup, not directly in the click.
                    dismissWith {
                        leftListener.invoke(findViewById<BLTextView>(R.id.tv_left))
                    }
                }
                findViewById<BLTextView>(R.id.tv_right).clickWithTrigger {
                    dismissWith {
                        rightAndSingleListener.invoke(findViewById<BLTextView>(R.id.tv_right))
                    }
                }
            }
            //单按钮
            1 -> {
                findViewById<BLTextView>(R.id.tv_single).visibility = View.VISIBLE
                setViewBottomAndTopMargin(findViewById(R.id.tv_single), btnBottomMargin, 0)
                // Converts the dimen resource to pixels, truncating any fraction.
                findViewById<BLTextView>(R.id.tv_single).width = resources.getDimension(btnWidth).toInt()
                findViewById<BLTextView>(R.id.tv_single).text = singleText
                val btnDrawable = DrawableCreator.Builder().apply {
                    // 设置 ==> 按下和未按下的填充颜色
                    this.setPressedSolidColor(
                        ContextCompat.getColor(context, singleTextColorPre),
                        ContextCompat.getColor(context, singleTextColorUnPre)
                    )
                    // 四个边的圆角半径
                    this.setCornersRadius(resources.getDimension(R.dimen.dp_20))
                }.build()
                // A view only enters the pressed state, and shows the pressed fill, when it is
                // clickable.
                findViewById<BLTextView>(R.id.tv_single).isClickable = true
                findViewById<BLTextView>(R.id.tv_single).background = btnDrawable
                singleTextColor?.let {
                    // Without singleTextColor, the text color comes from the layout.
                    findViewById<TextView>(R.id.tv_single).setTextColor(ContextCompat.getColor(context, it))
                }
                findViewById<BLTextView>(R.id.tv_single).clickWithTrigger {
                    dismissWith {
                        rightAndSingleListener.invoke(findViewById<BLTextView>(R.id.tv_single))
                    }
                }
            }
            //渐变色单按钮
            2 -> {
                findViewById<BLTextView>(R.id.tv_single_gradient).visibility = View.VISIBLE
                setViewBottomAndTopMargin(findViewById(R.id.tv_single_gradient), btnBottomMargin, 0)
                findViewById<BLTextView>(R.id.tv_single_gradient).width = resources.getDimension(btnWidth).toInt()
                findViewById<BLTextView>(R.id.tv_single_gradient).text = singleText
                findViewById<BLTextView>(R.id.tv_single_gradient).clickWithTrigger {
                    dismissWith {
                        rightAndSingleListener.invoke(findViewById<BLTextView>(R.id.tv_single_gradient))
                    }
                }
            }
            //渐变色单按钮
            3 -> {
                findViewById<BLTextView>(R.id.tv_single_gradient_new).visibility = View.VISIBLE
                setViewBottomAndTopMargin(findViewById(R.id.tv_single_gradient_new), btnBottomMargin, 0)
                findViewById<BLTextView>(R.id.tv_single_gradient_new).width = resources.getDimension(btnWidth).toInt()
                findViewById<BLTextView>(R.id.tv_single_gradient_new).text = singleText
                findViewById<BLTextView>(R.id.tv_single_gradient_new).clickWithTrigger {
                    dismissWith {
                        rightAndSingleListener.invoke(findViewById<BLTextView>(R.id.tv_single_gradient_new))
                    }
                }
            }
            //渐变色单按钮,可配置渐变颜色
            4 -> {
                findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).visibility = View.VISIBLE
                setViewBottomAndTopMargin(findViewById(R.id.tv_single_gradient_enterprise), btnBottomMargin, 0)
                findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).width =
                    resources.getDimension(btnWidth).toInt()
                findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).text = singleText
                val btnDrawable = DrawableCreator.Builder()
                    // 设置 ==> 按下和未按下的渐变背景
                    .setPressedDrawable(GradientDrawable().apply {
                        setShape(GradientDrawable.RECTANGLE)
                        setColors(
                            intArrayOf(
                                ContextCompat.getColor(context, singleTextGradientStartColorPre!!),
                                ContextCompat.getColor(context, singleTextGradientEndColorPre!!)
                            )
                        )
                        setGradientType(GradientDrawable.LINEAR_GRADIENT)// 设置线性渐变色
                        setOrientation(gradientOrientation)
                        setCornerRadius(resources.getDimension(R.dimen.dp_20))
                        setSize(
                            findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).measuredWidth,
                            findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).measuredHeight
                        )
                    })
                    .setUnPressedDrawable(GradientDrawable().apply {
                        setShape(GradientDrawable.RECTANGLE)
                        setColors(
                            intArrayOf(
                                ContextCompat.getColor(context, singleTextGradientStartColorUnPre!!),
                                ContextCompat.getColor(context, singleTextGradientEndColorUnPre!!)
                            )
                        )
                        setGradientType(GradientDrawable.LINEAR_GRADIENT)// 设置线性渐变色
                        setOrientation(gradientOrientation)
                        setCornerRadius(resources.getDimension(R.dimen.dp_20))
                        setSize(
                            findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).measuredWidth,
                            findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).measuredHeight
                        )
                    })
                    // 四个边的圆角半径
                    .setCornersRadius(resources.getDimension(R.dimen.dp_20))
                    .build()
                findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).background = btnDrawable
                singleTextColor?.let {
                    findViewById<TextView>(R.id.tv_single_gradient_enterprise).setTextColor(
                        ContextCompat.getColor(
                            context,
                            it
                        )
                    )
                }
                findViewById<BLTextView>(R.id.tv_single_gradient_enterprise).clickWithTrigger {
                    dismissWith {
                        rightAndSingleListener.invoke(findViewById<BLTextView>(R.id.tv_single_gradient_enterprise))
                    }
                }
            }
        }

        //关闭点击事件
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismissWith {
                closeListener.invoke(findViewById<ImageView>(R.id.iv_close))
            }
        }
    }


    /**
     * 点击事件监听
     * [leftListener]--对应左侧button点击，[rightAndSingleListener]、对应右侧button及单按钮点击，[closeListener]、对应弹窗关闭按钮点击
     */
    fun setClickListener(
        leftListener: (View) -> Unit = {},
        rightAndSingleListener: (View) -> Unit = {},
        closeListener: (View) -> Unit = {}
    ) {
        // Each call replaces all three listeners, and any omitted listener becomes a no-op. The
        // fields are read only at click time, so this can be called after the popup is built.
        this.leftListener = leftListener
        this.rightAndSingleListener = rightAndSingleListener
        this.closeListener = closeListener
    }


}
