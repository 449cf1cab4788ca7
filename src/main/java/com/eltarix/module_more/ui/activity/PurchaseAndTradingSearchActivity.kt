package com.eltarix.module_more.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.mvpBase.BaseActivity
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.activity_purchase_and_trading_search.*
import org.json.JSONObject
import kotlin.jvm.JvmField

@Route(path = "/module_more/activity/PurchaseAndTradingSearchActivity")
class PurchaseAndTradingSearchActivity : BaseActivity() {

    @Autowired
    @JvmField
    var from = 0

    @Autowired
    @JvmField
    var websiteName: String? = null

    @Autowired
    @JvmField
    var keyWord: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_purchase_and_trading_search
    }

    override fun initView() {
        // Only 0 to 3 are handled. Any other value keeps the layout's hint and, in onResume, sets
        // no page id and saves no event.
        when (from) {
            0 -> {
                et_search.hint = "请输入政府采购中心名称"
            }
            1 -> {
                et_search.hint = "请输入工程交易中心名称"
            }
            2 -> {
                et_search.hint = "请输入该中心公告的业务关键词"
            }
            3 -> {
                et_search.hint = "请输入该中心公告的业务关键词"
            }
        }
        // The watcher is attached before setText below, so a prefilled keyword switches the button
        // to search.
        initListener()
        //内容不等于空，直接赋值
        keyWord.let {
            // TextUtils.isEmpty also returns true for null, so the !! below cannot throw.
            if (!TextUtils.isEmpty(keyWord)) {
                et_search.setText(keyWord)
                et_search.setSelection(keyWord!!.length)
            }
        }
        KeyboardUtils.showSoftInput(this, et_search)
    }

    private fun initListener() {
        iv_back.clickWithTrigger { //取消键
            finish()
        }
        //搜索框里面的内容文字改变
        val editTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val setTextNull = s == null || s.isEmpty()
                // The label is the button's only state: null or empty text shows cancel, anything
                // else shows search.
                search_submit_tv.text = if (setTextNull) "取消" else "搜索"
            }
        }
        et_search.addTextChangedListener(editTextWatcher)
        //搜索点击事件
        search_submit_tv.clickWithTrigger {
            // Branches on the label set in afterTextChanged, so these literals must match those
            // strings exactly. An empty box always means cancel.
            when (search_submit_tv.text.toString()) {
                "取消" -> {
                    when (from) {
                        // Values 0 and 1 share event ids here, as do 2 and 3.
                        0, 1 -> {
                            BuryingPointUtil.save(3000323210)
                        }
                        2, 3 -> {
                            BuryingPointUtil.save(3000323207)
                        }
                    }
                    finish()
                }
                else -> {
                    when (from) {
                        0, 1 -> {
                            BuryingPointUtil.save(3000323209, JSONObject().put("keyword", et_search.text.toString()).toString())
                        }
                        2, 3 -> {
                            BuryingPointUtil.save(3000323205, JSONObject().put("keyword", et_search.text.toString()).toString())
                        }
                    }
                    ARouter.getInstance().build("/module_more/activity/PurchaseAndTradingSearchResultActivity")
                        .withInt("from", from)
                        .withString("websiteName", websiteName)
                        .withString("keyWord", et_search.text.toString())
                        .navigation()
                    // Closing here means going back from the results screen skips this page.
                    finish()
                }
            }
        }
        // 清空搜索框的内容
        et_search.setClearClick {
            when (from) {
                0, 1 -> {
                    BuryingPointUtil.save(3000323208)
                }
                2, 3 -> {
                    BuryingPointUtil.save(3000323204)
                }
            }
        }
    }

    /**
     * Runs on every return to the page, so the page id and the view event are recorded again each
     * time.
     */
    override fun onResume() {
        super.onResume()
        when (from) {
            0 -> {
                PageId.setCurrentPageId("/governmentProcurementSearch")
            }
            2 -> {
                PageId.setCurrentPageId("/governmentProcurementSearch/fromlist")
            }
            1 -> {
                PageId.setCurrentPageId("/engineeringTradingSearch")
            }
            3 -> {
                PageId.setCurrentPageId("/engineeringTradingSearch/fromlist")
            }
        }
        when (from) {
            0, 1 -> {
                BuryingPointUtil.save(3_000_323_102)
            }
            2, 3 -> {
                BuryingPointUtil.save(3_000_323_101)
            }
        }
    }
}
