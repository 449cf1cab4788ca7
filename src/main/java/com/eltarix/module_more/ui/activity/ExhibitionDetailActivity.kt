package com.eltarix.module_more.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ExhibitionDetail
import com.eltarix.common_base.base.base_kotlin.ProductRangeParsed
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.ExhibitionDetailViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.TenderDetailBean
import kotlinx.android.synthetic.main.activity_exhibition_detail.*

@Route(path = "/module_more/activity/ExhibitionDetailActivity")
class ExhibitionDetailActivity : BaseVMActivity<ExhibitionDetailViewModel, ViewDataBinding>() {
    @JvmField
    @Autowired
    var id: String? = null
    // Set from each observed result in updateUI; stays null until the first one, so share and
    // navigation read null fields before that.
    private var detail: ExhibitionDetail? = null
    private var introduceAdapter: BaseQuickAdapter<ProductRangeParsed, BaseViewHolder>? = null
    private val recommendAdapter by lazy { SearchListAdapter(mutableListOf()) }

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    /**
     * 0 列表页
     * 1 分享页
     */
    @JvmField
    @Autowired
    var pageFrom: Int? = 0

    override fun initView() {
        title_view.findViewById<TextView>(R.id.tv_tittle).text = "展会详情"
        title_view.findViewById<View>(R.id.v_title_line).isVisible = true
        title_view.findViewById<TextView>(R.id.tv_share).isVisible = true

        // Must run before initRecyclerView, which attaches the current introduceAdapter; attached
        // earlier it would still be null.
        initAdapter()
        initRecyclerView()
    }

    override fun attachLayoutRes(): Int = R.layout.activity_exhibition_detail

    override fun initData() {
        // With no id no request is made and the page stays empty.
        id?.let { viewModel?.getExhibitionDetail(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BuryingPointUtil.save(3000214223L)
    }

    override fun onResume() {
        super.onResume()
        // Null id or pageFrom appear as "null"; any pageFrom other than 0, including null, logs as
        // 分享. Example: pageFrom 0, id "42" gives {"pageFrom":"列表","id":"42"}.
        PageId.setCurrentPageId("/TradeShowInfo/$id")
        val stringBuilder = StringBuilder()
        stringBuilder.append("{\"pageFrom\":\"")
                .append(if (pageFrom == 0) "列表" else "分享")
                .append("\",")
                .append("\"id\":\"")
                .append(id)
                .append("\"}")
        BuryingPointUtil.save(3000214102L, stringBuilder.toString())
    }

    override fun initListener() {
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFastClick()) {
                return@setOnItemClickListener
            }
            // No pageFrom is passed, so the opened page keeps the default 0 and logs as 列表.
            val data = adapter.data[position] as TenderDetailBean
            ARouter.getInstance()
                .build("/module_more/activity/ExhibitionDetailActivity")
                .withString("id", data.id)
                .navigation()
        }
        tv_address.clickWithTrigger {
            navigation()
        }
        iv_navigation.clickWithTrigger {
            navigation()
        }
        title_view.findViewById<View>(R.id.tv_share).clickWithTrigger {
            BuryingPointUtil.save(3000214221L)
            // detail may still be null here, in which case the name is sent as "null" and shareUrl
            // as null.
            if (!TextUtils.isEmpty(id)) {
                appService?.shareClick(
                    this@ExhibitionDetailActivity,
                    id.toString(),
                    14,
                    detail?.name.toString(),
                    detail?.shareUrl
                )
            }
        }
        // Runs on every scroll stop, so an item in view logs again each time.
        nsl_content.setOnScrollStoppedListener {
            saveExposurePoint()
        }
    }

    /**
     * 获取实际可见item范围
     */
    private fun getActualVisiblePosition(): Pair<Int, Int> {
        val layoutManager = rv_recommend.layoutManager as LinearLayoutManager
        val visiblePositions = mutableListOf<Int>()
        val location = IntArray(2)
        // 获取RecyclerView在屏幕中的位置
        rv_recommend.getLocationOnScreen(location)
        val recyclerViewTop = location[1]
        // An item counts only if its left and top edges are not negative and its top is within the
        // screen height; items whose top lies above the screen are skipped even when partly shown.
        for (i in 0 until rv_recommend.childCount) {
            val child = rv_recommend.getChildAt(i)
            val childLocation = IntArray(2)
            child.getLocationOnScreen(childLocation)
            val childLeft = childLocation[0]
            val childTop = childLocation[1]
            val childRight = childLeft + child.width
            val childBottom = childTop + child.height
            // 判断item是否在屏幕上可见
            if (childLeft >= 0 && childTop >= 0 &&
                childRight >= 0 && childBottom >= 0 &&
                childTop <= ScreenUtils.getScreenHeight(this)
            ) {
                visiblePositions.add(layoutManager.getPosition(child))
            }
        }
        // 返回第一个和最后一个可见的item position
        return if (visiblePositions.isNotEmpty()) {
            // Children are read in layout order, so first and last give the range.
            Pair(visiblePositions.first(), visiblePositions.last())
        } else {
            // Fallback for no child passing the check; the layout manager then reports its own
            // range.
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            Pair(firstVisible, lastVisible)
        }
    }

