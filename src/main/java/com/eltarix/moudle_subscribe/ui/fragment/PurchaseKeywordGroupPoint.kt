package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.common_base.base.base_kotlin.KeywordGroup

internal object PurchaseKeywordGroupPoint : (KeywordGroup) -> CharSequence {

    override fun invoke(keyword: KeywordGroup): CharSequence {
        // Builds one JSON object, e.g. {"inputKeywords":"valve","groupSubId":"3"}, with the values
        // inserted as they are.
        return """{"inputKeywords":"${keyword.inputKeywords}","groupSubId":"${keyword.groupSubId}"}"""
    }
}
