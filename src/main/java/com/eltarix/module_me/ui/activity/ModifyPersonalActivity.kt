package com.eltarix.module_me.ui.activity

import com.eltarix.common_base.callback.CommonStringCallback
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BusinessCard
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.SelectOccupationPopup
import com.eltarix.common_base.weight.YfbMojiInputFilter
import com.eltarix.module_me.mvp.kotlin_mvp.ModifyPersonalContract
import com.eltarix.module_me.mvp.kotlin_mvp.ModifyPersonalPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.constants.OccupationSource
import com.eltarix.yfb.weight.CircleImageView
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_modify_personal.*

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Screen for editing the electronic business card. It loads the card through the presenter, greys
 * or highlights the save button as fields change, and checks for unsaved edits before leaving.
 */
class ModifyPersonalActivity : BaseMvpActivity<ModifyPersonalContract.View, ModifyPersonalContract.Presenter>(), ModifyPersonalContract.View {
    /**
     * One watcher is shared by all six fields, so any edit re-runs checkClickss without a toast
     * and recolours the save button.
     */
    var textWatcher: TextWatcher? = registerTextWatcher {
        afterTextChanged {
            checkClickss()
        }
    }
    private var quitwindow: CommonConfirmPopView? = null

    private var isHaveData = false
    private var isBackMine = false
    /**
     * Full check run on save. It tests company, duty, name, phone, email and address in that order
     * and stops at the first failure. Only a failure leaves the button colour as it was; success
     * turns it blue.
     */
    private fun checkClick(toast: Boolean): Boolean {
        if (TextUtils.isEmpty(et_company?.getText())) {
            return false
        }
        if (TextUtils.isEmpty(et_duty?.text)) {
            return false
        }
        if (TextUtils.isEmpty(et_name?.getText())) {
            return false
        }
        // A phone that is empty or fails RegexUtil.nationalPhone blocks saving. Its toast appears
        // only when toast is true.
        if (TextUtils.isEmpty(et_phone?.getText()) || !RegexUtil.nationalPhone(et_phone?.text?.toString()?.trim())) {

            if (toast) {
                val toast = Toast.makeText(this, "请输入正确的电话号码", Toast.LENGTH_SHORT)
                toast.show()
            }

            return false
        }
        if (TextUtils.isEmpty(et_email?.getText())) {
            return false
        }
        if (!RegexUtil.checkToEmail(et_email?.text?.toString()?.trim())) {
            val toast = Toast.makeText(this, "请输入正确的邮箱地址", Toast.LENGTH_SHORT)
            toast.show()
            return false
        }
        if (TextUtils.isEmpty(et_address?.getText())) return false
        saveBtn?.setTextColor(resources.getColor(R.color.blue))
        return true
    }

    /**
     * Light check run on every keystroke. The button is greyed first and turns blue only if
     * company, duty, name, email and address are all non-empty. Phone and formats are not checked
     * here, so a blue button can still fail checkClick on save.
     */
    internal fun checkClickss(toast: Boolean = false): Boolean {
        saveBtn?.setTextColor(resources.getColor(R.color.text_aaaaaa))
        if (TextUtils.isEmpty(et_company?.getText())) {
            return false
        }
        if (TextUtils.isEmpty(et_duty?.text)) {
            return false
        }
        if (TextUtils.isEmpty(et_name?.getText())) {
            return false
        }

        if (TextUtils.isEmpty(et_email?.getText())) {
            return false
        }

        if (TextUtils.isEmpty(et_address?.getText())) return false
        saveBtn?.setTextColor(resources.getColor(R.color.blue))
        return true
    }

    /**
     * Returns true as soon as one field differs from the loaded card, after null or "null" is
     * mapped to empty. Before any data has arrived it is always false. For example, a card phone
     * of null and an empty phone field count as unchanged.
     */
    private fun judgeIsChange(): Boolean {
        if (!isHaveData) return false
        val company = et_company.text.toString()
        if (company != getString(businessC?.company)) return true
        val duty = et_duty.text.toString()
        if (duty != getString(businessC?.duty)) return true
        val name = et_name.text.toString()
        if (name != getString(businessC?.name)) return true
        val phone = et_phone.text.toString()
        if (phone != getString(businessC?.phone)) return true
        val email = et_email.text.toString()
        if (email != getString(businessC?.email)) return true
        val address = et_address.text.toString()
        if (address != getString(businessC?.companyAddress)) return true
        return false
    }


