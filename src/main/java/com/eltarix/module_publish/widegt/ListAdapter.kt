package com.eltarix.module_publish.widegt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Base for ListView adapters. Subclasses fill each row in convert, using a recycled or newly
 * inflated ViewHolder. data stays null until setList, and null counts as an empty list.
 */
abstract class ListAdapter<T> : BaseAdapter {

    var inflater: LayoutInflater
    var layoutId: Int
    var context: Context
    var data: List<T>? = null

    constructor(context: Context, layoutId: Int) {
        this.context = context
        this.layoutId = layoutId
        this.inflater = LayoutInflater.from(context)
    }

    abstract fun convert(helper: ViewHolder?, item: T?, position: Int)


    private fun getViewHolder(position: Int, convertView: View?, parent: ViewGroup): ViewHolder {
        return ViewHolder[context, convertView, parent, layoutId, position]
    }

    override fun getCount(): Int {
        return if (data == null) 0 else data!!.size
    }

    override fun getItem(position: Int): T? {
        return if (data == null) null else data!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val helper = getViewHolder(position, convertView, parent)
        convert(helper, getItem(position), position)
        return helper.convertView
    }

    /**
     * Keeps the given list by reference and redraws the rows. Passing null empties the list.
     */
    fun setList(data: List<T>?) {
        this.data = data
        notifyDataSetChanged()
    }

}
