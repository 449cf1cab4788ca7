package com.eltarix.module_me.weight

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLEditText
import com.eltarix.common_base.base.base_kotlin.BaseInformation
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SpaceFilter
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.not_perfection_msg_pop.view.*
import java.util.concurrent.TimeUnit

class NotPerfectionMsgPop(context: Context, private val closeListener: () -> Unit = {}) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.not_perfection_msg_pop
    }

    // Filters and the fetch are started before the watchers are added. The watchers validate the
    // prefilled text when the result arrives on the main thread.
    override fun onCreate() {
        super.onCreate()

        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000405302L)
    }

    //名字输入框错误
    private var inputNameError = true
    //电话输入框错误
    private var inputPhoneError = true
    //公司输入框错误
    private var inputCompanyError = true


    // Save stays disabled until all three flags are false; they start true, so each field must
    // pass its check at least once.
    private fun changeSaveBtn(){
        tv_save.isEnabled = !inputNameError && !inputPhoneError && !inputCompanyError
    }

    private fun checkInputCompany() {
        if (TextUtils.isEmpty(et_company.text.toString())) {
            tv_company_error.text = "请输入公司名称"
            inputCompanyError = true
            setEdittextStyle(et_company, tv_company_error, true)

        } else if (et_company.text.toString().length<2) {
            tv_company_error.text = "请填写至少两个汉字"
            inputCompanyError = true
            setEdittextStyle(et_company, tv_company_error, true)
        } else {
            inputCompanyError = false
            setEdittextStyle(et_company, tv_company_error, false)
        }
    }

    private fun checkInputName() {
        if (TextUtils.isEmpty(et_name.text.toString())) {
            tv_name_error.text = "请输入姓名"
            inputNameError = true
            setEdittextStyle(et_name, tv_name_error, true)

        } else if (et_name.text.toString().length > 5) {
            tv_name_error.text = "姓名最多输入5个字"
            inputNameError = true
            setEdittextStyle(et_name, tv_name_error, true)

        } else {
            inputNameError = false
            setEdittextStyle(et_name, tv_name_error, false)

        }
    }

    private fun checkInputPhone() {
        if (TextUtils.isEmpty(et_phone.text.toString())) {
            tv_phone_error.text = "请输入您的联系电话"
            inputPhoneError = true
            setEdittextStyle(et_phone, tv_phone_error, true)

        } else if (!RegexUtil.nationalPhone(et_phone.text.toString())) {
            tv_phone_error.text = "请输入正确的联系电话"
            inputPhoneError = true
            setEdittextStyle(et_phone, tv_phone_error, true)

        } else {
            inputPhoneError = false
            setEdittextStyle(et_phone, tv_phone_error, false)

        }
    }

    /***
     * 设置输入框样式
     */
    private fun setEdittextStyle(editText: BLEditText, errorText: TextView, isError: Boolean) {
        editText.background = DrawableCreator.Builder()
                .setStrokeWidth(resources.getDimension(R.dimen.dp_0_5))
                .setStrokeColor(ContextCompat.getColor(context,
                        if (isError) R.color.color_F4513B else R.color.color_E1E1E1))
                .setCornersRadius(resources.getDimension(R.dimen.dp_8))
                .build()

        if (isError){
            errorText.visibility = View.VISIBLE
        }else{
            errorText.visibility = View.GONE
        }
        // Every check ends here, so the save button always follows the latest validation result.
        changeSaveBtn()
    }


    // On failure or a non-200 status, the fields stay empty and all flags stay true, so save stays
    // disabled.
    private fun getUserMsg(){
        RetrofitNocacheApi.instance.service
                .getBaseInformation()
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ result ->
                    var BaseInformation =result?.data
                    if (result?.status == 200 && BaseInformation!=null) {
                        if (!TextUtils.isEmpty(BaseInformation?.name)){
                            et_name.setText(BaseInformation?.name)
                            et_name.setSelection(et_name.text.toString().length)
                            // No length limit while the server name is set, so it is not cut to 5
                            // characters. The watcher adds the limit once the text changes.
                            et_name?.filters = arrayOf(SpaceFilter())
                        }else{
                            // With no stored name, typing is capped at 5 characters from the
                            // start.
                            et_name?.filters = arrayOf(InputFilter.LengthFilter(5), SpaceFilter())
                        }

                        if (!TextUtils.isEmpty(BaseInformation?.phone)){
                            et_phone.setText(BaseInformation?.phone)
                            et_phone.setSelection(et_phone.text.toString().length)
                        }

                        if (!TextUtils.isEmpty(BaseInformation?.company)){
                            et_company.setText(BaseInformation?.company)
                            et_company.setSelection(et_company.text.toString().length)
                        }
                    }
                }) {

                }
    }

    private fun initListener() {
        iv_close.clickWithTrigger {
            BuryingPointUtil.save(3000405210L)
            // closeListener runs only after the dismiss has finished.
            dismissWith{
                closeListener()
            }
        }

        tv_save.clickWithTrigger {
            BuryingPointUtil.save(3000405209L)
            saveUserMsg()
        }

        //姓名输入框错误检测
        et_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Also fires for text set in getUserMsg, so prefilled values are validated and can
            // enable save without typing.
            override fun afterTextChanged(s: Editable?) {
                //输入姓名框超长校验
                if (!TextUtils.isEmpty(s)){
                    // Filters only limit later edits. A longer name set from the server is kept,
                    // is flagged by checkInputName, and can then only be shortened.
                    et_name?.filters = arrayOf(InputFilter.LengthFilter(5), SpaceFilter())
                }
                // Bold is used only while the field holds text.
                et_name.typeface = if (TextUtils.isEmpty(s)) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                checkInputName()
                iv_delete_name.visibility= if (et_name.text.isNullOrEmpty())View.GONE else View.VISIBLE

            }
        })

        //电话输入框错误检测
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                et_phone.typeface = if (TextUtils.isEmpty(s)) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                checkInputPhone()
                iv_delete_phone.visibility= if (et_phone.text.isNullOrEmpty())View.GONE else View.VISIBLE
            }
        })

        //公司名称错误检测
        et_company.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                et_company.typeface = if (TextUtils.isEmpty(s)) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                checkInputCompany()
                iv_delete_company.visibility= if (et_company.text.isNullOrEmpty())View.GONE else View.VISIBLE
            }
        })

        //初始化输入框焦点
        setFocusIvDeleteStatus(et_name,iv_delete_name)
        setFocusIvDeleteStatus(et_phone,iv_delete_phone)
        setFocusIvDeleteStatus(et_company,iv_delete_company)

        //处理删除按钮
        iv_delete_name.clickWithTrigger {
            // Focusing first makes the focus listener run while the old text is still there. The
            // watcher then hides the icon once the text is cleared.
            et_name.requestFocus()
            et_name.setText("")
        }
        iv_delete_phone.clickWithTrigger {
            et_phone.requestFocus()
            et_phone.setText("")
        }
        iv_delete_company.clickWithTrigger {
            et_company.requestFocus()
            et_company.setText("")
        }

    }

    private fun initView(){
        //首次输入框首字符控制禁止输入空格
        et_name?.filters = arrayOf(SpaceFilter())
        // 11 is the maximum phone length. Validity is still checked by RegexUtil.nationalPhone.
        et_phone?.filters = arrayOf(InputFilter.LengthFilter(11), SpaceFilter())
        et_company?.filters = arrayOf(InputFilter.LengthFilter(20), SpaceFilter())
        getUserMsg()
    }

    private fun saveUserMsg(){
        RetrofitNocacheApi.instance.service
                .saveBaseInformation1(
                        et_name.text.toString(),
                        et_phone.text.toString(),
                        et_company.text.toString()
                )
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ result ->
                    if (result?.status == 200&& result?.data==1) {
                        // The toast is shown after the dismiss finishes. closeListener is not
                        // called on this path.
                        dismissWith{
                            ToastUtil.instance.toast("保存成功")
                        }
                    } else {
                        ToastUtil.instance.toast("保存失败")
                    }
                }) {
                    ToastUtil.instance.toast("保存失败")
                }
    }

    //设置输入框焦点监听事件 更改删除按钮显隐
    private fun setFocusIvDeleteStatus(editText: BLEditText,ivDelete: ImageView){
        // The icon shows only while the field has focus and holds text, and hides whenever focus
        // leaves.
        editText.onFocusChangeListener =
                View.OnFocusChangeListener { view, b ->
                    if (b) ivDelete.visibility = if (!editText.text.isNullOrEmpty())View.VISIBLE else View.GONE
                    else {
                        ivDelete.visibility = View.GONE
                    }
                }
    }

}
