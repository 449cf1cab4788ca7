package com.eltarix.moudle_search.ui.activity.supplier

import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoChangeViewModel
import com.eltarix.moudle_search.ui.fragment.SupInfoPerfectionCompanyFragment
import com.eltarix.moudle_search.ui.fragment.SupInfoPerfectionOneFragment
import com.eltarix.moudle_search.ui.fragment.SupInfoPerfectionTwoFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.InterceptRadioGroup

class SupInfoChangeActivity : BaseVMActivity<SupInfoChangeViewModel, ViewDataBinding>() {
    private var curPage = 0
    private var tempFragment: Fragment? = null
    private val oneFragment = SupInfoPerfectionOneFragment()
    private val twoFragment = SupInfoPerfectionTwoFragment()
    private val threeFragment = SupInfoPerfectionCompanyFragment()
    private var source: String? = ""
    /**
     * Set on both exit paths: back without edits, and leaving through the dialog.
     */
    val RESULT_CODE=111

    //region 完善信息 检查合法性
    private fun checkLegal(): Boolean {
        // A null tempFragment falls to the else branch and validates threeFragment. Each tab logs
        // its own event id before validating, and only the first fragment receives source.
        return when (tempFragment) {
            oneFragment -> {
                BuryingPointUtil.save(3000256095L)
                oneFragment.checkLegal(source)
            }
            twoFragment -> {
                BuryingPointUtil.save(3000256445L)
                twoFragment.checkLegal()
            }
            else -> {
                BuryingPointUtil.save(3000256448L)
                threeFragment.checkLegal()
            }
        }
    }
    //endregion

    private fun initIntent() {
        curPage = intent.getIntExtra("curPage", 0)
        // source is null when the extra is absent; only oneFragment's check receives it.
        source = intent.getStringExtra("source")
        when (curPage) {
            0 -> {
                findViewById<RadioButton>(R.id.tab_btn_1).isChecked = true
            }
            1 -> {
                findViewById<RadioButton>(R.id.tab_btn_2).isChecked = true
            }
            2 -> {
                findViewById<RadioButton>(R.id.tab_btn_3).isChecked = true
            }
        }
    }

    //region 是否改变
    private fun isChanged(): Boolean {
        // As in checkLegal, a null tempFragment falls through to threeFragment.
        return when (tempFragment) {
            oneFragment -> {
                oneFragment.isChanged()
            }
            twoFragment -> {
                twoFragment.isChanged()
            }
            else -> {
                threeFragment.isChanged()
            }
        }
    }
    //endregion

    //region 刷新Fragment数据
    private fun refreshFragmentData(){
        // There is no else branch here, so with tempFragment null nothing is refreshed.
        when (tempFragment) {
            oneFragment -> {
                oneFragment.refreshData()
            }
            twoFragment -> {
                twoFragment.refreshData()
            }
            threeFragment -> {
                threeFragment.refreshData()
            }
        }
    }
    //endregion

    //region Fragment切换
    private fun switchFragment(
        from: Fragment?,
        next: Fragment
    ) {
        // Reselecting the fragment already shown does nothing. tempFragment is updated before the
        // transaction, so isChanged, checkLegal and refreshFragmentData already see the new tab.
        if (tempFragment !== next)  {
            this.tempFragment=next
            val transaction = supportFragmentManager.beginTransaction()
            // A fragment is added into frameLayout only the first time. Later switches hide the
            // previous one and show it again, so each tab keeps its views and edited fields.
            if (!next.isAdded) {
                if (from != null) {
                    transaction.hide(from)
                }
                transaction.add(R.id.frameLayout, next).commitAllowingStateLoss()
            } else {
                if (from != null) {
                    transaction.hide(from)
                }
                transaction.show(next).commitAllowingStateLoss()
            }
        }

    }
    //endregion

