package com.eltarix.yfb.ui.guidance

import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eltarix.yfb.ui.subscription.SubRecommondKeyAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.drawable.DrawableCreator
import com.eltarix.common_base.base.BaseActivity
import com.eltarix.common_base.base.base_kotlin.CommonKeyValueData
import com.eltarix.common_base.base.base_kotlin.SpecialTargetCompany
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.GuideAreaPopWindow
import com.eltarix.common_base.weight.YfbMojiInputFilter
import com.google.android.flexbox.FlexboxLayoutManager
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.MyTextWatcher
import com.eltarix.yfb.Utils.NetUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.AreakeyWordsBean
import com.eltarix.yfb.bean.SearchPageBean
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.databinding.ActivityNoviceGuidanceBinding
import com.eltarix.yfb.ui.adapter.SpecialTargetCompanyAdapter
import com.eltarix.yfb.ui.adapter.SpecialTargetCompanyAddedAdapter
import kotlin.jvm.JvmField

@Route(path = "/module_app/activity/NoviceGuidanceActivity")
class NoviceGuidanceActivity : BaseActivity<ActivityNoviceGuidanceBinding>() {

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    private var keywords: String? = null
    private var areaID: String = "2703"
    private var exitTime = System.currentTimeMillis()
    private var areaProjectSelectorPopwindow: GuideAreaPopWindow? = null

    private var refreshTotalPage = 0

    @Autowired
    @JvmField
    var destinationPageId: Int = -1

    @Autowired
    @JvmField
    var contentId: String = ""

    @Autowired
    @JvmField
    var purchaseId: String = ""

    @Autowired
    @JvmField
    var areaId: String = ""

    @Autowired
    @JvmField
    var appSharePageId = -1

    @Autowired
    @JvmField
    var appShareContentId = ""

    @Autowired
    @JvmField
    var tradeNum: String? = null

    @Autowired
    @JvmField
    var rightsType: String? = null

    private var subRecommondKeyAdapter: BaseQuickAdapter<String, *> = SubRecommondKeyAdapter(R.layout.item_keywords_list, null)
    private val productlist = ArrayList<String>()
    /**
     * Candidate companies for the current keyword, each holding its selected state.
     */
    private var specialTargetCompanyList:ArrayList<CommonKeyValueData>? = ArrayList()
    private val specialTargetCompanyAdapter by lazy {
        SpecialTargetCompanyAdapter(this)
    }

    private val specialTargetCompanyAddedAdapter by lazy {
        SpecialTargetCompanyAddedAdapter(this)
    }

    /**
     * Names of the companies the user has added. This is submitted comma-joined as the company
     * list.
     */
    private var specialTargetCompanyAddList: ArrayList<String>? = ArrayList()

    private var colleagueSubscribe: SearchPageBean? = null
    private var specialTargetCompany: SpecialTargetCompany? = null

    private var syncCount = 0  // 同步计数器

    /**
     * 两个请求都返回后，更新同事热搜区域
     */
    private fun checkSyncComplete(delete : Boolean = false) {
        // Both the colleague-search request and the company-recognition request must have
        // returned. The company result decides whether the colleague results are shown at all.
        if (syncCount < 2) {
            return
        }

        // A keyword recognised as a company hides the colleague section, even when colleague
        // results were returned.
        if (specialTargetCompany?.isCompany == true){
            binding?.colleagueSearchContainer?.visibility = View.GONE
        }else{
            colleagueSubscribe?.let {
                setKeywordsPage(it.keywords, it.totalPage, false,delete)
            }
        }
    }