    private var saveBtn: TextView? = null
    private var businessC: BusinessCard? = null
    /**
     * Marks the data as loaded even when businessCard is null. From then on, back presses go
     * through showQuitPop.
     */
    override fun getElectronicBusinessCard(businessCard: BusinessCard?) {
        updatePageNetWork(1)
        isHaveData = true
        businessCard?.let {
            businessC = it
            setSelection(et_company, it.company)
            // An empty duty leaves the current text as is, the same rule setSelection applies to
            // the other fields.
            if (!TextUtils.isEmpty(it.duty)) {
                et_duty.setText(it.duty)
            }
            setSelection(et_name, it.name)
            setSelection(et_phone, it.phone)
            setSelection(et_email, it.email)
            setSelection(et_phone, it.phone)
            setSelection(et_address, it.companyAddress)

            if (!TextUtils.isEmpty(it.headurl)) {
                iv_image_head.loadImage(it.headurl)
            }
        }
    }

    /**
     * Treats null and the literal text "null" (any case) as empty, so such a server value compares
     * equal to an empty field.
     */
    fun getString(str: String?) =
        if (str == null || str.equals("null", ignoreCase = true)) "" else str

    // 填入文字并把光标移到末尾
    private fun setSelection(et: EditText?, str: String?) {
        // Null or empty values never overwrite what the field already shows.
        if (TextUtils.isEmpty(str)) {
            return
        }
        try {
            et?.setText(str)
            // str is non-null here because the isEmpty check above returned false.
            et?.setSelection(str!!.length)
        } catch (e: Exception) {
        }
    }


    override fun attachLayoutRes(): Int {

        return R.layout.activity_modify_personal
    }

    override fun showError(errorType: Int) {
        // errorType 0 shows the network-error state 0. Any other value shows the generic state 3.
        updatePageNetWork(if (errorType == 0) 0 else 3)
    }

