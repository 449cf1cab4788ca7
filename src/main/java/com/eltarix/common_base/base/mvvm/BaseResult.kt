package com.eltarix.common_base.base.mvvm

data class BaseResult<T>(
  var status: Int = 0,
  var msg: String,
  @get:JvmName("dataValue")
  val data: T
):IBaseResponse<T> {
  fun getData(): T = data

  override fun code(): Int = status

  override fun data(): T  = data

  /**
   * Only a status of exactly 200 counts as success. Any other value, including the default 0,
   * fails.
   */
  override fun isSuccess(): Boolean =status==200
  override fun msg(): String =msg

}