    private fun saveExposurePoint() {
        val getVisibleRange = getActualVisiblePosition()
        val firstItem = getVisibleRange.first
        val lastItem = getVisibleRange.second
        // Inclusive range: every position from first to last is logged, one event each.
        for (i in firstItem..lastItem) {
            val tenderDetailBean = recommendAdapter.getItem(i)
            BuryingPointUtil.save(
                3000214301L,
                "{\"id\":\"${tenderDetailBean?.id}\"}"
            )
        }
    }

    override fun startObserve() {
        viewModel?.exhibitionDetail?.observe(this) {
            // Null results are ignored, so the page keeps what it last showed.
            if (it != null) {
                updateUI(it)
            }
        }
    }

    private fun initRecyclerView() {
        rv_introduce.layoutManager = LinearLayoutManager(this)
        rv_introduce.adapter = introduceAdapter
        rv_recommend.layoutManager = LinearLayoutManager(this)
        rv_recommend.adapter = recommendAdapter
        rv_recommend.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                ContextCompat.getColor(this, R.color.color_E9E9E9)
            )
        )
    }

    private fun initAdapter() {
        introduceAdapter =
            object : BaseQuickAdapter<ProductRangeParsed, BaseViewHolder>(R.layout.item_exhibition_introduce) {
                override fun convert(helper: BaseViewHolder, item: ProductRangeParsed) {
                    // The title view is hidden when the title is empty.
                    helper.setText(R.id.tv_title, item.title).setGone(R.id.tv_title, !TextUtils.isEmpty(item.title))
                    if (TextUtils.isEmpty(item.content)) {
                        helper.setText(R.id.tv_content, "暂无")
                    } else {
                        helper.setText(R.id.tv_content, item.content)
                    }
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI(it: ExhibitionDetail?) {
        it?.let {
            this.detail = it
            // Rounding runs after CenterCrop, so corners are cut on the cropped image.
            Glide.with(this)
                .load(it.imgSrc)
                .apply(
                    RequestOptions()
                        .error(R.drawable.square_occupying_icon)
                        .placeholder(R.drawable.square_occupying_icon)
                )
                .apply(
                    RequestOptions()
                        .transforms(
                            CenterCrop(),
                            RoundedCorners(resources.getDimension(R.dimen.dp_6).toInt())
                        )
                )
                .into(iv_header)
            tv_session_no.isVisible = !TextUtils.isEmpty(it.sessionNo)
            tv_session_no.text = it.sessionNo
            tv_name.text = HtmlUtil.loadHtml(it.name)
            tv_en_name.text = HtmlUtil.loadHtml(it.enName)
            // "待定" shows iv_desc and strikes through the time; an empty timeText shows "--" either
            // way.
            iv_desc.isVisible = "待定" == it.timeDesc
            val timeText = if ("待定" == it.timeDesc) {
                "展会时间：<font color='#7F7F7F'><strike>${if (!TextUtils.isEmpty(it.timeText)) it.timeText else "--"}</strike></font>"
            } else {
                "展会时间：<font color='#7F7F7F'>${if (!TextUtils.isEmpty(it.timeText)) it.timeText else "--"}</font>"
            }
            tv_time.text = HtmlUtil.loadHtml(timeText)
            tv_unit.text = it.organizer
            tv_address.text = it.pavilion
            tv_switch_time.text = it.opentime
            tv_industry.text = "所属行业：${it.industryLevel2Name}"
            tv_acreage.text = "展厅面积：${it.areaSize}"
            tv_merchant_num.text = "展商数量：${it.storeNum}"
            tv_audience_num.text = "观众人数：${it.visitorNum}"
            tv_period.text = "举办周期：${it.holdStage}"
            tv_exhibition_desc.text =
                HtmlUtil.loadHtml("<font color='#4C4C4C'>${it.exhibitionDesc}</font>")
            // Null and empty lists both show tv_not_introduce instead of the list.
            if (it.productRangeParsed == null || it.productRangeParsed?.isEmpty() == true) {
                rv_introduce.isVisible = false
                tv_not_introduce.isVisible = true
            } else {
                rv_introduce.isVisible = true
                tv_not_introduce.isVisible = false
                introduceAdapter?.setNewData(it.productRangeParsed)
            }
            recommendAdapter.setNewData(it.recommendExhibitionList)
        }
    }

    /**
     * 导航
     */
    private fun navigation() {
        BuryingPointUtil.save(3000214222L)
        // The value is "lat,lng", latitude first; with no detail yet it becomes "null,null".
        ARouter.getInstance().build("/module_more/activity/MapNavigationActivity")
            .withString("address", detail?.address)
            .withString("lngLat", "${detail?.lat},${detail?.lng}")
            .navigation()
    }
}
