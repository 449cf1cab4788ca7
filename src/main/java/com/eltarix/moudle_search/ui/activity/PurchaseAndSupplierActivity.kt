package com.eltarix.moudle_search.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.R.id.frameLayout
import com.eltarix.moudle_search.R.id.radio_button1
import com.eltarix.moudle_search.R.id.radio_button3
import com.eltarix.moudle_search.R.id.rg_main
import com.eltarix.moudle_search.R.id.tv_title_right
import com.eltarix.moudle_search.R.id.tv_tittle
import com.eltarix.moudle_search.mvvm.viewmodel.PurchaseAndSupplierViewModel
import com.eltarix.moudle_search.ui.activity.purchase.FindPurchaseFragment
import com.eltarix.moudle_search.ui.activity.supplier.ProductSupplierFragment
import com.eltarix.moudle_search.weight.SupplyAndDemandGuidePop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger

@Route(path = "/module_search/activity/PurchaseAndSupplierActivity")
class PurchaseAndSupplierActivity : BaseVMActivity<PurchaseAndSupplierViewModel, ViewDataBinding>() {
    @JvmField
    @Autowired
    var isseemore = false

    @JvmField
    @Autowired
    var fromSubscribeList = false

    @JvmField
    @Autowired
    var currentPage = 0

    @JvmField
    @Autowired
    var isSelectedSupplierWarehouse = false

    //将临时的Fragment变量设置为全局变量
    private var tempFragment: Fragment? = null
    /**
     * Both fragments are created once with the activity and reused for its whole life.
     */
    private var findPurchaseFragment = FindPurchaseFragment()
    private var supplierFragment = ProductSupplierFragment()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_purchase_and_supplier
    }

    override fun startObserve() {
    }

    override fun initListener() {
        // The radio group is read after going back, so the event matches the tab that was open.
        getBack()?.clickWithTrigger {
            super.onBackPressed()
            if (findViewById<RadioGroup>(rg_main).checkedRadioButtonId == radio_button1) {
                BuryingPointUtil.save(3010073398)
            } else {
                BuryingPointUtil.save(3010160398)
            }

        }

        //侧边工具栏
        findViewById<TextView>(tv_title_right).clickWithTrigger {
            BuryingPointUtil.save(3000302241)
            ARouter.getInstance().build("/module_search/activity/MySupplierActivity").navigation()
        }
    }

    override fun initView() {
        findViewById<TextView>(tv_tittle)?.text = "供求市场"
        findViewById<TextView>(tv_title_right).text = "收藏夹"
        findViewById<TextView>(tv_title_right).setTextColor(ContextCompat.getColor(this, R.color.blue))
        findViewById<TextView>(tv_title_right).textSize = 15f
    }

    /**
     * initFragment must run before a radio button is checked. The checked-change listener it
     * installs is what adds and shows the first fragment.
     */
    override fun initData() {
        initFragment()
        if (currentPage == 0) {
            findViewById<RadioButton>(radio_button1).let { it.isChecked = true }
        } else {
            findViewById<RadioButton>(radio_button3).let { it.isChecked = true }
            if (isSelectedSupplierWarehouse) {
                supplierFragment.setSupplier()
            }
        }
    }

    private fun initFragment() {
        // isseemore is forwarded only to the purchase fragment.
        val bundle = Bundle().apply {
            putBoolean("isseemore", isseemore)
        }
        findPurchaseFragment.arguments = bundle
        findViewById<RadioGroup>(rg_main).setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                radio_button1 -> {
                    currentPage = 0
                    switchFragment(tempFragment, findPurchaseFragment)
                    // The favorites button shows only on the supply tab.
                    findViewById<TextView>(tv_title_right).setVisibility(View.GONE)
                    // These events fire on every switch to the tab, not only on the first one.
                    if (fromSubscribeList) {
                        BuryingPointUtil.save(3000256078)
                    }
                }
                radio_button3 -> {
                    currentPage = 1
                    switchFragment(tempFragment, supplierFragment)
                    findViewById<TextView>(tv_title_right).setVisibility(View.VISIBLE)
                    BuryingPointUtil.save(3000051080) //供求市场tab:供应

                    showSupplierGuidePop()
                    if (fromSubscribeList) {
                        BuryingPointUtil.save(3000257000)
                    }
                }
            }
        }
    }

    /**
     * 供应tab的新手引导
     */
    private fun showSupplierGuidePop() {
        // The flag defaults to true, so the guide shows until something stores false. This method
        // only reads the flag.
        val isShowed = SPUtils.getInstance().getBoolean("supplierGuide", true)
        if (isShowed) {
            val supplyAndDemandGuidePop = SupplyAndDemandGuidePop(this)
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isRequestFocus(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .asCustom(supplyAndDemandGuidePop)
                .show()
        }
    }

    /**
     * 设置进入的闭环下的页面
     * @param isSetReferId Boolean
     */
    private fun setPageId(isSetReferId: Boolean) {
        // The previous page becomes the refer id only when it is non-empty. onResume passes false,
        // so coming back to this screen never makes it its own referrer.
        if (isSetReferId && !PageId.currentPageId.isNullOrEmpty()) {
            PageId.currentReferId = PageId.currentPageId
        }
        PageId.currentPageId =
            if (currentPage == 0) "/tradeLeadsPage/lookForPurchase" else "/tradeLeadsPage/lookForSupply"
    }

    private fun switchFragment(fragment: Fragment?, nextFragment: Fragment) {
        // This runs before the same-fragment guard, so every tab check updates the page ids. The
        // listener sets currentPage first, so the id always matches the newly selected tab.
        setPageId(true)
        // tempFragment is updated before the transaction, so re-checking the same tab does
        // nothing.
        if (tempFragment != nextFragment) {
            tempFragment = nextFragment
            val transaction = supportFragmentManager.beginTransaction()
            // Fragments are added once and then hidden or shown, never replaced, so each tab keeps
            // its state across switches.
            if (!nextFragment.isAdded) {
                if (fragment != null) { //隐藏当前的Fragment
                    transaction.hide(fragment)
                }
                transaction.add(frameLayout, nextFragment)
                    .commitAllowingStateLoss() //Fragment1替换成Fragment2可以使用replace
            } else {
                if (fragment != null) { //隐藏当前的Fragment
                    transaction.hide(fragment)
                }
                transaction.show(nextFragment).commitAllowingStateLoss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x15e && resultCode == 0xc8) {
            // The tab is switched through the group so the listener runs and shows the supplier
            // fragment before setSupplier is called.
            findViewById<RadioGroup>(rg_main)?.check(radio_button3)
            supplierFragment.setSupplier()
        }
    }

    override fun onResume() {
        super.onResume()
        setPageId(false)
    }
}
