package com.eltarix.flex

import android.content.Context

/**
 * The flexbox layout manager under the package the app names.
 */
open class FlexboxLayoutManager(context: Context) : com.google.android.flexbox.FlexboxLayoutManager(context)
