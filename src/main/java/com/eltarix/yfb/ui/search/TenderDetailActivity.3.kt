package com.eltarix.yfb.ui.search

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.TenderBusinessInfo
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.util.ClueAssignManager
import com.eltarix.yfb.R
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.ui.search.adapter.DetailTopStickAdapter
import com.zhpan.bannerview.BannerViewPager
import java.util.Objects
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {

    var contentid: Long = 0L

    /**
     * 地区
     */
    var areaId: String? = null

    /**
     * 信息详情數據
     */
    var infoData: TenderDetails? = null

    @JvmField
    @Autowired
    var purchaseId: String? = ""

    /**
     * 进入此页来源
     */
    @JvmField
    @Autowired
    var entryPage = -1

    /**
     * 是否来自消息中心
     */
    private var isFromInformation = false

    /**
     * 是否已关注
     */
    private var followUp = false

    /**
     * 是否来自收藏
     */
    private var isColloct = false

    /**
     * android 异步定时 曝光处理
     */
    private var job: Job? = null

    private val stickAdapter by lazy { DetailTopStickAdapter() }

    /**
     * 曝光 延时2秒  in TenderDetailActivity
     */
    private fun exposurePoint() {
        // The coroutine runs in GlobalScope, so it is not tied to this activity. It is kept in
        // job, and cancelling it during the 2 s delay ends it with a CancellationException that
        // the catch swallows, so exposure() is never called.
        job = GlobalScope.launch {
            try {
                delay(2000)
                exposure()
            } catch (ex: Exception) {
                // 曝光失败时忽略
            }
        }
    }

    /**
     * 默认0 分别表示 1-招标 2-中标 3-采购意向 4-审批项目  in TenderDetailActivity
     */
    private var tenderType: Int = 0

    /**
     * 处理 信息业主方模块 UI in TenderDetailActivity
     */
    private fun fillBusinessInfo(zhaoBiaoUnitBusinessInfo: TenderBusinessInfo, isWb: Boolean, isTender: Boolean) {
        if (isTender == true) {
            findViewById<ImageView>(R.id.business_head_iv)?.let {
                viewSetWidthAndHeight(it, 40f, 40f)
                it.setImageResource(R.mipmap.tender_business_icon)
            }
        } else {
            findViewById<ImageView>(R.id.win_bid_business_head_iv)?.let {
                it.setImageResource(R.mipmap.win_bid_business_icon)
            }
        }
        if (isWb == true) {
            findViewById<ImageView>(R.id.business_head_iv)?.let {
                viewSetWidthAndHeight(it, 40f, 40f)
                it.setImageResource(R.mipmap.tender_business_icon)
            }
        } else {
            findViewById<ImageView>(R.id.business_head_iv)?.let {
                viewSetWidthAndHeight(it, 40f, 40f)
                it.setImageResource(R.mipmap.tender_business_icon)
            }
        }
        val companyInfoTian = zhaoBiaoUnitBusinessInfo.companyInfoTianyan
        if (companyInfoTian != null) {
            if (isTender == true) {
                findViewById<TextView>(R.id.company_name_tv)?.let {
                    it.text = companyInfoTian.name
                }
                setCompanyName(companyInfoTian.name)
            } else {
                findViewById<TextView>(R.id.win_bid_company_name_tv)?.let {
                    it.text = companyInfoTian.name
                }
                setWinBidCompanyName(companyInfoTian.name)
            }
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(companyInfoTian.regStatus)) {
                sb.append("<font color='#0CC741'>" + companyInfoTian.regStatus + "</font>")
                sb.append("<font color='#BCBCBC'>&ensp;|&ensp;</font>")
            }
            if (!TextUtils.isEmpty(companyInfoTian.legalPersonName)) {
                sb.append(companyInfoTian.legalPersonName)
                sb.append("<font color='#BCBCBC'>&ensp;|&ensp;</font>")
            }
            if (!TextUtils.isEmpty(companyInfoTian.regCapital)) {
                sb.append(companyInfoTian.regCapital)
                sb.append("<font color='#BCBCBC'>&ensp;|&ensp;</font>")
            }
            if (!TextUtils.isEmpty(companyInfoTian.staffNumRange)) {
                sb.append(companyInfoTian.staffNumRange)
                sb.append("<font color='#BCBCBC'>&ensp;|&ensp;</font>")
            }
            // 去掉末尾多余的分隔符
            if (sb.isNotEmpty()) {
                // Every non-empty part ends with the separator, so removing that many characters
                // from the front of the reversed text drops exactly the last separator. The second
                // reverse restores the original order.
                sb.reverse().delete(0, "<font color='#BCBCBC'>&ensp;|&ensp;</font>".length).reverse()
            }
            // If none of the four fields had text, a prompt is shown at 11sp. Otherwise the
            // HTML-coloured summary is shown at 12sp. Both text views get the size, but only the
            // one matching isTender gets the text.
            if (sb.isEmpty()) {
                findViewById<TextView>(R.id.business_info_iv).setTextSize(11f)
                findViewById<TextView>(R.id.win_bid_business_info_iv).setTextSize(11f)
                if (isTender == true) {
                    findViewById<TextView>(R.id.business_info_iv).text = "点击查看企业历史业务、合作情况及业绩"
                } else {
                    findViewById<TextView>(R.id.win_bid_business_info_iv).text = "点击查看企业历史业务、合作情况及业绩"
                }
            } else {
                findViewById<TextView>(R.id.business_info_iv).setTextSize(12f)
                findViewById<TextView>(R.id.win_bid_business_info_iv).setTextSize(12f)
                if (isTender == true) {
                    findViewById<TextView>(R.id.business_info_iv).text = (Html.fromHtml(sb.toString()))
                } else {
                    findViewById<TextView>(R.id.win_bid_business_info_iv).text = (Html.fromHtml(sb.toString()))
                }
            }
        }
        val epLabelVO = zhaoBiaoUnitBusinessInfo.epLabelVO
        if (epLabelVO != null) {
            if (isTender == true) {
                // The tender layout and the win-bid layout have separate label views. Only the set
                // matching isTender is filled, and exposure is reported only when labelList has
                // entries.
                showLabelList(isWb, true, epLabelVO, findViewById<BLTextView>(R.id.label_1_iv), findViewById<BLTextView>(R.id.label_2_tv), findViewById<BLTextView>(R.id.label_3_tv), findViewById<BLTextView>(R.id.label_4_tv), findViewById<TextView>(R.id.tv_more_label))
                // show list
                if (!epLabelVO.labelList.isNullOrEmpty()) {
                    // exposure
                    labelExposure(epLabelVO, if (isWb) 3000108300 else 3000102307)
                }
            } else {
                showLabelList(isWb, false, epLabelVO, findViewById<BLTextView>(R.id.win_bid_label_1_iv), findViewById<BLTextView>(R.id.win_bid_label_2_tv), findViewById<BLTextView>(R.id.win_bid_label_3_tv), findViewById<BLTextView>(R.id.win_bid_label_4_tv), findViewById<TextView>(R.id.tv_win_bid_more_label))
                // show list
                if (!epLabelVO.labelList.isNullOrEmpty()) {
                    // exposure
                    labelExposure(epLabelVO, 3000108301)
                }
            }
        }
    }

    /**
     * 竞争对手列表 in TenderDetailActivity
     */
    private val bidEntityList: MutableList<BidEntity> = mutableListOf()

    /**
     * 轮播频率
     */
    private var bidRefreshFrequency = 0

    /**
     * 每次刷新的数据个数
     */
    private val bidEntityShowNum = 0

    /**
     * 堆获取刷新后的数据集合 竞争对手 在 detail 中的应用 in TenderDetailActivity
     */
    private val bidEntityShowList: List<BidEntity>
        get() {
            // Pages through bidEntityList in chunks of bidEntityShowNum, with bidRefreshFrequency
            // as the page index. With 7 items and a page size of 3, tempNum is 7 / 3 - 1 = 1.
            // Pages 0 and 1 are items 0..2 and 3..5, page 2 is the remainder, item 6, and page 3
            // resets the index to 0 and returns page 0 again.
            if (!bidEntityList.isNullOrEmpty()) {
                // 作为零时变量
                var tempNum = 0
                // 截止的数
                tempNum = (bidEntityList.size / bidEntityShowNum) - 1
                // 调整截取的起始位置
                val startItem = bidRefreshFrequency * bidEntityShowNum
                if (bidEntityList.size <= bidEntityShowNum) {
                    // 不足一页时全部显示
                    return bidEntityList
                }
                if (bidEntityList.size % bidEntityShowNum == 0) {
                    if (bidRefreshFrequency <= tempNum) {
                        return bidEntityList.subList(startItem, startItem + bidEntityShowNum)
                    } else {
                        // After the index is reset to 0, the recursive read returns the first
                        // page. It recurses only once, because index 0 is always within range.
                        bidRefreshFrequency = 0
                        return bidEntityShowList
                    }
                } else {
                    if (bidRefreshFrequency <= tempNum) {
                        return bidEntityList.subList(startItem, startItem + bidEntityShowNum)
                    } else {
                        // 最后一页有余数
                        if (bidRefreshFrequency == tempNum + 1) {
                            return bidEntityList.subList(startItem, bidEntityList.size)
                        } else {
                            //从第一页再来
                            bidRefreshFrequency = 0
                            return bidEntityShowList
                        }
                    }
                }
            }
            //数组是空 直接返回
            return ArrayList<BidEntity>()
        }

    private fun getContentBlockImageRes(): Int {
        return if (infoData?.isWb == true) R.drawable.wb_detail_no_vip else R.drawable.zb_detail_no_vip
    }

    private fun getContentBlockedPointValue(): String {
        // If infoData is null, string concatenation writes the literal text null as the contentId.
        return "{\"contentId\":\"" + infoData?.contentid + "\"}"
    }

    private fun getTenderTypeName(): String {
        when (tenderType) {
            1 -> {
                return "招标"
            }
            2 -> {
                return "中标"
            }
            3 -> {
                return "采购意向"
            }
            4 -> {
                return "审批项目"
            }
        }
        // A tenderType of 0 or any other unlisted value falls back to "招标".
        return "招标"
    }

    private fun getIntentMessage(intent: Intent) {
        val contentid = intent.getStringExtra("contentid")
        // A missing extra becomes 0. A value that is not numeric makes toLong throw
        // NumberFormatException.
        this.contentid = if (Objects.equals(contentid, null) || contentid == null) 0 else contentid.toLong()
        //地区
        areaId = intent.getStringExtra("areaId")
        //关注消息中心列表过来的
        isFromInformation = intent.getBooleanExtra("isFromInformation", false)
        // 是否来自收藏
        isColloct = intent.getBooleanExtra("isCollect", false)
        //刷新列表关注状态
        EventBus.getDefault().post(EventBusBean(if (purchaseId.isNullOrBlank()) 12 else 64,
                if (purchaseId.isNullOrBlank()) this.contentid else (purchaseId?.toLong() ?: 0L),
                "刷新列表"))
        //如果是 收藏过来的 不显示收藏
        if (isColloct) {
            findViewById<TextView>(R.id.fourth_title_tv).visibility = View.GONE
        }

    }

    /**
     * 按文字平均宽度计算一行最多能显示的字数
     */
    private fun getLineMaxNumber(text: String?, size: Float, maxWidth: Float): Int {
        if (text != null && "" != text) {
            val paint = Paint()
            paint.textSize = size
            // Average glyph width is the text width divided by its length. For example, 120px over
            // 10 characters is 12px, so a maxWidth of 300px allows 25 characters. Null or empty
            // text returns 0, which also avoids dividing by a zero length.
            return (maxWidth / (paint.measureText(text) / text.length)).toInt()
        }
        return 0
    }

    private fun getNavigationBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimen does not exist, and the height is then
        // reported as 0.
        return if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
    }

    private val clueAssignManager: ClueAssignManager by lazy { ClueAssignManager.getInstance(this@TenderDetailActivity) }


    /**
     * 收藏是使用的接口 in TenderDetailActivity
     */
    internal fun goToCollect() {
        // When not yet followed, the collection is updated directly. Otherwise the note count is
        // requested first.
        if (!followUp) {
            updateCollect(followUp, 1, false, isAfter = false)
        } else {
            presenter?.getNoteNumber(contentid.toString(), purchaseId)
        }
    }

    private fun getPageStayTimePoint(): Long? {
        when(entryPage) {
            // Maps entryPage to a stay-time point id. The default -1 and any unlisted value give
            // null.
            0 -> return 3760000000
            1 -> return 3760000001
            2 -> return 3760000006
            3 -> return 3760000007
            4 -> return 3760000003
            5 -> return 3760000004
            else -> return null
        }
    }

    private fun getResourceIdByTypeName(name: String?): Int {
        when(name) {
            "信用评价" -> return R.mipmap.small_business_level_icon
            "联合评价" -> return R.mipmap.small_business_medal_4_icon
            "社会价值" -> return R.mipmap.small_business_medal_3_icon
            "企业实力" -> return R.mipmap.small_business_medal_icon
        }
        // A null or unknown type name falls back to the same icon as "企业实力".
        return  R.mipmap.small_business_medal_icon
    }

    internal fun getRecommendTopViewsHeight(): Int {
        var height = 0
        val heightArr = intArrayOf(
            findViewById<BannerViewPager>(R.id.banner_view).height,  //轮播图
            findViewById<ConstraintLayout>(R.id.details_message).height, //招标信息
            findViewById<ConstraintLayout>(R.id.tender_unit).height,  //招标单位
            findViewById<FrameLayout>(R.id.rl_web).height,  //详情
            findViewById<BLConstraintLayout>(R.id.cl_attach).height,  //附件
            findViewById<View>(R.id.line_view_4).height,  //分割线
            findViewById<BLConstraintLayout>(R.id.notice_layout).height,  //订阅消息通知
            findViewById<ConstraintLayout>(R.id.bid_container).height //竞争对手
        )
        for (i in heightArr) {
            height += i
        }
        //减去 dp_155 的高度
        return height - resources.getDimension(R.dimen.dp_155).toInt()
    }


}
