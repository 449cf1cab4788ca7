package com.eltarix.yfb.ui.pay

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.eltarix.common_base.mvpBase.BaseMvpActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.bean.BannerListBean
import com.eltarix.yfb.bean.Duration
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.MemberInfo
import com.eltarix.yfb.bean.ProvincesBean
import com.eltarix.yfb.bean.UserInfo
import com.eltarix.yfb.bean.ZbInputBean
import com.eltarix.yfb.contract.ProposedProjectMemberContract
import com.eltarix.yfb.presenter.ProposedProjectMemberPresenter
import com.eltarix.yfb.ui.search.ProvinceSearchActivity
import com.eltarix.yfb.weight.BaseLoadingPopupView
import com.eltarix.yfb.weight.CircleImageView
import com.eltarix.yfb.weight.MaxHeightRecyclerView
import com.sytenia.business.dialog.AliWxPayDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.find
import org.jetbrains.anko.textColorResource

import java.util.ArrayList
import java.util.HashMap

@Route(path = "/module_appactivity/ProposedProjectMemberActivity")
class ProposedProjectMemberActivity : BaseMvpActivity<ProposedProjectMemberPresenter>(),
    ProposedProjectMemberContract.View, View.OnClickListener {

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @Autowired
    @JvmField
    var isContractor: String? = null

    @Autowired
    @JvmField
    var areaId: String? = null

    @Autowired
    @JvmField
    var diffPath: String? = null
    private var isShowAllAreas = false

    private var loadingPopupView: LoadingPopupView? = null
    private var durationAdapter: BaseQuickAdapter<Duration, BaseViewHolder>? = null
    private var memberAdapter: BaseQuickAdapter<MemberInfo, BaseViewHolder>? = null
    private var areaAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    private var actualTotalPrice: String? = null

    private var zbInputBean: ZbInputBean? = null

    private var provincesBeanList: ArrayList<ProvincesBean>? = null
    private var isQuanguo: Boolean = false
    private var provinceMun = 0
    val provinceList: MutableList<String> = mutableListOf()

    /**
     * Only result code 712 is handled; any other result leaves the current selection unchanged.
     * The returned list replaces provincesBeanList, buyAreas is rebuilt from it, and the price is
     * fetched again with the loading popup.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == ProvinceSearchActivity.RESULT_CODE) {
                val data = result?.data
                if (data != null) {
                    provincesBeanList = data.getParcelableArrayListExtra("ProvinceSearch")
                    selectedProvinceToStr()
                    getZbPayData(true, false)
                }
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_proposed_project_member
    }

    override fun initView() {
        val tv_tittle = findViewById<View>(R.id.v_title)?.find<TextView>(R.id.tv_tittle)
        tv_tittle?.text = "拟建权限"
        presenter = ProposedProjectMemberPresenter()
        presenter.attachView(this)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setListener()
        // These are the initial request values. buyAreas is replaced once showBuyAreas delivers
        // the user's areas.
        zbInputBean = ZbInputBean().apply {
            memberType = "3"
            openid = SPUtils.getInstance().openid
            buyAreas = "2703"
            sourceAreaId = areaId
            engineerPay = true
            this.isContractor = this@ProposedProjectMemberActivity.isContractor
        }
        provincesBeanList = presenter.getProvinceList()
        provinceList.add("+添加地区")
        areaAdapter = getAreaAdapter(provinceList)
        findViewById<RecyclerView>(R.id.area_list)?.adapter = areaAdapter
        findViewById<RecyclerView>(R.id.area_list)?.addItemDecoration(
            RecyclerViewItemDecoration(
                DensityUtil.dip2px(this, 10f),
                DensityUtil.dip2px(this, 5f), ContextCompat.getColor(this, R.color.white)
            )
        )
        getZbPayData(true, false)
    }

    private fun setListener() {
        findViewById<View>(R.id.v_title).find<TextView>(R.id.tv_back)
            .setOnClickListener(this)
        findViewById<TextView>(R.id.show_list_tv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.go_to_pay_tv)?.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventBusBean: EventBusBean) {
        // Tag 57 refetches the price without loading; tag 58 queries the payment status for page
        // 9.
        if (eventBusBean.eventTag == EventBusTag.SUP_NZX_CONFIGURE_UPDATED) {
            getZbPayData(false, false)
        } else if (eventBusBean.eventTag == EventBusTag.NZX_PAY_SUCCESS) {
            presenter.queryPayStatus(SPUtils.getInstance().outTradeNo, 9)
        }
    }

    override fun hideLoading() {
        loadingPopupView?.apply {
            if (isShow) {
                dismiss()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_back -> {
                setResult(1)
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.show_list_tv -> {
                isShowAllAreas = !isShowAllAreas
                if (isShowAllAreas) {
                    setLabelByStatus("收起权限", R.drawable.proposed_project_limits_fold, View.VISIBLE)
                } else {
                    setLabelByStatus("全部权限", R.drawable.proposed_project_limits_open, View.GONE)
                }
            }
            R.id.go_to_pay_tv -> {
                goToPay()
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onError(throwable: Throwable?) {

    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/proposedPayPage")
        BuryingPointUtil.save(
            3000083130,
            HashMap<String, Any>().apply { diffPath?.let { this["diffPath"] = it } })
        stayTimePoint = 3760000021L
        isReportedStayTime = true
        saveStayInLocal()
    }

    override fun queryPayStatus(bannerListBean: BannerListBean?, pageId: Int) {
        // Only page 9 is handled: it broadcasts tag 59 and closes the page.
        if (pageId == 9) {
            EventBus.getDefault().post(EventBusBean(EventBusTag.NZX_PAY_SUCCESS_BACK))
            finish()
        }
    }

    override fun showBuyAreas(buyAreas: String?) {
        zbInputBean?.buyAreas = buyAreas
        findViewById<TextView>(R.id.go_to_pay_tv).isEnabled = true
        showArea(buyAreas)
    }

    override fun showDurationList(durationList: MutableList<Duration>?) {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val dp10 = DensityUtil.dp2px(10f)
        val normalInt = screenWidth - dp10 * 2
        if (durationList != null && durationList.isNotEmpty()) {
            if (durationAdapter == null) {
                // Each item is a third of the screen width less 10dp on each side. Example: 1080px
                // wide at 3x density gives (1080 - 60) / 3 = 340px. The adapter is created once
                // and reused by later calls.
                durationAdapter = getDurationAdapter(normalInt / 3) { remarksBottom, month ->
                    GlobalScope.launch(Dispatchers.Main) {
                        if (TextUtils.isEmpty(remarksBottom)) {
                            findViewById<TextView>(R.id.member_type_tip)?.text = remarksBottom
                            findViewById<TextView>(R.id.member_type_tip)?.visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.member_type_tip)?.text =
                                Html.fromHtml(remarksBottom)
                            findViewById<TextView>(R.id.member_type_tip)?.visibility = View.VISIBLE
                        }
                        zbInputBean?.buyMonth = month
                    }
                }
                findViewById<RecyclerView>(R.id.horizontal_list)?.adapter = durationAdapter
            }
            durationAdapter?.setNewData(durationList)
            // The listener is set again on every call. A click changes buyMonth and refetches the
            // price.
            durationAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as? Duration
                zbInputBean?.buyMonth = item?.month
                BuryingPointUtil.save(3000051339, item?.month)
                getZbPayData(true, false)
            }
            findViewById<RecyclerView>(R.id.horizontal_list).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.horizontal_list).visibility = View.GONE
        }
    }

    override fun showExpiredDays(expiredDays: String?) {
        findViewById<TextView>(R.id.longest_limits_tv)?.text = "权限已到期" + expiredDays + "天"
        findViewById<TextView>(R.id.longest_limits_tv).textColorResource = R.color.text_999999
    }

    override fun showLoading() {
        // The popup is built once and reused for later calls.
        if (loadingPopupView == null) {
            loadingPopupView = BaseLoadingPopupView(this, 0)
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(loadingPopupView).show()
        } else if (loadingPopupView?.isShow == false) {
            loadingPopupView?.show()
        }
    }

    override fun showMemberAreaList(memberList: MutableList<MemberInfo>?) {
        if (memberList == null || memberList.isEmpty()) {
            findViewById<TextView>(R.id.show_list_tv).visibility = View.GONE
        } else {
            // The headline shows the last entry of the list.
            val memberInfo = memberList[memberList.size - 1]
            findViewById<TextView>(R.id.longest_limits_tv)?.apply {
                text =
                    memberInfo.areaName + " " + memberInfo.expireDate + "到期 剩余" + memberInfo.expiredDays + "天"
                setTextColor(Color.parseColor("#AF703E"))
            }
            when {
                // The expand toggle appears only when there is more than one entry.
                memberList.size > 1 -> {
                    findViewById<TextView>(R.id.show_list_tv).apply {
                        text = "全部权限"
                        visibility = View.VISIBLE
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.proposed_project_limits_open,
                            0
                        )
                    }
                }
                else -> {
                    findViewById<TextView>(R.id.show_list_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    findViewById<MaxHeightRecyclerView>(R.id.list_rv).visibility = View.GONE
                    findViewById<TextView>(R.id.show_list_tv).visibility = View.GONE
                }
            }
            if (memberAdapter == null) {
                memberAdapter = getMemberAdapter()
                findViewById<MaxHeightRecyclerView>(R.id.list_rv).adapter = memberAdapter
            }
            memberAdapter?.setNewData(memberList)
        }
    }

    override fun showMemberStatus(memberStatus: Int, memberBg: String?) {
        val header_bg_iv = findViewById<ImageView>(R.id.header_bg_iv)
        // Clears any earlier Glide request on the header, so a pending load from a previous status
        // cannot overwrite the background set below.
        header_bg_iv?.let { Glide.with(this).clear(it) }
        when (memberStatus) {
            1 -> { //1-非会员
                header_bg_iv?.setBackgroundResource(R.drawable.proposed_project_no_member_header_bg)
                val screenWidth = ScreenUtils.getScreenWidth(this@ProposedProjectMemberActivity).toFloat()
                Glide.with(this).load(memberBg).into(object :SimpleTarget<Drawable>(1125,420) {
                    override fun onResourceReady( resource: Drawable, transition: Transition<in Drawable>?) {
                        val layoutParams = findViewById<ImageView>(R.id.header_bg_iv)?.layoutParams
                        // 0.37333… is 420 / 1125, the aspect ratio of the requested target size.
                        // Example: a 1080px-wide screen gives a header 403px tall.
                        layoutParams?.height = (screenWidth * .37333333333333335f).toInt()
                        findViewById<ImageView>(R.id.header_bg_iv)?.layoutParams = layoutParams
                        findViewById<ImageView>(R.id.header_bg_iv)?.background = resource
                    }
                })
                findViewById<MaxHeightRecyclerView>(R.id.list_rv)?.visibility = View.GONE
                findViewById<TextView>(R.id.show_list_tv).visibility = View.GONE
            }
            2 -> { //2-会员
                setHeaderBottomTipInfo()
                header_bg_iv?.setBackgroundResource(R.drawable.proposed_project_header_bg)
            }
            3 -> { //3-权限到期
                findViewById<TextView>(R.id.header_bottom_tip)?.text = "续费拟建权限，持续掌握最新拟建动态"
                findViewById<TextView>(R.id.header_bottom_tip)?.gravity = Gravity.CENTER
                header_bg_iv?.setBackgroundResource(R.drawable.proposed_project_expire_header_bg)
                findViewById<MaxHeightRecyclerView>(R.id.list_rv)?.visibility = View.GONE
                findViewById<TextView>(R.id.show_list_tv).visibility = View.GONE
            }
        }
        (findViewById<View>(R.id.line5_view).layoutParams as ConstraintLayout.LayoutParams).bottomToBottom =
            if (memberStatus == 1) header_bg_iv.id else findViewById<TextView>(R.id.header_bottom_tip).id
        // Setting the same params again makes the view relayout with the new constraint.
        findViewById<View>(R.id.line5_view)?.layoutParams = findViewById<View>(R.id.line5_view).layoutParams
        findViewById<TextView>(R.id.header_bottom_tip)?.visibility =
            if (memberStatus == 1) View.GONE else View.VISIBLE
        findViewById<CircleImageView>(R.id.head_iv)?.visibility =
            if (memberStatus == 1) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.name_tv)?.visibility =
            if (memberStatus == 1) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.longest_limits_tv)?.visibility =
            if (memberStatus == 1) View.GONE else View.VISIBLE
        header_bg_iv?.visibility = View.VISIBLE
    }


    override fun showUserInfo(userInfoBean: UserInfo?) {
        findViewById<CircleImageView>(R.id.head_iv)?.let {
            ImageLoader.loadImage(
                it,
                userInfoBean?.headImg
            )
        }
        findViewById<TextView>(R.id.name_tv)?.text = userInfoBean?.nickName
    }

    override fun updateTotalPrice(actualTotalPrice: String?, originalTotalPrice: String?) {
        this.actualTotalPrice = actualTotalPrice
        findViewById<TextView>(R.id.finally_price_tv).text = actualTotalPrice
        findViewById<TextView>(R.id.total_price_tv).visibility =
            if (originalTotalPrice == "0" || originalTotalPrice == actualTotalPrice) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.total_price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        findViewById<TextView>(R.id.total_price_tv).text = "¥$originalTotalPrice"
        // Pay is enabled only when the actual price is not "0" and at least one area is selected.
        findViewById<TextView>(R.id.go_to_pay_tv).isEnabled =
            !(TextUtils.equals(actualTotalPrice, "0") || TextUtils.isEmpty(zbInputBean?.buyAreas))
    }

    private fun getMemberAdapter() =
        object : BaseQuickAdapter<MemberInfo, BaseViewHolder>(R.layout.item_area_member) {
            override fun convert(helper: BaseViewHolder, memberInfo: MemberInfo?) {
                memberInfo?.apply {
                    helper.setText(R.id.address_tv, areaName)
                    helper.setText(R.id.date_tv, "${expireDate ?: "--"}到期")
                    helper.setText(R.id.day_tv, "剩余${expiredDays ?: "--"}天")
                }
                val header = DensityUtil.dp2px(13f)
                val topBottom = DensityUtil.dp2px(2f)
                // The first row gets 13dp of top padding and the last row 13dp of bottom padding.
                // A single row matches position 0 first, so it only gets the top padding.
                when (helper.adapterPosition) {
                    0 -> helper.itemView.setPadding(0, header, 0, topBottom)
                    itemCount - 1 -> helper.itemView.setPadding(0, topBottom, 0, header)
                    else -> helper.itemView.setPadding(0, topBottom, 0, topBottom)
                }
            }
        }

    private fun getAreaAdapter(areas: List<String>) =
        object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_pay_area_view,
            areas
        ) {
            override fun convert(helper: BaseViewHolder, bean: String?) {
                val areaLayout = helper.getView<LinearLayout>(R.id.pay_area_layout)
                val position = helper.layoutPosition
                helper.setTextColor(
                    R.id.area_tv,
                    resources.getColor(R.color.blue)
                )
                helper.setText(R.id.area_tv, bean)
                // The last row is always the "+添加地区" tile, because showArea and initView append it
                // after all area names.
                if (position == provinceList.size - 1) { // 添加地区
                    helper.setTextColor(
                        R.id.area_tv,
                        resources.getColor(R.color.blue)
                    )
                    helper.setGone(R.id.del_iv, false)
                    areaLayout.background = resources.getDrawable(R.drawable.add_area_tv_bg)
                } else {// 已选地区
                    helper.setTextColor(
                        R.id.area_tv,
                        resources.getColor(R.color.city_333333)
                    )
                    helper.setGone(R.id.del_iv, true)
                    areaLayout.background = resources.getDrawable(R.drawable.selected_area_bg)
                }

                areaLayout.setOnClickListener {
                    // 点击空态 不走删除
                    if (helper.layoutPosition == provinceList.size - 1) {
                        startToAreaSearch()
                        BuryingPointUtil.save(3000051337)
                    } else {
                        // The area is removed by display name, not by id.
                        updateData(bean)
                        BuryingPointUtil.save(3000051338)
                    }
                }

            }
        }

    private fun getDurationAdapter(width: Int, callback: (String?, String?) -> Unit) =
        object : BaseQuickAdapter<Duration, BaseViewHolder>(R.layout.item_proposed_project_open_duration) {
            override fun convert(helper: BaseViewHolder, duration: Duration?) {
                duration?.apply {
                    val layoutParams = (helper.itemView.layoutParams as? RecyclerView.LayoutParams)
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    if (whetherDefaultSelected) {
                        // This runs on every bind of the default-selected item, so rebinding it
                        // reapplies its tip and month.
                        callback(remarksBottom, month)
                    }
                    marginLayoutParams?.width = width
                    helper.itemView.layoutParams = marginLayoutParams
                    helper.setText(R.id.duration_tv, (month ?: "--") + "个月")
                    if (discount.isNullOrBlank()) {
                        // In setGone, false hides the view and true shows it.
                        helper.setGone(R.id.discount_tv, false)
                    } else {
                        helper.setGone(R.id.discount_tv, true)
                        helper.setText(R.id.discount_tv, (discount ?: "0.0") + "折")
                    }
                    helper.setText(R.id.price_after_discount_tv, actualPrice ?: "0.0")
                    if (originalPrice.isNullOrBlank()) {
                        helper.setGone(R.id.price_tv, false)
                    } else {
                        helper.setGone(R.id.price_tv, true)
                        helper.setText(R.id.price_tv, "¥" + (originalPrice ?: "0.0"))
                    }
                    helper.getView<TextView>(R.id.price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    helper.itemView.isSelected = whetherDefaultSelected
                }
            }
        }

    private fun goToPay() {
        // engineerPay is set again before the dialog, which receives the price from the last
        // updateTotalPrice.
        zbInputBean?.engineerPay = true
        AliWxPayDialog.Builder(this).create(zbInputBean, actualTotalPrice)
        BuryingPointUtil.save(3000083131, HashMap<String, Any>().apply { diffPath?.let { this["diffPath"] = it } })
        saveStayInLocal()
    }

    /**
     * Only the counters and names are reset; the selected flags live in provincesBeanList, which
     * showArea reloads.
     */
    private fun removeData() {
        isQuanguo = false
        provinceMun = 0
        provinceList.clear()
    }

    /**
     * Builds the comma-separated buyAreas from the selected flags. Group 0 is nationwide: a
     * selected entry there becomes the whole value and the scan stops. In other groups, index 0 is
     * the province itself, and if it is selected its children are skipped. Example: [P, c1, c2]
     * with only c1 and c2 selected gives "c1,c2". If nothing is selected, the result is "".
     */
    private fun selectedProvinceToStr() {
        var buyArea = ""
        provincesBeanList?.apply {
            outer@ for (i in indices) {
                val provinceBeans = get(i).provinceList
                for (j in provinceBeans.indices) {
                    val provinceBean = provinceBeans[j]
                    if (provinceBean.selected) {
                        if (i == 0) {// 全国
                            buyArea += provinceBean.id + ","
                            break@outer
                        }
                        if (j == 0) {// 第一个是省
                            buyArea += provinceBean.id + ","
                            break
                        }
                        // 市和区
                        buyArea += provinceBean.id + ","
                    }
                }
            }
        }
        if (buyArea.contains(",")) {
            buyArea = buyArea.substring(0, buyArea.lastIndexOf(","))
        }
        zbInputBean?.buyAreas = buyArea
    }

    private fun setHeaderBottomTipInfo() {
        val content = "续费拟建权限，不间断跟进项目  购买后自动延长有效期"
        val string = SpannableString(content)
        val colorSpan = ForegroundColorSpan(-0x1)
        val sizeSpan = RelativeSizeSpan(0.8f)
        // Offsets 16 to 26 cover the trailing "购买后自动延长有效期" clause of the 26-character text;
        // editing the text means recounting them. -0x1 is opaque white.
        string.setSpan(colorSpan,  16, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        string.setSpan(sizeSpan,  16, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.header_bottom_tip).text = string
        findViewById<TextView>(R.id.header_bottom_tip).gravity = Gravity.CENTER_VERTICAL
    }

    private fun setLabelByStatus(label: String, drawableResId: Int, status: Int) {
        findViewById<TextView>(R.id.show_list_tv).text = label
        findViewById<TextView>(R.id.show_list_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            drawableResId,
            0
        )
        findViewById<MaxHeightRecyclerView>(R.id.list_rv).visibility = status
    }

    private fun setTotalAreaTv() {
        when {
            // Nationwide takes precedence over the province count.
            isQuanguo -> {
                findViewById<TextView>(R.id.selected_area_tv).text = "（全国）"
            }
            provinceMun == 0 -> {
                findViewById<TextView>(R.id.selected_area_tv).text = "（请至少选择一个地区）"
            }
            else -> {
                findViewById<TextView>(R.id.selected_area_tv).text = "（${provinceMun}个省）"
            }
        }
    }

    /**
     * Order matters here: clear, reload the list, mark it from sourceId, and only then append the
     * add tile, so the tile stays last.
     */
    private fun showArea(sourceId: String?) {
        removeData()
        provincesBeanList = presenter.getProvinceList()
        sourceId?.apply { strToSelectedProvince(sourceId) }
        provinceList.add("+添加地区")
        areaAdapter?.notifyDataSetChanged()
        setTotalAreaTv()
    }

    fun startToAreaSearch() {
        val intent = Intent(this, ProvinceSearchActivity::class.java)
        // The current list is passed to the search page, and its result replaces it in launcher.
        intent.putParcelableArrayListExtra("provinceList", provincesBeanList)
        launcher.launch(intent)
    }

    /**
     * Marks provincesBeanList from a buyAreas string and fills provinceList and the counters. The
     * first pass starts at group 1 and selects a whole group when its province id occurs anywhere
     * in the string. The second pass matches each id exactly.
     */
    private fun strToSelectedProvince(buyArea: String) {
        provincesBeanList?.apply {
            if (isNullOrEmpty()) return
            for (i in 1 until size) {
                val provinceBeans = get(i).provinceList
                val provinceId: String = provinceBeans[0].id
                if (buyArea.contains(provinceId)) {
                    for (j in provinceBeans.indices) provinceBeans[j].selected = true
                }
            }
            val split = buyArea.split(",".toRegex()).toTypedArray()
            lit@ for (area in split) {
                groups@ for (i in indices) {
                    val provinceBeans = get(i).provinceList
                    for (j in provinceBeans.indices) {
                        if (TextUtils.equals(area, provinceBeans[j].id)) {
                            provinceBeans[j].selected = true
                            provinceList.add(provinceBeans[j].name)
                            // A nationwide match sets isQuanguo and ends the scan, so ids after it
                            // add no names.
                            if (i == 0) {
                                isQuanguo = true
                                break@lit // 全国
                            }
                            // Counts every matched id outside group 0, whether it is a province or
                            // a city.
                            provinceMun += 1
                            break@groups
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds buyAreas from the selected entries, minus the one whose name equals bean. j starts
     * at 1, so index-0 entries (provinces and nationwide) are never collected. Removing the last
     * area leaves buyAreas "", so updateTotalPrice keeps pay disabled.
     */
    fun updateData(bean: String?) {
        provincesBeanList?.apply {
            var buyArea = ""
            for (i in indices) {
                val provinceBeans = get(i).provinceList
                for (j in 1 until provinceBeans.size) {
                    val provinceBean = provinceBeans[j]
                    if (provinceBean.selected && !TextUtils.equals(provinceBean.name, bean)) {
                        buyArea += provinceBean.id + ","
                    }
                }
            }
            if (buyArea.contains(",")) {
                buyArea = buyArea.substring(0, buyArea.lastIndexOf(","))
                zbInputBean?.buyAreas = buyArea
            }

            zbInputBean?.buyAreas = buyArea
            getZbPayData(true, false)
        }

    }

    /**
     * The pay button is disabled until the presenter responds; showBuyAreas and updateTotalPrice
     * re-enable it. With whetherPay set and no areas, the toast is shown but the request is still
     * sent.
     */
    private fun getZbPayData(showLoading: Boolean, whetherPay: Boolean) {
        if (whetherPay && TextUtils.isEmpty(zbInputBean?.buyAreas)) {
            CustomToast(this, "请选择业务区域范围").show(0)
        }
        findViewById<TextView>(R.id.go_to_pay_tv).isEnabled = false
        presenter.getZbPayData(zbInputBean, showLoading)
    }
}
