package com.eltarix.module_more.weight

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.base.base_kotlin.MonitorCompany
import com.eltarix.common_base.base.base_kotlin.RecommendPath
import com.eltarix.common_base.base.base_kotlin.RecommendPathDisposeAfterData
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.module_more.R
import com.eltarix.module_more.ui.adapter.RecommendPathCompanyAdapter
import com.eltarix.module_more.ui.adapter.RecommendPathNumAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.api.RetrofitNocacheApi

import java.util.concurrent.TimeUnit

class RecommendPathPop(
    context: Context,
    val businessService: BusinessService?,
    val appService: AppService?,
    val subService: BusinessSubService?,
    val pathList: List<RecommendPath>
) : BottomPopupView(context) {

    private val pathCompanyAdapter: RecommendPathCompanyAdapter by lazy { RecommendPathCompanyAdapter() }
    private val pathNumAdapter: RecommendPathNumAdapter by lazy { RecommendPathNumAdapter() }

    private fun getCompanyDetail(view: View, arrowDirection: Boolean, name: String) {
        // A failed or timed-out request (15 s) is ignored, and no popup appears.
        RetrofitNocacheApi.getInstance().service.getCompanyMonitorDetailByCompany(name)
            .timeout(15000, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({
                if (it.status == 200 && it != null) {
                    val data = it.data
                    if (data != null && data.companyInfo != null) {
                        showCompanyPop(view, arrowDirection, data)
                    }
                }
            }, {
            })
    }

    private fun getDisposeData(position: Int): MutableList<RecommendPathDisposeAfterData>? {
        // An index past the end returns null, and so does index 0 on an empty pathList. A negative
        // index is not guarded.
        if (position > pathList.size - 1) return null
        val list = arrayListOf<RecommendPathDisposeAfterData>()
        val path = pathList[position]
        // A path whose relationList is null adds no entries, so its company list is empty.
        // Otherwise node i is paired with relation i, and nodes past the end get a null relation:
        // 4 nodes and 3 relations give 3 pairs and one node with null.
        path.nodeList?.forEachIndexed { index, s ->
            path.relationList?.let {
                if (index > it.size - 1) {
                    list.add(RecommendPathDisposeAfterData(s, null))
                } else {
                    list.add(RecommendPathDisposeAfterData(s, it[index]))
                }
            }
        }
        // This also swaps the watermark background on ll_company: 3 or fewer entries get the small
        // one and more get the big one. It must only run after the layout is inflated.
        if (list.size <= 3) {
            findViewById<LinearLayout>(R.id.ll_company).setBackgroundResource(R.mipmap.recommend_path_watermark_small)
        } else {
            findViewById<LinearLayout>(R.id.ll_company).setBackgroundResource(R.mipmap.recommend_path_watermark_big)
        }
        return list
    }

    private fun initData() {
        pathNumAdapter.setNewData(pathList)
        pathCompanyAdapter.setNewData(getDisposeData(0))
    }

    private fun initListener() {
        pathNumAdapter.setOnItemClickListener { adapter, view, position ->
            //单击选择引荐路径埋点
            BuryingPointUtil.save(3000318210L)
            pathNumAdapter.setSelectPosition(position)
            // The old highlight is cleared before the new path's companies replace the list.
            pathCompanyAdapter.clearSelected()
            pathCompanyAdapter.setNewData(getDisposeData(position))
        }
        pathCompanyAdapter.setOnItemClickListener { adapter, view, position ->
            pathCompanyAdapter.clearSelected()
        }
        pathCompanyAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (isFast600Click) return@setOnItemChildClickListener
            //点击查看企业详情
            BuryingPointUtil.save(3000318209L)
            pathCompanyAdapter.setSelectPosition(position)
            // A null companyName becomes the text "null" and is still sent to the request.
            val data = adapter.data[position] as RecommendPathDisposeAfterData
            getCompanyDetail(
                view,
                position != adapter.data.size - 1,
                data.companyName.toString()
            )

        }

        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            //关闭弹窗埋点
            BuryingPointUtil.save(3000318208L)
            dismiss()
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_company).adapter = pathCompanyAdapter
        findViewById<RecyclerView>(R.id.rv_company).layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }

        // The path selector only appears when there is more than one path.
        if (pathList.size > 1) {
            findViewById<LinearLayout>(R.id.ll_path).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_path).adapter = pathNumAdapter
            findViewById<RecyclerView>(R.id.rv_path).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            findViewById<LinearLayout>(R.id.ll_path).visibility = View.GONE
        }

    }

    private fun showCompanyPop(
        view: View,
        arrowDirection: Boolean,
        monitorCompany: MonitorCompany
    ) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val monitorPop = RecommendPathCompanyPop(
            context,
            businessService,
            appService,
            subService,
            arrowDirection,
            monitorCompany
        ) {
            pathCompanyAdapter.clearSelected()
        }
        XPopup.Builder(context)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .isCenterHorizontal(true)
            .offsetY(
                if (arrowDirection) {
                    rect.bottom
                } else {
                    // The popup opens above the view, one dp_76 height higher: with rect.top 800
                    // px and dp_76 at 228 px, the offset is 572.
                    rect.top - context.resources.getDimension(R.dimen.dp_76).toInt()
                }
            )
            .atView(view)
            .asCustom(monitorPop)
            .show()
    }

    override fun getImplLayoutId(): Int = R.layout.pop_recommend_path

    /**
     * The layout views exist here, so the adapters are attached before any data is loaded.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "共计 ${pathList.size} 条引荐路径"
        initRecyclerView()
        initData()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000318301L)
    }
}
