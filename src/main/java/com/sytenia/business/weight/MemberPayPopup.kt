package com.sytenia.business.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.DynamicLayout
import android.text.Html
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.RenewalRemind
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.CouponBean
import com.eltarix.yfb.bean.Duration
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.ProvincesBean
import com.eltarix.yfb.bean.WxOrderBean
import com.eltarix.yfb.bean.ZbInputBean
import com.eltarix.yfb.bean.ZbOpeningDurationBean
import com.eltarix.yfb.constants.Urls
import com.eltarix.yfb.weight.BaseLoadingPopupView
import com.sytenia.business.R
import com.sytenia.business.dialog.AliWxPayDialog
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.HashMap
import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom popup for renewing a membership. It builds a ZbInputBean from renewalRemind, and every
 * change of area, duration or coupon re-requests the price before payment is allowed.
 */
class MemberPayPopup(context: Context, var renewalRemind: RenewalRemind) : BottomPopupView(context) {
    internal var provincesBeanList: ArrayList<ProvincesBean>? = null
    /**
     * Duration month value for continuous monthly billing. Such an item is labelled "连续包月", shows
     * no "折" suffix, and pays through the WeChat entrust flow instead of AliWxPayDialog.
     */
    private val CONTACT_MONTHLY = "1101"//连续包月的购买周期
    private var areaAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    private var durationAdapter: BaseQuickAdapter<Duration, BaseViewHolder>? = null
    private var provinceMun = 0
    private var isQuanguo: Boolean = false
    private var zbInputBean: ZbInputBean? = null
    private var loadingPopupView: LoadingPopupView? = null
    private var actualTotalPriceNotContainCoupon: String? = ""
    private var actualTotalPrice: String? = ""
    private var couponBean: CouponBean? = null
    private var couponUsedStatus: Int = 0
    private val provinceList = mutableListOf<String>()
    /**
     * Only the success callback matters: any successful reply dismisses the popup through back()
     * without reading the body. Errors are only printed, so the popup stays open.
     */
    private fun queryPayStatus(outTradeNo: String, eventBusTag: Int) {
        RetrofitNocacheApi.getInstance().service.appQueryPayStatus(outTradeNo)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ bean ->
                    back(eventBusTag)
                }) { t -> t?.printStackTrace() }
    }

    /**
     * The events are posted only after the dismiss finishes. Event 9 is always sent; event 18 is
     * sent only for tag 75.
     */
    private fun back(eventBusTag: Int) {
        dismissWith {
            EventBus.getDefault().post(EventBusBean(EventBusTag.PAY_STATE))//支付成功
            if (eventBusTag == EventBusTag.RENEW_PAY_STATE) {
                EventBus.getDefault().post(EventBusBean(EventBusTag.PAY_SUCC_BACK))
            }
        }
    }

    /**
     * One loading popup is created lazily and reused; later calls only re-show it when it is
     * hidden.
     */
    fun showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = BaseLoadingPopupView(context, 0)
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(loadingPopupView).show()
        } else if (!loadingPopupView!!.isShow()) {
            loadingPopupView!!.show()
        }
    }

    fun hideLoading() {
        if (loadingPopupView != null) {
            if (loadingPopupView!!.isShow) {
                loadingPopupView!!.dismiss()
            }
        }
    }

    /**
     * Registration happens in onCreate(), so the isRegistered check keeps this safe if onCreate() never ran.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.member_pay_popup
    }

    /**
     * Caps the popup at 87.5% of the screen, e.g. 2000 px gives 1750 px. A non-positive screen
     * height falls back to the default.
     */
    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        return if (screenHeight > 0) (screenHeight * 0.875).toInt() else super.getMaxHeight()
    }

    /**
     * Order matters. Register first so payment events are received. initView creates the adapters
     * that the first response in initData fills. setListener attaches the duration click handler
     * to the adapter initView made.
     */
    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
        setListener()
    }

    /**
     * Measures with the title view's own paint so the line counts match what purchase_area_tv will
     * render.
     */
    private fun measureText(text: String, width: Int): DynamicLayout {
        return DynamicLayout(text, findViewById<TextView>(R.id.purchase_area_tv)!!.paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
    }

    /**
     * 获取要显示的标题
     *
     * @return SpannableStringBuilder
     */
    private fun showWindowTitle(remindType: Int, callBack: ((Boolean) -> Unit)?): SpannableStringBuilder {
        // 标题全部
        val titleStr = "您的${renewalRemind!!.areas?.replace(",", "、")}会员"
        // 获取距离到期还剩天数或者过期多少天
        val date = remindType == 0
        val num: CharSequence? = renewalRemind!!.days
        // With days "5" this is " , 距离到期还剩5天" (11 characters). A null days value becomes the text
        // "null".
        val dateStr: String = " , " + (if (date) "距离到期还剩" else "已过期") + num + "天"
        val allStr: String = titleStr + dateStr
        var showStr: String = allStr

        // 首先检查内容宽够不够
        val width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(35.0f)
        val layout: DynamicLayout? = measureText(allStr, width)
        // The callback reports whether the untruncated text wraps. The header height and
        // background are chosen from this value, not from the shortened text.
        if (callBack != null) {
            callBack(layout!!.lineCount > 1)
        }
        if (layout!!.lineCount > 1) {
            // // 表示最多两行，检查第一行能不能显示完全
            val areaLayout = measureText(titleStr, width)
            try {
                if (areaLayout.getLineCount() > 1) {
                    // 表示一行还显示不完，显示到得了，下面是拼接字符串了
                    val areaStr: String = titleStr.substring(0, areaLayout.getLineEnd(0) - 5)
                    showStr = "$areaStr...会员$dateStr"
                } else if (areaLayout.getLineCount() === 1) {
                    // 使用下面的判断检查第二行能不能显示完全
                    if (measureText(allStr, width)!!.lineCount > 1) {
                        val orDefault = renewalRemind.days
                        val l = orDefault?.length ?: 1
                        // Drops as many trailing characters as days has. For days "15" that
                        // removes "5天"; for null days it removes one character.
                        val day = allStr.substring(0, allStr.length - l)
                        if (measureText(day, width)!!.lineCount <= 1) {
                            showStr = allStr.replace(renewalRemind!!.days + "天", "\n" + renewalRemind!!.days + "天")
                        }
                    }
                } else {
                    // Reached only when the area text measures zero lines; it applies the same
                    // rule as the one-line case.
                    if (measureText(allStr, width)!!.lineCount > 1) {
                        val orDefault = renewalRemind.days
                        val l = orDefault?.length ?: 1
                        val day = allStr.substring(0, allStr.length - l)
                        if (measureText(day, width)!!.lineCount <= 1) {
                            showStr = allStr.replace(renewalRemind!!.days + "天", "\n" + renewalRemind!!.days + "天")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 到期信息部分标红
        val redSpan = ForegroundColorSpan(Color.parseColor("#C0371C"))
        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(showStr)
        // Colors the last dateStr.length - 1 characters, i.e. ", 距离到期还剩5天" for 5 days. When a line
        // break was inserted, it takes one of those positions and the comma is left uncolored.
        spannableStringBuilder.setSpan(redSpan, showStr.length - (dateStr.length - 1), showStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    /**
     * The current coupon is passed only for status 1 or 3 (condition met), so the list can mark
     * it. For other states, or when no coupon is set, an empty number is sent.
     */
    private fun jumpToCoupon() {
        var couponNum: String? = ""
        couponNum = if (couponBean == null) {
            ""
        } else {
            when (couponUsedStatus) {
                1, 3 -> couponBean!!.couponNum ?: ""
                else -> ""
            }
        }
        // The first argument is the chosen buyMonth, passed in the zbComboNo slot.
        getCouponList(zbInputBean!!.buyMonth ?: "", couponNum, this.actualTotalPriceNotContainCoupon!!)
    }

    /**
     * The selector cannot be closed by touching outside or by back. Its callback replaces
     * provincesBeanList and re-derives buyAreas, which triggers a new price request. Exposure is
     * logged only if the popup is actually showing.
     */
    internal fun showPopup(context: Context, provincesBeanList: ArrayList<ProvincesBean>?) {
        val areaSelectPopup = AreaSelectPopup(context, provincesBeanList!!) { beans ->
            this.provincesBeanList = beans
            selectedProvinceToStr()
        }
        val popup = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(areaSelectPopup)
                .show()
        if (popup.isShow) {
            BuryingPointUtil.save(3190056008L, "")  //曝光
        }
    }

    private fun showCouponPopup(couponBeanList: List<CouponBean>) {
        val couponPopup = CouponPopup(context)
        couponPopup.setCouponBeans(couponBeanList)
        val popup = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(couponPopup)
                .show()
        // An empty choice is ignored. A chosen coupon is requested with all = true so requestData
        // keeps it instead of clearing couponNum.
        couponPopup.setStringCallback { msg ->
            if (!TextUtils.isEmpty(msg)) {
                zbInputBean!!.couponNum = msg
                requestData(zbInputBean!!, true)
            }
        }
        if (popup.isShow) {
            BuryingPointUtil.save(3190056100L, "")  //曝光
        }
    }


    private fun getCouponList(zbComboNo: String, couponNum: String?, totalPrice: String) {
        RetrofitNocacheApi.getInstance().service.paymentCouponList(null, couponNum, totalPrice, zbComboNo, null, null, null)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ listResult ->
                    if (listResult.status == 200) {
                        val data = listResult.data
                        // Each coupon's initial selection comes from the server's defaultSelectet
                        // flag.
                        for (i in data.indices) {
                            data[i]?.isSelected = data.get(i)!!.defaultSelectet
                        }
                        showCouponPopup(data)
                    }
                }) {
                    CustomToast(BaseApplication.getInstance(), "网络不可用，请检查网络设置").show()
                }
    }

    /**
     * 选择地区
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAdapter(provinceList: List<String>): BaseQuickAdapter<String, BaseViewHolder> {
        // The last list entry is always the "+添加地区" button. It is blue, has no delete icon, and
        // opens the selector; every other entry removes its province when tapped. Both the binding
        // and the click handler check against provinceList.size at that moment.
        return object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pay_area_view, provinceList) {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun convert(helper: BaseViewHolder, ptovinceName: String?) {
                val payAreaLayout: LinearLayout = helper.getView(R.id.pay_area_layout)
                val areaTv = R.id.area_tv
                val delIv = R.id.del_iv
                helper.setTextColor(areaTv, resources.getColor(R.color.blue))
                helper.setText(areaTv, ptovinceName)
                if (helper.layoutPosition == provinceList.size - 1) {
                    helper.setTextColor(areaTv, resources.getColor(R.color.blue))
                    helper.setGone(delIv, false)
                    payAreaLayout.background = resources.getDrawable(R.drawable.add_area_tv_bg)
                } else {
                    helper.setTextColor(areaTv, resources.getColor(R.color.city_333333))
                    helper.setGone(delIv, true)
                    payAreaLayout.background = resources.getDrawable(R.drawable.selected_area_bg)
                }
                payAreaLayout.setOnClickListener {
                    if (helper.layoutPosition == provinceList.size - 1) {
                        showPopup(context, provincesBeanList!!)
                    } else {
                        //统计每个移除地区按钮点击次数
                        StatisticsUtil.statistics(69)
                        BuryingPointUtil.save(3000083145L, "") //点击
                        updateData(ptovinceName!!)

                    }
                }
            }
        }
    }

    /**
     * Parses the asset again on every call, so all selection flags start cleared. Only malformed
     * JSON is caught, and that returns null.
     */
    private fun getProvinceList(): ArrayList<ProvincesBean>? {
        var jsonForAssets: String? = null
        try {
            jsonForAssets = FileIOUtil.getJsonForAssets(context, "province.json")
            val type = object : TypeToken<List<ProvincesBean>>() {

            }.type
            return GsonBuilder().create().fromJson(jsonForAssets, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return null
    }

    private fun getDurationAdapter(cardWidth: Int): BaseQuickAdapter<Duration, BaseViewHolder> {
        return (object : BaseQuickAdapter<Duration, BaseViewHolder>(R.layout.item_memner_renew_duration) {
            override fun convert(helper: BaseViewHolder, duration: Duration?) {
                duration?.let {
                    // Every duration card gets the same fixed width computed in initView.
                    helper.itemView.layoutParams = (helper.itemView.layoutParams as? RecyclerView.LayoutParams)?.apply { width = cardWidth }
                    if (TextUtils.equals(it.month, CONTACT_MONTHLY)) {
                        helper.setText(R.id.duration_tv, "连续包月")
                    } else {
                        helper.setText(R.id.duration_tv, "${it.month ?: "--"}个月")
                    }
                    // The discount badge is shown only for a non-blank discount.
                    if (it.discount != null && !it.discount!!.isBlank()) {
                        helper.setGone(R.id.discount_tv, true)
                        helper.setText(R.id.discount_tv, "${it.discount
                                ?: "0.0"} ${if (TextUtils.equals(it.month, CONTACT_MONTHLY)) "" else "折"}")
                    } else {
                        helper.setGone(R.id.discount_tv, false)
                    }
                    helper.setText(R.id.price_after_discount_tv, "${it.actualPrice ?: "0.0"}")
                    if (it.originalPrice != null && !it.originalPrice!!.isBlank()) {
                        helper.setGone(R.id.price_tv, true)
                        helper.setText(R.id.price_tv, "¥${it.originalPrice
                                ?: "0.0"}")
                    } else {
                        helper.setGone(R.id.price_tv, false)
                    }
                    helper.getView<TextView>(R.id.price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    // The highlighted card follows the server's whetherDefaultSelected, not the
                    // last tap. A tap reloads and the response decides what is shown as selected.
                    helper.itemView.isSelected = it.whetherDefaultSelected
                }
            }
        })
    }

    /**
     * Clears the counters and chips before they are rebuilt from buyAreas.
     */
    private fun removeData() {
        this.isQuanguo = false
        this.provinceMun = 0
        provinceList.clear()
    }

    /**
     * Status values: 0 = condition not met, 1 = met and preselected, 2 = applied but not met, 3 =
     * applied and met. The meaning of the two remark strings depends on the status. For an unknown
     * status neither text is updated, so the previous texts stay.
     */
    private fun showCoupon(whetherShowCoupon: Boolean, couponUsedStatus: Int, couponRemarks01: String?, couponRemarks02: String?, bean: CouponBean?) {
        //couponUsedStatus  0/1: 未使用、 2/3:已使用
        this.couponUsedStatus = couponUsedStatus
        this.couponBean = bean
        // Stores the server's optimal coupon in the request, or clears it when none is returned.
        zbInputBean!!.couponNum = if (this.couponBean == null) "" else this.couponBean!!.couponNum
        if (whetherShowCoupon) {
            findViewById<View>(R.id.coupon_container)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.offer_tv)!!.visibility = View.VISIBLE
            var couponStr: String? = null
            var offerStr = couponRemarks01
            when (couponUsedStatus) {
                0 //未使用(未满足条件)
                -> couponStr = "还差<font color=\"#E63535\">$couponRemarks02</font>元可用"
                1 //未使用(已满足条件)-默认选中
                -> {
                    couponStr = "<font color=\"#E63535\">-¥$couponRemarks02</font>（已选最优折扣）"
                    offerStr = "满<font color=\"#E63535\">$couponRemarks01</font>元 已减<font color=\"#E63535\">$couponRemarks02</font>元"
                }
                2 //已使用(未满足条件)
                -> {
                    couponStr = "还差<font color=\"#E63535\">$couponRemarks01</font>元可用"
                    offerStr = "还差<font color=\"#E63535\">$couponRemarks01</font>元 可减<font color=\"#E63535\">$couponRemarks02</font>元"
                }
                3 //已使用(已满足条件
                -> {
                    couponStr = "<font color=\"#E63535\">-¥$couponRemarks02</font>"
                    offerStr = "满<font color=\"#E63535\">$couponRemarks01</font>元 已减<font color=\"#E63535\">$couponRemarks02</font>元"
                }
                else -> {
                    offerStr = null
                }
            }
            if (!TextUtils.isEmpty(couponStr)) {
                findViewById<TextView>(R.id.coupon_content_tv)!!.text = Html.fromHtml(couponStr)
            }
            if (!TextUtils.isEmpty(offerStr)) {
                findViewById<TextView>(R.id.offer_tv)?.text = Html.fromHtml(offerStr)
            }
        } else {
            findViewById<View>(R.id.coupon_container)!!.visibility = View.GONE
            findViewById<TextView>(R.id.offer_tv)?.visibility = View.GONE
        }
    }

    private fun showDurationList(list: List<Duration>?) {
        if (list == null || list.isEmpty()) {
            findViewById<RecyclerView>(R.id.pay_duration_list)!!.visibility = View.GONE
        } else {
            durationAdapter?.setNewData(list)
            // The area chips are rebuilt only when durations arrive, using the buyAreas just sent.
            showArea(zbInputBean!!.buyAreas)
            findViewById<RecyclerView>(R.id.pay_duration_list)!!.visibility = View.VISIBLE
        }
        var discountStr: String? = null
        if (list != null) {
            val monthLis: MutableList<Duration> = ArrayList()
            for (l in list) {
                // The title discount comes from the first 12-month option. With none, "--" is
                // shown.
                if (l.month == "12") {
                    monthLis.add(l)
                }
            }
            discountStr = monthLis.getOrNull(0)?.discount
        }
        val redSpan = ForegroundColorSpan(Color.parseColor("#C0371C"))
        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
        val text = "今日续费   尊享${discountStr ?: "--"}折优惠"
        spannableStringBuilder.append(text)
        // The span covers the discount plus "折". For "8.5" it starts len + 3 from the end and
        // stops before "优惠", coloring "8.5折".
        spannableStringBuilder.setSpan(redSpan, text.length - (discountStr?.length
                ?: 2) - 3, text.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.title_discount_tv).text = spannableStringBuilder

    }

    /**
     * Reloads the provinces so stale flags are dropped, reapplies buyAreas, and then appends the
     * add button last, which the adapter relies on.
     */
    private fun showArea(areas: String) {
        removeData()
        provincesBeanList = getProvinceList()
        if (!TextUtils.isEmpty(areas)) {
            strToSelectedProvince(areas)
        }
        provinceList.add("+添加地区")
        areaAdapter?.notifyDataSetChanged()
        setTotalAreaTv()
    }

    private fun strToSelectedProvince(buyAreas: String) {
        // Index 0 is skipped here; that group is the nationwide one. If a group's first id occurs
        // in buyAreas, the whole group is marked. contains is a substring test on the joined
        // string, not a per-id comparison.
        for (i in 1 until provincesBeanList!!.size) {
            val pList = provincesBeanList!![i].provinceList
            val child = pList[0]
            if (buyAreas.contains(child.id!!)) {
                for (j in pList.indices) {
                    pList[j].selected = true
                }
            }
        }
        // Trailing empty pieces from a final comma are dropped.
        val split = buyAreas.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        for (id in split) {
            // The first match of an id ends the search for that id.
            provinces@ for (i in provincesBeanList!!.indices) {
                val list = provincesBeanList!![i].provinceList
                for (bean in list) {
                    if (TextUtils.equals(id, bean.id)) {
                        bean.selected = true
                        provinceList.add(bean.name)
                        // Selecting nationwide returns at once, so later ids get no chip and
                        // provinceMun stays 0.
                        if (i == 0) {
                            //选中全国
                            isQuanguo = true
                            return
                        } else {
                            provinceMun++
                            break@provinces
                        }
                    }
                }
            }
        }


    }

    /**
     * Inverse of strToSelectedProvince. A selected nationwide entry alone becomes the whole value.
     * A selected first entry of a group stands for the whole group and skips the rest of it.
     * Otherwise each selected entry is listed. "a,b," becomes "a,b"; with no selection buyAreas is
     * "".
     */
    private fun selectedProvinceToStr() {
        var str = ""
        if (provincesBeanList != null) {
            provinces@ for (i in provincesBeanList!!.indices) {
                val list = provincesBeanList!![i].provinceList
                for (j in list.indices) {
                    val bean = list[j]
                    if (bean.selected) {
                        if (i == 0) {
                            str += bean.id.toString() + ","
                            break@provinces
                        }
                        if (j == 0) {
                            str += bean.id.toString() + ","
                            break
                        }
                        str += bean.id.toString() + ","
                    }
                }
            }
        }
        if (str.contains(",")) {
            str = str.substring(0, str.lastIndexOf(","))
        }
        zbInputBean!!.buyAreas = str
        requestData(zbInputBean!!)
    }

    /**
     * By default the coupon is cleared so the server picks the optimal one; all = true keeps the
     * user's chosen coupon. The prices are cleared and the pay button is disabled until a response
     * arrives, so goToPay never uses a stale price.
     */
    private fun requestData(zbInputBean: ZbInputBean, all: Boolean = false) {
        showLoading()
        if (!all) {
            zbInputBean.couponNum = ""
        }
        actualTotalPriceNotContainCoupon = ""
        actualTotalPrice = ""
        findViewById<TextView>(R.id.open_new_tv)?.setText("立即续费")
        findViewById<TextView>(R.id.open_new_tv).isEnabled = false

        RetrofitNocacheApi.getInstance().service.zbPayData(zbInputBean.buyAreas, zbInputBean.buyMonth, null, null, null, zbInputBean.couponNum, 100, null, null, null, null, null, null)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ listResult ->
                    hideLoading()
                    if (listResult.status == 200) {
                        val data = listResult.data
                        if (data != null) {
                            actualTotalPriceNotContainCoupon = data.actualTotalPriceNotContainCoupon
                            if (data.zbOpeningDurationList != null) {
                                showDurationList(convertList(data.zbOpeningDurationList!!))
                            }
                            actualTotalPrice = data.actualTotalPrice
                            if (!TextUtils.isEmpty(actualTotalPrice)) {
                                // A price of "0" leaves the button label at "立即续费".
                                if (actualTotalPrice != "0") {
                                    setPrice(actualTotalPrice!!)
                                }
                            }
                            showCoupon(data.whetherShowCoupon, data.couponUsedStatus!!, data.couponRemarks01, data.couponRemarks02, data.optimalCoupon)
                            // Paying is enabled only with a non-zero price and at least one area.
                            // Failure paths leave the button disabled.
                            if (TextUtils.isEmpty(actualTotalPrice) || TextUtils.equals(actualTotalPrice, "0") || TextUtils.isEmpty(zbInputBean.buyAreas)) {
                                findViewById<TextView>(R.id.open_new_tv)?.isEnabled = false
                            } else {
                                findViewById<TextView>(R.id.open_new_tv)?.isEnabled = true
                            }
                        }
                    } else {
                        Toast.makeText(BaseApplication.getInstance(), "网络请求失败！", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    hideLoading()
                    Toast.makeText(BaseApplication.getInstance(), "网络请求失败！", Toast.LENGTH_SHORT).show()
                })

    }

    private fun setPrice(price: String) {
        findViewById<TextView>(R.id.open_new_tv)?.setText("立即续费VIP ¥$price")
    }

    private fun convertList(srcList: List<ZbOpeningDurationBean>): List<Duration> {
        val list: MutableList<Duration> = ArrayList()
        for (bean in srcList) {
            val duration = Duration(bean.discount, bean.month, bean.actualPrice,
                    bean.originalPrice, bean.remarksBottom, bean.whetherDefaultSelected
            )
            list.add(duration)
        }
        return list
    }

    /**
     * With no areaIds a fixed default area is used. remindType 0 (about to expire) sends "800";
     * any other value sends "801".
     */
    private fun initData() {
        zbInputBean = ZbInputBean()
        zbInputBean!!.renew = true
        zbInputBean!!.memberType = "3"
        zbInputBean!!.openid = SPUtils.getInstance().openid
        zbInputBean!!.buyAreas = if (renewalRemind.areaIds == null) "2703" else renewalRemind.areaIds
        zbInputBean!!.payType = 0
        zbInputBean!!.isContractor = if (renewalRemind.remindType == 0) "800" else "801"
        requestData(zbInputBean!!)
    }

    private fun initView() {
        // The title depends on measured widths, so it is built once after the first layout, and
        // the listener removes itself at once.
        findViewById<TextView>(R.id.purchase_area_tv)?.viewTreeObserver
                ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        findViewById<TextView>(R.id.purchase_area_tv)?.viewTreeObserver
                                ?.removeGlobalOnLayoutListener(this)
                        findViewById<TextView>(R.id.purchase_area_tv)?.let { titleTv ->
                            // 显示的标题
                            val showStr = showWindowTitle(renewalRemind!!.remindType) {
                                val bg: Int =
                                        if (renewalRemind.remindType == 0) {  //   此处0为快到期提醒
                                            // 根据内容显示的行数选择不同的背景
                                            if (it) R.drawable.pay_popup_vip_header
                                            else R.drawable.pay_popup_low_vip_header
                                        } else {
                                            if (it) R.drawable.pay_popup_header
                                            else R.drawable.pay_popup_low_header
                                        }
                                // 根据内容显示的行数选择不同的背景高度
                                val header_bg_cl_params = findViewById<ConstraintLayout>(R.id.header_bg_cl)?.layoutParams
                                // A two-line title gets the taller 147dp header; one line gets
                                // 120dp.
                                header_bg_cl_params?.height = DensityUtil.dp2px(
                                        if (it) 147f else 120f
                                )
                                findViewById<ConstraintLayout>(R.id.header_bg_cl)?.layoutParams = header_bg_cl_params
                                findViewById<ConstraintLayout>(R.id.header_bg_cl)
                                        ?.setBackgroundResource(bg)

                                val header_bg_shadow_iv_params = findViewById<ImageView>(R.id.header_bg_shadow_iv)?.layoutParams
                                if (header_bg_shadow_iv_params is LinearLayout.LayoutParams) {
                                    header_bg_shadow_iv_params.topMargin = DensityUtil.dp2px(-24f)
                                    findViewById<ImageView>(R.id.header_bg_shadow_iv).layoutParams = header_bg_shadow_iv_params
                                }
                            }
                            titleTv.text = showStr
                        }
                    }
                })
        provincesBeanList = getProvinceList()
        // The add button exists before any data arrives, so the area list is never empty.
        provinceList.add("+添加地区")
        areaAdapter = getAdapter(provinceList)
        findViewById<RecyclerView>(R.id.selected_area_flow_container).apply {
            adapter = areaAdapter
            addItemDecoration(RecyclerViewItemDecoration(
                    DensityUtil.dip2px(this@MemberPayPopup.context, 10f),
                    DensityUtil.dip2px(this@MemberPayPopup.context, 5f),
                    this@MemberPayPopup.resources.getColor(R.color.white)))
        }
        // Three cards per row across the screen minus 10dp on each side, e.g. (1080 - 60) / 3 =
        // 340 px at density 3.
        val width = (ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(10f) * 2) / 3
        durationAdapter = getDurationAdapter(width)
        findViewById<RecyclerView>(R.id.pay_duration_list)?.let {
            it.adapter = durationAdapter
        }

    }

    private fun setTotalAreaTv() {
        if (isQuanguo) {
            findViewById<TextView>(R.id.selected_area_tv)?.setText("（全国）")
        } else {
            if (provinceMun == 0) {
                findViewById<TextView>(R.id.selected_area_tv)?.setText("（请至少选择一个地区）")
            } else {
                findViewById<TextView>(R.id.selected_area_tv)?.setText("（${provinceMun}个省）")
            }
        }
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger {
            BuryingPointUtil.save(if (renewalRemind.remindType == 0) 3190056007L else 3190056013L, "")
            dismiss()
        }
        findViewById<TextView>(R.id.pay_agreement_tv)?.clickWithTrigger {
            ARouter.getInstance().build("/module_appactivity/WebPrivacyActivity")
                    .withString("jumpUrl", Urls.URL_PAY_PRIVACY_POLICY)
                    .navigation()

        }
        findViewById<ConstraintLayout>(R.id.coupon_container)?.clickWithTrigger {
            BuryingPointUtil.save(3000053620L, "")  //点击
            jumpToCoupon()
        }
        findViewById<TextView>(R.id.open_new_tv)?.clickWithTrigger {
            // 续费买这个套餐
            BuryingPointUtil.save(if (renewalRemind.remindType == 0) 3190056006L else 3190056012L, "")
            goToPay()
        }
        // Picking a duration resets the coupon to the server's choice, because requestData runs
        // with all = false.
        durationAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? Duration
            item?.month?.let {
                zbInputBean!!.buyMonth = it
                requestData(zbInputBean!!)
            }
        })
    }

    private fun goToPay() {
        if (TextUtils.isEmpty(actualTotalPrice)) {
            Toast.makeText(context, "数据异常，请刷新后重试", Toast.LENGTH_SHORT).show()

        } else {
            // Continuous monthly with a non-zero price opens WeChat entrust directly. Every other
            // month goes to the Alipay/WeChat choice dialog.
            if (TextUtils.equals(zbInputBean!!.buyMonth, CONTACT_MONTHLY)) {
                if (!TextUtils.isEmpty(actualTotalPrice)) {
                    if (!Objects.equals("0", actualTotalPrice)) {
                        wechatPay(zbInputBean!!, actualTotalPrice!!)
                    }
                }
            } else {
                AliWxPayDialog.Builder(context).create(zbInputBean!!, actualTotalPrice)
            }
        }
    }


    /**
     * 微信支付
     */
    private fun wechatPay(zbInputBean: ZbInputBean, totalPrice: String) {
        RetrofitNocacheApi.getInstance().service.appPayOrders(null, zbInputBean.buyAreas,
                zbInputBean.buyMonth, false, false, zbInputBean.payType, zbInputBean.isContractor,
                zbInputBean.couponNum,
                "wechat",
                totalPrice, null, null, null, false, null, false)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ listResult ->
                    if (listResult.status == 200) {
                        getEntrustWebid(listResult.data)
                    } else {
                        Toast.makeText(BaseApplication.getInstance(), "网络链接失败", Toast.LENGTH_SHORT).show()
                    }
                }) {
                    Toast.makeText(BaseApplication.getInstance(), "网络链接失败", Toast.LENGTH_SHORT).show()
                }

    }

    /**
     * 获取预授权webId
     */
    private fun getEntrustWebid(bean: WxOrderBean?) {
        // Without a preEntrustWebId nothing happens and no message is shown.
        if (bean == null || TextUtils.isEmpty(bean.preEntrustWebId)) {
            return
        }
        // The trade number is saved before WeChat opens, because the result comes back later via
        // EventBus and queryPayStatus reads it from SPUtils.
        SPUtils.getInstance().saveOutTradeNo(bean.outTradeNo)
        val preId = bean.preEntrustWebId
        //调用微信接口
        callWXPayPreentrustweb(preId)
    }

    private fun callWXPayPreentrustweb(pre_entrustweb_id: String?) {
        val iwxapi = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), "YOUR_WECHAT_APP_ID")
        val req = WXOpenBusinessWebview.Req()
        req.businessType = 12
        val query: HashMap<String, String> = HashMap()
        // Cannot be null here, since getEntrustWebid returns early on an empty id.
        query["pre_entrustweb_id"] = pre_entrustweb_id!!
        req.queryInfo = query
        iwxapi.sendReq(req)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            // Each tag queries with its own value, so back() also posts event 18 for tag 75.
            EventBusTag.RENEWAL_PAY//支付成功
            -> queryPayStatus(SPUtils.getInstance().outTradeNo, EventBusTag.RENEWAL_PAY)
            EventBusTag.RENEW_PAY_STATE//预授权成功
            -> queryPayStatus(SPUtils.getInstance().outTradeNo, EventBusTag.RENEW_PAY_STATE)
        }
    }

    /**
     * Rebuilds buyAreas from every selected entry except the named one. Each group's first
     * (whole-group) entry is skipped. Removing the last area yields "" and disables paying.
     * Nothing happens while provincesBeanList is null.
     */
    internal fun updateData(provinceName: String) {
        if (provincesBeanList != null) {
            var str = ""
            for (i in provincesBeanList!!.indices) {
                val list = provincesBeanList!![i].provinceList
                for (j in 1 until list.size) {
                    val bean = list[j]
                    if (bean.selected) {
                        if (!TextUtils.equals(bean.name, provinceName)) {
                            str += bean.id.toString() + ","
                        }
                    }
                }
            }
            if (str.contains(",")) {
                str = str.substring(0, str.lastIndexOf(","))
                zbInputBean!!.buyAreas = str
            } else {
                zbInputBean!!.buyAreas = str
            }
            requestData(zbInputBean!!)
        }
    }
}
