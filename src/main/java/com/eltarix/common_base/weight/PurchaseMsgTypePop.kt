package com.eltarix.common_base.weight

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import java.util.ArrayList
import java.util.HashMap

/**
 * Single-choice panel of four message types. After the panel closes, it reports the tapped
 * option's label and numeric id to clickCallBack.
 */
class PurchaseMsgTypePop(
    context: Context,
    var clickCallBack: ((tagName: String, tagId: Int) -> Unit)
) :
    PartShadowPopupView(context) {
    private var selectValue: Int? = null
    /**
     * setSingleSelect toggles only these views, so every option view must be listed here to keep
     * one selection.
     */
    private val viewArr: ArrayList<BLTextView> = arrayListOf(
        findViewById(R.id.tv_unlimited),
        findViewById(R.id.tv_purchase),
        findViewById(R.id.tv_forecast),
        findViewById(R.id.tv_business_opportunity)
    )

    /**
     * The ids do not follow view order: unlimited 0, forecast 1, business opportunity 2, purchase
     * 3.
     */
    private fun initListener() {
        findViewById<BLTextView>(R.id.tv_unlimited).clickWithTrigger {
            savePoint("不限")
            selectValue = 0
            setSingleSelect(it)
        }

        findViewById<BLTextView>(R.id.tv_purchase).clickWithTrigger {
            savePoint("采购意向")
            selectValue = 3
            setSingleSelect(it)
        }

        findViewById<BLTextView>(R.id.tv_forecast).clickWithTrigger {
            savePoint("招标预测")
            selectValue = 1
            setSingleSelect(it)
        }

        findViewById<BLTextView>(R.id.tv_business_opportunity).clickWithTrigger {
            savePoint("合约商机")
            selectValue = 2
            setSingleSelect(it)
        }

    }

    /**
     * All four options log the same event id, and only the "type" label differs.
     */
    private fun savePoint(value: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = value
        BuryingPointUtil.save(3000111203L, hashMap)
    }

    /**
     * The tapped view becomes selected and bold, and the rest are reset.
     */
    private fun setSingleSelect(view: BLTextView) {
        viewArr.forEach { it ->
            it.isSelected = it == view
            it.setTypeface(null, if (it == view) Typeface.BOLD else Typeface.NORMAL)
        }
        // The callback runs only after the dismiss finishes, and it gets the option's displayed
        // text.
        dismissWith {
            selectValue?.apply {
                clickCallBack.invoke(view.text.toString(), this)
            }
        }
    }

    /**
     * This resets the selected state only, so a bold typeface stays until the next tap.
     */
    fun clearSelected() {
        viewArr.forEach {
            it.isSelected = false
        }
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.pop_purchase_msg_type
    }

    public override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // For example, a 2000 px screen gives 1080.
        return (0.54f * screenHeight).toInt()
    }

    public override fun onCreate() {
        super.onCreate()
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // The minimum height matches getMaxHeight, so the panel keeps a fixed 54% height. It is
        // skipped when the screen height is not positive.
        if (screenHeight > 0) {
            findViewById<LinearLayout>(R.id.ll_content).minimumHeight =
                (screenHeight * 0.54).toInt()
        }
        initListener()
    }
}
