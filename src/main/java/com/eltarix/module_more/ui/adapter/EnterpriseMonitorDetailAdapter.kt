package com.eltarix.module_more.ui.adapter

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLRadioButton
import com.noober.background.view.BLRadioGroup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BudgetData
import com.eltarix.common_base.base.base_kotlin.ChinaMapData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorDetail
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.base_kotlin.WinBidAchieve
import com.eltarix.common_base.base.base_kotlin.WinBidAchieveAnalysis
import com.eltarix.common_base.base.base_kotlin.WinBidAchieveBarchart
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_more.R
import com.eltarix.module_more.weight.ArcView
import com.eltarix.module_more.weight.TenderLayout
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.TenderDetailBean
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource

class EnterpriseMonitorDetailAdapter(
    data: MutableList<EnterpriseMonitorDetail>? = null
) : BaseMultiItemQuickAdapter<EnterpriseMonitorDetail, BaseViewHolder>(data) {

    /**
     * These callbacks are lateinit. Each group must be set through achieveAnalysisClick,
     * dynamicClick or relationEnterpriseClick before its view is bound or clicked. Otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var relationEnterpriseItemClick: (TenderPercentage?, Int) -> Unit
    private lateinit var clickEnterpriseCallback: (Int) -> Unit
    internal lateinit var clickEnterpriseMoreCallback: (ArrayList<TenderPercentage>?, Int) -> Unit
    private lateinit var clickEnterpriseRelationReloadCallback: () -> Unit
    private lateinit var achieveProveFunc: () -> Unit
    private lateinit var dynamicItemFunc: (TenderDetailBean?, Int) -> Unit
    private lateinit var dynamicTypeFunc: (Int) -> Unit
    private lateinit var changeYearFUnc: (String?) -> Unit
    private lateinit var competitiveBusinessFunc: () -> Unit
    private lateinit var competitiveBusiness2Func: (ArrayList<TenderPercentage>) -> Unit
    private lateinit var dynamicMoreFunc: (Int) -> Unit
    private lateinit var achieveClickMapViewFunc: () -> Unit
    private lateinit var achieveTypeCLickFunc: (Int) -> Unit

    // 年份列表中当前选中的位置
    internal var selectedYearPosition: Int = 0
    /**
     * Item types that currently show a loading spinner instead of their content.
     */
    private val loadingModuleTypes = mutableSetOf<Int>()

    init {
        addItemType(
            EnterpriseMonitorDetail.DYNAMIC_TYPE,
            R.layout.list_item_enterprise_monitor_dynamic
        )
        addItemType(
            EnterpriseMonitorDetail.RELATION_ENTERIPSE_TYPE,
            R.layout.list_item_relation_enterprise
        )
        addItemType(
            EnterpriseMonitorDetail.ACHIEVE_ANALYSIS,
            R.layout.list_item_enterprise_monitor_customer
        )
    }

    // 动态的数据类型
    private var dynamicType = 1
    /**
     * Builds a detail row from HTML text. The row is single-line or at most two lines, with an end
     * ellipsis. An optional grey dot is placed on the left with a 4dp gap.
     */
    private fun createTextView(
        text: String,
        showDrawable: Boolean = true,
        textSize: Float = 13f,
        textColor: Int = R.color.text_999999,
        singleLine: Boolean = true,
    ): TextView {
        return TextView(mContext).apply {
            textColorResource = textColor
            this.textSize = textSize
            bottomPadding = DensityUtil.dp2px(4f)
            this.text = Html.fromHtml(text)
            if (singleLine) {
                this.singleLine = true
            } else {
                maxLines = 2
            }
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            if (showDrawable) {
                mContext.getDrawable(//动态化实现圆点
                    R.drawable.circle_icon_gray
                )?.also {
                    // setCompoundDrawables draws only drawables whose bounds are set, so the
                    // bounds are set here first.
                    it.setBounds(0, 0, it.minimumWidth, it.intrinsicHeight)
                }.apply {
                    setCompoundDrawables(this, null, null, null)
                }
                compoundDrawablePadding = DensityUtil.dp2px(4f)
            }
        }
    }

    /**
     * This expects list to have at least three entries: index 0 holds the tender analysis, 1 the
     * budget data and 2 the tender bar chart. The safe casts guard only the type, not the size. A
     * shorter list throws IndexOutOfBoundsException.
     */
    private fun renderTenderItem(helper: BaseViewHolder, list: MutableList<*>) {
        val budgetData = list[1] as? BudgetData
        val winBidAchieveBarchart = list[2] as? WinBidAchieveBarchart
        helper.setVisible(R.id.achieve_prove_tv, false)
        if (budgetData != null) {
            // setGone(id, true) shows the view and false hides it. A null ifShow counts as hidden.
            helper.setGone(R.id.radio_1, budgetData?.ifShow ?: false)
            helper.setText(
                R.id.tender_win_bid_record_tv,
                "该公司近三年共${budgetData?.totalZhaoBiaoCount}条招标记录"
            )
            helper.getView<ArcView>(R.id.arc_view)?.let {
                it.setAmountText(budgetData?.surplusZhaoBiaoBudget)
                it.setCurrentYear(budgetData?.year)
                it.clearDegree()
                it.setDegree(280f)
            }
            // A budget of "0" is shown as "暂无", the same as a missing one.
            if (budgetData?.zhaoBiaoBudget.isNullOrEmpty() == false && "0" != budgetData?.zhaoBiaoBudget) {
                helper.setText(R.id.tender_budget_tv, budgetData?.zhaoBiaoBudget)
            } else {
                helper.setText(R.id.tender_budget_tv, "暂无")
            }
            if (budgetData?.totalZhongBiaoAmountUnit.isNullOrEmpty() == false && "0" != budgetData?.totalZhongBiaoAmountUnit) {
                helper.setText(
                    R.id.tender_finish_amount_tv,
                    budgetData?.totalZhongBiaoAmountUnit
                )
            } else {
                helper.setText(
                    R.id.tender_finish_amount_tv,
                    "暂无"
                )
            }
        }
        if (winBidAchieveBarchart?.achievementChartData == null) {
            helper.setGone(R.id.tender_web_view, false)
            helper.setGone(R.id.tender_achieve_tv, false)
            helper.setGone(R.id.tender_line3, false)
        } else {
            helper.setGone(R.id.tender_web_view, true)
            helper.setGone(R.id.tender_achieve_tv, true)
            helper.setGone(R.id.tender_line3, true)
            // The type field is serialized together with the chart data. The tender chart sends 1
            // and the win-bid chart sends 2.
            winBidAchieveBarchart.type = 1
            helper.getView<WebView>(R.id.tender_web_view)?.let {
                it.settings.javaScriptEnabled = true
                // The data is pushed only in onPageFinished, after index.html has loaded and can
                // run renderBarchart. Each bind reloads the page and installs a new client.
                it.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Gson writes the object as a JSON literal, so the script receives it as
                        // an object argument rather than a string.
                        view?.loadUrl("javascript:renderBarchart(${Gson().toJson(winBidAchieveBarchart)});")
                    }
                }
                it.loadUrl("file:///android_asset/www/index.html")
            }
        }
        (list[0] as? WinBidAchieveAnalysis)?.let { analysis ->
            helper.getView<TenderLayout>(R.id.tender_amount_tv)?.let {
                it.setTitleText("最大招标金额")
                it.setDetailViewVisible(false)
                it.setContentViewText(analysis.maxAmount)
                it.setImageResource(R.mipmap.business_tender_amount_icon)
            }
            helper.getView<TenderLayout>(R.id.tender_scope_tv)?.let {
                it.setTitleText("常招标金额范围")
                it.setDetailViewVisible(false)
                it.setContentViewText(analysis.amountScope)
                it.setImageResource(R.mipmap.business_tender_scope_icon)
            }
            helper.getView<TenderLayout>(R.id.cooperative_business_tv)?.let {
                it.setTitleText("合作单位总数")
                it.setUnitViewText("(家)")
                it.setDetailViewVisible(true)
                it.setContentViewText(analysis.totalZhongBiaoUnitCount)
                it.setImageResource(R.mipmap.business_cooperative_icon)
                // The cooperative-unit tile is clickable only when the count is present and not
                // "0". Its click passes listData as it stands at click time and does nothing while
                // listData is null.
                if (analysis.totalZhongBiaoUnitCount
                        .isNullOrEmpty() == false && "0" != analysis.totalZhongBiaoUnitCount
                ) {//中标详情跳转合作单位
                    it.clickWithTrigger {
                        listData?.let {
                            competitiveBusiness2Func.invoke(it)
                        }
                    }
                    it.setDetailViewVisible(true)
                } else {
                    it.setDetailViewVisible(false)
                }
            }
            helper.getView<TenderLayout>(R.id.competitive_business_tv)?.let {
                it.setTitleText("投标竞争单位总数")
                it.setUnitViewText("(家)")
                it.setDetailViewVisible(true)
                it.setContentViewText(analysis.successBiddersCount)
                it.setImageResource(R.mipmap.business_competitive_icon)
                if (analysis.successBiddersCount
                        .isNullOrEmpty() == false && "0" != analysis.successBiddersCount
                ) {//竞品中标详情
                    it.clickWithTrigger {
                        competitiveBusinessFunc()
                    }
                    it.setDetailViewVisible(true)
                } else {
                    it.setDetailViewVisible(false)
                }
            }
        }
    }

    /**
     * This expects list entries 3 to 5 to hold the win-bid analysis, bar chart and map data. When
     * onlyRefreshMapView is true, the bar chart page is not reloaded, but the year list and the
     * map are always rebuilt.
     */
    private fun renderWinBidItem(
        helper: BaseViewHolder,
        list: MutableList<*>,
        onlyRefreshMapView: Boolean,
    ) {
        (list[3] as? WinBidAchieveAnalysis)?.let { analysis ->
            helper.setGone(R.id.radio_2, analysis?.ifShow ?: false)
            helper.setGone(R.id.constraint_layout, analysis?.ifShow ?: false)
            helper.setText(R.id.win_bid_amount_tv, analysis?.maxAmount)
            helper.setText(R.id.win_bid_amount_scope_tv, analysis?.amountScope)
            helper.setText(R.id.win_bid_address_tv, analysis?.zhongBiaoAreaScope)
            helper.setText(
                R.id.win_bid_record_tv,
                "该公司近三年共${analysis?.totalContentCount}条中标记录"
            )
        }
        // The proof link is made visible only on the win-bid tab. renderTenderItem makes it
        // invisible, and it keeps its space.
        helper.setVisible(R.id.achieve_prove_tv, true)
        helper.setOnClickListener(R.id.achieve_prove_tv) {//成绩证明跳转
            achieveProveFunc.invoke()
        }
        if (!onlyRefreshMapView) {
            val winBidAchieveBarchart = list[4] as? WinBidAchieveBarchart
            if (winBidAchieveBarchart?.achievementChartData == null) {
                helper.setGone(R.id.web_view, false)
                helper.setGone(R.id.win_bid_achieve_tv, false)
                helper.setGone(R.id.line3, false)
            } else {
                helper.getView<WebView>(R.id.web_view)?.let {
                    it.settings.javaScriptEnabled = true
                    it.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            winBidAchieveBarchart.type = 2
                            view?.loadUrl("javascript:renderBarchart(${Gson().toJson(winBidAchieveBarchart)});")
                        }
                    }
                    it.loadUrl("file:///android_asset/www/index.html")
                }
            }
        }
        (list[5] as? ChinaMapData)?.let { mapData ->
            helper.getView<RecyclerView>(R.id.rv_list)?.let { view ->
                val yearAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_year) {
                        override fun convert(helper: BaseViewHolder, t: String?) {
                            val layoutDrawable = DrawableCreator.Builder()
                                .setCornersRadius(DensityUtil.dp2px(6f))
                                .setStrokeColor(
                                    ContextCompat.getColor(view.context, if (selectedYearPosition == helper.layoutPosition) R.color.color_337DFF else R.color.color_f6f6f6)
                                )
                                .setStrokeWidth(
                                    view.context.resources.getDimension(
                                        R.dimen.dp_0_5
                                    )
                                )
                                .setSolidColor(if (selectedYearPosition == helper.layoutPosition) Color.parseColor("#EAF2FF") else Color.parseColor("#F6F6F6"))
                                .build()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                helper.getView<View>(R.id.year_tv).background = layoutDrawable
                            } else {
                                helper.getView<View>(R.id.year_tv).setBackgroundDrawable(layoutDrawable)
                            }
                            helper.setTextColor(R.id.year_tv,
                                mContext.getColor(if (selectedYearPosition == helper.layoutPosition) R.color.color_337DFF else R.color.color_191919))
                            helper.setText(R.id.year_tv, "${t}年")
                        }
                    }
                yearAdapter.setNewData(mapData.years)
                // Updates the shared selection and reports the tapped year string. It then redraws
                // every chip so the previous one loses its highlight.
                yearAdapter.setOnItemClickListener { adapter, _, position ->
                    selectedYearPosition = position
                    changeYearFUnc.invoke(adapter.data[position]?.toString())
                    yearAdapter.notifyDataSetChanged()
                }
                view.adapter = yearAdapter
            }
            helper.getView<WebView>(R.id.web_view2)?.let {
                it.settings.javaScriptEnabled = true
                // Exposes WebAppInterface to the page script under the name "Android".
                it.addJavascriptInterface(
                    WebAppInterface(),
                    "Android"
                )
                it.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Before sending, each amount is stamped with the selected year, and
                        // provinceName and amountNumber are copied into name and value.
                        // selectedYearPosition must be a valid index into years. If years is null,
                        // the year is set to null.
                        mapData?.totalAmounts?.let {
                            it.forEach {
                                it?.year = mapData?.years?.get(selectedYearPosition)
                                it?.name = it?.provinceName
                                it?.value = it?.amountNumber
                            }
                        }
                        view?.loadUrl("javascript:setAmoutData(${Gson().toJson(mapData?.totalAmounts)});")
                    }
                }
                it.loadUrl("file:///android_asset/www/china.html")
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: EnterpriseMonitorDetail?) {
        // Loading is tracked per item type, not per position, so every item of a listed type shows
        // the spinner. The early return skips all binding and listener setup for that item. A null
        // item is never treated as loading and matches no branch below.
        val isModuleLoading = item != null && loadingModuleTypes.contains(item.item_type)
        helper.setVisible(R.id.module_loading, isModuleLoading)
        helper.setVisible(R.id.module_content, !isModuleLoading)
        if (isModuleLoading) {
            val loadingImageView = helper
                .getView<View>(R.id.module_loading)
                .findViewById<ImageView>(R.id.loading)
            loadImage(loadingImageView, R.drawable.loading, true)
            return
        }
        when (item?.item_type) {
            EnterpriseMonitorDetail.DYNAMIC_TYPE -> {
                // Maps the four radio ids to dynamic types 1 to 4 and falls back to 1 for any
                // other id. The caller is told on every check change.
                helper.getView<BLRadioGroup>(R.id.radio_group)
                    .setOnCheckedChangeListener { _, checkedId ->
                        dynamicType = when (checkedId) {
                            R.id.radio_1 -> {
                                1
                            }
                            R.id.radio_2 -> {
                                2
                            }
                            R.id.radio_3 -> {
                                3
                            }
                            R.id.radio_4 -> {
                                4
                            }
                            else -> {
                                1
                            }
                        }
                        dynamicTypeFunc.invoke(dynamicType)
                    }
                helper.getView<RecyclerView>(R.id.list)?.let {
                    val data = item.data as? List<TenderDetailBean>
                    val adapter = SearchListAdapter(data, true)
                    // Item clicks pass the dynamicType current at click time, which the radio
                    // listener keeps up to date.
                    adapter.setOnItemClickListener { _, _, position ->
                        dynamicItemFunc.invoke(
                            data?.get(position),
                            dynamicType
                        )
                    }
                    val emptyView =
                        LayoutInflater.from(mContext)
                            .inflate(R.layout.list_item_enterprise_dynamic_empty, null, false)
                    adapter.setEmptyView(emptyView)
                    // The empty text uses the dynamicType current at bind time. For example, type
                    // 3 gives "近3个月暂无拟在建动态".
                    emptyView.findViewById<TextView>(R.id.tips_tv).text =
                        "近3个月暂无${when (dynamicType) {
                            1 -> "招标"
                            2 -> "中标"
                            3 -> "拟在建"
                            4 -> "采购意向"
                            else -> "招标"
                        }}动态"
                    emptyView.findViewById<BLTextView>(R.id.more_tv)
                        .clickWithTrigger { dynamicMoreFunc(dynamicType) }
                    it.adapter = adapter
                    // Vertical scrolling is switched off, so the nested list does not scroll by
                    // itself and lays out all its rows inside the outer list.
                    it.layoutManager = object : LinearLayoutManager(mContext) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    if (data.isNullOrEmpty().not()) {
                        helper.getView<View>(R.id.more_layout)
                            .clickWithTrigger {
                                dynamicMoreFunc(dynamicType)
                            }
                        helper.getView<TextView>(R.id.tv_less_ran_ten).text =
                            "己为您显示该单位近3个月的${
                                when (dynamicType) {
                                    1 -> "招标"
                                    2 -> "中标"
                                    3 -> "拟在建项目"
                                    4 -> "采购意向"
                                    else -> "招标"
                                }
                            }信息"
                    }
                    helper.setGone(R.id.more_layout, data.isNullOrEmpty().not())
                    // The hint shows only for 1 to 9 items. It stays hidden for an empty list and
                    // for 10 or more items.
                    helper.setGone(
                        R.id.tv_less_ran_ten,
                        !data.isNullOrEmpty() && data.size < 10
                    )
                }
            }
            EnterpriseMonitorDetail.RELATION_ENTERIPSE_TYPE -> {
                val relationData = item.data as? MutableList<RelationEnterpriseList>
                // This expects data to hold at least two RelationEnterpriseList entries: index 0
                // for radio_1 and index 1 for radio_2. The reload panel appears only when both
                // entries request a reload.
                if (relationData?.get(0)?.isReload == true &&
                    relationData.get(1)?.isReload == true
                ) {
                    helper.getView<LinearLayout>(R.id.ll_enterprise_relation_have_data).visibility = View.GONE
                    helper.getView<LinearLayout>(R.id.ll_enterprise_relation_reload).visibility = View.VISIBLE
                    helper.getView<BLTextView>(R.id.bl_enterprise_relation_reload).clickWithTrigger {
                        clickEnterpriseRelationReloadCallback.invoke()
                    }
                    return
                }
                // When both lists are empty, the radio group is hidden. The RecyclerView gets an
                // adapter with no rows, so only its empty view is drawn.
                if (relationData?.get(0)?.percentageList.isNullOrEmpty() &&//没有数据的情况下
                relationData?.get(1)?.percentageList.isNullOrEmpty()) {
                    helper.setGone(R.id.radio_group, false)
                    helper.getView<LinearLayout>(R.id.ll_enterprise_relation_have_data).visibility = View.VISIBLE
                    helper.getView<LinearLayout>(R.id.ll_enterprise_relation_reload).visibility = View.GONE
                    val rv = helper.getView<RecyclerView>(R.id.list) ?: return
                    val emptyRelationEnterpriseAdapter = object :
                        BaseQuickAdapter<TenderPercentage, BaseViewHolder>(R.layout.list_item_relation_enterprise_inner) {
                        override fun convert(helper: BaseViewHolder, item: TenderPercentage?) { }
                    }
                    emptyRelationEnterpriseAdapter.setNewData(null)
                    emptyRelationEnterpriseAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.list_item_enterprise_relation_empty, null, false))
                    rv.adapter = emptyRelationEnterpriseAdapter
                    return
                } else {//有数据情况下
                    helper.setGone(R.id.radio_group, true)
                    helper.getView<LinearLayout>(R.id.ll_enterprise_relation_have_data).visibility = View.VISIBLE
                    helper.getView<LinearLayout>(R.id.ll_enterprise_relation_reload).visibility = View.GONE
                }
                val sizeGovernment = relationData?.get(0)?.percentageList?.size ?: 0
                val sizeEnterprise = relationData?.get(1)?.percentageList?.size ?: 0
                // radio_1 is shown only when the first list has entries. If only the second list
                // has data, radio_2 is checked and relationType becomes 2. If only the first has
                // data, relationType becomes 1. When both have data, relationType keeps its
                // previous value.
                helper.setGone(R.id.radio_1, sizeGovernment > 0)
                helper.setGone(R.id.radio_2, sizeEnterprise > 0)
                if (sizeGovernment <= 0 && sizeEnterprise > 0) {
                    helper.setGone(R.id.radio_2, sizeEnterprise > 0)
                    helper.getView<BLRadioButton>(R.id.radio_2).isChecked = true
                    relationType = 2
                } else if (sizeGovernment > 0 && sizeEnterprise <= 0) {
                    helper.setGone(R.id.radio_2, sizeEnterprise > 0)
                    helper.getView<BLRadioButton>(R.id.radio_1).isChecked = true
                    relationType = 1
                }
                // Maps radio_1 to 1 and any other checked id to 2, then reports the new relation
                // type to the caller.
                helper.getView<BLRadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
                    relationType = if (checkedId == R.id.radio_1) 1 else 2
                    clickEnterpriseCallback.invoke(relationType)
                }
                // The tab is chosen from radio_1's checked state, not from relationType. listData
                // keeps the full list for that tab, and the cooperative-unit click in the tender
                // tab reads it later.
                val isCheckedGovernment = helper.getView<BLRadioButton>(R.id.radio_1).isChecked
                listData = if (isCheckedGovernment) {
                    relationData?.get(0)?.percentageList
                } else {
                    relationData?.get(1)?.percentageList
                }
                val rankingIconRes = arrayOf(
                    R.mipmap.dynamic_champion_icon,
                    R.mipmap.dynamic_runner_up,
                    R.mipmap.dynamic_second_runner_up_icon
                )
                val relationEnterpriseAdapter = object : BaseQuickAdapter<TenderPercentage, BaseViewHolder>(R.layout.list_item_relation_enterprise_inner) {
                    override fun convert(helper: BaseViewHolder, item: TenderPercentage?) {
                        // Icons cycle by position % 3. With at most three rows, the rows get
                        // champion, runner-up and third place in that order.
                        helper.setImageResource(R.id.head_img_iv, rankingIconRes[helper.layoutPosition % 3])
                        helper.setText(R.id.company_tv, item?.companyName)
                        helper.setText(R.id.tv_content, "${item?.zhongBiaoCount}次")
                        // Here itemCount is the inner adapter's count, so the divider is hidden
                        // only under the last row.
                        helper.setGone(R.id.bottom_line, helper.layoutPosition != itemCount - 1)
                    }
                }
                // Only the first three entries are shown. Item click positions index into this
                // shortened list, so they range from 0 to 2.
                val getTenderPercentageList = if (isCheckedGovernment)  {
                    relationData?.get(0)?.percentageList?.take(3)
                } else {
                    relationData?.get(1)?.percentageList?.take(3)
                }
                relationEnterpriseAdapter.setNewData(getTenderPercentageList)
                relationEnterpriseAdapter.setOnItemClickListener { _, _, position ->
                    relationEnterpriseItemClick(getTenderPercentageList?.get(position), position)
                }
                relationEnterpriseAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.list_item_enterprise_relation_empty, null, false))
                helper.getView<RecyclerView>(R.id.list)?.adapter = relationEnterpriseAdapter
                // The radio state is read again at click time, so the list passed on matches the
                // tab checked when "more" is tapped. It is passed as 1 for radio_1 and 2
                // otherwise.
                helper.getView<View>(R.id.more_layout).clickWithTrigger {
                    val isGovernmentChecked = helper.getView<BLRadioButton>(R.id.radio_1).isChecked
                    listData = if (isGovernmentChecked) {
                        relationData?.get(0)?.percentageList
                    } else {
                        relationData?.get(1)?.percentageList
                    }
                    LogUtils.e("================${listData?.size}===============")
                    clickEnterpriseMoreCallback.invoke(
                        listData,
                        if (isGovernmentChecked) 1 else 2
                    )
                }
                // With more than three entries the label counts the ones not shown. For example, 8
                // entries with relationType 1 gives "查看剩余5家供应商". With three or fewer the label
                // shows the whole size, but more_layout is hidden by the next line.
                helper.setText(
                    R.id.more_tv,
                    if ((listData?.size ?: 0) > 3) {
                        "查看剩余${(listData?.size ?: 0) - 3}家${if (relationType == 1) "供应商" else "甲方单位"}"
                    } else {
                        "查看剩余${listData?.size ?: 0}家${
                            if (relationType == 1) "供应商" else "甲方单位"
                        }"
                    }
                )//关系列表的大于3和小于3的时候显示的文字
                helper.setGone(R.id.more_layout, (listData?.size ?: 0) > 3)//关系列表的大于3时显示更多视图
                // Adds a 10dp bottom gap only when the "more" row is hidden.
                helper.getView<RecyclerView>(R.id.list).setPadding(0, 0, 0, if ((listData?.size ?: 0) > 3) 0 else DensityUtil.dp2px(10f))//关系列表的大于3时不需要底部间隙
            }
            EnterpriseMonitorDetail.ACHIEVE_ANALYSIS -> {
                val achieveList = item?.data as? MutableList<*>
                //中标概况数据为空
                if (achieveList.isNullOrEmpty()) {
                    helper.setGone(R.id.radio_group, false)
                    helper.setGone(R.id.empty_layout, true)
                    helper.setGone(R.id.content_layout, false)
                } else {
                    helper.getView<BLRadioGroup>(R.id.radio_group)
                        .setOnCheckedChangeListener { _, checkedId ->
                            when (checkedId) {
                                R.id.radio_1 -> {
                                    renderTenderItem(helper, achieveList)
                                    helper.setVisible(R.id.tender_content_layout, true)
                                    helper.setVisible(R.id.win_bid_content_layout, false)
                                    // The callback reports only switches made after the first
                                    // bind. The default tab chosen on first load checks a radio
                                    // button programmatically and must not be reported as a user
                                    // switch.
                                    if (!isFirstLoad) {
                                        achieveTypeCLickFunc.invoke(1)
                                    }
                                    achieveType = 1
                                }
                                R.id.radio_2 -> {
                                    renderWinBidItem(helper, achieveList, false)
                                    helper.setVisible(R.id.tender_content_layout, false)
                                    helper.setVisible(R.id.win_bid_content_layout, true)
                                    if (!isFirstLoad) {
                                        achieveTypeCLickFunc.invoke(2)
                                    }
                                    achieveType = 2
                                }
                            }
                        }
                    // On first bind the default tab is chosen. Tender is used when the budget is
                    // shown. Otherwise win-bid is used when the analysis is shown and budget
                    // is not shown.
                    if (isFirstLoad) {
                        // An empty bind before this one hid the tabs and content; they come back here.
                        helper.setGone(R.id.radio_group, true)
                        helper.setGone(R.id.empty_layout, false)
                        helper.setGone(R.id.content_layout, true)
                        val budgetData = achieveList[1] as? BudgetData//招标预算
                        if (budgetData?.ifShow == true) {
                            // Checking radio_1 here likewise fires the listener, which renders the
                            // tender tab. No callback is sent because isFirstLoad is still true.
                            helper.getView<BLRadioButton>(R.id.radio_1).isChecked = true
                            helper.setGone(R.id.radio_1, true)
                            achieveType = 1
                        } else {
                            helper.setGone(R.id.radio_1, false)
                        }
                        val analysis =
                            achieveList[3] as? WinBidAchieveAnalysis//中标概况分析
                        if (analysis?.ifShow == true) {
                            helper.setGone(R.id.radio_2, true)
                            if (budgetData?.ifShow != true) {//如果没有招标渲染，默认选中中标盒子
                                achieveType = 2
                                // Checking radio_2 here fires the listener installed above while
                                // isFirstLoad is still true. That listener renders the win-bid tab
                                // without reporting it through achieveTypeCLickFunc.
                                helper.getView<BLRadioButton>(R.id.radio_2).isChecked = true
                                helper.setVisible(R.id.tender_content_layout, false)
                                helper.setVisible(R.id.win_bid_content_layout, true)
                            }
                        } else {
                            helper.setGone(R.id.radio_2, false)
                        }
                        //判断两个标签是否都无数据
                        if (budgetData?.ifShow != true && analysis?.ifShow != true) {
                            helper.setGone(R.id.empty_layout, true)
                            helper.setGone(R.id.tender_content_layout, false)
                            helper.setGone(R.id.win_bid_content_layout, false)
                            helper.setGone(R.id.achieve_prove_tv, false)
                        }
                        // isFirstLoad belongs to the adapter, not to the item. After the first
                        // achieve-analysis bind, later binds re-render whichever tab is checked.
                        // When radio_2 is checked, the bar chart page is not reloaded.
                        isFirstLoad = false
                    } else {
                        if (helper.getView<BLRadioButton>(R.id.radio_2).isChecked) {
                            renderWinBidItem(helper, achieveList, true)
                        } else {
                            renderTenderItem(helper, achieveList)
                        }
                    }
                }
            }
            EnterpriseMonitorDetail.TENDER_TYPE -> {
                val achieve = item?.data as? WinBidAchieve
                helper.setText(
                    R.id.tv_content,
                    if (achieve == null) {
                        "暂无中标概况"
                    } else {
                        // A null count is shown as 0. A blank amount unit ends the sentence with
                        // "."; otherwise the amount is appended. For example, 12 and "300万元" give
                        // "该单位历史中标12次，累计中标金额300万元".
                        Html.fromHtml(
                            "该单位历史中标<font color='#F93C3C'>${achieve.totalZhongBiaoCount ?: 0}</font>次${
                                if (achieve.totalAmountUnit.isNullOrBlank()) {
                                    "."
                                } else {
                                    "，累计中标金额<font color='#F93C3C'>${achieve.totalAmountUnit ?: "0万元"}</font>"
                                }
                            }"
                        )
                    }
                )
                val detailLayout = helper.getView<LinearLayout>(R.id.ll_detail)
                // The holder is reused, so old rows are removed first. Without this, detail rows
                // would pile up on each bind.
                detailLayout.removeAllViews()
                if (achieve != null && !achieve.list.isNullOrEmpty()) {
                    // 最多显示5条中标明细
                    achieve.list?.take(5)?.forEach { bean ->
                        bean?.title?.let { title ->
                            detailLayout.addView(createTextView(title, textSize = 12f))
                        }
                    }
                } else {
                    detailLayout.addView(
                        createTextView("暂无中标明细", false, textColor = R.color.text_333333)
                    )
                }
                // The tap on tv_more is delivered through the adapter's item-child click listener.
                helper.addOnClickListener(R.id.tv_more)
            }
            EnterpriseMonitorDetail.BUSSINESS_TYPE -> {
                (item.data as? CompanyInfoAttention)?.let {
                    // The relation text and icon are enabled only when their count is above zero.
                    helper.getView<TextView>(R.id.tender_relation_tv).isEnabled = it.zhaobiaoRelationCount > 0
                    helper.getView<TextView>(R.id.win_bid_relation_tv).isEnabled = it.zhongbiaoRelationCount > 0
                    helper.getView<ImageView>(R.id.tender_relation_iv).isEnabled = it.zhaobiaoRelationCount > 0
                    helper.getView<ImageView>(R.id.win_bid_relation_iv).isEnabled = it.zhongbiaoRelationCount > 0
                }
                if (UserInfoManager.getInstance().isMember) {
                    helper.getView<ImageView>(R.id.com_tender_iv).visibility = View.GONE
                    helper.getView<ImageView>(R.id.win_bid_grade_iv).visibility = View.GONE
                    helper.getView<ImageView>(R.id.tender_relation_iv).visibility = View.GONE
                    helper.getView<ImageView>(R.id.win_bid_relation_iv).visibility = View.GONE
                }
                helper.addOnClickListener(R.id.com_tender_tv)
                helper.addOnClickListener(R.id.win_bid_grade_tv)
                helper.addOnClickListener(R.id.tender_relation_tv)
                helper.addOnClickListener(R.id.win_bid_relation_tv)
            }
        }
    }

    /**
     * 1 means the tender tab and 2 means the win-bid tab. It changes on tab selection or when the
     * first-load default is chosen.
     */
    var achieveType = 1
        private set
    private var isFirstLoad = true
    var relationType = 1
        private set
    internal var listData: ArrayList<TenderPercentage>? = null//关系列表的数据

    fun achieveAnalysisClick(
        achieveProveFunc: () -> Unit,
        changeYearFUnc: (String?) -> Unit,
        competitiveBusinessFunc: () -> Unit,
        achieveClickMapViewFunc: () -> Unit,
        competitiveBusiness2Func: (ArrayList<TenderPercentage>) -> Unit,
        achieveTypeCLickFunc: (Int) -> Unit
    ) {
        this.achieveProveFunc = achieveProveFunc
        this.changeYearFUnc = changeYearFUnc
        this.achieveClickMapViewFunc = achieveClickMapViewFunc
        this.competitiveBusinessFunc = competitiveBusinessFunc
        this.competitiveBusiness2Func = competitiveBusiness2Func
        this.achieveTypeCLickFunc = achieveTypeCLickFunc
    }

    fun dynamicClick(
        dynamicItemFunc: (TenderDetailBean?, Int) -> Unit,
        dynamicTypeFunc: (Int) -> Unit,
        dynamicMoreFunc: (Int) -> Unit
    ) {
        this.dynamicItemFunc = dynamicItemFunc
        this.dynamicTypeFunc = dynamicTypeFunc
        this.dynamicMoreFunc = dynamicMoreFunc
    }

    /**
     * Returns the dynamic tab selected last, from 1 to 4.
     */
    fun dynamicType() = dynamicType

    fun relationEnterpriseClick(
        relationEnterpriseItemClick: (TenderPercentage?, Int) -> Unit,
        clickEnterpriseCallback: (Int) -> Unit,
        clickEnterpriseMoreCallback: (ArrayList<TenderPercentage>?, Int) -> Unit,
        clickEnterpriseRelationReloadCallback: () -> Unit
    ) {
        this.relationEnterpriseItemClick = relationEnterpriseItemClick
        this.clickEnterpriseCallback = clickEnterpriseCallback
        this.clickEnterpriseMoreCallback = clickEnterpriseMoreCallback
        this.clickEnterpriseRelationReloadCallback = clickEnterpriseRelationReloadCallback
    }

    /**
     * Only updates the set and does not refresh any view, so the caller has to notify the adapter.
     * Adding a type twice or removing an absent one has no effect.
     */
    fun setModuleLoading(itemType: Int, loading: Boolean) {
        if (loading) {
            loadingModuleTypes.add(itemType)
        } else {
            loadingModuleTypes.remove(itemType)
        }
    }

    /**
     * Marks the three async modules as loading. TENDER_TYPE and BUSSINESS_TYPE keep rendering
     * normally. No notification is sent.
     */
    fun showAllModuleLoading() {
        loadingModuleTypes.clear()
        loadingModuleTypes.add(EnterpriseMonitorDetail.DYNAMIC_TYPE)
        loadingModuleTypes.add(EnterpriseMonitorDetail.RELATION_ENTERIPSE_TYPE)
        loadingModuleTypes.add(EnterpriseMonitorDetail.ACHIEVE_ANALYSIS)
    }

    inner class WebAppInterface {

        @JavascriptInterface
        fun mapClickCityTipFromJS(type: String?, name: String?) {
            achieveClickMapViewFunc.invoke()
        }
    }
}
