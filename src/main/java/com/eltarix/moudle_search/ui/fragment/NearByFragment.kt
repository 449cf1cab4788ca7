package com.eltarix.moudle_search.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.CameraPermissionHintPopup
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.FragmentNearByBinding
import com.eltarix.moudle_search.mvvm.viewmodel.NearByListViewModel
import com.eltarix.moudle_search.weight.LocationFailPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.exposure.ActivityExposure
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.EventBus

/**
 * 附近
 */
class NearByFragment : BaseVMFragment<NearByListViewModel, FragmentNearByBinding>(),
    TencentLocationListener {
    /**
     * Pages start at 1. The list observer replaces the rows on page 1 and appends them on later
     * pages.
     */
    private var currentPage = 1
    private var isHaveData = false
    private lateinit var searchAdapter: SearchListAdapter
    private var companyName: String? = null

    private var attentionWindow: CommonConfirmPopView? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    //是否取消订阅
    private var ifSub = false

    //位置下标
    private var position = -1

    //是否是首次加载
    private var firstLoad = true
    private var locationManager: TencentLocationManager? = null

    //精纬度
    private var lat: String? = null
    private var lng: String? = null

    //获取精纬度
    private fun getLatAndLng() {
        // The privacy flag is set before the manager is obtained. The single fresh request then
        // reports one fix to onLocationChanged on the main looper.
        TencentLocationManager.setUserAgreePrivacy(true)
        locationManager = TencentLocationManager.getInstance(mContext)
        val request = TencentLocationRequest.create()
        locationManager?.requestSingleFreshLocation(request, this, Looper.getMainLooper())
    }

    //获取位置定位权限
    private fun getLocationPermission() {
        val permission = Permission.Group.LOCATION
        var pop: BasePopupView? = null
        if (AndPermission.hasPermissions(mContext, permission)) {
            getLatAndLng()
        } else {
            // The hint popup shows only while this stored flag is false. Otherwise pop stays null
            // and the dismiss calls below do nothing.
            if (!SPUtils.getInstance().getBoolean("android.permission.ACCESS_FINE_LOCATION")) {
                pop = XPopup.Builder(mContext).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .isCenterHorizontal(true)
                    .asCustom(CameraPermissionHintPopup(requireContext(), 6))
                    .show()
            }

            AndPermission.with(mContext)
                .runtime()
                .permission(permission)
                .onGranted {
                    getLatAndLng()
                    pop?.dismiss()
                    SPUtils.getInstance().putBoolean("android.permission.ACCESS_FINE_LOCATION", false)
                }
                .onDenied {
                    // A permanently denied permission also gets a LocationFailPop that neither an
                    // outside touch nor Back can close. The toast below shows on every denial.
                    context?.let { context ->
                        if (AndPermission.hasAlwaysDeniedPermission(context,
                                it)
                        ) {
                            pop?.dismiss()
                            SPUtils.getInstance().putBoolean("android.permission.ACCESS_FINE_LOCATION", false)
                            val locationFailPop = LocationFailPop(context)
                            XPopup.Builder(context)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(locationFailPop)
                                .show()
                        }
                    }
                    Toast.makeText(BaseApplication.getInstance(),
                        "请打开定位权限",
                        Toast.LENGTH_LONG)
                        .show()
                }
                .start()
        }
    }

    /**
     * 权限申请定位成功后回调定位SDK，通过onLocationChanged 获取位置数据
     */
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        //定位成功
        if (error == TencentLocation.ERROR_OK) {
            // A null location leaves both values null, and they are still passed on to the
            // request.
            lat = location?.latitude?.toString()
            lng = location?.longitude?.toString()
            //请求数据
            requestData(companyName, lat, lng)
        }
    }

    private fun requestData(comName: String?, lat: String?, lng: String?) {
        if (NetWorkUtil.hasNet(mContext)) {
            // Only page 1 is ever requested here. Calls with a higher currentPage send nothing.
            if (currentPage == 1) {
                viewModel.getNearbyList(comName, lat, lng, currentPage)
            }
        } else {
            //后台静默刷新，失败不提示
            if (isHaveData) {
                showNetWorkErrorMsg(0)
            }
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}

    /**
     * 展示取消订阅弹窗
     */
    private fun showCancelAttentionPop() {
        // The popup is built once and reused. The click handler is set again on each call and
        // reads position and ifSub when the click happens.
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(mContext!!, right_color = R.color.blue)
                .setParams("确定不再订阅该企业？", "取消", "确定")
            attentionWindow?.let {
                XPopup.Builder(mContext).asCustom(attentionWindow).show()
            }
        } else {
            attentionWindow?.show()
        }
        attentionWindow?.doClickResponse {
            if (it.id == R.id.tv_right) {
                viewModel?.operateSubscribe(searchAdapter.getItem(position)?.oldZhaoBiaoUnit, ifSub)
                BuryingPointUtil.save(
                    3191024002L,
                    "{\"companyName\":\"$companyName\"}"
                )
            }
            if (it.id == R.id.tv_left) {
                BuryingPointUtil.save(
                    3191024001L,
                    "{\"companyName\":\"$companyName\"}"
                )
            }
        }
        // Logged each time the popup is shown, whatever button is chosen.
        BuryingPointUtil.save(3000121307L)
    }

    @SuppressLint("MissingPermission")
    private fun showContactDialog(contactInfo: ContactInfo) {
        val contactsNewDialog = ContactsNewDialog(mContext!!, contactInfo, 4)
        XPopup.Builder(mContext)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(contactsNewDialog)
            .show()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_near_by
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Once hasPageVisible is true it stays true. The isAdded check drops hints that arrive
        // before the fragment is attached.
        if (!hasPageVisible && isVisibleToUser) {
            hasPageVisible = true
        }
        //定位-获取附近企业
        isFragmentVisible = isVisibleToUser
        // Location is requested every time the fragment becomes visible while firstLoad is true.
        if (hasPageVisible && isAdded && firstLoad) {
            LogUtils.e("MySubInfoListFragment: $isVisibleToUser")
            if (isFragmentVisible) {
                getLocationPermission()
            }
        }
    }

    private var isFragmentVisible = false
    private var hasPageVisible = false

    override fun initView() {
        companyName = arguments?.getString("companyName")

        searchAdapter = SearchListAdapter(ArrayList())
        searchAdapter.setOnItemChildClickListener { _, view, mPosition ->
            when (view.id) {
                //拨打电话
                R.id.top_phone_tv, R.id.phone_btn_tv -> {
                    val bean: TenderDetailBean? = searchAdapter.getItem(mPosition)
                    val name = bean?.oldZhaoBiaoUnit
                    viewModel?.getContactList(name, "")
                    showLoadingV()
                }

                //订阅商机
                R.id.item_subscribe_tv -> {
                    val company: String? = searchAdapter.getItem(mPosition)?.oldZhaoBiaoUnit
                    searchAdapter.getItem(mPosition)?.let {
                        // The row index is kept so the subscribe observer can update this row.
                        // Subscribed rows go through the confirm popup first, and unsubscribed
                        // ones subscribe at once.
                        position = mPosition
                        ifSub = it.ifSub
                        if (ifSub) {
                            showCancelAttentionPop()
                        } else {
                            viewModel?.operateSubscribe(company, ifSub)
                        }
                    }
                }

                //地图导航
                R.id.top_address_tv, R.id.address_btn_tv -> {
                    val adapterItem = searchAdapter.getItem(mPosition)
                    adapterItem?.let {
                        // lngLat is latitude first, then longitude, for example "39.9,116.4".
                        ARouter.getInstance()
                            .build("/module_more/activity/MapNavigationActivity")
                            .withString("address", it.address)
                            .withString("lngLat", "${it.lat},${it.lng}")
                            .navigation()
                    }
                }
            }
        }

        // The launcher is registered during view setup because registerForActivityResult has to be
        // called before the fragment is started, not inside a click.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
            if (it != null && it.resultCode == Activity.RESULT_OK) {// 收到 success 之后的逻辑
                val data: Intent? = it.data
                if (data != null) {
                    val isAttention = data.getBooleanExtra("isAttention", false)
                    // position must still point at the row that opened the detail screen, or
                    // another row gets the returned state.
                    if (position >= 0) {
                        searchAdapter.getItem(position)?.ifSub = isAttention
                        searchAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
        searchAdapter.setOnItemClickListener { _, _, mPosition ->
            val adapterItem = searchAdapter.getItem(mPosition)
            if (adapterItem == null) {
                return@setOnItemClickListener
            }
            //记录位置的下标
            position = mPosition
            // Navigation runs only inside the showUpgradeMember callback. With no businessService
            // the click does nothing.
            businessService?.let {
                // scene and imgUrl were empty and type 1 is the default point type, so only
                // alertType is passed.
                it.showUpgradeMember(mContext!!,
                    appService,
                    alertType = 1) {
                    val postcard = ARouter.getInstance()
                        .build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                        .withString("companyName",
                            if (TextUtils.isEmpty(adapterItem.zhaoBiaoUnit)) ""
                            else adapterItem.zhaoBiaoUnit!!.replace(Regex("<[^>]*>"), ""))
                        .withInt("companyType", 1)
                        .withBoolean("isAttention", adapterItem.isAttention?.toBoolean() ?: false)
                        .withString("scene", "")
                        .withBoolean("isSearch", false) // 搜索跳转数据埋点参数
                        .withInt("alertType", 1)
                        .withString("typeName", "enterpriseAdd")
                    // The route is resolved to its activity class and extras so it can be started
                    // through the result launcher, which gets isAttention back.
                    LogisticsCenter.completion(postcard)
                    val intent = Intent(mContext!!, postcard.destination)
                    intent.putExtras(postcard.extras)
                    launcher.launch(intent)
                }
            }
        }

        requireView().findViewById<ActivityExposure>(R.id.list_recycler_view).adapter =
            searchAdapter

        requireView().findViewById<ActivityExposure>(R.id.list_recycler_view)
            .addItemDecoration(RecyclerBottomSpaceItemDecoration(DensityUtil.dip2px(mContext, 0.5f),
                ContextCompat.getColor(mContext!!, R.color.color_E9E9E9), false))
        searchAdapter.setOnLoadMoreListener({ //加载下一页数据
            currentPage += 1
            requestData(companyName, lat, lng)
        }, requireView().findViewById<ActivityExposure>(R.id.list_recycler_view))
        // Load-more fires when the list is scrolled to within 3 items of the end.
        searchAdapter.setPreLoadNumber(3)
    }

    override fun startObserve() {
        //列表
        viewModel.listLiveData.observe(this, Observer {
            // Once a list has arrived, a failure toasts.
            isHaveData = true
            if (currentPage == 1) {
                hideLoadingV()
                // An empty or missing first page clears the list.
                if (it?.list.isNullOrEmpty()) {
                    searchAdapter.setNewData(null)
                } else {
                    searchAdapter.setNewData(it?.list)
                    // Paging ends right after a non-empty first page, and the end footer is
                    // hidden.
                    searchAdapter.loadMoreEnd(true)
                }
            } else {
                searchAdapter.removeAllFooterView()
                searchAdapter.loadMoreComplete()
                it?.let {
                    it.list?.let { it1 ->
                        if (it1.isNotEmpty()) {
                            searchAdapter.addData(it1)
                        } else {
                            // An empty later page ends paging, as does hasNextPage being false
                            // below.
                            searchAdapter.loadMoreEnd()
                        }
                    }
                }
                if (!it!!.hasNextPage) {
                    searchAdapter.loadMoreEnd()
                }
            }
        })
        //联系方式
        viewModel.contactListLiveData.observe(this) {
            hideLoadingV()
            showContactDialog(it!!)
        }

        // The value is the error type: 0 shows the no-network message, and anything else shows the
        // busy message.
        viewModel.requestFail.observe(this){
            if (isHaveData) {
                showNetWorkErrorMsg(it!!)
            }
        }
        //订阅商机或取订阅商机
        viewModel.subscribeLiveData.observe(this) {
                //弹出提示
                if (it != null && it.second != null) {
                    Toast.makeText(requireActivity(), it.second, Toast.LENGTH_SHORT).show()
                }
                //改变列表中的操作文案
                if (position != -1) {
                    // The row is flipped from the ifSub captured at click time. Resetting position
                    // to -1 stops a later result from changing the same row.
                    searchAdapter.getItem(position)?.ifSub = !ifSub
                    searchAdapter.notifyItemChanged(position)
                    position = -1
                }
                // This is posted after every result, even when no row was tracked.
                EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_BUSINESS_LIST))
        }
    }

    /**
     * Type 0 means no network. Every other value shows the system-busy text.
     */
    private fun showNetWorkErrorMsg(type: Int) {
        CustomToast(mContext, if(type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }
}
