package com.eltarix.moudle_search.ai

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    /**
     * Channel codes must stay lowercase, because parent ids are lowercased before they are
     * compared with these values.
     */
    private companion object {
        const val INTENT_SEARCH_URL_TENDER = "zb"
        const val INTENT_SEARCH_URL_WIN_BID = "wb"
        const val INTENT_SEARCH_URL_PURCHASE = "cgyx"
        const val INTENT_SEARCH_URL_EARLY_BUSINESS = "qqsj"
    }

    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var failedStage: String? = null
    private var retryWithSelectedFilters = false
    private var stickyFiltersEnabled = false
    private var oneTouchWord: String = ""

    private lateinit var keywordInput: EditText
    private lateinit var resultContainer: ScrollView

    /**
     * Several labels are valid in more than one channel. "其他公告", "审批项目", "不限" and the
     * early-business labels resolve only when searchUrl matches; otherwise they return null.
     * Unknown labels also give null.
     */
    private fun informationTypeFromLabel(label: String, searchUrl: String?): AiSearchInformationType? {
        return when (label) {
            "采购意向类型",
            "采购意向" -> AiSearchInformationType.PURCHASE_INTENTION
            "招标信息类型",
            "招标信息" -> AiSearchInformationType.TENDER_NOTICE
            "招标预告" -> AiSearchInformationType.TENDER_FORESHOW
            "变更公告",
            "信息变更" -> AiSearchInformationType.TENDER_CHANGE
            "答疑公告" -> AiSearchInformationType.TENDER_ANSWER
            "招标公告" -> AiSearchInformationType.TENDER_NOTICE
            "其他公告" -> when (searchUrl) {
                INTENT_SEARCH_URL_WIN_BID -> AiSearchInformationType.WIN_BID_OTHER_NOTICE
                INTENT_SEARCH_URL_TENDER -> AiSearchInformationType.TENDER_OTHER_NOTICE
                else -> null
            }

            "审批项目" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_APPROVAL_PROJECT
                INTENT_SEARCH_URL_TENDER -> AiSearchInformationType.TENDER_APPROVAL_PROJECT
                else -> null
            }

            "重新招标" -> AiSearchInformationType.TENDER_AGAIN
            "招标计划" -> AiSearchInformationType.TENDER_PLAN
            "意见征集" -> AiSearchInformationType.TENDER_OPINION_COLLECTION
            "废标公告" -> AiSearchInformationType.WIN_BID_DISCARD
            "流标公告" -> AiSearchInformationType.WIN_BID_ABORTIVE
            "开标公示" -> AiSearchInformationType.WIN_BID_OPEN
            "候选人公示" -> AiSearchInformationType.WIN_BID_CANDIDATE
            "中标通知" -> AiSearchInformationType.WIN_BID_NOTICE
            "中标公告" -> AiSearchInformationType.WIN_BID_NOTICE
            "中标信息类型" -> AiSearchInformationType.WIN_BID_NOTICE
            "中标信息" -> AiSearchInformationType.WIN_BID_NOTICE
            "合同公告" -> AiSearchInformationType.WIN_BID_CONTRACT
            "验收合同" -> AiSearchInformationType.WIN_BID_ACCEPTANCE_CONTRACT
            "违规公告" -> AiSearchInformationType.WIN_BID_VIOLATION_NOTICE
            "前期商机",
            "前期商机类型" -> AiSearchInformationType.EARLY_BUSINESS_UNLIMITED
            "立项批复" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_PROJECT_APPROVAL
                else -> null
            }

            "可研报告批复" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_FEASIBILITY_REPORT_APPROVAL
                else -> null
            }

            "环评公示" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_EIA_PUBLICITY
                else -> null
            }

            "勘察招标",
            "勘查招标" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_SURVEY_TENDER
                else -> null
            }

            "设计招标" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_DESIGN_TENDER
                else -> null
            }

            "监理招标" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_SUPERVISION_TENDER
                else -> null
            }

            "不限" -> when (searchUrl) {
                INTENT_SEARCH_URL_TENDER -> AiSearchInformationType.TENDER_UNLIMITED
                INTENT_SEARCH_URL_WIN_BID -> AiSearchInformationType.WIN_BID_UNLIMITED
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_UNLIMITED
                INTENT_SEARCH_URL_PURCHASE -> AiSearchInformationType.PURCHASE_INTENTION
                else -> null
            }

            else -> null
        }
    }

    /**
     * This mapping is not the exact inverse of informationTypeFromLabel. For example,
     * TENDER_UNLIMITED gives "招标信息", which maps back to TENDER_NOTICE. "其他公告" and "审批项目" drop the
     * channel, so mapping them back needs searchUrl. The when is exhaustive, so a new enum
     * constant will not compile until it gets a label here.
     */
    private fun informationTypeLabel(value: AiSearchInformationType): String {
        return when (value) {
            AiSearchInformationType.TENDER_UNLIMITED -> "招标信息"
            AiSearchInformationType.WIN_BID_UNLIMITED -> "中标信息"
            AiSearchInformationType.EARLY_BUSINESS_UNLIMITED -> "前期商机"
            AiSearchInformationType.TENDER_OPINION_COLLECTION -> "意见征集"
            AiSearchInformationType.TENDER_FORESHOW -> "招标预告"
            AiSearchInformationType.TENDER_NOTICE -> "招标公告"
            AiSearchInformationType.TENDER_AGAIN -> "重新招标"
            AiSearchInformationType.TENDER_CHANGE -> "信息变更"
            AiSearchInformationType.TENDER_ANSWER -> "答疑公告"
            AiSearchInformationType.TENDER_OTHER_NOTICE,
            AiSearchInformationType.WIN_BID_OTHER_NOTICE -> "其他公告"

            AiSearchInformationType.TENDER_PLAN -> "招标计划"
            AiSearchInformationType.TENDER_APPROVAL_PROJECT,
            AiSearchInformationType.EARLY_BUSINESS_APPROVAL_PROJECT -> "审批项目"

            AiSearchInformationType.WIN_BID_DISCARD -> "废标公告"
            AiSearchInformationType.WIN_BID_ABORTIVE -> "流标公告"
            AiSearchInformationType.WIN_BID_OPEN -> "开标公示"
            AiSearchInformationType.WIN_BID_CANDIDATE -> "候选人公示"
            AiSearchInformationType.WIN_BID_NOTICE -> "中标通知"
            AiSearchInformationType.WIN_BID_CONTRACT -> "合同公告"
            AiSearchInformationType.WIN_BID_ACCEPTANCE_CONTRACT -> "验收合同"
            AiSearchInformationType.WIN_BID_VIOLATION_NOTICE -> "违规公告"
            AiSearchInformationType.PURCHASE_INTENTION -> "采购意向"
            AiSearchInformationType.EARLY_BUSINESS_FEASIBILITY_REPORT_APPROVAL -> "可研报告批复"
            AiSearchInformationType.EARLY_BUSINESS_PROJECT_APPROVAL -> "立项批复"
            AiSearchInformationType.EARLY_BUSINESS_EIA_PUBLICITY -> "环评公示"
            AiSearchInformationType.EARLY_BUSINESS_SURVEY_TENDER -> "勘查招标"
            AiSearchInformationType.EARLY_BUSINESS_DESIGN_TENDER -> "设计招标"
            AiSearchInformationType.EARLY_BUSINESS_SUPERVISION_TENDER -> "监理招标"
        }
    }

    // Resolves the search channel from the type first, then the parent id, then the parent name.
    private fun informationTypeSearchUrl(
        parentId: String?,
        parentName: String?,
        informationType: AiSearchInformationType?
    ): String? {
        // This step relies on the enum constant name prefixes, so renaming a constant changes its
        // channel. A type with no matching prefix falls through to the parent id.
        informationType?.name?.let { typeName ->
            when {
                typeName.startsWith("TENDER_") -> return INTENT_SEARCH_URL_TENDER
                typeName.startsWith("WIN_BID_") -> return INTENT_SEARCH_URL_WIN_BID
                typeName == "PURCHASE_INTENTION" -> return INTENT_SEARCH_URL_PURCHASE
                typeName.startsWith("EARLY_BUSINESS_") -> return INTENT_SEARCH_URL_EARLY_BUSINESS
            }
        }

        // The id is matched after trimming and lowercasing, so " ZB " matches "zb". An
        // unrecognised id falls through to the parent name.
        parentId?.trim()?.lowercase()?.let { id ->
            if (id == INTENT_SEARCH_URL_TENDER ||
                id == INTENT_SEARCH_URL_WIN_BID ||
                id == INTENT_SEARCH_URL_PURCHASE ||
                id == INTENT_SEARCH_URL_EARLY_BUSINESS
            ) return id
        }

        // A null or unrecognised name leaves the channel null.
        return when (parentName?.trim()) {
            "招标", "招标信息", "招标公告", "招标信息类型" -> INTENT_SEARCH_URL_TENDER
            "中标", "中标信息", "中标公告", "中标信息类型" -> INTENT_SEARCH_URL_WIN_BID
            "采购意向", "采购意向类型", "采购意向信息" -> INTENT_SEARCH_URL_PURCHASE
            "前期商机", "前期商机类型", "前期商机信息", "全网商机" -> INTENT_SEARCH_URL_EARLY_BUSINESS
            else -> null
        }

    }

    private fun onResultScrolled(
        _v: View,
        _scrollX: Int,
        scrollY: Int,
        _oldScrollX: Int,
        _oldScrollY: Int
    ) {
        // Without a content child, none of the paging, sticky or exposure updates run.
        val child = resultContainer.getChildAt(0) ?: return
        val threshold =
            resources.getDimensionPixelSize(com.eltarix.moudle_search.R.dimen.dp_120)
        // The next page loads once the viewport bottom is within dp_120 of the content end. For
        // example, with a 1000px view, 3000px content and 360px threshold (density 3), it loads
        // from scrollY 1640.
        if (_v.height + scrollY >= child.height - threshold) {
            loadNextPage()
        }
        // The sticky filter bar shows only when it is enabled and the scroll has passed the same
        // dp_120 threshold.
        setStickyFilterVisible(
            stickyFiltersEnabled && scrollY > resources.getDimensionPixelSize(com.eltarix.moudle_search.R.dimen.dp_120)
        )
        applyStickyExpandedState()
        exposeVisibleAiItems()
    }

    private fun onBackClicked(_v: View) {
        saveAiPoint(3000215212L)
        finish()
    }

    private fun onPointTrackedClicked(_v: View) {
        saveAiPoint(3000215213L)
    }

    private fun onKeywordSearchClicked(_v: View) {
        // The keyboard is hidden and focus cleared before the search starts. A null keyword text
        // is tracked as an empty string.
        KeyboardUtils.hideSoftInput(this)
        keywordInput.clearFocus()
        saveAiPoint(
            3000215214L,
            mapOf("keywords" to keywordInput.text?.toString().orEmpty().trim())
        )
        requestPermissionAndSearch()
    }

    private fun onRetryClicked(_v: View) {
        saveAiPoint(3000215261L)
        // A failure in the "checkDetail" stage takes priority and repeats the permission check.
        // Reloading with the selected filters needs a current intent; otherwise a full search
        // runs.
        when {
            failedStage == "checkDetail" -> requestPermissionAndSearch()
            retryWithSelectedFilters && currentSearchIntent != null -> reloadWithSelectedFilters()
            else -> runSearch()
        }
    }

    /**
     * This always runs a full search, whatever failedStage holds.
     */
    private fun onFilterRetryClicked(_v: View) {
        runSearch()
    }

    private fun onOneTouchSubscribeClicked(_v: View) {
        // This uses the same point id and values as onOneTouchSubscribeAgainClicked, so the two
        // clicks cannot be told apart in tracking.
        saveAiPoint(
            3000215210L,
            mapOf(
                "intentType" to aiIntentType(),
                "areaId" to oneTouchPointAreaId(),
                "keywords" to oneTouchWord
            )
        )
        submitOneTouchSubscription()
    }

    private fun onMonitorClicked(_v: View) {
        saveAiPoint(3000215221L, monitorPointValues())
        // The toast is shown right after the point is saved and does not depend on any request
        // result.
        CustomToast(this, "盯标成功").show()
    }

    private fun onOneTouchSubscribeAgainClicked(_v: View) {
        saveAiPoint(
            3000215210L,
            mapOf(
                "intentType" to aiIntentType(),
                "areaId" to oneTouchPointAreaId(),
                "keywords" to oneTouchWord
            )
        )
        submitOneTouchSubscription()
    }

}
