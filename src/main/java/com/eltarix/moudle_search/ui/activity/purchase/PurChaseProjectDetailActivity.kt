package com.eltarix.moudle_search.ui.activity.purchase

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.PurchaseDetail
import com.eltarix.common_base.base.base_kotlin.YfbPurchaseAskImgsDTO
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.service.PurchasePayService
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.common_base.weight.CommonVipUpgradePopView
import com.eltarix.common_base.weight.MultCommonConfirmPop
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.AnimitUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.ImageLoader
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.getVipExpiredBgForDirectPurchase
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.sytenia.business.R as BusinessR
import com.yanzhenjie.permission.AndPermission
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//直采项目详情
@Route(path = "/module_search/activity/PurChahaseProjectDetailActivity")
class PurChaseProjectDetailActivity : BaseActivity(){

    override fun attachLayoutRes() = R.layout.activity_pur_chahase_project_detail
    override fun initData() {

    }
    @Autowired(name = "/business/service/PurchasePayService")
    @JvmField
    var purchasePayService: PurchasePayService? = null
    /** 1:从用户中心 2:从分享链接进来 */
    @JvmField
    @Autowired
    var fromType = 0
    @JvmField
    @Autowired
    var channelType = 0

    @JvmField
    @Autowired
    var isFromAggregatePage: Boolean = false
    @JvmField
    @Autowired
    var freeView: String? = null
    @JvmField
    @Autowired
    var entrance: Int = -1
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null
    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null
    private var orderId = 0
    private var appShareSourceFlag: String? = null
    private var productName: String? = null
    private var currentId: Int? = null
    private var shareUrl: String? = null
    private val pictureChaseAdapter = PictureDetailPurChaseAdapter()
    private var requestCode:Int = 414
    @Autowired
    @JvmField
    var sourceFlag:String?=""

    @Autowired
    @JvmField
    var isContractor : String? = ""

    @Autowired
    @JvmField
    var isseemore : Boolean? = false

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "项目详情"
        findViewById<TextView>(R.id.tv_share).visibility =  View.VISIBLE
        findViewById<TextView>(R.id.tv_share).text = ""
        // A missing extra leaves orderId at 0, which is then sent to the detail request.
        orderId = intent.getIntExtra("orderId", 0)
        // Reads sourceFlag again after injection; the result is the same value, null when the
        // extra is absent.
        sourceFlag = intent.getStringExtra("sourceFlag")

        findViewById<RecyclerView>(R.id.recycler_layout).addItemDecoration(GridDecoration(10, 10))
        findViewById<RecyclerView>(R.id.recycler_layout).layoutManager =
                object : GridLayoutManager(getActivityContext(), 4){
                    //禁止滑动
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
        findViewById<RecyclerView>(R.id.recycler_layout).adapter = pictureChaseAdapter
        // The "see more" icon shakes only for channels 1, 5 and 6.
        if (channelType == 5 || channelType == 1 || channelType == 6) {
            //抖动
            AnimitUtils.startShakeAndTran(findViewById<ImageView>(R.id.iv_see_more), 800)
        }

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_see_more)?.clickWithTrigger {
            BuryingPointUtil.save(3000256000)
            ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity")
                .withBoolean("fromSubscribeList",isFromAggregatePage)
                .withBoolean("isseemore",true)
                .navigation(this)
        }
        pictureChaseAdapter.setOnItemClickListener { _, view, position ->
            val urlList = ArrayList<String>()
            // Items with a null imgUrl are skipped, but position is passed to the viewer
            // unchanged.
            for (i in 0 until pictureChaseAdapter.data.size){
                pictureChaseAdapter.data[i].imgUrl?.let { urlList.add(it) }
            }
            // With no usable URL the viewer is not opened.
            if (urlList.isNotEmpty()) {
                XPopup.Builder(getActivityContext())
                    .asImageViewer(
                        view as ImageView,
                        position,
                        urlList, { imageViewerPopView, po ->
                            val recyclerView = findViewById<RecyclerView>(R.id.recycler_layout)
                            // The grid never scrolls, so the child index is used as the adapter
                            // position. A missing child leaves the viewer's source view unchanged.
                            if (recyclerView?.getChildAt(po) != null) {
                                val imageView =
                                    findViewById<RecyclerView>(R.id.recycler_layout).getChildAt(
                                        po
                                    ) as ImageView
                                imageViewerPopView.updateSrcView(imageView)
                            }
                        }, ImageLoader()
                    ) //设置loader图片加载器
                    .show()
            }
        }

