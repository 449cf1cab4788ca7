package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable

/**
 * Failures are ignored here, so listRelation keeps its previous entries.
 */
private val relationEnterpriseListErrorHandler = { it: ResponseThrowable -> }
