package com.eltarix.moudle_subscribe.ui.fragment

import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eltarix.common_base.anim.HomeRotate3dAnimation
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.CommonMultGridSelectorPopwindow
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.ClickUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.textColor

/**
 * 我的订阅信息列表
 */
class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter, ViewDataBinding>(), SubscribeListContract.View, ViewClickCallback
        , View.OnClickListener, OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {

    var listAdapter: SearchListAdapter? = null
    private var areaSelectorPopWindow: SubAreaSelectorPopwindow? = null
    private var isNoData: Boolean = false

    private var isFirstLoad = true

    //底部带动态宫格的筛选弹窗
    private var flowSelectorPopWindow: CommonMultGridSelectorPopwindow? = null

    private var isClickSubKeywordPopConfirm = false
    private var isFragmentVisible: Boolean = false
    private var isClickAreaPopConfirm = false
    private var isClickOptionForResult = false
    private var clickItem = false
    private var sub_show = 15
    private var job: Job? = null
    private var popwindow: PopupWindow? = null
    private var refreshState = 0
    private var isClickToTopOrTab = false
    private var subSettingBean: SubSettingBean? = null
    private var selectMode: Boolean = false
    private var selectedNum: Int = 0
    private var allSelectCurrentPage: Boolean = false
    var params = MySubInfoListParams(SPUtils.getInstance().openId)
    private var type = "1"
    var requestParam = ScreenRequestParam()
    private val useGroupSub = false

    override fun request(): Boolean {
        return true
    }

    override fun onClick(view: View?) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        val data = adapter.getItem(i) as TenderDetailBean?
        if (isFastClick()) return
        if(data != null){
            goToDetail(data, i, false, true)
        }
    }

    override fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (view.id == R.id.see_more_ll) {
            val data = adapter.getItem(i) as TenderDetailBean?
            if (isFastClick()) return
            // The ad position in the event is 1-based.
            saveBuryingPointDelayed(3000055018, "采购广告" + (i + 1))

            if(data != null){
                goToDetail(data, i, true, false)
            }
        }
        if (view.id == R.id.bid_book_more_iv) {
            BuryingPointUtil.save(3000101249)
            ARouter.getInstance().build("/module_more/activity/TenderServiceActivity").navigation()
        }
        if (view.id == R.id.download_tv){
            val data = adapter.getItem(i) as TenderDetailBean?
            if(data != null){
                goToDetail(data, i, true, false)
            }
            BuryingPointUtil.save(3000101252,"{\"productId\":\"" + data?.id + "\"}")
        }
    }

    override fun onRefresh() {
        refreshState = 0
        reloadSubList()
    }

    fun reloadSubList() {
        presenter?.getYfbNewSubList(params, requestParam,false)
    }

    fun onSearchClick(view: View) {
        toSearch()
    }

    override fun onAreaConfirmed(areaId: String?, areaNames: String?) {
        // These flags send a later onError to the matching popup handler.
        isClickAreaPopConfirm = true
        saveStayInLocal()
        BuryingPointUtil.save(if (type == "1") 3000003011 else 3000006566, "{\"areaId\":\"" + areaId + "\"}")

        isClickOptionForResult = true
        params.areaId = areaId
        params.areaNames = areaNames
        // A new filter restarts paging at page 1 and clears the paid-area and has-data flags from
        // the previous result.
        params.currPage = 1
        params.isPayArea = false
        params.isHaveData = false
        presenter?.getYfbNewSubList(params,requestParam, false)
    }

    override fun onKeywordsConfirmed(keywords: String?, subIds: String?) {
        isClickSubKeywordPopConfirm = true
        isClickOptionForResult = true

        params.keywords = keywords
        params.currPage = 1
        params.isHaveData = false
        presenter?.getYfbNewSubList(params, requestParam, false)
        saveStayInLocal()
        BuryingPointUtil.save(
            if (type == "1") 3000003012 else 3000006567,
            "{\"group\":\"[{\"inputKeywords\":\"$keywords\",\"groupSubId\":\"\"}]\"}"
        )
    }

    private fun showSubTip() {
        if (popwindow == null) {
            //设置矩形
            val llContent = LinearLayout(context)
            llContent.gravity = Gravity.END

            val textView = TextView(context)
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = DensityUtil.dp2px(4f)
            layoutParams.marginEnd = DensityUtil.dp2px(14f)
            textView.setPadding(0, DensityUtil.dp2px(3f), 0, 0)
            textView.layoutParams = layoutParams
            textView.text = getString(R.string.subscribe_toast_tip)
            textView.textColor = resources.getColor(R.color.white)
            textView.textSize = 14f
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(R.drawable.with_top_arrow_hint_black)
            llContent.addView(textView)

            //设置弹窗
            popwindow = PopupWindow(llContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popwindow?.isOutsideTouchable = true
            // Returning false leaves touches to the normal handling, so with isOutsideTouchable a
            // tap outside dismisses the popup.
            popwindow?.setTouchInterceptor { _, _ ->
                false
            }
        }
        val titleLayout = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
        // The negative y offset pulls the popup up so its arrow overlaps the bottom of the title
        // bar.
        if (titleLayout != null) popwindow?.showAsDropDown(titleLayout, 0, DensityUtil.dp2px(-12f), Gravity.BOTTOM or Gravity.RIGHT)
    }

    /**
     * 根据订阅关键词长度来判断是否显示
     */
    internal fun showSubTipByRequirement() {
        // Don't stack the tip on top of an open area or grid selector.
        if (areaSelectorPopWindow?.isShow == true) return
        if (flowSelectorPopWindow?.isShow == true) return
        subSettingBean?.keywords?.let { keywords ->
            if (keywords.isNotBlank()) {
                val split = keywords.split(",")
                val size = split.size
                // sub_show (15) is a bit mask, and the shown state is kept in SPUtils so it
                // survives restarts. With nothing stored, 0 and 15 is 0, so the tip may show.
                // After that 15 is stored, 15 and 15 is 15, and the check below returns. The tip
                // therefore shows at most once per install.
                val sub_show_SP = SPUtils.getInstance().getInt("sub_show", 0)
                //msg已经展示过
                if (sub_show_SP and sub_show != 0) return

                //是否是再当前页
                if (isViewInitiated && isAdded && isFragmentVisible && size < 5 && !clickItem &&
                        !params.push
                ) {
                    clickItem = true
                    job?.cancel()
                    showSubTip()
                    SPUtils.getInstance().putInt("sub_show", sub_show_SP or sub_show, true)
                    // The finally dismisses the popup whether the 5 s delay ends or the job is
                    // cancelled by the cancel above.
                    job = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            delay(5000)
                        } finally {
                            popwindow?.dismiss()
                        }
                    }
                } else {
                    popwindow?.dismiss()
                }
            }
        }
    }

    // interval(5 s) with take(2) emits 0 at 5 s and 1 at 10 s. Tick 0 opens the tip and tick 1
    // closes it, and if the page is hidden at tick 0 the tip is just hidden.
    private fun showTip(): Disposable {
        return Observable
                .interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    try {
                        LogUtils.e("显示编辑标题setUserVisibleHint$isFragmentVisible$aLong")
                        // requireView throws once the view is gone. The catch below drops that
                        // case along with any animation error.
                        val tv_sub_tips = requireView().findViewById<LinearLayout>(R.id.tv_sub_tips)
                        if (tv_sub_tips == null) return@subscribe


                        if (aLong >= 1 || !isFragmentVisible) {
                            if (aLong >= 1 && tv_sub_tips.visibility == View.VISIBLE) {
                                HomeRotate3dAnimation.BuliderConfig(mContext)
                                        .setView(tv_sub_tips)
                                        .setmToDegrees(-90f)
                                        .setmFromDegrees(0f).createCloseRotate3dAnimation()
                            } else
                                tv_sub_tips.visibility = View.GONE
                            return@subscribe
                        }
                        // This is null when there is no settings bean or no keywords. A blank
                        // string still splits into 1 item.
                        val size = getSubSettingBean()?.keywords?.split(",")?.size
                        if (size != null) {
                            //是否是再当前页
                            if (size < 5 && !clickItem && !params.push

                            ) {
                                clickItem = true
                                HomeRotate3dAnimation.BuliderConfig(mContext)
                                        .setView(tv_sub_tips)
                                        .setmToDegrees(0f)
                                        .setmFromDegrees(90f).createOpenRotate3dAnimation()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
    }

    private fun toSearch() {
        try {
            if (ClickUtil.isNotFastClick()) {
                // The type decides both the event id and the "from" value passed to search: "1"
                // passes "1", anything else passes "2".
                if (type == "1")
                    BuryingPointUtil.save(3000060021)
                else
                    BuryingPointUtil.save(3000060023)
                ARouter.getInstance()
                    .build("/module_app/activity/SearchListActivity")
                    .withBoolean("isBrandPayLog", true)
                    .withString("from", if (type == "1") "1" else "2")
                    .navigation()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun toSubCenter() {
        try {
            if (ClickUtil.isNotFastClick()) {
                // Integer.valueOf(type) can throw NumberFormatException, which the catch below
                // handles.
                if (useGroupSub)
                    ARouter.getInstance().build("/module_appactivity/ModifySubscribeKeywordsActivity")
                            .withInt("type", Integer.valueOf(type)).navigation(mContext)
                else
                    ARouter.getInstance().build("/module_app/activity/SubscriptionCenterActivity")
                            .withInt("type", Integer.valueOf(type)).navigation(mContext)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun setLoadMoreStatus(size: Int) {
        onDataFinish(size, params.push)
    }

    override fun firstList(datas: MutableList<TenderDetailBean>?) {
        // The product guide is requested only when the presenter reports isFirst as false.
        if (presenter?.isFirst == false) getProductGuide(datas)
    }

    fun getSubSettingBean(): SubSettingBean? {
        return subSettingBean
    }

    override fun getSubSettingList(subSettingBean: SubSettingBean?) {
        this.subSettingBean = subSettingBean
        // Exposure is recomputed against the current list once the subscription settings arrive.
        exposure?.setData(listAdapter?.data)
        exposure?.calculateExposure()
    }

    override fun showLoading() {
        if (!super.isErrorShow()) {
            itemLoadingLayout.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            isNoData = false
        } else {
            itemLoadingLayout.visibility = View.GONE
        }
    }

    override fun dismissLoading() {
        // The loading view and the refresh spinner are cleared only when refreshState is 0, which
        // onRefresh sets.
        if (refreshState == 0) {
            //排除被TabLayout挡住了 需要hide的情况
            if (itemLoadingLayout.visibility == View.VISIBLE)
                itemLoadingLayout.visibility = View.GONE


            if (mSwipeRefreshLayout.isRefreshing) {
                mSwipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onError(e: Throwable) {
        if (isClickAreaPopConfirm) dealAreaPopByError(e)
        if (isClickSubKeywordPopConfirm) dealKeywordPopByError(e)

        // This skips the base error handling while the error layout is already shown, then still
        // ends loading and paging.
        if (!isErrorShow) {
            super.onError(e)
        }
        dismissLoading()
        loadFinish()
    }

    /**
     *  存储快速筛选设置
     */
    private fun saveStayInLocal() {
        // The quick-filter choice is stored only when neckNetWork is 0 or type is 1.
        val isNeckNetWork = BTSingleton.getInstance().neckNetWork == 0
        val neckNetWorkType = BTSingleton.getInstance().type == 1
        if (isNeckNetWork || neckNetWorkType)
            StorageutResultUtil.saveSubCenterListSubInfoFlagKey(
                    2, params.busTypeIds, params.keywords, params.areaId
            )
    }

    override fun onItemSelected(data: DBTypeBean) {
        val requirement = data.title

        (activity as MainActivity).setJustSubDBType(data)
        presenter?.sendSimple_ordinary()
        if (requirement == null) return
        BuryingPointUtil.save(if (type == "1") 3000003010 else 3000006565, "{\"busTypeId\":\"$requirement\"}")
    }

    override fun isNoLoadMore(): Boolean {
        return false
    }

    private fun toggleCurrentPageSelection() {
        // This flips the select-all state for the current page. Items that cannot be exported are
        // always deselected, and the counters are recomputed from the items afterwards.
        val targetSelected = !allSelectCurrentPage
        val datas = listAdapter?.data ?: return
        if (targetSelected) {
            datas.forEach {
                if (isExportSelectableItem(it)) {
                    it.showSelectBtn = true
                    if (!it.selected) {
                        it.selected = true
                    }
                } else {
                    it.selected = false
                }
            }
            updateExportSelectedState()
            listAdapter?.notifyDataSetChanged()
        } else {
            datas.forEach {
                if (isExportSelectableItem(it)) {
                    it.showSelectBtn = true
                    it.selected = false
                } else {
                    it.selected = false
                }
            }
            updateExportSelectedState()
            listAdapter?.notifyDataSetChanged()
        }
    }

    internal fun updateDisplayListData() {
        listAdapter?.setNewData(getDisplayListData())
    }

    internal fun updateExportSelectedState() {
        val datas = listAdapter?.data.orEmpty()
        // selectedNum counts every selected item. allSelectCurrentPage needs at least one
        // selectable item and all of them selected. For example, 3 selectable items all selected
        // plus 2 others gives 3 and true, while a page with no selectable items gives false, so
        // the next toggle selects.
        selectedNum = datas.count { it.selected }
        allSelectCurrentPage = datas
            .filter { isExportSelectableItem(it) }
            .let { selectable -> selectable.isNotEmpty() && selectable.all { it.selected } }
        requireView().findViewById<TextView>(R.id.tv_selected_num)?.text =
            Html.fromHtml("已选<font color='#337DFF'>&nbsp;$selectedNum&nbsp;</font>条")
        requireView().findViewById<ImageView>(R.id.iv_selected_current_page)?.isSelected = allSelectCurrentPage
    }

}
