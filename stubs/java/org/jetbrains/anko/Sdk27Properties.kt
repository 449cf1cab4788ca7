// Stand-in for Anko (not served by any registry reachable here): only the members this app calls.
@file:Suppress("unused")

package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var TextView.singleLine: Boolean
    get() = noGetter()
    set(v) = setSingleLine(v)
