/*
 * Shows a bottom sheet with shortcuts for publishing a tender, publishing a purchase request or
 * opening the supplier flow, and records a tracking event for most taps. The host calls setData
 * and setActivity before showing it; onCreate then wires every button in initView. Each action
 * button resets the XPopup animation duration, starts an ARouter navigation and dismisses the
 * sheet. onDismiss resets the duration again and drops the held Activity.
 */
package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.OccupationSource

//添加供应商 发布采购需求
@SuppressLint("ViewConstructor")
class SupplierandPurchasePopup(context: Context) : BottomPopupView(context) {
    /**
     * Only used as the origin of the supplier-flow navigations; onDismiss nulls it, so call
     * setActivity again before reshowing the same instance.
     */
    private var mActivity: Activity? = null
    /**
     * Decides which supplier page opens; while it is null the supplier button only logs and
     * dismisses.
     */
    private var supplier: SupplierStatus? = null
    fun setActivity(activity: Activity?) {
        mActivity = activity
    }

    fun setData(supplier: SupplierStatus?) {
        this.supplier = supplier
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_main_bottom_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()

    }

    /**
     * Every lookup uses ?. so a view missing from the layout is skipped instead of crashing;
     * clickWithTrigger wraps each handler.
     */
    private fun initView() {

        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            BuryingPointUtil.save(3010159389)
            dismiss()
        }
        // Tapping the container, not only the close icon, dismisses the sheet, but without the
        // close icon's tracking event.
        findViewById<LinearLayout>(R.id.lieanr_container)?.clickWithTrigger {
            dismiss()
        }
        findViewById<ImageView>(R.id.publish_tender_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3000256081, "")
            ARouter.getInstance().build("/publish/activity/PublishTenderActivity").navigation()
            // Sets the global XPopup animation duration before dismiss runs.
            XPopup.setAnimationDuration(350)
            dismiss()
        }
        findViewById<ImageView>(R.id.publish_purchase_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3000256083)
            XPopup.setAnimationDuration(350)
            ARouter.getInstance().build("/module_search/activity/releasePurchaseActivity").navigation()
            dismiss()
        }

        findViewById<ImageView>(R.id.publish_supplier_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3000256089)
            XPopup.setAnimationDuration(350)
            StatisticsUtil.statistics(611110)
            // A status of exactly "0" sends the user to the completion page; any other value,
            // including null, opens the supplier site page.
            supplier?.apply {
                if (this.status=="0"){
                    //未完善
                    StatisticsUtil.statistics(611110)
                    // Passing 350 as the request code means the host Activity gets this page's
                    // result in onActivityResult; if mActivity is null the route starts without
                    // that link.
                    ARouter.getInstance().build("/module_search/activity/SupInfoPerfectionOneActivity")
                        .withString(
                            "source",
                            OccupationSource.BC_21
                        ).navigation(mActivity, 350)
                }else{
                    //已完善
                    ARouter.getInstance().build("/module_search/activity/SupplierWebSiteActivity")
                        .withString(
                            "source",
                            OccupationSource.BC_21
                        ).navigation(mActivity)
                }
            }

            // Runs whether or not supplier was set.
            dismiss()
        }
    }

    /**
     * The duration is reset before super.onDismiss, and the Activity reference is dropped so the
     * popup does not keep it alive.
     */
    override fun onDismiss() {
        XPopup.setAnimationDuration(350)
        mActivity = null
        super.onDismiss()
    }
}
