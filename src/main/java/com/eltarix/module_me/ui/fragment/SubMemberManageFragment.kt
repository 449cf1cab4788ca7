package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonTitleConfirmPopView
import com.eltarix.module_me.mvvm.viewmodel.SubMemberManageViewModel
import com.eltarix.module_me.ui.activity.ResetNicknameActivity
import com.eltarix.module_me.ui.adapter.MemberAccountAdapter
import com.eltarix.module_me.weight.InviteEnterPriseMemberPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.ManageBean
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.weight.CustomLoadMore
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

/**
 * Sub-account list page that loads its data lazily, once, the first time it is both laid out and
 * visible to the user.
 */
class SubMemberManageFragment :
    BaseVMFragment<SubMemberManageViewModel, ViewDataBinding>() {
    /**
     * 是否可见
     */
    var visibleToUser = false
    private var isViewInitiated = false
    private var isDataInitiated = false

    /**
     * 列表数据
     */
    private var adapter: MemberAccountAdapter? = null
    private var mData: MutableList<ManageBean.ManageUser> = ArrayList()

    /**
     * 待删除的list
     */
    private var removeData: MutableList<ManageBean.ManageUser> = ArrayList()

    /**
     * 管理页面返回的 areaIds
     */
    private var areaIds: String? = null

    /**
     * 剩余可用数量，当为 0 时不可点击分享
     */
    private var leaveCount: Int? = null
    private var nickName: String? = null
    private var shareDialog: InviteEnterPriseMemberPop? = null
    private var footerView: View? = null
    private val REQUEST_CODE = 0x0011
    private var emptyview: View? = null
    private var phone: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): SubMemberManageFragment {
            return SubMemberManageFragment()
        }
    }

    override fun startObserve() {
        viewModel.apply {
            //请求失败
            requestFail.observe(this@SubMemberManageFragment) {
                // A failure code of 0 shows the no-network state (0); any other code shows the
                // server-busy state (3).
                updatePageNetWork(if (it == 0) 0 else 3)
            }

            //列表数据
            manageBean.observe(this@SubMemberManageFragment) {
                // The page switches to content even when the bean is null; in that case the
                // previous list and counts stay as they were.
                updatePageNetWork(1)
                if (null != it) {
                    areaIds = it.areaIds
                    leaveCount = it.leaveCount
                    nickName = it.nickName
                    val list = it.list
                    // Clearing first makes each load replace the list rather than append to it; an
                    // empty list leaves the adapter showing its empty view.
                    mData.clear()
                    if (list.size > 0) {
                        mData.addAll(list)
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

            //移除子账号
            removeSubMemberSuccess.observe(this@SubMemberManageFragment) {
                CustomToast(mContext, "移除成功!").show()
                getSubMember()
            }

            removeFail.observe(this@SubMemberManageFragment) {
                CustomToast(mContext, "移除失败!").show()
            }
        }
    }

    override fun initView() {
        footerView = layoutInflater.inflate(R.layout.my_footprint_list_footer_view, null, false)
        footerView?.findViewById<TextView>(R.id.footer_tv)?.text = ""
        adapter = MemberAccountAdapter(R.layout.item_member_account_view, mData)
        adapter?.setPreLoadNumber(3)
        adapter?.setLoadMoreView(CustomLoadMore())
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        var emptyview = LayoutInflater.from(context).inflate(R.layout.empty_view_my_footprints, null)
        adapter?.setEmptyView(emptyview)
        emptyview.findViewById<BLTextView>(R.id.see_sub_msg_tv)?.visibility = View.GONE
        initIntent()
        initListener()
        // Must be set before prepareFetchData, which refuses to load until the view exists.
        isViewInitiated = true
        prepareFetchData()
        initPhone()
        initEmptyView()
    }

    private fun initEmptyView() {
        emptyview =
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_empty_view3, null, false)
        emptyview?.findViewById<ImageView>(R.id.empty_iv)?.setImageResource(R.drawable.icon_empty_member_manager)
        emptyview?.findViewById<TextView>(R.id.empty_tv)?.setText("您当前没有可管理的子账号会员哦～")
        adapter?.setEmptyView(emptyview)
    }

    /**
     * Visibility may change before or after initView, so both paths call prepareFetchData and
     * whichever comes second triggers the load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        prepareFetchData()
        LogUtils.e("ProjectTenderingFragment setUserVisibleHint:$isVisibleToUser")
        // Event 72 is posted on becoming visible and 73 on becoming hidden.
        if (visibleToUser) {
            EventBus.getDefault().post(EventBusBean(EventBusTag.FOOT_EXPOSURE_FRAGMENT_VISIBLE))
        } else {
            EventBus.getDefault().post(EventBusBean(EventBusTag.FOOT_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }

    private fun prepareFetchData() {
        // isDataInitiated stays true even when the request is skipped for lack of network, so
        // later retries go only through the refresh button.
        if (isViewInitiated && visibleToUser && !isDataInitiated) {
            isDataInitiated = true
            requestData()
        }
    }

    private fun initListener() {
        adapter?.setOnItemChildClickListener { mAdapter, view, position ->
            val item: ManageBean.ManageUser? = mAdapter.getItem(position) as ManageBean.ManageUser?
            if (null != item) {
                when (view.id) {
                    //删除子账号
                    R.id.iv_account_delete -> {
                        // removeData holds exactly one item, which showLogoutDialog removes
                        // through index 0.
                        removeData.clear()
                        removeData.add(item)
                        BuryingPointUtil.save(3000429203L, "")
                        showLogoutDialog(removeData.size)
                    }
                    //编辑子账号
                    R.id.iv_account_edit -> {
                        BuryingPointUtil.save(3000429204L, "")
                        val intent = Intent(context, ResetNicknameActivity::class.java)
                        intent.putExtra("remarkName", item.remarkName)
                        intent.putExtra("emTid", item.emTid)
                        intent.putExtra("remarkPhone", item.remarkPhone)
                        intent.putExtra("areaIds", areaIds)                         //当前会员的areaIds
                        intent.putExtra("subAreaIds", item.areaIds)                 //子账号areaIds
                        intent.putExtra("childMemberId", item.memberId)       //子账号memberId
                        startActivityForResult(intent, REQUEST_CODE)
                    }
                    //查看子账号浏览历史记录
                    R.id.ll_look_count -> {
                        BuryingPointUtil.save(3000429218L, "")
                        ARouter.getInstance().build("/module_me/activity/SubMemberBrowsingHistory")
                            .withInt("childMemberId", item.memberId)  //子账户id
                            .withString("remarkName", item.remarkName)  //子账户名称
                            .withInt("todayViewNum", item.todayViewNum.toInt()) //今日浏览量
                            .withInt("monthViewNum", item.monthViewNum.toInt()) //本月浏览量
                            .withString("headImgURL", item.headImgURL) //头像
                            .navigation()
                    }
                }
            }
        }
        /**
         * 刷新
         */
        requireView().findViewById<View>(R.id.sub_member_not_network)
            .findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                requestData()
            }

        requireView().findViewById<BLTextView>(R.id.submit_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3000429202L, "")
            // A null leaveCount means no list has loaded yet, and sharing is still allowed; only a
            // count of exactly 0 shows the upper-limit dialog.
            if (null == leaveCount || leaveCount != 0) {
                // The invite popup is built once and reused; its callback reloads the member list
                // after an invite.
                if (shareDialog == null) {
                    shareDialog = InviteEnterPriseMemberPop(
                        requireActivity(),
                        nickName ?: ""
                    ) {
                        viewModel.getSubMember()
                    }
                    XPopup.Builder(requireActivity())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .isRequestFocus(true)
                        .asCustom(shareDialog)
                        .show()
                } else {
                    shareDialog?.show()
                }
            } else {
                showUpperLimitPop()
            }
        }
    }

    private fun initIntent() {}

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_sub_member_manage
    }

    /**
     * 移除子账号
     */
    private fun showLogoutDialog(delNum: Int) {
        val view = CommonTitleConfirmPopView(
            requireActivity(),
            R.color.color_191919,
            R.color.blue
        )
        // leaveCount must already be set by a loaded manageBean, or the !! throws. The count shown
        // is the removed people plus the remaining quota, e.g. 1 removed with 2 left shows "3人".
        view.setParams(
            "${delNum}人将被移除会员权益",
            "移除后，您可以再邀请${delNum + leaveCount!!}人使用企业会员",
            "取消", "移除", true
        )
        view.setClickResponse {
            when (it.id) {
                //确定
                R.id.tv_right -> {
                    BuryingPointUtil.save(3000429207L, "")
                    viewModel.removeManage(removeData[0].emTid, removeData[0].memberId)
                    view.dismiss()
                }
                //取消
                R.id.tv_left -> {
                    BuryingPointUtil.save(3000429206L, "")
                    view.dismiss()
                }
            }
        }
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(view)
            .show()
        // isShow is read right after show(), and the exposure point is recorded only if the popup
        // reports it is showing.
        if (view.isShow) {
            BuryingPointUtil.save(3000429300L, "")
        }
    }

    /**
     * 弹出联系客服弹窗
     */
    private fun showUpperLimitPop() {
        val view = CommonTitleConfirmPopView(
            requireActivity(),
            R.color.color_191919,
            R.color.blue
        )
        view.setParams(
            "您添加的子账户已达上限", "请联系企业微信客服或拨打\n客服电话进行升级，联系电话:\n $phone",
            "取消", "立即拨打", true
        )
        view.setClickResponse {
            when (it.id) {
                R.id.tv_right -> {
                    BuryingPointUtil.save(3000429216L, "")
                    PhoneUtils.callPhone(requireActivity(), phone)
                    view.dismiss()
                }

                R.id.tv_left -> {
                    BuryingPointUtil.save(3000429217L, "")
                    view.dismiss()
                }
            }
        }
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(view)
            .show()
        // Same as above: the exposure point is recorded only when the popup reports it is showing.
        if (view.isShow) {
            BuryingPointUtil.save(3000429302L, "")
        }
    }

    private fun requestData() {
        //无网
        if (!NetWorkUtil.hasNet(mContext?.applicationContext)) {
            updatePageNetWork(0)
            return
        }
        updatePageNetWork(2)
        viewModel.getSubMember()
    }

    /**
     * state: 0 no network, 1 content, 2 loading, 3 server failure. States 0 and 3 share the error
     * view and differ only in the toast. requireView throws when the fragment has no view, which
     * the catch absorbs.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            //刷新埋点
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            //state:0,网络失败  2,正在加载中  1：显示正常内容
            requireView().findViewById<View>(R.id.sub_member_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE

            //是否有网络
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }

            // 中心内容
            requireView().findViewById<ConstraintLayout>(R.id.cl_sub_member_manage_content).visibility =
                if (state == 1) View.VISIBLE else View.GONE
            //loading
            if (state == 2) {
                requireView().findViewById<View>(R.id.sub_member_loading)
                    .findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.sub_member_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 无网络弹框提示
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        val errorMsg: String = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(mContext, errorMsg).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from ResetNicknameActivity reloads the list, whatever its resultCode.
        if (requestCode == REQUEST_CODE) {
            viewModel.getSubMember()
        }
    }

    private fun initPhone() {
        // The company phone takes precedence over the account phone. If both are empty, phone
        // keeps its previous value.
        when {
            !TextUtils.isEmpty(ConstantApi.COMPANY_PHONE) -> {
                phone = ConstantApi.COMPANY_PHONE
            }
            !TextUtils.isEmpty(ConstantApi.ACCOUNT_PHONE) -> {
                phone = ConstantApi.ACCOUNT_PHONE
            }
        }
    }
}
