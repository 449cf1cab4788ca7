package com.eltarix.moudle_search.ui.activity.supplier

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.SupplierPopupCallback
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.SupSuccRegisterPopup
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel
import com.eltarix.moudle_search.ui.activity.SupplyPublishSuccessActivity
import com.eltarix.moudle_search.ui.fragment.SupInfoPerfectionCompanyFragment
import com.eltarix.moudle_search.ui.fragment.SupInfoPerfectionOneFragment
import com.eltarix.moudle_search.ui.fragment.SupInfoPerfectionTwoFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_search/activity/SupInfoPerfectionOneActivity")
class SupInfoPerfectionActivity : BaseVMActivity<SupInfoPerfectionViewModel, ViewDataBinding>(),
    View.OnClickListener, SupplierPopupCallback {
    /**
     * Step one is added without a back-stack entry, so an empty back stack means this step is
     * showing.
     */
    private val supInfoOneFragnment = SupInfoPerfectionOneFragment()
    private var nextTv: TextView? = null

    @JvmField
    @Autowired
    var source: String = ""

    override fun attachLayoutRes(): Int {
        return R.layout.activity_sup_info_perfection
    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.sup_next_tv)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_root).clickWithTrigger {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun initData() {

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle)?.text = "发供应信息"
        // The tags "ONE", "TWO" and "THREE" also serve as back-stack entry names, and the lookups
        // below depend on that match.
        switchFragment(null, supInfoOneFragnment, "ONE")
        nextTv = findViewById(R.id.sup_next_tv)
        BuryingPointUtil.save(3050000001)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1001 is started when step two publishes. Only a successful return moves on to
        // the company step.
        if (RESULT_OK == resultCode && requestCode == 1001) showMyWebsite(0)
    }

    override fun onBackPressed() {
        // Because step one is not on the stack, a count of 1 means "TWO" is on top and a count of
        // 2 means "THREE".
        val count: Int = supportFragmentManager.backStackEntryCount
        if (count > 0) {
            val entry = supportFragmentManager.getBackStackEntryAt(count - 1)
            if ("TWO" == entry.name) {
                BuryingPointUtil.save(3010163396)
                //返回填写基本信息二的fragnment
                (supportFragmentManager.findFragmentByTag("TWO") as SupInfoPerfectionTwoFragment?)?.run {
                    // Pops immediately when checkBack() allows it; otherwise the pop waits for the
                    // confirm button. Either way the label is reset to the step-one text.
                    if (checkBack()) {
                        nextTv?.text = "下一步（1/2）"
                        supportFragmentManager.popBackStack()
                    } else {
                        //XPopup的弹窗
                        val confirmPopupView = CommonConfirmPopView(
                            this@SupInfoPerfectionActivity.getActivityContext()!!,
                            R.color.city_333333, R.color.blue
                        )
                        XPopup.Builder(this@SupInfoPerfectionActivity.getActivityContext()).isDestroyOnDismiss(true).asCustom(confirmPopupView)
                            .show()
                        confirmPopupView.setParams("内容尚未保存，确定放弃？")
                        confirmPopupView.doClickResponse {
                            //点击确定时候的放弃，然后判断返回
                            if (it.id == R.id.tv_right) {
                                nextTv?.text = "下一步（1/2）"
                                supportFragmentManager.popBackStack()
                            }
                        }
                    }
                }
            } else if ("THREE" == entry.name) {
                // Leaving the company step restores the step-two button label.
                nextTv?.text = "保存"
                supportFragmentManager.popBackStack()   //返回填写基本信息二
            } else {
                // Any other entry name falls through to the default back handling.
                super.onBackPressed()
            }
        } else {
            BuryingPointUtil.save(3010162397)
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sup_next_tv -> {
                // Returns early on a rapid repeat tap, as reported by isFast600Click().
                if (isFast600Click()) return
                val backStackCount = supportFragmentManager.backStackEntryCount
                if (backStackCount > 0) {
                    val backStackEntry = supportFragmentManager.getBackStackEntryAt(backStackCount - 1)
                    if ("THREE" == backStackEntry.name) {
                        //这是填写企业认证界面
                        BuryingPointUtil.save(3010162401)
                        (supportFragmentManager.findFragmentByTag("THREE") as SupInfoPerfectionCompanyFragment?)?.checkLegal()
                    } else if ("TWO" == backStackEntry.name) {
                        //点击下一步  基本信息填写二
                        BuryingPointUtil.save(3010163395)
                        (supportFragmentManager.findFragmentByTag("TWO") as SupInfoPerfectionTwoFragment?)?.checkLegal()
                    }
                    LogUtils.e("onClick" + supportFragmentManager.backStackEntryCount + backStackEntry.name)
                }
                //基本信息填写一
                else {
                    BuryingPointUtil.save(3010163000)
                    LogUtils.e("onClick" + supportFragmentManager.backStackEntryCount)
                    //基本信息填写一
                    (supportFragmentManager.findFragmentByTag("ONE") as SupInfoPerfectionOneFragment?)?.checkLegal(
                        source
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setSupNextTvEnable(eventBusBean: EventBusBean) {
        // Only event tag 94 toggles the button; every other event on the bus is ignored here.
        if (eventBusBean.eventTag == EventBusTag.PUBLISH_SUPPLY_NEXT_TV_ENABLE) {
            findViewById<BLTextView>(R.id.sup_next_tv).isEnabled = eventBusBean.messageBool
        }
    }

    override fun showMyWebsite(type: Int) {
        //type=0 跳转企业认证界面
        if (type == 0 && supportFragmentManager.backStackEntryCount == 1) {
            val switchFragment = SupInfoPerfectionCompanyFragment()
            // Hides "TWO" and pushes the company fragment under the tag "THREE".
            switchFragment(supportFragmentManager.findFragmentByTag("TWO"), switchFragment, "THREE", true)
            switchFragment.doClickResponse {
                XPopup
                    .Builder(this@SupInfoPerfectionActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(SupSuccRegisterPopup(this@SupInfoPerfectionActivity, this@SupInfoPerfectionActivity, 1))
                    .show()
            }
            findViewById<BLTextView>(R.id.sup_next_tv)?.text = "完成"
            findViewById<TextView>(R.id.tv_tittle)?.text = "企业认证"
        }
        //type=1 跳转供应商网站界面
        if (type == 1 && supportFragmentManager.backStackEntryCount == 2) {
            startActivity(Intent(this, SupplierWebSiteActivity::class.java).putExtra("source", source))
            finish()
        }
    }

    override fun showSupplier(type: Int) {
        // The callback can arrive after the activity is destroyed, and in that case no navigation
        // is started.
        if (!isDestroyed) {
            ARouter.getInstance()
                .build("/module_search/activity/PurchaseAndSupplierActivity")
                .withInt("currentPage", 1)
                .navigation()
            finish()
        }
    }

    override fun startObserve() {
        //填写基本信息一，下页跳转 并监听实现逻辑
        supInfoOneFragnment.doClickResponse {
            val switchFragment = SupInfoPerfectionTwoFragment()
            switchFragment(supInfoOneFragnment, switchFragment, "TWO", true)
            switchFragment.doClickResponse {
                //发布成功跳转
                val publishSuccessIntent = Intent(this, SupplyPublishSuccessActivity::class.java)
                startActivityForResult(publishSuccessIntent, 1001)
            }
            findViewById<BLTextView>(R.id.sup_next_tv)?.text = "完成"
        }
    }

    /**
     * 切换fragment
     */
    private fun switchFragment(
        from: Fragment?, to: Fragment, tag: String,
        isAddToBack: Boolean = false
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.setCustomAnimations(R.anim.activity_right_in, 0)
        // A fragment that is already added is shown again rather than added a second time to the
        // container.
        if (!to.isAdded) {
            from?.let { transaction.hide(it) }
            transaction.add(R.id.nav_host_fragment, to, tag)
        } else {
            from?.let { transaction.hide(it) }
            transaction.show(to)
        }
        // The entry name equals the tag, so onBackPressed and onClick can identify the top step by
        // name.
        if (isAddToBack) transaction.addToBackStack(tag)
        // This also commits after the state has been saved, in which case the change is not part
        // of the saved state.
        transaction.commitAllowingStateLoss()
    }

}
