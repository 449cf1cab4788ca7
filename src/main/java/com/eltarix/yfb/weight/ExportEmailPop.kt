package com.eltarix.yfb.weight

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 *    desc : 指标分析页发送邮箱弹框
 */
class ExportEmailPop(
    context: Context,
    private val areaId: String? = null,
    private val keywords: String? = null
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_send_email
    }

    companion object {
        const val EXPORT_EMAIL = "export_email"
    }

    /**
     * 72% of screen width, e.g. 1080 px gives 777; a width of 0 or less falls back to the default.
     */
    override fun getMaxWidth(): Int {
        val maxWidth = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (maxWidth > 0) maxWidth
        else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // Prefills the last address that was sent successfully, with the cursor placed at the end.
        val export_email = SPUtils.getInstance().getString(EXPORT_EMAIL)
        if (!TextUtils.isEmpty(export_email)) {
            findViewById<BLEditText>(R.id.edit_email_number)?.setText(export_email)
            findViewById<BLEditText>(R.id.edit_email_number)?.setSelection(export_email?.length ?: 0)
        }
        initListener()
    }


    private fun initListener() {
        //取消按钮
        findViewById<BLTextView>(R.id.close_dialog_view).clickWithTrigger{
            BuryingPointUtil.save(3000208202)
            dismiss()
        }
        //提交
        findViewById<BLTextView>(R.id.submit_accessory).clickWithTrigger {
            BuryingPointUtil.save(3000208201)
            val emailNumber = findViewById<BLEditText>(R.id.edit_email_number)
            // Invalid input shows the hint and stops here; valid input hides it before sending.
            val matchEmail = RegexUtil.checkEmail(emailNumber?.text.toString())
            if (!matchEmail) {
                findViewById<TextView>(R.id.tv_error_hint).visibility = VISIBLE
                return@clickWithTrigger
            } else {
                findViewById<TextView>(R.id.tv_error_hint).visibility = GONE
            }
            sendEmail()
        }
    }

    private fun sendEmail() {
        // Reads the field again at send time, so the address sent is the one just validated.
        RetrofitNocacheApi.getInstance()
            .service.analyseSendEmail(areaId, findViewById<BLEditText>(R.id.edit_email_number).text.toString(), keywords)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ result ->
                if (result.status == 200 && !TextUtils.isEmpty(result.data)) {
                    // The address is saved only when status is 200 and data is non-empty; the
                    // returned text is shown as the toast.
                    dismissWith {
                        result.data?.let { message -> CustomToast(context, message).show() }
                        SPUtils.getInstance().putString(EXPORT_EMAIL, findViewById<BLEditText>(R.id.edit_email_number)?.text.toString())
                    }

                } else {
                    // A non-200 status, empty data or a request error all close the popup with the
                    // same failure toast.
                    dismissWith {
                        CustomToast(context, "发送失败").show()
                    }

                }
            }, {
                dismissWith {
                    CustomToast(context, "发送失败").show()
                }
            })
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000208300)
    }
}