    private var isStickyShown = false
    private fun updateStickyState() {
        val scrollView = binding?.sceoll ?: return
        val container = scrollView.getChildAt(0) ?: return
        // The sticky button shows while more than 20 px of content lie below the viewport. For
        // example, a container bottom of 2000, a height of 1500 and scrollY 400 leave 100, so it
        // is shown.
        val shouldShow = container.bottom - (scrollView.height + scrollView.scrollY) > 20

        // This runs on every global layout pass. Returning when nothing changed avoids resetting
        // visibility, which would request another layout.
        if (shouldShow == isStickyShown) return
        isStickyShown = shouldShow

        if (shouldShow) {
            binding?.llSubscribeOpenSticky?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the inline button's space, so the container height
            // used above does not change when the sticky copy appears.
            binding?.llSubscribeOpen?.visibility = View.INVISIBLE
        } else {
            binding?.llSubscribeOpenSticky?.visibility = View.GONE
            binding?.llSubscribeOpen?.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {

        // A back press shows a hint and restarts the 2000 ms window; a second press inside that
        // window exits. exitTime starts at construction, so a back press within 2 s of opening
        // exits at once.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * @param destinationPageId
     * 跳转到CelebrityUserActivity 需要的目的页面
     * @param contentId
     * @param purchaseId
     * @param areaId
     */
    fun updateSubSettingInfo(
        bean: SubSettingBean?,
        isSupplier: Boolean,
        submissionType: Int,
        destinationPageId: Int?,
        contentId: String?,
        purchaseId: String?,
        areaId: String?
    ) {
        // With no network or a null bean, nothing happens, and no loading indicator or message is
        // shown.
        if (NetUtil.hasNet() && bean != null) {
            showLoadingV()
            val apiservice = RetrofitNocacheApi.instance.service
            // 提交前消除一下可能的空格
            val execpKeywords = bean.keywords.replace("\\s".toRegex(), "")
            val companyNameList = specialTargetCompanyAddList?.joinToString(",") ?: ""
            // The company flag is true only when at least one company has been added. With none,
            // the name list is an empty string.
            val isCompany = (specialTargetCompanyAddList?.size ?: 0) > 0
            apiservice.updateSubSettingInfo(
                execpKeywords,
                bean.freeArea,
                isSupplier,
                true,
                submissionType,
                null,
                isCompany,
                companyNameList
            ).compose(RxSchedulers.ob_io_main()).subscribe({ result ->
                    if (activity == null) {
                        return@subscribe
                    }
                    hideLoadingV()
                    if (result?.status == 200) {
                        // A 200 response with no data hides the loader and keeps the user on this
                        // page. A non-200 status does the same, with no message.
                        if (result?.data == null) {
                            return@subscribe
                        }
                        val updateSubSettingInfoBean = result?.data
                        // On success, all routing parameters are forwarded so
                        // CelebrityUserActivity can continue to the requested page. finish()
                        // removes this guide from the back stack.
                        if (updateSubSettingInfoBean.result) {
                            val intent = Intent(activity, CelebrityUserActivity::class.java)
                            intent.putExtra("keywords", bean.keywords)
                            // These four values come from the parameters; the share, trade and
                            // rights values below are read from the fields directly.
                            intent.putExtra("destinationPageId", destinationPageId)
                            intent.putExtra("contentId", contentId)
                            intent.putExtra("purchaseId", purchaseId)
                            intent.putExtra("areaId", areaId)
                            intent.putExtra("appSharePageId", appSharePageId)
                            intent.putExtra("appShareContentId", appShareContentId)
                            intent.putExtra("tradeNum", tradeNum)
                            intent.putExtra(
                                "rightsType",
                                rightsType
                            )
                            startActivity(intent)
                            finish()
                        } else {
                            Toast.makeText(activity, result?.msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }, {
                    if (activity != null) {
                        hideLoadingV()
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_novice_guidance
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        PageId.setCurrentPageId("/newuserguide")

        getDefaultAreaAndkeyWords()
        StatisticsUtil.statistics(108710)
        BuryingPointUtil.save(3000051230, "")

        setListener()
        areaProjectSelectorPopwindow = GuideAreaPopWindow(
            activity
        ) { selectedAreaId, areaName ->
            if (!TextUtils.isEmpty(areaName)) {
                // The popup already strips the trailing "、" from the joined names.
                val text = areaName
                binding?.tvAreas?.text = text
                areaID = selectedAreaId
                BuryingPointUtil.save(3000269735, text)
                updateOpenSubscribeArea(text)
                updateOpenSubscribeState()
            }
        }

        val builder = XPopup.Builder(activity)
            .popupPosition(PopupPosition.Bottom)
            .setPopupCallback(PopCallback())
        builder.atView(binding?.llArea).asCustom(areaProjectSelectorPopwindow)
        // The popup opens with the current area preselected. The click handler repeats this
        // because areaID can change in between.
        areaProjectSelectorPopwindow?.setAreaIds(areaID)

        isShowScanImg()

        updateAddStatusUI() // 根据当前 keywords 设置正确状态

        initEmptySubUseRecyclerView()
        setEmptySubClick()

        initSpecialTargetRecyclerView()
    }

    /**
     * 是否显示scan引导
     */
    private fun isShowScanImg() {
        if (NetUtil.hasNet()) {
            RetrofitNocacheApi.instance.service.isSemMember()
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ result ->
                    if (binding == null) {
                        return@subscribe
                    }
                    if (result.status == 200) {
                        // When the flag is false, the scan image is set INVISIBLE, so it keeps its
                        // space. On a failed request it keeps its layout state.
                        if (result.data) {
                            BuryingPointUtil.save(3000105306,"")
                            binding!!.ivGuideScan.visibility = View.VISIBLE
                        } else {
                            binding!!.ivGuideScan.visibility = View.INVISIBLE
                        }
                    }
                }, { })
        }

        binding?.ivGuideScan?.setOnClickListener {
            BuryingPointUtil.save(3000105207,"")
            ARouter.getInstance().build("/module_me/activity/QrScanActivity").navigation()
        }
    }

    /**
     * 根据已添加的订阅词数量更新添加按钮和提示的状态
     * */
    private fun updateAddStatusUI() {
        // Null keywords count as zero words.
        val purchaseCount = keywords?.split(",")?.toMutableList() ?: ArrayList()
        val keywordslimit = getCanAddKeywordNum()
        if(purchaseCount.size >= keywordslimit){ // 达到上限
            binding?.subscribeSubmitTv?.isEnabled = false
            binding?.subscribeSubmitTv?.setImageResource(R.drawable.add_subscription_blue_enable)
            binding?.productPromptTv?.visibility = View.GONE
            binding?.subscribeLengthTv?.visibility = View.GONE
            binding?.subscribeInputEt?.hint = "你最多可以添加${keywordslimit}个订阅词"
            // At the limit, the input hint states the maximum and the prompt text shows 0
            // remaining.
            binding?.productPromptTv?.setText(Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>"+"还可添加<font color=\"#337DFF\">0</font>个订阅词"))
        }else{
            binding?.subscribeInputEt?.hint = "输入你经营的产品或主营业务"
            binding?.subscribeSubmitTv?.isEnabled = true
            binding?.subscribeSubmitTv?.setImageResource(R.drawable.add_subscription_blue)
            binding?.subscribeLengthTv?.visibility = View.VISIBLE
            binding?.productPromptTv?.visibility = View.VISIBLE
            // The remaining count is the limit minus the current words: with 5 and 2 words it
            // shows 3.
            binding?.productPromptTv?.setText(Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>"+"还可添加<font color=\"#337DFF\">${keywordslimit - purchaseCount.size}</font>个订阅词"))
        }
    }

    private var page = 1

    private fun initEmptySubUseRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding?.recyclerRecommend?.layoutManager = gridLayoutManager
        binding?.recyclerRecommend?.adapter = subRecommondKeyAdapter
        subRecommondKeyAdapter.setOnItemClickListener { _, _, position ->
            val recommendStr = subRecommondKeyAdapter.getItem(position)
            if (recommendStr != null) {
                BuryingPointUtil.save(3000101230)
                //添加推荐词为搜索词
                addRecommendedWords(RegexUtil.fillterH5(recommendStr))
            }
        }
    }

    /**
     * 设置订阅词输入框及各按钮的交互逻辑
     */
    private fun setEmptySubClick() {
        // Emoji are filtered and input is capped at 10 characters, matching the "/10" counter
        // below.
        binding?.subscribeInputEt?.filters = arrayOf(YfbMojiInputFilter(), InputFilter.LengthFilter(10))
        binding?.subscribeInputEt?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_being_bg)
                binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_191919))
                binding?.tvError?.visibility = View.GONE
            }
        }
        binding?.subscribeInputEt?.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted.
                val editText = binding?.subscribeInputEt?.text?.trim().toString()
                val textLen = editText.length
                binding?.subscribeLengthTv?.text = "$textLen" + "/10"
                if (TextUtils.isEmpty(editText)) {
                    binding?.llRecommend?.visibility = View.GONE
                    return
                }
                // The suggestion callback may return after the text has changed. The input is read
                // again so a cleared box does not reopen the suggestions.
                businessSubService?.getRecommendedWords(editText,false) { s ->
                    s as List<String>
                    val isEmpty = binding?.subscribeInputEt?.text?.trim().toString()
                    if (s.isNotEmpty() && !TextUtils.isEmpty(isEmpty)) {
                        val layoutParams = binding?.recyclerRecommend?.layoutParams as LinearLayout.LayoutParams
                        // The suggestion list is sized to the measured width of the input box.
                        layoutParams.width = binding?.llInputLayout?.measuredWidth!!
                        binding?.recyclerRecommend?.layoutParams = layoutParams
                        binding?.llRecommend?.visibility = View.VISIBLE
                        subRecommondKeyAdapter.setNewData(s)
                    } else {
                        binding?.llRecommend?.visibility = View.GONE
                    }
                }
            }
        })
        // Tapping the input is refused once the limit is reached. The focus flags are set again
        // because subscribeProduct clears them.
        binding?.subscribeInputEt?.clickWithTrigger {
            val addKeywordNum = getCanAddKeywordNum()
            if (productlist.size >= addKeywordNum){
                showToast("免费会员最多可以添加5个订阅词")
                return@clickWithTrigger
            }
            BuryingPointUtil.save(3000101228)
            binding?.subscribeInputEt?.let { inputEt ->
                binding?.tvError?.visibility = View.GONE
                binding?.subscribeInputEt?.isFocusable = true
                binding?.subscribeInputEt?.isFocusableInTouchMode = true
                binding?.subscribeInputEt?.requestFocus()
                binding?.llInputLayout?.background = inputEt.resources.getDrawable(R.drawable.subscribe_input_being_bg)
                binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_191919))
                KeyboardUtils.showSoftInput(this, inputEt)
            }
        }
        binding?.tvSave?.clickWithTrigger {
            startSubscribe()
        }
        binding?.subscribeOpenTvSticky?.clickWithTrigger {
            startSubscribe()
        }
        binding?.subscribeSubmitTv?.clickWithTrigger {
            val editText = binding?.subscribeInputEt?.text?.trim().toString()
            if (TextUtils.isEmpty(editText)) {
                binding?.tvError?.text = "请输入订阅词"
                binding?.tvError?.visibility = View.VISIBLE
                binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_F4513B))
                binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_error_bg)
                return@clickWithTrigger
            }
            BuryingPointUtil.save(3000269737)
            submitRecommend(editText)
            KeyboardUtils.hideSoftInput(this)
        }

        binding?.refreshTv?.clickWithTrigger{
            BuryingPointUtil.save(3000101234)
            // "Change batch" steps to the next page and wraps to 1 after the last page. It never
            // goes past page 3: with totalPage 5 the sequence is 1, 2, 3, 1.
            if (page < refreshTotalPage) {
                page += 1
            } else {
                page = 1
            }
            if(page>3){
                page = 1
            }
            businessSubService?.getKeywordsPage(keywords, page) { i ->
                i as SearchPageBean?
                i?.let {
                    setKeywordsPage(it.keywords, it.totalPage, true,false)
                }
            }
        }

    }

    private fun startSubscribe() {
        // Both an area and at least one keyword are required before submitting.
        if (TextUtils.isEmpty(areaID)) {
            showToast("请添加订阅地区！")
            return
        }
        if(TextUtils.isEmpty(keywords)){
            showToast("请填写主营业务")
            return
        }
        // The event payload is JSON built by string interpolation from the area and the
        // comma-joined keywords.
        BuryingPointUtil.save(3000269739, "{\"freeArea\":\"$areaID\",\"keywords\":\"$keywords\"}")
        StatisticsUtil.statistics(108712)
        val subSettingBean = SubSettingBean()
        subSettingBean.setOpenId(SPUtils.getInstance().getString("openid"))
        subSettingBean.setFreeArea(areaID)
        subSettingBean.setKeywords(keywords)
        updateSubSettingInfo(
            subSettingBean, true, 1,
            destinationPageId,
            contentId, purchaseId, areaId)
    }

    /**
     * 提交推荐词
     */
    private fun submitRecommend(editText: String) {
        if (!TextUtils.isEmpty(editText)) {
            binding?.llRecommend?.visibility = View.GONE
            if (!checkInput(editText)) {
                binding?.tvError?.visibility = View.VISIBLE
                binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_error_bg)
                binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_F4513B))
            } else {
                addRecommendedWords(editText)
            }
        }
    }

    /**
     * 根据订阅词刷新页面
     */
    private fun subscribeProduct(keywords: String, singleKeywords: String, delete: Boolean = false) {
        // With no keywords, the page returns to its empty state. The colleague and company
        // sections and the divider are hidden, so the added-companies block loses its top margin.
        if (TextUtils.isEmpty(keywords)) {
            binding?.subscribeSubmitTv?.visibility = View.VISIBLE
            binding?.llProductSelected?.visibility = View.GONE
            binding?.colleagueSearchContainer?.visibility = View.GONE
            binding?.productPromptTv?.visibility = View.VISIBLE
            binding?.llSpecialTarget?.visibility = View.GONE
            val canAddNum = getCanAddKeywordNum()
            binding?.productPromptTv?.text = Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>"+"还可添加<font color='#337DFF'>${canAddNum}</font>个订阅词")

            binding?.viewLineTargetCompanyAdded?.visibility = View.GONE
            binding?.llSpecialTargetCompanyAdded?.apply {
                val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = DensityUtil.dp2px(0f)
                layoutParams = params
            }
        } else {
            binding?.viewLineTargetCompanyAdded?.visibility = View.VISIBLE
            binding?.llSpecialTargetCompanyAdded?.apply {
                val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = DensityUtil.dp2px(20f)
                layoutParams = params
            }
            // productlist is rebuilt from the keyword string, so chip order follows keywords, with
            // the newest word first because additions are prepended.
            val purchaseCount = mutableListOf(*keywords.split(",").toTypedArray())
            updateAddStatusUI()
            binding?.llProductSelected?.visibility = View.VISIBLE
            productlist.clear()
            productlist.addAll(purchaseCount)
            updateProductKeyWords(productlist)

            // Resetting the page makes the next "change batch" continue from page 1, which matches
            // the page-1 request below.
            page = 1

            // 重置同步计数器
            syncCount = 0
            // 请求同事热搜词
            businessSubService?.getKeywordsPage(keywords, 1) {
                // Each of the two callbacks below adds one to this counter, and the colleague area
                // is drawn only after both have returned. If either service is null, its callback
                // never runs, so the colleague area is not refreshed for this keyword set.
                syncCount++
                colleagueSubscribe = it as SearchPageBean?
                checkSyncComplete(delete)
            }
            // 用来判断是否是企业，请求解析服务
            appService?.keyWordAIRecognizeCompany(singleKeywords,areaId) {
                syncCount++

                specialTargetCompanyList?.clear()
                specialTargetCompany = it
                // Companies already in the added list come back pre-selected when a new candidate
                // list arrives, so selections survive a keyword change.
                val specialTargetCompanySet = specialTargetCompanyAddList?.toHashSet()?: emptySet()
                it?.companyList?.forEach { item->
                    specialTargetCompanyList?.add(CommonKeyValueData(item?:"",item?:"",specialTargetCompanySet.contains(item)))
                }

                // 判断是否是企业
                if ((specialTargetCompanyList?.size ?: 0) > 0 && it?.isCompany == true){
                    binding?.llSpecialTarget?.visibility = View.VISIBLE
                }else{
                    binding?.llSpecialTarget?.visibility = View.GONE
                }

                specialTargetCompanyAdapter.setKeyWords(singleKeywords)
                specialTargetCompanyAdapter.setNewData(specialTargetCompanyList)
                // This call passes no delete flag. If this callback arrives second,
                // setKeywordsPage receives delete = false even after a deletion.
                checkSyncComplete()

                // An exposure point is saved for every candidate company, with indexes starting at
                // 0.
                specialTargetCompanyList?.forEachIndexed { index, item ->
                    BuryingPointUtil.save(3000105308, "{\"index\":\"$index\", \"companyName\":\"${item.value}\"}")
                }
            }

            // Clearing the text triggers the text watcher, which hides the suggestion list because
            // the input is empty.
            binding?.subscribeInputEt?.setText(null) // 清空输入框
            binding?.tvError?.visibility = View.GONE
            binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_bg)
            binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_191919))
        }
        binding?.llRecommend?.visibility = View.GONE // 隐藏联想词
        KeyboardUtils.hideSoftInput(this)
        // Focus is dropped after each change so the keyboard stays closed. The input's click
        // handler restores focusability before requesting focus.
        binding?.subscribeInputEt?.isFocusable = false
        updateOpenSubscribeState()
        // 首次添加成功时提示
        val isFirstAddProduct = SPUtils.getInstance().getBoolean(CommonConstants.GUIDE_IS_FIRST_ADD_PRODUCT, true)
        // The first-add toast shows at most once. The stored flag covers later launches and
        // isAddProduct covers this one. It needs exactly one word and no deletion.
        if(!delete && isFirstAddProduct && productlist.size == 1 && !isAddProduct){
            isAddProduct = true
            SPUtils.getInstance().putBoolean(CommonConstants.GUIDE_IS_FIRST_ADD_PRODUCT,false)
            // The 4 shown here is the limit of 5 from getCanAddKeywordNum minus the single word
            // just added.
            showToast("已添加，还能添加4个订阅词")
        }
    }

    private var isAddProduct = false

    private fun updateOpenSubscribeArea(freeArea: String?) {

        if (TextUtils.isEmpty(freeArea)) {
            binding?.tvAreas?.text = "请选择"
            binding?.tvAreas?.setTextColor(ContextCompat.getColor(this, R.color.color_A6A6A6))
            binding?.tvAreas?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_icon_gray_14, 0)
        } else {
            binding?.tvAreas?.text = freeArea
            binding?.tvAreas?.setTextColor(ContextCompat.getColor(this, R.color.blue))
            binding?.tvAreas?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_blue_right_arrows, 0)
        }
    }

    /**
     * 更新订阅词
     *
     * @param productWords
     */
    private fun updateProductKeyWords(productWords: ArrayList<String>) {
        binding?.productSelectedFlowlayout?.removeAllViews()
        for (product in productWords) {
            val view = View.inflate(binding?.productSelectedFlowlayout?.context, R.layout.item_keywords_layout_sub, null)
            val tv = view.findViewById<TextView>(R.id.tv_keyword)
            tv.text = product
            binding?.productSelectedFlowlayout?.addView(view)
            // When other words remain, updateProductData rebuilds every chip through
            // subscribeProduct. When the last word is removed, the empty branch rebuilds nothing,
            // so this removeView is what clears the final chip.
            view.clickWithTrigger { clicked ->
                BuryingPointUtil.save(3000101232)
                val tv0 = view.findViewById<TextView>(R.id.tv_keyword)
                updateProductData(tv0.text.toString(),true)
                binding?.productSelectedFlowlayout?.removeView(clicked)
            }
        }
    }

    /**
     * 更新同事热搜词
     *
     * @param productWords
     */
    private fun updateColleagueHotSearch(productWords: ArrayList<String>) {
        binding?.flColleague?.removeAllViews()

        for (product in productWords) {
            val view = View.inflate(binding?.flColleague?.context, R.layout.item_colleague_hot_search_sub, null)
            val tv = view.findViewById<TextView>(R.id.tv_keyword)
            tv.text = product
            binding?.flColleague?.addView(view)
            // Tapping a colleague hot word goes through the same validation and limit as a typed
            // recommendation.
            view.clickWithTrigger {
                addRecommendedWords(product)
            }
        }
    }

    private fun updateProductData(product: String, delete:Boolean) {
        // remove drops only the first match. Duplicates cannot occur because addRecommendedWords
        // rejects them.
        productlist.remove(product)
        val keywords = StringBuilder()
        // Words are joined with commas, empty entries are skipped, and the trailing comma is cut:
        // ["a", "b"] gives "a,b". An empty list gives "", which leads to the empty branch of
        // subscribeProduct.
        for (i in productlist.indices) {
            val product = productlist[i]
            if (!TextUtils.isEmpty(product)) {
                keywords.append(product).append(",")
            }
        }
        if (!TextUtils.isEmpty(keywords.toString())) {
            if (keywords.toString().contains(",")) {
                keywords.delete(keywords.lastIndexOf(","), keywords.length)
            }
        }
        this.keywords = keywords.toString()
        var singleKeywords = ""
        this.keywords?.let {
            // The first remaining word is the one sent for company recognition; it is "" when no
            // words remain.
            singleKeywords = it.split(",")[0]
        }

        subscribeProduct(this.keywords ?: "",singleKeywords , delete)
    }

    private fun updateOpenSubscribeState() {
        // The grey style is shown while a keyword or an area is missing. The buttons stay
        // clickable, and startSubscribe checks both values again.
        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(areaID)) {
            val openSubscribeColor = DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(this, R.color.color_ADCAFF))
                .setCornersRadius(resources.getDimension(R.dimen.dp_6)).build()
            binding?.tvSave?.background = openSubscribeColor
            binding?.subscribeOpenTvSticky?.background = openSubscribeColor
        } else {
            val openSubscribeColor = DrawableCreator.Builder()
                .setPressedSolidColor(
                    ContextCompat.getColor(this, R.color.color_2277E5),
                    ContextCompat.getColor(this, R.color.blue)
                )
                .setCornersRadius(resources.getDimension(R.dimen.dp_6)).build()
            binding?.tvSave?.background = openSubscribeColor
            binding?.subscribeOpenTvSticky?.background = openSubscribeColor
        }
    }

    /**
     * A failing check writes its message into tvError and returns false, and the caller shows it.
     * A null input passes. Punctuation and spaces are checked first, then invalid input (illegal,
     * shorter than 2, or digits only), then over-broad words.
     */
    private fun checkInput(editText: String?): Boolean {
        if(editText != null){
            val isCheck = RegexUtil.checkArtistName(editText)
            if(!isCheck || RegexUtil.checkBlankSpace(editText)){
                binding?.tvError?.text = "请勿输入标点符号、空格，请重新输入"
                return false
            }
            if(RegexUtil.checkIllegalInput(editText) || editText.length < 2 || RegexUtil.checkIsNumber(editText)){
                binding?.tvError?.text = "您输入的订阅词无效，请重新输入"
                return false
            }
            if(RegexUtil.containKeywords(editText)){
                binding?.tvError?.text = "*此订阅词范围过大，无法精准匹配商机，请修改"
                return false
            }
        }
        return true
    }

    /**
     * Recommended and colleague words skip the punctuation and space checks in checkInput. They
     * still reject illegal, too-short and number-only words with a generic toast.
     */
    fun addRecommendedWords(bean: String?) {
        if (TextUtils.isEmpty(bean)) {
            return
        }
        // The checks run in this order: too broad, duplicate, over the limit. Each failure returns
        // before keywords or productlist are changed.
        if (!RegexUtil.checkIllegalInput(bean) && bean!!.length >= 2 && !RegexUtil.checkIsNumber(bean)) {
            if (RegexUtil.containKeywords(bean)) {
                binding?.llRecommend?.visibility = View.GONE
                binding?.tvError?.text = "*此订阅词范围过大，无法精准匹配商机，请修改"
                binding?.tvError?.visibility = View.VISIBLE
                binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_error_bg)
                binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_F4513B))
                return
            }
            val localProducts = productlist
            if (localProducts.contains(bean)) {
                // Clearing the input on a duplicate also hides suggestions through the text
                // watcher.
                binding?.subscribeInputEt?.setText(null) // 清空输入框
                binding?.tvError?.text = "\"$bean\" 订阅词已存在"
                binding?.tvError?.visibility = View.VISIBLE
                binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_error_bg)
                binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_F4513B))
                return
            }
            val keywords = keywords
            val addKeywordNum = getCanAddKeywordNum()
            if(productlist.size>=addKeywordNum){
                showToast("免费会员最多可以添加5个订阅词")
                return
            }
            if (!TextUtils.isEmpty(keywords)) {
                // The new word is prepended. For example, "b" added to "a" gives "b,a".
                this.keywords = bean + "," + keywords
            } else {
                this.keywords = bean
            }

            productlist.add(0, bean)
            subscribeProduct(this.keywords ?: "", bean)
            return
        }
        showToast("添加失败 (订阅词无效)")
    }

    /**
     * 设置订阅词分页接口返回的数据显示
     */
    private fun setKeywordsPage(
        keywords: ArrayList<String>?, totalPage: Int,
        isRefresh: Boolean, delete: Boolean
    ) {
        // A response for an earlier deletion can arrive after the last word is gone. It must not
        // re-show the colleague section, which the empty branch of subscribeProduct has already
        // hidden.
        if (delete){
            if (productlist.isEmpty()){
                return
            }
        }
        refreshTotalPage = totalPage
        // The "change batch" button is hidden when there is only one page.
        if (refreshTotalPage < 2){
            binding?.refreshTv?.visibility = View.GONE// 总页数只有一页，隐藏"换一批"按钮
        }else{
            binding?.refreshTv?.visibility = View.VISIBLE
        }
        if(keywords != null && keywords.size > 0){
            BuryingPointUtil.save(3000053408)
            binding?.colleagueSearchContainer?.visibility = View.VISIBLE
            updateColleagueHotSearch(keywords)
        }else{
            binding?.colleagueSearchContainer?.visibility = View.GONE
        }
    }

    private var scrollRunnable: Runnable? = null
    /**
     * This handler is created on the UI thread, so the debounced exposure check runs there.
     */
    private val scrollHandler = Handler()
    private fun setListener() {
        binding?.llArea?.setOnClickListener {
            if (isFast600Click) { //600毫秒内点太多次，只响应第一次点击
                return@setOnClickListener
            }
            BuryingPointUtil.save(3000269734, "")
            KeyboardUtils.hideSoftInput(activity)
            if (areaProjectSelectorPopwindow?.isShow == true) {
                areaProjectSelectorPopwindow?.dismiss()
            } else {
                areaProjectSelectorPopwindow?.setAreaIds(areaID)
                areaProjectSelectorPopwindow?.show()
            }
        }

        // This debounces scrolling. Each scroll change cancels the pending check and schedules a
        // new one, so exposure is reported only after 2 s without scrolling.
        binding?.sceoll?.setOnScrollChangeListener { _, _, _, _, _ ->
            scrollRunnable?.let { scrollHandler.removeCallbacks(it) }
            scrollRunnable = Runnable {
                onScrollStop()
            }.also { scrollHandler.postDelayed(it, 2000) } // 2秒静止后触发
        }
    }

    private fun getDefaultAreaAndkeyWords() {
        if (NetUtil.hasNet()) {
            if (NetUtil.hasNet()) {
                // The request sends the current keywords, or "" while there are none.
                RetrofitNocacheApi.instance.service.freedyGuidekeyarea(keywords?:"")
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe({ result ->
                        if (binding == null) {
                            return@subscribe
                        }
                        if (result.status == 200) {
                            val beanDataBean = result.data as AreakeyWordsBean?
                            if (beanDataBean != null) {
                                if (!TextUtils.isEmpty(beanDataBean.areaId)) {
                                    // The server's default area is applied only once the area
                                    // popup exists, because the popup is given the same id.
                                    if(areaProjectSelectorPopwindow != null){
                                        areaID = beanDataBean.areaId
                                        areaProjectSelectorPopwindow?.setAreaIds(beanDataBean.areaId)
                                        binding?.tvAreas?.text = AreaProjectJdManger.getInstance()
                                            .getAreaBeanNameByareaId(beanDataBean.areaId)
                                        val areawords = AreaProjectJdManger.getInstance()
                                            .getAreaBeanNameByareaId(beanDataBean.areaId)
                                        updateOpenSubscribeArea(areawords)
                                        updateOpenSubscribeState()
                                    }
                                }
                            }
                        }
                    }, { })
            }
        }
    }

    // 在滚动事件中检查可见 item
    private fun onScrollStop() {
        val recyclerView = binding?.rvSpecialTargetCompanyAdded ?: return

        val visibleItemPositions = mutableListOf<Int>()

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            // Children with NO_POSITION are skipped because they have no adapter index to report.
            if (child != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                if (isViewVisible(recyclerView, child)) {
                    val pos = recyclerView.getChildAdapterPosition(child)
                    visibleItemPositions.add(pos)
                }
            }
        }

        if (visibleItemPositions.isNotEmpty()) {
            println("曝光的 item 下标（0 开始）: $visibleItemPositions")
            // 上报曝光埋点
            visibleItemPositions.forEach {
                // The index is the adapter position, starting at 0, and is used to look up the
                // company name in the added adapter's data.
                BuryingPointUtil.save(3000105310,"{\"index\":\"$it\", \"companyName\":\"${specialTargetCompanyAddedAdapter.data[it]?.toString() ?: "null"}\"}")
            }
        }
    }

    // 辅助函数：判断 view 是否超过 50% 可见
    private fun isViewVisible(parent: View, child: View): Boolean {
        val childRect = Rect()
        // An item counts as exposed when more than half its height is on screen. For an 80 px
        // item, 41 px visible counts and 40 px does not; a fully off-screen item returns false.
        return child.getGlobalVisibleRect(childRect)
                && childRect.height() > child.height / 2
    }

    /**
     * 初始化专盯单位列表
     */
    private fun initSpecialTargetRecyclerView() {
        binding?.rvSpecialTargetCompany?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.rvSpecialTargetCompany?.adapter = specialTargetCompanyAdapter
        binding?.rvSpecialTargetCompanyAdded?.let {
            val layoutManager = FlexboxLayoutManager(this).apply {
                flexDirection = 0 // 主轴水平排列
                justifyContent = 0 // 靠左对齐
                alignItems = 2   // 垂直居中
            }
            it.layoutManager = layoutManager
        }
        binding?.rvSpecialTargetCompanyAdded?.adapter = specialTargetCompanyAddedAdapter

        // The click handlers below only edit specialTargetCompanyAddList and then call
        // notifyDataSetChanged. Nothing else gives this adapter new data.
        specialTargetCompanyAddedAdapter.setNewData(specialTargetCompanyAddList)

        specialTargetCompanyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = specialTargetCompanyAdapter.getItem(position)

            if (view.id == R.id.tv_special_target_select && item != null){
                if (item.selected){
                    item.selected = false
                    specialTargetCompanyAddList?.remove(item.value)
                }else{
                    BuryingPointUtil.save(3000105216,"{\"companyName\":\"${item.value}\",\"index\":\"$position\"}")
                    val subscriptionCount = specialTargetCompanyAddList?.size ?: 0
                    // At most 20 companies can be selected. At 20, the tap changes nothing,
                    // although the click point above has already been saved.
                    if (subscriptionCount < 20) {
                        item.selected = true
                        specialTargetCompanyAddList?.add(item.value)

                        // 显示自定义 Toast
                        val toast = CustomToast(
                            this,
                            "已帮您专盯该单位\n有动态时会进行推送提醒"
                        )
                        toast.show()
                        BuryingPointUtil.save(3000105309,"{\"companyName\":\"${item.value}\"}")
                    }
                }
                judgeSpecialTargetCompanyAddIsGone()

                specialTargetCompanyAdapter.notifyDataSetChanged()
                specialTargetCompanyAddedAdapter.notifyDataSetChanged()   // 刷新添加的

                // Posted so that exposure is measured after the added-companies list has been laid
                // out with the change.
                binding?.rvSpecialTargetCompanyAdded?.post {
                    onScrollStop()
                }
            }
        }

        specialTargetCompanyAddedAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = specialTargetCompanyAddedAdapter.getItem(position)

            if (view.id == R.id.tv_special_target_delete && item != null){
                // Deleting a company from the added list also unselects the matching candidate, so
                // both lists agree once both adapters are notified.
                specialTargetCompanyAddList?.remove(item)
                specialTargetCompanyList?.forEach {
                    if (it.value == item){
                        it.selected = false
                        BuryingPointUtil.save(3000105217,"{\"companyName\":\"${it.value}\",\"index\":\"$position\"}")
                    }
                }
                judgeSpecialTargetCompanyAddIsGone()

                specialTargetCompanyAdapter.notifyDataSetChanged()
                specialTargetCompanyAddedAdapter.notifyDataSetChanged()   // 刷新添加的
            }
        }

        // The sticky state is re-evaluated after every layout, including list and chip changes
        // that alter content height.
        binding?.sceoll?.viewTreeObserver?.addOnGlobalLayoutListener {
            updateStickyState()
        }

    }

    private fun judgeSpecialTargetCompanyAddIsGone() {
        if((specialTargetCompanyAddList?.size ?: 0) > 0){
            binding?.llSpecialTargetCompanyAdded?.visibility = View.VISIBLE
        }else{
            binding?.llSpecialTargetCompanyAdded?.visibility = View.GONE
        }
    }

    inner class PopCallback : CommonPopCallBack() {
        override fun onDismiss(popupView: BasePopupView) {}
        override fun onShow(popupView: BasePopupView) {}
    }

    /**
     * 获取可以添加订阅词的数目
     * */
    private fun getCanAddKeywordNum(): Int{
        // The keyword limit is 5. The toasts at 408, 583 and 728 state the same figure as fixed
        // text.
        return 5
    }
}
