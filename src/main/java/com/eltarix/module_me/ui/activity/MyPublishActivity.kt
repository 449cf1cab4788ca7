package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.weight.ViewPagerFixed
import com.eltarix.module_me.mvvm.viewmodel.MyPublishViewModel
import com.eltarix.module_me.ui.fragment.MyPurchaseFragment
import com.eltarix.module_me.ui.fragment.MySupplyFragment
import com.eltarix.module_me.ui.fragment.MyTenderFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.NumTitleBean
import com.eltarix.yfb.weight.SupplierandPurchasePopup
import com.ralsafen.module_me.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.jvm.JvmField

//我的发布
@Route(path = "/module_me/activity/MyPublishActivity")
class MyPublishActivity : BaseVMActivity<MyPublishViewModel, ViewDataBinding>()
    , TittleNumNavigatorAdapter.TitleClick {
    override fun initData() {
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_publish
    }

    /**
     * 供应商状态弹窗
     */
    private var bottomCenterWindow: SupplierandPurchasePopup? = null
    @JvmField
    @Autowired
    var curPage:Int = 0

    /**
     * Order must match the fragments added in initFragment. Indices 0, 1 and 2 are also the tab
     * positions used by onClick and curPage.
     */
    private val mNavigatorDataList = listOf(
        NumTitleBean("我的招标", -1),
        NumTitleBean("我的采购", -1),
        NumTitleBean("我的供应", -1))

    private var memberNavigatorAdapter: TittleNumNavigatorAdapter? = null

    private val fragments = ArrayList<Fragment>()
    private val myTenderFragment = MyTenderFragment()
    private val myPurchaseFragment = MyPurchaseFragment()
    private val mySupplyFragment = MySupplyFragment()

    private fun initFragment() {
        fragments.add(myTenderFragment)
        fragments.add(myPurchaseFragment)
        fragments.add(mySupplyFragment)
        val pagerAdapter =
            CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        // Keeps all three pages alive, so switching tabs never recreates a fragment.
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).offscreenPageLimit = fragments.size
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).adapter = pagerAdapter
    }

    private fun initMemberNavigator(){
        memberNavigatorAdapter = TittleNumNavigatorAdapter(mNavigatorDataList)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = memberNavigatorAdapter
       memberNavigatorAdapter?.setTitleClick(this)
        findViewById<MagicIndicator>(R.id.collect_indicator).navigator = commonNavigator

        // Links indicator and pager so swipes move the indicator and the pager's page changes are
        // reflected in it.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.collect_indicator), findViewById<ViewPagerFixed>(R.id.collect_viewpager))
    }

    override fun initListener() {
        doClickResponse {
            BuryingPointUtil.save(3000428202)
        }

        findViewById<ImageView>(R.id.iv_purchase_publish).clickWithTrigger {
            //点击我要发布按钮
            BuryingPointUtil.save(3050000000)
            // The result arrives through supplierStatus, and its observer opens the popup.
            viewModel?.getSupplierStatus_2()
        }
    }

    override fun initView() {

        findViewById<View>(R.id.v_title).findViewById<TextView>(R.id.tv_tittle).text = "我的发布"
        findViewById<View>(R.id.v_title).findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        // The navigator is bound first, then the adapter is attached, and only then is curPage
        // applied, so the starting page is set on a pager that already has pages.
        initMemberNavigator()
        initFragment()
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).currentItem = curPage
    }

    override fun onClick(view: View?, position: Int) {
        when(position){
            0 -> {
                //点击我的招标
                BuryingPointUtil.save(3030033000)
            }
            1 -> {
                //点击我的采购
                BuryingPointUtil.save(3030040000)
            }
            2 -> {
                //点击我的供应
                BuryingPointUtil.save(3000428201)
            }
        }

        // Moves the pager to the tapped tab. The indicator follows through the ViewPagerHelper
        // binding.
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).currentItem = position
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reuses this instance for a new request. A missing extra or null intent falls back to the
        // first tab.
        curPage = intent?.getIntExtra("curPage",0)?:0
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).currentItem = curPage
    }

    override fun onResume() {
        super.onResume()
        PageId.currentPageId = "/user/myRelease"
        BuryingPointUtil.save(3000428100)
    }

    override fun startObserve() {
        // Every emission of supplierStatus opens or refreshes the popup.
        viewModel?.supplierStatus?.observe(this, Observer {
            showBottomCenterWindow()
        })
    }

    private fun showBottomCenterWindow() {
        // This setting is static, so it also changes the animation speed of other XPopup popups
        // shown afterwards.
        XPopup.setAnimationDuration(500)
        // The popup is built and configured once, to be dismissed by an outside touch or by back,
        // and then reused.
        if (bottomCenterWindow == null) {
            bottomCenterWindow = SupplierandPurchasePopup(this)
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(bottomCenterWindow)
        }
        // Fresh data and host are pushed on each call, even when the popup instance is reused.
        bottomCenterWindow?.setData(viewModel?.supplierStatus?.value)
        bottomCenterWindow?.setActivity(this)
        // Skips show() while the popup is open, so repeated emissions don't stack another show.
        if (!bottomCenterWindow!!.isShow()) {
            bottomCenterWindow?.show()
        }
    }
}
