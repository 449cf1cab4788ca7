package com.eltarix.module_more.ui.weight

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLTextView
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.pop_bid_book_selected_pages.view.*

/**
 * @desc: 标书页数
 */
class BidBookSelectedPagesPop(
    context: Context,
    var clickCallBack: ((pages: String?, position: Int) -> Unit),
) : PartShadowPopupView(context) {

    // 选择的位置
    private var selectPosition = 0

    // 已确认的位置
    private var confirmPosition = 0

    // The list order must match the positions 0 to 4 used by the click handlers. Index 0 is
    // "unlimited". Lazy, because the views exist only once the popup content is inflated.
    private val viewArr by lazy {
        arrayListOf<BLTextView>(
            tv_unlimited,
            tv_one_hundred_pages,
            tv_one_to_three_hundred_pages,
            tv_three_to_five_hundred_pages,
            tv_five_hundred_up_pages
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bid_book_selected_pages
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
        tv_unlimited?.isSelected = true
    }

    override fun onShow() {
        super.onShow()
        // Go back to the last confirmed choice, so a selection made without pressing confirm is
        // discarded.
        selectPosition = confirmPosition
        setSingleSelect(viewArr[selectPosition])
    }

    /**
     * 清除选中，选中不限
     */
    fun clearSelected() {
        // Resets both positions so the next restore also lands on "unlimited".
        viewArr.forEachIndexed { index, blTextView ->
            blTextView.isSelected = index == 0
        }
        selectPosition = 0
        confirmPosition = 0
    }

    private fun initListener() {
        tv_unlimited?.clickWithTrigger {
            savePoint("不限")
            selectPosition = 0
            setSingleSelect(it)
        }
        tv_one_hundred_pages?.clickWithTrigger {
            savePoint("采购意向")
            selectPosition = 1
            setSingleSelect(it)
        }
        tv_one_to_three_hundred_pages?.clickWithTrigger {
            savePoint("招标预测")
            selectPosition = 2
            setSingleSelect(it)
        }
        tv_three_to_five_hundred_pages?.clickWithTrigger {
            savePoint("合约商机")
            selectPosition = 3
            setSingleSelect(it)
        }
        tv_five_hundred_up_pages?.clickWithTrigger {
            savePoint("合约商机")
            selectPosition = 4
            setSingleSelect(it)
        }
        // The callback and tracking run after the dismiss finishes. Only this path updates
        // confirmPosition.
        confirm_button?.clickWithTrigger {
            dismissWith {
                clickCallBack(viewArr[selectPosition]?.text?.toString(), selectPosition)
                viewArr[selectPosition]?.text?.toString()?.let { pages ->
                    val map = HashMap<String, Any>()
                    map["page_number"] = pages
                    BuryingPointUtil.save(3000319240, map)
                }
                confirmPosition = selectPosition
            }
        }
    }

    // Keeps exactly one option selected.
    private fun setSingleSelect(view: BLTextView) {
        viewArr.forEach {
            it.isSelected = it == view
        }
    }

    private fun savePoint(value:String) {
        BuryingPointUtil.save(3000319239)
    }

}