        //返回事件
        getBack()?.clickWithTrigger {
            // Back is handled before the event is saved; the save still runs because finishing is
            // not immediate.
            super.onBackPressed()
            BuryingPointUtil.save(3010155391)
        }

        findViewById<View>(R.id.pur_chase_pro_detail_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            getPurDetail()
        }
        findViewById<BLTextView>(R.id.tv_bottom_left).clickWithTrigger {
            if (fromType == 1) {
                BuryingPointUtil.save(3000408217)
            }
            showPop("delete", "确定删除采购需求？", R.color.color_191919)
        }

        findViewById<TextView>(R.id.tv_share).clickWithTrigger {
            //分享
            if(currentId!=null){
                // The JSON is built by string concatenation, so currentId goes in unescaped.
                BuryingPointUtil.save(3000003059,"{\"type\":\"直采\",\"contentid\":\""+currentId+"\"}")
                // The share id is "id,flag"; a null flag is written as the text "null".
                appService?.shareClick(this,""+currentId+","+appShareSourceFlag,11,"采购产品："+productName,shareUrl)
            }
        }
    }

    private fun callPhone(data: PurchaseDetail) {
        when (channelType) {
            1 ->
                //页面id 0000232049
                StatisticsUtil.statistics(232049)
            5 ->
                //页面id 0000232050
                StatisticsUtil.statistics(232050)
            else -> {
                // fromType 100 is only counted when channelType is neither 1 nor 5.
                if (fromType == 100) {
                    StatisticsUtil.statistics(232051)
                }
            }
        }
        StatisticsUtil.statistics(232033)
        AndPermission.with(getActivityContext()).runtime().permission("android.permission.CALL_PHONE")
            .onGranted { permissions ->
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in. A denied permission
                // shows the toast and opens nothing.
                val data1 = Uri.parse("tel:" + data.phone)
                intent.data = data1
                startActivity(intent)
            }.onDenied {
                Toast.makeText(this, "请打开打电话权限", Toast.LENGTH_SHORT).show()
            }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parameter hides the field, so this.requestCode is the field's value of 414. The
        // success window appears only for that request paired with result 41412.
        if (requestCode == this.requestCode && resultCode == 41412){
            purchasePayService?.showPurchasePaySuccessWindow(getActivityContext())

        }
    }

    override fun onResume() {
        super.onResume()

        //页面id :命名规则为 "/业务名称/业务跳转路径", 该字段只在页面配置埋点Code中使用
        when (fromType) {
            1 -> {
                PageId.setCurrentPageId("/user/myReleaseInfo")
                BuryingPointUtil.save(3000408101)
            }
            else -> {
                PageId.setCurrentPageId("/tradeLeadsPage/projectDetail/$orderId")
                if (fromType == 2) {
                    BuryingPointUtil.save(3000051079, "{\"id\":\"${orderId}\", \"pageFrom\":\"分享\"}")
                } else {
                    BuryingPointUtil.save(3000051079, "{\"id\":\"${orderId}\", \"pageFrom\":\"其他\"}")
                }
            }
        }

        //刷新列表
        getPurDetail()
    }

    //删除
    internal fun deletePurchase() {
        if (!NetWorkUtil.hasNet(this)) {
            showNetWorkErrorMsg(0)
            return
        }

        // currentId is only set by updateDetail, so a delete confirmed before the detail has
        // loaded does nothing.
        if (currentId != null) {
                RetrofitApi.getInstance()
                    .getService()
                    .delSupplierMsg(currentId!!)
                    .timeout(15000, TimeUnit.MILLISECONDS)
                    .doResponse(this, { e, msg ->
                        e.printStackTrace()
                        // A timeout shows the network message (0); any other error shows the busy
                        // message (1).
                        showNetWorkErrorMsg(if (e is TimeoutException) 0 else 1)
                    }, { }, {
                        // Only status 200 closes the page; any other status stays silent.
                        if (it.status == 200) {
                            CustomToast(this, "删除成功").show()
                            finish()
                        }
                    }, true)
        }
    }

    private fun getPurDetail() {

        if (!NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(0)
            return
        }
        // Shows loading before the request. Success moves to 1 and fills the UI. A timeout is
        // shown as state 0 (network unavailable); any other error is state 3.
        updatePageNetWork(2)
        //获取不走缓存的API
        RetrofitNocacheApi.getInstance().getService().getPurchaseDetail(orderId, sourceFlag,isFromAggregatePage,freeView)
            .timeout(15000, TimeUnit.MILLISECONDS).doResponse(this,
                { e, msg ->
                    updatePageNetWork(if (e is TimeoutException) 0 else 3)
                }, {},
                {
                    updatePageNetWork(1)
                    updateDetail(it.data)
                })
    }

    internal fun showNetWorkErrorMsg(errorType: Int) {
        // 0 is the network message; any other value is the busy message.
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()

    }

    private fun showPop(
        type: String = "delete",
        titleS: String = "",
        cancle_color: Int = R.color.text_999999,
        cancl: String = "取消",
        confir: String = "确定"
    ) {
        val view =
            if (type == "release")
                // Only "release" builds the multi-line pop; every other type, including the
                // default, gets the plain confirm view.
                MultCommonConfirmPop(this, cancle_color, titleS)
            else
                CommonConfirmPopView(this, cancle_color, R.color.blue)

        view.setParams(titleS, cancl, confir)
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(view).show()
        view.doClickResponse {
            // Only the "delete" type reacts, and only to the right-hand button.
            if (type == "delete" && it.id == R.id.tv_right) {
                deletePurchase()
            }
        }
    }


    //更新页面UI
    private fun updateDetail(data: PurchaseDetail) {
        if (getActivityContext() == null) return

        // These feed the share click, which does nothing until currentId is set here.
        appShareSourceFlag = data.sourceFlag
        productName = data.product

        currentId = data.id

        shareUrl = data.shareUrl
        // -1 pending review shows the delete button and hides the call and supplier rows; 0 hides
        // the submit bar; anything else shows the call and supplier rows. Each branch sets only
        // some views, and the rest keep their layout or earlier values.
        when (data.verifyStatus) {
            //删除按钮显示在底部
            -1 -> {
                //待审核
                findViewById<BLTextView>(R.id.tv_bottom_left).visibility = View.VISIBLE
                findViewById<BLLinearLayout>(R.id.ll_call).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_supplier_require).visibility = View.GONE

            }

            0 -> {//审核通过、待采购
                findViewById<LinearLayout>(R.id.submit_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_supplier_require).visibility = View.GONE
            }

            //已采购
            else -> {
                findViewById<BLTextView>(R.id.tv_bottom_left).visibility = View.GONE
                findViewById<BLLinearLayout>(R.id.ll_call).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_supplier_require).visibility = View.VISIBLE
            }
        }
        // Empty or null values show "无" inside the same font tag.
        findViewById<TextView>(R.id.tv_pur_product).text = HtmlUtil.loadHtml("采购产品：<font color=\"#4C4C4C\">${ if (!TextUtils.isEmpty(data.product)) data.product else "无"}</font>")
        findViewById<TextView>(R.id.tv_product_num).text = HtmlUtil.loadHtml("需求数量：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.amount)) data.amount else "无"}</font>")
        //预算资金
        findViewById<TextView>(R.id.tv_product_budget).text = HtmlUtil.loadHtml("预算资金：<font color=\"#4C4C4C\">${ if (!TextUtils.isEmpty(data.budgetMoney)) data.budgetMoney else "无"}</font>")
        //产品规格
        findViewById<TextView>(R.id.tv_product_guige).text = HtmlUtil.loadHtml("产品规格：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.productFormat)) data.productFormat else "无"}</font>")
        //所在地区
        findViewById<TextView>(R.id.tv_product_area).text = HtmlUtil.loadHtml("所在地区：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.areaname)) data.areaname else "无"}</font>")
        //结款方式
        findViewById<TextView>(R.id.tv_product_pay_type).text = HtmlUtil.loadHtml("结款方式：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.paymentMethod)) data.paymentMethod else "无"}</font>")
        //其他说明
        findViewById<TextView>(R.id.tv_other_explain).text = HtmlUtil.loadHtml("<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.productDescription)) data.productDescription else "无"}</font>")
        //供应商区域
        findViewById<TextView>(R.id.supplier_area).text = HtmlUtil.loadHtml("供应商地区：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.supplierArea)) data.supplierArea else "无"}</font>")
        //是否需要安装
        findViewById<TextView>(R.id.supplier_install).text = HtmlUtil.loadHtml("是否需要安装：<font color=\"#4C4C4C\">${if (data.needInstallation == 1) "是" else "否"}</font>")
        //品牌要求
        findViewById<TextView>(R.id.supplier_requre).text = HtmlUtil.loadHtml("品牌要求：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.brandDemand)) data.brandDemand else "无"}</font>")
        //是否报含税价格
        findViewById<TextView>(R.id.supplier_is_tax).text = HtmlUtil.loadHtml("是否报含税价格：<font color=\"#4C4C4C\">${if (data.containTax == 1) "是" else "否"}</font>")
        //联系人
        findViewById<TextView>(R.id.replease_name).text =  HtmlUtil.loadHtml("姓名：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.linker)) data.linker else "无"}</font>")
        //联系人职位
        findViewById<TextView>(R.id.replease_job).text = HtmlUtil.loadHtml("职位：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.position)) data.position else "无"}</font>")
        //公司名称
        findViewById<TextView>(R.id.replease_company).text = HtmlUtil.loadHtml("公司名称：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.companyName)) data.companyName else "无"}</font>")
        //开始时间
        findViewById<TextView>(R.id.sign_time_start).text =  HtmlUtil.loadHtml("开始时间：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.beginTime)) data.beginTime else "无"}</font>")
        //结束时间
        if(data.purchaseType == 1){
            // Type 1 shows "长期采购" instead of the date, but only when endTime is non-empty. An
            // empty endTime leaves the label as it was in either branch.
            if (!TextUtils.isEmpty(data.endTime)) {
                findViewById<TextView>(R.id.sign_time_end).text =
                    HtmlUtil.loadHtml("结束时间：<font color=\"#4C4C4C\">长期采购</font>")
            }
        }else {
               if (!TextUtils.isEmpty(data.endTime)) {
                findViewById<TextView>(R.id.sign_time_end).text =
                    HtmlUtil.loadHtml("结束时间：<font color=\"#4C4C4C\">${data.endTime} </font>")
            }
        }
        //联系方式
        findViewById<TextView>(R.id.replease_phone).text = HtmlUtil.loadHtml("联系方式：<font color=\"#4C4C4C\">${if (!TextUtils.isEmpty(data.phone)) data.phone else "无"}</font>")

        // Unknown sources fall back to the same label as 0.
        findViewById<TextView>(R.id.tv_product_from).text = (when(data.source){

            0->"项目来源：乙方宝"
            1-> "项目来源：神采易易"
            2-> "项目来源：乙方联盟"
            3->"项目来源：全网商机"
            else -> "项目来源：乙方宝"
        }  )

        //去联系拨打电话或者获取更多
        findViewById<TextView>(R.id.tv_call).text = if (data.isContact) "电话联系" else "立即对接"
        //底部按钮
        findViewById<BLLinearLayout>(R.id.ll_call).clickWithTrigger { _ ->
            //判断是否有网
            if (!NetWorkUtil.hasNet(applicationContext)) {
                showNetWorkErrorMsg(0)
                return@clickWithTrigger
            }

            when (entrance) {
                0 -> BuryingPointUtil.save(3000226075)
                1 -> BuryingPointUtil.save(3000226002)
                2 -> BuryingPointUtil.save(3020155001)
            }


            // The contact is recorded without waiting for a result, and success is ignored. The
            // dialer or popup below opens at once, so an error toast can appear over it.
            RetrofitApi.getInstance()
                .getService()
                .purChasezjcgsave(orderId, sourceFlag)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .doResponse(this@PurChaseProjectDetailActivity, { e, msg ->
                    e.printStackTrace()
                    showNetWorkErrorMsg(if (e is TimeoutException) 0 else 1)
                }, { }, {
                })


            if (data.isContact) {
                //获取更多
                callPhone(data)

            } else {
                // showType picks the popup: 99 expired membership, 4 pay window, 3 and 2 the same
                // upgrade popup with a different image, 1 open permission, 0 straight to the
                // success page. Other values do nothing.
                when (data.showType) {
                    99 -> {
                        //会员过期
                        val expiredText = getVipExpiredCopyWriter(data.expiredDays, data.expiredVipLevel)
                        val expiredPopView: CommonPopView =
                            CommonPopView(this,
                                getVipExpiredBgForDirectPurchase(),
                                null,
                                1,
                                R.dimen.dp_30,
                                singleText = "进入会员专场",
                                contentText = expiredText,
                                contentTextTopMargin = R.dimen.dp_116,
                                singleTextColor = R.color.color_774900,
                                contentTextSize = 16
                            )
                        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(expiredPopView)
                            .show()
                        // isShow is read right after show(), so the event is saved only if the
                        // popup already reports itself shown at that moment.
                        if (expiredPopView.isShow) {
                            BuryingPointUtil.save(3191050024)
                        }
                        expiredPopView.setClickListener({

                        }, {
                            BuryingPointUtil.save(3191050025)
                            // Types 99 and 1 pass the extra trailing 1 to goToPay; types 3 and 2
                            // use the short call.
                            appService?.goToPay(null, isContractor, PayEquityType.DP.name, null, null, null, null, null, 1)
                        }) {
                            BuryingPointUtil.save(3191050026)
                        }


                    }
                    4 -> {
                        //未购买直采权限
                        purchasePayService?.showCommitPurchasePayWindow(getActivityContext(),data.perms,data.id,data.sourceFlag){view ->
                            when (channelType) {
                                1 ->
                                    //页面id 0000232052
                                    StatisticsUtil.statistics(232052)
                                5 ->
                                    //页面id 0000232053
                                    StatisticsUtil.statistics(232053)
                                else -> {
                                    if (fromType == 100) {
                                        //页面id 0000232054
                                        StatisticsUtil.statistics(232054)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        //暂无权限
                        val buyPermissionPopView =
                            CommonVipUpgradePopView(this,
                                2,
                                R.drawable.platinum_upgrade_diamond_zc,
                                R.dimen.dp_276,
                                singleText = "进入会员专场 开通权限"
                            )
                        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(buyPermissionPopView)
                            .show()
                        if (buyPermissionPopView.isShow) {
                            BuryingPointUtil.save(3191050040)
                        }
                        buyPermissionPopView.setClickListener({
                            BuryingPointUtil.save(3191050041)
                            appService?.goToPay(null, isContractor, PayEquityType.DP.name)
                        }) {
                            BuryingPointUtil.save(3191050042)
                        }
                    }
                    2 -> {
                        //暂无权限
                        val buyPermissionPopView =
                            CommonVipUpgradePopView(this,
                                2,
                                R.drawable.gold_upgrade_diamond_zc,
                                R.dimen.dp_276,
                                singleText = "进入会员专场 开通权限"
                            )
                        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(buyPermissionPopView)
                            .show()
                        if (buyPermissionPopView.isShow) {
                            BuryingPointUtil.save(3191050040)
                        }
                        buyPermissionPopView.setClickListener({
                            BuryingPointUtil.save(3191050041)
                            appService?.goToPay(null, isContractor, PayEquityType.DP.name)
                        }) {
                            BuryingPointUtil.save(3191050042)
                        }
                    }
                    1 -> {
                        //开通权限
                        when (channelType) {
                            1 ->
                                //页面id 0000232055
                                StatisticsUtil.statistics(232055)
                            5 ->
                                //页面id 0000232056
                                StatisticsUtil.statistics(232056)
                        }
                        val permissionPopView: CommonPopView = CommonPopView(this,
                            BusinessR.drawable.abutment_permission_bg, null,
                            3, BusinessR.dimen.dp_25, singleText = "立即开通")

                        // Unlike the other popups, this one cannot be dragged or dismissed by
                        // tapping outside.
                        XPopup.Builder(this).enableDrag(false)
                            .dismissOnTouchOutside(false).asCustom(permissionPopView).show()

                        if (permissionPopView.isShow) {
                            BuryingPointUtil.save(3191050024)
                        }
                        permissionPopView.setClickListener({ view: View? ->
                        }, {
                            BuryingPointUtil.save(3191050025)
                            appService?.goToPay(null, isContractor, PayEquityType.DP.name, null, null, null, null, null, 1)
                        }, {
                            BuryingPointUtil.save(3191050026)
                        })
                        when (entrance) {
                            0 -> BuryingPointUtil.save(3190226001)
                            1 -> BuryingPointUtil.save(3190226003)
                        }
                    }
                    0 -> {
                        //立即对接
                        ARouter.getInstance()
                            .build("/module_search/activity/PurchaseButtJointSuccessActivity")
                            .withInt("purchaseAskId", data.id)
                            .withString("sourceFlag", sourceFlag)
                            .navigation()
                    }
                }
             }

        }

        //采购所需图片列表
        if (!data.yfbPurchaseAskImgsDTOList.isNullOrEmpty() && findViewById<LinearLayout>(
                R.id.ll_iamge
            ).visibility == View.GONE) {
            //显示图片内容
            findViewById<LinearLayout>(R.id.ll_iamge).visibility = View.VISIBLE
            pictureChaseAdapter.setNewData(data.yfbPurchaseAskImgsDTOList)
        }
    }

    //单图片显示
    class PictureDetailPurChaseAdapter : BaseQuickAdapter<YfbPurchaseAskImgsDTO, BaseViewHolder>(R.layout.item_image_purchase_detail) {
        /**
         * A null item leaves the recycled view unchanged. The corner radius is dp_6 in pixels.
         */
        override fun convert(helper: BaseViewHolder, item: YfbPurchaseAskImgsDTO?) {
            item?.let {
                helper.getView<ImageView>(R.id.image_iv)?.loadImage(
                    it.imgUrl,
                    R.drawable.img_placeholder_bg,
                    R.drawable.img_placeholder_bg,
                    false,
                    true,
                    false,
                    mContext.resources.getDimension(R.dimen.dp_6).toInt()
                )
            }
        }
    }

    /**
     * Page states: 0 = no network, 1 = content loaded, 2 = loading, 3 = request failed. Each state
     * shows exactly one of the error view, the content and the loading view. An exception is
     * printed and swallowed, which can leave the views partly updated.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.pur_chase_pro_detail_not_network).visibility =
                    if (state == 0 || state == 3) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }

            findViewById<ConstraintLayout>(R.id.cl_content).visibility =
                    if (state == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

            if (state == 2) {
                (findViewById<View>(R.id.pur_chase_pro_detail_loading).findViewById<ImageView>(R.id.loading)).loadImage(
                    R.drawable.loading,
                    true
                )
            }

            findViewById<View>(R.id.pur_chase_pro_detail_loading).visibility =
                    if (state == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPayState(eventBusBean: EventBusBean) {
        // The same success window can also come from onActivityResult. The isDestroyed check keeps
        // a late event from opening it on a destroyed activity.
        if (eventBusBean.eventTag == EventBusTag.PAY_STATE && !isDestroyed) {
            purchasePayService?.showPurchasePaySuccessWindow(getActivityContext())
        }
    }

}
