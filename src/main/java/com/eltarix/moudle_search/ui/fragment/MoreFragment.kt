package com.eltarix.moudle_search.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.eltarix.common_base.adapter.BannerAdapter
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CameraPermissionHintPopup
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvp.kotlin_mvp.MoreContract
import com.eltarix.moudle_search.mvp.kotlin_mvp.MorePresenter
import com.eltarix.moudle_search.ui.activity.FindContactsActivity
import com.eltarix.moudle_search.weight.LocationFailPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.bean.NewBannerBean
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.constants.ConstantApi
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator

class MoreFragment : BaseMvpFragment<MoreContract.View, MoreContract.Presenter>(),
    MoreContract.View {

    var banner: BannerViewPager<NewBannerBean>? = null

    private var jumpPage = false
    private var findConnectPageUrl: String? = null

    @JvmField

    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_more
    }

    override fun createPresenter(): MoreContract.Presenter {
        return MorePresenter()
    }

    private fun entryNearbyPj() {
        ARouter.getInstance().build("/module_moreactivity/NearbyProjectActivity")
            .navigation()
    }

    /**
     * 获取定位权限
     */
    private fun getLocationPermission() {
        // With location already granted the nearby page opens at once, and neither the hint popup
        // nor the permission request runs.
        if (!AndPermission.hasPermissions(
                mContext,
                Permission.Group.LOCATION
            )
        ) { // 判断是否已有定位权限
            var popupView: BasePopupView? = null
            // The hint popup appears only while the stored ACCESS_FINE_LOCATION flag is false.
            // popupView stays null otherwise, so the later dismiss calls do nothing.
            if (!SPUtils.getInstance()
                    .getBoolean(Permission.ACCESS_FINE_LOCATION)
            ) {
                popupView =
                    XPopup.Builder(mContext).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true)
                        .asCustom(CameraPermissionHintPopup(requireContext(), 6)).show()
            }
            AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted { //授权成功
                    entryNearbyPj()
                    popupView?.dismiss()
                    // The flag is written false both on grant and on permanent denial. Either way
                    // the hint popup shows again on the next request.
                    SPUtils.getInstance()
                        .putBoolean(Permission.ACCESS_FINE_LOCATION, false)
                }
                .onDenied { permissions -> // 授权拒绝
                    context?.let {
                        // The blocking fail popup appears only when the denial is permanent. An
                        // ordinary denial gets just the toast below and leaves the hint popup
                        // open.
                        if (AndPermission.hasAlwaysDeniedPermission(
                                it,
                                permissions
                            )
                        ) {
                            popupView?.dismiss()
                            SPUtils.getInstance()
                                .putBoolean(Permission.ACCESS_FINE_LOCATION, false)
                            val locationPop = LocationFailPop(it)
                            // Outside touches and back presses are disabled, so this popup can
                            // only be closed from its own controls.
                            XPopup.Builder(it)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(locationPop)
                                .show()
                        }
                    }
                    // The application context keeps the toast working even after the fragment has
                    // detached and context is null. The toast follows every denial, including
                    // after the fail popup.
                    Toast.makeText(
                        BaseApplication.getInstance(), "请打开定位权限",
                        Toast.LENGTH_LONG
                    ).show()
                }.start()
        } else {
            entryNearbyPj()
        }
    }


    override fun initView() {
        super.initView()
        val openId = SPUtils.getInstance().openid
        // The contact page URL is requested up front, so responseConnect can store it before it is
        // needed.
        presenter?.requestConnect(openId)
        appService?.getActivityDetailInfo(null)

        val userInfo = UserInfoManager.getInstance().userInfo
        // The badge shows only while the user's nearbyNewFlag is set.
        requireView().findViewById<ImageView>(R.id.iv_nearby_pj_new).visibility =
            if (userInfo.nearbyNewFlag) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.winning_news_view)?.clickWithTrigger() {
            //点击中标快讯
            BuryingPointUtil.save(3000051067L)
            BuryingPointUtil.save(3020027000L)
            ARouter.getInstance().build("/module_more/activity/WinBiddingActivity").withInt("from", 3).navigation()
            appService?.getPhoneOrWechatBind()
        }
        requireView().findViewById<TextView>(R.id.find_purchase_view)?.clickWithTrigger() {
            //点击找采购找供应商
            BuryingPointUtil.save(3000051078L)
            BuryingPointUtil.save(3010073000L)
            ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity").navigation()
            appService?.getPhoneOrWechatBind()
        }
        requireView().findViewById<TextView>(R.id.exhibition_view)?.clickWithTrigger() {
            //查看展会
            BuryingPointUtil.save(3000214210L)
            ARouter.getInstance().build("/module_more/activity/ExhibitionListActivity")
                .navigation()
        }
        requireView().findViewById<TextView>(R.id.bid_view)?.clickWithTrigger() {
            //获取投标文件
            ARouter.getInstance().build("/module_more/activity/TenderServiceActivity").navigation()
            BuryingPointUtil.save(3000319200L)
        }
        requireView().findViewById<TextView>(R.id.nearby_pj).clickWithTrigger() {
            BuryingPointUtil.save(3000315201L)
            getLocationPermission()

        }
        requireView().findViewById<TextView>(R.id.tv_ai_suggest).clickWithTrigger() {
            BuryingPointUtil.save(3000329200L)
            ARouter.getInstance().build("/module_subscribe/activity/AISuggestActivity").navigation()
        }
        // This unchecked cast throws if the view is missing or the layout's banner is not a
        // BannerViewPager.
        val pager = view?.findViewById<View>(R.id.banner) as BannerViewPager<NewBannerBean>
        banner = pager
        pager.setScrollDuration(600).setAutoPlay(true)
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(2).setCanLoop(true)
            .setIndicatorMargin(
                0,
                0,
                0,
                DensityUtil.dip2px(getActivity(), 3.5F)
            )
            .setIndicatorGravity(0)
            .setIndicatorView(
                DrawableIndicator(mContext)
                    .setIndicatorDrawable(
                        R.drawable.indicator_normal,
                        R.drawable.indicator_selected
                    )
                    .setIndicatorGap(DensityUtil.dp2px(6F))
            )
            .setIndicatorSliderWidth(DensityUtil.dp2px(12F), DensityUtil.dp2px(12F))
            .setPageMargin(DensityUtil.dp2px(10F)).setAdapter(BannerAdapter())
            .setOnPageClickListener { _, position ->
                pageClick(
                    position,
                    pager
                )
            }
        // create() comes after every setter in the chain, so the settings are in place when it
        // runs.
        pager.create()
        requireView().findViewById<TextView>(R.id.bid_ghostwrite_view).clickWithTrigger() {//小程序
            BuryingPointUtil.save(3000319259L)
            context?.let {
                JumpWXAppletUtil.jumpWXApple(
                    it,
                    "pages/appShowCode/appShowCode?openid=" + UserInfoManager.getInstance()
                        .openid + "&entryType=BIAOSHU_WRITE&valueName={\"entryType\":\"标书\"}",
                    ""
                )
            }
        }
        requireView().findViewById<TextView>(R.id.tv_purchasing_center).clickWithTrigger {
            BuryingPointUtil.save(3000323200L)
            // Both centers open the same activity, and only "from" tells them apart: 0 for
            // purchasing, 1 for trading.
            ARouter.getInstance().build("/module_more/activity/PurchasingCenterActivity").withInt("from", 0)
                .navigation()
        }
        requireView().findViewById<TextView>(R.id.tv_trading_center).clickWithTrigger {
            BuryingPointUtil.save(3000324200L)
            ARouter.getInstance().build("/module_more/activity/PurchasingCenterActivity").withInt("from", 1)
                .navigation()

        }
        requireView().findViewById<TextView>(R.id.tender_risk_assess).clickWithTrigger {
            BuryingPointUtil.save(3000053626L)
            ARouter.getInstance().build("/module_more/activity/TenderRiskAssessActivity").navigation()

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 可见时刷新认证状态
        if (isVisibleToUser) {
            // The certification status is fetched again each time the fragment becomes visible,
            // not only on first creation.
            presenter?.getCertificationStatus()
        }
    }


    override fun responseBanner(data: NewBannerList?) {
    }

    /**
     * @desc  轮播图点击事件
     * @parms position
     * @parms banner
    */
    private fun pageClick(position: Int, banner: BannerViewPager<NewBannerBean>?) {
        // Taps arriving within the debounce window of the previous one are ignored, tracking
        // included.
        if (isFast600Click()) {
            return
        }
        val bean = banner?.data?.get(position)
        if (bean != null) {
            // Tracking ids are sent only when positive, so 0 or less means none.
            if (bean.oldEventTracking > 0) {
                StatisticsUtil.statistics(bean.oldEventTracking)
            }
            if (bean.eventTracking > 0) {
                BuryingPointUtil.save(bean.eventTracking)
            }
        }
        // A null bean or an unlisted jumpPageType matches no branch, and the tap then does nothing
        // beyond tracking.
        when (bean?.jumpPageType) {
            //跳转webView
            99 -> {
                val jumpUrl = bean.jumpLink
                // A null or empty link opens nothing.
                if (!jumpUrl.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/module_search/activity/WebsiteActivity").withString("jumpUrl", jumpUrl).navigation()
                }
            }
            21 -> {
                ARouter.getInstance().build("/module_more/activity/VipGiftActivity").withInt("from", 6).navigation()
            }
            //跳转活动
            22 -> {
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 4)
                    .navigation()
            }
            1031 -> {
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 0)
                    .navigation()
            }
            //拨打客服电话
            31 -> {
                PhoneUtils.callPhone(requireActivity(), ConstantApi.COMPANY_PHONE)
            }
            10 -> {
                // The flag only selects "from": 1 when isActivityStatus is false, 0 when it is
                // true.
                if (!CommonConstants.isActivityStatus)
                    ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 1)
                        .navigation()
                else {
                    ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 0)
                        .navigation()
                }
            }
        }
    }


    override fun getCertificationStatus(status: SupplierStatus) {
        // Only the exact string "0" shows the icon. Any other status, null included, hides it.
        requireView().findViewById<ImageView>(R.id.iv_free_enter).visibility =
            if ("0" == status.status) View.VISIBLE else View.GONE
    }

    override fun responseConnect(urlBean: String?) {
        // The URL is stored on every response. The page opens only if jumpPage is set and the URL
        // has non-blank text.
        findConnectPageUrl = urlBean
        if (jumpPage && !urlBean.isNullOrBlank()) {
            val intent = Intent(activity, FindContactsActivity::class.java)
            intent.putExtra("pageUrl", findConnectPageUrl)
            startActivity(intent)
        }
    }

    override fun getFindContactsPageUrlFail(failType: Int) {
        showNetWorkErrorMsg(failType)
    }

    private fun showNetWorkErrorMsg(failType: Int) {
        // A failType of 0 means the network is unavailable. Every other value is reported as the
        // system being busy.
        val msg = if (failType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(mContext, msg).show()
    }
}
