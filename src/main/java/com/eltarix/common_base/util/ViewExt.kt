package com.eltarix.common_base.util

import android.app.Activity
import android.text.Editable
import android.widget.EditText

/**
 * The text of the field, trimmed.
 */
fun EditText.getValue(): String = text.toString().trim()

/**
 * The edited text, trimmed.
 */
fun Editable.getValue(): String = toString().trim()

/**
 * The text of the field, trimmed.
 */
val EditText.value: String
    @JvmName("getTrimmedValue")
    get() = text.toString().trim()

/**
 * Restarts activity (by default the one on top) with the intent it was started with.
 */
fun restartActivity(activity: Activity? = ActManager.Instance()?.currentActivity()) {
    activity ?: return
    val intent = activity.intent
    activity.finish()
    activity.startActivity(intent)
    activity.overridePendingTransition(0, 0)
}
