package com.eltarix.yfb.weight.exposure

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SupplyExposure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseExposureRecyclerView(context, attrs, defStyleAttr), LifecycleObserver {

    private val mPath = Path()
    private val rectF = RectF()

    /**
     * Children are drawn through the rounded outline, and save/restore keeps the clip off anything
     * drawn on this canvas afterwards. Until the first onSizeChanged the path is empty, so nothing
     * is drawn.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(mPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exposure(bean: EventBusBean) {
        // Only tags 89 and 90 act; every other EventBusBean post is ignored.
        when {
            bean.eventTag == EventBusTag.BUSINESS_DETAIL_EXPOSURE_FRAGMENT_VISIBLE -> {
                LogUtils.e("BusinessListFragmentExposure: BUSINESS_LIST_EXPOSURE_FRAGMENT_VISIBLE")
                startJob()
            }
            bean.eventTag == EventBusTag.BUSINESS_DETAIL_EXPOSURE_FRAGMENT_INVISIBLE -> {
                LogUtils.e("BusinessListFragmentExposure: BUSINESS_LIST_EXPOSURE_FRAGMENT_INVISIBLE")
                cancelJob()
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without reset each resize would add another outline to the path.
        mPath.reset()
        // Radii are x,y pairs from top-left clockwise, so a 360x200 view gets 16dp arcs on its two
        // top corners.
        rectF.set(
            0f, 0f, w.toFloat(), h.toFloat()
        )
        // Round only the top-left and top-right corners
        mPath.addRoundRect(
            rectF,
            floatArrayOf(
                context.resources.getDimension(R.dimen.dp_16),
                context.resources.getDimension(R.dimen.dp_16),
                context.resources.getDimension(R.dimen.dp_16),
                context.resources.getDimension(R.dimen.dp_16),
                0f, 0f, 0f, 0f
            ), Path.Direction.CW
        )
    }

}
