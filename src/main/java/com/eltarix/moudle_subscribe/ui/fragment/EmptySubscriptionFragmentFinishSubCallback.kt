package com.eltarix.moudle_subscribe.ui.fragment

/**
 * A no-op passed where a callback is required but nothing should happen.
 */
object EmptySubscriptionFragmentFinishSubCallback :  () -> Unit {
    override fun invoke() {
    }
}
