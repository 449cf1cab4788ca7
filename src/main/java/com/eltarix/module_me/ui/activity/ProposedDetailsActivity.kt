package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.base.base_kotlin.DetailsData
import com.eltarix.common_base.weight.ViewPagerFixed
import com.eltarix.module_me.ui.fragment.ProjectAnalysisFragment
import com.eltarix.module_me.ui.fragment.ProposedFollowRecordsFragment
import com.eltarix.module_me.ui.fragment.ProposedLinkmanFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * 拟在建详情
 */
@Route(path = "/module_me/activity/ProposedDetailsActivity")
class ProposedDetailsActivity : ProjectDetailsActivity() {
    private var projectAnalysisFragment: ProjectAnalysisFragment? = null

    @JvmField
    @Autowired
    var freeView: String? = null

    override fun initFragment() {
        mNavigatorList = listOf("项目分析", "联系人", "跟进记录")
        projectAnalysisFragment = ProjectAnalysisFragment()
        detailsFollowRecordsFragment = ProposedFollowRecordsFragment()
        detailslinkmanFragment = ProposedLinkmanFragment()
        // Pages are added in the same order as mNavigatorList, so tab index 0, 1 and 2 in
        // onTitleClick select the matching page. Reordering either list breaks that mapping.
        fragments.add(projectAnalysisFragment as Fragment)
        fragments.add(detailslinkmanFragment as Fragment)
        fragments.add(detailsFollowRecordsFragment as Fragment)
        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        // The limit equals the page count (3), so every page stays in memory and switching tabs
        // never rebuilds a fragment.
        findViewById<ViewPagerFixed>(R.id.details_viewpager).offscreenPageLimit = fragments.size
        findViewById<ViewPagerFixed>(R.id.details_viewpager).adapter = adapter
        BuryingPointUtil.save(3000411103L)
    }

    override fun initListener() {
        //查看原文
        findViewById<ConstraintLayout>(R.id.header_message).setOnClickListener {
            ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                .withString("contentid", contentid.toString() + "").withBoolean("isCollect", isCollect)
                .withString("freeView", freeView).navigation()
            BuryingPointUtil.save(3000411208L)
        }

        //跟进
        findViewById<TextView>(R.id.followed_up).setOnClickListener {
            val map = HashMap<String, Any>()
            // Logs the state the user is switching to, not the current one.
            map["state"] = !isCollect
            BuryingPointUtil.save(3000227554L, map)
            // Unfollowing needs confirmation in a dialog, but following is sent straight away.
            if (isCollect) {
                val dialog = DialogUtils.showCenterDialog(this, R.layout.dialog_dislove_project, false,
                    R.drawable.dialog_shape_radius_10_bg)
                // The exposure event is logged only if the dialog is actually on screen.
                if (dialog.isShowing) {
                    BuryingPointUtil.save(3190050051L)
                }
                val abandon_project = dialog.findViewById<TextView>(R.id.abandon_project)
                abandon_project.setOnClickListener {
                    // The unfollow request is sent only from the confirm button. Dismissing the
                    // dialog leaves the follow state unchanged.
                    presenter?.proposedColloet(contentid, false)
                    BuryingPointUtil.save(3190050052L)
                    dialog.dismiss()
                }

                val continue_attention = dialog.findViewById<TextView>(R.id.continue_attention)
                continue_attention.setOnClickListener {
                    BuryingPointUtil.save(3190050053L)
                    dialog.dismiss()
                }

            } else {
                presenter?.proposedColloet(contentid, true)
            }
        }

        //无网络点击事件
        findViewById<View>(R.id.project_details_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/engineering/engineeringScInfo")
    }

    override fun onTitleClick(view: View?, postion: Int) {
        when (postion) {
            0 -> BuryingPointUtil.save(3000227543L)
            1 -> BuryingPointUtil.save(3000227550L)
            2 -> BuryingPointUtil.save(3000227552L)
        }
        findViewById<ViewPagerFixed>(R.id.details_viewpager).currentItem = postion
    }

    //请求详情基础数据
    override fun requestData() {
        // The detail request is sent only when a network is available. Otherwise the page switches
        // to its no-network state, whose refresh button calls this method again.
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            presenter?.projectDetailsData(contentid, title, 0, freeView)
        } else {
            updatePageNetWork(0)
        }
    }

    override fun setDwUnit(data: DetailsData) {
        // Hides the label together with the empty value, so no bare "业主单位：" is left showing.
        if (data.yzdw.isNullOrEmpty()) {
            findViewById<TextView>(R.id.details_organization).visibility = View.GONE
            findViewById<TextView>(R.id.unitText).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.details_organization).text = data.yzdw
        }
    }

    override fun setMessageType() {
        findViewById<TextView>(R.id.unitText).text = "业主单位："
        // Throws if this runs before detailData is set.
        detailsFollowRecordsFragment?.getInfoType(detailData!!.infoType)
    }
}
