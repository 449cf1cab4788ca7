package com.eltarix.moudle_search.ui.activity.company

import io.reactivex.disposables.CompositeDisposable

/**
 * Each invoke builds a fresh, empty CompositeDisposable that is not shared.
 */
private object SearchHistoryActivityCreateCompositeDisposable
    : Function0<CompositeDisposable> {
  override fun invoke(): CompositeDisposable {
    return CompositeDisposable()
  }

}
