package com.eltarix.moudle_search.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The pie chart slot of sub_history_competitiveness. No code of the app feeds it data, so it
 * only takes its place in the layout.
 */
class PieView : View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)
}
