package com.eltarix.module_publish.widegt

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ViewHolder(
    private val context: Context?,
    parent: ViewGroup?,
    layoutId: Int,
    position: Int
) {
    private val mViews: SparseArray<View?> = SparseArray<View?>()
    val convertView: View
    /**
     * Caches each found view by id, so repeated binds of a recycled row skip findViewById. The
     * cast to T is unchecked.
     */
    fun <T : View?> getView(viewId: Int): T? {
        var view = mViews[viewId]
        if (view == null) {
            view = convertView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        return view as T
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener?): ViewHolder {
        getView<View>(viewId)!!.setOnClickListener(listener)
        return this
    }

    fun setText(viewId: Int, text: String?): ViewHolder {
        val tv = getView<TextView>(viewId)
        tv!!.text = text
        return this
    }

    companion object {

        operator fun get(
            context: Context?,
            convertView: View?,
            parent: ViewGroup?,
            layoutId: Int,
            position: Int
        ): ViewHolder {
            // A recycled convertView must have been made by this class, since its tag is cast back
            // to ViewHolder.
            return if (convertView == null) {
                ViewHolder(context, parent, layoutId, position)
            } else convertView.tag as ViewHolder
        }
    }

    init {
        // With attachToRoot false, the parent only supplies layout params, and the ListView adds
        // the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        //设置tag
        convertView.tag = this
    }
}
