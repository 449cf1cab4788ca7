package com.eltarix.moudle_search.ui.activity.company

import io.reactivex.subjects.PublishSubject

/**
 * Each call makes a new subject. A PublishSubject emits only to observers subscribed before an
 * item arrives.
 */
private object SearchHistoryActivityCreatePublishSubject : Function0<PublishSubject<String>> {
  override fun invoke(): PublishSubject<String> {
    return PublishSubject.create()
  }

}
