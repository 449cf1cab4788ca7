package com.eltarix.yfb.weight

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.yfb.R
import com.eltarix.yfb.ui.search.adapter.AssessDetailListAdapter

/**
 * Compound view that inflates item_assess_detail into itself. All setters look up children through
 * view.
 */
class AssessDetailItem  : LinearLayout {
    var view: View? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initView()
    }
    private fun initView() {
        view = LayoutInflater.from(context)
            .inflate(R.layout.item_assess_detail, this, true)
    }
    fun setContentText(contentRes:String?){
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY needs API 24 (N). Older versions use the single-argument form.
            view?.findViewById<BLTextView>(com.sytenia.business.R.id.tv_content)?.text =  Html.fromHtml(
                contentRes, Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            view?.findViewById<BLTextView>(com.sytenia.business.R.id.tv_content)?.text = Html.fromHtml(contentRes)
        }
    }
    fun setSmallTitle(title:String?){
        view?.findViewById<TextView>(R.id.tv_small_title)?.text =title
        // The title must match exactly. This one gets a bottom padding of dp_14, all others dp_10.
        if(title == "同一中标候选人出现频次"){
            view?.findViewById<ConstraintLayout>(com.sytenia.business.R.id.root)?.setPadding(0, context.resources.getDimension(R.dimen.dp_12).toInt(),0,context.resources.getDimension(R.dimen.dp_14).toInt())
        }else{
            view?.findViewById<ConstraintLayout>(com.sytenia.business.R.id.root)?.setPadding(0, context.resources.getDimension(R.dimen.dp_12).toInt(),0,context.resources.getDimension(R.dimen.dp_10).toInt())
        }
    }
    /**
     * Each call builds a new adapter and resets the root padding. Calling setSmallTitle afterwards
     * would overwrite that bottom padding.
     */
    fun setWinBiddingListData(listData: MutableList<TenderPercentage>,listItemClickListener: ((k1 :String? ,k2 :String?,k3 :String?) -> Unit), btnClickListener: (View) -> Unit = {}){

        view?.findViewById<LinearLayout>(R.id.ll_winbid_list)?.visibility = View.VISIBLE
        var adapter  = AssessDetailListAdapter()
        // At most 3 rows are shown. For example, 5 items show the first 3 and the button counts
        // the remaining 2.
        if(listData.size > 3) {
            adapter.setNewData(listData.subList(0,3))
            view?.findViewById<BLTextView>(R.id.btn_look_more)?.text = "查看剩余${listData.size - 3}家中标单位"
            view?.findViewById<ConstraintLayout>(com.sytenia.business.R.id.root)?.setPadding(0, context.resources.getDimension(R.dimen.dp_12).toInt(),0,context.resources.getDimension(R.dimen.dp_10).toInt())
        }else{
            adapter.setNewData(listData)
            view?.findViewById<BLLinearLayout>(R.id.ll_look_more)?.visibility = View.GONE
            // With 3 or fewer items there is no look-more row, so the bottom padding is 0.
            view?.findViewById<ConstraintLayout>(com.sytenia.business.R.id.root)?.setPadding(0, context.resources.getDimension(R.dimen.dp_12).toInt(),0,0)
        }
        view?.findViewById<RecyclerView>(R.id.rv_win_bidding)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.rv_win_bidding)?.layoutManager = object :
            LinearLayoutManager(context, VERTICAL,false) {
            //禁止滑动
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // position indexes the adapter's data, which holds the shown rows only. Arguments are
        // passed in the order company name, win count, amount.
        adapter?.setOnItemClickListener{adapter,view,position ->
            val item = adapter.data[position] as TenderPercentage
            listItemClickListener(item.companyName,item.zhongBiaoCount,item.amount)
        }

        view?.findViewById<BLLinearLayout>(R.id.ll_look_more)?.setOnClickListener(){
            btnClickListener(it)
        }
    }
}
