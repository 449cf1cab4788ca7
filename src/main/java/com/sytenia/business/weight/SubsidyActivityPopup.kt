package com.sytenia.business.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.NoSpaceTextView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.BannerListBean
import com.sytenia.business.R

class SubsidyActivityPopup(context: Context, val bannerListBean: BannerListBean?) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_subsidy_activity
    }

    /**
     * Lets the popup span the full screen width. If the reported width is 0 or less, the default
     * max width is used.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(context).run {
        if (this > 0) {
            this
        } else {
            super.getMaxWidth()
        }
    }

    @SuppressLint("Range")
    override fun onCreate() {
        super.onCreate()

        // Glide cannot start a load for a finishing or destroyed Activity. The picture, join
        // tiles, remaining count and activity click are therefore set up only for a live Activity
        // with a picture URL. Otherwise only the close button works.
        val activity: Activity? = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed
            && bannerListBean != null && bannerListBean.pictureUrl != null
        ) {
            // Decodes the image within screen width by 70% of screen height, fitted inside that
            // box. For example, 1080x2340 gives a 1080x1638 bound.
            Glide.with(activity)
                .load(bannerListBean.pictureUrl)
                .apply(
                    RequestOptions.overrideOf(
                        ScreenUtils.getScreenWidth(activity),
                        (ScreenUtils.getScreenHeight(activity) * 0.7).toInt()
                    ).fitCenter()
                )
                .into(findViewById<ImageView>(R.id.iv_picture_bg))
            // Shows the join count one character per tile, so 1234 becomes four tiles.
            setHasJoin(bannerListBean.hasJoin.toString())
            findViewById<TextView>(R.id.tv_remainCount).text =
                "补贴名额仅剩${bannerListBean.remainCount}个"
            // Logs the statistics event before opening the web activity page, then closes the
            // popup.
            findViewById<ConstraintLayout?>(R.id.cl_activity)?.clickWithTrigger {
                StatisticsUtil.statistics(351200)
                ARouter.getInstance()
                    .build("/module_appactivity/WebActiveActivity")
                    .navigation()
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.close_iv).clickWithTrigger {
            BuryingPointUtil.save(3_191_008_001L)
            dismiss()
        }
    }

    /**
     * Each character gets its own centered 14x16 dp yellow tile with 3 dp corners. A null string
     * adds no tiles.
     */
    private fun setHasJoin(hasJoin: String?) {
        hasJoin?.apply {
            for (index in indices) {
                val noSpaceTextView = NoSpaceTextView(context)
                noSpaceTextView.text = get(index).toString()
                noSpaceTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                noSpaceTextView.setTextColor(Color.parseColor("#ED2C29"))

                val bg = DrawableCreator.Builder()
                    .setCornersRadius(resources.getDimension(R.dimen.dp_3))
                    .setSolidColor(Color.parseColor("#FFEB00"))
                    .build()

                val bg_parent = LinearLayout(context)
                val layoutParams = LinearLayout.LayoutParams(
                    resources.getDimension(R.dimen.dp_14).toInt(),
                    resources.getDimension(R.dimen.dp_16).toInt()
                )
                layoutParams.apply {
                    marginStart = DensityUtil.dp2px(resources.getDimension(R.dimen.dp_1))
                    marginEnd = DensityUtil.dp2px(resources.getDimension(R.dimen.dp_1))
                }
                bg_parent.layoutParams = layoutParams
                bg_parent.background = bg
                bg_parent.gravity = Gravity.CENTER
                bg_parent.addView(noSpaceTextView)

                findViewById<LinearLayout?>(R.id.ll_has_join)?.addView(bg_parent)
            }
        }
    }
}
