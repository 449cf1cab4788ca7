package com.eltarix.common_base.weight

import com.eltarix.common_base.base.base_kotlin.ScreenOption
import kotlin.jvm.internal.Ref

/**
 * Reads set.element on every call, so a set assigned to the Ref later is used.
 */
internal class SelectAllFilter(private val set: Ref.ObjectRef<HashSet<Int>>) :
    (ScreenOption) -> Boolean {
    override fun invoke(x: ScreenOption): Boolean {
        return set.element.contains(x.curModule)
    }
}
