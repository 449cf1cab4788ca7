package com.eltarix.moudle_search.ui.activity.supplier

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.common_base.weight.SupCompanyInfoView
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.SupCompanyInfoViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a supplier's company details. setParams and setCompanyName must be called before the view
 * is created, because company is read in initView and friendOpenid in startObserve.
 */
class SupCompanyInfoFragment : BaseVMFragment<SupCompanyInfoViewModel, ViewDataBinding>() {

    var friendOpenid: String? = null
    var company: String? = null

    var adapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_sup_company_info
    }

    override fun initView() {
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_company_service_view, null) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                helper.setText(R.id.service_tv, item)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.service_flowlayout)?.run {
            this.adapter = this@SupCompanyInfoFragment.adapter
        }
        requireView().findViewById<RecyclerView>(R.id.service_flowlayout)?.run {
            addItemDecoration(RecyclerViewItemDecoration(DensityUtil.dip2px(mContext, 6f), resources.getColor(R.color.white)))
        }

        val companyNotNetwork = requireView().findViewById<View>(R.id.company_not_network)
        companyNotNetwork.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
        // company is read only here, so calling setCompanyName later does not update this row.
        requireView().findViewById<SupCompanyInfoView>(R.id.info_view_0).setInfo(company)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when request 100 returns result 111.
        if (resultCode == 111 && requestCode == 100) {
            viewModel.getYfbMemberOfficialWebsite(friendOpenid)
        }
    }

    fun setCompanyName(name: String?) {
        this.company = name
    }

    fun setParams(openid: String) {
        this.friendOpenid = openid
    }

    override fun startObserve() {
        // The request starts before the observers are attached. LiveData still delivers a value
        // set in the meantime once the fragment is started.
        requestData()
        viewModel.supplier.observe(this, Observer {
            // Any supplier emission switches to the content state, which hides the loading and
            // retry views.
            updatePageNetWork(1)
            requireView().findViewById<SupCompanyInfoView>(R.id.info_view_1)?.setInfo(it.companyArea)
            requireView().findViewById<SupCompanyInfoView>(R.id.info_view_2)?.setInfo(it.provinceName)
            if (it.managementModel.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.content_layout_3)?.visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.content_layout_3)?.visibility = View.VISIBLE
                requireView().findViewById<SupCompanyInfoView>(R.id.info_view_3)?.setInfo(it.managementModel)
            }
            requireView().findViewById<SupCompanyInfoView>(R.id.info_view_4)?.setInfo(it.business)
            if (it.service.isNullOrEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.service_layout)?.visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.service_layout)?.visibility = View.VISIBLE
                // Service tags arrive comma-separated. split keeps empty pieces, so "a,,b" gives
                // three items, one of them blank.
                val datas = it.service.split(",")
                adapter?.setNewData(datas)
            }
            if (it.companyProfile.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.company_info_layout)?.visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.company_info_layout)?.visibility = View.VISIBLE
                requireView().findViewById<SupCompanyInfoView>(R.id.info_view_5)?.setInfo(it.companyProfile)
            }
            if (it.licenseImgUrl.isNullOrEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.permit_layout)?.visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.permit_layout)?.visibility = View.VISIBLE
                requireView().findViewById<BLImageView>(R.id.permit_iv).loadImage(it.licenseImgUrl,
                        radius = resources.getDimension(R.dimen.dp_6).toInt(), crossFade = true)
            }
        })
        viewModel.requestFail.observe(this, Observer {
            // Only 0 means no network. Any other value, null included, shows the system-busy
            // state.
            if (it != null && it == 0) {
                updatePageNetWork(0)
            } else {
                updatePageNetWork(3)
            }
        })
    }

    private fun requestData() {
        // Without a network the request is skipped and the offline state is shown.
        if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
            updatePageNetWork(2)
            viewModel.getYfbMemberOfficialWebsite(friendOpenid)
        } else {
            updatePageNetWork(0)
        }
    }

    /**
     * 展示网络错误提示
     */
    private fun showNetWorkErrorMsg(error: Int) {
        // Error 0 gives the network message; every other code gives the busy message.
        val tip = when (error) {
            0 -> "网络不可用，请检查网络设置"
            else -> "系统繁忙，请稍后重试~"
        }
        CustomToast(mContext, tip).show()
    }

    /**
     * 页面动态展示
     * @param state 页面状态：0 无网络，1 正常显示，2 加载中，3 请求失败
     */
    private fun updatePageNetWork(state: Int) {
        // State 0 (no network) and state 3 (request failed) both show the retry view and report a
        // page refresh; only the toast text differs. Any exception, such as requireView() once the
        // view is destroyed, is swallowed, so a late callback does nothing.
        try {
            if (state == 0 || state == 3) { //页面刷新上报
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            //网络不可用
            requireView().findViewById<View>(R.id.company_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            //页面正常显示
            requireView().findViewById<ScrollView>(R.id.slv_content).visibility = if (state == 1) View.VISIBLE else View.GONE
            //页面loading
            if (state == 2) {
                // The loading GIF is started again each time state 2 is entered.
                Glide.with(this@SupCompanyInfoFragment).asGif().load(R.drawable.loading).into(requireView().findViewById<View>(R.id.company_loading).findViewById<View>(R.id.loading) as ImageView)
            }
            requireView().findViewById<View>(R.id.company_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }
}
