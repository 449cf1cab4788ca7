package com.eltarix.module_me.ui.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.AnswerPos
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.PicturePo
import com.eltarix.common_base.base.base_kotlin.QuestionData
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvp.kotlin_mvp.FeedBackDetailsContract
import com.eltarix.module_me.mvp.kotlin_mvp.FeedBackDetailsPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showImage
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.find
import org.jetbrains.anko.textColor

class FeedBackDetailsActivity :
    BaseMvpActivity<FeedBackDetailsContract.View, FeedBackDetailsContract.Presenter>(),
    FeedBackDetailsContract.View {
    private var questionId = 0
    private var isReadOver = 0
    override fun createPresenter(): FeedBackDetailsContract.Presenter {
        return FeedBackDetailsPresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_feedback_details;
    }


    override fun initData() {
        // A missing extra leaves questionId at 0, and that value is still requested.
        questionId = intent.getIntExtra("questionId", 0)
        isReadOver = intent.getIntExtra("isReadOver", 0)
        requestData()
        findViewById<View>(R.id.feedback_record_title).apply {
            find<TextView>(R.id.tv_tittle).apply {
                text = "反馈记录"
            }
        }
    }

    /**
     * Unless the record was opened as already read (isReadOver 1), this posts event 7 with
     * messageBool false before closing. The title bar's back button also comes through here.
     */
    override fun onBackPressed() {
        if (isReadOver != 1) {
            val eventBusBean = EventBusBean(EventBusTag.CLOSE_FEEDBACK_SUCCESS)
            eventBusBean.messageBool = false
            EventBus.getDefault().post(eventBusBean)
        }
        finish()
    }

    private fun requestData() {
        val hasNet = NetWorkUtil.hasNet(
            applicationContext
        )
        // The loading view stays up until the presenter calls back into projectTendering or
        // loadError.
        if (hasNet) { //有网络则显示副Loading页面
            updatePageNetWork(2)
            presenter?.projectTendering(questionId)
        } else { //无网络则显示副无网络页面
            updatePageNetWork(0)
        }
    }

    /**
     * Every row is appended to chat_message, so the call order decides the display order:
     * timestamp, then the customer's text and pictures, then the answers.
     */
    override fun projectTendering(data: QuestionData) { //得到网络返回的数据
        updatePageNetWork(1)
        cutomTime(data.question.createDate)
        cutomMessage(
            data.question.question,
            data.question.pictureList, data.question.headImg
        )
        "用户的头像" + data.question.headImg
        serviceTime(data.answerList)
        "请求回来的结果" + Gson().toJson(data)
    }

    private fun cutomTime(time: String?) {
        val textView = TextView(this)
        textView.text = time
        textView.textSize = 12f
        textView.textColor = ContextCompat.getColor(this, R.color.color_7F7F7F)
        textView.gravity = Gravity.CENTER
        textView.backgroundColor = Color.TRANSPARENT
        findViewById<LinearLayout>(R.id.chat_message).addView(textView)
    }

    private fun cutomMessage(text: String?, picturelist: List<PicturePo>, headImg: String?) {
        val inflate = View.inflate(this@FeedBackDetailsActivity, R.layout.item_chat_custmoer, null)
        val chat_text = inflate.find<TextView>(R.id.custmoer_chat_text)
        val customer_header = inflate.find<ImageView>(R.id.customer_header)
        Glide.with(this@FeedBackDetailsActivity)
            .load(headImg)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(180)))
            .into(customer_header)
        chat_text.visibility = View.VISIBLE
        chat_text.text = text
        findViewById<LinearLayout>(R.id.chat_message).addView(inflate)
        // Each picture gets its own row that repeats the customer avatar, placed below the text
        // bubble.
        for (i in picturelist.indices) {
            val inflate1 =
                View.inflate(this@FeedBackDetailsActivity, R.layout.item_chat_custmoer, null)
            inflate1.setPadding(0, resources.getDimension(R.dimen.dp_4).toInt(), 0, 0)
            val custmoer_chat_img = inflate1.find<ImageView>(R.id.custmoer_chat_img)
            val customer_header1 = inflate1.find<ImageView>(R.id.customer_header)
            customer_header1.loadImage(headImg)
            custmoer_chat_img.visibility = View.VISIBLE
            Glide.with(this@FeedBackDetailsActivity)
                .load(picturelist[i].url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(resources.getDimension(R.dimen.dp_10).toInt())))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Posting defers the sizing until the view has been laid out and has a
                        // real width. The height keeps the image's aspect ratio: a 400x300 image
                        // in a 200 px wide view gets a height of 150.
                        custmoer_chat_img.post {
                            val layoutParams = custmoer_chat_img.layoutParams
                            layoutParams.height =
                                resource.intrinsicHeight * custmoer_chat_img.width / resource.intrinsicWidth
                            custmoer_chat_img.layoutParams = layoutParams
                            custmoer_chat_img.background = resource
                        }
                    }
                })
            custmoer_chat_img.setOnClickListener {
                showImage(
                    custmoer_chat_img,
                    picturelist[i].url,
                    this@FeedBackDetailsActivity
                )
            }
            findViewById<LinearLayout>(R.id.chat_message).addView(inflate1)
        }
    }

    /**
     * Each answer adds its own timestamp row, then its text bubble, then one row per attached
     * picture.
     */
    private fun serviceTime(answerPos: List<AnswerPos>) {
        for (i in answerPos.indices) {
            val servicetime = TextView(this@FeedBackDetailsActivity)
            servicetime.text = answerPos[i].createDate
            servicetime.textSize = 12f
            servicetime.setPadding(0, resources.getDimension(R.dimen.dp_16).toInt(), 0, 0)
            servicetime.textColor = ContextCompat.getColor(this, R.color.color_7F7F7F)
            servicetime.gravity = Gravity.CENTER
            findViewById<LinearLayout>(R.id.chat_message).addView(servicetime)
            val inflate = View.inflate(this@FeedBackDetailsActivity, R.layout.item_chat_service, null)
            val service_headview = inflate.findViewById<ImageView>(R.id.service_headview)
            service_headview.loadImage(answerPos[i].yfbImg)
            val chat_text = inflate.find<TextView>(R.id.service_chat_text)
            chat_text.visibility = View.VISIBLE
            chat_text.text =
                disposeIntelligenceService(answerPos[i].answer, answerPos[i].autoResponder)
            // Without LinkMovementMethod, the ClickableSpan from disposeIntelligenceService would
            // not receive taps.
            chat_text.movementMethod = LinkMovementMethod.getInstance()
            findViewById<LinearLayout>(R.id.chat_message).addView(inflate)
            serviceImg(answerPos[i].pictureList, answerPos[i].yfbImg)
        }
    }

    /**
     * A null autoResponder returns the plain text. Only autoResponder 1 with the marker present
     * gets the blue, underline-free span that opens the customer service chat. Every other case
     * also returns the text unchanged.
     */
    private fun disposeIntelligenceService(content: String, autoResponder: Int?): CharSequence? {
        if (null == autoResponder) return content
        if (autoResponder == 1 && content.contains("【智能客服】")) {
            val style = SpannableStringBuilder(content)
            val startIndex = content.indexOf("【智能客服】")
            // The marker 【智能客服】 is six characters long, so this span covers only the marker. Only
            // its first occurrence is styled.
            val endIndex = startIndex + 6
            //设置指定位置颜色
            style.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            style.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpWXAppletUtil.jumpWXCustomerServiceChat(this@FeedBackDetailsActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return style
        }
        return content
    }


    private fun serviceImg(pictureList: List<PicturePo>, yfbImg: String) {
        for (i in pictureList.indices) {
            val inflate = View.inflate(this@FeedBackDetailsActivity, R.layout.item_chat_service, null)
            val service_chat_img = inflate.find<ImageView>(R.id.service_chat_img)
            val service_headview = inflate.findViewById<ImageView>(R.id.service_headview)
            service_headview.loadImage(yfbImg)
            service_chat_img.visibility = View.VISIBLE
            service_chat_img.setOnClickListener {
                showImage(
                    service_chat_img,
                    pictureList[i].url,
                    this@FeedBackDetailsActivity
                )
            }
            Glide.with(this@FeedBackDetailsActivity)
                .load(pictureList[i].url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(resources.getDimension(R.dimen.dp_10).toInt())))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Same deferred aspect-ratio sizing as the customer images: width is known
                        // only after layout, and height is scaled from the intrinsic size.
                        service_chat_img.post(Runnable {
                            val layoutParams = service_chat_img.layoutParams
                            layoutParams.height =
                                resource.intrinsicHeight * service_chat_img.width / resource.intrinsicWidth
                            service_chat_img.layoutParams = layoutParams
                            service_chat_img.background = resource
                        })
                    }
                })
            findViewById<LinearLayout>(R.id.chat_message).addView(inflate)
        }
    }

    override fun initListener() { //没有网络，有网络、网络异常时按钮逻辑处理
        findViewById<View>(R.id.feedback_record_title).find<TextView>(
            R.id.tv_back
        ).setOnClickListener { onBackPressed() }
        // Retrying from the error panel records a refresh point and repeats the whole network
        // check and request.
        findViewById<View>(R.id.feedback_detail_not_network).find<BLTextView>(R.id.btn_refresh)
            .clickWithTrigger { //重新请求网络
                BuryingPointUtil.saveRefreshPagePoint()
                requestData()
            }
    }

    /**
     * Error type 0 shows the no-network message. Any other value shows the system-busy message.
     */
    override fun loadError(errorType: Int) {
        updatePageNetWork(
            if (errorType == 0) 0 else 3
        )
    }

    /**
     * State codes used across this screen: 0 means no network, 1 shows the chat content, 2 shows
     * the loading view, 3 means the request failed. Each panel is visible for exactly one of these
     * states. Any exception while switching is caught and printed, so a failed lookup leaves the
     * panels as they were.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                // Both error states record a refresh-page point with false before the error panel
                // is shown.
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            //没有网络  显示  其他不显示
            findViewById<View>(R.id.feedback_detail_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            //正常情况显示
            findViewById<ScrollView>(R.id.screllview).visibility =
                if (state == 1) View.VISIBLE else View.GONE
            //请求数据显示
            if (state == 2) {
                // The loading animation is loaded only when entering state 2.
                findViewById<View>(R.id.feedback_detail_loading).findViewById<ImageView>(
                    R.id.loading
                ).loadImage(R.drawable.loading, true)
            }
            findViewById<View>(R.id.feedback_detail_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        val msg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(
            this@FeedBackDetailsActivity, msg
        ).show()
    }
}
