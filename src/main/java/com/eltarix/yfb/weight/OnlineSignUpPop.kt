package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.ExtractBidRegistration
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.StructuredContent
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.getVipExpiredBgForSignUp
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.ui.adapter.OnlineSignUpAdapter
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 在线报名
 */
class OnlineSignUpPop : BottomPopupView {

    companion object {
        const val WEB_URL = "web-url"
        const val BANK_CARD = "bank-card"
        const val PAYMENT = "payment"
        const val WEB_NAME = "web-name"
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val MATERIAL = "material"
        const val LOCATION = "location"

        /**
         * 根据标签名称和内容创建对应样式的按钮
         */
        private fun createTagButton(mContext: Context, tagName: String, content: String): BLTextView? {
            val button = BLTextView(mContext)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                mContext.resources.getDimension(R.dimen.dp_20).toInt()
            )
            params.setMarginStart(mContext.resources.getDimension(R.dimen.dp_4).toInt())
            button.layoutParams = params
            button.gravity = Gravity.CENTER
            button.setBackgroundDrawable(
                DrawableCreator.Builder()
                    .setPressedSolidColor(
                        ContextCompat.getColor(mContext, R.color.color_2B6AD9),
                        ContextCompat.getColor(mContext, R.color.blue)
                    )
                    .setCornersRadius(mContext.resources.getDimension(R.dimen.dp_4))
                    .build()
            )
            button.textSize = 12f
            button.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            button.setPadding(
                mContext.resources.getDimension(R.dimen.dp_6).toInt(), 0, mContext.resources.getDimension(R.dimen.dp_6).toInt(), 0
            )
            button.isSingleLine = true
            // 根据不同标签设置不同文本，其他标签不创建按钮
            return when (tagName) {
                WEB_URL -> {
                    button.text = "登录"
                    button.tag = WEB_URL
                    button
                }

                EMAIL -> {
                    button.text = "复制邮箱"
                    button.tag = EMAIL
                    button
                }

                LOCATION -> {
                    button.text = "立即前往"
                    button.tag = LOCATION
                    button
                }

                PHONE -> {
                    button.text = "拨打"
                    button.tag = PHONE
                    button
                }

                BANK_CARD -> {
                    button.text = "复制卡号"
                    button.tag = BANK_CARD
                    button
                }

                else -> null
            }
        }

