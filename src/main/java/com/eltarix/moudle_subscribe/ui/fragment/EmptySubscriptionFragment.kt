package com.eltarix.moudle_subscribe.ui.fragment

import android.graphics.Rect
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseFragment
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonSelectAreaPop
import com.eltarix.common_base.weight.ShadowLayout
import com.eltarix.common_base.weight.YfbMojiInputFilter
import com.eltarix.moudle_subscribe.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.MyTextWatcher
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.ProvincesBean
import com.eltarix.yfb.bean.SearchPageBean
import com.eltarix.yfb.bean.SubSettingBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor

/**
 * 空订阅
 */
class EmptySubscriptionFragment : BaseFragment() {

    private var refreshTotalPage: Int = 0
    /**
     * Blocks repeat submissions while updateSubSettingInfo is pending; it is cleared in
     * updateSubSetting, or when the update does not report true.
     */
    private var subing = false

    /**
     * 底部地区弹窗数据
     */
    private var provincesBeanList: ArrayList<ProvincesBean>? = arrayListOf()
    /**
     * keywords and freeArea are both comma-joined strings. Both must be non-empty before
     * subscribing is allowed.
     */
    private var mSubSettingInfoBean: SubSettingBean = SubSettingBean()
    private val subRecommondKeyAdapter =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keywords_list) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                // Suggested words may carry HTML markup; RegexUtil.fillterH5 is applied on click
                // before the word is added.
                helper.setText(R.id.tv_keyword, Html.fromHtml(item ?: ""))
            }
        }

    /**
     * Kept equal to the split keywords string; used for duplicate and count checks.
     */
    private val productlist = arrayListOf<String>()

    private var page = 1
    private var submissionType: Int = 1

    /**
     * Runs only after a successful subscription; a no-op until finishSub sets it.
     */
    private var finishSubCallback: () -> Unit = {}

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    override fun attachLayoutRes(): Int = R.layout.layout_empty_sub_msg_list_view

    fun finishSub(callback: () -> Unit) {
        finishSubCallback = callback
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        getDefaultArea()
        updateAddStatusUI()
        initEmptySubUseRecyclerView()
        setEmptySubClick()
    }

    private fun getDefaultArea() {
        // The province list is read from assets once; a parse error leaves it null, and later
        // callers retry loading.
        if (provincesBeanList?.isEmpty() == true) {
            provincesBeanList = getProvinceList()
        }
        // An area that is already set skips the default-area request.
        if (!TextUtils.isEmpty(mSubSettingInfoBean.freeArea)) {
            updateOpenSubscribeArea(mSubSettingInfoBean.freeArea)
            return
        }
        addDisposable(
            RetrofitNocacheApi.getInstance().service.freedyGuidekeyarea("")
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ t ->
                    if (!isAdded || view == null) {
                        return@subscribe
                    }
                    if (t.status == 200) {
                        val freedyGuidekeyword = t.data
                        if (freedyGuidekeyword != null
                            && !TextUtils.isEmpty(freedyGuidekeyword.areaId)
                            && TextUtils.isEmpty(mSubSettingInfoBean.freeArea)
                        ) {
                            //  默认地区id赋值给订阅信息里面去
                            mSubSettingInfoBean.freeArea = freedyGuidekeyword.areaId
                            updateOpenSubscribeArea(mSubSettingInfoBean.freeArea)
                            updateOpenSubscribeState()
                        }
                    }
                }, {})
        )
    }

    private fun getProvinceList(): ArrayList<ProvincesBean>? {
        return try {
            // Only JsonSyntaxException is caught and turned into null.
            val json: String = FileIOUtil.getJsonForAssets(mContext, "province.json")
            val gson = GsonBuilder().create()
            gson.fromJson(json, object : TypeToken<ArrayList<ProvincesBean>>() {}.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    private fun initEmptySubUseRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_recommend)?.layoutManager =
            GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_recommend)?.adapter =
            subRecommondKeyAdapter
        subRecommondKeyAdapter.setOnItemClickListener { adapter, view, position ->
            val key = subRecommondKeyAdapter.getItem(position)
            key?.let {
                BuryingPointUtil.save(3000101230)
                addRecommendedWords(RegexUtil.fillterH5(it))
            }
        }
    }

    private fun setEmptySubClick() {
        requireView().findViewById<ConstraintLayout>(R.id.select_area_container)
            ?.clickWithTrigger {
                BuryingPointUtil.save(3000101227)
                showBottomSelectArea()
            }
        // Input is limited to 6 characters and passed through YfbMojiInputFilter.
        requireView().findViewById<EditText>(R.id.subscribe_input_et)?.filters = arrayOf(
            YfbMojiInputFilter(), InputFilter.LengthFilter(6)
        )
        requireView().findViewById<EditText>(R.id.subscribe_input_et)
            ?.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                        resources.getDrawable(R.drawable.subscribe_input_being_bg)
                    requireView().findViewById<EditText>(R.id.subscribe_input_et)?.textColor =
                        ContextCompat.getColor(mContext!!, R.color.color_191919)
                    requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
                }
            }
        requireView().findViewById<EditText>(R.id.subscribe_input_et)
            ?.addTextChangedListener(object : MyTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    val editText =
                        requireView().findViewById<EditText>(R.id.subscribe_input_et)?.text?.trim()
                            .toString()
                    val length = editText.length
                    // The counter shows only while add_more_tv is hidden, i.e. while the keyword
                    // limit is not reached.
                    if (requireView().findViewById<BLTextView>(R.id.add_more_tv)?.visibility == View.GONE) {
                        requireView().findViewById<TextView>(R.id.subscribe_length_tv)?.visibility =
                            View.VISIBLE
                    }
                    requireView().findViewById<TextView>(R.id.subscribe_length_tv)?.text =
                        "$length/10"

                    // Empty input hides the suggestions and makes no request.
                    if (TextUtils.isEmpty(editText)) {
                        requireView().findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility =
                            View.GONE
                        return
                    }
                    // The suggestions arrive asynchronously, so the input is checked again inside
                    // the callback. If it was cleared meanwhile, the list stays hidden.
                    businessSubService?.getRecommendedWords(editText, false) {
                        if (!isAdded || view == null) {
                            return@getRecommendedWords
                        }
                        val data = it as List<String>
                        if (data.isNotEmpty()) {
                            if (!TextUtils.isEmpty(
                                    requireView().findViewById<EditText>(R.id.subscribe_input_et)
                                        ?.text?.trim().toString()
                                )
                            ) {
                                // The cast requires recycler_recommend's parent to be a
                                // LinearLayout. ll_input_layout must already be measured, or the
                                // !! throws.
                                val params = requireView().findViewById<RecyclerView>(
                                    R.id.recycler_recommend
                                )?.layoutParams as LinearLayout.LayoutParams
                                params.width =
                                    requireView().findViewById<BLLinearLayout>(R.id.ll_input_layout)?.measuredWidth!!
                                requireView().findViewById<RecyclerView>(R.id.recycler_recommend)?.layoutParams =
                                    params
                                requireView().findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility =
                                    View.VISIBLE
                                subRecommondKeyAdapter.setNewData(data)
                                return@getRecommendedWords
                            }
                        }
                        requireView().findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility =
                            View.GONE
                    }
                }
            })
        requireView().findViewById<EditText>(R.id.subscribe_input_et)?.clickWithTrigger {
            // For company members outside the getIsVip levels, the cap is exactly 20 keywords,
            // checked before the general getCanAddKeywordNum cap.
            if (!getIsVip() && (businessSubService?.isCompanyMember() == true) && productlist.size == 20) {
                return@clickWithTrigger
            }
            // No focus or keyboard once the level's keyword cap is reached.
            if ((productlist.size) >= getCanAddKeywordNum()) {
                //表示会员到最大数量了
                return@clickWithTrigger
            }
            BuryingPointUtil.save(3000101228)
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.let {
                requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
                // subscribeProduct turns focusability off after each change, so it is switched
                // back on here before requestFocus, otherwise the request is ignored.
                requireView().findViewById<EditText>(R.id.subscribe_input_et)?.isFocusable = true
                requireView().findViewById<EditText>(R.id.subscribe_input_et)?.isFocusableInTouchMode = true
                requireView().findViewById<EditText>(R.id.subscribe_input_et)?.requestFocus()

                requireView().findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                    it.resources.getDrawable(R.drawable.subscribe_input_being_bg)
                requireView().findViewById<EditText>(R.id.subscribe_input_et)?.textColor =
                    ContextCompat.getColor(mContext!!, R.color.color_191919)

                KeyboardUtils.showSoftInput(mContext, it)
            }
        }
        //region 增加更多关键词 点击事件
        requireView().findViewById<BLTextView>(R.id.add_more_tv).clickWithTrigger {
            businessService?.showUnlockMoreKeyWordsPopup(
                mContext, "", appService, businessSubService?.getSubSetinfo("1")?.freeArea
            )
        }
        //endregion
        requireView().findViewById<BLTextView>(R.id.subscribe_open_tv).clickWithTrigger {
            startSubscribe()
        }
        requireView().findViewById<BLTextView>(R.id.subscribe_open_tv_sticky).clickWithTrigger {
            startSubscribe()
        }
        requireView().findViewById<ImageView>(R.id.subscribe_submit_tv)?.clickWithTrigger {
            val editText =
                requireView().findViewById<EditText>(R.id.subscribe_input_et)?.text?.trim()
                    .toString()
            // Empty input shows the error state instead of submitting.
            if (TextUtils.isEmpty(editText)) {
                requireView().findViewById<TextView>(R.id.tv_error)?.text = "请输入订阅词"
                requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.subscribe_input_et)?.textColor =
                    ContextCompat.getColor(
                        mContext!!, R.color.color_F4513B
                    )
                requireView().findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                    resources.getDrawable(R.drawable.subscribe_input_error_bg)
                return@clickWithTrigger
            }
            BuryingPointUtil.save(3000101229)
            submitRecommend(editText)
            KeyboardUtils.hideSoftInput(mContext)
        }
        requireView().findViewById<ImageView>(R.id.refresh_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3000101234)
            // The page advances up to refreshTotalPage and then wraps to 1, and it never goes past
            // 3. With totalPage 5 it runs 1,2,3,1; with totalPage 2 it runs 1,2,1.
            if (page < refreshTotalPage) {
                page++
            } else {
                page = 1
            }
            if (page > 3) {
                page = 1
            }
            businessSubService?.getKeywordsPage(
                mSubSettingInfoBean.keywords, page
            ) {
                val data: SearchPageBean? = it as SearchPageBean?
                data?.let {
                    setKeywordsPage(
                        it.keywords,
                        it.totalPage,
                        true,
                        false
                    )
                }
            }
        }
    }

    /**
     * The order of checks decides the feedback. Invalid words get a toast, over-broad words get
     * the inline error, and duplicates clear the input and get the inline error. Limit checks come
     * next, and only then is the key appended.
     */
    private fun addRecommendedWords(key: String) {
        var keywords: String? = ""
        if (TextUtils.isEmpty(key)) return
        val filter = RegexUtil.checkIllegalInput(key)
        // Keys shorter than 2 characters or made only of digits are rejected.
        if (filter || key.length < 2 || RegexUtil.checkIsNumber(
                key
            )
        ) {
            CustomToast("添加失败 (订阅词无效)").show()
            return
        } else if (RegexUtil.containKeywords(key)) {
            requireView().findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_error)?.text =
                "此订阅词范围过大，无法精准匹配商机，请修改"
            requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.VISIBLE
            requireView().findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                resources.getDrawable(R.drawable.subscribe_input_error_bg)
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.textColor =
                ContextCompat.getColor(
                    mContext!!, R.color.color_F4513B
                )
            return
        }
        if (productlist.contains(key)) {
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.setText(null)
            requireView().findViewById<TextView>(R.id.tv_error)?.text = "订阅词已存在"
            requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.VISIBLE
            requireView().findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                resources.getDrawable(R.drawable.subscribe_input_error_bg)
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.textColor =
                ContextCompat.getColor(
                    mContext!!, R.color.color_F4513B
                )
            return
        } else {
            keywords = mSubSettingInfoBean.keywords
        }
        if (!getIsVip() && (businessSubService?.isCompanyMember() == true) && productlist.size == 20) {
            return
        }
        if ((productlist.size) >= getCanAddKeywordNum()) {
            //表示会员到最大数量了
            return
        }
        // Appends to the comma-joined list, e.g. "a,b" plus "c" gives "a,b,c"; an empty list gives
        // just "c".
        mSubSettingInfoBean.keywords = if (!TextUtils.isEmpty(keywords)) {
            "$keywords,$key"
        } else {
            key
        }
        productlist.add(key)
        // subscribeProduct re-splits the keywords and rebuilds productlist, so the add above only
        // matters until that call.
        subscribeProduct(mSubSettingInfoBean.keywords, false)
    }

    /**
     * True only for vipLevel 0, 1 or 2. Any other level, such as -1, counts as not VIP here.
     */
    private fun getIsVip(): Boolean {
        val vipLevel = UserInfoManager.getInstance().userInfo.vipLevel
        return vipLevel == 0 || vipLevel == 1 || vipLevel == 2
    }

    /**
     * Area is checked before keywords, and both are checked before the in-flight guard, so a
     * missing field always gets its toast.
     */
    private fun startSubscribe() {
        if (TextUtils.isEmpty(mSubSettingInfoBean.freeArea)) {
            Toast.makeText(mContext, "请添加订阅地区！", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(mSubSettingInfoBean.keywords)) {
            Toast.makeText(mContext, "请添加订阅订阅词！", Toast.LENGTH_SHORT).show()
            return
        }
        if (subing) {
            return
        }
        subing = true
        businessSubService?.updateSubSettingInfo(
            mSubSettingInfoBean, false, false, submissionType,
        ) {
            val data = it as Boolean?
            if (data == true) {
                BuryingPointUtil.save(3000101236)
                // updateSubSetting, which also clears subing, runs only when the update reports
                // true.
                updateSubSetting()
            } else {
                subing = false
            }
        }
    }

    private fun submitRecommend(editText: String) {
        if (TextUtils.isEmpty(editText)) return
        requireView().findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility = View.GONE
        // checkInput writes the message into tv_error; this branch only makes it visible and
        // applies the error style.
        if (!checkInput(editText)) {
            requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.VISIBLE
            requireView().findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                resources.getDrawable(R.drawable.subscribe_input_error_bg)
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.textColor =
                ContextCompat.getColor(
                    mContext!!, R.color.color_F4513B
                )
        } else {
            addRecommendedWords(editText)
        }
    }

    /**
     * Null passes. The punctuation and space check runs first, so its message wins over the later
     * ones.
     */
    private fun checkInput(editText: String?): Boolean {
        if (editText == null) return true
        if (!RegexUtil.checkArtistName(editText) || RegexUtil.checkBlankSpace(editText)) {
            requireView().findViewById<TextView>(R.id.tv_error)?.text = "请勿输入标点符号、空格"
            return false
        }
        if (RegexUtil.checkIllegalInput(editText) || editText.length < 2 || RegexUtil.checkIsNumber(
                editText
            )
        ) {
            requireView().findViewById<TextView>(R.id.tv_error)?.text = "您输入的订阅词无效，请重新输入"
            return false
        }
        if (RegexUtil.containKeywords(editText)) {
            requireView().findViewById<TextView>(
                R.id.tv_error
            )?.text = "此订阅词范围过大，无法精准匹配商机，请修改"
            return false
        }
        return true
    }

    /**
     * Empty keywords restore the add prompt. Otherwise the chips and productlist are rebuilt and
     * hot search reloads. Both paths then hide suggestions and the keyboard and refresh the open
     * buttons.
     */
    private fun subscribeProduct(keywords: String?, delete: Boolean) {
        if (TextUtils.isEmpty(keywords)) {
            // 未订阅时显示订阅按钮和可添加数量提示
            requireView().findViewById<ImageView>(R.id.subscribe_submit_tv)?.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_product_selected)?.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.colleague_search_container)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.product_prompt_tv)?.visibility = View.VISIBLE

            // With no keywords yet, the full 20 allowed for this member type is shown.
            if (!getIsVip() && (businessSubService?.isCompanyMember() == true)) {
                requireView().findViewById<TextView>(R.id.product_prompt_tv)
                    ?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.product_prompt_tv)?.text = Html.fromHtml(
                    "<font color=\"#337DFF\">" + "填写更多主营产品，商机更全哦！" + "</font>" + "还可免费添加" + 20 + "个订阅词"
                )
            } else {
                requireView().findViewById<TextView>(R.id.product_prompt_tv)?.visibility =
                    View.VISIBLE

                val remaining = getCanAddKeywordNum()
                requireView().findViewById<TextView>(R.id.product_prompt_tv)?.text = Html.fromHtml(
                    "<font color=\"" + "#337DFF" + "\">" + "填写更多主营产品，商机更全哦！" + "</font>" + "还可免费添加<font color='#337DFF'>" + remaining + "</font>个订阅词"
                )
            }
        } else {
            // Rebuilds productlist from the comma-joined string, so it always mirrors
            // mSubSettingInfoBean.keywords after this call.
            val userList: MutableList<String> = keywords!!.split(",").toMutableList()
            updateAddStatusUI()
            requireView().findViewById<LinearLayout>(R.id.ll_product_selected)?.visibility = View.VISIBLE
            productlist.clear()
            productlist.addAll(userList)
            updateProductKeyWords(productlist)
            // A new keyword set starts the hot-search paging over from page 1.
            page = 1
            businessSubService?.getKeywordsPage(
                keywords, page
            ) {
                val data: SearchPageBean? = it as SearchPageBean?
                data?.let {
                    setKeywordsPage(
                        it.keywords,
                        it.totalPage,
                        false,
                        delete
                    )
                }
            }
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.setText(null)
            requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
            requireView().findViewById<BLLinearLayout>(R.id.ll_input_layout)?.background =
                resources.getDrawable(R.drawable.subscribe_input_bg)
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.textColor =
                ContextCompat.getColor(
                    mContext!!, R.color.color_191919
                )
        }
        requireView().findViewById<ShadowLayout>(R.id.ll_recommend)?.visibility = View.GONE
        KeyboardUtils.hideSoftInput(mContext)
        // Focus is dropped after every change. The input click handler restores focusability when
        // more keywords are allowed.
        requireView().findViewById<EditText>(R.id.subscribe_input_et)?.isFocusable = false
        updateOpenSubscribeState()
    }

    private fun updateAddStatusUI() {
        // A null keywords string counts as zero entries.
        val userList: MutableList<String> =
            mSubSettingInfoBean.keywords?.split(",")?.toMutableList() ?: arrayListOf()
        //region 企业会员最多可添加20个订阅词
        if (!getIsVip() && (businessSubService?.isCompanyMember() == true)) {
            // At exactly 20 the add button and counter are hidden and a toast is shown.
            if (userList.size == 20) {
                requireView().findViewById<TextView>(R.id.subscribe_length_tv)?.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.subscribe_submit_tv)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.product_prompt_tv)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.product_prompt_tv)?.text = Html.fromHtml(
                    "<font color=\"" + "#337DFF" + "\">" + "填写更多主营产品，商机更全哦！" + "</font>" + "还可免费添加" + "<font color=\"" + "#337DFF" + "\">" + "0" + "</font>个订阅词"
                )
                requireView().findViewById<EditText>(R.id.subscribe_input_et)?.hint = "你最多可以添加20个订阅词"
                CustomToast(mContext, "企业会员最多可添加20个订阅词").show()
            } else {
                requireView().findViewById<EditText>(R.id.subscribe_input_et)?.hint = "输入你经营的产品或主营业务"
                requireView().findViewById<ImageView>(R.id.subscribe_submit_tv)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.product_prompt_tv)?.visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.product_prompt_tv)?.text = Html.fromHtml(
                    "<font color=\"" + "#337DFF" + "\">" + "填写更多主营产品，商机更全哦！" + "</font>" + "还可免费添加" + "<font color=\"" + "#337DFF" + "\">" + (20 - userList.size) + "</font>个订阅词"
                )
            }
            return
        }
        //endregion
        val canAddKeywordNum = getCanAddKeywordNum()
        if (userList.size >= canAddKeywordNum) {
            requireView().findViewById<ImageView>(R.id.subscribe_submit_tv)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.product_prompt_tv)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.subscribe_length_tv)?.visibility = View.GONE
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.hint =
                "你最多可以添加${canAddKeywordNum}个订阅词"

            // add_more_tv is hidden for enterprise users who are not in the getIsVip levels.
            requireView().findViewById<BLTextView>(R.id.add_more_tv)?.visibility =
                if (UserInfoManager.getInstance()
                        .enterPriseType() != 0 && !getIsVip()
                ) View.GONE else {
                    View.VISIBLE
                }
            requireView().findViewById<TextView>(R.id.product_prompt_tv)?.text = Html.fromHtml(
                "<font color=\"" + "#337DFF" + "\">" + "填写更多主营产品，商机更全哦！" + "</font>" + "还可免费添加" + "<font color=\"" + "#337DFF" + "\">" + "0" + "</font>个订阅词"
            )
        } else {
            requireView().findViewById<EditText>(R.id.subscribe_input_et)?.hint = "输入你经营的产品或主营业务"
            requireView().findViewById<BLTextView>(R.id.add_more_tv)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.subscribe_submit_tv)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.product_prompt_tv)?.visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.product_prompt_tv)?.text = Html.fromHtml(
                "<font color=\"" + "#337DFF" + "\">" + "填写更多主营产品，商机更全哦！" + "</font>" + "还可免费添加" + "<font color=\"" + "#337DFF" + "\">" + (canAddKeywordNum - userList.size) + "</font>个订阅词"
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(eventBusBean: EventBusBean) {
        // Tag 9 is acted on only while the empty-subscription layout is visible.
        if (eventBusBean.eventTag == EventBusTag.PAY_STATE && requireView().findViewById<View>(R.id.ll_sub_empty)?.visibility == View.VISIBLE) {
            updateAddStatusUI()
        }
    }

    /**
     * refresh calls requireView(), so the subscriber must be removed together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun setKeywordsPage(
        keywords: ArrayList<String>?, totalPage: Int, isRefresh: Boolean, delete: Boolean
    ) {
        // A delete can finish after later deletes have emptied the list. The empty branch of
        // subscribeProduct has already hidden the hot-search block, so a late page result is
        // dropped rather than showing it again.
        if (delete) {
            if (productlist.isEmpty()) {
                return
            }
        }
        refreshTotalPage = totalPage
        // The refresh icon is shown only when there are at least 2 pages.
        if (totalPage < 2) {
            requireView().findViewById<ImageView>(R.id.refresh_tv)?.visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.refresh_tv)?.visibility = View.VISIBLE
        }
        if (keywords != null && keywords.size > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.colleague_search_container)?.visibility = View.VISIBLE
            updateColleagueHotSearch(keywords)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.colleague_search_container)?.visibility = View.GONE
        }
    }

    private fun updateColleagueHotSearch(keywords: ArrayList<String>) {
        // Chips are rebuilt from scratch each time.
        requireView().findViewById<FlowLayout>(R.id.fl_colleague)?.removeAllViews()
        for (keyword in keywords) {
            val vp = View.inflate(
                requireView().findViewById<FlowLayout>(R.id.fl_colleague)?.context,
                R.layout.item_colleague_hot_search_sub,
                null
            )
            (vp.findViewById<View>(R.id.tv_keyword) as TextView).text = keyword
            requireView().findViewById<FlowLayout>(R.id.fl_colleague)?.addView(vp)
            vp.clickWithTrigger {
                BuryingPointUtil.save(3000101233)
                addRecommendedWords((vp.findViewById<View>(R.id.tv_keyword) as TextView).text.toString())
            }
        }
        // New hot-search chips change the content height, so the sticky-button choice is redone.
        setCompleteBtnSticknessResult()
    }

    private fun updateProductKeyWords(productList: ArrayList<String>) {
        requireView().findViewById<FlowLayout>(R.id.product_selected_flowlayout)?.removeAllViews()
        for (key in productList) {
            val vp = View.inflate(
                requireView().findViewById<FlowLayout>(R.id.product_selected_flowlayout)?.context,
                R.layout.item_keywords_layout_sub,
                null
            )
            (vp.findViewById<View>(R.id.tv_keyword) as TextView).text = key
            requireView().findViewById<FlowLayout>(R.id.product_selected_flowlayout)?.addView(vp)
            vp.clickWithTrigger {
                BuryingPointUtil.save(3000101232)
                updateProductData(
                    (vp.findViewById<View>(R.id.tv_keyword) as TextView).text.toString(), true
                )
                // The chip is removed at once, though subscribeProduct also rebuilds the whole
                // chip row.
                requireView().findViewById<FlowLayout>(R.id.product_selected_flowlayout)
                    ?.removeView(vp)
            }
        }
    }

    /**
     * Removes the keyword, then re-joins the rest with commas, skipping empty entries. Example:
     * ["a","b","c"] minus "b" gives "a,c"; removing the last one gives "".
     */
    private fun updateProductData(product: String, delete: Boolean) {
        productlist.let {
            it.remove(product)
            var keywords = StringBuilder()
            for (i in it.indices) {
                if (!TextUtils.isEmpty(it[i])) {
                    keywords.append(it[i]).append(",")
                }
            }
            // Strips the trailing comma left by the loop, e.g. "a,c," becomes "a,c".
            if (!TextUtils.isEmpty(keywords.toString()) && keywords.toString()
                    .contains(",")
            ) {
                keywords =
                    StringBuilder(keywords.substring(0, keywords.lastIndexOf(",")))
            }
            mSubSettingInfoBean.keywords = keywords.toString()
            subscribeProduct(mSubSettingInfoBean.keywords, delete)
        }
    }

    /**
     * Reloads the subscription config and posts event 30. It then updates the freedy type, shows
     * the toast, releases subing and runs finishSubCallback.
     */
    private fun updateSubSetting() {
        businessSubService?.getSubConfigure(
            SPUtils.getInstance().openid,
            "1", null, null
        )
        EventBus.getDefault().post(EventBusBean(EventBusTag.SUB_UPDATE, submissionType.toLong(), ""))
        businessSubService?.updateFreedyType(
            mSubSettingInfoBean.freedyType,
            submissionType
        )
        Toast.makeText(mContext, "订阅成功！", Toast.LENGTH_SHORT).show()
        subing = false
        finishSubCallback()
    }

    /**
     * 底部选择地区弹窗
     */
    private fun showBottomSelectArea() {
        mContext?.let {
            // Both branches build the same popup; the first reloads the list from assets when it
            // is null or empty.
            val pop = if (provincesBeanList == null || provincesBeanList!!.size == 0) {
                provincesBeanList = getProvinceList()
                CommonSelectAreaPop(
                    it,
                    null,
                    provincesBeanList
                ) { proList ->
                    provincesBeanList = proList
                    selectedProvinceToStr()
                }
            } else {
                CommonSelectAreaPop(
                    it,
                    null,
                    provincesBeanList
                ) { proList ->
                    provincesBeanList = proList
                    selectedProvinceToStr()
                }
            }
            // The popup is destroyed on dismiss, so each tap builds a new one.
            XPopup.Builder(it).isDestroyOnDismiss(true).asCustom(pop).show()

        }
    }

    /**
     * Rebuilds freeArea from the popup's selected flags. A selection in group 0 records only that
     * id and stops the whole scan. In other groups a selected first item records only itself for
     * that group; otherwise every selected item in the group is recorded.
     */
    private fun selectedProvinceToStr() {
        var provinceId = ""
        if (provincesBeanList != null) {
            // 第一组中有选中项时只取该项，不再继续遍历
            outer@ for (i in provincesBeanList!!.indices) {
                val provinceList = provincesBeanList!![i].provinceList
                for (z in provinceList!!.indices) {
                    val provinceBean = provinceList[z]
                    if (provinceBean.selected) {
                        if (i == 0) {
                            provinceId = provinceId + provinceBean.id + ","
                            break@outer
                        } else if (z == 0) {
                            provinceId = provinceId + provinceBean.id + ","
                            break
                        } else {
                            provinceId = provinceId + provinceBean.id + ","
                        }
                    }
                }
            }
        }
        // Drops the trailing comma, e.g. "11,12," becomes "11,12". If nothing is selected,
        // freeArea becomes the empty string and the open buttons are disabled.
        if (provinceId.contains(",")) {
            provinceId = provinceId.substring(0, provinceId.lastIndexOf(","))
        }
        mSubSettingInfoBean.freeArea = provinceId
        updateOpenSubscribeArea(mSubSettingInfoBean.freeArea)
        updateOpenSubscribeState()
    }

    private fun updateOpenSubscribeState() {
        // Both open buttons share one rule: enabled only when keywords and freeArea are both
        // non-empty.
        requireView().findViewById<BLTextView>(R.id.subscribe_open_tv).isEnabled =
            !TextUtils.isEmpty(mSubSettingInfoBean.keywords) && !TextUtils.isEmpty(
                mSubSettingInfoBean.freeArea
            )
        requireView().findViewById<BLTextView>(R.id.subscribe_open_tv_sticky).isEnabled =
            !TextUtils.isEmpty(mSubSettingInfoBean.keywords) && !TextUtils.isEmpty(
                mSubSettingInfoBean.freeArea
            )
    }

    private fun updateOpenSubscribeArea(freeArea: String?) {
        // An empty area shows the placeholder in grey.
        if (TextUtils.isEmpty(freeArea)) {
            requireView().findViewById<TextView>(R.id.tv_sub_area)?.text = "请选择"
            requireView().findViewById<TextView>(R.id.tv_sub_area)?.textColor =
                ContextCompat.getColor(mContext!!, R.color.color_A6A6A6)
            requireView().findViewById<TextView>(R.id.tv_sub_area)?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.arrow_right_icon_gray_14, 0
            )
        } else {
            val provinceBuilder = StringBuilder()
            // Bean names are needed for the label, so the list is loaded here if missing.
            if (provincesBeanList == null || provincesBeanList!!.isEmpty()) {
                provincesBeanList = getProvinceList()
            }
            // Ids are compared as strings against each bean id. Matching beans are flagged
            // selected for the popup, and their names are joined with "、" for the label.
            val splits = freeArea!!.split(",").toTypedArray()
            if (provincesBeanList != null) {
                for (i in provincesBeanList!!.indices) {
                    val provinceList = provincesBeanList!![i].provinceList
                    var proNum = 0
                    for (z in provinceList!!.indices) {
                        val bean = provinceList[z]
                        LogUtils.e("地区" + bean.id + bean.name)
                        for (split in splits) {
                            if (TextUtils.equals(split, bean.id)) {
                                bean.selected = true
                                proNum++
                                provinceBuilder.append(bean.name).append("、")
                                LogUtils.e(proNum.toString() + "订阅地区" + bean.id + bean.name + z)
                            }
                        }
                    }
                    // 除首项外全部选中时，同时选中首项
                    if (proNum > 0 && proNum == provincesBeanList!![i].provinceList!!.size - 1) {
                        provincesBeanList!![i].provinceList!![0].selected = true
                    }
                }
            }
            // Cuts the final "、". If no id matched a bean, the label keeps its previous text.
            if (!TextUtils.isEmpty(provinceBuilder)) {
                requireView().findViewById<TextView>(R.id.tv_sub_area)?.text =
                    provinceBuilder.substring(0, provinceBuilder.length - 1)
                requireView().findViewById<TextView>(R.id.tv_sub_area)?.textColor =
                    ContextCompat.getColor(mContext!!, R.color.blue)
                requireView().findViewById<TextView>(R.id.tv_sub_area)?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.icon_blue_right_arrows, 0
                )
            }
        }
    }

    private fun setCompleteBtnSticknessResult() {
        // Posted so heights and the visible rect are read after layout.
        requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open)?.post {
            val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nsv_content)
            val content = nestedScrollView?.getChildAt(0)
            var contentHeight = 0
            content?.let {
                contentHeight =
                    content.height + nestedScrollView.paddingTop + nestedScrollView.paddingBottom
            }
            val viewHeight: Int = nestedScrollView?.height ?: 0
            // When content reaches the viewport height minus 62dp, the inline button may be
            // scrolled off. The sticky bar replaces it unless the inline bar is fully on screen.
            if (contentHeight >= viewHeight - DensityUtil.dp2px(62f)) {
                val rect = Rect()
                val isGlobalVisibleView: Boolean = requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open)?.getGlobalVisibleRect(rect) ?: false
                // Fully visible means the global visible rect has the view's full width and
                // height.
                if (isGlobalVisibleView && rect.width() == requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open)?.width && (rect.height()
                            == requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open)?.height)
                ) {
                    requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open)?.visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open_sticky)?.visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open)?.visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open_sticky)?.visibility =
                        View.VISIBLE
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_subscribe_open_sticky)?.visibility = View.GONE
            }
        }
    }

    /**
     * Default cap is 5. Level 1 allows 20 and level 2 allows 30. Levels 0 and -1 allow 30 only
     * when isCompanyMember() is true; every other level keeps 5.
     */
    private fun getCanAddKeywordNum(): Int {
        var remaining = 5
        when (UserInfoManager.getInstance().userInfo.vipLevel) {
            0 -> {
                //企业
                if (businessSubService?.isCompanyMember() == true) {
                    remaining = 30
                }
            }
            1 -> {
                remaining = 20
            }
            2 -> {
                remaining = 30
            }
            -1 -> {
                if (businessSubService?.isCompanyMember() == true) {
                    remaining = 30
                }
            }
        }
        return  remaining
    }

}
