package com.eltarix.moudle_search.ai

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.moudle_search.R
import kotlin.math.ceil

class AiSearchCompanyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var onMonitorClick: ((AiSearchCompanyCard) -> Unit)? = null
    var onProjectsClick: ((AiSearchCompanyCard) -> Unit)? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_ai_search_company_card, this)
        TextViewCompat.setLineHeight(
            findViewById(R.id.tv_ai_company_recommendation),
            resources.getDimensionPixelSize(R.dimen.dp_20),
        )
        // Re-fit the tag widths whenever the row's width changes
        findViewById<LinearLayout>(R.id.ll_ai_company_tags).addOnLayoutChangeListener {
            // The listener refits only when the width changes. Changing tag max widths inside
            // fitTags leaves the row's width the same, so it doesn't trigger itself again.
            tagRow, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) fitTags(tagRow as LinearLayout)
        }
    }

    fun bind(card: AiSearchCompanyCard, monitorLoading: Boolean = false) {
        // Listeners are set again on every bind so that they capture the card currently bound.
        setOnClickListener { onProjectsClick?.invoke(card) }
        bindText(R.id.tv_ai_company_name, card.name, rich = true)

        val statusTags = listOf(
            bindText(R.id.tv_ai_company_status, card.status),
            bindText(R.id.tv_ai_company_legal_person, card.legalPersonName),
            bindText(R.id.tv_ai_company_capital, card.regCapital),
            bindText(R.id.tv_ai_company_industry, card.industry),
        )
        findViewById<LinearLayout>(R.id.ll_ai_company_tags).apply {
            isVisible = statusTags.any { it.isVisible }
            fitTags(this)
        }

        val hasProjectCount = bindStatistic(
            R.id.ll_ai_company_project_count,
            R.id.tv_ai_company_project_count,
            countWithUnit(card.projectCount, "条"),
        )
        val hasLatestDate = bindStatistic(
            R.id.ll_ai_company_latest_date,
            R.id.tv_ai_company_latest_date,
            card.lastProjectDate,
        )
        val hasCooperateCount = bindStatistic(
            R.id.ll_ai_company_cooperate_count,
            R.id.tv_ai_company_cooperate_count,
            countWithUnit(card.cooperateCount, "家"),
        )
        setVisible(
            R.id.ll_ai_company_statistics,
            hasProjectCount || hasLatestDate || hasCooperateCount,
        )
        // Dividers appear only between two visible statistic groups.
        setVisible(R.id.v_ai_company_stat_divider_first, hasProjectCount && (hasLatestDate || hasCooperateCount))
        setVisible(R.id.v_ai_company_stat_divider_second, hasLatestDate && hasCooperateCount)

        val latestProject = bindText(R.id.tv_ai_company_project, card.lastProjectName, rich = true)
        bindText(R.id.tv_ai_company_project_tag, card.lastProjectTag)
        bindText(R.id.tv_ai_company_project_date, card.lastProjectDate)
        setVisible(R.id.fl_ai_company_latest_project, latestProject.text.isNotBlank())
        setVisible(
            R.id.ll_ai_company_project_metadata,
            !card.lastProjectTag.isNullOrBlank() || !card.lastProjectDate.isNullOrBlank(),
        )

        setVisible(R.id.ll_ai_company_monitor, card.monitor != true)
        setVisible(R.id.ll_ai_company_monitored, card.monitor == true)
        findViewById<View>(R.id.ll_ai_company_monitor).apply {
            isEnabled = !monitorLoading
            // The monitor state is checked again on click, so a card that is already monitored
            // never fires onMonitorClick.
            setOnClickListener { if (card.monitor != true) onMonitorClick?.invoke(card) }
        }

        listOf(
            R.id.tv_ai_company_name,
            R.id.fl_ai_company_latest_project,
            R.id.ll_ai_company_projects_action,
        ).forEach { id ->
            findViewById<View>(id).setOnClickListener { onProjectsClick?.invoke(card) }
        }
    }

    private fun bindText(id: Int, value: String?, rich: Boolean = false): TextView {
        return findViewById<TextView>(id).apply {
            text = if (rich) highlightedText(value.orEmpty()) else value.orEmpty()
            isVisible = text.isNotBlank()
        }
    }

    private fun bindStatistic(containerId: Int, valueId: Int, value: String?): Boolean {
        bindText(valueId, value)
        setVisible(containerId, !value.isNullOrBlank())
        return !value.isNullOrBlank()
    }

    private fun setVisible(id: Int, visible: Boolean) {
        findViewById<View>(id).isVisible = visible
    }

    private fun countWithUnit(value: String?, unit: String): String? {
        val trimmed = value?.trim() ?: return null
        // Only plain numbers get the unit, so "1,234" becomes "1,234条". Text such as "约10" is
        // shown unchanged.
        return if (trimmed.matches(Regex("[0-9]+(?:[,.][0-9]+)*"))) trimmed + unit else trimmed
    }

    private fun fitTags(container: LinearLayout) {
        val tags = (0 until container.childCount)
            .map { container.getChildAt(it) as TextView }
            .filter { it.isVisible }
        val gap = resources.getDimensionPixelSize(R.dimen.dp_4)
        tags.forEachIndexed { index, tag ->
            (tag.layoutParams as LinearLayout.LayoutParams).also { params ->
                val marginStart = if (index == 0) 0 else gap
                // Layout params are reassigned only when the margin actually changes, because each
                // assignment requests another layout pass.
                if (params.marginStart != marginStart) {
                    params.marginStart = marginStart
                    tag.layoutParams = params
                }
            }
        }
        // Before the first layout the width is 0, so only the margins are set here. The
        // layout-change listener calls this again once the row has a real width.
        if (container.width <= 0 || tags.isEmpty()) return

        // Share the remaining width among the tags, narrowest first
        var remaining = container.width -
            container.paddingLeft -
            container.paddingRight -
            (gap * (tags.size - 1))
        tags
            .sortedBy { it.paint.measureText(it.text.toString()) + it.paddingLeft + it.paddingRight }
            .forEachIndexed { index, tag ->
                val textWidth = ceil(tag.paint.measureText(tag.text.toString())).toInt()
                val tagWidth = textWidth + tag.paddingLeft + tag.paddingRight
                // Each tag gets at most an even share of what is left. Going narrowest first, any
                // share a small tag doesn't use passes to the wider ones. For example, with 300px
                // left and tags of 50, 120 and 200px, they get 50, 120 (from 250/2) and 130.
                val maxWidth = minOf(tagWidth, remaining / (tags.size - index)).coerceAtLeast(0)
                if (tag.maxWidth != maxWidth) tag.maxWidth = maxWidth
                remaining -= maxWidth
            }
    }

    private fun highlightedText(value: String): CharSequence {
        var plainValue = value
        var displayValue: CharSequence = value
        // Escaped markup is decoded first. The next check then sees the real <font>/<br> tags in
        // the decoded text and parses them into spans.
        if (value.contains("&lt;", true) || value.contains("&#60;", true)) {
            HtmlUtil.loadHtml(value)?.toString()?.let { decoded ->
                plainValue = decoded
                displayValue = decoded
            }
        }
        if (plainValue.contains("<font", true) || plainValue.contains("<br", true)) {
            HtmlUtil.loadHtml(plainValue)?.let { displayValue = it }
        }
        if (displayValue !is Spanned) return displayValue

        // Recolor reddish highlight spans with the app's highlight color
        return SpannableStringBuilder(displayValue).apply {
            val redColor = ContextCompat.getColor(context, R.color.color_F4513B)
            getSpans(0, length, ForegroundColorSpan::class.java).forEach { span ->
                val color = span.foregroundColor
                // Only spans whose red channel is larger than both green and blue are treated as
                // highlights. All other colours stay as they are.
                if (Color.red(color) > Color.green(color) && Color.red(color) > Color.blue(color)) {
                    val start = getSpanStart(span)
                    val end = getSpanEnd(span)
                    val flags = getSpanFlags(span)
                    // The replacement span keeps the original start, end and flags.
                    removeSpan(span)
                    setSpan(ForegroundColorSpan(redColor), start, end, flags)
                }
            }
        }
    }
}
