package com.eltarix.moudle_search.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.FragmentRecommedBinding
import com.eltarix.moudle_search.mvvm.viewmodel.RecommendListViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.exposure.ActivityExposure
import org.greenrobot.eventbus.EventBus

/**
 * Paged list of recommended companies. Row buttons open contacts, toggle a subscription or open a
 * map, and a row tap opens the company detail screen.
 */
class RecommendFragment : BaseVMFragment<RecommendListViewModel, FragmentRecommedBinding>() {
    private lateinit var searchAdapter: SearchListAdapter
    /**
     * Page 1 replaces the adapter data and shows the loading view; higher pages append to it.
     */
    private var currentPage = 1
    private var isHaveData = false
    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService?=null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService?=null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService?=null

    private var companyName: String? = null
    private var ifSub = false
    /**
     * Index of the row waiting for a subscribe or detail result; -1 means none.
     */
    private var position = -1
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_recommed
    }
    private var attentionWindow: CommonConfirmPopView? = null
    override fun initView() {
        companyName = arguments?.getString("companyName")
        val datas = mutableListOf<TenderDetailBean>()
        searchAdapter = SearchListAdapter(datas)
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.top_phone_tv || view.id == R.id.phone_btn_tv) {
                val companyName = (adapter.getItem(position) as? TenderDetailBean?)?.oldZhaoBiaoUnit
                viewModel?.getContactList(companyName, "")
            }
        }
        requireView().findViewById<RecyclerView>(R.id.listRV)?.adapter = searchAdapter
        //添加item分割线
        requireView().findViewById<RecyclerView>(R.id.listRV).addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                DensityUtil.dip2px(
                    mContext,
                    0.5f
                ), ContextCompat.getColor(mContext!!, R.color.color_E9E9E9), false
            )
        )
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            //点击号码
            if (view.id == R.id.top_phone_tv || view.id == R.id.phone_btn_tv) {
                val companyName = (adapter.getItem(position) as? TenderDetailBean?)?.oldZhaoBiaoUnit
                viewModel?.getContactList(companyName, "")
                BuryingPointUtil.save(3000121210)
            }
            //订阅
            if (view.id == R.id.item_subscribe_tv) {
                val companyName = (adapter.getItem(position) as? TenderDetailBean?)?.oldZhaoBiaoUnit
                (adapter.getItem(position) as? TenderDetailBean?)?.apply {
                    val isAttention = ifSub
                    // The row and its state are kept on the fragment so the confirm popup and the
                    // subscribe result know which row to update.
                    this@RecommendFragment.position = position
                    this@RecommendFragment.ifSub = isAttention
                    //点击取消关注
                    if (isAttention) {
                        showCancelAttentionPop()
                    } else {
                        //点击关注
                        viewModel?.operateSubscribe(companyName, isAttention)
                    }
                    // The flag logs the intended new state, the inverse of ifSub.
                    BuryingPointUtil.save(
                        3000121209,
                        "{\"companyName\":\"$companyName\",\"flag\":\"${!ifSub}\"}"
                    )
                }
            }
            //点击地图
            if (view.id == R.id.top_address_tv || view.id == R.id.address_btn_tv) {
                BuryingPointUtil.save(3000121211)
                (adapter.getItem(position) as? TenderDetailBean?)?.apply {
                    ARouter.getInstance()
                        .build("/module_more/activity/MapNavigationActivity")
                        .withString("address", address)
                        .withString("lngLat", "$lat,$lng")
                        .navigation()
                }
            }

        }

        // An activity result launcher must be registered before the fragment reaches STARTED, so
        // it is created here and only launched from the row tap.
        val startForResult =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The detail screen reports the subscription state back. The row is updated only
                // if a position was recorded.
                if (it?.resultCode == Activity.RESULT_OK) {
                    it.data?.getBooleanExtra("isAttention", false)?.let { isAttention ->
                        if (position >= 0) {
                            searchAdapter.getItem(position)?.let {
                                it.ifSub = isAttention
                            }
                            searchAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val currentItem = adapter.getItem(position) as? TenderDetailBean? ?: return@setOnItemClickListener
            BuryingPointUtil.save(
                3000121208,
                "{\"companyName\":\"${currentItem.oldZhaoBiaoUnit}\",\"sesame\":\"${!currentItem.labelList.isNullOrEmpty()}\"}"
            )
            // Recorded so the result callback can update this row.
            this.position = position
            // Navigation to the detail screen happens only inside onCall.
            businessService?.showUpgradeMember(
                mContext!!, appService, null, "", "", 1, 1, null,
                callBack = {
                    val build = ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                        .withString("companyName", currentItem.oldZhaoBiaoUnit)
                        .withInt("companyType", 1)
                        .withBoolean("isAttention", currentItem.isAttention?.toBoolean() ?: false)
                        .withString("scene", "")
                        .withBoolean("isSearch", false)
                        .withInt("alertType", 1)
                        .withString("typeName", "enterpriseAdd")
                    //跳转详请
                    LogisticsCenter.completion(build)
                    Intent(mContext!!, build.destination).apply {
                        putExtras(build.extras);
                        startForResult.launch(this)
                    }
                }
            )
        }
        searchAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            currentPage++
            requestData()
        }, requireView().findViewById<ActivityExposure>(R.id.list_recycler_view))
        // Load-more fires when 3 items remain before the end of the list.
        searchAdapter.setPreLoadNumber(3)
        requestData()
    }

    override fun startObserve() {
        viewModel?.listLiveData?.observe(this) {
            // Once a list has arrived, a failure toasts.
            isHaveData = true
            if (currentPage == 1) {
                hideLoadingV()
                // An empty first page clears the list.
                if (it?.list.isNullOrEmpty()) {
                    searchAdapter.setNewData(null)
                } else {
                    searchAdapter.setNewData(it?.list)
                    // A non-empty first page without further pages ends load-more with its end view hidden.
                    if (it?.hasNextPage != true) searchAdapter.loadMoreEnd(true)
                }
            } else {
                // On later pages, load-more is completed before the new items are added.
                searchAdapter.removeAllFooterView()
                searchAdapter.loadMoreComplete()
                it?.let { listResult ->
                    listResult.list?.let { list ->
                        if (list.isNotEmpty()) {
                            searchAdapter.addData(list)
                        } else {
                            searchAdapter.loadMoreEnd()
                        }
                    }
                }
                // Reaching the last page stops further load-more even when this page had items.
                if (!it!!.hasNextPage) {
                    searchAdapter.loadMoreEnd()
                }
            }
        }
        viewModel?.contactListLiveData?.observe(this) {
            showContactDialog(it)
        }
        viewModel?.requestFail?.observe(this) {
            // Contact lookups post here too, so only a load-more in flight is failed; its page is
            // taken back, and the next load-more asks for the same page again.
            if (currentPage > 1 && searchAdapter.isLoading) {
                currentPage--
                searchAdapter.loadMoreFail()
            }
            if (isHaveData) showNetWorkErrorMsg(it)
        }
        viewModel?.subscribeLiveData?.observe(this) {
            // A toast is shown only when the result carries a message.
            it?.takeIf { it1 -> it1.second != null }?.let { pair ->
                Toast.makeText(requireActivity(), pair.second, Toast.LENGTH_SHORT).show()
            }
            // The row's ifSub is set to the inverse of the state captured at click time. Resetting
            // position keeps later results from touching this row.
            if (position != -1) {
                searchAdapter.getItem(position)?.let { bean ->
                    bean.ifSub = !ifSub
                }
                searchAdapter.notifyItemChanged(position)
                position = -1
            }
            // Posted on every subscribe result, whether or not a row was updated.
            EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_BUSINESS_LIST))
        }
    }

    private fun requestData() {
        // Without a network nothing is requested and no loading view is shown; it counts as a
        // failed request with no network.
        if (NetWorkUtil.hasNet(mContext)) {
            if (currentPage == 1) { //显示loading
                showLoadingV()
            }
            viewModel?.getRecommendList(currentPage)
        } else {
            viewModel?.requestFail?.value = 0
        }
    }

    //点击取消关注提示框
    private fun showCancelAttentionPop() {
        // The popup is built on first use and reused after that.
        if (null == attentionWindow) {
            attentionWindow = CommonConfirmPopView(mContext!!, 0, R.color.blue).setParams("确定不再订阅该企业？", "取消", "确定")
            XPopup.Builder(mContext).asCustom(attentionWindow).show()
        } else {
            attentionWindow?.show()
        }
        val rowCompanyName = searchAdapter.getItem(position)?.oldZhaoBiaoUnit
        attentionWindow?.doClickResponse {
            // Confirming sends the current ifSub, which is true on this path, to operateSubscribe.
            if (it.id == R.id.tv_right) {
                viewModel?.operateSubscribe(rowCompanyName, ifSub)
                BuryingPointUtil.save(3191024002, "{\"companyName\":\"$companyName\"}")
            }
            if (it.id == R.id.tv_left) {
                BuryingPointUtil.save(3191024001, "{\"companyName\":\"$companyName\"}")
            }
        }
        BuryingPointUtil.save(3000121307)
    }

    @SuppressLint("MissingPermission")
    private fun showContactDialog(contactInfo: ContactInfo) {
        val contactsDialog = ContactsNewDialog(mContext!!, contactInfo, 4)
        // The dialog is destroyed on dismiss, so each contact result builds a new one.
        XPopup.Builder(mContext).isDestroyOnDismiss(true).enableDrag(false)
            .dismissOnTouchOutside(true).asCustom(contactsDialog).show()
    }

    /**
     * errorType 0 means no network; any other value is shown as the server being busy.
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            mContext,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

}
