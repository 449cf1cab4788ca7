package com.eltarix.yfb.ui.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.databinding.ActivityWinBiddingCountSearchBinding
import org.jetbrains.anko.sdk27.coroutines.onEditorAction

@Route(path = "/module_appactivity/WinBiddingCountSearchActivity")
class WinBiddingCountSearchActivity :
    BaseVMActivity<BaseViewModel, ActivityWinBiddingCountSearchBinding>() {

    /**
     * Filled from the route extras by ARouter, which needs a plain field. It stays null when no
     * value is passed.
     */
    @JvmField
    @Autowired
    var keyword: String? = null

    @JvmField
    @Autowired
    var companyName: String? = null

    override fun initView() {

    }

    override fun startObserve() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_win_bidding_count_search
    }

    override fun initData() {
        mBinding?.companyMemberContentEt?.setText(keyword)
        // Puts the cursor after the prefilled keyword. A null keyword gives position 0.
        mBinding?.companyMemberContentEt?.setSelection(keyword?.length ?: 0)
        // Sets the button label for the prefilled text directly, rather than relying on the text
        // watcher.
        etAfterTextChanged()
        KeyboardUtils.showSoftInput(this, mBinding?.companyMemberContentEt)
    }

    override fun initListener() {
        mBinding?.ivBack?.setOnClickListener {
            BuryingPointUtil.save(
                3000106244,
                "{\"companyName\":\"$companyName\"}"
            )                //中标公司搜索页返回
            finish()
        }
        mBinding?.companyMemberContentEt?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                etAfterTextChanged()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        mBinding?.companyMemberContentEt?.setOnFocusChangeListener { _, _ ->
        }
        //监听键盘上搜索按钮
        mBinding?.companyMemberContentEt?.onEditorAction { _, _, _ ->
        }
        mBinding?.searchSubmitTv?.clickWithTrigger {
            // The button doubles as cancel and search, and its label decides which. This string
            // must match the label that etAfterTextChanged sets.
            if ("取消" == mBinding?.searchSubmitTv?.text) {
                BuryingPointUtil.save(
                    3000106245,
                    "{\"companyName\":\"$companyName\"}"
                )                //中标公司搜索页点击取消
                finish()
            } else {
                // The "搜索" label is set only for non-empty text, so this key is normally
                // non-empty.
                val searchKey = mBinding?.companyMemberContentEt?.text?.toString() ?: ""
                BuryingPointUtil.save(
                    3000106238,
                    "{\"keywords\":\"$searchKey\", \"companyName\":\"$companyName\"}"
                )                //中标公司搜索页点击搜索
                val intent = Intent()
                // The caller reads the keyword back from the "search_key" extra.
                intent.putExtra("search_key", searchKey)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        mBinding?.companyMemberContentEt?.setClearClick {
            BuryingPointUtil.save(
                3000106243,
                "{\"companyName\":\"$companyName\"}"
            )                //中标公司搜索页点击搜索框右侧清空
        }
    }

    /**
     * Empty or null text shows "取消", anything else shows "搜索". Every text edit and the initial
     * fill go through here.
     */
    private fun etAfterTextChanged() {
        val keyWork = mBinding?.companyMemberContentEt?.text?.toString()
        if (TextUtils.isEmpty(keyWork)) {
            mBinding?.searchSubmitTv?.text = "取消"
        } else {
            mBinding?.searchSubmitTv?.text = "搜索"
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the page id is current again when returning here.
        PageId.setCurrentPageId("/enterpriseBetweenSearch")
    }
}
