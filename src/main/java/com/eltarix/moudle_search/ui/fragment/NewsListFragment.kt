package com.eltarix.moudle_search.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.FragmentNewsListBinding
import com.eltarix.moudle_search.mvvm.viewmodel.NewsListViewModel
import com.eltarix.moudle_search.ui.activity.NewMsgDetailActivity
import com.eltarix.moudle_search.ui.adapter.NewsAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.News
import com.eltarix.yfb.weight.CustomEmptyView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val TAB_ID = "tabId" // 分类Id

private const val CONTENT_ID = "contentId" // 内容Id

private const val TAB_NAME = "tabName" // 分类名称

class NewsListFragment : BaseVMFragment<NewsListViewModel, FragmentNewsListBinding>(),
    BaseQuickAdapter.OnItemClickListener {

    private lateinit var emptyView: CustomEmptyView
    /**
     * Set by the first successful response and never cleared. It decides between a toast and the
     * full-page error or loading views.
     */
    private var isHaveData = false
    private val footerView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layou_less_footer, null, false)
    }
    private lateinit var mAdapter: NewsAdapter
    private var currentPage = 1 // 当前页
    private var tabId: String? = null // 资讯dbid
    private var contentId: String? = null // 推送内容
    private var tabName: String? = null // 资讯类型名称

    companion object {
        @JvmStatic
        fun newInstance(tabId: String?, contentId: String?, tabName: String?) =
            NewsListFragment().apply {
                arguments = Bundle().apply {
                    putString(TAB_ID, tabId)
                    putString(CONTENT_ID, contentId)
                    putString(TAB_NAME, tabName)
                }
            }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_news_list
    }

    /**
     * 订阅收藏页面的消息
     * @param eventBusBean 订阅实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventBusBean: EventBusBean) {
        // Only the favorites tab ("-1") reloads, starting again from page 1.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_NEWS_LIST_COLLECT && tabId == "-1") {
            currentPage = 1
            requestData()
        }
    }

    override fun initView() {
        // initView can run again when the view is recreated, so register only once. The
        // registration is undone in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        emptyView = CustomEmptyView(context, 1)
        val emptyContent = if (tabId == "-1") "您暂无收藏的资讯" else "暂无内容"
        emptyView.setEmptyTextMarginTop(R.dimen.dp_9)
        emptyView.setTextAndLinSpace(emptyContent, 1.5f)
        mAdapter = NewsAdapter()
        // 添加分割线
        binding?.rvList?.run {
            addItemDecoration(
                RecyclerBottomSpaceItemDecoration(
                    resources.getDimension(R.dimen.dp_0_5).toInt(),
                    resources.getColor(R.color.color_E9E9E9),
                    false,
                    false
                )
            )
            adapter = mAdapter
        }
        // 已经获取数据没有数据，根据tab显示相应的嵌入式空布局
        mAdapter.setEmptyView(emptyView)
        mAdapter.setOnItemClickListener(this)
        requestData()

        binding?.refreshLayout?.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    currentPage++
                    requestData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    currentPage = 1
                    requestData()
                }
            })
        }
        // Retrying from the error view always starts again at page 1.
        binding?.newsListNotNetwork?.findViewById<BLTextView>(R.id.btn_refresh)?.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            currentPage = 1
            requestData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.run {
            // A missing extra gives -1. A null item or an IndexOutOfBoundsException leaves the
            // list unchanged.
            val position = getIntExtra("position", -1)
            try {
                val item = mAdapter.getItem(position)
                if (item != null) {
                    // Bumps the shown hit count locally to mirror the visit without reloading.
                    item.hits = item.hits + 1
                    item.isClick = true
                    mAdapter.notifyItemChanged(position)
                }
            } catch (ex: IndexOutOfBoundsException) {
                ex.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            tabId = getString(TAB_ID)
            contentId = getString(CONTENT_ID)
            tabName = getString(TAB_NAME)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Ignores repeat taps within the debounce window so only one detail page opens.
        if (isFast600Click()) {
            return
        }
        val news = adapter?.data?.get(position) as? News
        val map: HashMap<String, Any> = HashMap()
        // Missing values are logged as empty strings so the tracking map never holds null.
        map["tabName"] = tabName ?: ""
        map["id"] = news?.id ?: ""
        BuryingPointUtil.save(3000051213L, map)
        val item = mAdapter.getItem(position)
        item?.run {
            val intent = Intent(mContext, NewMsgDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("position", position)
            startActivityForResult(intent, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pushed content id opens its detail at once. It must be numeric, because toInt throws
        // otherwise. Its result is applied to row 0.
        if (!contentId.isNullOrBlank()) {
            val intent = Intent(mContext, NewMsgDetailActivity::class.java)
            intent.putExtra("id", contentId!!.toInt())
            intent.putExtra("position", 0)
            startActivityForResult(intent, 0)
        }
    }

    override fun startObserve() {
        viewModel.newsList.observe(viewLifecycleOwner) {
            isHaveData = true
            updatePageNetWork(1)
            it?.run {
                mAdapter.removeAllFooterView()
                if (currentPage == 1) {
                    mAdapter.setNewData(list)
                    binding?.refreshLayout?.finishRefresh()
                    // A first page with fewer than 10 rows shows the "less" footer. All footers
                    // are removed on every response, so they never stack.
                    if (list.size < 10) {
                        mAdapter.addFooterView(footerView)
                    }
                } else {
                    mAdapter.addData(list)
                    binding?.refreshLayout?.finishLoadMore()
                }
                // With no next page, further load-more is disabled until a refresh.
                if (!hasNextPage) {
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // Failure codes: 0 means no network, anything else is a server-side failure. Once any list
        // has arrived, a failure only shows a toast and keeps the current list instead of swapping
        // in the full-page error view. The code is assumed non-null here.
        viewModel.requestFail.observe(this) {
            if (isHaveData) {
                showNetWorkErrorMsg(it!!)
                // onLoadMore increments the page before requesting, so roll back after a failure.
                // For example, a failure on page 3 leaves currentPage at 2, and the next load-more
                // asks for page 3 again.
                if (currentPage > 1) {
                    currentPage--
                }
                binding?.refreshLayout?.finishRefresh(false)
                binding?.refreshLayout?.finishLoadMore(false)
            } else {
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        }
    }

    // 请求数据
    private fun requestData() {
        // requireContext throws if the fragment is no longer attached.
        if (NetWorkUtil.hasNet(requireContext().applicationContext)) {
            if (!isHaveData) {
                updatePageNetWork(2) // 显示加载中的布局
            }
            viewModel.getNewsLis(tabId, contentId, currentPage)
        } else {
            if (isHaveData) {
                // Same rollback as a failed response, because onLoadMore has already advanced the
                // page.
                if (currentPage > 1) {
                    currentPage--
                }
                binding?.refreshLayout?.finishRefresh(false)
                binding?.refreshLayout?.finishLoadMore(false)
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0) // 显示无网络的布局
            }
        }
    }

    // 显示网络问题错误消息
    private fun showNetWorkErrorMsg(type: Int) {
        // 公共弹窗
        CustomToast(
            mContext,
            if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    /**
     * State codes: 0 = no network (error view and network toast), 1 = list shown, 2 = loading GIF,
     * 3 = request failed (error view and "system busy" toast). Any other value hides all three
     * views.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            // 只有网络问题才算错误
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            binding?.newsListNotNetwork?.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            binding?.refreshLayout?.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                binding?.newsListLoading?.run {
                    val ivGifLoading = findViewById<ImageView>(R.id.loading)
                    ivGifLoading?.run {
                        Glide.with(this@NewsListFragment)
                            .asGif()
                            .load(R.drawable.loading)
                            .into(this)
                    }
                }
            }
            binding?.newsListLoading?.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
