package com.eltarix.common_base.base.base_kotlin

/**
 * 调查问卷状态数据
 *
 * @param questionEver 是否填写过
 * @param hasNews 是否有新的调查
 * */
data class QuestionStatusBean(val questionEver: Boolean, val hasNews: Boolean, val replyCount: Int = 0)
