package com.eltarix.moudle_search.ui.fragment

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.FragmentSupInfoPerfectionOneBinding
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI

class SupInfoPerfectionOneFragment :
    BaseVMFragment<SupInfoPerfectionViewModel, FragmentSupInfoPerfectionOneBinding>() {
    /**
     * These hold trimmed text and change only in the afterTextChanged watchers below, so
     * checkLegal sees only text that has passed through a watcher.
     */
    private var inputName: String? = ""
    private var inputPhone: String? = ""
    private var inputCompanyName: String? = ""

    var lisenter: ((Boolean) -> Unit) = {}

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_sup_info_perfection_one
    }

    override fun initView() {
        LogUtils.e("initView")
        refreshData()
        requireView().findViewById<ConstraintLayout>(R.id.cl_root).clickWithTrigger {
            KeyboardUtils.hideSoftInput(requireActivity())
        }
        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et).getEditText()?.addTextChangedListener(
            registerTextWatcher {
                beforeTextChanged { _, _, _, _ -> }
                afterTextChanged { editable ->
                    inputName =
                        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et)?.getText()?.trim()
                    // Once the name field holds any text, the length limit is switched on.
                    if (!TextUtils.isEmpty(editable)) {
                        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et)?.setIsLimitInputLength(true)
                    }
                }
            })
        // Report the entered value once the field loses focus
        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et).getEditText()?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // This reports the raw, untrimmed text, unlike the cached fields.
                BuryingPointUtil.save(
                    3000256091L,
                    requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et)?.getText()
                )
            }
        }
        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_phone_et)?.getEditText()?.addTextChangedListener(
            registerTextWatcher {
                beforeTextChanged { _, _, _, _ -> }
                afterTextChanged {
                    inputPhone =
                        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_phone_et).getText()?.trim()
                }
            })
        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_phone_et)?.getEditText()?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                BuryingPointUtil.save(
                    3000256092L,
                    requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_phone_et)?.getText()
                )
            }
        }
        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_company_et)?.getEditText()?.addTextChangedListener(
            registerTextWatcher {
                beforeTextChanged { _, _, _, _ -> }
                afterTextChanged {
                    inputCompanyName =
                        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_company_et)?.getText()?.trim()
                }
            })
        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_company_et)?.getEditText()?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                BuryingPointUtil.save(
                    3000256093L,
                    requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_company_et)?.getText()
                )
            }
        }
    }

    fun checkLegal(conId: String?): Boolean {
        // Every field is checked with no early return, so each one's error text is set or cleared
        // in a single pass.
        var isSuccess = true
        if (TextUtils.isEmpty(inputName)) {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et).setErrorText(
                "请输入您的姓名")
            isSuccess = false
        } else if (inputName?.length!! <= 5) {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et).setErrorText(
                null)
        } else {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et).setErrorText(
                "姓名最多输入5个字")
            isSuccess = false
        }

        if (TextUtils.isEmpty(inputPhone)) {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_phone_et).setErrorText(
                "请输入您的联系电话")
            isSuccess = false
        } else {
            if (RegexUtil.nationalPhone(inputPhone)) {
                requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_phone_et).setErrorText(
                    null)
            } else {
                requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_phone_et).setErrorText(
                    "请输入正确的联系电话")
                isSuccess = false
            }
        }
        // A company name is also rejected when RegexUtil.checkBlankSpace reports true, not only
        // when it is empty.
        if (TextUtils.isEmpty(inputCompanyName) || RegexUtil.checkBlankSpace(
                inputCompanyName
            )
        ) {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_company_et).setErrorText(
                "请输入您的公司名称")
            isSuccess = false
        } else {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_company_et).setErrorText(
                null)
        }
        // The card is saved only when all three fields pass. Its result arrives through
        // saveOrupdate in startObserve.
        if (isSuccess)
            viewModel.saveElectronicBusinessCard(
                inputName, inputPhone,
                inputCompanyName, conId
            )
        else {
            CustomToast(mContext, "请勿输入标点符号、空格")
        }
        return isSuccess
    }
    /**
     * This replaces the previous listener. The default does nothing.
     */
    fun doClickResponse( e: ((Boolean) -> Unit)){
        this.lisenter = e
    }

    override fun startObserve() {
        LogUtils.e("startObserve")

        // This defaults to true. A present bundle overwrites it, and a missing "newUser" key reads
        // as false.
        viewModel.newUser.value = true
        mBinding?.model = viewModel
        viewModel.saveOrupdate.observe(viewLifecycleOwner) {
            if (it) {
                lisenter(true)
                // Only existing users get the toast. New users get just the lisenter callback.
                if (viewModel.newUser.value == false) {
                    ToastUtil.instance.toast("保存成功")
                }
            }
        }
        arguments?.let{
           viewModel.newUser.value = it.getBoolean("newUser",false)
            if (viewModel.newUser.value == false){
                viewModel.getElectronicBusinessCard()
            }
        }
        // The name length limit is on when the fetched card has no name and off when it has one.
        viewModel.businessBean.observe(this) { bean ->
            if (TextUtils.isEmpty(bean.name)){
                requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et)?.setIsLimitInputLength(true)
            }else{
                requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et)?.setIsLimitInputLength(false)
            }
        }
    }

    fun refreshData() {
        viewModel.getElectronicBusinessCard()
    }

    fun isChanged(): Boolean {
        // This reads trimmed text straight from the views rather than the cached fields, so it
        // reflects the current contents.
        return viewModel.isChangedOne(
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_name_et)?.getText()?.trim(),
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_phone_et)?.getText()?.trim(),
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.input_company_et)?.getText()?.trim()
        )
    }

}
