package com.eltarix.module_more.mvvm.viewmodel

/**
 * No-op action, so callers passing it do nothing after subscribing.
 */
object SaveSubscribeCallback :()->Unit{
    override fun invoke() {}
}
