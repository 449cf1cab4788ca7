package com.eltarix.module_more.weight

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.eltarix.module_more.R

/**
 * Has only the Context constructor, so it is created in code, not declared in XML layouts.
 */
class TreasureBoxFooterView : LinearLayout {

    constructor(context: Context) : super(context) {
        // attachToRoot is true, so the inflated views become children of this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_treasure_box_footer_view, this, true)
    }
}
