/*
 * Shows a list of strings in which one row, the index pos fixed at construction, is drawn
 * selected. getView reuses the recycled row when it is given one, so every call resets both the
 * text colour and the tick's visibility. Skipping either would let a recycled row keep its
 * previous look. A pos outside the list selects no row, and a null list shows no rows.
 */
package com.eltarix.common_base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eltarix.common_base.R

/**
 * Rows of a single-choice list; the row at pos is shown selected (blue text and a tick).
 */
class TimeTenderAdapter(
    private val context: Context,
    private val list: List<String>?,
    private val pos: Int
) : BaseAdapter() {

    override fun getCount(): Int = list?.size ?: 0

    override fun getItem(position: Int): String? = list?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_time_tender, parent, false)
        val selected = position == pos
        view.findViewById<TextView>(R.id.tv_name)?.apply {
            text = getItem(position)
            setTextColor(ContextCompat.getColor(context, if (selected) R.color.color_337DFF else R.color.color_191919))
        }
        view.findViewById<ImageView>(R.id.iv_selected)?.visibility = if (selected) View.VISIBLE else View.GONE
        return view
    }
}