        /**
         * 获取地图位置的经纬度
         */
        @SuppressLint("CheckResult")
        private fun getCurrentLocationLatLng(mContext: Context, address: String) {
            // The request fails after 30000 ms without a result, which shows the same busy toast
            // as a non-200 reply.
            RetrofitNocacheApi.getInstance().service.getLatLng(address)
                .timeout(30000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ httpResult ->
                    if (httpResult.status == 200 && httpResult.data != null) {
                        // 埋点
                        BuryingPointUtil.save(3000102274L)
                        // The lngLat value is lat first, then lng, joined by a comma.
                        ARouter.getInstance()
                            .build("/module_more/activity/MapNavigationActivity")
                            .withString("address", address)
                            .withString("lngLat", "${httpResult.data?.lat},${httpResult.data?.lng}")
                            .navigation()
                    } else {
                        CustomToast(mContext, "系统繁忙，请稍后重试~").show()
                    }
                },
                    {
                        CustomToast(mContext, "系统繁忙，请稍后重试~").show()
                    }
                )
        }

        /**
         * 处理标签点击事件
         */
        @SuppressLint("ResourceType")
        private fun handleTagClick(context: Context, tagName: String, showType: Int?, expiredDays: Int?, expiredVipLevel: Int?, areaId: String?, appService: AppService?) {

            // Every supported tag leads to the same membership popup whatever its content; any
            // other name does nothing.
            when (tagName) {

                BANK_CARD, PAYMENT, WEB_NAME, EMAIL, PHONE, MATERIAL, WEB_URL, LOCATION -> {

                    // 埋点
                    BuryingPointUtil.save(3000102266L)
                    showNotMemberPop(context, showType, expiredDays, expiredVipLevel, areaId, appService)
                }
            }
        }

        /**
         * 创建按钮点击事件监听器
         */
        private fun initBtnClickListener(mContext: Context, contentStr: String, btn: BLTextView) {
            btn.clickWithTrigger {
                // The click action is picked from the button's tag set in createTagButton, not
                // from the text.
                when (btn.tag) {
                    WEB_URL -> {
                        val tagMatches = RegexUtil.extractTagContent(contentStr, WEB_URL)
                        // With no extracted match the click does nothing, and no event is
                        // recorded.
                        if (tagMatches != null && tagMatches.isNotEmpty()) {
                            // 埋点
                            BuryingPointUtil.save(3000102271L)
                            ARouter.getInstance()
                                .build("/module_search/activity/WebsiteActivity")
                                .withString("jumpUrl", tagMatches[0])
                                .navigation()
                        }
                    }

                    EMAIL -> {
                        val tagMatches = RegexUtil.extractTagContent(contentStr, EMAIL)
                        if (tagMatches != null && tagMatches.isNotEmpty()) {
                            // 埋点
                            BuryingPointUtil.save(3000102273L)
                            FileIOUtil.setClipboard(mContext, tagMatches[0])
                            CustomToast(mContext, "已复制邮箱号").show()
                            BuryingPointUtil.save(3000102338L)
                        }
                    }

                    LOCATION -> {
                        val tagMatches = RegexUtil.extractTagContent(contentStr, LOCATION)
                        if (tagMatches != null && tagMatches.isNotEmpty()) {
                            getCurrentLocationLatLng(mContext, tagMatches[0])
                        }
                    }

                    PHONE -> {
                        val tagMatches = RegexUtil.extractTagContent(contentStr, PHONE)
                        if (tagMatches != null && tagMatches.isNotEmpty()) {
                            // 埋点
                            BuryingPointUtil.save(3000102275L)
                            // This cast requires an Activity context; any other Context throws
                            // here.
                            PhoneUtils.callPhone((mContext as Activity), tagMatches[0])
                        }
                    }

                    BANK_CARD -> {
                        val tagMatches = RegexUtil.extractTagContent(contentStr, BANK_CARD)
                        if (tagMatches != null && tagMatches.isNotEmpty()) {
                            // 埋点
                            BuryingPointUtil.save(3000102272L)
                            FileIOUtil.setClipboard(mContext, tagMatches[0])
                            CustomToast(mContext, "已复制银行卡号").show()
                            BuryingPointUtil.save(3000102339L)
                        }
                    }
                }
            }
        }

        /**
         * 批量解析字符串中的多个标签并创建View
         *
         * @param mContext 上下文
         * @param contentStr 内容字符串
         * @param container 容器视图
         */
        fun parseMultipleTagsAndCreateViews(mContext: Context, contentStr: String, container: ViewGroup) {
            // 支持的标签类型
            val supportedTags = listOf(
                WEB_URL, EMAIL, LOCATION, PHONE, BANK_CARD
            )

            // 使用正则表达式匹配所有标签
            val tagPattern = Pattern.compile("<([^>]+)>(.*?)</\\1>")
            // The backreference requires the closing tag to repeat the opening name. The lazy
            // group stops at the first such close, and because "." does not cross line breaks, a
            // pair split over lines is not matched.
            val matcher = tagPattern.matcher(contentStr)

            var lastEnd = 0

            val sections = mutableListOf<Pair<String, String>>()

            while (matcher.find()) {
                // The name is trimmed for the supported-tag check, but lastEnd and the later
                // section text still use the raw match positions.
                val tagName = matcher.group(1)?.trim() ?: continue
                val content = matcher.group(2) ?: ""

                // An unsupported pair is skipped without moving lastEnd, so its raw markup stays
                // in the next text section and is rendered through HtmlUtil.loadHtml.
                if (tagName !in supportedTags) continue

                // 添加上一个标签之前的文本内容
                val textBeforeTag = contentStr.substring(lastEnd, matcher.start())
                if (textBeforeTag.isNotEmpty()) {
                    sections.add(Pair("text", textBeforeTag))
                }

                // 添加标签内容
                sections.add(Pair(tagName, content))

                // lastEnd marks the end of the last supported pair, so the text between pairs is
                // sliced exactly once.
                lastEnd = matcher.end()
            }

            // 添加最后剩余的文本内容
            val remainingText = contentStr.substring(lastEnd)
            if (remainingText.isNotEmpty()) {
                sections.add(Pair("text", remainingText))
            }

            // 如果没有找到任何标签，直接显示完整的文本
            if (sections.isEmpty()) {
                // sections is empty only for an empty contentStr, because any other input leaves
                // at least a trailing text section.
                val textView = TextView(mContext).apply {
                    text = HtmlUtil.loadHtml(contentStr)
                    textSize = 14f
                    setTextColor(ContextCompat.getColor(context, R.color.color_7F7F7F))
                    layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.MATCH_PARENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                container.addView(textView)
                return
            }
            // 为每个部分创建View
            for ((type, textContent) in sections) {
                if (type == "text") {
                    // 创建普通文本View
                    val textView = TextView(mContext).apply {
                        text = HtmlUtil.loadHtml(textContent)
                        textSize = 14f
                        setTextColor(ContextCompat.getColor(context, R.color.color_7F7F7F))
                        layoutParams = FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    container.addView(textView)
                } else {
                    // 创建包含标签点击功能的View
                    val tagView = LinearLayout(mContext).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.TOP
                        setPadding(
                            0,
                            0,
                            mContext.resources.getDimension(R.dimen.dp_8).toInt(),
                            0
                        )
                        layoutParams = FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // 添加文本内容
                    val textView = TextView(mContext).apply {
                        text = textContent
                        textSize = 14f
                        setTextColor(ContextCompat.getColor(context, R.color.color_7F7F7F))
                        val layoutParams = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Zero width with weight 1 lets the text take the space left over, keeping
                        // the button at the row's end with its own wrap width.
                        layoutParams.weight = 1f
                        setLayoutParams(layoutParams)
                    }
                    tagView.addView(textView)


                    // 添加按钮（如果适用）
                    val button = createTagButton(mContext, type, textContent)
                    // Only tags with an action get a button. The listener receives the pair
                    // rebuilt as "<type>content</type>", so RegexUtil.extractTagContent can find
                    // it again.
                    if (button != null) {
                        tagView.addView(button)
                        // 添加按钮点击事件
                        initBtnClickListener(mContext, "<$type>$textContent</$type>", button)
                    }
                    container.addView(tagView)
                }
            }
        }

        /**
         * 根据展示类型显示开通会员弹窗
         */
        @SuppressLint("ResourceType")
        private fun showNotMemberPop(
            context: Context?, showType: Int?, expiredDays: Int?, expiredVipLevel: Int?, areaId: String?, appService: AppService?
        ) {
            // A null showType, or any value other than 99 or 1, shows no popup.
            if (showType != null) {
                when (showType) {
                    // Type 99 forces context non-null and throws on null, while type 1 just skips
                    // on a null context.
                    99 -> {
                        val vipExpiredCopyWriter = getVipExpiredCopyWriter(expiredDays, expiredVipLevel)
                        val vipExpiredBgForSignUp = getVipExpiredBgForSignUp()
                        val popupWindow = CommonPopView(
                            context!!, vipExpiredBgForSignUp,
                            null, 1,
                            R.dimen.dp_20, 0, null, null,
                            "进入会员专场 开通权限",
                            0, vipExpiredCopyWriter, R.dimen.dp_116,
                            R.color.color_d8c38c, R.color.color_f0d99c,
                            R.color.color_774900, null, 16, 1f
                        )
                        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(popupWindow).show()
                        // The exposure event is saved only when isShow reports true right after
                        // show().
                        if (popupWindow.isShow()) {
                            // 埋点
                            BuryingPointUtil.save(3000102336L)
                        }
                        popupWindow.setClickListener({}, {
                            // 埋点
                            BuryingPointUtil.save(3000102268L)
                            appService?.goToPay(areaId, null, PayEquityType.CA_SIGN_UP.name)

                        }, {
                            // 埋点
                            BuryingPointUtil.save(3000102269L)
                        })
                    }

                    1 -> {
                        context?.let {
                            val popupWindow = CommonPopView(
                                context, R.drawable.pop_bg_sign_up,
                                R.dimen.dp_310, 1,
                                R.dimen.dp_25, 0, null, null, "进入会员专场 开通权限",
                                0, null, 0,
                                R.color.color_d8c38c, R.color.color_F0D99C,
                                R.color.color_774900
                            )
                            XPopup.Builder(context).dismissOnTouchOutside(true).isDestroyOnDismiss(true).asCustom(popupWindow).show()
                            if (popupWindow.isShow()) {
                                // 埋点
                                BuryingPointUtil.save(3000102336L)
                            }
                            popupWindow.setClickListener({}, {
                                // 埋点
                                BuryingPointUtil.save(3000102268L)
                                appService?.goToPay(areaId, null, PayEquityType.CA_SIGN_UP.name)

                            }, {
                                // 埋点
                                BuryingPointUtil.save(3000102269L)
                            })
                        }
                    }
                }
            }

        }


        /**
         * 为文本中的自定义标签设置点击样式
         *
         * @param textView TextView
         */
        @SuppressLint("ResourceType")
        fun setTextWithCustomTags(
            context: Context, textView: TextView, showType: Int?, html: String, expiredDays: Int?, expiredVipLevel: Int?, areaId: String?, appService: AppService?

        ) {
            val supportedTags = listOf(
                "web-name", WEB_URL, EMAIL, LOCATION, PHONE, BANK_CARD, "material", "payment"
            )
            // 正则表达式匹配任何标签对，如<web-name>...</web-name>
            val pattern = Pattern.compile("<([^>]+)>(.*?)</\\1>")

            // With at least one tag pair, the text is shown as plain characters plus click spans,
            // and any other HTML markup is stripped rather than rendered. Only input without a
            // pair goes through HtmlUtil.loadHtml.
            if (pattern.matcher(html).find()) {
                // 使用正则表达式匹配类似<payment>...</payment>的标签文本
                val matcher = pattern.matcher(html)

                // 移除所有HTML标签获取纯文本
                val plainText = html.replace("<[^>]+>".toRegex(), "")
                // plainText drops every "<...>" in html, not only matched pairs, and the span
                // offsets below assume that stripped text.
                val spannableString = SpannableString(plainText)

                matcher.reset()
                // 重新处理以应用Span
                while (matcher.find()) {
                    val tagName = matcher.group(1) ?: continue
                    val taggedText = matcher.group(2) ?: ""

                    if (tagName !in supportedTags) {
                        // 如果不是支持的标签，跳过处理
                        continue
                    }

                    // 获取标签在原始字符串中的位置
                    val tagStart = matcher.start()

                    // 计算在纯文本中的起始和结束位置
                    val plainTextStart = html.substring(0, tagStart).replace("<[^>]+>".toRegex(), "").length
                    // Spans index into plainText, which has every tag stripped, so each start is
                    // the length of the text before the pair once all its tags are removed. For
                    // "a<br>b<email>x@y</email>", the text before the pair, "a<br>b", becomes
                    // "ab", so the span covers 2..5, which is "x@y" in "abx@y". When the computed
                    // range falls outside plainText, no span is set and nothing is thrown.
                    val plainTextEnd = plainTextStart + taggedText.length

                    // 确保索引在字符串范围内
                    if (plainTextEnd > plainText.length || plainTextStart < 0) continue

                    // 为纯文本范围设置点击事件
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // The span captures tagName and the caller's membership values at
                                // setup, so a click uses those values even if they change later.
                                handleTagClick(context, tagName, showType, expiredDays, expiredVipLevel, areaId, appService)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = ContextCompat.getColor(context, R.color.blue)
                                // Text is coloured like a link but drawn without an underline.
                                ds.isUnderlineText = false
                            }
                        }, plainTextStart, plainTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                textView.text = spannableString
                // ClickableSpan gets no taps without LinkMovementMethod. The transparent highlight
                // stops the tapped range from being tinted.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = Color.TRANSPARENT
            } else {
                textView.text = HtmlUtil.loadHtml(html)
            }
        }
    }


    /**
     * The popup is capped at 88% of the screen height; for example, 2400 px gives 2112 px.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * 0.88).toInt()
    }

    override fun getImplLayoutId() = R.layout.pop_online_sign_up

    override fun onDestroy() {
        super.onDestroy()
        // 在onDestroy方法中解注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private var currentLineIndex = 0
    private var currentCharIndex = 0
    private val displayedLines = mutableListOf<String>()
    private val thinkingTexts = listOf(
        "正在通读公告全文，预计为您节省约10分钟阅读时间",
        "正在提取报名入口，定位关键网址与入口...",
        "正在梳理投标材料清单，降低错报风险...",
        "正在抓取标书费、保证金及收款账户明细...",
        "正在编排报名内容，即将输出报名入口和流程"
    )
    /**
     * The handler runs on the main looper, so the typing steps and the timeout touch views on the
     * UI thread. They share it, so one removeCallbacksAndMessages clears both.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var extractBidRegistration: ExtractBidRegistration? = null
    /**
     * Whichever comes first, a reply or the 30 s timeout, sets this flag and renders the result;
     * the later one is then ignored. Dismissing also sets it.
     */
    private var isResultReturned = false

    val contentId: String?
    val areaId: String?
    val appService: AppService?

    constructor(
        context: Context, contentId: String?, areaId: String?, appService: AppService?
    ) : super(context) {
        this.contentId = contentId
        this.areaId = areaId
        this.appService = appService
    }

    override fun onCreate() {
        super.onCreate()
        // 在onCreate方法中进行注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered checks keep register and unregister from running twice for the same
            // instance.
            EventBus.getDefault().register(this)
        }
        val screenHeight = ScreenUtils.getScreenHeight(context)
        val layoutParams = findViewById<BLLinearLayout>(R.id.root).layoutParams
        // The root is set to the same 88% height, so the popup is always that tall, not only
        // limited to it.
        layoutParams.height = (screenHeight * 0.88).toInt()
        findViewById<BLLinearLayout>(R.id.root).layoutParams = layoutParams
        initRecyclerView()
        initListener()
    }

    /**
     * The adapter is built on first access in initRecyclerView and starts with an empty list.
     */
    private val adapter: OnlineSignUpAdapter by lazy {
        OnlineSignUpAdapter(mutableListOf())
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
    }

    private fun initListener() {
        findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            // 埋点
            BuryingPointUtil.save(3000102264L)
            anewRequest()
        }
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            // 埋点
            BuryingPointUtil.save(3000102265L)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_buy_sign_up).clickWithTrigger {
            // 埋点
            BuryingPointUtil.save(3000102267L)
            showNotMemberPop(context, extractBidRegistration?.showType, extractBidRegistration?.expiredDays, extractBidRegistration?.expiredVipLevel, areaId, appService)
        }
    }

    /**
     * 重新请求接口 处理逻辑
     */
    private fun anewRequest() {
        handler.removeCallbacksAndMessages(null)
        // 重新显示内容区域
        findViewById<View>(R.id.v_line).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_buy_sign_up).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_not_network).visibility = View.GONE
        // The flag is cleared before requestData, so the new reply or timeout is allowed to render
        // again.
        isResultReturned = false
        findViewById<TextView>(R.id.tv_thinking_text).text = ""
        currentLineIndex = 0
        currentCharIndex = 0
        displayedLines.clear()
        requestData()
    }

    private fun loadContent(showType: Int?, expiredDays: Int?, expiredVipLevel: Int?, appService: AppService?, recommendContentList: List<StructuredContent>?) {
        // Only showType 0 hides the purchase entry; null and every other value show it.
        if (showType == 0) {
            // 埋点
            BuryingPointUtil.save(3000102337L)
            findViewById<View>(R.id.v_line).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_buy_sign_up).visibility = View.GONE
        } else {
            // 埋点
            BuryingPointUtil.save(3000102335L)
            findViewById<View>(R.id.v_line).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_buy_sign_up).visibility = View.VISIBLE
        }

        // A null list leaves the adapter's current items in place.
        if (recommendContentList != null) {
            // type为2时dataType设为1，type为3时dataType设为2
            recommendContentList.forEach {
                // Items with other type values keep the dataType they already had.
                if (it.type == 2) {
                    it.dataType = StructuredContent.TYPE_ONE
                } else if (it.type == 3) {
                    it.dataType = StructuredContent.TYPE_TWO
                }
            }
            adapter.setShowType(showType, expiredDays, expiredVipLevel, areaId, appService)
            adapter.setNewData(recommendContentList)
        }
    }


    override fun onShow() {
        super.onShow()
        // 开始思考动画
        requestData()
    }

    override fun onDismiss() {
        super.onDismiss()
        handler.removeCallbacksAndMessages(null)
        // Set on dismiss so a reply arriving after the popup closes is not rendered.
        isResultReturned = true
    }

    // 思考动画效果
    private val typingRunnable = object : Runnable {
        override fun run() {
            if (isResultReturned) return // 如果结果已返回，停止动画

            if (currentLineIndex < thinkingTexts.size) {
                val currentLine = thinkingTexts[currentLineIndex]
                // currentCharIndex runs from 0 to length inclusive, so the whole line is shown
                // once before the next line starts.
                if (currentCharIndex <= currentLine.length) {
                    // 更新显示的文本
                    val newText = if (displayedLines.isNotEmpty()) {
                        // 如果有已完成的行，先显示这些行
                        val completeLines = displayedLines.joinToString("\n")
                        // 然后添加当前正在打字的行
                        val currentLineProgress = currentLine.substring(0, currentCharIndex)
                        "$completeLines\n$currentLineProgress"
                    } else {
                        // 如果是第一行，直接显示当前进度
                        currentLine.substring(0, currentCharIndex)
                    }

                    findViewById<TextView>(R.id.tv_thinking_text).text = newText

                    // The step delay is 350 ms divided by the line length, so every line takes
                    // roughly 350 ms. A 25-character line waits 14 ms per step, over 26 steps.
                    currentCharIndex++
                    val delay = 350L / currentLine.length
                    handler.postDelayed(this, delay)
                } else {
                    // 当前行完成，添加到已完成列表
                    displayedLines.add(currentLine)
                    currentLineIndex++
                    currentCharIndex = 0

                    // 如果还有下一行且结果未返回，继续打字
                    if (currentLineIndex < thinkingTexts.size && !isResultReturned) {
                        // After the last line nothing is reposted, and the finished text stays
                        // until the result replaces it.
                        val lineDelay = 350L // 每行之间的延迟
                        handler.postDelayed(this, lineDelay)
                    }
                }
            }
        }
    }

    private fun startThinkingAnimation() {
        // 埋点
        BuryingPointUtil.save(3000102333L)
        findViewById<BLLinearLayout>(R.id.loading_container).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_content).visibility = View.GONE
        handler.post(typingRunnable)
    }

    private fun stopThinkingAnimation() {
        isResultReturned = true
        // Removing all callbacks also cancels the pending 30 s timeout posted by
        // simulateNetworkRequest.
        handler.removeCallbacksAndMessages(null) // 停止所有动画
        findViewById<BLLinearLayout>(R.id.loading_container).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_content).visibility = View.VISIBLE
    }

    /**
     * 请求报名数据
     */
    @SuppressLint("CheckResult")
    private fun requestData() {
        // 开始思考动画
        startThinkingAnimation()

        // 启动超时处理
        simulateNetworkRequest()

        RetrofitNocacheApi.getInstance().service.extractBidRegistration(contentId)
            .timeout(30000, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ httpResult ->
                           if (httpResult.status == 200 && httpResult.data != null) {
                               extractBidRegistration = httpResult.data
                               onResultReceived()
                           } else {
                               showNotDiscernOrNotNetwork(false)
                           }
                       },
                       {
                           showNotDiscernOrNotNetwork(false)
                       }
            )
    }

    private fun onResultReceived() {
        // This guard makes the reply render only if the timeout or a dismiss has not already done
        // so.
        if (!isResultReturned) {
            isResultReturned = true
            showResult()
        }
    }

    /**
     * Exactly one of the not-recognised and no-network layouts is visible, and both the list and
     * the loader are hidden.
     */
    private fun showNotDiscernOrNotNetwork(isNoDiscern: Boolean) {
        if (isNoDiscern) {
            // 显示未识别布局
            BuryingPointUtil.save(3000102332L)
        } else {
            // 显示无网络布局
            BuryingPointUtil.save(3000102334L)
        }
        findViewById<LinearLayout>(R.id.ll_not_discern).visibility = if (isNoDiscern) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_content).visibility = View.GONE
        findViewById<BLLinearLayout>(R.id.loading_container).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_not_network).visibility = if (isNoDiscern) View.GONE else View.VISIBLE
    }

    /**
     * Only statusCode 200 with haveBidRegistration true loads content. A false or null
     * haveBidRegistration shows the not-recognised layout, and everything else shows the
     * no-network layout.
     */
    private fun showResult() {
        // 停止思考动画
        stopThinkingAnimation()
        // 判断请求后状态码
        if (extractBidRegistration?.statusCode == 200) {
            //  判断是否提取到报名
            if (extractBidRegistration?.haveBidRegistration == true) {
                // 加载解析数据
                loadContent(
                    extractBidRegistration?.showType, extractBidRegistration?.expiredDays, extractBidRegistration?.expiredVipLevel, appService,
                    extractBidRegistration?.structuredContent?.filterNotNull()
                )
            } else {
                // 显示未识别布局
                showNotDiscernOrNotNetwork(true)
            }
        } else {
            // 显示网络布局
            showNotDiscernOrNotNetwork(false)
        }
    }


    // 超时处理：30秒后结果仍未返回则直接展示结果
    private fun simulateNetworkRequest() {
        // When this fires before any reply, extractBidRegistration may be null. Its statusCode is
        // then not 200, and showResult shows the no-network layout.
        handler.postDelayed({
                                if (!isResultReturned) {
                                    isResultReturned = true
                                    showResult()
                                }
                            }, 30000)
    }

    /**
     * 购买 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(eventBusBean: EventBusBean) {
        // Only eventTag 18 triggers a refetch; other events are ignored.
        if (eventBusBean.eventTag == EventBusTag.PAY_SUCC_BACK) {
            // 支付成功后刷新报名数据
            anewRequest()
        }
    }
}
