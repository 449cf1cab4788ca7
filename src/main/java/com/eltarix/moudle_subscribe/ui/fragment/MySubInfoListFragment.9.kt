package com.eltarix.moudle_subscribe.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Subscription list for the personal center. The title bar slots mirror the filters held in
 * params.
 */
class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter, ViewDataBinding>(),
    SubscribeListContract.View, ViewClickCallback, View.OnClickListener, OnRefreshCallback,
    BaseExposureRecyclerView.ExposureListener {

    private var recyclerHeaderView: RecyclerNewHeaderView? = null
    private var listAdapter: SearchListAdapter? = null

    //封装的请求参数
    private val params = MySubInfoListParams(SPUtils.getInstance().openId)

    /**
     * 是否更换了地区选择
     */
    private var isClickAreaPopConfirm = false

    /**
     * 是否更换了筛选条件
     */
    private var isClickScreenPopConfirm = false

    /**
     * 是否使用了订阅订制
     */
    private var isClickSubKeywordPopConfirm = false

    /**
     * 订阅需要使用的配置
     */
    var subSettingBean: SubSettingBean? = null

    override fun updateBanner(beans: NewBannerList?) {
        recyclerHeaderView?.setImages(beans)
    }

    /**
     * Fills the first list item with ad slot type 3 whose adIndex equals position, then returns,
     * so later items with the same index stay unchanged. Null data clears the copied fields and
     * sets adSize and corporateWelfare to 0.
     */
    override fun updateBidAd(position: Int, data: TenderDetailBean?) {
        listAdapter?.data?.forEachIndexed { index, s ->
            if (s.adPositionType == 3 && s.adIndex == position) {
                s.id = data?.id
                s.fileName = data?.fileName
                s.filePageCount = data?.filePageCount
                s.publishDate = data?.publishDate
                s.previewUrls = data?.previewUrls
                s.fileType = data?.fileType
                s.adSize = data?.adSize ?: 0
                s.corporateWelfare = data?.corporateWelfare ?: 0
                // Redraws the whole list, since only the item's fields change, not its place in
                // the list.
                listAdapter?.notifyDataSetChanged()
                //数据上报
                val position = s.adIndex + 1
                BuryingPointUtil.save(
                    3000101317L,
                    "{\"index\":\"${position}\",\"productId\":\"${s.id}\"}"
                )
                return
            }
        }
    }

    override fun bulkExportWb(
        exportNum: Int,
        selectContentIds: String?,
        pageFrom: String?,
        permissionVersion: String?
    ) {
        //我的中心-我的订阅没有导出
    }

    /**
     * This screen uses plain view lookups rather than data binding.
     */
    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun showMessage(message: String) {
    }

    /**
     * type picks the title slot the popup belongs to: 2 is the first slot (area), 3 the second
     * (custom subscription), 4 the third (more filters). Other values change nothing in the title.
     */
    inner class PopCallback(private val type: Int) : CommonPopCallBack() {

        /**
         * While a popup is open its slot always shows an up arrow and blue text. The grey or blue
         * state is chosen only on dismiss.
         */
        override fun onShow(popupView: BasePopupView?) {
            // requireView throws if the fragment has no view at this point.
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                when (type) {
                    2 -> {
                        //区域
                        it.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon)
                        val isShowName: Boolean = TextUtils.isEmpty(params.areaNames)
                        val pair = getTitleShowName(
                            isShowName,
                            params.areaNames,
                            getString(R.string.subscribe_area)
                        )
                        it.setFirstContent(
                            pair.first,
                            ContextCompat.getColor(this@MySubInfoListFragment.mContext, R.color.blue),
                            pair.second
                        )
                    }

                    3 -> {
                        //定制
                        it.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                        val isShowName: Boolean
                        val showName: String?
                        if (useGroupSub) {
                            isShowName =
                                params.groupSubLists == null || params.groupSubLists?.isEmpty() == true
                            showName = params.groupSubListString
                        } else {
                            isShowName = TextUtils.isEmpty(params.keywords)
                            showName = params.keywords
                        }
                        val pair = getTitleShowName(isShowName, showName, getString(R.string.subscribe_produce))
                        it.setSecondContent(
                            pair.first,
                            ContextCompat.getColor(this@MySubInfoListFragment.mContext, R.color.blue),
                            pair.second,
                        )
                    }

                    4 -> {
                        it.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                        it.setThirdContent(
                            if (TextUtils.isEmpty(params.infoTypeName)) getString(R.string.more_screen) else params.infoTypeName,
                            ContextCompat.getColor(this@MySubInfoListFragment.mContext, R.color.blue)
                        )
                    }
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                2 -> {
                    val isShowName: Boolean = TextUtils.isEmpty(params.areaNames)
                    val pair = getTitleShowName(
                        isShowName,
                        params.areaNames,
                        getString(R.string.subscribe_area)
                    )
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                        // When there is no setting or freeArea is null, equals is true, so the
                        // area slot is highlighted only when a confirm was made and areaNames is
                        // empty. Otherwise it is also highlighted when the chosen areaId differs
                        // from freeArea.
                        val regionId = params.areaId
                        val equals =
                            if (subSettingBean == null || subSettingBean?.freeArea == null) {
                                true
                            } else {
                                subSettingBean?.freeArea == regionId
                            }
                        it.setShowFirstRightDrawable(
                            if (isClickAreaPopConfirm && (isShowName || !equals)) {
                                R.drawable.drop_down_blue_icon
                            } else {
                                R.drawable.drop_down_icon
                            }
                        )

                        it.setFirstContent(
                            pair.first,
                            ContextCompat.getColor(
                                this@MySubInfoListFragment.mContext,
                                if (isClickAreaPopConfirm && (isShowName || !equals)) {
                                    R.color.blue
                                } else {
                                    R.color.color_4C4C4C
                                }
                            ),
                            pair.second
                        )
                    }
                }

                3 -> {
                    val isShowName: Boolean
                    val showName: String?
                    if (useGroupSub) {
                        isShowName =
                            params.groupSubLists == null || params.groupSubLists?.isEmpty() == true
                        showName = params.groupSubListString
                    } else {
                        isShowName = TextUtils.isEmpty(params.keywords)
                        showName = params.keywords
                    }
                    val pair = getTitleShowName(isShowName, showName, getString(R.string.subscribe_produce))
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                        // Highlighted only after a confirm and when the chosen group list or
                        // keywords are not empty.
                        it.setShowSecondRightDrawable(
                            if (isClickSubKeywordPopConfirm && (!isShowName)) {
                                R.drawable.drop_down_blue_icon
                            } else {
                                R.drawable.drop_down_icon
                            }
                        )
                        it.setSecondContent(
                            pair.first,
                            ContextCompat.getColor(
                                this@MySubInfoListFragment.mContext,
                                if (isClickSubKeywordPopConfirm && (!isShowName)) {
                                    R.color.blue
                                } else {
                                    R.color.color_4C4C4C
                                }
                            ),
                            pair.second,
                        )
                    }
                }

                4 -> {
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                        // The third slot stays blue only after a confirm and when moreFilterChange
                        // reports a change.
                        it.setShowThirdRightDrawable(
                            if (isClickScreenPopConfirm && moreFilterChange()) {
                                R.drawable.drop_down_blue_icon
                            } else {
                                R.drawable.drop_down_icon
                            }
                        )
                        it.setThirdContent(
                            params.infoTypeName,
                            ContextCompat.getColor(
                                this@MySubInfoListFragment.mContext,
                                if (isClickScreenPopConfirm && moreFilterChange()) {
                                    R.color.blue
                                } else {
                                    R.color.color_4C4C4C
                                }
                            )
                        )
                    }
                }
            }


            // Launching on the main dispatcher queues popDismissUpdate, so it runs after this
            // callback returns and the title bar is already updated.
            GlobalScope.launch(Dispatchers.Main) {
                popDismissUpdate(this@MySubInfoListFragment)
            }
        }
    }
}
