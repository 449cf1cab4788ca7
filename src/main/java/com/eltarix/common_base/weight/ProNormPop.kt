package com.eltarix.common_base.weight

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.weight.MaxHeightRecyclerView

class ProNormPop(context: Context) : BottomPopupView(context) {
    var commonAdapter: BaseQuickAdapter<JudgmentDate, BaseViewHolder>? = null
    /**
     * Read only once, when the adapter is built in initView(). Values set after the popup is
     * created never reach the list.
     */
    private var datas: List<JudgmentDate>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_pro_norm
    }

    override fun getMaxHeight(): Int {
        // 按屏幕高度动态设置最大高度
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // Caps the sheet at 85% of the screen height. For example, 2000 px gives 1700. A
        // non-positive reading falls back to the library default.
        return if (screenHeight > 0) (screenHeight * 0.85).toInt() else super.getMaxHeight()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // 设置最小高度
        val screenHeight = ScreenUtils.getScreenHeight(context)
        if (screenHeight > 0) {
            // Keeps the sheet at least 30% of the screen tall. For example, 2000 px gives 600,
            // even with few rows.
            findViewById<BLLinearLayout>(R.id.ll_root).minimumHeight =
                (screenHeight * 0.3).toInt()
        }

        commonAdapter = object : BaseQuickAdapter<JudgmentDate, BaseViewHolder>(R.layout.item_pro_norm_view, datas) {
            override fun convert(helper: BaseViewHolder, date: JudgmentDate?) {
                // Null rows are left unbound.
                if (date == null) return
                helper.setText(R.id.key_tv, date.key)
                helper.setText(R.id.value_tv, date.value)
            }
        }
        findViewById<MaxHeightRecyclerView>(R.id.recyclerView)?.adapter = commonAdapter


        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            // 埋点：点击关闭
            BuryingPointUtil.save(3010191744L)
            dismiss()
        }
    }

    /**
     * This only stores the list, so call it before the popup is shown.
     */
    fun setParams(data: List<JudgmentDate>){
        datas = data
    }

}
