package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.BusinessCardData
import com.eltarix.common_base.base.base_kotlin.GiftNum
import com.eltarix.common_base.callback.CommonStringCallback
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.SaveCoupon
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.constants.OccupationSource
import com.ycbjie.webviewlib.utils.ToastUtils
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Centered popup that collects name, phone, company and duty, fills them from the electronic
 * business card when available, and submits them through couponSave.
 */
class GiftWindow(private val mContext: Context) : CenterPopupView(mContext) {
    private var callBack: BaseHttpCallBack? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_gift_window
    }

    //设置Popup的最大宽度
    override fun getMaxWidth(): Int {
        // Width is 72% of the screen, truncated: a 1080 px screen gives 777 (777.6). A zero or
        // negative result falls back to the superclass maximum.
        val i = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (i > 0) i else super.getMaxWidth()
    }

    @SuppressLint("CheckResult")
    private fun inView(context: Context) {

        BuryingPointUtil.save(3190005117,"")

        findViewById<View>(R.id.iv_close).setOnClickListener {
            // mContext must be an Activity or this cast throws.
            KeyboardUtils.hideSoftInput(context as Activity)
            BuryingPointUtil.save(3191011001,"")

            dismiss()
        }
        // YfbInputFilter runs before the length cap. The caps are 11 characters for phone, 16 for
        // company and 5 for name.
        findViewById<ClearEditText>(R.id.et_phone).filters = arrayOf(YfbInputFilter(), InputFilter.LengthFilter(11))
        findViewById<ClearEditText>(R.id.et_company).filters = arrayOf(YfbInputFilter(), InputFilter.LengthFilter(16))
        findViewById<ClearEditText>(R.id.et_name).filters = arrayOf(YfbInputFilter(), InputFilter.LengthFilter(5))

        // Each watcher chooses its rule by the id of the error view it is given, so these ids must
        // match the cases in MyTextWatcher.
        findViewById<ClearEditText>(R.id.et_company).addTextChangedListener(MyTextWatcher(findViewById(R.id.tv_company_error)))
        findViewById<ClearEditText>(R.id.et_phone).addTextChangedListener(MyTextWatcher(findViewById(R.id.tv_phone_error)))
        findViewById<ClearEditText>(R.id.et_name).addTextChangedListener(MyTextWatcher(findViewById(R.id.tv_name_error)))

        findViewById<ImageView>(R.id.iv_soon_get).clickWithTrigger( block = {
            BuryingPointUtil.save(3191011002,"")

            findViewById<ConstraintLayout>(R.id.ll_top).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_top_user).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_user_title).text = Html.fromHtml(
                "礼包将下发到您的账户中，请<font color='#F50037'>完善</font>您的账户信息", null,
                CustomerTagHandler()
            )
        })
        findViewById<BLLinearLayout>(R.id.ll_go_use).clickWithTrigger( block = {
            if (!checkInput()) return@clickWithTrigger
            if (RegexUtil.checkCellPhone(findViewById<ClearEditText>(R.id.et_phone).text.toString())
                && RegexUtil.checkIsPalaceName(findViewById<ClearEditText>(R.id.et_name).text.toString()) && !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_company).text.toString()) && !TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_duty).text.toString())
            ) {
                BuryingPointUtil.save(3190005118,"")
                RetrofitNocacheApi.getInstance().service.couponSave(
                    findViewById<ClearEditText>(R.id.et_name).text.toString(),
                    findViewById<ClearEditText>(R.id.et_phone).text.toString(),
                    findViewById<ClearEditText>(R.id.et_company).text.toString(),
                    findViewById<BLTextView>(R.id.tv_duty).text.toString(), OccupationSource.NP_01
                )
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(Consumer<HttpResult<SaveCoupon>> { saveCoupon ->
                        if (saveCoupon.status == 200) {
                            // A status of 200 always dismisses the popup. The callback fires only
                            // when it is set and saveSuccess is true, and the toast shows whenever
                            // data.toast is non-empty. Other statuses leave the popup open, and
                            // any request error shows a message and leaves the popup open.
                            dismiss()
                            if (callBack != null) {
                                if (saveCoupon.data.saveSuccess) {
                                    callBack!!.onSuccess(saveCoupon.data)
                                }
                            }
                            if (!TextUtils.isEmpty(saveCoupon.data.toast)) {
                                ToastUtils.showToast(saveCoupon.data.toast)
                            }
                        }
                    }, Consumer<Throwable> { t: Throwable -> ToastUtils.showToast("保存失败，请稍后重试") })
            }
        })
        findViewById<BLTextView>(R.id.tv_duty).setOnClickListener {
            // The picker preselects the current duty if one is set. Confirming writes the chosen
            // text back into tv_duty.
            val p = SelectOccupationPopup(context as Activity)
            XPopup.Builder(context).enableDrag(false).dismissOnTouchOutside(true).asCustom(p).show()
            if (!TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_duty).text.toString())) {
                p.setDefaultSelectOccupation(findViewById<BLTextView>(R.id.tv_duty).text.toString(), true)
            }
            p.confirmCallback = CommonStringCallback {
                findViewById<BLTextView>(R.id.tv_duty).text = it
            }
        }

        // Both the response and any error of this request are ignored.
        RetrofitNocacheApi.getInstance().service.newUserGiftBag().compose(RxSchedulers.ob_io_main())
            .subscribe(Consumer { saveCoupon: HttpResult<GiftNum>? ->

            }, Consumer { t: Throwable? ->

            })

        // Prefill runs after the watchers are attached, so setText triggers validation and a
        // malformed stored value shows its error right away. Null fields are left as they are, and
        // setSelection puts the cursor at the end.
        RetrofitNocacheApi.getInstance().service.getElectronicBusinessCard().compose(RxSchedulers.ob_io_main())
            .subscribe(Consumer { saveCoupon: HttpResult<BusinessCardData>? ->
                if (saveCoupon?.data?.businessCard != null) {
                    if (saveCoupon.data.businessCard != null) {
                        val company: String? = saveCoupon.data.businessCard.company
                        if (company != null) {
                            val elePrice = company
                            findViewById<ClearEditText>(R.id.et_company).setText(elePrice)
                            findViewById<ClearEditText>(R.id.et_company).setSelection(elePrice.length)
                        }

                        val duty: String? = saveCoupon.data.businessCard.duty
                        if (duty != null) {
                            findViewById<BLTextView>(R.id.tv_duty).text = duty
                        }

                        val name: String? = saveCoupon.data.businessCard.name
                        if (name != null) {
                            val elePrice = name
                            findViewById<ClearEditText>(R.id.et_name).setText(elePrice)
                            findViewById<ClearEditText>(R.id.et_name).setSelection(elePrice.length)
                        }

                        val phone: String? = saveCoupon.data.businessCard.phone
                        if (phone != null) {
                            val elePrice = phone
                            findViewById<ClearEditText>(R.id.et_phone).setText(elePrice)
                            findViewById<ClearEditText>(R.id.et_phone).setSelection(elePrice.length)
                        }
                    }
                }
            }, Consumer { t: Throwable? ->

            })
    }

    /**
     * Validates one field as it is typed. The rule used depends on which error view it was built
     * with.
     */
    inner class MyTextWatcher(private val tv_error: TextView) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Empty text leaves the error view as it was. Empty fields are flagged only by
            // checkInput when the user submits.
            if (s.isEmpty()) return
            val str = s.toString()
            when (tv_error.id) {
                R.id.tv_company_error -> {
                    if (TextUtils.isEmpty(str)) {
                        tv_error.text = "请输入正确的公司名称"
                        tv_error.visibility = View.VISIBLE
                    } else {
                        tv_error.visibility = View.GONE
                    }
                }
                R.id.tv_phone_error -> {
                    if (!RegexUtil.checkCellPhone(str)) {
                        tv_error.text = ("请输入正确的手机号码")
                        tv_error.visibility = View.VISIBLE
                    } else {
                        tv_error.visibility = View.GONE
                    }
                }
                R.id.tv_name_error -> {
                    if (!RegexUtil.checkIsPalaceName(str)) {
                        tv_error.text = ("请输入正确的姓名")
                        tv_error.visibility = View.VISIBLE
                    } else {
                        tv_error.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Checks all four fields without stopping at the first failure, so every error is shown at
     * once. Returns true only when all of them pass.
     */
    private fun checkInput(): Boolean {
        var isCheck = true
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_company).text.toString())) {
            findViewById<TextView>(R.id.tv_company_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_company_error).text = "请输入正确的公司名称"
            isCheck = false
        } else {
            findViewById<TextView>(R.id.tv_company_error).visibility = View.GONE
        }
        if (!RegexUtil.checkIsPalaceName(findViewById<ClearEditText>(R.id.et_name).text.toString())) {
            findViewById<TextView>(R.id.tv_name_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_name_error).text = "请输入正确的姓名"
            isCheck = false
        } else {
            findViewById<TextView>(R.id.tv_name_error).visibility = View.GONE
        }
        if (!RegexUtil.checkCellPhone(findViewById<ClearEditText>(R.id.et_phone).text.toString())) {
            findViewById<TextView>(R.id.tv_phone_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_phone_error).text = "请输入正确的手机号码"
            isCheck = false
        } else {
            findViewById<TextView>(R.id.tv_phone_error).visibility = View.GONE
        }
        if (TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_duty).text.toString())) {
            findViewById<TextView>(R.id.tv_duty_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_duty_error).text = "请选择正确的职位"
            isCheck = false
        } else {
            findViewById<TextView>(R.id.tv_duty_error).visibility = View.GONE
        }
        return isCheck
    }

    /**
     * Listeners are attached and both requests are sent each time this runs. The isRegistered
     * guard keeps EventBus from registering twice.
     */
    override fun onCreate() {
        super.onCreate()
        inView(mContext)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters only if registered, so the EventBus registration is undone whether or not it
     * happened.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeWindow(eventBusBean: EventBusBean) {
        // Any EventBusBean with eventTag 79 closes this popup, delivered on the main thread.
        if (eventBusBean.eventTag == EventBusTag.CLOSE_FLOAT_WINDOW) {
            dismiss()
        }
    }

    /**
     * Passing null means a successful save notifies no one.
     */
    fun setSaveCallback(callBack: BaseHttpCallBack?) {
        this.callBack = callBack
    }
}
