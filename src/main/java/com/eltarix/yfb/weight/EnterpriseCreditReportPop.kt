package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @param from 0：点击时回调 clickCallBack，1：发送报告至邮箱
 * 投标人信用报告获取PDF
 *
 */
class EnterpriseCreditReportPop(
    context: Context,
    val loadUrl: String,
    val from: Int = 0,
    val reportId: String? = null,
    val clickCallBack: () -> Unit = {},
    val closeCallBack: () -> Unit = {}
) : BottomPopupView(context) {

    // Both stay null until getPhoneAndEmail succeeds, so if the email dialog opens first or the
    // request fails, its fields start blank.
    private var defaultEmail: String? = null
    private var defaultPhone: String? = null

    private fun getPhoneAndEmail() {
        RetrofitNocacheApi.getInstance().service.requestEmailPhone()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({
                // Errors are ignored, so a failure leaves the defaults null.
                it?.data?.let {
                    defaultPhone = it.telPhone
                    defaultEmail = it.email
                }
            }, {})
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismissWith { closeCallBack() }
        }
        findViewById<BLTextView>(R.id.tv_submit).clickWithTrigger {
            // Values of from other than 0 or 1 do nothing on tap, while the label falls back to
            // the from 0 text.
            when (from) {
                0 -> clickCallBack()
                1 -> {
                    //埋点
                    BuryingPointUtil.save(3000413204)
                    showAccessoryDialog()
                }
            }
        }
    }

    private fun initView() {
        findViewById<BLTextView>(R.id.tv_submit).text = when (from) {
            0 -> {
                "获取投标信用报告"
            }
            1 -> {
                "发送至邮箱"
            }
            else -> "获取投标信用报告"
        }
    }

    override fun getImplLayoutId() = R.layout.pop_enterprise_credit_report

    // Caps the popup at 85% of screen height, e.g. 2000 px gives 1700; the library default is used
    // if the height is not positive.
    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        return if (screenHeight > 0) {
            (screenHeight * 0.85).toInt()
        } else {
            super.getMaxHeight()
        }
    }

    override fun onCreate() {
        super.onCreate()
        getPhoneAndEmail()
        initView()
        initWeb()
        initListener()
    }

    // The PDF stream is opened on the IO dispatcher because network access on the main thread
    // throws; any failure is only printed, and the loading view is hidden only by the onLoad
    // callback.
    private fun initWeb() {
        //从网络地址读取PDF并展示
        CoroutineScope(Dispatchers.Main).launch {
            try {
                //展示加载中的样式
                findViewById<View>(R.id.v_loading).setVisibility(View.VISIBLE)
                Glide.with(context).asGif().load(R.drawable.loading)
                    .into(findViewById<View>(R.id.v_loading)?.findViewById<ImageView>(R.id.loading)!!)
                val inputStream = withContext(Dispatchers.IO) {
                    URL(loadUrl).openStream()
                }
                findViewById<PDFView>(R.id.web_view).fromStream(inputStream)
                    .onLoad { findViewById<View>(R.id.v_loading).setVisibility(View.GONE) }
                    .load()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 发送邮件
     */
    @SuppressLint("CheckResult") private fun sendBiaoshuEmail(
        phone: String, email: String, reportId: String
    ) {
        // The 15000 ms timeout ends in the error branch, and any status other than 200 also shows
        // the failure toast.
        RetrofitNocacheApi.getInstance().service.sendBidReportEmail(phone, email, reportId)
            .timeout(15000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe({
                if (it.status == 200) {
                    ToastUtil.instance.toast("发送成功")
                } else {
                    ToastUtil.instance.toast("发送失败")
                }
            }, {
                ToastUtil.instance.toast("发送失败")
            })
    }

    private fun showAccessoryDialog() {
        val dialog = DialogUtils.showCenterDialog(
            context, R.layout.dialog_accessory, true, R.drawable.no_style_shape
        )
        // The exposure event is recorded only when the dialog is actually showing.
        if (dialog.isShowing) {
            //埋点
            BuryingPointUtil.save(3000413301)
        }
        val content = dialog.findViewById<TextView>(R.id.isvip_you)
        content.text = "请正确填写以下信息，企业信用报告将会在5分钟内发送到您的邮箱"

        val tvErrorHint = dialog.findViewById<TextView>(R.id.tv_error_hint)
        tvErrorHint.text = "为确保您的报告送达，请正确填写信息"

        val editPhoneNum = dialog.findViewById<EditText>(R.id.edit_phone_number)
        val editEmailNum = dialog.findViewById<EditText>(R.id.edit_email_number)
        if (null != editPhoneNum) {
            // Limits phone input to 11 characters; assigning the array replaces any filters set in
            // the layout.
            val digits = arrayOfNulls<InputFilter>(1)
            digits[0] = InputFilter.LengthFilter(11)
            editPhoneNum.filters = digits
        }
        //设置默认值
        editPhoneNum.setText(defaultPhone)
        editEmailNum.setText(defaultEmail)

        (dialog.findViewById<View>(R.id.submit_accessory) as TextView).setOnClickListener { v ->
            if (RegexUtil.checkCellPhone(editPhoneNum.text.toString()) && RegexUtil.checkEmail(
                    editEmailNum.text.toString()
                )
            ) {
                val tvErrorHint = dialog.findViewById<TextView>(R.id.tv_error_hint)
                tvErrorHint.visibility = View.GONE
                //埋点
                BuryingPointUtil.save(3000413206)
                // A null reportId is sent as an empty string; the dialog closes right away, and
                // the outcome is reported only by toast.
                sendBiaoshuEmail(
                    editPhoneNum.text.toString(),
                    editEmailNum.text.toString(),
                    reportId ?: ""
                )
                dialog.dismiss()
            } else {
                val errorHiit = dialog.findViewById<TextView>(R.id.tv_error_hint)
                errorHiit.visibility = View.VISIBLE
            }
        }

        // Closing records its own event, separate from a successful submit.
        val dialog_close = dialog.findViewById<TextView>(R.id.close_dialog_view)
        dialog_close.setOnClickListener { view ->
            BuryingPointUtil.save(3000413205)
            dialog.dismiss()
        }
    }
}
