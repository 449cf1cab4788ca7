package com.eltarix.module_me.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseViewModel

/**
 * Declares no members, so it has only what BaseViewModel provides.
 */
class LogoutFailViewModel : BaseViewModel() {

}
