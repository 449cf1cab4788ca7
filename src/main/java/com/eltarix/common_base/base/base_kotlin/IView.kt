package com.eltarix.common_base.base.base_kotlin

/**
 * view基类
 */
interface IView {
    fun showLoading()
    fun hideLoading()
    /**
     * Messages here are non-null Strings, so callers must resolve nulls first.
     */
    fun showMsg(msg: String)
    fun showDefaultMsg(msg: String)
    fun showError(errorMsg: String)
}
