package com.eltarix.common_base.base.mvvm

/**
 * Common view of a server reply: code, payload, message, success flag.
 */
interface IBaseResponse<T> {
  fun code(): Int

  fun data(): T

  fun isSuccess(): Boolean

  fun msg(): String
}