    override fun attachLayoutRes(): Int {
        return R.layout.activity_sup_info_change
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.submit_tv)?.clickWithTrigger {
            checkLegal()
        }
        findViewById<RelativeLayout>(R.id.rl_root).clickWithTrigger {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun initView() {
        //region 标题
        val inflate = findViewById<View>(R.id.v_title)
        inflate.findViewById<TextView>(R.id.tv_tittle).setText("发供应信息")
        //endregion

        //初始化fragment
        val bundle = Bundle()
        // The same Bundle instance is set on all three fragments, each with newUser false.
        bundle.putBoolean("newUser", false)
        oneFragment.arguments = bundle
        twoFragment.arguments = bundle
        threeFragment.arguments = bundle

        findViewById<InterceptRadioGroup>(R.id.tab_group)?.setInterceptListener(object : InterceptRadioGroup.InterceptListener {
            // Returning true consumes the touch, so the tab does not change. This happens only
            // when the current fragment has edits and the touched child is an unchecked
            // RadioButton; the dialog then decides.
            override fun onInterceptListener(me: MotionEvent): Boolean {
                if (!isChanged()) {
                    return false
                }
                val check = findViewById<InterceptRadioGroup>(R.id.tab_group)?.findViewByXY(
                    me.x,
                    me.y
                )
                return if (check is RadioButton) {
                    val radio: RadioButton = check
                    if (!radio.isChecked) {
                        showDialog(radio)
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        })
        findViewById<InterceptRadioGroup>(R.id.tab_group)?.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.tab_btn_1 -> {
                    BuryingPointUtil.save(3000256090L)
                    switchFragment(tempFragment, oneFragment)
                    findViewById<RadioButton>(R.id.tab_btn_1).typeface =
                        Typeface.DEFAULT_BOLD
                    findViewById<RadioButton>(R.id.tab_btn_2).typeface =
                        Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.tab_btn_3).typeface =
                        Typeface.DEFAULT
                }
                R.id.tab_btn_2 -> {
                    BuryingPointUtil.save(3000256096L)
                    switchFragment(tempFragment, twoFragment)
                    findViewById<RadioButton>(R.id.tab_btn_1).typeface =
                        Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.tab_btn_2).typeface =
                        Typeface.DEFAULT_BOLD
                    findViewById<RadioButton>(R.id.tab_btn_3).typeface =
                        Typeface.DEFAULT
                }
                R.id.tab_btn_3 -> {
                    BuryingPointUtil.save(3000256446L)
                    switchFragment(tempFragment, threeFragment)
                    findViewById<RadioButton>(R.id.tab_btn_1).typeface =
                        Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.tab_btn_2).typeface =
                        Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.tab_btn_3).typeface =
                        Typeface.DEFAULT_BOLD
                }
            }
        }
        // Runs after the listeners are attached, so checking the initial tab fires the
        // checked-change listener and shows its fragment. A curPage other than 0, 1 or 2 checks
        // nothing and leaves tempFragment null.
        initIntent()
    }

    override fun onBackPressed() {
        // With unsaved edits, back opens the dialog instead of leaving. Only its cancle_dialog
        // view leaves the page, also with RESULT_CODE.
        if (isChanged()) {
            showDialog()
        } else {
            setResult(RESULT_CODE)
            super.onBackPressed()
        }
    }

    override fun startObserve() {

    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/supplierHomepage/edit")
    }

    override fun onStop() {
        super.onStop()
    }

    // region 弹窗相关
    private fun showDialog() {
        val showCentePopup = DialogUtils.showCenterDialog(
            this,
            R.layout.sup_chang_info_view,
            false,
            R.drawable.radio_10_white_bg
        )
        val confirmDialog =
            showCentePopup.findViewById<View>(R.id.confirm_dialog)
        // confirm_dialog only closes the dialog, keeping the user on the page with the edits
        // intact.
        confirmDialog.clickWithTrigger {
            showCentePopup.dismiss()
        }

        showCentePopup.findViewById<View>(R.id.cancle_dialog).clickWithTrigger {
            showCentePopup.dismiss()
            setResult(RESULT_CODE)
            finish()
        }

    }

    private fun showDialog(radio: RadioButton?) {
        val showCentePopup = DialogUtils.showCenterDialog(
            this,
            R.layout.sup_chang_info_view,
            false,
            R.drawable.radio_10_white_bg
        )
        val confirmDialog =
            showCentePopup.findViewById<View>(R.id.confirm_dialog)
        // confirm_dialog only closes the dialog; the current tab and its edits stay.
        confirmDialog.clickWithTrigger {
            showCentePopup.dismiss()
        }

        showCentePopup.findViewById<View>(R.id.cancle_dialog).clickWithTrigger {
            // Order matters: refreshData must run while tempFragment is still the old tab, before
            // checking radio fires the checked-change listener that switches fragments.
            refreshFragmentData()
            radio?.isChecked = true
            showCentePopup.dismiss()
        }
    }
    // endregion
}
