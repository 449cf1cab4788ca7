package com.eltarix.module_me.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.weight.CusImageSpan
import com.eltarix.module_me.mvvm.viewmodel.ImportantMsgDetailViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivityImportantMsgDetailBinding

import kotlin.text.RegexOption

@Route(path = "/module_me/activity/importantNotifyDetailActivity")
class ImportantNotifyDetailActivity :
    BaseVMActivity<ImportantMsgDetailViewModel, ActivityImportantMsgDetailBinding>() {

    /**
     * Once true, later failures only show a toast and no longer replace loaded content with a
     * placeholder.
     */
    private var isHaveData = false

    @JvmField
    @Autowired
    var noticeId: String = ""

    private var type: Int = 0
    private var isPurchase: Boolean = false
    private var infoType: Int? = -1

    /**
     * Without network, the placeholder appears only if nothing is loaded yet; otherwise a toast is
     * shown. With network, the loading state appears only on the first load, so a refresh keeps
     * the current content visible.
     */
    private fun requestData() {
        if (!NetWorkUtil.hasNet(applicationContext)) {
            if (isHaveData) {
                showNetWorkErrorMsg()
            } else {
                updatePageNetWork(0)
            }
        } else {
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            viewModel?.getImportantMsgDetail(noticeId)
        }
    }

    /**
     * 自定义多行文本（末尾追加查看详情 和 右箭头图标）
     */
    private fun setMultiLineTextWithDetail(
        textView: TextView,
        rawHtml: String,
        @DrawableRes iconRes: Int
    ) {
        // 步骤 1：移除 div 标签
        val cleanedHtml = rawHtml.replace("<div[^>]*>.*?</div>".toRegex(RegexOption.DOT_MATCHES_ALL), "")
        // 步骤 2：使用 HtmlCompat 转换
        val spanned =
            HtmlCompat.fromHtml(cleanedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trimEnd('\n')

        // 可能追加 span 前先确保没有多余尾随换行
        val sb = SpannableStringBuilder(spanned)
        // 追加“查看详情”
        sb.append("\u00A0")
        // start and end cover just the appended label, so the colour stays off the body text and
        // the leading non-breaking space.
        val start = sb.length
        sb.append("查看详情")
        val end = sb.length
        sb.setSpan(
            ForegroundColorSpan(Color.parseColor("#337DFF")),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 追加图标
        val iconStart = sb.length
        // This non-breaking space is the one character the image span draws over; the span must
        // cover exactly iconStart to iconStart + 1.
        sb.append("\u00A0")
        sb.setSpan(CusImageSpan(this, iconRes), iconStart, iconStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = sb
    }

    /**
     * Type 0 means network unavailable; any other value gives the system-busy message.
     */
    private fun showNetWorkErrorMsg(netWorkErrorType: Int = 0) {
        val errorMsg = if (netWorkErrorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        Toast.makeText(this@ImportantNotifyDetailActivity, errorMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 更新页面网络加载状态
     * 0：网络不可用，1：加载成功，2：加载中，3：系统繁忙
     */
    private fun updatePageNetWork(loadingType: Int) {
        // Exceptions from view lookup or image loading are printed and swallowed, so a state
        // switch cannot crash the screen.
        try {
            findViewById<View>(R.id.notify_not_network).visibility =
                if (loadingType == 0 || loadingType == 3) View.VISIBLE else View.GONE//网络不可用占位图
            if (loadingType == 0) {
                showNetWorkErrorMsg()
            }
            if (loadingType == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<NestedScrollView>(R.id.nsv_content).visibility =
                if (loadingType == 1) View.VISIBLE else View.GONE//页面主要内容
            // The loading animation is started only for state 2, before its container is made
            // visible.
            if (loadingType == 2) {//加载中占位图
                val loadingView = findViewById<View>(R.id.notify_loading).findViewById<View>(R.id.loading)
                (loadingView as ImageView).loadImage(R.drawable.loading, true)
            }
            findViewById<View>(R.id.notify_loading).visibility =
                if (loadingType == 2) View.VISIBLE else View.GONE//加载中占位图
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_important_msg_detail
    }

    override fun initData() {
        requestData()
    }

    override fun initListener() {
        findViewById<View>(R.id.notify_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            requestData()
        }
        // Only type 2 reacts to taps. A purchase takes precedence (position 2), then infoType 11
        // (position 1), and otherwise position 0.
        findViewById<TextView>(R.id.tv_msg_detail).clickWithTrigger {
            if (type == 2){
                BuryingPointUtil.save(3000424227L)
                ARouter.getInstance()
                    .build("/module_me/activity/PendingClueSubMember")
                    .withInt("position", if (isPurchase) 2 else if (infoType == 11) 1 else 0)
                    .withInt("from", 1)
                    .navigation()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun setDetailText(
        textView: TextView,
        noticeDetail: String,
        phoneNumber: String?,
        context: Context
    ) {
        // The HTML cleanup with the "查看详情" suffix is used only when there is no phone number. Text
        // containing a phone number is shown raw.
        if (phoneNumber.isNullOrEmpty()) {
            if (type == 2) {
                setMultiLineTextWithDetail(
                    textView,
                    noticeDetail,
                    R.drawable.icon_arrow_right_blue_14
                )
            } else {
                textView.text = noticeDetail
            }
        } else {
            val spannable = SpannableString(noticeDetail)
            // Only the first occurrence is made clickable. If the number is absent, the text is
            // shown plain.
            val start = noticeDetail.indexOf(phoneNumber)
            if (start != -1) {
                val end = start + phoneNumber.length

                // 设置蓝色文字
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_337DFF)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置可点击效果
                spannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            BuryingPointUtil.save(3000424228L)
                            PhoneUtils.call(phoneNumber)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Set after super, which enables the underline, so the link keeps its
                            // colour but has no underline.
                            ds.isUnderlineText = false // 不带下划线
                        }
                    },
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = spannable
            // ClickableSpan receives taps only with LinkMovementMethod; the transparent highlight
            // hides the pressed background.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }

    override fun startObserve() {
        viewModel?.run {
            msgDetail?.observe(this@ImportantNotifyDetailActivity) {
                // Set first so any failure after this point is reported by toast rather than by a
                // placeholder.
                isHaveData = true
                type = it.type
                isPurchase = it.isPurchase ?: false
                // A null infoType is normalised to -1, so it never matches 11.
                infoType = it.infoType ?: -1
                val phoneNumber = it.phoneNumber

                // 消息标题
                it.title?.let {
                    findViewById<TextView>(R.id.tv_msg_title).text = it
                }

                // 时间
                it.createTime?.let {
                    findViewById<TextView>(R.id.tv_msg_time).text = it
                }

                // 消息详情
                it.noticeDetail?.let {
                    setDetailText(
                        findViewById<TextView>(R.id.tv_msg_detail),
                        noticeDetail = it,
                        phoneNumber = phoneNumber,
                        context = this@ImportantNotifyDetailActivity
                    )
                }
                // The content is shown only after the title, time and detail have been applied.
                updatePageNetWork(1)
            }
        }
        viewModel?.run {
            requestFail?.observe(this@ImportantNotifyDetailActivity) {
                if (isHaveData) {
                    // A value of 0 means no network; null or any other value is treated as system
                    // busy.
                    showNetWorkErrorMsg(netWorkErrorType = if (it != null && it == 0) 0 else 1)
                } else {
                    updatePageNetWork(if (it != null && it == 0) 0 else 3)
                }
            }
        }
    }

    override fun initView() {
        PageId.currentPageId = "/user/systemNotifiQY/detail"
        binding?.title?.tvTittle?.text = "消息详情"
        BuryingPointUtil.save(3000424104L)
    }

    override fun onResume() {
        super.onResume()
    }
}
