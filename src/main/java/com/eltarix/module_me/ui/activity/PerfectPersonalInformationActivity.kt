package com.eltarix.module_me.ui.activity

import android.graphics.Paint
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.module_me.mvvm.viewmodel.PerfectPersonalInformationViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_perfect_personal_information.*
import kotlin.jvm.JvmField

@Route(path = "/module_me/activity/perfectPersonalInformationActivity")
class PerfectPersonalInformationActivity :
    BaseVMActivity<PerfectPersonalInformationViewModel, ViewDataBinding>() {

    private var excludeViews = arrayListOf<View>()

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @Autowired
    @JvmField
    var name: String? = null

    @Autowired
    @JvmField
    var phone: String? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_perfect_personal_information
    }

    override fun startObserve() {
        // Only 1 counts as success and closes the screen. Any other value shows the failure toast
        // and keeps the form open for another try.
        viewModel?.isSaveSuccess?.observe(this) {
            if (it == 1) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show()
            }
        }
        // Fills only the fields whose fetched value is non-null. If the response comes in late, it
        // replaces what the user has already typed.
        viewModel?.getInfoSuccess?.observe(this) {
            it?.let {
                it.name?.let {
                    et_name.setText(it)
                }
            }
            it?.let {
                it.phone?.let {
                    et_phone.setText(it)
                }
            }
            it?.let {
                it.company?.let {
                    et_company.setText(it)
                }
            }
        }
    }

    override fun initView() {
        PageId.setCurrentPageId("/user/basicInfo")
        // These views are the touch targets that keep the keyboard open; see dispatchTouchEvent.
        excludeViews.add(et_name)
        excludeViews.add(et_company)
        excludeViews.add(et_phone)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // Lets the layout extend under the status bar and asks for dark status bar icons.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
        }
        tv_refuse_part.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        BuryingPointUtil.save(3000500101L)
    }

    override fun initData() {
        viewModel?.getBaseInfo()
    }

    override fun initListener() {
        iv_back?.clickWithTrigger {
            finish()
        }
        tv_save?.setOnClickListener(onClick)
        tv_refuse_part?.setOnClickListener(onClick)
        et_name?.addTextChangedListener(MyTvWatch(tv_name_tips, ll_name))
        et_phone?.addTextChangedListener(MyTvWatch(tv_phone_tips, ll_phone))
        et_company?.addTextChangedListener(MyTvWatch(tv_product_tips, ll_product))
    }

    /**
     * Checks all three fields without stopping at the first failure, so every error tip shows at
     * once. Returns true only if name, company and phone all pass.
     */
    private fun isTextViewNotEmpty(): Boolean {
        var isPass = true
        var isEmpty = TextUtils.isEmpty(et_name?.text?.toString()?.trim())
        tv_name_tips?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        setInputStyle(ll_name, isEmpty)
        if (isEmpty) isPass = false

        isEmpty =
            TextUtils.isEmpty(et_company?.text?.toString()?.trim())
        tv_product_tips?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        setInputStyle(ll_product, isEmpty)
        if (isEmpty) isPass = false


        isEmpty = TextUtils.isEmpty(et_phone?.text?.toString()?.trim())
        tv_phone_tips?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        setInputStyle(ll_phone, isEmpty)
        if (isEmpty) {
            tv_phone_tips?.text = "请输入手机号码"
            isPass = false
        } else {
            // Runs only for a non-empty phone and overwrites the tip visibility and border set
            // just above. The tip text tells the two failures apart: empty versus wrong format.
            isEmpty = !RegexUtil.nationalPhone(et_phone?.text?.toString()?.trim())
            tv_phone_tips?.visibility = if (isEmpty) View.VISIBLE else View.GONE
            setInputStyle(ll_phone, isEmpty)
            if (isEmpty) {
                tv_phone_tips?.text = "请输入正确的手机号码"
                isPass = false
            }
        }
        return isPass
    }

    inner class MyTvWatch(val view: View?, val linearLayout: BLLinearLayout?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Any edit hides this field's tip and resets its border to normal, even if the text is
         * still invalid. Errors are checked again only on save.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (view != null && view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
            setInputStyle(linearLayout, false)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    val onClick = View.OnClickListener {
        when (it.id) {
            R.id.tv_back -> {
                this.finish()
            }
            R.id.tv_save -> {
                if (isTextViewNotEmpty()) {
                    BuryingPointUtil.save(3000500202L)
                    viewModel?.saveBaseInformation(
                        et_name.text.toString(),
                        et_phone.text.toString(),
                        et_company.text.toString()
                    )
                }
            }
            R.id.tv_refuse_part -> {
                BuryingPointUtil.save(3000500203L)
                finish()
            }
        }
    }

    /**
     * Hides the soft keyboard when a touch lands outside the three inputs. The event is still
     * passed on afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideInputWhenTouchOtherView(this, ev, excludeViews)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Rebuilds the field background: white fill, 0.5dp border and 6dp corners. The border is red
     * on error and grey otherwise.
     */
    fun setInputStyle(linearLayout: BLLinearLayout?, isError: Boolean = false) {
        linearLayout?.background = DrawableCreator.Builder()
            .setSolidColor(ContextCompat.getColor(this, R.color.white))
            .setStrokeWidth(DensityUtil.dp2px(0.5f)) // 边框宽度
            .setStrokeColor(
                ContextCompat.getColor(
                    this,
                    if (!isError) R.color.color_E1E1E1 else R.color.color_F4513B
                )
            )
            .setCornersRadius(DensityUtil.dp2px(6.0f)) // 圆角
            .build()
    }
}
