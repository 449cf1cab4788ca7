package com.eltarix.yfb.ui.subscription

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.internal.FlowLayout
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.mvpBase.BaseMvpActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.restartActivity
import com.eltarix.common_base.weight.CommonSelectAreaPop
import com.eltarix.common_base.weight.EnterpriseUpdateSubKeyGroupPop
import com.eltarix.common_base.weight.ShadowLayout
import com.eltarix.common_base.weight.YfbMojiInputFilter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.MyTextWatcher
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.ProvincesBean
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.contract.SubscriptionCenterContract
import com.eltarix.yfb.presenter.SubscriptionCenterPresenter
import com.eltarix.yfb.weight.ExcludeWordsExplainPop
import com.eltarix.yfb.weight.SubscriptionAbnormalPop

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColorResource
import org.json.JSONObject

@Route(path = "/module_app/activity/SubscriptionCenterActivity")
class SubscriptionCenterActivity : BaseMvpActivity<SubscriptionCenterPresenter>(),
    SubscriptionCenterContract.View {

    /**
     * Subscription kinds passed in the "type" extra. They choose the title, tracking ids, page id
     * and whether exclusion words apply.
     */
    companion object {
        const val EXPAND_CUSTOMER = 5
        private const val PRE_COMMERCIAL_SUB = 4
        private const val PURCHASE_PURPOSE_SUB = 3
        const val REQUEST_CODE = 715
        private const val SUCC_SUBMISSION = 2
        private const val TENDER_SUBMISSION = 1
    }

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @BindView(R.id.tv_tittle)
    @JvmField
    var tvTittle: TextView? = null

    @BindView(R.id.v_title_line)
    @JvmField
    var vTitleLine: View? = null

    @BindView(R.id.tv_back)
    @JvmField
    var tvBack: TextView? = null

    private var titleRight: TextView? = null

    @BindView(R.id.product_prompt_tv)
    @JvmField
    var productPromptTv: TextView? = null

    @BindView(R.id.subscribe_open_tv)
    @JvmField
    var subscribeOpenTv: BLTextView? = null

    @BindView(R.id.subscribe_length_tv)
    @JvmField
    var subscribeLengthTv: TextView? = null

    @BindView(R.id.subscribe_submit_tv)
    @JvmField
    var addRecommendedWordTv: ImageView? = null

    @BindView(R.id.add_more_tv)
    @JvmField
    var addMoreTv: BLTextView? = null

    @BindView(R.id.tv_repeat_tip)
    @JvmField
    var repeatTipTv: TextView? = null


    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    @Autowired
    @JvmField
    var from: Int = 0

    @Autowired
    @JvmField
    var companyType = 1

    private val productlist = ArrayList<String>()
    val excludeWordsList: MutableList<String> = ArrayList()
    var excludeViews = ArrayList<View>()
    var refreshTotalPage = 0
    /**
     * Recommendation page, from 1 to at most 3. It resets to 1 whenever keywords or exclusions
     * change.
     */
    private var page = 1
    private var type: Int = 0//1 招标 2 中标
    private var subRecommondKeyAdapter: SubRecommondKeyAdapter? = null
    private var mSubSettingInfoBean: SubSettingBean = SubSettingBean()
    private var provincesBeanList: ArrayList<ProvincesBean>? = ArrayList()

    private var enterpriseLevel = 0//企业子集等级

    private var enterpriseSubGroupSwitch = false//是否为开通了分组的企业用户

    override fun getLayoutId(): Int {
        return R.layout.activity_subscription_center
    }

    override fun initView() {

        titleRight = findViewById<View>(R.id.sub_keyword_title).findViewById(R.id.tv_title_right)

        // Touches inside these views keep the keyboard and do not auto-submit the typed word; see
        // dispatchTouchEvent.
        excludeViews.add(findViewById(R.id.ll_input_layout))//添加订阅词父容器
        excludeViews.add(findViewById(R.id.select_area_container))//选择地区父容器
        excludeViews.add(findViewById(R.id.recycler_recommend))
        excludeViews.add(findViewById(R.id.product_selected_flowlayout))
        excludeViews.add(findViewById(R.id.fl_colleague))
        excludeViews.add(findViewById(R.id.ll_exclude_word))


        presenter = SubscriptionCenterPresenter()
        presenter?.attachView(this)

        tvBack?.visibility = View.VISIBLE
        // The type comes from the "type" intent extra and defaults to TENDER_SUBMISSION. The when
        // below treats PURCHASE_PURPOSE_SUB and any unknown value alike.
        type = intent.getIntExtra("type", TENDER_SUBMISSION)

        when (type) {
            TENDER_SUBMISSION -> tvTittle?.text = "修改招标订阅"
            SUCC_SUBMISSION -> tvTittle?.text = "修改中标订阅"
            PRE_COMMERCIAL_SUB -> tvTittle?.text = "修改前期标讯订阅"
            EXPAND_CUSTOMER -> tvTittle?.text = "修改订阅"
            else -> tvTittle?.text = "修改采购意向订阅"
        }
        vTitleLine?.visibility = View.VISIBLE
        if (type == SUCC_SUBMISSION) {
            BuryingPointUtil.save(3000110100)
        }
        if (type == TENDER_SUBMISSION || type == PRE_COMMERCIAL_SUB) {
            BuryingPointUtil.save(3000104100)
        }
        if (type == PURCHASE_PURPOSE_SUB) {
            BuryingPointUtil.save(3000114100)
        }
        // EXPAND_CUSTOMER hides the exclusion-word section. Its tracking payload carries
        // companyType as JSON.
        if (type == EXPAND_CUSTOMER) {
            findViewById<LinearLayout>(R.id.ll_exclude_word).visibility = View.GONE
            BuryingPointUtil.save(3000128100, "{\"tab\":\"$companyType\"}")
        }

        presenter?.initData(type, companyType)
        // Subscription words are capped at 10 characters, with moji filtered out. The counter
        // below shows the trimmed length, so "ab " displays 2/10.
        findViewById<EditText>(R.id.subscribe_input_et)?.filters =
            arrayOf(YfbMojiInputFilter(), InputFilter.LengthFilter(10))

        findViewById<EditText>(R.id.subscribe_input_et)?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
                findViewById<EditText>(R.id.subscribe_input_et).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_191919
                    )
                )
                findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                    resources.getDrawable(R.drawable.subscribe_input_being_bg)
            } else {
                findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
                findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                    resources.getDrawable(R.drawable.subscribe_input_bg)
            }
        }

        findViewById<EditText>(R.id.subscribe_input_et)?.addTextChangedListener(object :
            MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                findViewById<EditText>(R.id.subscribe_input_et).setTextColor(
                    ContextCompat.getColor(
                        this@SubscriptionCenterActivity,
                        R.color.color_191919
                    )
                )
                findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                    resources.getDrawable(R.drawable.subscribe_input_being_bg)

                val s1 = findViewById<EditText>(R.id.subscribe_input_et)?.text?.trim().toString()
                val length = s1.length
                // The length counter stays hidden while the add-more button is showing, i.e. once
                // the word limit is reached.
                if (addMoreTv?.visibility == View.GONE) {
                    subscribeLengthTv?.visibility = View.VISIBLE
                }
                subscribeLengthTv?.text = "$length/10"

                // Clearing the box hides the suggestions. Any other text requests suggestions on
                // every change.
                if (TextUtils.isEmpty(s1)) {
                    findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility = View.GONE
                } else {
                    presenter?.getRecommendedWords(s1, false)
                }
            }
        })
        findViewById<RecyclerView>(R.id.recycler_recommend)
            ?.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        subRecommondKeyAdapter = SubRecommondKeyAdapter(R.layout.item_keywords_list, null)
        findViewById<RecyclerView>(R.id.recycler_recommend)
            ?.adapter = subRecommondKeyAdapter
        subRecommondKeyAdapter?.setOnItemClickListener { _, _, position ->
            subRecommondKeyAdapter?.getItem(position)?.let {
                saveBuryingPoint(3000053187, RegexUtil.fillterH5(it))
                addRecommendedWords(RegexUtil.fillterH5(it))
            }
        }
        //填写排除词
        initExcludeWord()
        //初始化关键词分组
        initSubKeyWordsGroup()
    }

    /**
     * 初始化关键词分组
     */
    private fun initSubKeyWordsGroup() {
        UserInfoManager.getInstance().userInfo?.let {
            this.enterpriseSubGroupSwitch = it.enterpriseSubGroupSwitch
        }
        UserInfoManager.getInstance().userInfo?.let {
            this.enterpriseLevel = it.enterpriseType
        }
        // Grouping is only offered to enterprise users, i.e. enterpriseType above 0. The label is
        // set only when the group switch is off. After the popup edits groups, the subscription
        // data is reloaded.
        if (enterpriseLevel > 0) {
            if (!enterpriseSubGroupSwitch) {
                titleRight?.text = "订阅词分组"
            }
            titleRight?.textColorResource = R.color.blue
            titleRight?.setTextSize(15f)
            titleRight?.clickWithTrigger {
                val view = EnterpriseUpdateSubKeyGroupPop(this) {
                    presenter?.initData(type, companyType)
                }
                XPopup.Builder(this).isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(view).show()
                if (view.isShow) {
                    BuryingPointUtil.save(3000104317)
                }
            }
        }
    }

    /**
     * 检查输入的排除词
     */
    private fun checkExcludeWordsInput(inputText: String): Boolean {
        if (TextUtils.isEmpty(inputText)) {
            findViewById<TextView>(R.id.tv_exclude_word_error)?.text = "请输入排除词"
            return false
        }
        for (product in productlist) {//输入的排除词是否已经存在订阅词中
            if (product == inputText) {
                findViewById<TextView>(R.id.tv_exclude_word_error)?.text =
                    "排除词与订阅词“$inputText”重复，请修改"
                return false
            }

            if (inputText.isNotEmpty() && product.contains(inputText)) {
                findViewById<TextView>(R.id.tv_exclude_word_error)?.text = "排除词包含于订阅词，会导致信息较少，建议修改"
                return false
            }
        }

        for (word in excludeWordsList) {
            if (TextUtils.equals(word, inputText)) {
                findViewById<EditText>(R.id.et_exclude_word).text = null
                findViewById<TextView>(R.id.tv_exclude_word_error)?.text =
                    "“$inputText”排除词已存在"
                return false
            }
        }
        return checkInput(inputText, true)
    }

    /**
     * 检查输入的关键字
     */
    private fun checkInput(editText: String?, isExcludeWords: Boolean): Boolean {
        if (editText == null) {
            return true
        }
        if (!RegexUtil.checkArtistName(editText) || RegexUtil.checkBlankSpace(
                editText
            )
        ) {
            if (isExcludeWords) {
                findViewById<TextView>(R.id.tv_exclude_word_error)?.text = "请勿输入标点、空格，请重新输入"
            } else {
                findViewById<TextView>(R.id.tv_error)?.text = "请勿输入标点符号、空格"
            }
            return false
        }

        if (RegexUtil.checkIllegalInput(editText) || editText.length < 2 || RegexUtil.checkIsNumber(
                editText
            )
        ) {
            if (isExcludeWords) {
                findViewById<TextView>(R.id.tv_exclude_word_error)?.text = "您输入的排除词无效，请重新输入"
            } else {
                findViewById<TextView>(R.id.tv_error)?.text = "您输入的订阅词无效，请重新输入"
            }
            return false
        }

        if (RegexUtil.containKeywords(editText)) {
            if (isExcludeWords) {
                findViewById<TextView>(R.id.tv_exclude_word_error)?.text = "此排除词范围过大，会过滤大部分商机信息，请修改"
            } else {
                findViewById<TextView>(R.id.tv_error)?.text = "此订阅词范围过大，无法精准匹配商机，请修改"
            }
            return false
        }
        return true
    }

    /**
     * 检查输入的关键字
     */
    private fun checkRecommendedWords(inputText: String): Boolean {
        if (TextUtils.isEmpty(inputText)) {
            findViewById<TextView>(R.id.tv_error)?.text = "请输入订阅词"
            return false
        }
        // A duplicate subscription word also clears the input box, so the error shows on an empty
        // field.
        if (productlist.contains(inputText)) {
            findViewById<EditText>(R.id.subscribe_input_et)?.text = null
            findViewById<TextView>(R.id.tv_error)?.text = "订阅词已存在"
            return false
        }
        return checkInput(inputText, false)
    }


    @OnClick(
        R.id.tv_back, R.id.subscribe_input_et, R.id.refresh_tv, R.id.subscribe_open_tv,
        R.id.select_area_container, R.id.subscribe_submit_tv, R.id.add_more_tv
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.select_area_container -> {
                if (isFast600Click()) {
                    return
                }

                when (type) {
                    TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> {
                        BuryingPointUtil.save(3000003041)
                    }
                    PURCHASE_PURPOSE_SUB -> {
                        BuryingPointUtil.save(3000053183)
                    }
                    SUCC_SUBMISSION -> {
                        BuryingPointUtil.save(3000110201)
                    }
                    EXPAND_CUSTOMER -> BuryingPointUtil.save(
                        3000128201,
                        "{\"tab\":\"$companyType\"}"
                    )
                }

                showBottomSelectArea()
            }

            R.id.subscribe_input_et -> {
                // presenter must be attached here; the !! throws otherwise. At the limit the tap
                // is ignored and the keyboard does not open.
                if (presenter?.isCompanyMember()!! && productlist.size == 30) {
                    return
                }
                if (productlist.size >= getCanAddKeywordNum()) {
                    return
                }

                when (type) {
                    TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> {
                        BuryingPointUtil.save(3000003042)
                    }
                    PURCHASE_PURPOSE_SUB -> {
                        BuryingPointUtil.save(3000053185)
                    }
                }

                findViewById<EditText>(R.id.subscribe_input_et)?.let {
                    findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
                    findViewById<EditText>(R.id.subscribe_input_et)?.isFocusable = true
                    findViewById<EditText>(R.id.subscribe_input_et).isFocusableInTouchMode = true
                    findViewById<EditText>(R.id.subscribe_input_et).requestFocus()
                    KeyboardUtils.showSoftInput(this, it)
                    findViewById<EditText>(R.id.subscribe_input_et).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_191919
                        )
                    )
                    findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                        it.resources.getDrawable(R.drawable.subscribe_input_being_bg)
                }
            }

            R.id.refresh_tv -> {
                when (type) {
                    TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> {
                        BuryingPointUtil.save(3000003016)
                    }
                    PURCHASE_PURPOSE_SUB -> {
                        BuryingPointUtil.save(3000053189)
                    }
                    SUCC_SUBMISSION -> {
                        BuryingPointUtil.save(3000006571)
                    }
                    EXPAND_CUSTOMER -> BuryingPointUtil.save(
                        3000128205,
                        "{\"tab\":\"$companyType\"}"
                    )
                }

                // Cycles the recommendation page. It advances while below refreshTotalPage, wraps
                // to 1 at the end, and never goes past 3. With totalPage 5 the order is 1, 2, 3,
                // 1. With totalPage 2 it is 1, 2, 1.
                if (page < refreshTotalPage) {
                    page++
                } else {
                    page = 1
                }
                if (page > 3) {
                    page = 1
                }
                presenter?.getKeywordsPage(
                    mSubSettingInfoBean.keywords,
                    page,
                    excludeWordsList.joinToString(","),
                    true,
                    false
                )
            }

            R.id.subscribe_open_tv -> {
                if (isFast600Click()) {
                    return
                }
                startSubscribe()

                // The tracking parameters are built whether or not startSubscribe passed its
                // checks.
                val params = HashMap<String, Any>()
                params["keywords"] = productlist.joinToString(",")
                params["freeArea"] = mSubSettingInfoBean.freeArea
                params["excludeKw"] = excludeWordsList.joinToString(",")
                when (type) {
                    TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> {
                        BuryingPointUtil.save(3000003018, params)
                    }
                    PURCHASE_PURPOSE_SUB -> {
                        BuryingPointUtil.save(3000053191, params)
                    }
                    SUCC_SUBMISSION -> {
                        BuryingPointUtil.save(3000006573, params)
                    }
                    EXPAND_CUSTOMER -> {
                        params["companyType"] = companyType
                        BuryingPointUtil.save(3000128210, params)
                    }
                }
            }

            R.id.tv_back -> {
                this.finish()
            }

            R.id.subscribe_submit_tv -> {
                if (isFast600Click()) {
                    return
                }
                val s1 = findViewById<EditText>(R.id.subscribe_input_et)?.text?.trim().toString()
                submitRecommend(s1)

                if (type == PURCHASE_PURPOSE_SUB) {
                    saveBuryingPoint(3000053187, s1)
                }
                if (type == EXPAND_CUSTOMER) {
                    BuryingPointUtil.save(3000128202, "{\"tab\":\"$companyType\"}")
                }
                KeyboardUtils.hideSoftInput(this)
            }

            R.id.add_more_tv -> {
                if (isFast600Click()) {
                    return
                }
                when (type) {
                    TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> {
                        BuryingPointUtil.save(3000003043L)
                    }
                    PURCHASE_PURPOSE_SUB -> {
                        BuryingPointUtil.save(3000114200)
                    }
                    SUCC_SUBMISSION -> {
                        BuryingPointUtil.save(3000110202)
                    }
                    EXPAND_CUSTOMER -> BuryingPointUtil.save(
                        3000128206,
                        "{\"tab\":\"$companyType\"}"
                    )
                }
                val userInfo = UserInfoManager.getInstance().userInfo
                // The add-more click is counted only for non-enterprise users who are not a sales
                // resource.
                if (userInfo != null && userInfo.enterpriseType == 0 && !userInfo.isSalesResource) {
                    // 点击加量
                    StatisticsUtil.statistics(232210)
                }
                // The popup receives the free area of the setting fetched with "1" from
                // subService, not of this screen's setting.
                businessService?.showUnlockMoreKeyWordsPopup(
                    this, "", appService,
                    subService?.getSubSetinfo("1")?.freeArea
                )
            }
        }
    }

    /**
     * 订阅标讯
     */
    private fun startSubscribe() {
        // The area is checked before the keywords, so if both are missing only the area toast
        // appears.
        if (TextUtils.isEmpty(mSubSettingInfoBean.freeArea)) {
            Toast.makeText(this, "请添加订阅地区！", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(mSubSettingInfoBean.keywords)) {
            findViewById<TextView>(R.id.tv_error)?.text = "请输入订阅词"
            findViewById<TextView>(R.id.tv_error)?.visibility = View.VISIBLE
            findViewById<EditText>(R.id.subscribe_input_et).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_F4513B
                )
            )
            findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                resources.getDrawable(R.drawable.subscribe_input_error_bg)
            return
        }
        // The save goes through the presenter. updateSubSetting or onError reports the outcome.
        presenter?.updateSubSettingInfo(
            mSubSettingInfoBean, false, false, type,
            excludeWordsList.joinToString(","), companyType
        )
    }

    /**
     * 选择了区域
     */
    @SuppressLint("SetTextI18n")
    private fun selectedProvinceToStr() {
        val selectedId = StringBuilder()
        // Builds the comma list of selected ids. If any entry in the first group is selected, only
        // that one id is kept and the whole scan stops. In other groups, a selected entry at index
        // 0 stands for the group, and the rest of that group is skipped. Otherwise every selected
        // entry is appended, e.g. entries 2 and 3 selected gives "id2,id3,".
        provincesBeanList?.let { beanList ->
            outer@ for (i in beanList.indices) {
                val provinceList = beanList[i].provinceList
                for ((j, provinceBean) in provinceList.withIndex()) {
                    if (provinceBean.selected) {
                        if (i == 0) {
                            selectedId.append(provinceBean.id).append(",")
                            break@outer
                        } else if (j == 0) {
                            selectedId.append(provinceBean.id).append(",")
                            break
                        } else {
                            selectedId.append(provinceBean.id).append(",")
                        }
                    }
                }
            }
        }
        var id = selectedId.toString()
        // Drops the trailing comma, e.g. "12,34," becomes "12,34". An empty selection stays "".
        if (id.contains(",")) {
            id = id.substring(0, id.lastIndexOf(","))
        }
        if (type == TENDER_SUBMISSION || type == PRE_COMMERCIAL_SUB) {
            BuryingPointUtil.save(3000003013, id)
        }
        if (type == SUCC_SUBMISSION) {
            BuryingPointUtil.save(3000006568, id)
        }
        if (type == EXPAND_CUSTOMER) {
            BuryingPointUtil.save(3000128211, "{\"areaId\":\"$id\"}")
        }
        mSubSettingInfoBean.freeArea = id
        updateOpenSubscribeArea(id)
        updateOpenSubscribeState()
    }

    /**
     * 显示底部的添加订阅地区
     */
    @SuppressLint("SetTextI18n")
    private fun showBottomSelectArea() {
        val view = CommonSelectAreaPop(
            this, dataList = provincesBeanList,
            isSubscriptionSetting = true
        ) { provincesList ->
            provincesBeanList = provincesList
            selectedProvinceToStr()
            BuryingPointUtil.save(3000053184)
        }
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(view).show()
        if (view.isShow) {
            BuryingPointUtil.save(3000101300)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateOpenSubscribeArea(freeArea: String) {
        val name = StringBuilder()
        // The province list is loaded from the presenter when it is empty. The loop below needs it
        // to map saved ids to names.
        if (provincesBeanList == null || provincesBeanList?.size == 0) {
            provincesBeanList = presenter?.getProvinceList()
        }
        // No saved area: show the grey "请选择" placeholder and leave every selected flag untouched.
        if (TextUtils.isEmpty(freeArea)) {
            findViewById<TextView>(R.id.tv_sub_area)?.text = "请选择"
            findViewById<TextView>(R.id.tv_sub_area)?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A6A6A6
                )
            )
            findViewById<TextView>(R.id.tv_sub_area)?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_right_icon_gray_14,
                0
            )
            return
        }
        //根据id勾选对应的省市
        val split = freeArea.split(",")
        var count: Int
        provincesBeanList?.let {
            for ((i, bean) in it.withIndex()) {
                val provinceList = bean.provinceList

                count = 0
                for ((index, provinceBean) in provinceList.withIndex()) {
                    LogUtils.e("地区${provinceBean.id}${provinceBean.name}")
                    for (s in split) {
                        if (TextUtils.equals(s, provinceBean.id)) {
                            provinceBean.selected = true
                            count++
                            name.append(provinceBean.name).append("、")
                            LogUtils.e("$count" + "订阅地区${provinceBean.id}${provinceBean.name}$index")
                        }
                    }
                }
                if (count > 0) {
                    // If every entry of a group except one matched a saved id, entry 0 of that
                    // group is marked as selected too. In a group of 5 entries, 4 matches also
                    // select entry 0. Flags are only ever set here, never cleared.
                    if (count == provincesBeanList?.get(i)?.provinceList?.size!! - 1) {
                        //全国被包含说明要勾选全国
                        it[i].provinceList[0].selected = true
                    }
                }
            }
        }

        // Names were joined with "、". The last separator is cut off, e.g. "A、B、" becomes "A、B".
        if (!TextUtils.isEmpty(name)) {
            findViewById<TextView>(R.id.tv_sub_area)?.text =
                name.substring(0, name.length - 1)
            findViewById<TextView>(R.id.tv_sub_area)?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.blue
                )
            )
            findViewById<TextView>(R.id.tv_sub_area)?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.icon_blue_right_arrows, 0
            )
        }
    }

    /**
     * 更新开启订阅按钮
     */
    private fun updateOpenSubscribeState() {
        // Only the background changes. The button stays clickable, and startSubscribe repeats both
        // checks.
        if (TextUtils.isEmpty(mSubSettingInfoBean.getKeywords()) || TextUtils.isEmpty(
                mSubSettingInfoBean.getFreeArea()
            )
        ) {
            val drawable = DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(this, R.color.color_ADCAFF))
                .setCornersRadius(resources.getDimension(R.dimen.dp_6))
                .build()
            subscribeOpenTv?.setBackgroundDrawable(drawable)
        } else {
            val drawable = DrawableCreator.Builder()
                .setPressedSolidColor(
                    ContextCompat.getColor(this, R.color.color_2277E5),
                    ContextCompat.getColor(this, R.color.blue)
                )
                .setCornersRadius(resources.getDimension(R.dimen.dp_6))
                .build()
            subscribeOpenTv?.setBackgroundDrawable(drawable)
        }
    }

    /**
     * 添加排除词
     */
    private fun addExcludeWords(bean: String) {
        // The exclusion word is added first, so the refetched recommendations and count below
        // already include it. The page resets to 1 because the result set changes.
        val keywords = mSubSettingInfoBean.keywords
        // Everything inside run, including adding the word to excludeWordsList, happens only when
        // a presenter is attached.
        presenter?.run {
            excludeWordsList.add(bean)
            updateExcludeWords(false)
            page = 1
            getKeywordsPage(
                keywords,
                page,
                excludeWordsList.joinToString(","),
                false,
                false
            )
            if (type != EXPAND_CUSTOMER) {
                queryKeyCountEx(
                    type,
                    keywords,
                    excludeWordsList.joinToString(","),
                    mSubSettingInfoBean.freeArea
                )
            }
            findViewById<EditText>(R.id.et_exclude_word)?.text = null
            findViewById<TextView>(R.id.tv_exclude_word_error)?.visibility = View.GONE
            findViewById<EditText>(R.id.et_exclude_word).setTextColor(
                ContextCompat.getColor(
                    this@SubscriptionCenterActivity,
                    R.color.color_191919
                )
            )

            findViewById<BLLinearLayout>(R.id.ll_exclude_word_input)?.background =
                resources.getDrawable(R.drawable.subscribe_input_bg)
        }
    }

    /**
     * 添加排除词
     */
    private fun submitExcludeWords(editText: String) {
        if (!checkExcludeWordsInput(editText)) {//排除词检查不通过
            findViewById<TextView>(R.id.tv_exclude_word_error)?.visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_exclude_word).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_F4513B
                )
            )
            findViewById<BLLinearLayout>(R.id.ll_exclude_word_input)?.background =
                resources.getDrawable(R.drawable.subscribe_input_error_bg)
        } else {
            addExcludeWords(editText)//排除词检查通过
        }
    }

    /**
     * 添加订阅词
     */
    private fun submitRecommend(editText: String) {
        findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility = View.GONE
        if (type == TENDER_SUBMISSION || type == PRE_COMMERCIAL_SUB) {
            BuryingPointUtil.save(3000003014, editText)
        }
        if (SUCC_SUBMISSION == type) {
            BuryingPointUtil.save(3000006569, editText)
        }
        addRecommendedWords(editText)
    }

    /**
     * 添加订阅词
     */
    private fun addRecommendedWords(bean: String) {
        if (!checkRecommendedWords(bean)) {
            findViewById<TextView>(R.id.tv_error)?.visibility = View.VISIBLE
            findViewById<EditText>(R.id.subscribe_input_et).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_F4513B
                )
            )
            findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                resources.getDrawable(R.drawable.subscribe_input_error_bg)
        } else {
            // Subscription words are checked against exclusion words, and the first conflict wins.
            // An exact match opens the repetition popup. A word that contains an exclusion word
            // opens the other variant. Either way the word is not added yet.
            for (word in excludeWordsList) {
                if (word == bean) {
                    showSubscribeAbnormalPop(bean, word, true)
                    return
                } else if (bean.contains(word)) {
                    showSubscribeAbnormalPop(bean, word, false)
                    return
                }
            }
            addSubKeywords(bean)
        }
    }

    /**
     * 添加订阅词
     */
    fun addSubKeywords(bean: String) {
        val keywords = mSubSettingInfoBean.keywords
        presenter?.run {
            // Company members have a fixed cap of 30 words. Everyone else is capped by the user's
            // subWordNum.
            if (isCompanyMember() && productlist.size >= 30) {
                businessService?.subscribeLimitedWindow(this@SubscriptionCenterActivity)
                return
            }

            if (productlist.size >= getCanAddKeywordNum()) {
                // The limit toast is only shown for vipLevel 1 and 2. Other levels return
                // silently.
                when (UserInfoManager.getInstance().userInfo.vipLevel) {
                    1 -> {
                        CustomToast(
                            this@SubscriptionCenterActivity,
                            "铂金会员最多可添加${getCanAddKeywordNum()}个订阅词"
                        ).show()
                    }
                    2 -> {
                        CustomToast(
                            this@SubscriptionCenterActivity,
                            "钻石会员最多可添加${getCanAddKeywordNum()}个订阅词"
                        ).show()
                    }
                }
                return
            }
            // keywords is the comma-joined source of truth. The word is appended to it, and
            // subscribeProduct then re-splits it into productlist.
            if (!TextUtils.isEmpty(keywords)) {
                mSubSettingInfoBean.keywords = "$keywords,$bean"
            } else {
                mSubSettingInfoBean.keywords = bean
            }
            productlist.add(bean)
            subscribeProduct(mSubSettingInfoBean.getKeywords(), false, true, false)
        }
    }

    /**
     * 订阅词条进行相关的操作
     */
    @SuppressLint("SetTextI18n")
    private fun subscribeProduct(
        keywords: String,
        isDelete: Boolean,
        isShowToast: Boolean,
        isFirst: Boolean
    ) {
        when {
            // Empty keywords: the add button and the prompt are shown and the selected and
            // colleague sections are hidden. productlist is not cleared here; deletions have
            // already emptied it.
            TextUtils.isEmpty(keywords) -> {
                addRecommendedWordTv?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_product_selected)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.colleague_search_container)?.visibility =
                    View.GONE
                productPromptTv?.visibility = View.VISIBLE
                if (presenter?.isCompanyMember()!!) {
                    productPromptTv?.visibility = View.VISIBLE
                    productPromptTv?.text =
                        Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可免费添加30个订阅词")
                } else {
                    productPromptTv?.visibility = View.VISIBLE
                    val num = getCanAddKeywordNum()
                    productPromptTv?.text =
                        Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可免费添加<font color='#337DFF'>$num</font>个订阅词")
                }
            }
            else -> {
                // Non-empty keywords: limits are re-evaluated, productlist and the chips are
                // rebuilt from the string, the page resets to 1, recommendations are refetched
                // with the current exclusions, and the input box is cleared.
                val products = keywords.split(",").toList()
                updateAddSubscribeState(products, isShowToast)
                findViewById<LinearLayout>(R.id.ll_product_selected)?.visibility = View.VISIBLE
                productlist.clear()
                productlist.addAll(products)
                updateProductKeyWords(productlist, isShowToast)
                page = 1
                presenter?.getKeywordsPage(
                    keywords,
                    page,
                    excludeWordsList.joinToString(","),
                    false,
                    isDelete
                )
                findViewById<EditText>(R.id.subscribe_input_et)?.text = null
                findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
                findViewById<EditText>(R.id.subscribe_input_et).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_191919
                    )
                )

                findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                    resources.getDrawable(R.drawable.subscribe_input_bg)
            }
        }
        // isFirst is true only on the initial load from initData, so that path skips the
        // opportunity count query. EXPAND_CUSTOMER never queries the count.
        if (!isFirst) {
            if (type != EXPAND_CUSTOMER) {
                presenter?.queryKeyCountEx(
                    type,
                    keywords,
                    excludeWordsList.joinToString(","),
                    mSubSettingInfoBean.freeArea
                )
            }
        }
        findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
        // The input loses focusability after every change. A tap on it in onClick restores
        // focusability before showing the keyboard.
        findViewById<EditText>(R.id.subscribe_input_et)?.isFocusable = false
        updateOpenSubscribeState()
    }

    /**
     * 点击单个订阅产品更新订阅词条
     */
    @SuppressLint("SetTextI18n")
    private fun updateProductData(bean: String, isDelete: Boolean, isShowToast: Boolean) {
        // Removes the first occurrence and rebuilds keywords without empty entries. For example,
        // ["a","b","c"] minus "b" gives "a,c".
        this.productlist.remove(bean)
        var keywords = StringBuilder()
        for (i in productlist.indices) {
            if (!TextUtils.isEmpty(productlist[i])) {
                keywords.append(productlist[i]).append(",")
            }
        }
        if (!TextUtils.isEmpty(keywords.toString())) {
            if (keywords.toString().contains(",")) {
                keywords = StringBuilder(keywords.substring(0, keywords.lastIndexOf(",")))
            }
        }
        mSubSettingInfoBean.keywords = keywords.toString()
        subscribeProduct(mSubSettingInfoBean.keywords, isDelete, isShowToast, false)
    }

    /**
     * 新增词条
     */
    private fun updateProductKeyWords(productList: ArrayList<String>, isShowToast: Boolean) {
        findViewById<FlowLayout>(R.id.product_selected_flowlayout)?.removeAllViews()
        for (i in productList.indices) {
            val view = View.inflate(
                findViewById<FlowLayout>(R.id.product_selected_flowlayout)?.context,
                R.layout.item_keywords_layout_sub, null
            )
            view.findViewById<TextView>(R.id.tv_keyword).text = productList[i]
            findViewById<FlowLayout>(R.id.product_selected_flowlayout)?.addView(view)
            view.clickWithTrigger {
                if (type == TENDER_SUBMISSION || type == PRE_COMMERCIAL_SUB) {
                    BuryingPointUtil.save(3000003044)
                }
                if (type == SUCC_SUBMISSION) {
                    BuryingPointUtil.save(3000110200)
                }
                if (type == PURCHASE_PURPOSE_SUB) {
                    BuryingPointUtil.save(3000053186)
                }
                if (type == EXPAND_CUSTOMER) {
                    BuryingPointUtil.save(3000128203, "{\"tab\":\"$companyType\"}")
                }
                // Deleting the last word takes the empty branch of subscribeProduct, which does
                // not rebuild the flow layout. That is why this chip is also removed explicitly.
                updateProductData(view.findViewById<TextView>(R.id.tv_keyword).text.toString(), true, isShowToast)
                //不能直接用上面的数据，否则删掉第一个的时候，index会变成0，就不一样了
                findViewById<FlowLayout>(R.id.product_selected_flowlayout)?.removeView(view)
            }
        }
    }

    /**
     * 显示订阅词与排除词冲突弹窗
     */
    private fun showSubscribeAbnormalPop(bean: String, excludeWord: String, isRepetition: Boolean) {
        // Choosing to clean removes only this one exclusion word and then calls addSubKeywords
        // directly. The word is not validated again, and the remaining exclusion words are not
        // rechecked.
        val popupView = SubscriptionAbnormalPop(this,
            isRepetition,
            cancelCallBack = {},
            queryCallBack = {
                excludeWordsList.remove(excludeWord)
                updateExcludeWords(false)
                addSubKeywords(bean)
            }
        )
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(popupView).show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When the touch lands outside the excludeViews registered in initView, the trimmed text
        // in the keyword box is submitted as a subscription word. Tapping elsewhere therefore
        // commits what was typed. Empty text shows the "请输入订阅词" error.
        if (KeyboardUtils.hideInputWhenTouchOtherView(this, ev, excludeViews)) {
            submitRecommend(findViewById<EditText>(R.id.subscribe_input_et)?.text?.trim().toString())
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData(bean: SubSettingBean) {
        // Order matters. The area is resolved first, and that loads the province list. Keywords
        // are applied with isFirst true, which skips the count query. Exclusion words are loaded
        // last.
        mSubSettingInfoBean = bean
        updateOpenSubscribeArea(bean.freeArea)
        subscribeProduct(bean.getKeywords(), false, false, true)
        initDataExcludeWord()
    }

    /**
     * 初始化排除词
     */
    private fun initDataExcludeWord() {
        val excludeKw = mSubSettingInfoBean.excludeKw

        // An empty or missing excludeKw keeps the current list rather than clearing it. Saved
        // words are comma-separated.
        if (!TextUtils.isEmpty(excludeKw)) {
            excludeWordsList.clear()
            this.excludeWordsList.addAll(excludeKw.split(","))// 把文字通过逗号分割
            updateExcludeWords(true)
        }
    }

    /**
     * 排除词初始化
     */
    private fun initExcludeWord() {
        findViewById<ImageView>(R.id.iv_explain).clickWithTrigger {
            BuryingPointUtil.save(3000104204)
            val view = ExcludeWordsExplainPop(this)
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(view).show()
        }
        // Exclusion words are capped at 6 characters, against 10 for subscription words.
        findViewById<EditText>(R.id.et_exclude_word)?.filters =
            arrayOf(YfbMojiInputFilter(), InputFilter.LengthFilter(6))

        findViewById<EditText>(R.id.et_exclude_word)?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                BuryingPointUtil.save(3000104202)
                findViewById<TextView>(R.id.tv_exclude_word_error)?.visibility = View.GONE
                findViewById<EditText>(R.id.et_exclude_word).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_191919
                    )
                )
                findViewById<BLLinearLayout>(R.id.ll_exclude_word_input)?.background =
                    resources.getDrawable(R.drawable.subscribe_input_being_bg)
            } else {
                findViewById<BLLinearLayout>(R.id.ll_exclude_word_input)?.background =
                    resources.getDrawable(R.drawable.subscribe_input_bg)
            }
        }

        findViewById<EditText>(R.id.et_exclude_word)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<EditText>(R.id.et_exclude_word).setTextColor(
                    ContextCompat.getColor(
                        this@SubscriptionCenterActivity,
                        R.color.color_191919
                    )
                )
                findViewById<BLLinearLayout>(R.id.ll_exclude_word_input)?.background =
                    resources.getDrawable(R.drawable.subscribe_input_being_bg)
                val length = findViewById<EditText>(R.id.et_exclude_word)?.text?.trim().toString().length
                findViewById<TextView>(R.id.tv_exclude_word_length)?.text = "$length/6"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<ImageView>(R.id.tv_exclude_word_submit).clickWithTrigger {
            val s = findViewById<EditText>(R.id.et_exclude_word)?.text?.trim().toString()
            // JSONObject escapes the keyword, so quotes in it cannot break the payload.
            BuryingPointUtil.save(3000104203, JSONObject().put("keyword", s).toString())
            submitExcludeWords(s)
            KeyboardUtils.hideSoftInput(this)
        }

        findViewById<EditText>(R.id.et_exclude_word).clickWithTrigger {
            // 排除词已满时不再弹出输入
            if (excludeWordsList.size >= 5) {
                return@clickWithTrigger
            }
            findViewById<EditText>(R.id.et_exclude_word)?.let {
                findViewById<TextView>(R.id.tv_exclude_word_error)?.visibility = View.GONE
                findViewById<EditText>(R.id.et_exclude_word)?.isFocusable = true
                findViewById<EditText>(R.id.et_exclude_word).isFocusableInTouchMode = true
                findViewById<EditText>(R.id.et_exclude_word).requestFocus()
                KeyboardUtils.showSoftInput(this, it)
                findViewById<EditText>(R.id.et_exclude_word).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_191919
                    )
                )
                findViewById<BLLinearLayout>(R.id.ll_exclude_word_input)?.background =
                    it.resources.getDrawable(R.drawable.subscribe_input_being_bg)
            }
        }
    }

    fun updateExcludeWordsData(bean: String, isDelete: Boolean, isShowToast: Boolean) {
    }

    /**
     * 显示排除词
     */
    @SuppressLint("SetTextI18n")
    fun updateExcludeWords(isShowToast: Boolean) {
        updateExcludeWordsUI()
        findViewById<FlowLayout>(R.id.fl_exclude_word)?.removeAllViews()
        for (i in excludeWordsList.indices) {
            val view = View.inflate(
                findViewById<FlowLayout>(R.id.fl_exclude_word)?.context,
                R.layout.item_keywords_layout_sub,
                null
            )
            view.findViewById<TextView>(R.id.tv_keyword).text = excludeWordsList[i]
            findViewById<FlowLayout>(R.id.fl_exclude_word).addView(view)
            // The word is read from the chip, not from index i, because earlier removals shift the
            // list.
            view.clickWithTrigger {
                val word = view.findViewById<TextView>(R.id.tv_keyword).text.toString()
                excludeWordsList.remove(word)
                updateExcludeWordsData(word, true, isShowToast)
                findViewById<FlowLayout>(R.id.fl_exclude_word)?.removeView(view)
                updateExcludeWordsUI()
            }
        }
    }

    /**
     * 刷新只有排除词的UI
     */
    internal fun updateExcludeWordsUI() {
        // At most 5 exclusion words. With 3 words the label reads "可免费添加2个排除词". At 5 the input is
        // disabled and the submit button, counter and remaining label are hidden.
        findViewById<LinearLayout>(R.id.ll_added_exclude_word).visibility =
            if (excludeWordsList.isEmpty()) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_exclude_word_residue_add_num).text =
            "可免费添加${5 - excludeWordsList.size}个排除词"

        val showUnlock = excludeWordsList.size >= 5

        findViewById<EditText>(R.id.et_exclude_word).isEnabled = !showUnlock
        findViewById<ImageView>(R.id.tv_exclude_word_submit).visibility =
            if (showUnlock) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_exclude_word_residue_add_num).visibility =
            if (showUnlock) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_exclude_word_length).visibility =
            if (showUnlock) View.GONE else View.VISIBLE
        findViewById<EditText>(R.id.et_exclude_word).hint =
            if (showUnlock) "你最多可以添加5个排除词" else "可不填"
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId(
            when (type) {
                SUCC_SUBMISSION -> "/winbidSubscriptionPage"
                PURCHASE_PURPOSE_SUB -> "/purchaseSubscriptionPage"
                PRE_COMMERCIAL_SUB -> "/index/subscription/setSpxmKeyWord"
                EXPAND_CUSTOMER -> "/index/subscription/setPotentialKeyword"
                else -> "/tenderSubscriptionPage"
            }
        )
    }

    override fun setKeywordsPage(
        keywords: ArrayList<String>,
        totalPage: Int,
        isRefresh: Boolean,
        isDelete: Boolean
    ) {
        // A recommendation response for a delete that arrives after the last word is gone is
        // dropped. Otherwise it would show the colleague list again after subscribeProduct hid it.
        if (isDelete && productlist.isEmpty())
            return
        refreshTotalPage = totalPage
        // The refresh control only appears when there are at least 2 pages.
        if (totalPage < 2) {
            findViewById<ImageView>(R.id.refresh_tv)?.visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.refresh_tv)?.visibility = View.VISIBLE
        }
        if (keywords.size > 0) {
            findViewById<ConstraintLayout>(R.id.colleague_search_container)?.visibility = View.VISIBLE
            if (type == TENDER_SUBMISSION || type == PRE_COMMERCIAL_SUB) {
                // Impressions are only logged for fresh loads, not for page refreshes.
                if (!isRefresh) {
                    BuryingPointUtil.save(3000051349)
                }
            }
            if (type == SUCC_SUBMISSION) {
                if (!isRefresh) {
                    BuryingPointUtil.save(3000110300)
                }
            }
            updateColleagueHotSearch(keywords)
        } else {
            findViewById<ConstraintLayout>(R.id.colleague_search_container)?.visibility = View.GONE
        }
    }

    /**
     * 同事热搜
     */
    @SuppressLint("SetTextI18n")
    private fun updateColleagueHotSearch(keywords: ArrayList<String>) {
        findViewById<FlowLayout>(R.id.fl_colleague)?.removeAllViews()
        for (i in keywords.indices) {
            val view = View.inflate(
                findViewById<FlowLayout>(R.id.fl_colleague)?.context,
                R.layout.item_colleague_hot_search_sub,
                null
            )
            view.findViewById<TextView>(R.id.tv_keyword).text = keywords[i]
            findViewById<FlowLayout>(R.id.fl_colleague).addView(view)
            view.clickWithTrigger {
                if (type == EXPAND_CUSTOMER) {
                    BuryingPointUtil.save(3000128204, "{\"tab\":\"$companyType\"}")
                } else {
                    // Tracking records keywords[i] from the captured list, while the add uses the
                    // chip's text.
                    BuryingPointUtil.save(getPointByType(type), keywords[i])
                }
                addRecommendedWords(view.findViewById<TextView>(R.id.tv_keyword).text.toString())
            }
        }
    }

    /**
     * EXPAND_CUSTOMER is handled by its caller. SUCC_SUBMISSION and any unknown type share the
     * last id.
     */
    private fun getPointByType(type: Int): Long {
        return when (type) {
            PURCHASE_PURPOSE_SUB -> 3000053188
            TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> 3000003015
            else -> 3000006570
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * 获取当前用户可订阅词个数
     */
    private fun getCanAddKeywordNum(): Int {
        // userInfo is read without a null check, so user info must be loaded before this screen
        // runs.
        return UserInfoManager.getInstance().userInfo.subWordNum
    }

    private fun getIsVip(): Boolean {
        // vipLevel 0, 1 and 2 all count as VIP here. Any other level does not.
        return when (UserInfoManager.getInstance().userInfo.vipLevel) {
            0, 1 -> true
            2 -> true
            else -> false
        }
    }

    override fun onErrorMsg(errorMsg: String?) {
        errorMsg?.let { CustomToast(this, it).show() }
    }

    override fun updateRecommendedWords(keywords: MutableList<String>) {
        // Results are dropped when the box has been emptied since the request was sent.
        if (keywords.size == 0 || TextUtils.isEmpty(
                findViewById<EditText>(R.id.subscribe_input_et)?.text?.trim().toString()
            )
        ) {
            findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility = View.GONE
            return
        }
        (findViewById<RecyclerView>(R.id.recycler_recommend)
            ?.layoutParams as LinearLayout.LayoutParams).width =
            findViewById<BLLinearLayout>(R.id.ll_input_layout)?.measuredWidth!!
        findViewById<RecyclerView>(R.id.recycler_recommend)?.layoutParams =
            findViewById<RecyclerView>(R.id.recycler_recommend)?.layoutParams
        findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility = View.VISIBLE
        subRecommondKeyAdapter?.setNewData(keywords)
    }

    /**
     * The "few opportunities" hint appears only when there are keywords and fewer than 20 new
     * items in the last 7 days.
     */
    override fun queryKeyCountEx(number: Int) {
        if (!TextUtils.isEmpty(mSubSettingInfoBean.keywords)) {
            if (number < 20) {
                findViewById<TextView>(R.id.tv_business_opportunity_num)?.text =
                    "近7天新增${number}条商机，商机较少，建议修改订阅词或排除词"
            }
            findViewById<TextView>(R.id.tv_business_opportunity_num)?.visibility =
                if (number < 20) View.VISIBLE else View.GONE
        } else {
            findViewById<TextView>(R.id.tv_business_opportunity_num)?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(eventBusBean: EventBusBean) {
        // Event tag 18 re-evaluates the word limits for the current keywords without showing a
        // toast.
        if (eventBusBean.eventTag == EventBusTag.PAY_SUCC_BACK) {
            mSubSettingInfoBean.keywords?.let {
                val products = it.split(",").toList()
                updateAddSubscribeState(products, false)
            }
        }
    }

    override fun updateSubSetting() {
        // Tag 30 with the subscription type is posted before leaving, so other screens can
        // refresh.
        EventBus.getDefault().post(EventBusBean(EventBusTag.SUB_UPDATE, type.toLong(), ""))
        Toast.makeText(this, "订阅成功！", Toast.LENGTH_SHORT).show()
        // When opened with from == 9, more than 3 words clears the activity stack and opens the
        // main tab. "a,b,c,d" splits into 4, for example. Otherwise the screen just closes.
        if (from == 9) {
            if (mSubSettingInfoBean.keywords.split(',').size > 3) {
                ActManager.Instance().popAllActivityNoExit()
                ARouter.getInstance()
                    .build("/module_app/activity/MainTabActivity")
                    .navigation()
            } else {
                finish()
            }
        } else {
            // Other callers receive result code 1 and the saved bean under "SubSettingBean".
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("SubSettingBean", mSubSettingInfoBean)
            intent.putExtras(bundle)
            setResult(1, intent)
            finish()
        }
    }

    override fun onError(throwable: Throwable?) {
        Toast.makeText(this, "添加订阅词失败！", Toast.LENGTH_SHORT).show()
    }

    override fun updateMode(type: Int) {
        // Mode 1 restarts this activity. Any other value is ignored.
        when (type) {
            0 -> {}
            1 -> {
                restartActivity()
            }
        }
    }

    /**
     * 更新可添加订阅词状态
     */
    @SuppressLint("SetTextI18n")
    private fun updateAddSubscribeState(products: List<String>, isShowToast: Boolean) {
        // Company members: the input is hidden only above 30 words. The remaining count is 30
        // minus the current count, floored at 0.
        if (presenter?.isCompanyMember()!!) {
            if (products.size > 30) {
                subscribeLengthTv?.visibility = View.GONE
                addRecommendedWordTv?.visibility = View.GONE
                productPromptTv?.visibility = View.VISIBLE
                productPromptTv?.text =
                    Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可免费添加<font color=\"#337DFF\">0</font>个订阅词")
                findViewById<EditText>(R.id.subscribe_input_et)?.hint = "你最多可以添加30个订阅词"
                if (isShowToast) {
                    businessService?.subscribeLimitedWindow(this)
                }
            } else {
                findViewById<EditText>(R.id.subscribe_input_et)?.hint = "输入你经营的产品或主营业务"
                addRecommendedWordTv?.visibility = View.VISIBLE
                productPromptTv?.visibility = View.VISIBLE
                productPromptTv?.text =
                    Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可免费添加<font color=\"#337DFF\">${if (30 - products.size >= 0) 30 - products.size else 0}</font>个订阅词")
            }
        } else {
            val canAddKeywordNum = getCanAddKeywordNum()
            // Other users: reaching subWordNum hides the add button. Add-more is offered when the
            // presenter allows it or getIsVip holds. With a limit of 10 and 7 words, the prompt
            // shows 3.
            if (products.size >= canAddKeywordNum) {
                addRecommendedWordTv?.visibility = View.GONE
                productPromptTv?.visibility = View.VISIBLE
                subscribeLengthTv?.visibility = View.GONE
                findViewById<EditText>(R.id.subscribe_input_et)?.hint =
                    "你最多可以添加${canAddKeywordNum}个订阅词"
                addMoreTv?.visibility =
                    if (presenter?.isAddMoreView()!! || getIsVip()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                productPromptTv?.text =
                    Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可免费添加<font color=\"#337DFF\">0</font>个订阅词")
                if (isShowToast) {
                    when (UserInfoManager.getInstance().userInfo.vipLevel) {
                        1 -> {
                            CustomToast(
                                this,
                                "铂金会员最多可添加${canAddKeywordNum}个订阅词"
                            ).show()
                        }
                        2 -> {
                            CustomToast(
                                this,
                                "钻石会员最多可添加${canAddKeywordNum}个订阅词"
                            ).show()
                        }
                    }
                }
            } else {
                findViewById<EditText>(R.id.subscribe_input_et)?.hint = "输入你经营的产品或主营业务"
                addMoreTv?.visibility = View.GONE
                addRecommendedWordTv?.visibility = View.VISIBLE
                productPromptTv?.visibility = View.VISIBLE
                productPromptTv?.text =
                    Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可免费添加<font color=\"#337DFF\">${if (canAddKeywordNum - products.size >= 0) canAddKeywordNum - products.size else 0}</font>个订阅词")
            }
        }
    }
}