    override fun updateElectronicBusinessCard() {
        val toast = Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT)
        toast.show()
        // Event code 14 is posted before finishing so listeners can react to the saved card.
        val bean = EventBusBean(EventBusTag.MODIFY_PERSONAL)
        EventBus.getDefault().post(bean)
        finish()
    }

    override fun initData() {
        // The name is capped at 5 characters and also passes through YfbMojiInputFilter.
        et_name?.filters = arrayOf(
            YfbMojiInputFilter(),
            InputFilter.LengthFilter(5)
        )
        if (intent.getBooleanExtra("isMeEnter", false)) {
            BuryingPointUtil.save(3030031003L)
        }
        intent?.let {
            isBackMine = it.getBooleanExtra("isBackMine", false)
        }

        requestData()
    }

    override fun initListener() {
        inlude_title?.run {
            var tvBack: TextView? = findViewById<TextView>(R.id.tv_back)
            tvBack?.run {
                text = " 返回"
                onClick {
                    // With data loaded, the exit is decided by showQuitPop. Without data, it goes
                    // to the main tab when isBackMine is set and otherwise finishes.
                    if (isHaveData) {
                        showQuitPop()
                    } else {
                        if (isBackMine) {
                            ARouter.getInstance()
                                .build("/module_app/activity/MainTabActivity")
                                .navigation()
                        } else {
                            finish()
                        }
                        
                    }
                }
            }
        }
        inlude_title?.findViewById<TextView>(R.id.tv_tittle)?.run {
            text = "修改信息"
        }

        saveBtn = inlude_title?.findViewById(R.id.tv_title_right)
        saveBtn?.run {
            text = "保存"
            clickWithTrigger {
                BuryingPointUtil.save(3030034125L)

                if (checkClick(true)) {
                    // Only the name has its spaces removed. The other fields are sent exactly as
                    // typed.
                    val name = et_name.text.toString().replace(" ", "")
                    val duty = et_duty.text.toString()
                    val company = et_company.text.toString()
                    val phone = et_phone.text.toString()
                    val email = et_email.text.toString()
                    val address = et_address.text.toString()

                    // The network check comes after validation, so field-error toasts still appear
                    // while offline.
                    if (!NetWorkUtil.hasNet(applicationContext)) {
                        showNetWorkErrorMsg(0)
                        return@clickWithTrigger
                    }

                    presenter?.updateElectronicBusinessCard(name,duty,company,phone,email,address, OccupationSource.BC_11)
                }
            }
        }
        et_name.addTextChangedListener(textWatcher)
        et_phone.addTextChangedListener(textWatcher)
        et_duty.addTextChangedListener(textWatcher)
        et_email.addTextChangedListener(textWatcher)
        et_company.addTextChangedListener(textWatcher)
        et_address.addTextChangedListener(textWatcher)


        et_name?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                //失去焦点
                if (!TextUtils.isEmpty(et_name.text)) {
                    BuryingPointUtil.save(3030034111L, et_name?.text.toString())
                }
            }
        }

        et_phone?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                //失去焦点
                if (!TextUtils.isEmpty(et_phone.text)) {
                    BuryingPointUtil.save(3030034114L, et_phone?.text.toString())
                }
            }
        }

        et_duty?.setOnClickListener {
            if (!TextUtils.isEmpty(et_duty.text)) {
                BuryingPointUtil.save(3030034112L, et_duty?.text.toString())
            }
        }
        et_email?.setOnFocusChangeListener { v, hasFocus ->

            if (!hasFocus) {
                //失去焦点
                if (!TextUtils.isEmpty(et_email.text)) {
                    BuryingPointUtil.save(3030034115L, et_email?.text.toString())
                }
            }
        }
        et_company?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                //失去焦点
                if (!TextUtils.isEmpty(et_company.text)) {
                    BuryingPointUtil.save(3030034113L, et_company?.text.toString())
                }
            }
        }
        et_address?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                //获得焦点
                BuryingPointUtil.save(3030034116L)
            }
        }

        //网络异常点击刷新
        var btn_refresh = modify_personal_not_network.findViewById<BLTextView>(R.id.btn_refresh)
        btn_refresh.setOnClickListener {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }

        // Duty is chosen from a popup. The current text is preselected, and the confirm callback
        // writes the choice back into the clicked view.
        et_duty.clickWithTrigger {
            BuryingPointUtil.save(3000051277L)
            var selectOccupationPopup = SelectOccupationPopup(this@ModifyPersonalActivity)
            XPopup.Builder(this@ModifyPersonalActivity)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(selectOccupationPopup)
                .show()
            if (!TextUtils.isEmpty(et_duty.text)) {
                selectOccupationPopup.setDefaultSelectOccupation(et_duty.text.toString())
            }
            selectOccupationPopup.confirmCallback = CommonStringCallback {
                it1 ->
                it.setText(it1)
            }

        }
    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            presenter?.getElectronicBusinessCard()
        } else {
            updatePageNetWork(0)
        }
    }

    override fun createPresenter(): ModifyPersonalContract.Presenter {
        return ModifyPersonalPresenter()
    }

    override fun onBackPressed() {
        // The quit prompt is used only when the save button is clickable and the card has loaded.
        if (saveBtn?.isClickable!! && isHaveData) {
            showQuitPop()
        } else {
            if (isBackMine) {
                ARouter.getInstance()
                    .build("/module_app/activity/MainTabActivity")
                    .navigation()
            } else {
                super.onBackPressed()
            }            
        }
    }

    private fun showQuitPop() {
        // When isBackMine is set, this goes to the main tab and closes with no confirmation, even
        // if there are unsaved edits.
        if (isBackMine) {
            ARouter.getInstance().build("/module_app/activity/MainTabActivity").navigation()
            finish()
            return
        }
        if (!judgeIsChange()) {
            finish()
            return
        }
        // The popup is built once and reused. The click handler is attached again on every call,
        // and only tv_right finishes the screen.
        if (quitwindow == null) {
            quitwindow = CommonConfirmPopView(this, right_color = R.color.blue)
            quitwindow?.setParams("您还没有保存确定要返回吗？")
            val builder = XPopup.Builder(this)
            builder.asCustom(quitwindow).show()

        } else {
            quitwindow?.show()
        }
        quitwindow?.doClickResponse {
            if (it.id == R.id.tv_right) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        textWatcher = null
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/myCardPage")
    }

    fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
                this,
                if (errorType == 0)
                    "网络不可用，请检查网络设置"
                else
                    "系统繁忙，请稍后重试~"
            ).show()
    }

    /**
     * 设置更新界面组件的显示和隐藏
     *
     * @param state 0网络异常 1正常 2加载中 3其他异常
     */
    private fun updatePageNetWork(state: Int) {
        // State 0 or 3 shows the refresh panel and a toast. State 1 shows the content and the save
        // button, so saving is impossible until the card has loaded. State 2 shows loading.
        // Exceptions from missing views are swallowed.
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            //网络异常显示
            modify_personal_not_network.visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            //2：0网络异常 1其他异常
            if (state == 0) showNetWorkErrorMsg(0)
            if (state == 3) showNetWorkErrorMsg(1)
            //内容，正常显示
            ll_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            //右上角保存
            inlude_title.findViewById<TextView>(R.id.tv_title_right).visibility =
                if (state == 1) View.VISIBLE else View.GONE
            // The loading image is loaded only when entering state 2.
            if (state == 2) {
                var iv_loading = ll_loading.findViewById<ImageView>(R.id.loading)
                iv_loading?.run {
                    loadImage(R.drawable.loading, true)

                }
            }

            //显示loading
            ll_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }

}
