package com.eltarix.module_more.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_more.R
import com.eltarix.module_more.databinding.ActivityEnterpriseDynamicSearchBinding
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import org.jetbrains.anko.sdk27.coroutines.onEditorAction

@Route(path = "/module_more/activity/EnterpriseDynamicSearchActivity")
class EnterpriseDynamicSearchActivity :
    BaseVMActivity<BaseViewModel, ActivityEnterpriseDynamicSearchBinding>() {
    @Autowired
    @JvmField
    var keyword: String? = null

    @Autowired
    @JvmField
    var companyName: String? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_enterprise_dynamic_search
    }

    override fun initView() {

    }

    override fun startObserve() {

    }

    override fun initData() {
        mBinding?.apply {
            companyMemberContentEt.setText(keyword)
            try {
                // Puts the cursor after the pre-filled keyword; a null keyword puts it at 0.
                companyMemberContentEt.setSelection(keyword?.length ?: 0)
                // Called directly so the button label matches the pre-filled keyword without
                // relying on the text watcher having fired.
                etAfterTextChanged()
            } catch (e: Exception) {

            }

        }

        KeyboardUtils.showSoftInput(this, mBinding?.companyMemberContentEt)

    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/enterpriseInfoPage/newTrends")
    }


    override fun initListener() {
        mBinding?.apply {

            ivBack.setOnClickListener {
                finish()
            }

            companyMemberContentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    etAfterTextChanged()
                }
            })

            companyMemberContentEt.setOnFocusChangeListener { _, _ -> }

            companyMemberContentEt.onEditorAction { _, _, _ -> }

            searchSubmitTv.clickWithTrigger {
                // The button label doubles as the mode flag: with the exact text "取消" a tap
                // cancels without a result, otherwise it returns the query. It relies on
                // etAfterTextChanged setting these same strings.
                if ("取消" == searchSubmitTv.text){
                    BuryingPointUtil.save(
                        3000051299L,
                        "{\"companyName\":\"${companyName}\"}"
                    )
                    finish()

                }else{
                    val inputInfo = companyMemberContentEt.text?.toString() ?: ""
                    BuryingPointUtil.save(
                        3000051270L,
                        "{\"keywords\":\"${inputInfo}\", \"companyName\":\"${companyName}\"}"
                    )
                    // The caller reads the query from the "search_key" extra on RESULT_OK. Empty
                    // text never gets here, because the label would then read "取消".
                    val intent = Intent();
                    intent.putExtra("search_key", inputInfo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }

            // 清空搜索字符串
            companyMemberContentEt.setClearClick {
                BuryingPointUtil.save(
                    3000051298L,
                    "{\"companyName\":\"${companyName}\"}"
                )
            }

        }
    }

    private fun etAfterTextChanged() {
        mBinding?.apply {
            val inputInfo = companyMemberContentEt.text?.toString()
            // isEmpty treats both null and "" as empty, so both switch the button back to cancel
            // mode.
            if (TextUtils.isEmpty(inputInfo)) {
                searchSubmitTv.text = "取消"
            } else {
                searchSubmitTv.text = "搜索"
            }

        }
    }

}
