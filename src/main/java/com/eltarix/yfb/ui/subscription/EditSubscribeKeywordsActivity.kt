package com.eltarix.yfb.ui.subscription

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonSelectAreaPop
import com.eltarix.common_base.weight.CommonTitleConfirmPopView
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
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.ProvincesBean
import com.eltarix.yfb.databinding.ActivityEditSubscribeKeywordsBinding
import com.eltarix.yfb.mvvm.viewmodel.EditSubscribeKeywordsVM
import com.eltarix.yfb.weight.ExcludeWordsExplainPop
import com.eltarix.yfb.weight.SubscriptionAbnormalPop
import org.greenrobot.eventbus.EventBus

/**
 * 新建或编辑订阅
 * type 1:招标订阅，2:中标订阅，3:采购意向订阅，4:前期商机，5:扩展招采单位订阅，6:扩展中标单位订阅，7:扩展代理机构订阅
 */
@Route(path = "/module_app/activity/EditSubscribeKeywordsActivity")
class EditSubscribeKeywordsActivity :
    BaseVMActivity<EditSubscribeKeywordsVM, ActivityEditSubscribeKeywordsBinding>() {

    //招采单位订阅 中标单位订阅 代理机构订阅的类型
    companion object {
        const val EXPAND_CUSTOM_TENDER = 5
        const val EXPAND_CUSTOM_BID = 6
        const val EXPAND_CUSTOM_AGENT = 7

        const val TENDER_SUBMISSION = 1
        const val SUCC_SUBMISSION = 2
        const val PURCHASE_PURPOSE_SUB = 3
        const val PRE_COMMERCIAL_SUB = 4

        const val REQUEST_CODE = 715
    }


    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired
    @JvmField
    var type: Int = 0

    @Autowired
    @JvmField
    var from: Int = 0

    @Autowired
    @JvmField
    var subscribeKeywordGroup: SubscribeKeywordGroup? = null

    private var subRecommondKeyAdapter: SubRecommondKeyAdapter? = null
    private var provincesBeanList: ArrayList<ProvincesBean>? = ArrayList()
    private val productlist = ArrayList<String>()
    var excludeViews = arrayListOf<View?>()
    val excludeWordsList = mutableListOf<String>()
    var refreshTotalPage = 0
    var page = 1

    override fun attachLayoutRes(): Int = R.layout.activity_edit_subscribe_keywords

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Touches inside these views do not trigger the hide-and-submit handling in
        // dispatchTouchEvent.
        excludeViews.add(binding?.llInputLayout)
        excludeViews.add(binding?.selectAreaContainer)
        excludeViews.add(binding?.recyclerRecommend)
        excludeViews.add(binding?.productSelectedFlowlayout)
        excludeViews.add(binding?.flColleague)
        excludeViews.add(binding?.llExcludeWord)
        excludeViews.add(binding?.llGroupRemark)
        binding?.subKeywordTitle?.vTitleLine?.visibility = View.VISIBLE
        binding?.subKeywordTitle?.tvTittle?.text = when (type) {
            PURCHASE_PURPOSE_SUB -> "采购意向订阅编辑"
            TENDER_SUBMISSION -> "招标订阅编辑"
            SUCC_SUBMISSION -> "中标订阅编辑"
            PRE_COMMERCIAL_SUB -> "前期标讯订阅编辑"
            EXPAND_CUSTOM_TENDER -> "招采单位订阅编辑"
            EXPAND_CUSTOM_BID -> "中标单位订阅编辑"
            EXPAND_CUSTOM_AGENT -> "代理机构订阅编辑"
            else -> "采购意向订阅编辑"
        }
        if (type == SUCC_SUBMISSION) BuryingPointUtil.save(3000110100)

        if (type == TENDER_SUBMISSION || type == PRE_COMMERCIAL_SUB) BuryingPointUtil.save(3000104100L)

        if (type == PURCHASE_PURPOSE_SUB) BuryingPointUtil.save(3000114100L)

        when (type) {
            EXPAND_CUSTOM_TENDER, EXPAND_CUSTOM_BID, EXPAND_CUSTOM_AGENT -> {
                binding?.llExcludeWord?.visibility = View.GONE
            }
        }

        // Caps subscription words at 10 characters and exclude words and the remark at 6, matching
        // the "n/10" and "n/6" counters in the watchers.
        binding?.subscribeInputEt?.filters = arrayOf(YfbMojiInputFilter(), InputFilter.LengthFilter(10))
        binding?.etExcludeWord?.filters = arrayOf(YfbMojiInputFilter(), InputFilter.LengthFilter(6))
        binding?.etGroupRemark?.filters = arrayOf(YfbMojiInputFilter(), InputFilter.LengthFilter(6))

        binding?.recyclerRecommend?.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        subscribeKeywordGroup?.remarkName?.let { binding?.etGroupRemark?.setText(it) }
        subRecommondKeyAdapter = SubRecommondKeyAdapter(R.layout.item_keywords_list, null)
        binding?.recyclerRecommend?.adapter = subRecommondKeyAdapter
        subRecommondKeyAdapter?.setOnItemClickListener { adapter, _, position ->
            val keywordNew = adapter.getItem(position) as String?
            if (null != keywordNew) {
                BuryingPointUtil.save(3000053187, RegexUtil.fillterH5(keywordNew))
                addRecommendedWords(RegexUtil.fillterH5(keywordNew))
            }
        }

    }

    override fun initData() {

        // A blank group is created when none was passed, so the ?. calls on it below also run for
        // new subscriptions.
        if (null == subscribeKeywordGroup) {
            subscribeKeywordGroup = SubscribeKeywordGroup()
        }
        // Loads the province list and flags the saved area before anything else reads
        // provincesBeanList.
        updateOpenSubscribeArea(subscribeKeywordGroup?.area ?: "")
        // isFirst suppresses the count query while filling in the saved group.
        subscribeProduct(subscribeKeywordGroup?.kw1 ?: "", toast = false, isFirst = true)

        initDataExcludeWord()
    }

    /**
     * 排除词处理
     */
    private fun initDataExcludeWord() {
        // excludeKw is stored comma-joined. When it is empty, the list stays empty and
        // updateExcludeWordsUI is not called here.
        val excludeKw = subscribeKeywordGroup?.excludeKw ?: ""
        if (!TextUtils.isEmpty(excludeKw)) {
            excludeWordsList.clear()
            excludeWordsList.addAll(excludeKw.split(","))
            updateExcludeWords(true)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {

        binding?.subscribeInputEt?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                BuryingPointUtil.save(3000104239L, "{\"tab\":\"${getTableName()}\"}")
                binding?.tvError?.visibility = View.GONE
                binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this@EditSubscribeKeywordsActivity, R.color.color_191919))
                binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_being_bg)
            } else {
                binding?.tvError?.visibility = View.GONE
                binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_bg)
            }
        }

        binding?.subscribeInputEt?.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this@EditSubscribeKeywordsActivity, R.color.color_191919))
                binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_being_bg)
                val input = binding?.subscribeInputEt?.text?.trim().toString()
                binding?.subscribeLengthTv?.text = "${input.length}/10"
                if (TextUtils.isEmpty(input)) {
                    binding?.llRecommend?.visibility = View.GONE
                    return
                }
                // Every edit requests suggestions for the trimmed text; empty text hides the list
                // and sends nothing.
                viewModel?.getSubAssociatedKeywordsNew(input, false)
            }
        })

        binding?.ivExplain?.clickWithTrigger {
            BuryingPointUtil.save(3000104204)
            val explainPop = ExcludeWordsExplainPop(this)
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(explainPop).show()
        }

        binding?.etExcludeWord?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                BuryingPointUtil.save(3000104202)
                binding?.tvExcludeWordError?.visibility = View.GONE
                binding?.etExcludeWord?.setTextColor(ContextCompat.getColor(this@EditSubscribeKeywordsActivity, R.color.color_191919))
                binding?.llExcludeWordInput?.background = resources.getDrawable(R.drawable.subscribe_input_being_bg)
            } else {
                binding?.llExcludeWordInput?.background = resources.getDrawable(R.drawable.subscribe_input_bg)
            }
        }

        binding?.etExcludeWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding?.etExcludeWord?.setTextColor(ContextCompat.getColor(this@EditSubscribeKeywordsActivity, R.color.color_191919))
                binding?.llExcludeWordInput?.background = resources.getDrawable(R.drawable.subscribe_input_being_bg)
                val input = binding?.etExcludeWord?.text?.trim().toString()
                binding?.tvExcludeWordLength?.text = "${input.length}/6"
            }
        })

        binding?.etGroupRemark?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding?.etGroupRemark?.setTextColor(ContextCompat.getColor(this@EditSubscribeKeywordsActivity, R.color.color_191919))
                val input = binding?.etGroupRemark?.text?.trim().toString()
                // The trimmed remark is written into the group on every edit, so it is saved
                // without a separate submit.
                subscribeKeywordGroup?.remarkName = input
                binding?.tvGroupRemarkLength?.text = "${input.length}/6"
            }
        })

        binding?.etGroupRemark?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                BuryingPointUtil.save(3000104241,
                    "{\"group\":\"${binding?.etGroupRemark?.text?.toString()}\", \"tab\":\"${getTableName()}\"}")
            }
        }

        binding?.tvExcludeWordSubmit?.clickWithTrigger {
            val keyword = binding?.etExcludeWord?.text?.trim().toString()
            BuryingPointUtil.save(3000104203, "{\"keyword\":\"$keyword\"}")
            submitExcludeWords(keyword)
            KeyboardUtils.hideSoftInput(this)
        }

        binding?.etExcludeWord?.clickWithTrigger {
            val excludeWordsListSize = excludeWordsList.size
            // Uses the same cap of 5 as updateExcludeWordsUI, so taps are ignored once it is
            // reached.
            if (excludeWordsListSize >= 5) return@clickWithTrigger
            binding?.tvExcludeWordError?.visibility = View.GONE
            binding?.etExcludeWord?.isFocusable = true
            binding?.etExcludeWord?.isFocusableInTouchMode = true
            binding?.etExcludeWord?.requestFocus()
            KeyboardUtils.showSoftInput(this, it)
            binding?.etExcludeWord?.setTextColor(ContextCompat.getColor(this, R.color.color_191919))
            binding?.llExcludeWordInput?.background = it.resources.getDrawable(R.drawable.subscribe_input_being_bg)
        }

        binding?.refreshTv?.clickWithTrigger {
            when (type) {
                TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> BuryingPointUtil.save(3000003016L)
            }

            if (type == PURCHASE_PURPOSE_SUB) BuryingPointUtil.save(3000053189L)

            if (type == SUCC_SUBMISSION) BuryingPointUtil.save(3000006571L)

            // Cycles the refresh page through 1..min(refreshTotalPage, 3). With refreshTotalPage 5
            // the sequence after 1 is 2, 3, 1, 2. With 2 it is 2, 1, 2. The cap of 3 applies even
            // when more pages exist.
            if (page < refreshTotalPage) {
                page += 1
            } else {
                page = 1
            }
            if (page > 3) {
                page = 1
            }
            viewModel?.getKeywordsPageNew(subscribeKeywordGroup?.kw1 ?: "",  page, excludeWordsList.joinToString(","), true, false)
        }

        binding?.selectAreaContainer?.clickWithTrigger {
            BuryingPointUtil.save(3000104238, "{\"tab\":\"${getTableName()}\"}")
            showBottomSelectArea()
        }

        binding?.subscribeSubmitTv?.clickWithTrigger {
            val input = binding?.subscribeInputEt?.text?.trim().toString()
            submitRecommend(input)
            BuryingPointUtil.save(3000104240, "{\"tab\":\"${getTableName()}\",\"keyword\":\"$input\"}")
            KeyboardUtils.hideSoftInput(this)
        }

        binding?.subscribeOpenTv?.clickWithTrigger {
            val params = HashMap<String, Any>()
            params["group"] = subscribeKeywordGroup?.remarkName
                ?: ""
            params["keyword"] =
                productlist.joinToString(",")
            params["areaId"] =
                subscribeKeywordGroup?.area ?: ""
            params["excludeKw"] =
                excludeWordsList.joinToString(",")
            params["tab"] = getTableName()
            BuryingPointUtil.save(3000104242,params)
            startSubscribe()
        }

        binding?.addMoreTv?.clickWithTrigger {
            when (type) {
                TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> BuryingPointUtil.save(3000003043L)
            }
            if (type == SUCC_SUBMISSION) BuryingPointUtil.save(3000110202)

            if (type == PURCHASE_PURPOSE_SUB) BuryingPointUtil.save(3000114200)

            val userInfoBean = UserInfoManager.getInstance().userInfo
            // Counted only for users with enterpriseType 0 who are not a sales resource.
            if (null != userInfoBean && userInfoBean.enterpriseType == 0 && !userInfoBean.isSalesResource) {
                StatisticsUtil.statistics(232210)
            }
        }

        binding?.subscribeInputEt?.clickWithTrigger {
            BuryingPointUtil.save(3000104239, "{\"tab\":\"${getTableName()}\"}")
            // At 10 words, tapping the input shows the limit dialog instead of focusing it.
            if (productlist.size >= 10) {
                showDeleteDialog()
                return@clickWithTrigger
            }
            binding?.tvError?.visibility = View.GONE
            binding?.subscribeInputEt?.isFocusable = true
            binding?.subscribeInputEt?.isFocusableInTouchMode = true
            binding?.subscribeInputEt?.requestFocus()
            binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_191919))
            binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_being_bg)
        }

        // Clearing the remark's focus when the keyboard hides fires its focus listener, which
        // saves the remark point.
        observeKeyboard(findViewById(android.R.id.content)) { isVisible ->
            if (!isVisible) clearEtKeyGroupFocus()
        }
    }

    override fun startObserve() {
        viewModel?.recommendedWords?.observe(this) {
            if (null == it || it.isEmpty()) {
                binding?.llRecommend?.visibility = View.GONE
                return@observe
            }
            // Suggestions that arrive after the input was cleared are dropped.
            val input = binding?.subscribeInputEt?.text?.trim().toString()
            if (TextUtils.isEmpty(input)) {
                binding?.llRecommend?.visibility = View.GONE
                return@observe
            }
            val layoutParams =
                binding?.recyclerRecommend?.layoutParams as LinearLayout.LayoutParams
            // Sizes the suggestion list to the input row's measured width, which is 0 if it has
            // not been measured yet.
            layoutParams.width = binding?.llInputLayout?.measuredWidth ?: 0
            binding?.recyclerRecommend?.layoutParams = layoutParams
            binding?.llRecommend?.visibility = View.VISIBLE
            subRecommondKeyAdapter?.setNewData(it)
        }

        viewModel?.searchPageBean?.observe(this) {
            val delete = it?.delete ?: false
            val totalPage = it?.totalPage ?: 0
            val keywords = it?.keywords
            val isChange = it?.isRefresh ?: false
            // A result for a deletion that left no subscription words is ignored. This keeps a
            // late response from re-showing the refresh button or the colleague section after
            // subscribeProduct hid them.
            if (delete && productlist.isEmpty()) {
                return@observe
            }

            refreshTotalPage = totalPage
            // The refresh button is shown only when at least two pages exist.
            if (totalPage < 2) {
                binding?.refreshTv?.visibility = View.GONE
            } else {
                binding?.refreshTv?.visibility = View.VISIBLE
            }

            if (null != keywords && keywords.size > 0) {
                binding?.colleagueSearchContainer?.visibility = View.VISIBLE
                when (type) {
                    SUCC_SUBMISSION -> {
                        if (!isChange) {
                            BuryingPointUtil.save(3000110300)
                        }
                    }

                    TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> {
                        if (!isChange) BuryingPointUtil.save(3000051349L)
                    }
                }
                updateColleagueHotSearch(keywords)
            } else {
                binding?.colleagueSearchContainer?.visibility = View.GONE
            }
        }

        viewModel?.queryKeyCountEx?.observe(this) {
            // Without subscription words the count banner is hidden, whatever the value.
            if (TextUtils.isEmpty(subscribeKeywordGroup?.kw1)) {
                binding?.tvBusinessOpportunityNum?.visibility = View.GONE
                return@observe
            }
            // The banner appears only below 20 new items. Its text is refreshed only then, since
            // at 20 or more it is hidden.
            if (it < 20) {
                binding?.tvBusinessOpportunityNum?.text = "近7天新增${it}条商机，商机较少，建议修改订阅词或排除词"
            }

            if (it < 20) {
                binding?.tvBusinessOpportunityNum?.visibility = View.VISIBLE
            } else {
                binding?.tvBusinessOpportunityNum?.visibility = View.GONE
            }
        }

        viewModel?.modifySubscribeWord?.observe(this) {
            // 1 means the save succeeded. An empty id separates a new group from an edit for the
            // toast text.
            if (it != 1) {
                if (subscribeKeywordGroup?.id.isNullOrEmpty()) {
                    CustomToast(this, "添加失败").show()
                } else {
                    CustomToast(this, "修改失败").show()
                }
                return@observe
            }
            if (subscribeKeywordGroup?.id.isNullOrEmpty()) {
                CustomToast(this, "添加成功").show()
            } else {
                CustomToast(this, "修改成功").show()
            }

            // Posts the saved subscription type on the bus before closing.
            EventBus.getDefault().post(EventBusBean(EventBusTag.SUB_UPDATE, type.toLong(), ""))
            finish()
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When the helper reports a touch outside excludeViews, the subscription input text is
        // submitted through the same validation as the submit button. The views added in initView
        // are the ones exempt from this.
        if (KeyboardUtils.hideInputWhenTouchOtherView(this, ev, excludeViews)) {
            val inputEt = findViewById<EditText>(R.id.subscribe_input_et)
            submitRecommend(inputEt?.text?.trim().toString())
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 校验通过后提交订阅
     */
    private fun startSubscribe() {
        // Area is checked before keywords, so with both missing only the area toast appears.
        if (TextUtils.isEmpty(subscribeKeywordGroup?.area)) {
            Toast.makeText(this, "请添加订阅地区！", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(subscribeKeywordGroup?.kw1)) {
            binding?.tvError?.text = "请输入订阅词"
            binding?.tvError?.visibility = View.VISIBLE
            binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_F4513B))
            binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_error_bg)
            return
        }
        subscribeKeywordGroup?.let {
            // Exclude words are passed separately as one comma-joined string, not through the
            // group object.
            viewModel?.modifySubscribeWord(it, type, excludeWordsList.joinToString(","))
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/index/subscription/EnterpriseGroupSetEdit")
        BuryingPointUtil.save(3000104103, "{\"tab\":\"${getTableName()}\"}")
    }

    private fun subscribeProduct(
        products: String,
        boolean: Boolean = false,
        toast: Boolean = true,
        isFirst: Boolean = false
    ) {
        if (TextUtils.isEmpty(products)) {
            binding?.subscribeSubmitTv?.visibility = View.VISIBLE
            binding?.llProductSelected?.visibility = View.GONE
            binding?.colleagueSearchContainer?.visibility = View.GONE
            binding?.productPromptTv?.text = Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可添加10个订阅词")
        } else {
            // kw1 is comma-separated. productlist is replaced with its pieces on every call, so
            // after this branch it mirrors kw1.
            val productsList = ArrayList(products.split(","))
            updateAddSubscribeState(productsList, toast)
            binding?.llProductSelected?.visibility = View.VISIBLE
            productlist.clear()
            productlist.addAll(productsList)
            updateProductKeyWords(productlist, toast)
            // Any change to the word list restarts the refresh cycle at page 1.
            page = 1
            viewModel?.getKeywordsPageNew(products, page, excludeWordsList.joinToString(","), false, boolean)
            // Clearing the input fires the text watcher with empty text, which hides the
            // suggestion list instead of requesting suggestions.
            binding?.subscribeInputEt?.setText(null)
            binding?.tvError?.visibility = View.GONE
            binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_191919))
            binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_bg)
        }
        // The count query is skipped on the first load from initData. It is never sent for types
        // 5–7, where the exclude-word section is also hidden.
        if (!isFirst) {
            when (type) {
                EXPAND_CUSTOM_TENDER, EXPAND_CUSTOM_BID, EXPAND_CUSTOM_AGENT -> {
                }
                else -> {
                    viewModel?.queryKeyCountExNew(type, products, excludeWordsList.joinToString(","), subscribeKeywordGroup?.area ?: "")
                }
            }
        }
        binding?.llRecommend?.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
        binding?.subscribeInputEt?.clearFocus()
        updateOpenSubscribeState()
    }


    private fun updateProductData(data: String, boolean: Boolean = false, toast: Boolean = false) {
        // Only the first occurrence is removed. Empty entries are skipped when rebuilding, so [a,
        // b, c] minus b gives "a,c," and then "a,c" after the trim below.
        productlist.remove(data)
        var productBuilder = StringBuilder()
        for (i in productlist.indices) {
            if (TextUtils.isEmpty(productlist[i])) continue
            productBuilder.append(productlist[i]).append(",")
        }
        if (productBuilder.toString().isNotEmpty() && productBuilder.toString()
                .contains(",")
        ) {
            productBuilder = StringBuilder(productBuilder.substring(0, productBuilder.lastIndexOf(",")))
        }
        subscribeKeywordGroup?.kw1 = productBuilder.toString()
        subscribeProduct(subscribeKeywordGroup?.kw1 ?: "", boolean, toast)
    }

    private fun updateProductKeyWords(productList: ArrayList<String>, toast: Boolean = false) {
        binding?.productSelectedFlowlayout?.removeAllViews()
        for (item in productList) {
            val inflate = View.inflate(binding?.productSelectedFlowlayout?.context, R.layout.item_keywords_layout_sub, null)
            val tvKeyword = inflate.findViewById<TextView>(R.id.tv_keyword)
            tvKeyword.text = item
            binding?.productSelectedFlowlayout?.addView(inflate)
            inflate.clickWithTrigger {
                if (type == TENDER_SUBMISSION || type == PRE_COMMERCIAL_SUB) BuryingPointUtil.save(3000003044L)
                if (type == SUCC_SUBMISSION) BuryingPointUtil.save(3000110200L)
                if (type == PURCHASE_PURPOSE_SUB) BuryingPointUtil.save(3000053186L)
                val keyword = inflate.findViewById<TextView>(R.id.tv_keyword)
                updateProductData(keyword.text.toString(), true, toast)
                binding?.productSelectedFlowlayout?.removeView(inflate)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAddSubscribeState(products: ArrayList<String>, toast: Boolean = false) {
        // At 10 or more words the submit button and prompt are hidden and the input cannot take
        // focus. Tapping the input then shows the limit dialog instead.
        if (products.size >= 10) {
            binding?.subscribeSubmitTv?.visibility = View.GONE
            binding?.productPromptTv?.visibility = View.GONE
            binding?.productPromptTv?.text = Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可添加<font color=\"#337DFF\">0</font>个订阅词")
            binding?.subscribeInputEt?.isFocusable = false
        } else {
            binding?.subscribeSubmitTv?.visibility = View.VISIBLE
            binding?.productPromptTv?.visibility = View.VISIBLE
            var onMore = 0
            // Remaining slots are 10 minus the current count, so 7 words leave 3.
            if (10 - products.size >= 0) {
                onMore = (10 - products.size)
            }
            binding?.productPromptTv?.text =
                Html.fromHtml("<font color=\"#337DFF\">填写更多主营产品，商机更全哦！</font>还可添加<font color=\"#337DFF\">$onMore</font>个订阅词")
            binding?.subscribeInputEt?.isFocusable = true
        }
    }

    private fun updateColleagueHotSearch(keywords: ArrayList<String>) {
        binding?.flColleague?.removeAllViews()
        for (item in keywords) {
            val inflate = View.inflate(binding?.flColleague?.context, R.layout.item_colleague_hot_search_sub, null)
            inflate.findViewById<TextView>(R.id.tv_keyword).text = item
            binding?.flColleague?.addView(inflate)
            inflate.clickWithTrigger {
                BuryingPointUtil.save(getPointByType(type), item)
                val keyword = it.findViewById<TextView>(R.id.tv_keyword)
                val string = keyword.text.toString()
                addRecommendedWords(string)
            }
        }
    }

    /**
     * Types 2 and 5 and any unknown type share the fallback point id with types 6 and 7.
     */
    private fun getPointByType(type: Int) = when (type) {
        TENDER_SUBMISSION, PRE_COMMERCIAL_SUB -> 3000003015L
        EXPAND_CUSTOM_BID -> 3000006570L
        EXPAND_CUSTOM_AGENT -> 3000006570L
        PURCHASE_PURPOSE_SUB -> 3000053188L
        else -> 3000006570L
    }


    private fun getTableName(): String {
        return when (type) {
            PURCHASE_PURPOSE_SUB -> "采购意向订阅"
            TENDER_SUBMISSION ->"招标订阅"
            SUCC_SUBMISSION ->"中标订阅"
            PRE_COMMERCIAL_SUB ->"前期商机订阅"
            EXPAND_CUSTOM_TENDER ->"招采单位"
            EXPAND_CUSTOM_BID ->"中标单位"
            EXPAND_CUSTOM_AGENT ->"代理机构"
            else -> "招标订阅"
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateExcludeWords(showToast: Boolean = true){
        updateExcludeWordsUI()
        binding?.flExcludeWord?.removeAllViews()
        for (item in excludeWordsList) {
            val inflate = View.inflate(binding?.flExcludeWord?.context, R.layout.item_keywords_layout_sub, null)
            inflate.findViewById<TextView>(R.id.tv_keyword).text = item
            binding?.flExcludeWord?.addView(inflate)
            inflate.clickWithTrigger {
                // 点击已添加的排除词将其移除并重新查询
                val keyword = inflate.findViewById<TextView>(R.id.tv_keyword).text.toString()
                excludeWordsList.remove(keyword)
                updateExcludeWords(false)
                page = 1
                val products = subscribeKeywordGroup?.kw1 ?: ""
                viewModel?.getKeywordsPageNew(products, page, excludeWordsList.joinToString(","), false, false)
                viewModel?.queryKeyCountExNew(type, products, excludeWordsList.joinToString(","), subscribeKeywordGroup?.area ?: "")
            }
        }
    }

    private fun addRecommendedWords(excludeWord: String) {
        /***
         * 1、判断是否包含不该输入的字符
         * 2、判断输入的关键词是否在排除词中重复
         * 3、开始添加
         */
        if (!checkRecommendedWords(excludeWord)) {
            binding?.tvError?.visibility = View.VISIBLE
            binding?.subscribeInputEt?.setTextColor(ContextCompat.getColor(this, R.color.color_F4513B))
            binding?.llInputLayout?.background = resources.getDrawable(R.drawable.subscribe_input_error_bg)
            return
        }
        // The keyword is checked against each exclude word in order, and the first hit wins. An
        // exact match offers to swap it out; a keyword containing an exclude word (keyword "钢管材料",
        // exclude "钢管") only warns. Either way the popup decides instead of adding directly.
        for (item: String in excludeWordsList) {
            if (item == excludeWord) {
                showSubscribeAbnormalPop(excludeWord, item, true)
                return
            }
            if (excludeWord.contains(item)) {
                showSubscribeAbnormalPop(excludeWord, item, false)
                return
            }
        }
        addSubKeywords(excludeWord)
    }

    private fun submitRecommend(editText: String) {
        binding?.llRecommend?.visibility = View.GONE
        if (type == TENDER_SUBMISSION || type == PRE_COMMERCIAL_SUB) BuryingPointUtil.save(3000003014L, editText)
        if (type == SUCC_SUBMISSION) BuryingPointUtil.save(3000006569L, editText)
        addRecommendedWords(editText)
    }

    private fun submitExcludeWords(editText: String) {
        if (!checkExcludeWordsInput(editText)) {
            binding?.tvExcludeWordError?.visibility = View.VISIBLE
            binding?.etExcludeWord?.setTextColor(ContextCompat.getColor(this, R.color.color_F4513B))
            binding?.llExcludeWordInput?.background = resources.getDrawable(R.drawable.subscribe_input_error_bg)
        } else {
            addExcludeWords(editText)
        }
    }

    private fun addExcludeWords(excludeWord: String) {
        val products = subscribeKeywordGroup?.kw1 ?: ""
        excludeWordsList.add(excludeWord)
        updateExcludeWords(false)
        // Page restarts at 1, and both suggestions and the new-item count are re-queried with the
        // updated exclude list.
        page = 1
        viewModel?.getKeywordsPageNew(products, page, excludeWordsList.joinToString(","), false, false)
        viewModel?.queryKeyCountExNew(type, products, excludeWordsList.joinToString(","), subscribeKeywordGroup?.area ?: "")
        binding?.etExcludeWord?.setText(null)
        binding?.tvExcludeWordError?.visibility = View.GONE
        binding?.etExcludeWord?.setTextColor(ContextCompat.getColor(this, R.color.color_191919))
        binding?.llExcludeWordInput?.background = resources.getDrawable(R.drawable.subscribe_input_bg)
    }

    private fun showSubscribeAbnormalPop(excludeWord: String, item: String, isSame: Boolean) {
        val subscribeAbnormalPop =
            SubscriptionAbnormalPop(
                this, isSame,
                { },
                {
                    // 与排除词完全相同时先移除该排除词再添加订阅词
                    if (isSame) {
                        excludeWordsList.remove(item)
                        updateExcludeWords(false)
                    }
                    // In the containment case the keyword is added and the overlapping exclude
                    // word is kept.
                    addSubKeywords(excludeWord)
                }
            )
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(subscribeAbnormalPop).show()
    }

    fun addSubKeywords(excludeWord: String) {
        val products = subscribeKeywordGroup?.kw1?:""
        // The cap of 10 is checked again here because the popup confirm and the suggestion and
        // hot-search clicks reach this method without the input-click check.
        if (productlist.size >= 10) {
            showDeleteDialog()
            return
        }
        // A comma is prepended only when kw1 already holds words, so kw1 never starts with a
        // comma.
        if (!TextUtils.isEmpty(products)) {
            subscribeKeywordGroup?.kw1 = "$products,$excludeWord"
        } else {
            subscribeKeywordGroup?.kw1 = excludeWord
        }
        // subscribeProduct rebuilds productlist from kw1 anyway; kw1 is the value that gets
        // submitted.
        productlist.add(excludeWord)
        subscribeProduct(subscribeKeywordGroup?.kw1 ?: "",
            false,
            true
        )
    }

    /**
     * 底部弹窗选择地区
     */
    private fun showBottomSelectArea() {
        val commonSelectAreaPop =
            CommonSelectAreaPop(this, dataList = provincesBeanList) {
                provincesBeanList = it
                selectedProvinceToStr()
                BuryingPointUtil.save(3000053184L)
            }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(commonSelectAreaPop).show()
        // isShow is read right after show(), so the point is saved only if the popup already
        // reports itself shown.
        if (commonSelectAreaPop.isShow) {
            BuryingPointUtil.save(3000101300)
        }
    }

    private fun updateOpenSubscribeArea(freeArea: String) {
        val endAreaNameBuilder = StringBuilder()
        // Province data is read from assets only when the list is null or empty. If the JSON does
        // not parse, getProvinceList returns null and the matching loop is skipped.
        if (null == provincesBeanList || provincesBeanList?.size == 0) {
            provincesBeanList = getProvinceList()
        }
        if (TextUtils.isEmpty(freeArea)) {
            binding?.tvSubArea?.text = "请选择"
            binding?.tvSubArea?.setTextColor(ContextCompat.getColor(this@EditSubscribeKeywordsActivity, R.color.color_A6A6A6))
            binding?.tvSubArea?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_right_icon_gray_14,
                0
            )
        } else {
            // Area ids are matched by exact string against each entry's id. Matches are flagged
            // selected on provincesBeanList, the same list that is handed to the area popup.
            val splitFreeAreaRegx = freeArea.split(",").toTypedArray()
            provincesBeanList?.let { provincesBean ->
                for (i in provincesBean.indices) {
                    val provinceList = provincesBean[i].provinceList
                    var count = 0
                    for (j in provinceList.indices) {
                        val provinceBean = provinceList[j]
                        LogUtils.e("地区" + provinceBean.id + provinceBean.name)
                        for (value in splitFreeAreaRegx) {
                            if (TextUtils.equals(value, provinceBean.id)) {
                                provinceBean.selected = true
                                count += 1
                                endAreaNameBuilder.append(provinceBean.name).append("、")
                                LogUtils.e("$count" + "订阅地区" + provinceBean.id + provinceBean.name + j)
                            }
                        }
                    }
                    if (count > 0) {
                        // When every entry of a group except index 0 matched, index 0 is flagged
                        // too, and selectedProvinceToStr later collapses the group to that single
                        // id. For example, a group of 1 + 4 entries with all 4 ids present gives
                        // count 4 = size - 1.
                        if (count == provincesBean[i].provinceList.size - 1) {
                            provincesBean[i].provinceList[0].selected = true
                        }
                    }
                }
            }
            // Strips the trailing "、". When no id matched, the label keeps its previous text and
            // colour.
            if (!TextUtils.isEmpty(endAreaNameBuilder)) {
                binding?.tvSubArea?.text =
                    endAreaNameBuilder.substring(0, endAreaNameBuilder.length - 1)
                binding?.tvSubArea?.setTextColor(ContextCompat.getColor(this@EditSubscribeKeywordsActivity, R.color.blue))
                binding?.tvSubArea?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_blue_right_arrows,
                    0
                )
            }
        }
    }

    private fun updateOpenSubscribeState() {
        val rootDrawable: Drawable
        // Without keywords or area, the open button gets a flat pale background with no pressed
        // state. It stays clickable, and startSubscribe reports what is missing.
        if (TextUtils.isEmpty(subscribeKeywordGroup?.kw1) || TextUtils.isEmpty(subscribeKeywordGroup?.area)) {
            rootDrawable = DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(this, R.color.color_ADCAFF))
                .setCornersRadius(resources.getDimension(R.dimen.dp_6))
                .build()
        } else {
            rootDrawable = DrawableCreator.Builder()
                .setPressedSolidColor(
                    ContextCompat.getColor(this, R.color.color_2277E5),
                    ContextCompat.getColor(this, R.color.blue)
                )
                .setCornersRadius(resources.getDimension(R.dimen.dp_6))
                .build()
        }
        binding?.subscribeOpenTv?.background = rootDrawable
    }

    fun getProvinceList(): ArrayList<ProvincesBean>? {
        var provinceList: ArrayList<ProvincesBean>? = null
        val gson: Gson = GsonBuilder().create()
        try {
            var json: String? = null
            // Only JsonSyntaxException is caught; any other failure while reading the asset
            // propagates.
            json = FileIOUtil.getJsonForAssets(this, "province.json")
            provinceList = gson.fromJson(json, object : TypeToken<ArrayList<ProvincesBean>>() {}.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return provinceList
    }

    private fun observeKeyboard(rootView: View, onChanged: (Boolean) -> Unit) {
        // The listener runs on every global layout pass and is never removed, so onChanged is
        // called repeatedly with the same value.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - r.bottom
            // Treats the keyboard as shown when the strip below the visible frame exceeds 15% of
            // the root height. For example, a 2000 px root with r.bottom at 1600 leaves 400 > 300.
            val isVisible = keypadHeight > screenHeight * 0.15 // 键盘高度占屏幕15%
            onChanged(isVisible)
        }
    }

    private fun clearEtKeyGroupFocus() {
        if (binding?.etGroupRemark?.hasFocus() == true) {
            binding?.etGroupRemark?.clearFocus()
        }
    }

    private fun checkRecommendedWords(excludeWord: String?): Boolean {
        if (TextUtils.isEmpty(excludeWord)) {
            binding?.tvError?.text = "请输入订阅词"
            return false
        }
        // A duplicate clears the input, and the text watcher then hides the suggestion list.
        if (productlist.contains(excludeWord)) {
            binding?.subscribeInputEt?.setText(null)
            binding?.tvError?.text = "订阅词已存在"
            return false
        }
        return checkInput(excludeWord, false)
    }

    /***
     * 用户输入校验
     * 1-不能包含标点、空格
     * 2-不能是无效输入（少于2个字或纯数字）
     * 3-不能是范围过大的词
     */
    private fun checkInput(excludeWords: String?, isExcludeWords: Boolean): Boolean {

        // A null word passes every rule here; callers reject empty input before calling.
        if (null != excludeWords) {
            if (!RegexUtil.checkArtistName(excludeWords) || RegexUtil.checkBlankSpace(
                    excludeWords
                )
            ) {
                if (isExcludeWords) {
                    binding?.tvExcludeWordError?.text = "请勿输入标点、空格，请重新输入"
                } else {
                    binding?.tvError?.text = "请勿输入标点符号、空格"
                }

                return false
            }
            // Words shorter than 2 characters are invalid. The upper bounds come from the input
            // filters.
            if (RegexUtil.checkIllegalInput(excludeWords) || excludeWords.length < 2 || RegexUtil.checkIsNumber(
                    excludeWords
                )
            ) {
                if (isExcludeWords) {
                    binding?.tvExcludeWordError?.text = "您输入的排除词无效，请重新输入"
                } else {
                    binding?.tvError?.text = "您输入的订阅词无效，请重新输入"
                }

                return false
            }
            if (RegexUtil.containKeywords(excludeWords)) {
                if (isExcludeWords) {
                    binding?.tvExcludeWordError?.text = "此排除词范围过大，会过滤大部分商机信息，请修改"
                } else {
                    binding?.tvError?.text = "此订阅词范围过大，无法精准匹配商机，请修改"
                }
                return false
            }
        }
        return true
    }

    private fun checkExcludeWordsInput(excludeWords: String?): Boolean {
        if (TextUtils.isEmpty(excludeWords)) {
            binding?.tvExcludeWordError?.text = "请输入排除词"
            return false
        }

        // Rejects an exclude word equal to, or contained in, any subscription word, such as
        // exclude "钢管" against "钢管材料". These checks run before the duplicate-exclude check, so
        // their messages take precedence.
        for (item: String in productlist) {
            if (item == excludeWords) {
                // 重复错误
                binding?.tvExcludeWordError?.text = "排除词与订阅词“" + excludeWords + "”重复，请修改"
                return false
            }
            if (excludeWords != null && item.contains(excludeWords)) {
                // 部分重复错误
                binding?.tvExcludeWordError?.text = "排除词包含于订阅词，会导致信息较少，建议修改"
                return false
            }
        }

        // A duplicate exclude word also clears the input field.
        for (item: String in excludeWordsList) {
            if (TextUtils.equals(item, excludeWords)) {
                binding?.etExcludeWord?.setText(null)
                binding?.tvExcludeWordError?.text = "“" + excludeWords + "”排除词已存在"
                return false
            }
        }

        return checkInput(excludeWords,true)
    }

    @SuppressLint("SetTextI18n")
    fun updateExcludeWordsUI() {
        binding?.llAddedExcludeWord?.visibility =
            if (excludeWordsList.isEmpty()) View.GONE else View.VISIBLE
        // For example, 2 exclude words show 3 remaining.
        binding?.tvExcludeWordResidueAddNum?.text =
            "可免费添加" + (5 - excludeWordsList.size) + "个排除词"
        // Exclude words are capped at 5. Reaching the cap disables the input and hides the submit
        // button, the counter and the remaining hint.
        val isMax = excludeWordsList.size >= 5
        binding?.etExcludeWord?.isEnabled = !isMax
        binding?.tvExcludeWordSubmit?.visibility = if (isMax) View.GONE else View.VISIBLE
        binding?.llExcludeWordResidueAddNum?.visibility = if (isMax) View.GONE else View.VISIBLE
        binding?.tvExcludeWordLength?.visibility = if (isMax) View.GONE else View.VISIBLE
        binding?.etExcludeWord?.hint = if (isMax) "你最多可以添加5个排除词" else "可不填"
    }

    private fun showDeleteDialog() {
        val commonTitleConfirmPop =
            CommonTitleConfirmPopView(this, R.color.color_191919, R.color.blue)
        commonTitleConfirmPop.setParams(
            "",
            "您本组的订阅词个数已达上限",
            "",
            "知道了",
            false
        )
        commonTitleConfirmPop.setClickResponse {
            if (it.id == R.id.tv_right) {
                BuryingPointUtil.save(3000104247)
                commonTitleConfirmPop.dismiss()
            } else if (it.id == R.id.tv_left) {
                commonTitleConfirmPop.dismiss()
            }
        }

        val asCustom = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(commonTitleConfirmPop)

        asCustom.show()
        // Same as for the area popup: the point depends on isShow right after show().
        if (asCustom.isShow) {
            BuryingPointUtil.save(3000104315L)
        }
    }

    private fun selectedProvinceToStr() {
        val selectProvinceId = StringBuilder()
        provincesBeanList?.let { provincesBean ->
            loop@ for (i in provincesBean.indices) {
                val provinceList = provincesBean[i].provinceList
                for (j in provinceList.indices) {
                    val provinceBean = provinceList[j]
                    if (provinceBean.selected) {
                        if (i == 0) {
                            // 第一组有选中项时只取该项，结束遍历
                            selectProvinceId.append(provinceBean.id).append(",")
                            break@loop
                        }

                        if (j == 0) {
                            // 其它省份全选
                            selectProvinceId.append(provinceBean.id).append(",")
                            break
                        }
                        selectProvinceId.append(provinceBean.id).append(",")
                    }
                }
            }
        }
        var selectProvinceIdStr = selectProvinceId.toString()
        // Drops the trailing comma, so "a,b," becomes "a,b". An empty selection stays "".
        if (selectProvinceIdStr.contains(",")) {
            val endExcludeWordJudge = selectProvinceIdStr.lastIndexOf(",")
            selectProvinceIdStr = selectProvinceIdStr.substring(0, endExcludeWordJudge)
        }
        when (type) {
            PRE_COMMERCIAL_SUB, TENDER_SUBMISSION -> {
                BuryingPointUtil.save(3000003013L, selectProvinceIdStr)
            }
            SUCC_SUBMISSION -> {
                BuryingPointUtil.save(3000006568L, selectProvinceIdStr)
            }
        }
        // The selected ids become the group's area, and then the area label and open button are
        // refreshed from it.
        subscribeKeywordGroup?.area = selectProvinceIdStr
        updateOpenSubscribeArea(selectProvinceIdStr)
        updateOpenSubscribeState()
    }

}
