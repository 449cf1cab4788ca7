// Stand-in for Anko (not served by any registry reachable here): only the members this app calls.
@file:Suppress("unused")
@file:OptIn(DelicateCoroutinesApi::class)

package org.jetbrains.anko.sdk27.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Each listener call starts the handler as a coroutine in [context] (the main thread by default). */
fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v) }
    }
}

fun View.onLongClick(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnLongClickListener { v ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v) }
        returnValue
    }
}

fun View.onFocusChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View, hasFocus: Boolean) -> Unit
) {
    setOnFocusChangeListener { v, hasFocus ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v, hasFocus) }
    }
}

fun TextView.onEditorAction(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: TextView?, actionId: Int, event: KeyEvent?) -> Unit
) {
    setOnEditorActionListener { v, actionId, event ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v, actionId, event) }
        returnValue
    }
}

fun TextView.textChangedListener(
    context: CoroutineContext = Dispatchers.Main,
    init: TextChangedListenerBuilder.() -> Unit
) {
    val listener = TextChangedListenerBuilder(context)
    listener.init()
    addTextChangedListener(listener)
}

/** TextWatcher whose three callbacks are given as coroutine handlers. */
class TextChangedListenerBuilder(private val context: CoroutineContext) : TextWatcher {
    private var beforeTextChanged: (suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChanged: (suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit)? = null
    private var afterTextChanged: (suspend CoroutineScope.(Editable?) -> Unit)? = null

    fun beforeTextChanged(listener: suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit) {
        beforeTextChanged = listener
    }

    fun onTextChanged(listener: suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit) {
        onTextChanged = listener
    }

    fun afterTextChanged(listener: suspend CoroutineScope.(Editable?) -> Unit) {
        afterTextChanged = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val handler = beforeTextChanged ?: return
        GlobalScope.launch(context) { handler(s, start, count, after) }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val handler = onTextChanged ?: return
        GlobalScope.launch(context) { handler(s, start, before, count) }
    }

    override fun afterTextChanged(s: Editable?) {
        val handler = afterTextChanged ?: return
        GlobalScope.launch(context) { handler(s) }
    }
}
