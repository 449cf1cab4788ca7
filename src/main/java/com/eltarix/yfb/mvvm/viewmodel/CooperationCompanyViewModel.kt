package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseViewModel

/**
 * Adds nothing to BaseViewModel; all behaviour is inherited from it.
 */
class CooperationCompanyViewModel : BaseViewModel()
