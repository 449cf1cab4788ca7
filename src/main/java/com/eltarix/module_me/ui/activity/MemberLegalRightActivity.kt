package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.ShadowLayout
import com.eltarix.module_me.mvvm.viewmodel.MemberLegalRightViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.topPadding
import kotlin.jvm.JvmField

/**
 * @description : 会员权益页面
 */
@Route(path = "/module_meactivity/MemberLegalRightActivity")
class MemberLegalRightActivity :
    BaseVMActivity<MemberLegalRightViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired
    var vipLevel: Int = -1

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_member_legal_right
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        PageId.currentPageId = "/memberRights"
        BuryingPointUtil.save(3500000001L)
        BuryingPointUtil.save(3430000001L)
        BuryingPointUtil.save(3500000008L)

        // -1 is the default when no vipLevel extra was passed. It selects the old rights image and
        // 130dp top padding. Any other value gets 140dp and the new rights layout.
        findViewById<LinearLayout>(R.id.ll_content).topPadding =
            if (vipLevel == -1) resources.getDimension(R.dimen.dp_130).toInt() else resources.getDimension(
                R.dimen.dp_140
            ).toInt()
        findViewById<ImageView>(R.id.iv_rights_and_interests_old).visibility =
            if (vipLevel == -1) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.cl_rights_and_interests_new).visibility =
            if (vipLevel == -1) View.GONE else View.VISIBLE
        // Only -1 to 2 set a head image. Any other level leaves iv_top_head as the layout defines
        // it, while the new rights layout still shows.
        when (vipLevel) {
            -1 -> findViewById<ImageView>(R.id.iv_top_head).setImageResource(R.mipmap.member_legal_right_head_icon)
            0 -> findViewById<ImageView>(R.id.iv_top_head).setImageResource(R.mipmap.member_legal_right_head_icon_gold)
            1 -> findViewById<ImageView>(R.id.iv_top_head).setImageResource(R.mipmap.member_legal_right_head_icon_platinum)
            2 -> findViewById<ImageView>(R.id.iv_top_head).setImageResource(R.mipmap.member_legal_right_head_icon_diamond)
        }
    }

    override fun initData() {
        viewModel?.getSubSettingInfo(1)
    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.tv_add_after_sale)?.clickWithTrigger {
            //埋点  会员权益页“添加售后微信”按钮
            BuryingPointUtil.save(3430000000L)
            // The openid is read at click time, so it reflects the user logged in when the button
            // is pressed.
            JumpWXAppletUtil.jumpWXApple(
                this,
                "pages/appShowCode/appShowCode?openid=${UserInfoManager.getInstance().openid}&entryType=PAY_PUSH&valueName={\"entryType\":\"会员权益引导\"}",
                "PAY_PUSH_APP"
            )
        }
        findViewById<TextView>(R.id.perfect_sub_tv)?.clickWithTrigger {
            //埋点  会员权益页去完善订阅按钮  BD_3030050003
            BuryingPointUtil.save(Point.MEMBER_LEGAL_RIGHT_PERFECT_BTN_CLICK)

            val intent =
                ARouter.getInstance().build("/module_app/activity/SubscriptionCenterActivity")
                    .withInt("from", 9)
            intent.navigation(this)
        }
        findViewById<LinearLayout>(R.id.ll_unfold).clickWithTrigger {
            packUpAndUnfoldImageView(true)
        }
        findViewById<LinearLayout>(R.id.ll_pack_up).clickWithTrigger {
            packUpAndUnfoldImageView(false)
        }
    }

    /**
     * unfold = true hides the unfold control and shows the pack-up control with the unfolded
     * image. false does the reverse. After any call exactly one of ll_unfold and ll_pack_up is
     * visible.
     */
    private fun packUpAndUnfoldImageView(unfold: Boolean) {
        findViewById<LinearLayout>(R.id.ll_unfold).visibility =
            if (unfold) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_pack_up).visibility =
            if (unfold) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_rights_and_interests).setImageResource(
            if (unfold) R.mipmap.rights_and_interests_unfold else R.mipmap.rights_and_interests_pack_up
        )
    }

    override fun startObserve() {
        viewModel?.keywords?.observe(this) {
            it?.let { it1 ->
                val strings = it1.split(",")
                // Keywords arrive comma separated. More than three (e.g. "a,b,c,d" splits to 4)
                // hides the one-key subscribe block, and the next section is numbered "01". An
                // empty string still splits to one element and takes the else branch.
                if (strings.size > 3) {
                    findViewById<ConstraintLayout>(R.id.one_key_subcribe_layout)?.visibility =
                        View.GONE
                    findViewById<TextView>(R.id.title_icon_2_tv)?.text = "01"
                } else {
                    //埋点  BD_3030050002
                    BuryingPointUtil.save(Point.MEMBER_LEGAL_RIGHT_SUB_PART_SHOW)
                    findViewById<ConstraintLayout>(R.id.one_key_subcribe_layout)?.visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.title_icon_1_tv)?.text = "01"
                    findViewById<TextView>(R.id.title_icon_2_tv)?.text = "02"
                }
            }
        }

        viewModel?.isShowLeadFlowEntrance?.observe(this) {
            findViewById<ShadowLayout>(R.id.shadow_layout_top).visibility =
                if (it) View.VISIBLE else View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
