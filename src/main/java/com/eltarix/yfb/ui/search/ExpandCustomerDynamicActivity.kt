package com.eltarix.yfb.ui.search

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.ProjectSelectorPopwindow
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.mvvm.viewmodel.ExpandCustomerDetailViewModel
import com.eltarix.yfb.weight.ExpandCustomerMsgTypePop
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_expand_customer_dynamic.*

import kotlin.Pair

@Route(path = "/module_appactivity/ExpandCustomerDynamicActivity")
class ExpandCustomerDynamicActivity : BaseVMActivity<ExpandCustomerDetailViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var companyType: Int? = ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE

    @Autowired
    @JvmField
    var companyName: String? = null

    @Autowired
    @JvmField
    var searchWords: String = ""

    @Autowired
    @JvmField
    var dynamicType: Int = 0

    var dynamicTypeName = "全部动态"

    private var areaId = "2703"
    private var areaName = "全国"
    private var areaPop: ProjectSelectorPopwindow? = null
    private var typePop: ExpandCustomerMsgTypePop? = null
    private var currentPage = 1

    private var isHaveData = false

    //区域弹框点击确定是否切换过，文字显示成蓝色
    private var isClickAreaPopConfirm = false

    //动态类型弹框点击确定是否切换过，文字显示成蓝色
    private var isClickTypePopConfirm = false

    private val mAdapter: SearchListAdapter by lazy { SearchListAdapter(mutableListOf()) }
    private val mEmptyView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_empty_view3, null, false).apply {
            findViewById<TextView>(R.id.empty_tv).text = "暂无结果，请重新筛选"
        }
    }

    private val footerView: View by lazy {
        LayoutInflater.from(this@ExpandCustomerDynamicActivity).inflate(R.layout.layou_less_footer, null, false)
    }

    override fun attachLayoutRes() = R.layout.activity_expand_customer_dynamic

    override fun initView() {
        v_title.findViewById<TextView>(R.id.tv_tittle).text = "最新动态"
        if (!TextUtils.isEmpty(searchWords)) {
            tv_search.text = searchWords
        }
        initRecyclerView()
        initCommonTitle()
        initPop()
    }

    private fun initCommonTitle() {
        titleLayout?.setThirdContent(
                "全国",
                ContextCompat.getColor(this, R.color.color_4C4C4C)
        )
        titleLayout?.setShowThirdRightDrawable(R.drawable.drop_down_icon)

        // Uses the same type-to-label mapping as setFooterViewText. Type 0 is shown grey; other
        // types start highlighted in blue.
        val text = when (dynamicType) {
            1 -> "招标动态"
            2 -> "中标动态"
            else -> "全部动态"
        }
        dynamicTypeName = text
        isClickTypePopConfirm = dynamicType != 0
        titleLayout?.setFourthContent(
                text,
                ContextCompat.getColor(this, if (dynamicType == 0) R.color.color_4C4C4C else R.color.blue)
        )
        titleLayout?.setShowFourthRightDrawable(if (dynamicType == 0) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon, 0)
    }

    private fun initPop() {
        areaPop = ProjectSelectorPopwindow(this, { areaIds, areaNames ->
            this.areaId = areaIds
            this.areaName = areaNames
            // "2703" is the initial areaId that goes with "全国", so the title stays highlighted
            // only when a different area has been confirmed.
            isClickAreaPopConfirm = "2703" != this.areaId
            currentPage = 1
            requestData()
        },null).apply { setEntryType(1) }
        XPopup.Builder(this@ExpandCustomerDynamicActivity)
                .atView(v_line)
                .setPopupCallback(PopCallback(1))
                .asCustom(areaPop)

        typePop = ExpandCustomerMsgTypePop(this, dynamicType) { typeId, showName ->
            BuryingPointUtil.save(3000322255, "{\"text\":\"$showName\"}")
            dynamicType = typeId
            dynamicTypeName = showName
            // Type 0 is the default "全部动态", so only other types keep the title blue after the
            // popup closes.
            isClickTypePopConfirm = dynamicType != 0

            // Changing a filter always restarts from page 1 so that the observer replaces the list
            // instead of appending.
            currentPage = 1
            requestData()
        }
        XPopup.Builder(this)
                .atView(v_line)
                .setPopupCallback(PopCallback(2))
                .asCustom(typePop)
    }

    private fun initRecyclerView() {
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = mAdapter // 设置适配器
        // 为列表添加一个空视图
        mAdapter.setEmptyView(mEmptyView)
        //添加底部空白的item
        rv_content.addItemDecoration(RecyclerBottomSpaceItemDecoration(resources.getDimension(R.dimen.dp_0_5).toInt(),
                resources.getColor(R.color.color_E9E9E9),
                false,
                false
        ))
    }

    /**
     * The full-page loading view shows only until the first successful response; after that,
     * reloads keep the list visible and isShowDialog is true only for a page-1 reload.
     */
    private fun requestData() {
        if (!isHaveData) {
            updatePageNetWork(2)
        }
        viewModel?.getDynamicList(companyName, companyType, dynamicType, keywords = searchWords, moreFlag = "1",
                areaId = areaId, currentPage = currentPage, isShowDialog = isHaveData && currentPage == 1)
    }

    /**
     * Logs one exposure event for each visible row that has a contentId; rows without one are
     * skipped.
     */
    private fun saveExposurePoint() {
        val layoutManager = rv_content.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()   //获取列表第一项的索引
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()    //获取列表最后一项的索引
            //设置需要曝光的区间
            if (firstVisibleItemPosition <= lastVisibleItemPosition) {
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val bean = mAdapter.getItem(i)
                    bean?.contentId?.apply {
                        val saveExposurePoint = "{\"companyType\":\"$companyType\",\"contentId\":\"$this\"}"
                        BuryingPointUtil.save(3000322313, saveExposurePoint)
                    }
                }
            }
        }
    }

    override fun initListener() {
        tv_search.clickWithTrigger {
            BuryingPointUtil.save(3000322247)
            // The search screen receives the current keywords and returns the new ones through
            // REQUEST_CODE_SEARCH in onActivityResult.
            ARouter.getInstance()
                    .build("/module_appactivity/ExpandCustomerDetailSearchActivity")
                    .withString("keyWords", searchWords)
                    .withInt("fromType", 1)
                    .navigation(this@ExpandCustomerDynamicActivity, REQUEST_CODE_SEARCH)
        }

        titleLayout?.setonChildClickListener { v ->
            when (v.id) {
                R.id.third_title_container -> {
                    areaPop?.let {
                        if (it.isShow) {
                            it.dismiss()
                        } else {
                            BuryingPointUtil.save(3000322250)
                            // The popup is re-seeded with the current areaId each time it opens,
                            // so it matches the last confirmed selection.
                            it.setSelectedData(this.areaId, false)
                            it.show()
                        }
                    }
                }
                R.id.fourth_title_container -> {
                    typePop?.let {
                        if (it.isShow) {
                            it.dismiss()
                        } else {
                            BuryingPointUtil.save(3000322254)
                            it.show()
                        }
                    }
                }
            }
        }

        rv_content.setExposureListener(object : BaseExposureRecyclerView.ExposureListener {
            override fun onExposureListener() {
                // Posted so the visible range is read after the current layout pass.
                rv_content.post {
                    saveExposurePoint()
                }
            }
        })

        //item点击
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val bean = adapter.getItem(position) as TenderDetailBean
            //埋点信息
            val map = "{\"contentId\":\"${if (bean.isPurchase) bean.id else bean.contentid}\",\"type\":\"${bean.type}\"}"
            BuryingPointUtil.save(3000322256, map)
            bean.let {
                // Purchase items open the detail screen with relationId as contentid and their own
                // id as purchaseId. Other items pass contentid directly. The tracking event above
                // uses the matching id for each kind.
                if (it.isPurchase) {
                    ARouter.getInstance()
                            .build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", it.relationId)
                            .withString("purchaseId", it.id)
                            .withString("areaId", it.areaId)
                            .withBoolean("bind", true)
                            .withBoolean("interrupt", true)
                            .navigation(this@ExpandCustomerDynamicActivity, PurchasePurposeInterceptorImp(this@ExpandCustomerDynamicActivity, "", "", 0))
                } else {
                    ARouter.getInstance()
                            .build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", it.contentid)
                            .withString("areaId", it.areaId)
                            .withString("provinceId", it.provinceId)
                            .withBoolean("interrupt", true)
                            .withString("searchKey", it.searchKey)
                            .navigation(this@ExpandCustomerDynamicActivity, ZbDetailNavigationCallbackImpl(this@ExpandCustomerDynamicActivity, 0))
                }
            }
        }

        srl_content.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; the failure observer steps it back.
                currentPage++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
            }
        })
        v_network_error.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun initData() {
        requestData()
    }

    override fun startObserve() {
        viewModel?.dynamicListInfo?.observe(this) {
            it?.let {
                updatePageNetWork(1)
                isHaveData = true
                srl_content.finishRefresh()
                srl_content.finishLoadMore()
                // Page 1 (first load, refresh, or a new filter) replaces the list; later pages
                // append. Exposure is logged 2 seconds after a replace so the new rows have been
                // laid out.
                if (currentPage == 1) {
                    mAdapter.setNewData(it.list)
                    rv_content.postDelayed({ saveExposurePoint() }, 2000)
                } else {
                    it.list?.let { data -> mAdapter.addData(data) }
                }
                val saveBuryingFromMap = HashMap<String, Any>()
                saveBuryingFromMap["state"] = !it.list.isNullOrEmpty()
                saveBuryingFromMap["area"] = areaId
                saveBuryingFromMap["msgType"] = dynamicType
                saveBuryingFromMap["keywords"] = searchWords
                BuryingPointUtil.save(3000322314, saveBuryingFromMap)

                // The footer is cleared on every response and added back only on the last page, so
                // it never appears twice and never shows on a page that can still load more.
                mAdapter.removeAllFooterView()
                if (!it.hasNextPage) {
                    setFooterViewText()
                    mAdapter.addFooterView(footerView)
                }
                srl_content.setEnableLoadMore(it.hasNextPage)
            }
        }

        //获取动态数据失败
        viewModel?.requestFail?.observe(this) {
            // Once data has been shown, a failure keeps the list, ends the refresh and load-more
            // spinners as failed and only toasts. Rolling currentPage back undoes the increment
            // from onLoadMore, so the next load-more asks for the same page again.
            if (isHaveData) {
                if (currentPage > 1) currentPage--
                srl_content.finishRefresh(false)
                srl_content.finishLoadMore(false)
                showNetWorkErrorMsg(it)
            } else {
                // Before any data, a failure replaces the page with the error view: 0 gives the
                // network message and anything else gives the busy message.
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        }
    }

    private fun setFooterViewText() {
        val typeName = when (dynamicType) {
            1 -> "招标动态"
            2 -> "中标动态"
            else -> "全部动态"
        }
        footerView.findViewById<TextView>(R.id.tv_footer).text = "已为您显示该单位近三年的" + typeName
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        val errorMsg = when (errorType) {
            0 -> "网络不可用，请检查网络设置"
            else -> "系统繁忙，请稍后重试~"
        }
        CustomToast(this, errorMsg).show()
    }

    /**
     * States: 0 and 3 show the error view (network or busy toast), 1 shows the list, 2 shows the
     * loading image. Any exception is printed and swallowed, which can leave visibility only
     * partly switched.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            v_network_error.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            srl_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                val ivLoading = ll_loading.findViewById<ImageView>(R.id.loading)
                loadImage(ivLoading, R.drawable.loading, true)
            }
            ll_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEARCH) {
            // A missing extra clears the keywords rather than keeping the old ones.
            searchWords = data?.getStringExtra("searchWord") ?: ""
            tv_search.text = searchWords
            currentPage = 1
            requestData()
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/PotentialCustomerNewDynamic")
        BuryingPointUtil.save(3000322102)
    }

    /**
     * type 1 is the area popup and type 2 is the dynamic-type popup. While a popup is open its
     * title is blue with an up arrow. On close, the title goes back to grey unless a non-default
     * value was confirmed.
     */
    inner class PopCallback(private var type: Int) : CommonPopCallBack() {
        override fun onShow(popupView: BasePopupView?) {
            titleLayout?.let {
                when (type) {
                    1 -> {
                        it.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                        val showName = getTitleShowName(TextUtils.isEmpty(areaName), areaName, "全国")
                        it.setThirdContent(showName.first, ContextCompat.getColor(this@ExpandCustomerDynamicActivity, R.color.blue), showName.second)
                    }
                    2 -> {
                        it.setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0)
                        it.setFourthContent(dynamicTypeName, ContextCompat.getColor(this@ExpandCustomerDynamicActivity, R.color.blue), 6)
                    }
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                1 -> {
                    val showName = getTitleShowName(TextUtils.isEmpty(areaName), areaName, "全国")
                    titleLayout?.setShowThirdRightDrawable(if (!isClickAreaPopConfirm) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon)
                    titleLayout?.setThirdContent(showName.first, ContextCompat.getColor(this@ExpandCustomerDynamicActivity, if (!isClickAreaPopConfirm) R.color.color_4C4C4C else R.color.blue), showName.second)
                }
                2 -> {
                    titleLayout?.setShowFourthRightDrawable(if (!isClickTypePopConfirm) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon, 0)
                    titleLayout?.setFourthContent(dynamicTypeName, ContextCompat.getColor(this@ExpandCustomerDynamicActivity, if (!isClickTypePopConfirm) R.color.color_4C4C4C else R.color.blue), 6)
                }
            }
        }
    }

    /**
     * Trailing commas are removed first, and names longer than 6 characters are cut to 5 plus an
     * ellipsis. For example, "北京,上海,广州," becomes "北京,上海,广州" (8 characters) and then "北京,上海...".
     * The second value is always 6. Null names fall back to defaultName.
     */
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        val pair = if (isEmpty) Pair(defaultName, 6) else {
            names?.trimEnd(',')?.let {
                if (it.length > 6) {
                    Pair(it.substring(0, 5) + "...", 6)
                } else {
                    Pair(it.trimEnd(','), 6)
                }
            }
        }
        return pair ?: Pair(defaultName, 6)
    }

    companion object {
        const val REQUEST_CODE_SEARCH = 1002
    }
}
