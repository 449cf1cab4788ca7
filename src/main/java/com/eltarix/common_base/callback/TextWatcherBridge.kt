/*
 * Builds a TextWatcher through a small Kotlin DSL. The configuration functions store blocks in
 * private fields. The TextWatcher overrides, which the text view calls on each edit, invoke
 * whichever block is stored.
 */
package com.eltarix.common_base.callback

import android.text.Editable
import android.text.TextWatcher

/**
 * Builds a TextWatcher from the blocks given, e.g.
 * `registerTextWatcher { afterTextChanged { … } }`; blocks left out do nothing.
 */
fun registerTextWatcher(init: TextWatcherBridge.() -> Unit): TextWatcher = TextWatcherBridge().apply(init)

class TextWatcherBridge : TextWatcher {

    private var before: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var changed: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var after: ((Editable?) -> Unit)? = null

    // These share their names with TextWatcher's callbacks but take a single lambda. Inside the
    // init block, a call with a trailing lambda therefore picks the setter. Calling a setter twice
    // keeps only the last block.
    fun beforeTextChanged(block: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        before = block
    }

    fun onTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        changed = block
    }

    fun afterTextChanged(block: (s: Editable?) -> Unit) {
        after = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        before?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changed?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        after?.invoke(s)
    }
}
