package com.eltarix.module_more.ui.activity

import android.app.Dialog
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.module_more.R
import com.eltarix.module_more.ui.fragment.BiddingzbFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.constants.ConstantApi
import kotlinx.android.synthetic.main.activity_win_bidding.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 中标动态页面
 */
@Route(path = "/module_more/activity/WinBiddingActivity")
class WinBiddingActivity : BaseActivity(), TittleNavigatorAdapter.TitleClick {

    //导航栏数组
    private val mNavigatorDataList = listOf("实时中标", "中标排行榜")

    /**
     * Order must match mNavigatorDataList. Tab index 0 is BiddingzbFragment(1), and the title
     * position is used directly as the page index.
     */
    private val mFragments = listOf(
        BiddingzbFragment(1),
        BiddingzbFragment(2)
    )

    private var adapter: CommonFragmentPagerAdapter? = null
    private var navigatorAdapter: TittleNavigatorAdapter? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_win_bidding
    }

    override fun initData() {
    }

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null

    private var rankingIsEmpty = false
    private var realTimeIsEmpty = false
    override fun initView() {
        // Guarded because EventBus rejects registering the same subscriber twice. It is
        // unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tv_exprot?.let {
            it.text = if (subService?.isCompanyMember() == true) "中标信息库导出" else "咨询中标动态"
        }
        initFragment()
        initMemberNavigator()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/winbidTrends")
    }

    override fun initListener() {
        doClickResponse {
            BuryingPointUtil.save(3000304206)
        }

        //中标信息库导出
        tv_exprot?.clickWithTrigger {
            // The tracked label and the action below both follow isCompanyMember(): members get
            // the export dialog, others call the company phone.
            BuryingPointUtil.save(3000304203, "{\"text\":\"" + (if (subService?.isCompanyMember() == true) "中标信息导出" else "咨询中标动态") + "\"}")
            if (subService?.isCompanyMember() == true) {
                showAccessoryDialog()
            } else {
                PhoneUtils.callPhone(this@WinBiddingActivity, ConstantApi.COMPANY_PHONE)
            }
            // The statistics code depends on the visible tab: page 0 records 120121, any other
            // page 120123.
            StatisticsUtil.statistics(if (zb_viewpager.currentItem == 0) 120121 else 120123)
        }
    }

    /**
     * //页面初始化
     */
    private fun initFragment() {
        zb_title_view?.findViewById<TextView>(R.id.tv_tittle)?.text = "中标动态"
        adapter = CommonFragmentPagerAdapter(supportFragmentManager, mFragments)
        // A limit equal to the page count (2) keeps both fragments alive. Both then receive the
        // refresh event and both report their empty state.
        zb_viewpager?.offscreenPageLimit = mFragments.size
        zb_viewpager?.adapter = adapter
    }


    /**
     * 创建navigatorNavigatorAdapter
     */
    private fun initMemberNavigator() {
        navigatorAdapter = TittleNavigatorAdapter(mNavigatorDataList, 2f, 20f, 4f, 15f)
        //导航标题
        CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = navigatorAdapter
            // Title taps reach onTitleClick, which records the title and switches the pager to
            // that position.
            navigatorAdapter?.setTitleClick(this@WinBiddingActivity)
            zb_indicator.setNavigator(this)
            ViewPagerHelper.bind(zb_indicator, zb_viewpager)
        }

    }

    override fun onTitleClick(view: View?, postion: Int) {
        BuryingPointUtil.save(3000304200, "{\"type\":${mNavigatorDataList[postion]}}")
        zb_viewpager?.setCurrentItem(postion)
    }

    /**
     * 会员导出提示弹框，可复制电脑端网址
     */
    private fun showAccessoryDialog() {
        val dialog: Dialog = DialogUtils.showCenterDialog(
            this,
            R.layout.dialog_computer_copy_url, true, R.drawable.no_style_shape
        )
        (dialog.findViewById<View>(R.id.isvip_you) as TextView).text = "您可以登录电脑端导出信息"
        dialog.findViewById<View>(R.id.close_dialog_view).setOnClickListener {
            BuryingPointUtil.save(3190056022)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.copy_url_web).setOnClickListener {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = ConstantApi.COPY_PC_URL
            dialog.dismiss()
            CustomToast(this@WinBiddingActivity, "您已成功复制网址，快去粘贴到电脑打开吧").show(Toast.LENGTH_SHORT)
            BuryingPointUtil.save(3190056021)
        }
        // Recorded each time the dialog opens; the close and copy buttons record their own codes.
        BuryingPointUtil.save(3190056020)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshSubFragment(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.SUB_UPDATE) {
            // Only tag 30 is handled. Both pages are refreshed by calling their onActivityResult
            // with request 0 and result 1, so each fragment must treat that pair as a reload.
            adapter?.getItem(0)?.onActivityResult(0, 1, null)
            adapter?.getItem(1)?.onActivityResult(0, 1, null)
        }
    }

    /**
     * 显示隐藏导出按钮
     */
    fun setLlExprotVisibility(visibility: Int) {
        ll_exprot.visibility = visibility
    }

    /**
     * 判断中标排行榜数据是否存在
     */
    fun setRankingIsEmpty(empty: Boolean) {
        rankingIsEmpty = empty
        // The export bar shows only when both tabs report data. Either tab being empty hides it.
        // Both flags start false, so until the other tab reports, the first report alone decides.
        if (!realTimeIsEmpty && !empty) {
            setLlExprotVisibility(View.VISIBLE)
        } else {
            setLlExprotVisibility(View.GONE)
        }
    }

    /**
     * 判断实时中标数据是否存在
     */
    fun setRealTimeIsEmpty(empty: Boolean) {
        realTimeIsEmpty = empty
        // Same rule as setRankingIsEmpty, checked from the real-time side.
        if (!empty && !rankingIsEmpty) {
            setLlExprotVisibility(View.VISIBLE)
        } else {
            setLlExprotVisibility(View.GONE)
        }
    }


}
