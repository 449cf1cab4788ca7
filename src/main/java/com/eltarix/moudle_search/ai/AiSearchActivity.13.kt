package com.eltarix.moudle_search.ai

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.mvvm.BaseVMActivity

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    private var keyword: String = ""

    private var scene: String = AiSearchStartScene.AI_NATIVE_SEARCH

    private lateinit var loadingContainer: View
    private lateinit var resultContainer: ScrollView
    private lateinit var resultCount: TextView
    private lateinit var resultList: RecyclerView
    private lateinit var companyRelatedHeading: View
    private lateinit var emptyContainer: LinearLayout
    private lateinit var emptySubscribeContainer: View
    private lateinit var emptyMonitorContainer: View
    private var recognizedIntentType: String = ""
    private var aiResultEntered = false
    internal lateinit var resultAdapter: AiSearchResultAdapter
    private var currentPage = 1
    private var loadingMore = false
    private var hasNextPage = false
    private var matchTabsEnabled = false
    internal var searchGeneration = 0

    private var totalResultCount = 0L
    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var oneTouchWord: String = ""
    private var oneTouchArea: String = ""
    private fun showResultPage(
        total: Long,
        items: List<AiSearchResultItem>,
        page: Int?,
        pageSize: Int?,
        requestHasNextPage: Boolean?,
        companyCard: AiSearchCompanyCard?,
        append: Boolean,
        companySearch: Boolean
    ) {
        // Cleared before any early return so an empty result never leaves a load-more stuck.
        loadingMore = false
        hideLoadMoreFooter()
        loadingContainer.visibility = View.GONE
        resultContainer.visibility = View.VISIBLE
        showRecognizedIntent(recognizedIntentType.ifBlank { scene })
        // Server page wins, raised to at least 1. Without it, an append moves one page on and a
        // fresh search starts at 1. Example: page null, append, currentPage 2 gives 3.
        currentPage = page?.coerceAtLeast(1) ?: if (append) currentPage + 1 else 1
        totalResultCount = total
        // A missing or non-positive page size falls back to 20. Example: page 2, size 20, total 45
        // gives 40 < 45, so another page exists.
        val effectivePageSize = pageSize?.takeIf { it > 0 } ?: 20
        // 服务端未返回是否有下一页时，按页码、页大小和总数推算
        hasNextPage = requestHasNextPage ?: (items.isNotEmpty() && currentPage.toLong() * effectivePageSize < total)
        // Hidden until the result is known to be non-empty.
        resultCount.visibility = View.GONE
        if (!companySearch) {
            resultCount.text = "已为您搜索到以下相关商机信息"
        }

        // A fresh search always rebinds the card, and null clears it for non-company searches. An
        // append rebinds only when a card came back, so an existing card stays.
        val shouldRenderCompanyCard = !append || companyCard != null
        if (shouldRenderCompanyCard) {
            bindCompanyCard(
                if (companySearch) {
                    companyCard  // 公司搜索：直接用返回的卡片
                } else {
                    null  // 非公司搜索：不传卡片
                }
            )
        }

        // ✅ 判断是否有有效的公司卡片（有名字才算）
        val hasValidCompanyCard = companySearch && !companyCard?.name.isNullOrBlank()

        // ✅ 1. 处理空态
        if (items.isEmpty() && !append && !hasValidCompanyCard) {
            resultList.visibility = View.GONE
            // An empty first page with no named card hands off to requestAiSearch, tagged with the
            // current searchGeneration.
            postSearchResult(searchGeneration) {
                requestAiSearch(recognizedIntentType.ifBlank { scene },currentSearchIntent, oneTouchWord = oneTouchWord, oneTouchAreaCode = oneTouchArea)
            }
            return
        }

        // ✅ 2. 有结果 或 有公司卡片 → 隐藏空态，显示正常结果
        setResultChromeVisible(!companySearch, !companySearch && matchTabsEnabled)
        emptyContainer.visibility = View.GONE
        emptySubscribeContainer.visibility = View.GONE
        emptyMonitorContainer.visibility = View.GONE
        if (append) {
            resultAdapter.appendList(items)
        } else {
            resultAdapter.submitList(items)
        }

        // ✅ 3. 再次确认：适配器为空 且 没有公司卡片 → 转空态
        if (!append && resultAdapter.itemCount == 0 && !hasValidCompanyCard) {
            resultAdapter.submitList(emptyList())
            resultList.visibility = View.GONE
            postSearchResult(searchGeneration) {
                requestAiSearch(recognizedIntentType.ifBlank { scene },currentSearchIntent, oneTouchWord = oneTouchWord, oneTouchAreaCode = oneTouchArea)
            }
            return
        }

        resultCount.visibility = if (!companySearch && resultAdapter.itemCount > 0) View.VISIBLE else View.GONE
        resultList.visibility = if (resultAdapter.itemCount > 0) View.VISIBLE else View.GONE
        companyRelatedHeading.visibility = if (companySearch && resultAdapter.itemCount > 0) View.VISIBLE else View.GONE
        if (!append && companySearch) {
            resultContainer.scrollTo(0, 0)
        }
        updateSearchToolbarBackground()

        // The entry point is recorded once per activity, on the first non-append result.
        if (!append && !aiResultEntered) {
            aiResultEntered = true
            saveAiPoint(
                3000215103L,
                mapOf(
                    "keywords" to keyword,
                    "intentType" to aiIntentType(),
                    "state" to (items.isNotEmpty() || hasValidCompanyCard)
                )
            )
        }
        startAiResultStay()
        // Posted so visible items are measured after the new list is laid out.
        resultList.post(Runnable { exposeVisibleAiItems() })
        loadNextPageIfContentNotScrollable()
    }
}
