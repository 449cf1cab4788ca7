package com.eltarix.moudle_search.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.BannerAdapter
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.ActivityDetailInfo
import com.eltarix.common_base.base.base_kotlin.IndustryStats
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvp.SearchContract
import com.eltarix.moudle_search.mvp.SearchPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NewBannerBean
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.constants.ConstantApi
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Search home screen: banner, quick-search keywords, industry statistics table and entry icons. It
 * implements the SearchContract.View callbacks, and every view lookup goes through requireView(),
 * so callbacks must arrive while the view exists.
 */
class SearchFragment : BaseMVPFragment<SearchPresenter, ViewDataBinding>(), SearchContract.View,
    View.OnClickListener {
    var mBanner: BannerViewPager<NewBannerBean>? = null
    private var adapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    private var subSetinfo: SubSettingBean? = null

    private var tfRegular: Typeface? = null
    /**
     * Returns the stored typeface when one is set, otherwise loads it from the asset file. Needs
     * an attached activity for its assets.
     */
    private fun getTfRegular() = if (tfRegular == null) {
        Typeface.createFromAsset(activity.assets, "Rousseau-Deco-2.ttf")
    } else {
        tfRegular!!
    }

    /**
     * A null view is ignored. The bold flag switches to the asset typeface rather than applying a
     * bold style.
     */
    private fun setStatisticsTextColor(view: TextView?, @ColorRes color: Int, bold: Boolean) {
        view?.setTextColor(ContextCompat.getColor(activity, color))
        if (bold) {
            view?.typeface = getTfRegular()
        }
    }

    /**
     * Rebuilds the statistics table, one row per inner list. Cell positions 0 to 4 fill the area,
     * all, one, two and third columns, and entries past 4 are ignored. A short row leaves its
     * later columns as the layout inflates them. Only rows 1 and 2 get the light background
     * styling.
     */
    private fun addZBStatisticsList(list: List<List<Pair<String?, Int>>>) {
        // Cleared first so a repeated response replaces the rows instead of appending to them.
        requireView().findViewById<BLLinearLayout>(R.id.ll_table).removeAllViews()
        list.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(activity).inflate(
                R.layout.item_statistics,
                requireView().findViewById<BLLinearLayout>(R.id.ll_table),
                false
            )
            val llContent = itemView?.findViewById<BLTextView>(R.id.tv_area)
            val tvAll = itemView.findViewById<TextView>(R.id.tv_all)
            val tvOne = itemView.findViewById<TextView>(R.id.tv_one)
            val tvTwo = itemView.findViewById<TextView>(R.id.tv_two)
            val tvThird = itemView.findViewById<BLTextView>(R.id.tv_third)
            val ivRecommendOne = itemView.findViewById<ImageView>(R.id.iv_recommend_one)
            val ivRecommendTwo = itemView.findViewById<ImageView>(R.id.iv_recommend_two)
            val constraintLayoutTwo = itemView.findViewById<ConstraintLayout>(R.id.cl_two)
            val constraintLayoutThird = itemView.findViewById<ConstraintLayout>(R.id.cl_third)
            val vLineTwo = itemView.findViewById<View>(R.id.v_line_two)
            val vLineThird = itemView.findViewById<View>(R.id.v_line_third)
            // This index shadows the row index and is the column position; the row index is used
            // again after this loop.
            item?.forEachIndexed { index, data ->
                var title: String? = null
                title = data?.first
                when (index) {
                    0 -> {
                        llContent?.visibility = View.VISIBLE
                        llContent?.text = title
                    }

                    1 -> {
                        tvAll?.visibility = View.VISIBLE
                        tvAll?.text = title
                    }

                    2 -> {
                        tvOne?.visibility = View.VISIBLE
                        tvOne?.text = title
                    }

                    3 -> {
                        constraintLayoutTwo?.visibility = View.VISIBLE
                        vLineTwo?.visibility = View.VISIBLE
                        tvTwo?.visibility = View.VISIBLE
                        tvTwo?.text = title
                        // A second value of 1 shows the recommend mark; any other value hides it.
                        // Only columns 3 and 4 have this mark.
                        ivRecommendOne?.visibility = if (data?.second == 1) View.VISIBLE else View.GONE
                    }

                    4 -> {
                        constraintLayoutThird?.visibility = View.VISIBLE
                        vLineThird?.visibility = View.VISIBLE
                        tvThird?.visibility = View.VISIBLE
                        tvThird?.text = title
                        ivRecommendTwo?.visibility = if (data?.second == 1) View.VISIBLE else View.GONE
                    }
                }
            }
            // Second row: replaces the inflated layout params to add a dp_4 margin above and
            // below, and tints every cell.
            if (index == 1) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = activity.resources.getDimension(R.dimen.dp_4).toInt()
                params.bottomMargin = activity.resources.getDimension(R.dimen.dp_4).toInt()
                itemView.layoutParams = params
                llContent?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F6FAFF
                    )
                )
                setStatisticsTextColor(llContent, R.color.color_1C448B, false)

                tvAll.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F6FAFF
                    )
                )
                setStatisticsTextColor(tvAll, R.color.color_4C4C4C, true)

                tvOne.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F6FAFF
                    )
                )
                setStatisticsTextColor(tvOne, R.color.color_4C4C4C, true)

                tvTwo?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F6FAFF
                    )
                )
                setStatisticsTextColor(tvTwo, R.color.color_4C4C4C, true)

                tvThird?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F6FAFF
                    )
                )
                setStatisticsTextColor(tvThird, R.color.color_4C4C4C, true)

            }
            // Third row: the first cell and the last cell each get one corner rounded by dp_8, and
            // the middle cells get a flat tint.
            if (index == 2) {
                val cornerDrawable1 = DrawableCreator.Builder()
                    .setCornersRadius(activity.resources.getDimension(R.dimen.dp_8), 0F, 0F, 0F)
                    .setSolidColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_F6FAFF
                        )
                    )
                    .build()
                val cornerDrawable2 = DrawableCreator.Builder()
                    .setCornersRadius(0F, activity.resources.getDimension(R.dimen.dp_8), 0F, 0F)
                    .setSolidColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_F6FAFF
                        )
                    )
                    .build()
                llContent?.background = cornerDrawable1
                tvThird?.background = cornerDrawable2

                tvAll?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F6FAFF
                    )
                )
                tvOne?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F6FAFF
                    )
                )
                tvTwo?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F6FAFF
                    )
                )
                setStatisticsTextColor(llContent, R.color.color_1C448B, false)
                setStatisticsTextColor(tvAll, R.color.color_4C4C4C, true)
                setStatisticsTextColor(tvOne, R.color.color_4C4C4C, true)
                setStatisticsTextColor(tvTwo, R.color.color_4C4C4C, true)
                setStatisticsTextColor(tvThird, R.color.color_4C4C4C, true)

            }

            // The row is inflated with attachToRoot false, so it is attached only here, after its
            // styling.
            requireView().findViewById<BLLinearLayout>(R.id.ll_table).addView(itemView)
        }


    }

    /**
     * A null argument changes nothing. A non-empty list shows the table and hides the empty state.
     * An empty or null list does the reverse. A null inner list becomes an empty row.
     */
    private fun disposeIndustryStats(industryStats: IndustryStats?) {
        val statisticsList: ArrayList<List<Pair<String?, Int>>> = arrayListOf()
        industryStats?.let {
            val industryList = it.industryList
            if (!industryList.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_statistics_empty)
                    .visibility = View.GONE
                requireView().findViewById<BLLinearLayout>(R.id.ll_table).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_statistics_more).visibility =
                    View.VISIBLE
                industryList.forEach { cityList ->
                    val item: ArrayList<Pair<String?, Int>> = arrayListOf()
                    cityList?.forEach { cityStatistics ->
                        item.add(Pair(cityStatistics.keyword, cityStatistics.type))
                    }
                    statisticsList.add(item)
                }
                addZBStatisticsList(statisticsList)
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_statistics_empty).visibility =
                    View.VISIBLE
                // The keyword adapter's data decides the prompt. When peerSearch has filled
                // keywords, the user is asked to edit them; otherwise the user is asked to set
                // them up.
                val data = adapter?.data
                if (data != null && data.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_statistics_empty).text =
                        "暂无数据，修改订阅词获取更多商机"
                    requireView().findViewById<TextView>(R.id.set_statistics_subscribe_key_tv).text =
                        "修改订阅词"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_statistics_empty).text =
                        "设置主营行业，看看同行都在搜什么"
                    requireView().findViewById<TextView>(R.id.set_statistics_subscribe_key_tv).text =
                        "去设置"
                }
                requireView().findViewById<BLLinearLayout>(R.id.ll_table).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tv_statistics_more).visibility =
                    View.GONE
            }
        }
    }

    /**
     * totalPage comes from peerSearch. currentPage is 1-based. currentQueryType is 0 for the
     * bidding tab and 1 for the enterprise tab.
     */
    private var totalPage = 0
    private var currentPage = 1
    private var currentQueryType = 0

    /**
     * Kept in step by setUserVisibleHint. A stats request made while hidden is only marked pending
     * and is sent once the fragment becomes visible.
     */
    private var visibleToUser: Boolean = false
    private var pendingIndustryStatsRequest = false

    /**
     * Sends now when visible. Otherwise any number of calls collapse into a single pending
     * request.
     */
    private fun requestIndustryStatsWhenVisible() {
        if (!visibleToUser) {
            pendingIndustryStatsRequest = true
            return
        }
        pendingIndustryStatsRequest = false
        presenter?.getIndustryStats()
    }

    /**
     * Sends the deferred request at most once per pending mark.
     */
    private fun requestPendingIndustryStats() {
        if (!visibleToUser || !pendingIndustryStatsRequest) return
        pendingIndustryStatsRequest = false
        presenter?.getIndustryStats()
    }

    /**
     * Clicks within 600 ms of the previous one are dropped. Unlisted jump types only record
     * statistics.
     */
    private fun pageClick(position: Int, mBanner: BannerViewPager<NewBannerBean>?) {
        if (!isFast600Click()) {
            // get throws if position is outside the banner data.
            val newBannerBean: NewBannerBean? = mBanner?.data?.get(position)
            if (null != newBannerBean) {
                // 轮播图统计
                if (newBannerBean.oldEventTracking > 0) {
                    StatisticsUtil.statistics(newBannerBean.oldEventTracking)
                }
                if (newBannerBean.eventTracking > 0) {
                    BuryingPointUtil.save(newBannerBean.eventTracking)
                }
            }
            // 轮播图触达
            BuryingPointUtil.save(
                3010077000L,
                newBannerBean?.bannerPicture
            )
            // Types 10 and 1031 open the same page with from 0. Type 99 opens only when jumpLink
            // is non-empty.
            when (newBannerBean?.jumpPageType) {
                10 -> {
                    ARouter.getInstance()
                        .build("/module_appactivity/WebActiveActivity")
                        .withInt("from", 0)
                        .navigation()
                }

                31 -> {
                    // 跳转打电话
                    PhoneUtils.callPhone(requireActivity(), ConstantApi.COMPANY_PHONE)
                }

                1031 -> {
                    ARouter.getInstance()
                        .build("/module_appactivity/WebActiveActivity")
                        .withInt("from", 0)
                        .navigation()
                }

                22 -> {
                    ARouter.getInstance()
                        .build("/module_appactivity/WebActiveActivity")
                        .withInt("from", 4)
                        .navigation()
                }

                21 -> {
                    // 打开礼品页
                    ARouter.getInstance()
                        .build("/module_more/activity/VipGiftActivity")
                        .withInt("from", 6)
                        .navigation()
                }

                99 -> {
                    // 打开网页
                    if (!newBannerBean?.jumpLink.isNullOrEmpty()) {
                        ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                            .withString("jumpUrl", newBannerBean?.jumpLink).navigation()
                    }
                }
            }
        }

    }

    /**
     * queryType is read at click time, so the search follows the tab selected when the keyword is
     * tapped.
     */
    private fun searchNow(keyword: String, searchType: Int) {
        ARouter.getInstance().build("/module_app/activity/SearchListActivity")
            .withString("from", "0")
            .withInt("searchType", searchType)
            .withString("keyword", keyword)
            .withInt("isquanwen", 1)
            .withInt("winBidFrom", 1)
            .withString("diffPath", "大搜列表页")
            .withInt("queryType", currentQueryType)
            .navigation()
    }

    override fun fetchData() {
        setActivityPic()
    }

    /**
     * type picks the drawable side: 0 left, 1 top, 2 right, 3 bottom. Any other value discards the
     * loaded image. Each call replaces all four compound drawables.
     */
    private fun setActivityInfoUseGlide(path: String?, view: TextView, type: Int) {
        Glide.with(requireContext()).asDrawable().load(path).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                when (type) {
                    0 -> view.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                    1 -> view.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
                    2 -> view.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
                    3 -> view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resource)
                }
            }
        })

    }

    /**
     * Remote icons are used only when the cached info has a style config and the fragment has a
     * context. Otherwise the bundled icons are restored.
     */
    private fun setActivityPic() {
        appService?.getActivityDetailInfoCache { activityDetailInfoO ->
            val activityDetailInfo = activityDetailInfoO as? ActivityDetailInfo
            if (activityDetailInfo?.activityConfigStyleVO != null && context != null) {
                setActivityInfoUseGlide(
                    activityDetailInfo.activityConfigStyleVO?.searchIconPic,
                    requireView().findViewById(R.id.search_entrance_tv),
                    0
                )
                setActivityInfoUseGlide(
                    activityDetailInfo.activityConfigStyleVO?.areaPic6,
                    requireView().findViewById(R.id.search_tender_tv),
                    1
                )
                setActivityInfoUseGlide(
                    activityDetailInfo.activityConfigStyleVO?.areaPic7,
                    requireView().findViewById(R.id.search_win_bid_tv),
                    1
                )
                setActivityInfoUseGlide(
                    activityDetailInfo.activityConfigStyleVO?.areaPic8,
                    requireView().findViewById(R.id.search_purchase_purpose_tv),
                    1
                )
                setActivityInfoUseGlide(
                    activityDetailInfo.activityConfigStyleVO?.areaPic9,
                    requireView().findViewById(R.id.search_product_tv),
                    1
                )
                setActivityInfoUseGlide(
                    activityDetailInfo.activityConfigStyleVO?.areaPic10,
                    requireView().findViewById(R.id.search_company_tv),
                    1
                )
            } else {
                // The entrance icon sits on the left and the five category icons sit on top,
                // matching the type values used above.
                requireView().findViewById<TextView>(R.id.search_entrance_tv)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.search_blue_icon,
                        0,
                        0,
                        0
                    )

                requireView().findViewById<TextView>(R.id.search_tender_tv)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.search_tender_icon,
                        0,
                        0
                    )

                requireView().findViewById<TextView>(R.id.search_win_bid_tv)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.serach_win_bid_icon,
                        0,
                        0
                    )

                requireView().findViewById<TextView>(R.id.search_purchase_purpose_tv)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.search_purchase_purpose_icon,
                        0,
                        0
                    )

                requireView().findViewById<TextView>(R.id.search_product_tv)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.search_product_icon,
                        0,
                        0
                    )

                requireView().findViewById<TextView>(R.id.search_company_tv)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.find_company_icon,
                        0,
                        0
                    )
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_search

    /**
     * Views are looked up with findViewById throughout rather than through the binding.
     */
    override fun isUseDataBinding() = false

    /**
     * A null response leaves the previous table and update time untouched. A null beginTime hides
     * the time label.
     */
    override fun industryStats(industryStats: IndustryStats?) {
        industryStats?.let {
            disposeIndustryStats(it)
            if (industryStats.beginTime == null) {
                requireView().findViewById<TextView>(R.id.tv_statistics_update_time).visibility =
                    View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_statistics_update_time).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_statistics_update_time).text =
                    industryStats.beginTime
            }

        }
    }

    /**
     * Guarded because EventBus rejects registering the same subscriber twice. initView can run
     * again when the view is recreated, while unregistering happens only in onDestroy.
     */
    override fun initView(view: View) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        requireView().findViewById<RecyclerView>(R.id.fast_search_flowLayout)
            ?.let { it.isNestedScrollingEnabled = true }
        requireView().findViewById<RecyclerView>(R.id.fast_search_flowLayout)
            ?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<TextView>(R.id.search_tender_tv)
            ?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.search_win_bid_tv)
            ?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.search_entrance_tv)
            ?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.search_product_tv)
            ?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.search_company_tv)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_hot_refresh)
            ?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.set_statistics_subscribe_key_tv)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.vip_privilege_iv)
            ?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.search_purchase_purpose_tv)
            ?.setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.zb_statistics)
            ?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_statistics_empty)
            ?.setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.iv_find_exhibition)
            ?.setOnClickListener(this)

        // These click listeners only record statistics. The tab switch itself is handled by the
        // group's checked-change listener.
        requireView().findViewById<RadioButton>(R.id.rb_query_bidding)
            ?.setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_query_enterprise)
            ?.setOnClickListener(this)
        // The bidding tab starts bold. After that, the checked-change listener keeps boldness and
        // size in step.
        requireView().findViewById<RadioButton>(R.id.rb_query_bidding)?.apply {
            paint.isFakeBoldText = true
        }
        // The active tab is 19f and bold, the other is 16f and plain. This also sets
        // currentQueryType and the entrance hint text.
        requireView().findViewById<RadioGroup>(R.id.rg_query_tab)
            ?.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_query_bidding -> {
                        requireView().findViewById<RadioButton>(R.id.rb_query_bidding)
                            .paint.isFakeBoldText = true
                        requireView().findViewById<RadioButton>(R.id.rb_query_enterprise)
                            .paint.isFakeBoldText = false
                        requireView().findViewById<RadioButton>(R.id.rb_query_bidding).textSize =
                            19f
                        requireView().findViewById<RadioButton>(R.id.rb_query_enterprise).textSize =
                            16f
                        currentQueryType = 0
                        requireView().findViewById<TextView>(R.id.search_entrance_tv).text =
                            "请输入产品、行业或项目名称"

                    }

                    R.id.rb_query_enterprise -> {
                        requireView().findViewById<RadioButton>(R.id.rb_query_bidding)
                            .paint.isFakeBoldText = false
                        requireView().findViewById<RadioButton>(R.id.rb_query_enterprise)
                            .paint.isFakeBoldText = true
                        requireView().findViewById<RadioButton>(R.id.rb_query_bidding).textSize =
                            16f
                        requireView().findViewById<RadioButton>(R.id.rb_query_enterprise).textSize =
                            19f
                        currentQueryType = 1
                        requireView().findViewById<TextView>(R.id.search_entrance_tv).text =
                            "输入业务关键词或企业名称"
                    }
                }
            }
        // This is a non-null cast, so a missing view or a view of another type throws here.
        mBanner = this.view?.findViewById<View>(R.id.banner) as BannerViewPager<NewBannerBean>
        mBanner?.apply {
            // Autoplay and looping use a 600 ms scroll. The indicator has a 3.5dp bottom margin, a
            // 6dp gap and 12dp slider widths, and pages are 10dp apart. Clicks pass this banner to
            // pageClick.
            setScrollDuration(600)
                .setAutoPlay(true)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(2)
                .setCanLoop(true)
                .setIndicatorMargin(0, 0, 0, DensityUtil.dip2px(getActivity(), 3.5f))
                .setIndicatorGravity(0)
                .setIndicatorView(
                    DrawableIndicator(activity)
                        .setIndicatorDrawable(R.drawable.indicator_normal, R.drawable.indicator_selected)
                        .setIndicatorGap(DensityUtil.dp2px(6f))
                )
                .setIndicatorSliderWidth(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f))
                .setPageMargin(DensityUtil.dp2px(10f))
                .setAdapter(BannerAdapter())
                .setOnPageClickListener { clickedView, position ->
                    pageClick(position, this)
                }.create()
        }
        presenter?.getBanner("2", "201")
        presenter?.getSearchConfigPage()
        appService?.getActivityDetailInfo(null)
        // With a missing or empty kw, neither keywords nor statistics are requested, so both
        // sections stay as the layout defines them.
        subService?.getSubConfigure(SPUtils.getInstance().openId, "1", { obj: Any ->
            subSetinfo = obj as SubSettingBean?
            if (subSetinfo != null && !TextUtils.isEmpty(subSetinfo?.kw)) {
                presenter?.getKeywordsPage(subSetinfo?.kw, currentPage)
                // Statistics wait for visibility, while keywords load at once.
                requestIndustryStatsWhenVisible()
            }
        }, null)
    }

    @SuppressLint("RestrictedApi")
    override fun onClick(view: View) {
        // One debounce covers every click handled below.
        if (isFast600Click()) {
            return
        }
        when (view.id) {
            R.id.search_entrance_tv -> {
                BuryingPointUtil.save(
                    3010068000L,
                    if (currentQueryType == 0) {
                        "标讯"
                    } else {
                        "企业"
                    }
                )

                BuryingPointUtil.monitorSavePoint(100001, "0")
                ARouter.getInstance().build("/module_app/activity/SearchActivity")
                    .withString("from", "search")
                    .withBoolean("isBrandPayLog", true)
                    .withInt("winBidFrom", 1)
                    .withInt("queryType", currentQueryType)
                    .navigation()
            }

            R.id.search_tender_tv -> {
                // 统计搜索招标icon  3010069000
                BuryingPointUtil.save(3010069000L)
                ARouter.getInstance().build("/module_app/activity/SearchListActivity")
                    .withBoolean("isBrandPayLog", true)
                    .withString("from", "1")
                    .withString("diffPath", "搜索招标icon")
                    .navigation()
            }

            R.id.search_product_tv -> {
                // 统计拟建查询icon  3010070000
                BuryingPointUtil.save(3010070000L)
                ARouter.getInstance().build("/module_search/activity/SearchProductActivity")
                    .withString("isContractor", "320")
                    .withString("diffPath", "拟建查询icon")
                    .navigation()
            }

            R.id.search_win_bid_tv -> {
                // 统计搜索中标icon  3010071000
                BuryingPointUtil.save(3010071000L)
                ARouter.getInstance().build("/module_app/activity/SearchListActivity")
                    .withBoolean("isBrandPayLog", true)
                    .withString("from", "2")
                    .withInt("winBidFrom", 2)
                    .withString("diffPath", "搜索中标icon")
                    .navigation()
            }

            R.id.search_purchase_purpose_tv -> {
                ARouter.getInstance()
                    .build("/module_search/activity/SearchPurchasePurposeActivity")
                    .navigation()
                saveBuryingPointDelayed(3010249023L, "")
            }

            R.id.search_company_tv -> {
                BuryingPointUtil.monitorSavePoint(100001, "1")
                // 统计查企业  3000302229
                BuryingPointUtil.save(3000302229L)
                ARouter.getInstance()
                    .build("/module_search/activity/PurchaseAndSupplierActivity")
                    .withInt("currentPage", 1)
                    .withBoolean("isSelectedSupplierWarehouse", true)
                    .navigation()
                appService?.getPhoneOrWechatBind()
            }

            R.id.set_statistics_subscribe_key_tv -> {
                // 统计 修改订阅词 3000207201
                BuryingPointUtil.save(3000207201L)
                ARouter.getInstance()
                    .build("/module_app/activity/SubscriptionCenterActivity")
                    .navigation(activity)
            }

            R.id.vip_privilege_iv -> {
                // 统计会员专区icon  3010067000
                BuryingPointUtil.save(3010067000L)
                ARouter.getInstance()
                    .build("/module_appactivity/WebActiveActivity")
                    .withInt("from", 3)
                    .navigation()
            }

            R.id.iv_hot_refresh -> {
                if (subSetinfo != null) {
                    if (!TextUtils.isEmpty(subSetinfo?.kw)) {
                        // 统计 换一换 3010023686
                        BuryingPointUtil.save(3010023686L)
                        // "Refresh" cycles through pages 1 to min(totalPage, 5) and wraps back to
                        // 1. For example, totalPage 8 gives 1,2,3,4,5,1 and totalPage 3 gives
                        // 1,2,3,1. With totalPage 0 or 1 the page stays 1.
                        if (totalPage > 5) {
                            currentPage = if (currentPage < 5) {
                                currentPage + 1
                            } else {
                                1
                            }
                        } else {
                            currentPage = if (currentPage < totalPage) {
                                currentPage + 1
                            } else {
                                1
                            }
                        }
                        presenter?.getKeywordsPage(subSetinfo?.kw, currentPage)
                        // Requested directly, because a tap implies the fragment is visible.
                        presenter?.getIndustryStats()
                    }
                }


            }

            R.id.zb_statistics -> {
                // With no rows in the table there is nothing to show, so the click is ignored
                // without a statistics record.
                if (requireView().findViewById<BLLinearLayout>(R.id.ll_table).getChildCount() == 0) {
                    return
                }
                BuryingPointUtil.save(3010079000L)
                ARouter.getInstance()
                    .build("/module_search/activity/TenderMsgStatisticsActivity")
                    .navigation(context)
            }

            R.id.iv_find_exhibition -> {
                // 统计展会列表 3000214200
                BuryingPointUtil.save(3000214200L)
                ARouter.getInstance()
                    .build("/module_more/activity/ExhibitionListActivity")
                    .navigation()
            }

            R.id.rb_query_bidding -> {
                BuryingPointUtil.save(3000200231L)
            }

            R.id.rb_query_enterprise -> {
                BuryingPointUtil.save(3000200232L)
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume.
        appService?.getActivityDetailInfo(null)
    }


    /**
     * Tags 27 and 28 reload the banner. Tag 30 reloads the config and subscription and restarts
     * keyword paging at page 1. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payBack(bean: EventBusBean) {
        if (bean.eventTag == EventBusTag.ACTIVE_CLOSE || bean.eventTag == EventBusTag.ACTIVE_START) {
            presenter?.getBanner("2", "201")
        } else if (bean.eventTag == EventBusTag.SUB_UPDATE) {
            presenter?.getSearchConfigPage()
            subService?.getSubConfigure(SPUtils.getInstance().openId, "1", { obj ->
                subSetinfo = obj as SubSettingBean?
                if (subSetinfo != null && !TextUtils.isEmpty(subSetinfo?.kw)) {
                    currentPage = 1
                    presenter?.getKeywordsPage(subSetinfo?.kw, currentPage)
                    requestIndustryStatsWhenVisible()
                }
            }, null)
        }
    }

    /** The search page has no view for the user's subscribed words. */
    override fun mySubscribe(subscribeList: MutableList<String>?) {
    }

    /**
     * totalPage is stored even when the list is empty, because the refresh click reads it.
     */
    @SuppressLint("SetTextI18n")
    override fun peerSearch(associationList: MutableList<String>?, totalPage: Int) {
        this.totalPage = totalPage
        if (!associationList.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.fast_search_iv)?.visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.v_line_fast_search).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.fast_search_flowLayout).visibility =
                View.VISIBLE
            // Refresh is offered only when there is more than one page.
            requireView().findViewById<ImageView>(R.id.iv_hot_refresh).visibility =
                if (totalPage > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Created once. Its data also decides the statistics empty-state text.
            if (adapter == null) {
                adapter = object :
                    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fast_search_view, associationList) {
                    @SuppressLint("SetTextI18n")
                    override fun convert(helper: BaseViewHolder, item: String?) {
                        helper.setText(R.id.search_tv, item)
                    }
                }
                adapter?.setOnItemClickListener { adapter, view, position ->
                    BuryingPointUtil.save(
                        3010013000L,
                        adapter.getItem(position) as String
                    )
                    searchNow(adapter.getItem(position) as String, 8)
                }
                requireView().findViewById<RecyclerView>(R.id.fast_search_flowLayout)
                    ?.setAdapter(adapter)
            } else {
                // Reattached because the adapter outlives the view, so a recreated RecyclerView
                // would otherwise have none.
                requireView().findViewById<RecyclerView>(R.id.fast_search_flowLayout)
                    ?.setAdapter(adapter)
                adapter?.setNewData(associationList)
            }
        } else {
            requireView().findViewById<TextView>(R.id.fast_search_iv)?.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.v_line_fast_search).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.fast_search_flowLayout).visibility =
                View.GONE

            requireView().findViewById<ImageView>(R.id.iv_hot_refresh).visibility = View.GONE
        }
    }

    /**
     * Records visibility and flushes a deferred statistics request.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        requestPendingIndustryStats()
    }

    /**
     * Filled by the ARouter syringe from the service path. It stays null if nothing is registered
     * at that path.
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    /**
     * Sizes the banner from the response's width and height on a 750-wide design. For example,
     * screen 1080 with width 690 scales to 993.6, giving side padding (1080 − 993.6) / 2 = 43. The
     * content width is 993, and height 260 gives 993 × 260 / 690 = 374, plus dp_8.
     */
    override fun showBanner(beans: NewBannerList?) {
        // A null or empty list hides the banner and skips sizing.
        if (beans == null || beans.resBannerList == null || beans.resBannerList!!.isEmpty()) {
            mBanner?.visibility = View.GONE
        } else {
            mBanner?.visibility = View.VISIBLE
            mBanner?.refreshData(beans.resBannerList)
            /* 按接口返回的宽高比动态设置 banner 的满屏 */
            val screenWidth = ScreenUtils.getScreenWidth(activity).toFloat()
            val dp_8 = DensityUtil.dp2px(8f)
            // width and height must be non-null and width non-zero. A width above 750 makes the
            // padding negative.
            val marginNum =
                (screenWidth - (beans.width!! * 1.0f / 750 * screenWidth)) / 2f
            mBanner?.setPadding(marginNum.toInt(), 0, marginNum.toInt(), dp_8)
            val width = ((screenWidth - (marginNum * 2f)).toInt()).toFloat()
            val min =
                (width * (beans.height!! * 1.0f / beans.width!!)).toInt()
            mBanner!!.layoutParams.height = min + dp_8
            mBanner?.requestLayout()
        }

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
    }

    override fun showErrorMsg(msg: String) {
    }

}
