package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLRadioButton
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.InvoiceDetail
import com.eltarix.common_base.base.base_kotlin.InvoicePo
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.weight.InvoiceItemView
import com.eltarix.module_me.mvp.kotlin_mvp.RequestInvoiceContract
import com.eltarix.module_me.mvp.kotlin_mvp.RequestInvoicePresenter
import com.eltarix.module_me.weight.InvoiceIntroducePop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.weight.InvoiceSuccPop
import com.ralsafen.module_me.R

class RequestInvoiceActivity:BaseMvpActivity<RequestInvoiceContract.View,RequestInvoiceContract.Presenter>(),
    RequestInvoiceContract.View {
    private var currentSelectedRadio: Int? = null// 当前选中的单选框
    private var isCommonInvoice = true//是否为普票 不是则为增票专票
    private var isChangeInvoiceType = false//当前发票类型是否改变
    private var data: InvoiceDetail? =null
    var name: String?=null//姓名
    var company: String?=null//单位名称
    var taxId: String?=null//纳税人识别号
    var phoneNum: String?=null//手机号
    var address: String?=null//注册地址
    var telePhone: String?=null//注册电话
    var bankAccount: String?=null//银行账号
    var openingBank: String?=null//开户银行
    var email: String?=null//email
    var exceptedList: String?=null//不需要开发票的订单ID
    var selectedReceiptList: String?=null//选中要开发票的列表
    var allCheck:Boolean=false
    var submitSucc=false//提交是否成功

    var clegal=false//判断若替换，公司名称是否相同
    var namegal=false//姓名
    var tlegal=false//纳税人识别号
    var plegal=false//电话
    var elegal=false//email
    var companyAddressLegal=false//注册地址不为空
    var companyPhoneLegal=false//注册电话不为空
    var bankAccountLegal=false//开户银行不为空
    var bankNumberLegal=false//银行账号不为空

    override fun attachLayoutRes(): Int {
        return R.layout.activity_request_invoice
    }

    override fun createPresenter(): RequestInvoiceContract.Presenter {
        return RequestInvoicePresenter()
    }

    override fun initData() {
        // The presence of "invoice_data" selects reapply mode. Without it the form is a new
        // application for the orders passed in.
        val invoiceData = intent.hasExtra("invoice_data")
        if(!invoiceData){
            selectedReceiptList = intent.getStringExtra("selectedReceiptList")
            exceptedList = intent.getStringExtra("exceptedList")
            allCheck = intent.getBooleanExtra("allCheck",false)
            presenter?.currentInvoice()
        }else{//已经申请过的发票信息
            findViewById<TextView>(R.id.tips_tv).text = "发票只能重开一次，请谨慎填写"
            findViewById<LinearLayout>(R.id.tips_layout).setBackgroundColor(Color.parseColor("#FFF0F0"))
            findViewById<TextView>(R.id.tips_tv).setTextColor(Color.parseColor("#EB4242"))
            findViewById<TextView>(R.id.tips_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_red_warning,0,0,0)
            // as? leaves data null for a missing or wrong-typed extra. Every later data-based
            // branch then follows the new-application path.
            data = intent.getSerializableExtra("invoice_data") as? InvoiceDetail
            // Empty strings become null because the text watchers store null for an empty field.
            // Otherwise "" against null would count as an edit in canSubmit's comparisons.
            data?.address = if (TextUtils.isEmpty(data?.address)) null else data?.address
            data?.telePhone = if (TextUtils.isEmpty(data?.telePhone)) null else data?.telePhone
            data?.openingBank = if (TextUtils.isEmpty(data?.openingBank)) null else data?.openingBank
            data?.bankAccount = if (TextUtils.isEmpty(data?.bankAccount)) null else data?.bankAccount
            val d = InvoicePo(
                data?.memberId,
                data?.company,
                data?.taxpayerNumber,
                data?.phone,
                data?.address,
                data?.telePhone,
                data?.openingBank,
                data?.bankAccount,
                data?.email,
                data?.name,
                data?.invoiceType,
                data?.invoiceTypeCn ?: null
            )
            // Filling the views fires every text watcher, which sets the fields and legal flags.
            // The assignments below then set the fields straight from data again, and
            // isCommonInvoice is only set after this call.
            currentInvoice(d)
            name = data?.name
            company = data?.company
            taxId = data?.taxpayerNumber
            phoneNum = data?.phone
            email = data?.email
            address = data?.address
            telePhone = data?.telePhone
            bankAccount = data?.bankAccount
            openingBank = data?.openingBank
            // invoiceType 0 means common invoice. The red stars on the VAT fields show only for
            // type 1.
            isCommonInvoice = d.invoiceType == 0
            setShowRedStar((d.invoiceType == 1))
        }
    }

    /**
     * Changing the invoice type changes which fields are required, so submit state is
     * re-evaluated.
     */
    private fun setShowRedStar(isShow: Boolean) {
        for (i in showRedStar) {
            i.setShowRedStar(isShow)
        }
        canSubmit()
    }

    override fun initListener() {
        findViewById<View>(R.id.title_container)?.findViewById<TextView>(R.id.tv_back)?.clickWithTrigger {
            // Result code 1 is returned whenever a submit succeeded, also when leaving by the back
            // button instead of the success popup.
            if(submitSucc){
                setResult(1)
            }
            finish()
        }
        initInputAfterListener()
        findViewById<ImageView>(R.id.iv_question_mark).clickWithTrigger {
            BuryingPointUtil.save(3000403213L)
            val popup = InvoiceIntroducePop(this)
            XPopup.Builder(this)
                .asCustom(popup)
                .show()
        }//发票说明
        findViewById<RadioGroup>(R.id.rg_invoice).setOnCheckedChangeListener { group, checkedId ->
            data?.let {
                // Only a reapply tracks a type switch. Picking the radio recorded in
                // currentInvoice again resets the flag to false, and with no recorded radio any
                // check counts as a switch.
                isChangeInvoiceType = if(currentSelectedRadio != null){
                    checkedId != currentSelectedRadio!!
                }else{
                    true
                }
            }
            isCommonInvoice = checkedId == R.id.rb_invoice_1
            setShowRedStar(checkedId != R.id.rb_invoice_1)
        }//增值税
        findViewById<BLRadioButton>(R.id.rb_invoice_1).clickWithTrigger { canSubmit()
            BuryingPointUtil.save(3000403212L,"{\"text\":\"增值税普通发票\"}")
        }//增值税普通发票
        findViewById<BLRadioButton>(R.id.rb_invoice_2).clickWithTrigger { canSubmit()
            BuryingPointUtil.save(3000403212L,"{\"text\":\"增值税专用发票\"}")
        }//增值税专用发票
        //EditText获取焦点监听
        findViewById<InvoiceItemView>(R.id.name_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.name_view),hasFocus)
        }
        findViewById<InvoiceItemView>(R.id.company_name_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.company_name_view),hasFocus)
        }
        findViewById<InvoiceItemView>(R.id.tax_id_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.tax_id_view),hasFocus)
        }
        findViewById<InvoiceItemView>(R.id.phone_number_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.phone_number_view),hasFocus)
        }
        findViewById<InvoiceItemView>(R.id.email_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.email_view),hasFocus)
        }
        findViewById<InvoiceItemView>(R.id.company_address_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.company_address_view),hasFocus)
        }
        findViewById<InvoiceItemView>(R.id.company_phone_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.company_phone_view),hasFocus)
        }
        findViewById<InvoiceItemView>(R.id.bank_account_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.bank_account_view),hasFocus)
        }
        findViewById<InvoiceItemView>(R.id.bank_number_view)?.contentTv?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            showDeleteIv(findViewById(R.id.bank_number_view),hasFocus)
        }
        findViewById<BLTextView>(R.id.submit_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3030048322L)//提交申请
            if (!RegexUtil.checkCellPhone(phoneNum)) {
                CustomToast(applicationContext, "请输入正确的手机号").show()
                return@clickWithTrigger
            }
            if (!RegexUtil.checkToEmail(email)) {
                CustomToast(applicationContext, "请输入正确的邮箱格式").show()
                return@clickWithTrigger
            }
            // A null tax id skips this check. A set one must be 6 to 20 characters long, both ends
            // inclusive.
            if(taxId?.let { it.length<6 || it.length>20 } == true){
                CustomToast(applicationContext, "请输入正确的公司税号").show()
                return@clickWithTrigger
            }
            // companyPhoneLegal is only true for non-empty input, so an empty phone skips this
            // check. An entered phone must be 7 to 14 characters, e.g. 6 is rejected and 14
            // passes.
            if(companyPhoneLegal && !telePhone.isNullOrBlank() && telePhone?.let { it.length<7 || it.length>14 } != false){
                CustomToast(applicationContext, "请输入7-14位数字的公司电话").show()
                return@clickWithTrigger
            }
            // On a reapply the button may be enabled while the data is invalid, so the user gets a
            // toast. On a new application the button is already disabled in that case, so it
            // returns without a message.
            if(data!=null){//正常申请提交不用判断
                if(!canSubmit()){
                    CustomToast(applicationContext, "请修改正确的开票信息").show()
                    return@clickWithTrigger
                }
            }else{
                if(!canSubmit()){
                    return@clickWithTrigger
                }
            }
            if (!NetWorkUtil.hasNet(applicationContext)) {
                loadError(0)
                return@clickWithTrigger
            }
            if(data==null)//正常申请提交
                presenter?.saveInvoice(
                name,
                selectedReceiptList,
                company,
                taxId,
                phoneNum,
                email,
                address,
                telePhone,
                openingBank,
                bankAccount,
                allCheck,
                exceptedList,
                if (!isCommonInvoice) 1 else 0
            )
            else {//重新申请提交
                presenter?.reSaveInvoice(
                    name,
                    data?.orders,
                    company,
                    taxId,
                    phoneNum,
                    email,
                    address,
                    telePhone,
                    openingBank,
                    bankAccount,
                    if (!isCommonInvoice) 1 else 0
                )
            }

        }
        viewArr.forEach {
            deleteIvClick(it)
        }
    }

    private fun deleteIvClick(itemView: InvoiceItemView?) {
        itemView?.deleteIv?.clickWithTrigger {
            // Clearing the text fires afterTextChanged with empty text, which resets that field to
            // null and its flag to false.
            itemView.contentTv?.text?.clear()
            itemView.deleteIv?.visibility=View.GONE
        }
    }

    private fun showDeleteIv(itemView: InvoiceItemView?, hasFocus: Boolean) {
        if(hasFocus && !TextUtils.isEmpty(itemView?.contentTv?.text)){
            itemView?.deleteIv?.visibility=View.VISIBLE
            return
        }
        itemView?.deleteIv?.visibility=View.GONE
    }

    private fun initInputAfterListener(){
        //添加EditText触发事件
        findViewById<InvoiceItemView>(R.id.name_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                // A null Editable is ignored and leaves the field's value and flag unchanged.
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    namegal=true
                    name = it.toString()
                } else {
                    namegal=false
                    name=null
                }
                canSubmit()
            }
        })
        findViewById<InvoiceItemView>(R.id.company_name_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    company = it.toString()
                    // When reapplying, the company name counts as valid only if it differs from
                    // the stored invoice. For a new application any non-empty name is accepted.
                    clegal= data==null || !TextUtils.equals(company,data?.company)
                } else {
                    clegal=false
                    company=null
                }
                canSubmit()
            }
        })
        findViewById<InvoiceItemView>(R.id.tax_id_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    tlegal=true
                    taxId = it.toString()
                } else {
                    tlegal=false
                    taxId=null
                }
                canSubmit()
            }
        })
        findViewById<InvoiceItemView>(R.id.phone_number_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    phoneNum = it.toString()
                    plegal= RegexUtil.checkCellPhone(phoneNum) == true
                } else {
                    plegal=false
                    phoneNum=null
                }
                canSubmit()
            }
        })
        findViewById<InvoiceItemView>(R.id.email_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    elegal=true
                    email = it.toString()
                } else {
                    elegal=false
                    email=null
                }
                canSubmit()
            }
        })
        findViewById<InvoiceItemView>(R.id.company_address_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    companyAddressLegal=true
                    address = it.toString()
                } else {
                    address=null
                    companyAddressLegal=false
                }
                canSubmit()
            }
        })
        findViewById<InvoiceItemView>(R.id.company_phone_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    companyPhoneLegal=true
                    telePhone = it.toString()
                } else {
                    companyPhoneLegal=false
                    telePhone=null
                }
                canSubmit()
            }
        })
        findViewById<InvoiceItemView>(R.id.bank_account_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    bankAccountLegal=true
                    // bank_account_view holds openingBank and bank_number_view holds bankAccount.
                    // currentInvoice fills them with the same pairing, so keep both places in
                    // step.
                    openingBank = it.toString()
                } else {
                    bankAccountLegal=false
                    openingBank=null
                }
                canSubmit()
            }
        })
        findViewById<InvoiceItemView>(R.id.bank_number_view)?.contentTv?.addTextChangedListener(
            registerTextWatcher {
            afterTextChanged {
                if (it == null) return@afterTextChanged
                if (it.isNotEmpty()) {
                    bankNumberLegal=true
                    bankAccount = it.toString()
                } else {
                    bankNumberLegal=false
                    bankAccount=null
                }
                canSubmit()
            }
        })
    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.title_container)?.findViewById<TextView>(R.id.tv_tittle)?.text = "发票信息"
        findViewById<InvoiceItemView>(R.id.tax_id_view)?.setTaxView()
        findViewById<InvoiceItemView>(R.id.bank_number_view)?.setTaxViewWithBlank(50)
        findViewById<InvoiceItemView>(R.id.company_phone_view)?.setTelephoneView()
        findViewById<InvoiceItemView>(R.id.name_view)?.setOnlyLengthFilter()
        findViewById<InvoiceItemView>(R.id.company_name_view)?.setOnlyLengthFilter()
        findViewById<InvoiceItemView>(R.id.company_address_view)?.setOnlyLengthFilter()
        findViewById<InvoiceItemView>(R.id.email_view)?.setOnlyLengthFilter()
        findViewById<InvoiceItemView>(R.id.bank_account_view)?.setOnlyLengthFilter()
        this.findViewById<InvoiceItemView>(R.id.name_view)?.contentTv?.let { KeyboardUtils.showSoftInput(it) }
    }

    private fun canSubmit():Boolean{
        //记录输入的数据和原始数据进行比较，如果不一样则可以点击提交，如果增值税义务切换，则点击提交
        var canSubmit=false
        if(data!=null){
            val allInputAreNotEmpty = !company.isNullOrBlank() && !taxId.isNullOrBlank() && !phoneNum.isNullOrBlank() && !email.isNullOrBlank()
            var result1=false
            // result1 stays false when email is null, so a cleared email always counts as a change
            // against the stored invoice.
            if(email != null) result1 = (email == data?.email)
            val simpleInputChanged = !result1 ||//EditText输入改变
                    company != data?.company || taxId != data?.taxpayerNumber || phoneNum != data?.phone
            val VATTaxAreNotEmpty = !address.isNullOrBlank() && !telePhone.isNullOrBlank() && !openingBank.isNullOrBlank() && !bankAccount.isNullOrBlank()
            val VATTaxInputChanged = address != data?.address || telePhone != data?.telePhone ||//增值税EditText输入
                    openingBank != data?.openingBank || bankAccount != data?.bankAccount
            // After a type switch, unchanged values are enough, and only completeness is checked.
            // A common invoice needs the four basic fields, and a special one also needs the four
            // VAT fields.
            if(isChangeInvoiceType){//义务切换
                canSubmit = if(isCommonInvoice) allInputAreNotEmpty
                else allInputAreNotEmpty && VATTaxAreNotEmpty
                findViewById<BLTextView>(R.id.submit_tv)?.isEnabled = canSubmit
            }else{
                // The required fields must all be filled, and then a change to any field, basic
                // or VAT, makes the form submittable.
                canSubmit = if(isCommonInvoice) allInputAreNotEmpty && (simpleInputChanged || VATTaxInputChanged)//即使是普票也要判断是否改变了数据
                else allInputAreNotEmpty && VATTaxAreNotEmpty && (VATTaxInputChanged || simpleInputChanged) //也可能改变了普票的选项,其中有为空表示不提交
                // Without a type switch the button stays clickable whatever canSubmit says. Only
                // the colour shows the state, and the submit handler re-runs canSubmit and shows a
                // toast when it fails.
                findViewById<BLTextView>(R.id.submit_tv)?.isEnabled = true
            }
            // The pressed and normal colours are both grey when the form cannot be submitted.
            setSubmitBackgroundForIsClick(
                ContextCompat.getColor(this, if(canSubmit) R.color.color_2B6AD9 else R.color.color_cccccc),
                ContextCompat.getColor(this,if(canSubmit) R.color.blue else  R.color.color_cccccc))
            return canSubmit
        }else{//正常申请
            // !submitSucc keeps the button disabled after a successful new application. VAT-only
            // fields are required only when isCommonInvoice is false.
            canSubmit = namegal &&  clegal &&tlegal && plegal && elegal && !submitSucc && ((isCommonInvoice) || (companyAddressLegal&&companyPhoneLegal&&bankAccountLegal&&bankNumberLegal))
            findViewById<BLTextView>(R.id.submit_tv)?.isEnabled = canSubmit
            return canSubmit
        }
    }

    private fun setSubmitBackgroundForIsClick(pressedColor:Int,unPressesColor:Int){
        findViewById<BLTextView>(R.id.submit_tv)?.background = DrawableCreator.Builder().setCornersRadius(resources.getDimension(R.dimen.dp_6))
            .setPressedSolidColor(pressedColor,unPressesColor)
            .build()
    }

    override fun loadError(errorType: Int) {
        if(errorType == 0){
            CustomToast(this,"网络不可用，请检查网络设置").show()
        }else{
            CustomToast(this,"系统繁忙，请稍后重试~").show()
        }
    }

    override fun onBackPressed() {
        if(submitSucc){
            setResult(1)
        }
        super.onBackPressed()
    }

    override fun currentInvoice(invoice: InvoicePo) {
        //填充当前发票类型
        if(invoice.invoiceType == 0){
            findViewById<BLRadioButton>(R.id.rb_invoice_1).isChecked = true
            currentSelectedRadio = findViewById<BLRadioButton>(R.id.rb_invoice_1).id
        } else {
            findViewById<BLRadioButton>(R.id.rb_invoice_2).isChecked = true
            currentSelectedRadio = findViewById<BLRadioButton>(R.id.rb_invoice_2).id
        }
        //填充发票信息
        findViewById<InvoiceItemView>(R.id.company_name_view)?.contentTv?.setText(invoice.company)
        findViewById<InvoiceItemView>(R.id.tax_id_view)?.contentTv?.setText(invoice.taxpayerNumber)
        findViewById<InvoiceItemView>(R.id.phone_number_view)?.contentTv?.setText(invoice.phone)
        findViewById<InvoiceItemView>(R.id.email_view)?.contentTv?.setText(invoice.email)
        findViewById<InvoiceItemView>(R.id.company_address_view)?.contentTv?.setText(invoice.address)
        findViewById<InvoiceItemView>(R.id.company_phone_view)?.contentTv?.setText(invoice.telePhone)
        findViewById<InvoiceItemView>(R.id.bank_account_view)?.contentTv?.setText(invoice.openingBank)
        findViewById<InvoiceItemView>(R.id.bank_number_view)?.contentTv?.setText(invoice.bankAccount)

        findViewById<InvoiceItemView>(R.id.name_view)?.contentTv?.setText(invoice.name)
        // setSelection throws if the index is past the stored text, e.g. when an input filter
        // shortened the name. The cursor move is then skipped.
        try {
            invoice.name?.let { findViewById<InvoiceItemView>(R.id.name_view)?.contentTv?.setSelection(it.length) }
        } catch (e: Exception) {
            // moving the cursor is optional, failures are ignored
        }
        // Filled-in values should not start with a clear icon showing. showDeleteIv shows it again
        // only when a non-empty field gains focus.
        for (view in viewArr){
            if (view.deleteIv?.visibility == View.VISIBLE) view.deleteIv?.visibility=View.GONE
        }
    }


    /**
     * This list is resolved lazily so the lookups run after the layout is inflated. Its first use
     * is in initListener.
     */
    private val viewArr by lazy {
        mutableListOf<InvoiceItemView>(
            findViewById(R.id.name_view),
            findViewById(R.id.company_name_view),
            findViewById(R.id.tax_id_view),
            findViewById(R.id.phone_number_view),
            findViewById(R.id.email_view),
            findViewById(R.id.company_address_view),
            findViewById(R.id.company_phone_view),
            findViewById(R.id.bank_account_view),
            findViewById(R.id.bank_number_view)
        )
    }

    /**
     * These four fields are required only for a special VAT invoice.
     */
    private val showRedStar by lazy {
        mutableListOf<InvoiceItemView>(
            findViewById(R.id.company_address_view),
            findViewById(R.id.company_phone_view),
            findViewById(R.id.bank_account_view),
            findViewById(R.id.bank_number_view)
        )
    }

    override fun saveInvoiceSucc(payLogId:String?) {
        submitSucc = true
        // The second argument tells the popup whether this was a reapply.
        val popup = InvoiceSuccPop(this, data !=null)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()
        // OK returns payLogId with result 1 and closes the screen. Close keeps the screen and
        // marks the button as already applied.
        popup.doClickResponse {
            if(it.id == R.id.btn_ok){
                val intent = Intent()
                intent.putExtra("payLogId",payLogId)
                setResult(1,intent)
                finish()
            }else if(it.id == R.id.iv_close){
                findViewById<BLTextView>(R.id.submit_tv)?.isEnabled = false
                findViewById<BLTextView>(R.id.submit_tv)?.text = "已申请"
            }
        }
        BuryingPointUtil.save(3000403302L)
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/user/ReceiptInformation")
        BuryingPointUtil.save(3000403202L)
    }
}
