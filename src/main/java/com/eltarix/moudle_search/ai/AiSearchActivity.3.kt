package com.eltarix.moudle_search.ai

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {
    private var currentCompanyCard: AiSearchCompanyCard? = null
    private var projectMonitorRecognizedIntent: AiSearchIntentResponse? = null
    private var projectMonitorListIntent: AiSearchIntentResponse? = null
    internal var searchGeneration = 0
    private var oneTouchWord: String = ""
    private var oneTouchArea: String = ""
    private var searchToolbarBackground: Drawable? = null
    private var stickyExpanded = false
    private lateinit var searchToolbar: View
    private lateinit var stickyHeader: View
    private lateinit var stickyToggle: ImageView
    private lateinit var stickyExpandedPanel: View
    private lateinit var stickyFilterBar: View
    private lateinit var companyCardContainer: AiSearchCompanyCardView
    private lateinit var subscribeContainer: View
    private lateinit var subscribeTip: TextView
    private lateinit var emptySubscribeContainer: View
    private lateinit var emptySubscribeTip: TextView
    private lateinit var emptyMonitorContainer: View
    private lateinit var selectedPublishLabel: String
    private lateinit var selectedDeadlineLabel: String
    private lateinit var selectedBudgetLabel: String
    /**
     * Insertion order is kept and duplicates are dropped, so the joined label lists selections in
     * the order they were added.
     */
    private val selectedInformationLabels = LinkedHashSet<String>()

    private fun applyStatusBarInset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // LAYOUT_FULLSCREEN draws content under the transparent status bar. The toolbar
            // padding below compensates for it.
            window.decorView.systemUiVisibility =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        // The toolbar and its original background are captured only on the first call.
        if (!::searchToolbar.isInitialized) {
            searchToolbar = findViewById(R.id.ai_search_toolbar)
            searchToolbarBackground = searchToolbar.background
        }
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
            .takeIf { it > 0 }
            ?.let(resources::getDimensionPixelSize)
            ?: 0
        // Top padding is replaced, not added to, so repeated calls don't accumulate. A missing
        // status_bar_height leaves just dp_16.
        searchToolbar.setPadding(
            searchToolbar.paddingLeft,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.dp_16),
            searchToolbar.paddingRight,
            searchToolbar.paddingBottom,
        )
    }

    private fun applyStickyExpandedState() {
        // A hidden filter bar forces the collapsed look without clearing stickyExpanded, so the
        // expanded state returns once the bar is visible again.
        val expanded = stickyExpanded && stickyFilterBar.visibility == View.VISIBLE
        stickyHeader.visibility = if (expanded) View.GONE else View.VISIBLE
        stickyExpandedPanel.visibility = if (expanded) View.VISIBLE else View.GONE
        stickyToggle.setImageResource(
            if (expanded) R.mipmap.ai_search_filter_collapse else R.mipmap.ai_search_filter_expand,
        )
        stickyToggle.contentDescription = if (expanded) "收起筛选" else "展开筛选"
    }

    private fun arrangePrimaryFilterRow(
        row: LinearLayout,
        hiddenRow: LinearLayout,
        area: TextView,
        time: TextView,
        budget: TextView,
        emptyState: Boolean,
    showFilters: Boolean,
    showBudget: Boolean,
    ) {
        // addView throws if a view already has a parent, so all three filters are detached from
        // wherever they sit before being re-added.
        listOf(area, time, budget).forEach { (it.parent as? LinearLayout)?.removeView(it) }
        // Empty state shows area and time and hides budget; otherwise time and budget are shown
        // and area is hidden.
        val firstItem = if (emptyState) area else time
        val secondItem = if (emptyState) time else budget
        val hiddenItem = if (emptyState) budget else area
        val keepVisible = showFilters && (emptyState || showBudget)
        // This runs before the re-add, so only the row's other children are affected. They stay
        // visible only when keepVisible holds.
        for (index in 0 until row.childCount) {
            row.getChildAt(index).visibility = if (showFilters && keepVisible) View.VISIBLE else View.GONE
        }
        // Index 0 places firstItem ahead of the existing children, while secondItem goes to the
        // end.
        row.addView(firstItem, 0)
        row.addView(secondItem)
        hiddenRow.addView(hiddenItem)
        hiddenItem.visibility = View.GONE
        hiddenRow.visibility = View.GONE
        row.visibility = if (showFilters) View.VISIBLE else View.GONE
        setFilterPairVisible(firstItem, secondItem, showFilters, keepVisible)
    }

    private fun bindCompanyCard(card: AiSearchCompanyCard?) {
        // A null card or a blank name hides the card and clears currentCompanyCard.
        if (card == null || card.name.isNullOrBlank()) {
            currentCompanyCard = null
            companyCardContainer.visibility = View.GONE
            return
        }

        val monitorState = viewModel?.companyMonitorState?.value
            ?.takeIf {
                // The stored monitor state is used only if it matches the current search
                // generation and this company. Results from an earlier search are ignored.
                it.generation == searchGeneration &&
                    it.companyName == companyDetailName(card.name.orEmpty())
            }
        val resolvedCard = if (monitorState is AiSearchCompanyMonitorState.Success) {
            card.copy(monitored = true)
        } else {
            card
        }
        currentCompanyCard = resolvedCard
        companyCardContainer.visibility = View.VISIBLE
        companyCardContainer.bind(resolvedCard, monitorState is AiSearchCompanyMonitorState.Loading)
        // post defers the exposure call until the card has been laid out with its new content.
        companyCardContainer.post { exposeAiResultModules() }
    }

    private fun bindFilterText(view: TextView, label: String, value: String) {
        val text = label.trimEnd() + value
        val spannable = SpannableString(text)
        // text begins with the trimmed label, so labelEnd equals the label length. When value is
        // empty, the check below skips the value span.
        val labelEnd = label.trimEnd().length.coerceAtMost(text.length)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_828A99)),
            0,
            labelEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        if (labelEnd < text.length) {
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_337DFF)),
                labelEnd,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        view.text = spannable
        // mutate() gives this view its own drawable instance, so bounds set here don't leak into
        // other users of the cached resource.
        val arrow = resources.getDrawable(R.mipmap.ai_search_filter_arrow, theme).mutate()
        val arrowSize = resources.getDimensionPixelSize(R.dimen.dp_12)
        arrow.setBounds(0, 0, arrowSize, arrowSize)
        view.setCompoundDrawables(null, null, arrow, null)
        view.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_4)
    }

    private fun bindMonitorCondition(viewId: Int, label: String, value: String) {
        val textView = emptyMonitorContainer.findViewById<TextView>(viewId)
        val fullText = "$label: $value"
        val spannable = SpannableString(fullText)
        // The +2 skips ": ", so only the value is coloured. For "发布时间" (4 chars), the colour
        // starts at index 6.
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_337DFF)),
            label.length + 2,
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textView.text = spannable
        textView.isClickable = false
        textView.isLongClickable = false
        textView.isFocusable = false
    }

    private fun bindOneTouchSubscription(word: String?, area: String?) {
        oneTouchWord = word.orEmpty()
        oneTouchArea = area.orEmpty()
        // With nothing to subscribe, both tips are cleared so no stale text or description
        // remains.
        if (!hasOneTouchSubscription()) {
            subscribeContainer.visibility = View.GONE
            emptySubscribeContainer.visibility = View.GONE
            subscribeTip.text = ""
            emptySubscribeTip.text = ""
            subscribeTip.contentDescription = null
            emptySubscribeTip.contentDescription = null
            updateOneTouchActionsEnabled()
            return
        }
        val hasWord = oneTouchWord.isNotBlank()
        // A non-blank word takes precedence over the area.
        val labelValue = if (hasWord) oneTouchWord.trim() else subscriptionAreaLabel(oneTouchArea)
        val prefix = if (hasWord) "将“" else "订阅“"
        val suffix = if (hasWord) {
            "”添加为订阅词，有新商机时优先提醒"
        } else {
            "”地区，有新商机时优先提醒"
        }
        val text = "$prefix$labelValue$suffix"
        val spannable = SpannableString(text).apply {
            // Only the word or area between the quotes is highlighted. With prefix "将“" (2 chars)
            // and word "ab", the span is 2..4.
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_F4513B)),
                prefix.length,
                prefix.length + labelValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        subscribeTip.text = spannable
        emptySubscribeTip.text = spannable
        subscribeTip.contentDescription = spannable.toString()
        emptySubscribeTip.contentDescription = spannable.toString()
        updateOneTouchActionsEnabled()
    }

    private fun bindProjectMonitorConditions(listIntent: AiSearchIntentResponse? = null) {
        // 依次取传入的意图、列表意图、识别意图
        val intent = listIntent ?: projectMonitorListIntent ?: projectMonitorRecognizedIntent
        bindMonitorCondition(
            R.id.tv_ai_monitor_area,
            "选择地区",
            monitorAreaLabel(intent),
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_publish,
            "发布时间",
            intent?.informationPublishTimeDuration
                ?.let(::publishDurationLabel)
                ?: selectedPublishLabel,
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_information,
            "信息类型",
            intent?.informationType
                ?.map(::monitorInformationTypeLabel)
                ?.distinct()
                ?.joinToString("、")
                ?.ifBlank { "不限" }
                ?: selectedInformationLabels.joinToString("、").ifBlank { unlimitedLabel() },
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_budget,
            "金额预算",
            intent?.priceRange
                ?.let(AiSearchBudgetAmount::toWan)
                ?.let(::budgetLabel)
                ?: selectedBudgetLabel,
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_unit,
            "单位类型",
            monitorUnitTypeLabel(intent),
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_deadline,
            "截止时间",
            intent?.bidDeadline
                ?.let(::deadlineLabel)
                ?: selectedDeadlineLabel,
        )
    }

}
