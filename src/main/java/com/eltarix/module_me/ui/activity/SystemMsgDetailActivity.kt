package com.eltarix.module_me.ui.activity

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.adapter.MemberUpgradeAppreciationAdapter
import com.eltarix.common_base.adapter.MemberUpgradeHaveVipAdapter
import com.eltarix.common_base.base.base_kotlin.VipRebuild
import com.eltarix.common_base.base.base_kotlin.VipRebuildPopup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_me.mvvm.viewmodel.SystemMsgDetailViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivitySystemMsgDetailBinding

@Route(path = "/module_me/activity/TrandNendListActivity")
class SystemMsgDetailActivity :
    BaseVMActivity<SystemMsgDetailViewModel, ActivitySystemMsgDetailBinding>() {

    @Autowired
    @JvmField
    var showType: Int = 0

    @Autowired
    @JvmField
    var noticeId: String = ""

    @Autowired
    @JvmField
    var dateTime: String = ""

    override fun initView() {
        mBinding?.apply {
            title?.tvTittle?.text = "消息详情"
            tvDateTime?.text = dateTime
        }
    }

    override fun initData() {
        viewModel?.getNotifyList(noticeId)
        binding@ run {
            mBinding?.nsvContent?.setOnScrollChangeListener { v: NestedScrollView?, _, scrollY: Int, _, _ ->
                val childAt: View? = v?.getChildAt(0)
                // Hide the bottom shade once the content is scrolled to its end, show it otherwise
                if (v != null && childAt != null && scrollY == (childAt.measuredHeight - v.measuredHeight)) {
                    // INVISIBLE keeps the shade's space in the layout.
                    mBinding?.vBottomShade?.visibility = View.INVISIBLE
                } else if (mBinding?.vBottomShade?.visibility != View.VISIBLE) {
                    mBinding?.vBottomShade?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is recorded on every resume, not only when the screen is first created.
        BuryingPointUtil.save(3000080038L)
    }

    override fun initListener() {

    }

    override fun startObserve() {
        viewModel?.msgDetail?.observe(this) { data: VipRebuildPopup ->
            initAdapter(data)
        }
    }

    private fun initAdapter(data: VipRebuildPopup) {
        // ifVip is checked before ifAddItem. When neither flag is 1, no adapter is set and the
        // list stays empty.
        if (data.ifVip == 1) {
            initMemberUpgradeHaveVipAdapter(data.vipRebuildList.toMutableList())
        } else if (data.ifAddItem == 1) {
            initMemberUpgradeAppreciationAdapter(data.vipRebuildList)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_system_msg_detail
    }

    private fun initMemberUpgradeAppreciationAdapter(vipRebuildList: List<VipRebuild>) {
        val memberUpgradeAppreciationAdapter = MemberUpgradeAppreciationAdapter(this)
        mBinding?.rvContent?.adapter = memberUpgradeAppreciationAdapter
        // Disabling vertical scrolling lets the enclosing NestedScrollView scroll the whole page,
        // so the list never scrolls on its own.
        mBinding?.rvContent?.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        memberUpgradeAppreciationAdapter.setNewData(vipRebuildList)
    }

    private fun initMemberUpgradeHaveVipAdapter(vipRebuildList: MutableList<VipRebuild>) {
        // Every item gets a dataType before the adapter is built: 0 when it has a notice, 1
        // otherwise. This changes the passed list in place.
        vipRebuildList.forEach { vipRebuild ->
            vipRebuild.dataType = if(vipRebuild.notice!=null)VipRebuild.HAVE_HINT else VipRebuild.NOT_HAVE_HINT
        }
        val memberUpgradeHaveVipAdapter = MemberUpgradeHaveVipAdapter(vipRebuildList)
        mBinding?.rvContent?.adapter = memberUpgradeHaveVipAdapter
        // Disabling vertical scrolling lets the enclosing NestedScrollView scroll the whole page,
        // so the list never scrolls on its own.
        mBinding?.rvContent?.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }
}
