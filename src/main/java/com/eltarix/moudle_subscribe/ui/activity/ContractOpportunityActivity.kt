package com.eltarix.moudle_subscribe.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.AttachmentInfo
import com.eltarix.common_base.base.base_kotlin.WinningContract
import com.eltarix.common_base.base.base_kotlin.ZhaobiaoCompanyInfo
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ClueAssignManager
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.mvvm.viewmodel.ContractOpportunityViewModel
import com.eltarix.moudle_subscribe.ui.adapter.ContractAttachmentAdapter
import com.eltarix.moudle_subscribe.ui.adapter.RecentContractAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.ExposureScrollview

import org.greenrobot.eventbus.EventBus

@Route(path = "/module_subscribe/activity/ContractOpportunityActivity")
class ContractOpportunityActivity : BaseVMActivity<ContractOpportunityViewModel, ViewDataBinding>() {

  @Autowired
  @JvmField
  var industryType3: String? = null
  @Autowired
  @JvmField
  var documentId: String? = null
  @Autowired
  @JvmField
  var areaId: String? = null
  @Autowired
  @JvmField
  var freeView: String? = null
  @Autowired(name = "/module_app/service/AppService")
  @JvmField
  var appService: AppService? = null

  private var apiResultTitle: String? = null
  var tvShare: TextView? = null

  private var page = 1
  private var detail: ZhaobiaoCompanyInfo? = null
  private var isLoadMore: Boolean = true
  private var isHaveData = false

  private val contractAttachmentAdapter by lazy { ContractAttachmentAdapter() }

  private val recentContractAdapter by lazy {
    // The row callback passes type 0 to preview the contract and type 1 to mail the attachment.
    // Other values are ignored.
    RecentContractAdapter { attachmentUrl: String?, attachmentName: String?, previewUrl: String?, type: Int ->
      when (type) {
        0 -> previewContract(previewUrl)
        1 -> sendToMailbox(attachmentUrl, attachmentName)
      }
    }
  }

  //一键掉分配弹框
  private val clueAssignManager by lazy { ClueAssignManager(this) }

  override fun attachLayoutRes() = R.layout.activity_contract_opportunity

  override fun initData() {
    requestData()
  }

  override fun initListener() {

    findViewById<ImageView>(R.id.iv_feedback).clickWithTrigger {
      appService?.showFeedbackPop(this, documentId, 5)
    }

    contractAttachmentAdapter.setOnItemChildClickListener { adapter, view, position ->
      val attachmentInfo = adapter.data[position] as AttachmentInfo
      when (view.id) {
        R.id.tv_preview -> previewContract(attachmentInfo.previewAttachmentUrl)
        R.id.tv_send_mailbox -> sendToMailbox(
          attachmentInfo.attachmentUrl,
          attachmentInfo.attachmentTitle
        )
      }
    }

    recentContractAdapter.setOnItemChildClickListener { adapter, view, position ->
      val item = adapter.data[position] as WinningContract
      if (view.id == R.id.tv_phone) {
        item.contactPhone?.let { it1 -> callPhone(it1) }
      }
    }

    findViewById<TextView>(R.id.tv_contact).clickWithTrigger {
      // The call happens only when the detail has loaded and it has a phone.
      detail?.let {
        it.contactPhone?.let { it1 -> callPhone(it1) }
      }
    }

    val nsvContent = findViewById<ExposureScrollview>(R.id.nsv_content)
    nsvContent.setOnScrollChangeListener { v, _, _, _, _ ->
      // 检测是否滑动到底部，到底部时加载下一页
      if (!v.canScrollVertically(1)) {
        if (isLoadMore) {
          isLoadMore = false
          page++
          getWinningContracts()
        }
      }
    }
    val clErrorView = findViewById<View>(R.id.cl_network_load_error)
    // Retry reruns the full request, which puts the page back into the loading state.
    clErrorView.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
      BuryingPointUtil.saveRefreshPagePoint()
      requestData()
    }

