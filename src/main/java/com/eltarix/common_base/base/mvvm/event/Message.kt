package com.eltarix.common_base.base.mvvm.event

/**
 * Event a view model sends to its activity or fragment through defUI.msgEvent; handleEvent
 * receives it.
 */
class Message @JvmOverloads constructor(
  var code: Int = 0,
  var msg: String = "",
  var obj: Any? = null
)
