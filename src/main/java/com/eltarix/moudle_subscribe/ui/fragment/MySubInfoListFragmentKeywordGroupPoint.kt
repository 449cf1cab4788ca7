package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.common_base.base.base_kotlin.KeywordGroup

internal object MySubInfoListFragmentKeywordGroupPoint : (KeywordGroup) -> CharSequence {
	override fun invoke(keyword: KeywordGroup): CharSequence {
		// Example: inputKeywords pump and groupSubId 7 give
		// {"inputKeywords":"pump","groupSubId":"7"}.
		return "{\"inputKeywords\":\"${keyword.inputKeywords}\",\"groupSubId\":\"${keyword.groupSubId}\"}"
	}
}
