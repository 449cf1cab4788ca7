package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.base_kotlin.ScreenOption
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.clickWithTrigger
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlin.jvm.internal.Ref

/**
 * @desc 筛选弹窗: the filter sections (screenDatas) stacked on the right, their titles on the left
 * (a tap scrolls to the section). The unit-type groups sit under their "单位类型" title.
 *
 * onScreenClick gets the request parameters after every change (to show the result count),
 * onConfirm gets them when "确定" is tapped, onReset runs when "重置" is tapped. Sections marked
 * VIP cannot be chosen by non-members: the choice is undone and the membership popup shown.
 */
class ScreenPopupView @JvmOverloads constructor(
    context: Context,
    val screenDatas: List<ScreenData>,
    service: AppService?,
    val subService: BusinessSubService?,
    private val onScreenClick: (ScreenRequestParam) -> Unit = ScreenRequestParamNoOp,
    private val onConfirm: (ScreenRequestParam) -> Unit = ScreenRequestParamNoOp,
    private val onReset: () -> Unit = {}
) : PartShadowPopupView(context) {

    val appService: AppService = service ?: ARouter.getInstance().navigation(AppService::class.java)

    /** True while no title has been tapped yet: the first title shows as current. */
    var isInit = true
        private set

    /** Tender filters (entry paths 1, 3 and 7). */
    var isTender = false
        private set

    /** The filter of a search screen (its sections start with the search options). */
    var isSearch = false
        private set

    private var entryPath = 0
    private var showBecomeVip: Boolean? = null
    private var msgCount: String? = null

    private val itemViews = mutableListOf<ScreenItemView>()
    private var titleAdapter: TenderTypeAdapter? = null

    /** Left-hand titles: every section except the unit-type groups listed under "单位类型". */
    private val titles: List<ScreenData> = screenDatas.filterNot { isUnitGroup(it) }

    override fun getImplLayoutId(): Int = R.layout.pop_screen_view

    fun setEntryPath(entryPath: Int) {
        this.entryPath = entryPath
        isTender = entryPath == 1 || entryPath == 3 || entryPath == 7
    }

    fun isSearch(search: Boolean) {
        isSearch = search
    }

    /**
     * Shows or hides the bar that offers membership.
     */
    fun setShowBecomeVip(show: Boolean) {
        showBecomeVip = show
        findViewById<View>(R.id.ll_become_vip)?.visibility = if (show) View.VISIBLE else View.GONE
        itemViews.forEach { it.setUserMemberStatus() }
        titleAdapter?.notifyDataSetChanged()
    }

    /**
     * Number of results the current choice gives, shown on the confirm button.
     */
    fun setShowMsgCount(count: String) {
        msgCount = count
        findViewById<TextView>(R.id.tv_confirm)?.text = confirmText()
    }

    /**
     * Selects, in the section whose module is module, the option whose type is typeValue, and
     * clears the other sections (history filters: one choice in all).
     */
    fun setSelectedValueForHistory(module: String?, typeValue: String?) {
        val moduleId = module?.toIntOrNull()
        val type = typeValue?.toIntOrNull()
        screenDatas.forEach { data ->
            val matches = moduleId != null && data.curModule == moduleId && data.options.any { it.typeValue == type }
            data.options.forEach { option ->
                option.isSelect = if (matches) option.typeValue == type else false
            }
            data.selectedOptions = data.options.filter { it.isSelect }.toMutableList()
        }
        if (screenDatas.none { data -> data.options.any { it.isSelect } }) {
            screenDatas.firstOrNull()?.options?.firstOrNull { it.name == NO_LIMIT }?.isSelect = true
        }
        itemViews.forEachIndexed { index, view -> view.screenData = screenDatas[index] }
        titleAdapter?.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        val content = findViewById<LinearLayout>(R.id.ll_screen_content)
        val isHistory = entryPath == 12 || entryPath == 13
        screenDatas.forEach { data ->
            val itemView = ScreenItemView(context, null, isTender, isHistory, entryPath)
            itemView.parentViewGroup = this
            itemView.screenData = data
            itemView.setClickListener { view, _, _ -> onItemChanged(view) }
            content?.addView(itemView)
            itemViews.add(itemView)
        }

        val titleList = Ref.ObjectRef<List<ScreenData>>().apply { element = titles }
        val adapter = TenderTypeAdapter(titleList, this, R.layout.item_screen_tender_type)
        adapter.setOnItemClickListener { _, _, position -> selectTitle(position) }
        titleAdapter = adapter
        findViewById<RecyclerView>(R.id.rv_screen_type)?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        findViewById<View>(R.id.ll_become_vip)?.apply {
            visibility = if (showBecomeVip ?: !UserInfoManager.getInstance().isMember) View.VISIBLE else View.GONE
            clickWithTrigger { showVipPopup() }
        }
        findViewById<TextView>(R.id.tv_reset)?.clickWithTrigger {
            itemViews.forEachIndexed { index, view -> view.resetData(screenDatas[index]) }
            titleAdapter?.notifyDataSetChanged()
            onReset()
            onScreenClick(buildRequestParam())
        }
        findViewById<TextView>(R.id.tv_confirm)?.apply {
            text = confirmText()
            clickWithTrigger {
                collectSelections()
                dismiss()
                onConfirm(buildRequestParam())
            }
        }
    }

    private fun selectTitle(position: Int) {
        isInit = false
        titles.forEachIndexed { index, data -> data.selected = index == position }
        titleAdapter?.notifyDataSetChanged()
        val target = itemViews.getOrNull(screenDatas.indexOf(titles[position])) ?: return
        findViewById<NestedScrollView>(R.id.sv_screen_content)?.smoothScrollTo(0, target.top)
    }

    private fun onItemChanged(view: ScreenItemView) {
        val data = view.screenData ?: return
        val chosen = view.getSelectData()
        val needsVip = data.isVipLabel && !isTender && !UserInfoManager.getInstance().isMember &&
            chosen.any { it.name != NO_LIMIT || it.priceTypeValue != null || it.startDate != null }
        if (needsVip) {
            view.resetData(data)
            showVipPopup()
            return
        }
        data.selectedOptions = chosen
        titleAdapter?.notifyDataSetChanged()
        onScreenClick(buildRequestParam())
    }

    private fun showVipPopup() {
        appService.getVipExpiredMessage(
            VipExpiredDataCallback(appService, this, entryPath.toString(), if (isTender) "1" else "0")
        )
    }

    private fun collectSelections() {
        itemViews.forEach { view -> view.screenData?.selectedOptions = view.getSelectData() }
    }

    private fun confirmText(): String = if (msgCount.isNullOrEmpty()) "确定" else "查看${msgCount}条信息"

    /**
     * The chosen options of all sections as request parameters: type values of one module joined
     * with ",", the price ranges as "low:high", the publish time as its type, name and dates, and
     * for the history filters the single chosen type with its module and name.
     */
    private fun buildRequestParam(): ScreenRequestParam {
        fun chosen(module: Int): List<ScreenOption> =
            screenDatas.filter { it.curModule == module }.flatMap { it.selectedOptions }

        fun types(module: Int): String? =
            chosen(module).mapNotNull { it.typeValue }.joinToString(",").ifEmpty { null }

        val time = chosen(ScreenData.PUBLISH_TIME).firstOrNull()
        val endTime = chosen(ScreenData.TENDER_END_TIME).firstOrNull()
        val history = screenDatas.filter { it.curModule in HISTORY_MODULES }
            .firstNotNullOfOrNull { data ->
                data.selectedOptions.firstOrNull { it.typeValue != null }?.let { data to it }
            }
        return ScreenRequestParam(
            noticeType = types(ScreenData.TENDER_TYPE),
            biddingTypeList = types(ScreenData.TENDER_WAY),
            noticeSegmentType = types(ScreenData.TENDER_STAGE),
            contactType = types(ScreenData.OPTION_CONTACT_WAY),
            extractBudgetList = chosen(ScreenData.OPTION_PRICE).mapNotNull { it.priceTypeValue }
                .joinToString(",").ifEmpty { null },
            tenderEndTime = endTime?.let { it.endTimeValue ?: it.typeValue?.toString() },
            checkModel = types(ScreenData.CHECK_MODEL) ?: "1",
            checkContent = types(ScreenData.CHECK_CONTENT) ?: "1",
            timeType = time?.typeValue?.toString(),
            timeTypeName = time?.name,
            startDate = time?.startDate,
            endDate = time?.endDate,
            infoType = types(ScreenData.INFO_TYPE),
            enterpriseTypeList = types(ScreenData.BUSINESS_TYPE),
            natureList = types(ScreenData.BUSINESS_SCALE),
            historyUseTypeValue = history?.second?.typeValue?.toString(),
            historyUseBelongToModule = history?.first?.curModule?.toString(),
            historyUseTypeName = history?.second?.name
        )
    }

    private fun isUnitGroup(data: ScreenData): Boolean =
        data.curModule == ScreenData.BUSINESS_TYPE && data.title != UNIT_TYPE_TITLE

    private companion object {
        const val NO_LIMIT = "不限"
        const val UNIT_TYPE_TITLE = "单位类型"
        val HISTORY_MODULES = setOf(
            ScreenData.HISTORY_TENDER_MSG_TYPE, ScreenData.HISTORY_TENDER_MSG,
            ScreenData.HISTORY_TENDER_PURCHASE, ScreenData.HISTORY_TENDER_TENDER_STAGE,
            ScreenData.HISTORY_BID_MSG_TYPE, ScreenData.HISTORY_BID_MSG
        )
    }
}
