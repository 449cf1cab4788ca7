package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.RecommendTenderAdapter
import com.eltarix.yfb.api.RetrofitNocacheApi
import java.util.concurrent.TimeUnit

class EnterpriseFreeGetBidPop(
    context: Context,
    private val bidTitle: String?,
    private val biaoshuId: String?,
    private val datas: List<TenderServiceItem>,
    val downloadCallBack: ((id: Int?, name: String?, proWelfare: Int?) -> Unit),
    private val share: () -> Unit = {},
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_enterprise_free_get_bid

    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        if (screenHeight > 0) {
            // The popup is capped at 88% of the screen height, so 2000 px gives 1760. If the
            // height is unknown (0 or less), the parent's limit applies.
            return (screenHeight * 0.88).toInt()
        }
        return super.getMaxHeight()
    }

    private val tenderAdapter by lazy {
        RecommendTenderAdapter()
    }

    override fun onCreate() {
        super.onCreate()
        // The phone and email request starts before the views are built, so its defaults may
        // arrive before the user opens the email dialog.
        getPhoneAndEmail()
        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000319311L)
    }

    private var defaultPhone = ""
    private var defaultEmail = ""
    private fun getPhoneAndEmail() {
        RetrofitNocacheApi.getInstance().service
            .requestEmailPhone()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                val emailPhone = response?.data
                if (emailPhone != null) {
                    // A default is set only when the response body is an EmailPhone. On errors the
                    // defaults stay as empty strings.
                    defaultPhone = "${emailPhone.telPhone}"
                    defaultEmail = "${emailPhone.email}"
                }
            }) { }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        findViewById<BLTextView>(R.id.tv_send_email).clickWithTrigger {
            BuryingPointUtil.save(3000319270L)
            showAccessoryDialog()
        }
        tenderAdapter.setOnItemChildClickListener { adapter, view, pos ->
            if (isFastClick()) return@setOnItemChildClickListener
            val itemCurrent = adapter.data[pos] as TenderServiceItem
            when (view.id) {
                // dismissWith runs the callback after this popup has closed.
                R.id.ll_bottom_describe, R.id.tv_download, R.id.tv_content -> dismissWith {
                    BuryingPointUtil.save(3000319271L)
                    downloadCallBack.invoke(
                        itemCurrent.id,
                        itemCurrent.contentName,
                        itemCurrent.corporateWelfare
                    )
                }
            }
        }
        //分享
        findViewById<ImageView>(R.id.iv_share).clickWithTrigger {
            BuryingPointUtil.save(
                3000003059L, "{\"type\":\"标书\",\"contentid\":\"${biaoshuId}\"}"
            )
            share.invoke()
        }
        findViewById<BLTextView>(R.id.tv_preview).clickWithTrigger {
            BuryingPointUtil.save(
                3000319276L,
                "{\"productId\":\"${biaoshuId}\"}"
            )
            getBidDetail()
        }

    }

    private fun initRecyclerView() {
        // Vertical scrolling is turned off, so the recommend list never scrolls on its own inside
        // the popup.
        findViewById<RecyclerView>(R.id.rv_recommend_bid).layoutManager = object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_recommend_bid).adapter = tenderAdapter
        tenderAdapter.setNewData(datas)
        // Posting to the list delays the per-item events until the list has been attached. One
        // event is recorded for each item in datas.
        findViewById<RecyclerView>(R.id.rv_recommend_bid).post {
            if (!datas.isNullOrEmpty()) {
                datas.forEach {
                    BuryingPointUtil.save(
                        3000319312L,
                        "{\"productId\":\"${it?.id}\"}"
                    )
                }
            }
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_content).text = bidTitle
        val screenHeight = ScreenUtils.getScreenHeight(context)
        if (screenHeight > 0) {
            // The minimum height is 40% of the screen, so 2000 px gives 800.
            findViewById<BLLinearLayout>(R.id.ll_root).minimumHeight =
                (screenHeight * 0.4).toInt()
        }
        initRecyclerView()
        // The recommend section is hidden when there are no items.
        findViewById<ConstraintLayout>(R.id.cl_recommend).visibility =
            if (datas.isNullOrEmpty()) View.GONE else View.VISIBLE
    }


    private fun getBidDetail() {
        RetrofitNocacheApi.getInstance().service.getBidDetail(biaoshuId)
            .compose(RxSchedulers.ob_io_main()).subscribe({ result ->
                if (result.data != null && result.status == 200) {
                    showBidBottomPop(result.data!!)
                } else {
                    CustomToast(context, "${result.msg}").show()
                }
            }, { throwable: Throwable? ->
                CustomToast(context, "获取标书详情失败").show()
            })


    }

    @SuppressLint("CheckResult")
    private fun sendBiaoshuEmail(phone: String, email: String, biaoshuId: String) {
        RetrofitNocacheApi.getInstance().service
            .sendBiaoshuEmail(phone, email, biaoshuId)
            .timeout(15000, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ res: HttpResult<*> ->
                if (res.status == 200) {
                    CustomToast(context, "发送成功").show()
                } else {
                    CustomToast(context, "发送失败").show()
                }
            }) { throwable: Throwable? -> CustomToast(context, "发送失败").show() }
    }


    private fun showAccessoryDialog() {
        val dialog =
            DialogUtils.showCenterDialog(
                context,
                R.layout.dialog_accessory,
                true,
                R.drawable.no_style_shape
            )
        // The event is recorded only if the dialog is actually on screen.
        if (dialog.isShowing) {
            BuryingPointUtil.save(3000319302L)
        }

        val editPhone = dialog.findViewById<EditText>(R.id.edit_phone_number)
        val editEmail = dialog.findViewById<EditText>(R.id.edit_email_number)
        if (editPhone != null) {
            // Phone input is capped at 11 characters.
            editPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        }
        // Fields are prefilled only when they are empty and a default has arrived. If the dialog
        // opens before the response, the fields stay blank.
        if (editPhone.text.toString().isEmpty() && defaultPhone.isNotEmpty()) {
            editPhone.setText(defaultPhone)
        }
        if (editEmail.text.toString().isEmpty() && defaultEmail.isNotEmpty()) {
            editEmail.setText(defaultEmail)
        }
        //提交
        dialog.findViewById<TextView>(R.id.submit_accessory).setOnClickListener { v: View? ->
            if (RegexUtil.checkCellPhone(editPhone.getText().toString()) && RegexUtil.checkEmail(
                    editEmail.getText().toString()
                )
            ) {
                dialog.findViewById<TextView>(R.id.tv_error_hint).visibility = View.GONE
                BuryingPointUtil.save(3000319228L)
                // The email is sent only when both the phone and the email pass their checks. A
                // null biaoshuId is sent as an empty string.
                sendBiaoshuEmail(
                    editPhone.getText().toString(),
                    editEmail.getText().toString(),
                    biaoshuId ?: ""
                )
                // The dialog closes without waiting for the reply. The outcome is shown later as a
                // toast.
                dialog.dismiss()
            } else {
                dialog.findViewById<TextView>(R.id.tv_error_hint).visibility = View.VISIBLE
            }
        }
        //取消
        dialog.findViewById<TextView>(R.id.close_dialog_view).setOnClickListener { v: View? ->
            BuryingPointUtil.save(3000319229L)
            dialog.dismiss()
        }
    }

    private fun showBidBottomPop(bean: BidDetailEntity) {
        // The detail popup is destroyed on dismiss and cannot be dragged. Of its callbacks, only
        // the last one does anything: it forwards to share.
        val popup = XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(
                BidBottomDialog(context,
                    bean,
                    {},
                    false,
                    {},
                    {},
                    {
                        share.invoke()
                    })
            )
        popup.show()
    }
}
