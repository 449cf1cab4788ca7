package com.eltarix.moudle_search.ai

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.common_base.base.base_kotlin.AiSearchSearchModel
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.moudle_search.R
import kotlin.math.ceil

class AiSearchResultAdapter(
    private val onItemClick: ((AiSearchResultItem) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val allItems = mutableListOf<AiSearchResultItem>()
    private val visibleItems = mutableListOf<AiSearchResultItem>()
    private var selectedModel: AiSearchSearchModel? = null
    private var hasExplicitSearchModel = false

    fun submitList(values: List<AiSearchResultItem>) {
        allItems.clear()
        allItems.addAll(values)
        hasExplicitSearchModel = allItems.any { it.searchModel != null }
        applyFilter()
        notifyDataSetChanged()
    }

    fun appendList(values: List<AiSearchResultItem>) {
        if (values.isEmpty()) return
        allItems.addAll(values)
        // The flag only goes from false to true here, because the items already held still count.
        hasExplicitSearchModel = hasExplicitSearchModel || values.any { it.searchModel != null }
        val oldSize = visibleItems.size
        applyFilter()
        // Filtering keeps order and new items go to the end of allItems, so any growth is at the
        // tail. When nothing new is visible, the whole list refreshes.
        if (visibleItems.size > oldSize) {
            notifyItemRangeInserted(oldSize, visibleItems.size - oldSize)
        } else {
            notifyDataSetChanged()
        }
    }

    fun setSearchModel(model: AiSearchSearchModel?) {
        // The equality guard skips refiltering and a full rebind when the same model is set again.
        if (selectedModel == model) return
        selectedModel = model
        applyFilter()
        notifyDataSetChanged()
    }

    fun itemAt(position: Int): AiSearchResultItem? = visibleItems.getOrNull(position)

    fun indexOf(item: AiSearchResultItem): Int = visibleItems.indexOf(item)

    /**
     * Items are data-class copies, so the copied item replaces the old one in both lists.
     * Otherwise the next applyFilter would rebuild visibleItems from stale entries.
     */
    fun markLooked(item: AiSearchResultItem) {
        if (item.look == true) return
        // Identity is tried first so the exact bound instance is found; equality is the fallback
        // when the caller holds an equal copy.
        val visibleIndex = visibleItems.indexOfFirst { it === item }
            .takeIf { it >= 0 }
            ?: visibleItems.indexOf(item)
        if (visibleIndex < 0) return

        val visibleItem = visibleItems[visibleIndex]
        val updatedItem = visibleItem.copy(look = true)
        visibleItems[visibleIndex] = updatedItem

        val sourceIndex = allItems.indexOfFirst { it === visibleItem }
            .takeIf { it >= 0 }
            ?: allItems.indexOf(visibleItem)
        if (sourceIndex >= 0) {
            allItems[sourceIndex] = updatedItem
        }
        notifyItemChanged(visibleIndex)
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return if (visibleItems[position].infoType == "company") {
            R.layout.item_ai_search_company_result
        } else {
            R.layout.item_ai_search_information_result
        }
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_ai_search_company_result) {
            CompanyViewHolder(view)
        } else {
            ResultViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = visibleItems[position]
        // Holders are recycled, so alpha, visibility, text and click listeners are reset on every
        // bind.
        holder.itemView.alpha = if (item.look == true) 0.5f else 1.0f
        if (holder is CompanyViewHolder) {
            bindCompanyResult(holder, item)
            holder.itemView.setOnClickListener { dispatchItemClick(item) }
            return
        }
        if (holder !is ResultViewHolder) return
        val highlightColor = ContextCompat.getColor(holder.itemView.context, R.color.color_F4513B)
        TextViewCompat.setLineHeight(
            holder.title,
            holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_22_5)
        )
        bindInformationText(holder.title, informationText(item.title, highlightColor))
        bindInformationText(holder.location, item.location)
        bindInformationText(holder.type, item.typeName)
        bindInformationText(holder.date, item.publishDate)
        bindInformationText(holder.summary, informationSummary(item, highlightColor))
        item.matchScore?.let {
            holder.score.visibility = View.VISIBLE
            holder.score.text = "匹配度 ${formatScore(it.toDouble())}"
        } ?: run {
            holder.score.visibility = View.GONE
            holder.score.text = ""
        }
        item.matchReason?.takeIf { it.isNotBlank() }?.let {
            holder.reason.visibility = View.VISIBLE
            holder.reason.text = informationText(it, highlightColor)
        } ?: run {
            holder.reason.visibility = View.GONE
            holder.reason.text = item.matchReason.orEmpty()
        }
        holder.itemView.setOnClickListener { dispatchItemClick(item) }
    }

    private fun dispatchItemClick(item: AiSearchResultItem) {
        onItemClick?.invoke(item)
    }

    /**
     * Items with no searchModel show under every model. Filtering happens only once some item
     * carries a model; otherwise every item is shown.
     */
    private fun applyFilter() {
        visibleItems.clear()
        val model = selectedModel
        if (model != null && hasExplicitSearchModel) {
            visibleItems.addAll(allItems.filter { it.searchModel == null || it.searchModel == model })
        } else {
            visibleItems.addAll(allItems)
        }
    }

    private fun bindCompanyResult(holder: CompanyViewHolder, item: AiSearchResultItem) {
        val company = item.companyInfo
        val highlightColor = ContextCompat.getColor(holder.itemView.context, R.color.color_F4513B)
        // When the company name is blank, the item title is shown instead.
        bindInformationText(holder.title, informationText(company?.name.orEmpty().ifBlank { item.title }, highlightColor))
        bindInformationText(holder.status, company?.status.orEmpty())
        bindInformationText(holder.legalPerson, company?.legalPersonName.orEmpty())
        bindInformationText(holder.capital, company?.regCapital.orEmpty())
        bindInformationText(holder.industry, company?.industry.orEmpty())
        // This must follow the four tag binds above, because it reads the visibility they just
        // set.
        holder.tagsContainer.visibility =
            if (holder.tags.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
        holder.fitTagWidths()
        bindInformationText(
            holder.projectCount,
            company?.projectCount?.trim()?.takeIf { it.isNotBlank() }
                ?.let { "近一年项目数：${it.removeSuffix("条").trim()}条" }
                .orEmpty()
        )
        val latestProject = informationText(company?.lastProjectName.orEmpty(), highlightColor)
        // A blank latest project clears the text and hides its container, which otherwise also
        // opens the item.
        holder.latestProject.text = if (latestProject.isBlank()) "" else SpannableStringBuilder("最新项目：").append(latestProject)
        holder.latestProjectContainer.visibility =
            if (latestProject.isBlank()) View.GONE else View.VISIBLE
        holder.latestProjectContainer.setOnClickListener { dispatchItemClick(item) }
    }

    private fun bindInformationText(view: TextView, value: CharSequence) {
        view.text = value
        view.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
    }

    private fun informationSummary(item: AiSearchResultItem, highlightColor: Int): CharSequence {
        val text = informationText(item.summary, highlightColor)
        // "正文：" is added unless the text is blank, the item type is "cgyx", or the text already
        // starts with the full-width or half-width colon form.
        if (text.isBlank() || item.infoType == "cgyx") {
            return text
        }
        val value = text.toString().trimStart()
        if (value.startsWith("正文：") || value.startsWith("正文:")) {
            return text
        }
        return SpannableStringBuilder("正文：").append(text)
    }

    private fun informationText(value: String, highlightColor: Int): CharSequence {
        val text = richText(value)
        if (text !is Spanned) {
            return text
        }
        val result = SpannableStringBuilder(text)
        // Reddish spans from the server markup are recoloured with the app's highlight color.
        result.getSpans(0, result.length, ForegroundColorSpan::class.java).forEach { span ->
            val color = span.foregroundColor
            // Red must strictly exceed both green and blue, so orange such as 0xFF8800 also counts
            // as red. The span keeps its original range and flags.
            val isRed = Color.red(color) > Color.green(color) && Color.red(color) > Color.blue(color)
            if (isRed) {
                val start = result.getSpanStart(span)
                val end = result.getSpanEnd(span)
                val flags = result.getSpanFlags(span)
                result.removeSpan(span)
                result.setSpan(ForegroundColorSpan(highlightColor), start, end, flags)
            }
        }
        return result
    }

    private fun richText(value: String): CharSequence {
        if (value.isBlank()) {
            return value
        }
        // Escaped markup is decoded twice: first to plain text, which turns "&lt;font" back into
        // "<font", then parsed below into spans.
        val decodedValue = if (value.contains("&lt;", ignoreCase = true) ||
            value.contains("&#60;", ignoreCase = true)
        ) {
            HtmlUtil.loadHtml(value)?.toString() ?: value
        } else {
            value
        }
        return if (decodedValue.contains("<font", ignoreCase = true) ||
            decodedValue.contains("<br", ignoreCase = true)
        ) {
            HtmlUtil.loadHtml(decodedValue) ?: decodedValue
        } else {
            decodedValue
        }
    }

    private fun formatScore(value: Double): String {
        // A value of 1.0 or less is read as a fraction: 0.876 gives "87%" and 87 gives "87%".
        // Decimals are truncated, and exactly 1 gives "100%".
        val percent = if (value <= 1.0) value * 100 else value
        return "${percent.toInt()}%"
    }

    class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_ai_item_title)
        val location: TextView = itemView.findViewById(R.id.tv_ai_item_location)
        val type: TextView = itemView.findViewById(R.id.tv_ai_item_type)
        val date: TextView = itemView.findViewById(R.id.tv_ai_item_date)
        val summary: TextView = itemView.findViewById(R.id.tv_ai_item_summary)
        val score: TextView = itemView.findViewById(R.id.tv_ai_item_score)
        val reason: TextView = itemView.findViewById(R.id.tv_ai_item_reason)
    }

    class CompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_ai_company_item_title)
        val tagsContainer: LinearLayout = itemView.findViewById(R.id.ll_ai_company_item_tags)
        val status: TextView = itemView.findViewById(R.id.tv_ai_company_item_status)
        val legalPerson: TextView = itemView.findViewById(R.id.tv_ai_company_item_legal_person)
        val capital: TextView = itemView.findViewById(R.id.tv_ai_company_item_capital)
        val industry: TextView = itemView.findViewById(R.id.tv_ai_company_item_industry)
        val tags = listOf(status, legalPerson, capital, industry)
        val projectCount: TextView = itemView.findViewById(R.id.tv_ai_company_item_project_count)
        val latestProjectContainer: View =
            itemView.findViewById(R.id.ll_ai_company_item_latest_project)
        val latestProject: TextView = itemView.findViewById(R.id.tv_ai_company_item_latest_project)

        init {
            // Refits only when the width changes. Setting maxWidth triggers a new layout pass, and
            // reacting to every pass could loop.
            tagsContainer.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if (right - left != oldRight - oldLeft) {
                    fitTagWidths()
                }
            }
        }

        // Shares the container width among the visible tags, narrowest first.
        fun fitTagWidths() {
            val visibleTags = tags.filter { it.visibility == View.VISIBLE }
            val marginSize = itemView.resources.getDimensionPixelSize(R.dimen.dp_4)
            visibleTags.forEachIndexed { index, tag ->
                val params = tag.layoutParams as LinearLayout.LayoutParams
                val marginStart = if (index == 0) 0 else marginSize
                if (params.marginStart != marginStart) {
                    params.marginStart = marginStart
                    tag.layoutParams = params
                }
            }

            val availableWidth = tagsContainer.width -
                tagsContainer.paddingStart -
                tagsContainer.paddingEnd
            // Width is zero when called during the first bind, before layout. Margins are set
            // above anyway, and the layout listener refits once a real width arrives.
            if (availableWidth <= 0) return

            // Only the gaps between visible tags take a margin: three tags leave two gaps.
            var remainingWidth = (availableWidth - marginSize * (visibleTags.size - 1).coerceAtLeast(0))
                .coerceAtLeast(0)
            var remainingTags = visibleTags.size
            visibleTags
                .map { tag ->
                    tag to (
                        ceil(tag.paint.measureText(tag.text.toString()).toDouble()).toInt() +
                            tag.compoundPaddingLeft +
                            tag.compoundPaddingRight
                        )
                }
                .sortedBy { it.second }
                .forEach { (tag, naturalWidth) ->
                    val maxWidth = minOf(naturalWidth, remainingWidth / remainingTags)
                    tag.maxWidth = maxWidth
                    remainingWidth -= maxWidth
                    remainingTags -= 1
                }
        }
    }
}
