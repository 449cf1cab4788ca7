package com.eltarix.yfb.ui.search

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.BaseActivity
import com.eltarix.common_base.weight.ClearEditText
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger

@Route(path = "/module_appactivity/ExpandCustomerDetailSearchActivity")
class ExpandCustomerDetailSearchActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Only fromType 1 turns on the tracking events and the page id.
     */
    @JvmField
    @Autowired
    var fromType: Int = 0

    @JvmField
    @Autowired
    var keyWords: String = ""

    override fun getLayoutId(): Int = R.layout.activity_expand_customer_detail_search

    override fun isUseDataBinding(): Boolean = false

    override fun initView() {

        // Sets the button label here because initListener runs afterwards, so setText does not
        // reach the text-change listener.
        if (!TextUtils.isEmpty(keyWords)){
            findViewById<ClearEditText>(R.id.et_input).setText(keyWords)
            findViewById<TextView>(R.id.tv_search_or_cancel).text = "搜索"
        }
        when (fromType) {
            0 -> {
                findViewById<ClearEditText>(R.id.et_input).hint = "请输入该企业的业务关键词"
            }
            1 -> {
                findViewById<ClearEditText>(R.id.et_input).hint = "请输入该企业的业务关键词"
            }
            else -> {
                findViewById<ClearEditText>(R.id.et_input).hint = "请输入该企业的业务关键词"
            }
        }
        findViewById<ClearEditText>(R.id.et_input).requestFocus()
        findViewById<ClearEditText>(R.id.et_input).requestFocusFromTouch()

        initListener()
    }

    private fun initListener() {
        // The button label doubles as state: empty input shows "取消", any text shows "搜索".
        findViewById<ClearEditText>(R.id.et_input).setAfterTextChanged {
            if (TextUtils.isEmpty(it)){
                findViewById<TextView>(R.id.tv_search_or_cancel).text = "取消"
            }else{
                findViewById<TextView>(R.id.tv_search_or_cancel).text = "搜索"
            }
        }
        findViewById<ImageView>(R.id.iv_back).clickWithTrigger {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_search_or_cancel).clickWithTrigger {

            // The branch is chosen by the visible label text, so a change to either label string
            // must also be made here.
            if (it.text == "取消"){
                if (fromType == 1) {
                    //搜索取消的埋点
                    BuryingPointUtil.save(3000322249)
                }
                // Both branches return the current input as "searchWord" with RESULT_OK, even when
                // it is empty. Only the tracking event differs.
                val intent = Intent()
                intent.putExtra("searchWord", findViewById<ClearEditText>(R.id.et_input).text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else{
                if (fromType == 1) {
                    //搜索点击按钮
                    BuryingPointUtil.save(3000322248, "{\"keyword\":\"${findViewById<ClearEditText>(R.id.et_input).text}\"}")
                }
                val intent = Intent()
                intent.putExtra("searchWord", findViewById<ClearEditText>(R.id.et_input).text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the page id on every resume, and only for fromType 1.
        if (fromType == 1) {
            PageId.setCurrentPageId("/PotentialCustomerNewDynamic")
        }
    }

}
