package com.eltarix.moudle_search.ui.activity.purchase

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PurChaseData
import com.eltarix.common_base.base.base_kotlin.SearchPurChaseDataX
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.ClearEditText
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.FindPurchaseViewModel
import com.eltarix.moudle_search.ui.adapter.FindPurChaseAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.sytenia.business.weight.PurchaseGuidePopup
import com.sytenia.business.weight.PurchaseGuidePopup2
import com.sytenia.business.weight.PurchaseGuidePopupTop
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_find_purchase.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindPurchaseFragment : BaseVMFragment<FindPurchaseViewModel, ViewDataBinding>(),
        View.OnClickListener,
        BaseExposureRecyclerView.ExposureListener {
    /**
     * 从app模块获取服务
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null
    var purChaseAdapter: FindPurChaseAdapter = FindPurChaseAdapter(null)

    private var currentPage = 1
    private var empty: View? = null
    private var empty_foot: View? = null
    private var keyWords = ""
    private var currentSearchPage = 1
    private var isHaveData = false
    private var isSearch = false
    private var search_foot: View? = null
    private var useGroupSub = false;
    private var isseemore:Boolean?=false


    override fun attachLayoutRes(): Int {
        return R.layout.activity_find_purchase
    }

    /**
     * 让EditText失去焦点并还原状态
     */
    private fun changeEtSearch(mEtSearch: ClearEditText?) {
        KeyboardUtils.hideSoftInput(activity)
        mEtSearch?.apply {
            // An empty box shrinks to its content and is centred. A box with text fills the row
            // with weight 1 and is aligned left.
            val layoutParameter: LinearLayout.LayoutParams = if (TextUtils.isEmpty(text?.toString())) {
                val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, height)
                gravity = Gravity.CENTER_VERTICAL
                params

            } else {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                    weight = 1f

                }
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                params
            }

            layoutParameter.apply {
                layoutParams = this
            }
            // Focus is turned off in both modes, so the box stays unfocused until it is tapped
            // again.
            isFocusable = false
            hint = "请输入产品或者材料名称"
            isFocusableInTouchMode = false
            requireView().findViewById<View?>(R.id.view_shaw)?.visibility = View.GONE
            requireView().findViewById<TextView?>(R.id.tv_cancle)?.visibility = View.GONE
            setDrawableVisible(!TextUtils.isEmpty(text?.toString()))

        }
    }

    private fun dismisSearchUI() {
        val mEtSearch = requireView().findViewById<ClearEditText>(R.id.et_purchase_search)
        if (mEtSearch?.hasFocus() == true) {
            changeEtSearch(mEtSearch)
        }
    }

    private fun exposurePoint() {
        // Posted so the layout pass has run before the visible positions are read. An empty list
        // reports no position, and the loop then does nothing.
        recyclerView.post {
            val ids = StringBuilder()
            val firstExposurePosition = (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val endExposurePosition = (recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Collects the inforId of every type 0 row from the first to the last visible position.
            // For example, ids 12 and 34 give "12,34," with a trailing comma.
            for (position in firstExposurePosition..endExposurePosition) {
                if (!TextUtils.isEmpty(purChaseAdapter.getItem(position)?.inforId.toString()) && purChaseAdapter.getItem(position)?.type == 0) {
                    val id: Int? = purChaseAdapter.getItem(position)?.inforId
                    ids.append(id)
                    ids.append(",")
                }
            }
            // Nothing is recorded when no type 0 row was collected.
            if (!TextUtils.isEmpty(ids.toString())) {
                //自定义埋点
                BuryingPointUtil.save(3000302310L, "{\"id\":\"$ids\"}")
            }
        }
    }

    fun initListener() {
        srl_content.setOnLoadMoreListener {
            // The source for load more follows isSearch, so pages keep coming from the list that
            // is on screen.
            if (isSearch) {
                requestData(true)
            } else {
                requestData(false)
            }
        }
        purChaseAdapter.setOnItemClickListener { adapter, view, position ->
            val purChaseData = adapter.getItem(position) as PurChaseData
            // Only rows whose type is 0 open a detail page. Header and keyword rows ignore taps.
            if (purChaseData.type == 0) {
                BuryingPointUtil.save(3010155000L, "{\"id\":\"${purChaseData.inforId}\"}")
                StatisticsUtil.statistics(232025)
                // The item is marked read and redrawn before the detail page opens, so it already
                // looks read when the user returns.
                purChaseData.ifRead = true
                adapter.notifyItemChanged(position)
                val acitvity = Intent(activity, PurChaseProjectDetailActivity::class.java)
                acitvity.putExtra("sourceFlag", purChaseData.sourceFlag)
                acitvity.putExtra("orderId", purChaseData.inforId)
                acitvity.putExtra("fromType", 100)
                acitvity.putExtra("isContractor", "845")
                acitvity.putExtra("entrance", 2)
                acitvity.putExtra("isseemore", isseemore)
                startActivity(acitvity)
                appService?.getPhoneOrWechatBind()
            }
        }
        purChaseAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id==R.id.tv_sub){
                BuryingPointUtil.save(3000302216L)
                // With group subscription on, the keyword editor opens without a result. Otherwise
                // the subscription center is opened for a result, and onActivityResult reloads on
                // result code 1.
                if (useGroupSub) {
                    ARouter.getInstance()
                            .build("/module_appactivity/ModifySubscribeKeywordsActivity")
                            .withInt("type", 1)
                            .navigation(mContext)
                } else {
                    var post = ARouter.getInstance()
                            .build("/module_app/activity/SubscriptionCenterActivity")
                    LogisticsCenter.completion(post)
                    startActivityForResult(Intent(activity, post.destination), 0)
                }
            }
        }
        et_purchase_search?.setOnClickListener(this)
        ll_search_layout?.setOnClickListener(this)
        view_shaw?.setOnClickListener(this)
        tv_cancle?.setOnClickListener(this)
        //设置编辑框控制输入空格
        RegexUtil.setEditTextInhibitInputSpace(et_purchase_search)
        et_purchase_search?.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchNow()
                return@setOnEditorActionListener true
            }
            false
        }
        et_purchase_search?.setClearClick {
            BuryingPointUtil.save(3010268198L)

        }
        et_purchase_search?.setAfterTextChanged {
            // The button reads "搜索" while there is text and "取消" when empty. onClick picks its
            // action from the same test.
            tv_cancle?.text = if (it.toString().isEmpty()) "取消" else "搜索"


        }
        requireView().findViewById<View>(R.id.find_purchase_not_network)?.let {
            it.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                requestData(false)
            }
        }
    }

    override fun initView() {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        var user=UserInfoManager.getInstance().userInfo
        useGroupSub=user?.enterpriseSubGroupSwitch==true
        isseemore = arguments?.getBoolean("isseemore")
        StatisticsUtil.statistics(232028)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = purChaseAdapter
            setExposureListener(this@FindPurchaseFragment)
        }
        // Pull to refresh is off. Only load more is enabled.
        srl_content.setEnableRefresh(false)
        empty = layoutInflater.inflate(R.layout.layout_empty_view1, null, false)
        empty?.findViewById<TextView>(R.id.empty_tv)?.text = "暂无数据"
        search_foot = layoutInflater.inflate(R.layout.layout_purchase_footer, null, false)
        empty_foot = layoutInflater.inflate(R.layout.recycle_header_view, null, false)
        //设置底部样式让它看起来比较美观
        search_foot?.setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * 接收订阅中心的结果，刷新为全部订阅列表
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 clears the keyword and search mode and reloads the full list from page 1.
        // The event with tag 30 and value 1 does the same.
        if (resultCode == 1) {
            //刷新为全部订阅列表
            isSearch = false
            val mEtSearch = requireView().findViewById<ClearEditText>(R.id.et_purchase_search)
            if (mEtSearch != null) {
                mEtSearch.setText("")
                changeEtSearch(mEtSearch)
            }
            currentPage = 1
            requestData(false)
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.et_purchase_search || view?.id == R.id.ll_search_layout) {
            BuryingPointUtil.save(3010164000L)
            showSearchUI()
        } else if (view?.id == R.id.view_shaw) {
            dismisSearchUI()
        } else if (view?.id == R.id.tv_cancle) {
            val value = et_purchase_search?.text?.toString()
            if (!TextUtils.isEmpty(value)) {
                //点击的是搜索
                searchNow()
            } else {
                //点击的取消按钮
                BuryingPointUtil.save(3000302239L)
                dismisSearchUI()
            }
        } else if (view?.id == R.id.tv_sub) {
            var post = ARouter.getInstance()
                    .build("/module_app/activity/SubscriptionCenterActivity")
            LogisticsCenter.completion(post)
            startActivityForResult(Intent(activity, post.destination), 0)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onExposureListener() {
        exposurePoint()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            exposurePoint()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBus: EventBusBean) {
        if (eventBus.getEventTag() == EventBusTag.SUB_UPDATE) {
            val messageLong: Long? = eventBus.getMessageLong()
            if (null != messageLong && messageLong == 1L) {
                //刷新为全部订阅列表
                isSearch = false
                val mEtSearch = requireView().findViewById<ClearEditText>(R.id.et_purchase_search)
                if (mEtSearch != null) {
                    mEtSearch.setText("")
                    changeEtSearch(mEtSearch)
                }
                currentPage = 1
                requestData(false)
            }

        }

    }

    /**
     * 网络状态,0表示无网络，当已经显示数据时候暂时Toast
     */
    private fun requestData(isRequestSearch: Boolean) {
        srl_content.setEnableLoadMore(true)
        // When offline, a search or a list that already has rows only gets a toast. An empty list
        // gets the full no-network page instead.
        if (NetWorkUtil.hasNet(mContext)) {
            if (isRequestSearch) {
                viewModel.getsearchPurchaseList(keyWords, currentSearchPage)
            } else {
                // The loading page is shown only before any data has arrived, so later page loads
                // keep the list visible.
                if (!isHaveData) {
                    updatePageNetWork(2)
                }
                viewModel.getYflmProjectList(currentPage)
            }
        } else {
            //断网情况下判断当前的状态
            if (isRequestSearch) {
                showNetWorkErrorMsg(0)
            } else {
                if (isHaveData) {
                    showNetWorkErrorMsg(0)
                } else {
                    updatePageNetWork(0)
                }
            }
        }
    }

    private fun searchNow() {
        val mEtSearchView = requireView().findViewById<ClearEditText>(R.id.et_purchase_search)
        keyWords = mEtSearchView?.text.toString()
        //自定义搜索的埋点
        BuryingPointUtil.save(3010268000L, keyWords)
        // An empty keyword leaves search mode and reloads the full list from page 1. The search UI
        // is closed only for a real search.
        isSearch = !TextUtils.isEmpty(keyWords)
        if (isSearch) {
            currentSearchPage = 1
            requestData(true)
            dismisSearchUI()
        } else {
            currentPage = 1
            requestData(false)
        }

    }

    private fun showGuiDe() {
        //首次弹窗引导

        val isFirstPurchase = SPUtils.getInstance().getBoolean("isFirstPurchase", true)
        if (isFirstPurchase) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The short delay lets the list lay out its first row. If that row is still
                    // missing, no guide is shown.
                    delay(100)
                } catch (e: Exception) {

                }
                val manager = recyclerView?.layoutManager
                val view = manager?.findViewByPosition(0)
                view?.apply {
                    // Both popups are anchored to the first row, one above and one below.
                    // Dismissing either one dismisses the other.
                    val purchaseGuidePopup = activity?.let { PurchaseGuidePopup(it) }
                    val purchaseGuidePopupTop = activity?.let { PurchaseGuidePopupTop(it) }
                    val purchaseGuidePopup2 = activity?.let { PurchaseGuidePopup2(it) }
                    XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .atView(view)
                            .setPopupCallback(object : CommonPopCallBack() {
                                override fun onShow(popupView: BasePopupView?) {
                                }

                                override fun onDismiss(popupView: BasePopupView?) {
                                    purchaseGuidePopup?.dismiss()
                                }
                            })
                            .isRequestFocus(false)
                            .enableDrag(false)
                            .popupPosition(PopupPosition.Top)
                            .dismissOnTouchOutside(false)
                            .asCustom(purchaseGuidePopupTop).show()

                    XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .atView(view)
                            .popupPosition(PopupPosition.Bottom)
                            .setPopupCallback(object : CommonPopCallBack() {
                                override fun onShow(popupView: BasePopupView?) {

                                }

                                override fun onDismiss(popupView: BasePopupView?) {
                                    purchaseGuidePopupTop?.dismiss()
                                }
                            })
                            .isRequestFocus(true)
                            .enableDrag(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(purchaseGuidePopup).show()


                    // Tapping the lower guide opens the third guide at the same row.
                    purchaseGuidePopup?.doClickResponse {
                        XPopup.Builder(activity)
                                .isDestroyOnDismiss(true)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .atView(view)
                                .enableDrag(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(purchaseGuidePopup2).show()
                    }
                }
            }

        }

    }

    /**
     * 0:网络不可用，其他:系统繁忙
     */
    private fun showNetWorkErrorMsg(const: Int) {
        CustomToast(mContext, if (const == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * 让EditText获取焦点并显示某些按钮
     */
    private fun showSearchUI() {
        val mEtSearch = requireView().findViewById<ClearEditText>(R.id.et_purchase_search)
        mEtSearch?.apply {
            // The layout is changed only on the first entry, but the keyboard is shown on every
            // tap.
            if (!hasFocus()) {
                val layoutParameter = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                    weight = 1f
                }
                layoutParams = layoutParameter
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                hint = "请输入产品或者材料名称"
                requireView().findViewById<View>(R.id.view_shaw)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_cancle)?.visibility = View.VISIBLE
            }
            KeyboardUtils.showSoftInput(activity, this)
        }
    }


    override fun startObserve() {
        // The request starts before the observers are attached. LiveData hands the latest value to
        // an observer when it attaches, so a fast response is still shown.
        requestData(false)
        viewModel.purChaseDataX.observe(this, {
            isHaveData = true
            updatePageNetWork(1)
            srl_content.finishLoadMore(true)
            if (it.showList.isEmpty()) {
                // An empty first page replaces the list with the empty view. An empty later page
                // only ends load more.
                if (it.currentPage == 1) {
                    purChaseAdapter.setNewData(null)
                    purChaseAdapter.setEmptyView(empty)
                } else {
                    purChaseAdapter.loadMoreEnd()
                }
            } else {
                if (it.currentPage != 1) {
                    purChaseAdapter.addData(it.showList)
                } else {
                    purChaseAdapter.setNewData(it.showList)
                    // The guide is checked only when a first page arrives with rows, so that
                    // position 0 exists as an anchor.
                    showGuiDe()
                }
                // The page counter advances only when a page returns rows. An empty page leaves it
                // unchanged, so the same page number is asked for again on the next load more.
                currentPage++
                purChaseAdapter.loadMoreComplete()
            }

            // The first-page event is sent with an empty keyword, which sets it apart from the
            // search event sent from upSearchListUI.
            if (it.currentPage == 1) {
                val map = HashMap<String, Any>()
                map["state"] = !it.showList.isEmpty()
                map["keyword"] = ""
                BuryingPointUtil.save(3000302309L, map)
                exposurePoint()
            }
        })


        viewModel.searchData.observe(this, {

            upSearchListUI(it, keyWords)
        })

        viewModel.requestFail.observe(this, {

            // A failure ends the current load more as failed, so it can be tried again.
            srl_content.finishLoadMore(false)
            // When rows are already on screen, a failure only shows a toast. Otherwise code 0
            // shows the no-network page and any other code shows the busy page.
            if (isHaveData) {
                showNetWorkErrorMsg(it)
            } else {
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        })

        // Listeners are attached only here, after the observers, so load more cannot fire before
        // the results are observed.
        initListener()
    }

    private fun upSearchListUI(it: SearchPurChaseDataX?, keyWords: String) {
        if (it != null) {
            srl_content.finishLoadMore(true)
            var words = keyWords
            // Keywords are cut to five characters for display. For example, "不锈钢管道阀门" becomes
            // "不锈钢管道…". The full keyword is still used for events and for the subscribe row.
            if (keyWords.length > 5) {
                words = "${keyWords.substring(0, 5)}…"
            }

            if (it.numFound == 0 && it.recommendNum == 0) {
                purChaseAdapter.setNewData(null)
                // A new empty view is inflated on each empty result so that its title and info can
                // carry the current keyword. Its tv_sub is handled by onClick.
                val empty = layoutInflater.inflate(R.layout.moudle_search_purchase_empty, null, false)
                purChaseAdapter.setEmptyView(empty)
                val mEmptTitle = empty.findViewById<TextView?>(R.id.tv_empty_title)
                // The keyword is HTML-encoded before being wrapped in the font tag, so markup
                // typed by the user shows as text.
                mEmptTitle?.text = Html.fromHtml("抱歉，没有找到<font color=\"#F4513B\"> " + "" + "\"" + TextUtils.htmlEncode(words) + "\" " + "</font>" + "相关直采项目")
                val mEmptInfo = empty.findViewById<TextView?>(R.id.tv_empty_info)
                mEmptInfo?.text = Html.fromHtml("将<font color=\"#F4513B\"> " + "" + "\"" + TextUtils.htmlEncode(words) + "\" " + "</font>" + "加入到您的订阅关键词中，如有相关直采项目发布，小乙会立即通知您，不错过任何商机")
                val mTvSub = empty.findViewById<View>(R.id.tv_sub)
                mTvSub?.setOnClickListener(this)
            } else {

                if (it.currentPage == 1) {
                    val map = HashMap<String, Any>()
                    map["state"] = !it.purchaseList.isEmpty()
                    map["keyword"] = keyWords
                    BuryingPointUtil.save(3000302309L, map)
                    recyclerView?.scrollToPosition(0)
                    purChaseAdapter.setNewData(null)
                    purChaseAdapter.removeAllFooterView()
                    if (!it.purchaseList.isNullOrEmpty()) {
                        purChaseAdapter.addData(it.purchaseList)
                        // When there are five matches or fewer, a TYPE_TWO row carrying the
                        // keyword follows them. It also replaces the matches when there are none.
                        if (it.purchaseList.size <= 5) {
                            val keyWord = PurChaseData(PurChaseData.TYPE_TWO, keyWords)
                            purChaseAdapter.addData(keyWord)
                        }
                    } else {
                        val keyWord = PurChaseData(PurChaseData.TYPE_TWO, keyWords)
                        purChaseAdapter.addData(keyWord)
                    }
                    if (!it.recommendPurchaseList.isNullOrEmpty()) {
                        // A TYPE_ONE row is placed just before the recommended items.
                        val recommendData = PurChaseData(PurChaseData.TYPE_ONE)
                        purChaseAdapter.addData(recommendData)
                        purChaseAdapter.addData(it.recommendPurchaseList)
                    }
                    exposurePoint()
                } else {
                    // Later pages add matches when there are any, and fall back to recommendations
                    // otherwise.
                    if (it.purchaseList.isNullOrEmpty()) {
                        if (!it.recommendPurchaseList.isNullOrEmpty()) {
                            purChaseAdapter.addData(it.recommendPurchaseList)

                        }
                    } else {
                        purChaseAdapter.addData(it.purchaseList)

                    }

                }
                // The search page counter advances on every non-empty response, even one whose
                // lists are both empty.
                currentSearchPage++
                purChaseAdapter.loadMoreComplete()

                // Both lists empty marks the end. Between 1 and 5 matches shows empty_foot. Any
                // other count shows the keyword footer and turns load more off.
                if (it.recommendPurchaseList.isNullOrEmpty() && it.purchaseList.isNullOrEmpty()) {
                    purChaseAdapter.loadMoreEnd(true)
                    purChaseAdapter.removeAllFooterView()
                    if (it.numFound <= 5 && it.numFound != 0) {
                        purChaseAdapter.setFooterView(empty_foot)
                    } else {
                        val mSearchFoot = search_foot?.findViewById<TextView?>(R.id.tv_nodata)
                        mSearchFoot?.text = Html.fromHtml("抱歉，无更多<font color=\"#F4513B\"> " + "" + "\"" + TextUtils.htmlEncode(words) + "\" " + "</font>" + "相关的直采项目")
                        purChaseAdapter.setFooterView(search_foot)
                        srl_content.setEnableLoadMore(false)
                    }

                }
            }
        }

    }

    /**
     * 0:网络异常，1:获取正常，2:正在加载，3：网络连接异常
     */
    private fun updatePageNetWork(int: Int) {
        // requireView throws once the view is gone, so a late call is swallowed here.
        try {
            // 0 and 3 both show the no-network page and record a failed refresh. 0 adds the
            // no-network toast and 3 adds the busy toast. 1 shows the content and 2 shows the
            // loading view.
            if (int == 0 || int == 3) {
                //数据刷新情况，网络状态不正常情况要上传刷新点
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().findViewById<View>(R.id.find_purchase_not_network).visibility = if (int == 0 || int == 3) View.VISIBLE else View.GONE
            if (int == 0) {
                showNetWorkErrorMsg(0)
            }
            if (int == 3){
                showNetWorkErrorMsg(1)
            }
            requireView().findViewById<RelativeLayout>(R.id.rl_content).visibility = if (int == 1) View.VISIBLE else View.GONE
            if (int == 2) {
                loadImage(requireView().findViewById<View>(R.id.find_purchase_loading).findViewById<View>(R.id.loading) as ImageView, R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.find_purchase_loading).visibility = if (int == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
