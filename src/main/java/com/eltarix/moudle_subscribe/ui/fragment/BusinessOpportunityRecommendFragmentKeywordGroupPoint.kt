package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.common_base.base.base_kotlin.KeywordGroup

object BusinessOpportunityRecommendFragmentKeywordGroupPoint:(KeywordGroup)->CharSequence {
    override fun invoke(keyword: KeywordGroup): CharSequence {
        // For example, inputKeywords "a" and groupSubId 7 give
        // {"inputKeywords":"a","groupSubId":"7"}.
        return "{\"inputKeywords\":\"${keyword.inputKeywords}\",\"groupSubId\":\"${keyword.groupSubId}\"}"
    }
}
