// Stand-in for Anko (not served by any registry reachable here): only the members this app calls.
@file:Suppress("unused")

package org.jetbrains.anko

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

/** The descendant view with this id; throws when there is none. */
inline fun <reified T : View> View.find(@IdRes id: Int): T = findViewById<View>(id) as T

/** The view with this id in the activity; throws when there is none. */
inline fun <reified T : View> Activity.find(@IdRes id: Int): T = findViewById<View>(id) as T

fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))

/** Same as View's own setBackgroundResource, which callers reach first. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun View.setBackgroundResource(resource: Int) = setBackgroundResource(resource)
