package com.eltarix.common_base.base.base_kotlin

/**
 *
 * Describe : 调查问卷数据
 *
 */

data class QuestionnaireDTO(
        val isShowEntry: Boolean,
        val entryType: String? = "",
        val id: Int,
        val name: String,
        val jumpUrl: String,
        val pictureUrl: String,
        val projectSub: Int,
        val zbSub: Int,
        val webSub: Int)
