package com.eltarix.moudle_search.ui.activity.supplier

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute
import com.eltarix.common_base.base.base_kotlin.SupplierProductCustomAttribute
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.ActivitySupInfoAttributeProductBinding
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionProductViewModel
import com.eltarix.moudle_search.weight.CustomEditTextBottomPopup
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI
import kotlin.jvm.JvmField

/**
 * The generated injector fills the fields below from the intent extras "basisAttribute",
 * "productId" and "customizeAttribute".
 */
@Route(path = "/module_search/activity/SupInfoProductAttributeActivity")
class SupInfoProductAttributeActivity : BaseVMActivity<SupInfoPerfectionProductViewModel, ActivitySupInfoAttributeProductBinding>() {
    @JvmField
    @Autowired
    var basisAttribute: SupplierProductBasisAttribute? = null

    @JvmField
    @Autowired
    var customizeAttribute: ArrayList<SupplierProductCustomAttribute>? = null

    /**
     * The injector uses this value as the fallback when "productId" is absent, so it must stay
     * non-null until injection has run.
     */
    @JvmField
    @Autowired
    var productId: Int? = 0

    override fun attachLayoutRes(): Int {
        return R.layout.activity_sup_info_attribute_product
    }

    override fun initData() {
        customizeAttribute?.forEach { addCustorView(it) }
    }

    override fun initListener() {
        // If any field or custom attribute is filled, the screen returns the rebuilt basis
        // attribute and the custom list with result code 200. If everything is empty, it closes
        // without setting a result.
        findViewById<BLTextView>(R.id.next_tv)?.clickWithTrigger {
            if (check()) {
                val intent = Intent()
                // This replaces any basisAttribute that was passed in, so the result always
                // reflects the current field text. The first and last slots are always null.
                basisAttribute = SupplierProductBasisAttribute(
                        null,
                        productId,
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_brand).getText(),
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_articleNumber).getText(),
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_model).getText(),
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_type).getText(),
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_material).getText(),
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_functions).getText(),
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_useRange).getText(),
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_size).getText(),
                        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_isCustomize).getText(),
                        null
                )
                intent.putExtra("basisAttribute", basisAttribute)
                // Each row's text watcher edits this same list in place, so edits made in the rows
                // are included.
                intent.putParcelableArrayListExtra("customizeAttribute", customizeAttribute)
                setResult(200, intent)
                finish()
            } else {
                finish()
            }
            // This still runs after finish(), because finish() only schedules the close.
            BuryingPointUtil.save(3000302213)
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle)?.apply {
            text = "产品属性"
        }
        findViewById<BLLinearLayout>(R.id.ll_add_att)?.clickWithTrigger() {
            val attributeEdit = CustomEditTextBottomPopup(context = this)
            XPopup.Builder(this).apply {
                isDestroyOnDismiss(true)
                autoOpenSoftInput(true)
                dismissOnTouchOutside(false)
            }.asCustom(attributeEdit).show()
            // An entry with an empty name or value is dropped. Accepted entries go to both the
            // list and a new row, in that order.
            attributeEdit.doClickResponse { v, name, value ->
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    // The list is null when no custom attributes arrived with the intent.
                    if (customizeAttribute == null) {
                        customizeAttribute = ArrayList()
                    }
                    val customAttribute = SupplierProductCustomAttribute(
                            null,
                            productId,
                            name,
                            value,
                            ""
                    )
                    customizeAttribute!!.add(customAttribute)
                    addCustorView(customAttribute)
                }
            }
            if (attributeEdit.isShow)
                BuryingPointUtil.save(3000302301)
            BuryingPointUtil.save(3000302210)
        }
    }

    override fun startObserve() {

        with(binding) {
            this?.model = viewModel
        }
        basisAttribute?.let {
            // The view model is only updated when a basis attribute was passed in.
            viewModel?.basisAttribute?.value = it
        }

    }

    /**
     * Rows are appended under ll_my_attribute in call order. The view is inflated without a
     * parent, and addView attaches it.
     */
    fun addCustorView(supplierProductCustomAttribute: SupplierProductCustomAttribute) {
        val inflaterView = LayoutInflater.from(this).inflate(R.layout.layout_attribute_supplier, null, false)
        val etAttributevalue = inflaterView.findViewById<YfbPurchaseMultEditTextUI?>(R.id.et_attributevalue)
        etAttributevalue?.setTitleViewText(supplierProductCustomAttribute.attributeName)
        etAttributevalue?.setText(supplierProductCustomAttribute.attributeValue)
        etAttributevalue?.getEditText()?.addTextChangedListener(registerTextWatcher {
            afterTextChanged {
                // Writes back into the shared attribute object on every change, so no separate
                // save step is needed.
                supplierProductCustomAttribute.attributeValue = it.toString()
            }
        })
        findViewById<LinearLayout?>(R.id.ll_my_attribute)?.addView(inflaterView)
    }

    private fun check(): Boolean {
        // Returns true as soon as any one field is non-empty or at least one custom attribute
        // exists. It returns false only when everything is empty.
        return when {
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_model).getText()) -> true
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_brand).getText()) -> true
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_articleNumber).getText()) -> true
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_type).getText()) -> true
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_material).getText()) -> true
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_functions).getText()) -> true
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_useRange).getText()) -> true
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_size).getText()) -> true
            !TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_isCustomize).getText()) -> true
            !customizeAttribute.isNullOrEmpty() -> true
            else -> false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
