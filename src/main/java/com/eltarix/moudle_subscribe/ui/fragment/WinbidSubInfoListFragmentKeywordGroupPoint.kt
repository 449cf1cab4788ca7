package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.common_base.base.base_kotlin.KeywordGroup

internal object WinbidSubInfoListFragmentKeywordGroupPoint : (KeywordGroup) -> CharSequence {
    /**
     * One JSON object per group, for example {"inputKeywords":"a b","groupSubId":"7"}. Both values
     * are written as strings.
     */
    override fun invoke(keywordInfoBean: KeywordGroup) =
            "{\"inputKeywords\":\"${keywordInfoBean.inputKeywords}\",\"groupSubId\":\"${keywordInfoBean.groupSubId}\"}"

}
