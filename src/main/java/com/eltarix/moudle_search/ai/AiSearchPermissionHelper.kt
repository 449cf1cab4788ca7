package com.eltarix.moudle_search.ai

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.eltarix.common_base.base.base_kotlin.AiSearchCheckDetailResponse
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.common_base.weight.CommonVipUpgradePopView
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.BuryingPointUtil

object AiSearchPermissionHelper {

    /**
     * AI 问答详情校验阻断弹窗：
     * showType=1 输出非会员弹窗，showType=2 输出权益升级弹窗。
     */
    fun showDenied(
        context: Context,
        response: AiSearchCheckDetailResponse,
        onDismiss: () -> Unit = {}
    ): BasePopupView? {
        // Without a live Activity, nothing is shown and null is returned, so onDismiss is never
        // called.
        val activity = findActivity(context) ?: return null
        if (activity.isFinishing || activity.isDestroyed) return null

        val appService = ARouter.getInstance().navigation(AppService::class.java)
        // A showType other than 1 or 2 returns null before any observer is registered, and
        // onDismiss is not invoked.
        val popupView = when (response.showType) {
            1 -> CommonPopView(
                context = activity,
                ivRes = R.mipmap.ai_search_permission_non_member_background,
                ivHeight = null,
                btnType = 1,
                btnBottomMargin = R.dimen.dp_25,
                singleText = "进入会员专场 开通权限",
                contentText = null
            ).apply {
                setClickListener(
                    rightAndSingleListener = {
                        BuryingPointUtil.save(3000215254L)
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            appService?.goToPay(
                                rightsType = PayEquityType.AI_SEARCH.name
                            )
                        }
                    },
                    closeListener = {
                        BuryingPointUtil.save(3000215255L)
                    }
                )
            }

            2 -> CommonVipUpgradePopView(
                context = activity,
                popViewVipGrade = 1,
                ivRes = R.mipmap.ai_search_permission_upgrade_background,
                ivHeight = R.dimen.dp_276,
                singleText = "进入会员专场 开通权限"
            ).apply {
                setClickListener(
                    {
                        BuryingPointUtil.save(3000215256L)
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            appService?.goToPay(
                                rightsType = PayEquityType.AI_SEARCH.name
                            )
                        }
                    },
                    {
                        BuryingPointUtil.save(3000215257L)
                    }
                )
            }

            else -> return null
        }

        // Activity 销毁时主动关闭弹窗
        val lifecycleOwner = activity as? LifecycleOwner
        val lifecycle = lifecycleOwner?.lifecycle
        // Closes a still-open popup when the Activity is destroyed. onDismiss removes this
        // observer so it does not outlive the popup.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                popupView.dismiss()
            }
        }
        lifecycle?.addObserver(lifecycleObserver)

        // Each call creates a fresh view, and that view is destroyed once it is dismissed.
        val builder = XPopup.Builder(activity).isDestroyOnDismiss(true)
        // Only the non-member popup ignores taps outside it; it closes through its dismiss
        // control.
        if (response.showType == 1) {
            builder.dismissOnTouchOutside(false)
        }
        builder
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    when (response.showType) {
                        1 -> BuryingPointUtil.save(3000215319L)
                        else -> BuryingPointUtil.save(3000215320L)
                    }
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    lifecycle?.removeObserver(lifecycleObserver)
                    onDismiss()
                }
            })
            .asCustom(popupView)
            .show()
        return popupView
    }

    /**
     * Walks the ContextWrapper chain up to the first Activity. It stops on a wrapper whose base is
     * itself, which avoids an endless loop. A non-Activity end or a null base gives null.
     */
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            val next = current.baseContext
            if (next === current) break
            current = next
        }
        return current as? Activity
    }
}
