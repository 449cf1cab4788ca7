package com.eltarix.common_base.base.base_kotlin

import io.reactivex.disposables.Disposable

/**
 * model基类
 */
interface IModel {
    /**
     * The parameter is nullable, so implementations must accept a null Disposable.
     */
    fun addDisposable(disposable: Disposable?)
    fun onDetach()
}
