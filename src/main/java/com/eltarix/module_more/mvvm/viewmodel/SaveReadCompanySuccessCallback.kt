package com.eltarix.module_more.mvvm.viewmodel

/**
 * Ignores the payload, so a successful save triggers no follow-up.
 */
object SaveReadCompanySuccessCallback :(Any?)->Unit{
    override fun invoke(data: Any?) {}
}
