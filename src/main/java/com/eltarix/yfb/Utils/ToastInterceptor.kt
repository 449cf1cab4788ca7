package com.eltarix.yfb.Utils

object ToastInterceptor {
    /**
     * Volatile, so a value set on one thread is seen by readers on another.
     */
    @Volatile
    @set:JvmName("assignBlockToast")
    var blockToast = false

    fun setBlockToast(block: Boolean) {
        blockToast = block
    }
}