    tvShare?.clickWithTrigger {
      // Sharing does nothing until updateUI has set the title. The share id joins documentId and
      // industryType3 with '#'. With a null industryType3 the template writes "null", as in
      // "123#null".
      apiResultTitle?.let { title ->
        val builder = StringBuilder()
        builder.append("{\"type\":\"合约商机\",\"contentid\":\"")
          .append(documentId ?: "").append("\"}")
        BuryingPointUtil.save(3000003059L, builder.toString())
        appService?.shareClick(
          this@ContractOpportunityActivity,
          "${documentId ?: ""}#${industryType3}",
          6,
          title,
          detail?.shareUrl,
        )
      }
    }


    nsvContent.setOnScrollStatusListener(object : ExposureScrollview.OnScrollStatusListener {
      override fun onScrollStop() {//滑动暂停
      }

      override fun onScrolling() {//滑动进行时
      }

    })

    nsvContent.setSlideStartAndSlideStopListener(object :
      ExposureScrollview.SlideStartAndSlideStopListener {
      override fun onSlideStartListener() {//滑动开始
        simpleValueAnimator(findViewById(R.id.iv_feedback), true)
      }

      override fun onSlideStopListener() {//滑动停止
        simpleValueAnimator(findViewById(R.id.iv_feedback), false)
      }

    })
  }

  /**
   * When a slide starts, the view fades from 1 to 0.5 alpha and moves 10dp right over 300ms. When
   * it stops, the view goes back. The animation is posted to the scroll view so it runs on its
   * queue.
   */
  private fun simpleValueAnimator(slideView: View, isSlide: Boolean) {
    findViewById<ExposureScrollview>(R.id.nsv_content).post {
      val process1: ObjectAnimator =
        ObjectAnimator.ofFloat(slideView,
          "alpha",
          *floatArrayOf(if (isSlide) 1F else 0.5F, if (isSlide) 0.5F else 1F))
      val process2: ObjectAnimator =
        ObjectAnimator.ofFloat(slideView, "translationX", *floatArrayOf(
          DensityUtil.dp2px(if (isSlide) 0f else 10f).toFloat(),
          DensityUtil.dp2px(if (isSlide) 10f else 0f).toFloat())
        )
      val set1 = AnimatorSet()
      set1.play(process1).with(process2)
      set1.duration = 300
      set1.start()
    }
  }

  override fun initView() {
    findViewById<View>(R.id.v_title).findViewById<TextView>(R.id.tv_tittle).text = "信息详情"
    tvShare = findViewById<View>(R.id.v_title).findViewById(R.id.tv_share)
    tvShare?.text = ""
    tvShare?.visibility = View.VISIBLE
    initRecyclerView()
    // The event with code 85 and the document id is posted only when documentId is non-null.
    documentId?.let {
      val eventBusBean = EventBusBean(EventBusTag.REFRESH_READ_CONTRACT_OPPORTUNITY)
      eventBusBean.messageString = it
      EventBus.getDefault().post(eventBusBean)
    }
    // Clue assignment is shown only for a logged-in user whose accountType is 1. In every other
    // case it is hidden.
    if (UserInfoManager.getInstance().userInfo != null) {
      if (UserInfoManager.getInstance().userInfo.accountType == 1) {
        findViewById<LinearLayout>(R.id.ll_clue_assign).visibility = View.VISIBLE
      } else {
        findViewById<LinearLayout>(R.id.ll_clue_assign).visibility = View.GONE
      }
    } else {
      findViewById<LinearLayout>(R.id.ll_clue_assign).visibility = View.GONE
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The clue-assign helper is released when the activity is destroyed.
    clueAssignManager.clear()
  }

  override fun onResume() {
    super.onResume()
    setPageId()
    val builder = StringBuilder()
    // StringBuilder.append writes "null" for a null documentId, giving {"Id":"null"}.
    builder.append("{\"Id\":\"").append(documentId).append("\"}")
    BuryingPointUtil.save(
      3000055511L,
      builder.toString()
    )
  }

  private fun initRecyclerView() {
    findViewById<RecyclerView>(R.id.rv_contract_attachment).apply {
      // Both lists sit inside the outer scroll view and never scroll themselves. Scrolling and the
      // bottom check for paging belong to the outer view.
      layoutManager = object : LinearLayoutManager(this@ContractOpportunityActivity) {
        override fun canScrollVertically() = false
      }
      adapter = contractAttachmentAdapter
    }

    findViewById<RecyclerView>(R.id.rv_recent_contract).apply {
      layoutManager = object : LinearLayoutManager(this@ContractOpportunityActivity) {
        override fun canScrollVertically() = false
      }
      adapter = recentContractAdapter
    }
  }

  private fun setPageId() {
    PageId.setCurrentPageId("/hyPrediction/" + documentId)
  }

  override fun startObserve() {
    // The contracts request is keyed by the detail's zhaoBiaoUnit, so it can only start once a
    // non-null detail has been received.
    this.viewModel?.zhaobiaoCompanyInfo?.observe(this) {
      if (it != null) {
        this.detail = it
        // 获取最近签约成功的
        getWinningContracts()
      }
    }
    this.viewModel?.winningContracts?.observe(this) {
      // The detail is rendered only when the first contracts page arrives, so the content appears
      // after both requests answer. updateUI also resets page to 1.
      if (this.page == 1) {
        updateUI(this.detail)
        this.recentContractAdapter.setNewData(it?.list)
        // An empty or null first page shows the no-record text instead of the list.
        if (it?.list.isNullOrEmpty()) {
          findViewById<TextView>(R.id.sign_record_tv)?.visibility = View.VISIBLE
        }
      } else {
        it?.list?.let { data ->
          this.recentContractAdapter.addData(data)
        }
      }
      // Paging stops once the server reports no next page. The flag is cleared while a page is in
      // flight and set here when a response arrives.
      this.isLoadMore = it?.hasNextPage ?: false
    }
    this.viewModel?.requestFail?.observe(this) {
      // A failed next page is asked for again on the next scroll to the bottom.
      if (page > 1 && !isLoadMore) {
        page--
        isLoadMore = true
      }
      if (isHaveData) {
        showError(it)
      } else {
        // With no detail on screen yet, a failure replaces the page with the error view. A code of
        // 0 means no network; anything else shows the busy state (3). Once content is shown, a
        // failure only toasts and keeps the page.
        updatePageNetWork(if (it == 0) 0 else 3)
      }

    }
  }

  private fun getWinningContracts() {
   viewModel?.getWinningContracts(industryType3, detail?.zhaoBiaoUnit, page)
  }


  private fun requestData() {
    // Without a network, the request is skipped and the error view and toast are shown.
    if (!NetWorkUtil.hasNet(applicationContext)) {
      showError(0)
      updatePageNetWork(0)
      return
    }
    // The loading view stays up until updateUI switches to state 1 or a failure switches to 0 or
    // 3.
    updatePageNetWork(2)
    // toString on a null documentId passes the text "null", not null.
    viewModel?.getDetail(documentId.toString(), areaId, industryType3, freeView)
    clueAssignManager.initClueAssign(
      null,
    findViewById<BLTextView>(R.id.bltv_clue_assign),
      "",
      6,
      documentId,
    null,
    industryType3
    )
  }

  /**
   * 预览附件
   * */
  fun previewContract(previewAttachmentUrl: String?) {
    BuryingPointUtil.save(3000119200L)//合约商机详情页-预览
    ARouter.getInstance()
      .build("/module_appactivity/WebWithTitleActivity")
      .withString("jumpUrl", previewAttachmentUrl)
      .withString("pageTitle", "附件预览")
      .navigation(this)
  }

  /**
   * 发送到邮箱
   * */
  fun sendToMailbox(attachmentUrl: String?, attachmentName: String?) {
    BuryingPointUtil.save(3000055512L)//合约商机详情发送到邮箱
    showAccessoryDialog(documentId ?: "", attachmentUrl, attachmentName)
  }

  /**
   * 拨打电话
   * */
  private fun callPhone(phone: String) {
    BuryingPointUtil.save(3000055513L)//合约商机详情拨打电话
    PhoneUtils.callPhone(this, phone)
  }

  private fun showAccessoryDialog(
    documentId: String,
    attachmentUrl: String?,
    attachmentName: String?,
  ) {
    val dialog = DialogUtils.showCenterDialog(
      this,
      R.layout.dialog_accessory,
      true,
      R.drawable.no_style_shape
    )
    val editPhoneNumber =
      dialog.findViewById<EditText>(R.id.edit_phone_number)
    val editEmailNumber =
      dialog.findViewById<EditText>(R.id.edit_email_number)
    // The phone field accepts at most 11 characters.
    editPhoneNumber?.filters = arrayOf(InputFilter.LengthFilter(11))
    val submitAccessory =
      dialog.findViewById<TextView>(R.id.submit_accessory)
    submitAccessory.setOnClickListener {
      // Both the phone and the email must pass validation. On failure the hint is shown and the
      // dialog stays open. The download request is sent only after both checks pass.
      if (!RegexUtil.checkCellPhone(editPhoneNumber.text.toString())
        || !RegexUtil.checkEmail(editEmailNumber.text.toString())
      ) {
        dialog.findViewById<TextView>(R.id.tv_error_hint)
          .visibility = View.VISIBLE
        return@setOnClickListener
      } else {
        dialog.findViewById<TextView>(R.id.tv_error_hint)
          .visibility = View.GONE
      }
      this.viewModel?.attachmentDownload(
        editPhoneNumber.text.toString(),
        editEmailNumber.text.toString(),
        documentId,
        attachmentUrl,
        attachmentName,
      )
      dialog.dismiss()
    }
    val closeDialogView =
      dialog.findViewById<TextView>(R.id.close_dialog_view)
    closeDialogView.setOnClickListener { dialog.dismiss() }
  }

  private fun showError(errorType: Int) {
    val toast =
      CustomToast(
        this,
        if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
      )
    toast.show()
  }

  /**
   * States: 0 is no network (error view plus toast), 1 shows the content, 2 shows the loading
   * image, 3 is request failed (error view plus busy toast). Any exception while switching views
   * is printed and swallowed.
   */
  private fun updatePageNetWork(state: Int) {
    try {
      if (state == 0 || state == 3) {
        BuryingPointUtil.saveRefreshPagePoint(false)
      }
      findViewById<View>(R.id.cl_network_load_error).visibility =
        if (state == 0
          || state == 3
        ) View.VISIBLE else View.GONE
      if (state == 0) {
        showError(0)
      }
      if (state == 3) {
        showError(1)
      }

      findViewById<ExposureScrollview>(R.id.nsv_content).visibility =
        if (state == 1) View.VISIBLE else View.GONE
      if (state == 2) {
        val loading =
          findViewById<View>(R.id.assess_detail_loading).findViewById<View>(R.id.loading)
        loadImage(loading as ImageView, R.drawable.loading, true)
      }
      findViewById<View>(R.id.assess_detail_loading).visibility =
        if (state == 2) {
          View.VISIBLE
        } else {
          View.GONE
        }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun updateUI(detail: ZhaobiaoCompanyInfo?) {
    detail?.let {
      updatePageNetWork(1)
      isHaveData = true
      page = 1
      apiResultTitle = RegexUtil.fillterH5(it.title)
      // A null or blank title shows empty text. Otherwise the title is rendered as HTML. The share
      // title keeps the version filtered by fillterH5.
      findViewById<TextView>(R.id.tv_content_title).text = if (it.title?.isNotBlank() != true) {
        ""
      } else {HtmlUtil.loadHtml(it.title)}

      if (!TextUtils.isEmpty(detail.changeSupplierFrequency)) {
        findViewById<BLTextView>(R.id.tv_change_supplier_frequency).visibility = View.VISIBLE
        findViewById<BLTextView>(R.id.tv_change_supplier_frequency).text =
          detail.changeSupplierFrequency
      } else {
        findViewById<BLTextView>(R.id.tv_change_supplier_frequency).visibility = View.GONE
      }

      // The divider appears only when both a date and an area are present.
      if (!TextUtils.isEmpty(detail.updateTime) && !TextUtils.isEmpty(detail.areaName)) {
        findViewById<View>(R.id.v_line_date_area).visibility = View.VISIBLE
      } else {
        findViewById<View>(R.id.v_line_date_area).visibility = View.GONE
      }
      if (!TextUtils.isEmpty(detail.updateTime)) {
        findViewById<TextView>(R.id.tv_date).visibility =
          View.VISIBLE
        findViewById<TextView>(R.id.tv_date).text = detail.updateTime
      }
      if (!TextUtils.isEmpty(detail.areaName)) {
        findViewById<TextView>(R.id.tv_area).visibility =
          View.VISIBLE
        findViewById<TextView>(R.id.tv_area).text = detail.areaName
      }
      if (!TextUtils.isEmpty(detail.zhaoBiaoUnit)) {
        findViewById<LinearLayout>(R.id.ll_zhaobiao_unit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_zhaobiao_unit).text = detail.zhaoBiaoUnit
      } else {
        findViewById<LinearLayout>(R.id.ll_zhaobiao_unit).visibility = View.GONE
      }
      if (!TextUtils.isEmpty(detail.zhongBiaoUnit)) {
        findViewById<LinearLayout>(R.id.ll_zhongbiao_unit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_zhongbiao_unit).text = detail.zhongBiaoUnit
      } else {
        findViewById<LinearLayout>(R.id.ll_zhongbiao_unit).visibility = View.GONE
      }

      if (!TextUtils.isEmpty(detail.serviceContent)) {
        findViewById<LinearLayout>(R.id.ll_service_content).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_service_content).text =
          detail.serviceContent
      } else {
        findViewById<LinearLayout>(R.id.ll_service_content).visibility = View.GONE
      }
      if (!TextUtils.isEmpty(detail.contractPeriod)) {
        findViewById<LinearLayout>(R.id.ll_contract_period).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_contract_period).text = detail.contractPeriod
      } else {
        findViewById<LinearLayout>(R.id.ll_contract_period).visibility = View.GONE
      }
      findViewById<BLTextView>(R.id.tv_be_about_to_expire).visibility = when (detail
        .showTimeFlag
      ) {
        true -> {
          View.VISIBLE
        }
        else -> {
          View.GONE
        }
      }

      if (!TextUtils.isEmpty(detail.contractAmount)) {
        findViewById<LinearLayout>(R.id.ll_contract_amount).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_contract_amount).text = detail.contractAmount
      } else {
        findViewById<LinearLayout>(R.id.ll_contract_amount).visibility = View.GONE
      }

      // The attachment section shows only for a non-null, non-empty list.
      if (detail.attachmentInfoList != null) {
        if (detail.attachmentInfoList!!.size > 0) {
          findViewById<LinearLayout>(R.id.ll_contract_attachment).visibility = View.VISIBLE
          this.contractAttachmentAdapter.setNewData(detail.attachmentInfoList)
        } else {
          findViewById<LinearLayout>(R.id.ll_contract_attachment).visibility = View.GONE
        }
      } else {
        findViewById<LinearLayout>(R.id.ll_contract_attachment).visibility = View.GONE
      }

      // Both the contact row and the call target depend on contactPhone. With no phone, the row is
      // hidden.
      if (!TextUtils.isEmpty(detail.contactPhone)) {
        findViewById<LinearLayout>(R.id.ll_contact).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_contact).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_contact).text =
          detail.contactName + " " + detail.contactPhone
      } else {
        findViewById<LinearLayout>(R.id.ll_contact).visibility = View.GONE
        findViewById<TextView>(R.id.tv_contact).visibility = View.GONE
      }

      findViewById<TextView>(R.id.tv_keyword).text = detail.serviceContent
    }

  }
}
