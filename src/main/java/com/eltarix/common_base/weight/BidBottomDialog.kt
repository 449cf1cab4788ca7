package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.BidPaymentBean
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * 标书下载弹框
 */
class BidBottomDialog(
    context: Context,
    var data: BidDetailEntity?,
    private val paySuccess: () -> Unit = {},
    private val isShowChange: Boolean = false,
    private val payCallBack: (BidPaymentBean) -> Unit,
    private val changeClick: (String?) -> Unit = {},
    private val share: (BidDetailEntity) -> Unit = {},
) : BottomPopupView(context) {

    // Built lazily with this dialog so the adapter can read the current data while binding rows.
    private val adapter by lazy {
        BidBottomAdapter(this, R.layout.bid_bottom_item_view)
    }

    private var defaultPhone: String = ""
    private var defaultEmail: String = ""

    // Inflated once with no parent and reused; updateUI removes it from the adapter before adding
    // it again.
    private val headerView: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.bid_bottom_list_header, null, false)
    }


    /**
     * 手机号和邮箱
     */
    private fun getPhoneAndEmail() {
        RetrofitNocacheApi.getInstance().service.requestEmailPhone()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ result ->
                /*请求数据成功*/
                val it: EmailPhone? = result?.data
                // The defaults stay empty until this request succeeds; a failure is ignored and
                // the send dialog then opens with no prefill.
                if (it != null) {
                    defaultPhone = it.telPhone.toString()
                    defaultEmail = it.email.toString()
                }
            }, { /*请求数据失败*/

            })
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.close_dialog).setOnClickListener {
            dismiss()
            BuryingPointUtil.save(3000102235)
        }
   //     发送到邮箱按钮点击
        findViewById<BLTextView>(R.id.tv_send_mailbox)?.apply {
            clickWithTrigger {
                BuryingPointUtil.save(3000319230)
                showAccessoryDialog()
            }
        }
        //添加客服
        findViewById<BLTextView>(R.id.tv_add_service)?.apply {
            clickWithTrigger {
                openMiniProgram("BIAOSHU_PAYMENT")
            }
        }
        findViewById<BLTextView>(R.id.service_btn)?.apply {
            clickWithTrigger {
                openMiniProgram("BIAOSHU_PAYMENT")
            }
        }
        //支付
        findViewById<ImageView>(R.id.pay_iv)?.apply {
            clickWithTrigger {
                // data must be non-null when pay is tapped, since currentPrice is read with !!.
                payCallBack(
                    BidPaymentBean(
                        data?.biaoshuId,
                        data!!.currentPrice
                    )
                )
                BuryingPointUtil.save(3000102233)
            }
        }
        //下一个
        findViewById<ImageView>(R.id.iv_change_single).clickWithTrigger {
            changeClick(data?.biaoshuId)
        }
        //分享
        findViewById<ImageView>(R.id.iv_share)?.apply {
            clickWithTrigger {
                // With data null the contentid text becomes "null" through string interpolation.
                BuryingPointUtil.save(3000003059, "{\"type\":\"标书\",\"contentid\":\"${data?.biaoshuId}\"}")
                data?.let {
                    share.invoke(it)
                }
            }
        }

    }


    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_list)?.apply {

            adapter = this@BidBottomDialog.adapter
        }
        val iv_change_single = findViewById<ImageView>(R.id.iv_change_single)
        // The next-item button shows only when the caller passes isShowChange.
        iv_change_single.visibility = if (isShowChange) VISIBLE else GONE
        updateUI()
        // payStatus 1 is logged as paid and anything else, null included, as unpaid; existFile
        // goes in as a bare JSON boolean.
        val str = "{\"state\":${if (data?.payStatus == 1) "\"支付\"" else "\"未支付\""},\"productId\":\"${data?.biaoshuId}\",\"document\":${data?.existFile}}"
        BuryingPointUtil.save(3000102312,str )

    }


    /**
     * 打开小程序
     *
     */
    private fun openMiniProgram(data: String) {
        //跳转微信小程序，使用自己的openid
        JumpWXAppletUtil.jumpWXApple(
            context,
            "pages/appShowCode/appShowCode?openid=${UserInfoManager.getInstance().openid}&entryType=${data}&valueName={\"entryType\":\"标书\"}",
            ""
        )
        BuryingPointUtil.save(3000102234)
    }

    /**
     * 请求标书的邮箱
     *
     */
    @SuppressLint("CheckResult")
    private fun sendBiaoshuEmail(phone: String, email: String, biaoshuId: String) {
        RetrofitNocacheApi.getInstance().service.sendBiaoshuEmail(phone, email, biaoshuId)
            .timeout((15 * 1000).toLong(), TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ result ->
                /*请求数据成功*/
                val status = result.status
                if (status == 200) {
                    CustomToast(context, "发送成功").show()
                } else {
                    CustomToast(context, "发送失败").show()
                }
            }, { /*请求数据失败*/
                CustomToast(context, "发送失败").show()
            })
    }

    /**
     * 发送附件弹窗
     *
     */
    private fun showAccessoryDialog() {
        val dialog = DialogUtils.showCenterDialog(
            context,
            R.layout.dialog_accessory,
            true,
            R.drawable.no_style_shape
        )
        // The open event is logged only if showCenterDialog actually displayed the dialog.
        if (dialog.isShowing) {
            BuryingPointUtil.save(3000319302)
        }
        val edit_phone_number =
            dialog.findViewById<EditText>(R.id.edit_phone_number)
        val edit_email_number =
            dialog.findViewById<EditText>(R.id.edit_email_number)
        edit_phone_number?.apply {
            // Caps the phone field at 11 characters.
            filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    11
                )
            )
        }
        // Prefill only into an empty field, so text already typed is kept.
        if (edit_phone_number.text.toString().isEmpty() && defaultPhone.isNotEmpty()
        ) {
            edit_phone_number.setText(defaultPhone)
        }
        if (edit_email_number.text.toString().isEmpty() && defaultEmail.isNotEmpty()
        ) {
            edit_email_number.setText(defaultEmail)
        }
        dialog.findViewById<TextView>(R.id.submit_accessory).setOnClickListener {
            // Both phone and email must pass their checks; otherwise only the error hint is shown
            // and the dialog stays open.
            if (RegexUtil.checkCellPhone(
                    edit_phone_number.text.toString()
                ) && RegexUtil.checkEmail(
                    edit_email_number.text.toString()
                )
            ) {
                dialog.findViewById<TextView>(R.id.tv_error_hint).visibility = View.GONE
                BuryingPointUtil.save(3000319228)
                sendBiaoshuEmail(
                    edit_phone_number.text.toString(),
                    edit_email_number.text.toString(),
                    data?.biaoshuId ?: ""
                )
                dialog.dismiss()
            } else {
                dialog.findViewById<TextView>(R.id.tv_error_hint).visibility =
                    View.VISIBLE
            }
        }
        dialog.findViewById<TextView>(R.id.close_dialog_view)
            .setOnClickListener {
                BuryingPointUtil.save(3000319229)
                dialog.dismiss()
            }
    }


    private fun updateUI() {

        // The image list and the PDF preview are exclusive: a blank or null previewPdfUrl shows
        // the list, anything else the PDF.
        findViewById<RecyclerView>(R.id.rv_list).visibility = if (TextUtils.isEmpty(data?.previewPdfUrl)) VISIBLE else GONE
        findViewById<ConstraintLayout>(R.id.cl_pdf).visibility = if (TextUtils.isEmpty(data?.previewPdfUrl)) GONE else VISIBLE
        data?.apply {
            // Any payStatus other than 1 counts as unpaid and shows the pay layout.
            if (payStatus == null || payStatus != 1) {
                findViewById<LinearLayout>(R.id.ll_send_mailbox_add_service).visibility = View.GONE
                findViewById<BLTextView>(R.id.service_btn)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.pay_layout)?.visibility = View.VISIBLE
                // Prices are in hundredths and the fraction is dropped: 1999 shows as 19.
                findViewById<TextView>(R.id.price_text)?.text = (currentPrice.toDouble() / 100).toInt().toString()
                findViewById<TextView>(R.id.original_price_tv)?.text = "¥" + (originPrice.toDouble() / 100).toInt()
                findViewById<TextView>(R.id.original_price_tv)?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            } else {
                findViewById<ConstraintLayout>(R.id.pay_layout)?.visibility = View.GONE
                // Once paid, existFile chooses between the mailbox/service row and the lone
                // service button; the two are never both visible.
                findViewById<LinearLayout>(R.id.ll_send_mailbox_add_service).visibility =
                    if (existFile) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
//            总的客服按钮的显示隐藏
                findViewById<BLTextView>(R.id.service_btn)?.visibility =
                    if (existFile) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

            }
        }
        if (TextUtils.isEmpty(data?.previewPdfUrl)){
            // Headers and footers are cleared before the header is re-added, so repeated calls do
            // not stack a second header.
            adapter.setNewData(data?.previewUrls)
            adapter.removeAllFooterView()
            adapter.removeAllHeaderView()

            val view = headerView.findViewById<TextView>(R.id.tv_content_name)
            view.text = data?.contentName
            adapter.addHeaderView(headerView)
        }else {
            // 获取PDFView配置器
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    findViewById<ImageView>(R.id.iv_bid_shadow).apply {
                        // The shadow covers the PDF unless payStatus is 1.
                        visibility = if (data?.payStatus == 1) GONE else VISIBLE
                    }
                    findViewById<View>(R.id.v_loading).visibility = VISIBLE
                    val gifView = findViewById<View>(R.id.v_loading).findViewById<ImageView>(R.id.loading)
                    Glide.with(context)
                        .asGif()
                        .load(R.drawable.loading)
                        .into(gifView)

                    val pdfUrl = data?.previewPdfUrl
                    // The stream is opened on the IO dispatcher because Android forbids network
                    // access on the main thread.
                    val inputStream = withContext(Dispatchers.IO) {
                        URL(pdfUrl).openStream()
                    }
                    val configurator = findViewById<PDFView>(R.id.pdf_view).fromStream(inputStream)
                    // Only this callback hides the loading view, so if opening or loading fails
                    // the loading view stays up and the error is just printed.
                    configurator.onLoad { nbPages ->
                        //视图加载完毕后回调
                        findViewById<View>(R.id.v_loading).visibility = GONE
                    }
                        .load()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }



    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bid_bottom
    }


    override fun getMaxHeight(): Int {
        // Caps the popup at 90% of screen height: 2000 px gives 1800.
        return (ScreenUtils.getScreenHeight(context) * 0.9).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if registered, matching the guarded register in onCreate().
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The contact request starts first; initView must run before initListener so the list is
        // bound and the views are set before listeners attach.
        getPhoneAndEmail()
        initView()
        initListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(eventBusBean: EventBusBean) {
        // Only eventTag 82 is handled; it switches to the paid layout without re-reading payStatus
        // and always logs the state as paid.
        if (eventBusBean.eventTag == EventBusTag.BID_PAY_SUCCESS){
            paySuccess.invoke()
            data?.apply {
                findViewById<LinearLayout>(R.id.ll_send_mailbox_add_service).visibility =
                    if (existFile) View.VISIBLE else View.GONE
                findViewById<BLTextView>(R.id.service_btn)?.visibility =
                    if (existFile) View.GONE else View.VISIBLE
            }
            findViewById<ConstraintLayout>(R.id.pay_layout)?.visibility = View.GONE
            adapter.removeAllFooterView()
            val str = "{\"state\":\"支付\",\"productId\":\"${data?.biaoshuId}\",\"document\":${data?.existFile}}"
            BuryingPointUtil.save(3000102312,str )

        }




    }

    override fun onShow() {
        super.onShow()
    }



    fun setNewData(newData: BidDetailEntity?) {
        // data is replaced before updateUI so the layout, the analytics string and later adapter
        // binds all use the new entity.
        data = newData
        val str = "{\"state\":${if (data?.payStatus == 1) "\"支付\"" else "\"未支付\""},\"productId\":\"${data?.biaoshuId}\",\"document\":${data?.existFile}}"
        BuryingPointUtil.save(3000319237, str)
        updateUI()
    }
}
