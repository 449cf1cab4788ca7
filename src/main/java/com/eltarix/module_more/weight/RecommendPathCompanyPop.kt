package com.eltarix.module_more.weight

import android.app.Activity
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.PositionPopupView
import com.eltarix.common_base.base.base_kotlin.MonitorCompany
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.pop_recommend_path_company_arrow.view.*

/**
 *
 * description 推荐路径-企业名称
 *
 */
class RecommendPathCompanyPop(
    context: Context,
    val businessService: BusinessService?,
    val appService: AppService?,
    val subService: BusinessSubService?,
    val arrowDirection: Boolean = true,
    val monitorCompany: MonitorCompany,
    val dismissCallBack: () -> Unit
) :
    PositionPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_recommend_path_company_arrow
    }

    override fun onCreate() {
        super.onCreate()
        // Exactly one arrow is visible. True shows the top arrow and false shows the bottom one.
        iv_arrow_top.visibility = if (arrowDirection) View.VISIBLE else View.GONE
        iv_arrow_bottom.visibility = if (arrowDirection) View.GONE else View.VISIBLE
        tv_title.text = monitorCompany?.companyInfo?.name
        tv_company_name_icon.text = monitorCompany?.companyInfo?.companyNameShort
        tv_status.text = monitorCompany?.companyInfo?.regStatus
        // The capital value and its divider show only for a non-null, non-empty value. Otherwise
        // both are hidden, so no separator is left on its own.
        if (monitorCompany?.companyInfo?.regCapital != null && monitorCompany?.companyInfo?.regCapital!!.isNotEmpty()) {
            v_line1.visibility = View.VISIBLE
            tv_price.visibility = View.VISIBLE
            tv_price.text = monitorCompany?.companyInfo?.regCapital
        } else {
            v_line1.visibility = View.GONE
            tv_price.visibility = View.GONE
        }
        // The staff range and the second divider follow the same rule.
        if (monitorCompany.companyInfo?.staffNumRange != null && monitorCompany.companyInfo?.staffNumRange!!.isNotEmpty()) {
            v_line2.visibility = View.VISIBLE
            tv_person_num.visibility = View.VISIBLE
            tv_person_num.text = monitorCompany.companyInfo?.staffNumRange
        } else {
            v_line2.visibility = View.GONE
            tv_person_num.visibility = View.GONE
        }
        initListener()
    }

    private fun initListener() {
        ll_content.clickWithTrigger {
            BuryingPointUtil.save(3000318211)
            // The Activity cast requires the popup to be built with an Activity context, or it
            // throws ClassCastException. The detail screen opens only through showUpgradeMember's
            // callback, so with a null businessService a tap records the event and nothing else.
            businessService?.showUpgradeMember(context as Activity, appService) {
                ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                    .withString("companyName", monitorCompany?.companyInfo?.name)
                    .navigation()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The caller's callback runs after the base class's onDismiss().
        dismissCallBack()
    }
}
