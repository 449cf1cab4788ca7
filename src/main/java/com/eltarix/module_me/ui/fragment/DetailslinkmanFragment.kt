package com.eltarix.module_me.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman
import com.eltarix.module_me.mvp.kotlin_mvp.DetailsLinkManContract
import com.eltarix.module_me.mvp.kotlin_mvp.DetailsLinkManPresenter
import com.eltarix.module_me.ui.activity.EditLinkManActivity
import com.eltarix.module_me.ui.activity.LinkManDetailsActivity
import com.eltarix.module_me.ui.adapter.LineManAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R
import com.yanzhenjie.permission.AndPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the contacts for one clue, whose id and title come from the host activity's intent. It
 * reloads from the first page when an EventBus event with tag 4 or 6 arrives.
 */
open class DetailslinkmanFragment : BaseMvpFragment<DetailsLinkManContract.View, DetailsLinkManContract.Presenter>(), DetailsLinkManContract.View {
    override fun createPresenter(): DetailsLinkManContract.Presenter = DetailsLinkManPresenter()
    val adapter: LineManAdapter = LineManAdapter()
    private var currentPage = 1
    private var dataList: ArrayList<YfbZhaobiaoNoteLinkman> = ArrayList()
    private lateinit var loading: View
    private lateinit var empty: View

    //跟进记录详情页的线索id
    private var contentid: Long? = null
    // 跟进记录详情页 线索标题
    var title: String? = ""
    override fun initView() {
        super.initView()
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from crashing.
        EventBus.getDefault().also {
            if (!it.isRegistered(this)) {
                it.register(this)
            }
        }

        // The list's parent is passed only so the inflated view gets layout params. Nothing is
        // attached here, because the adapter places these views itself.
        loading = layoutInflater.inflate(R.layout.layout_loading, requireView().findViewById<RecyclerView>(R.id.linkman_recycle).parent as ViewGroup, false)
        empty = layoutInflater.inflate(R.layout.layout_empty_view, requireView().findViewById<RecyclerView>(R.id.linkman_recycle).parent as ViewGroup, false)
        empty.findViewById<TextView>(R.id.empty_tv).text = resources.getText(R.string.nolink_man)
        empty.findViewById<ImageView>(R.id.empty_iv).setImageResource(R.mipmap.note_icon)
        empty.findViewById<TextView>(R.id.empty_button).visibility = View.GONE
        adapter.openLoadAnimation()
        // The loading view fills the list until the first response arrives, which may swap it for
        // the empty view.
        adapter.setEmptyView(loading)
        // getLongExtra falls back to 0, so contentid is null only when there is no activity. The
        // request below is skipped only in that case.
        contentid = activity?.intent?.getLongExtra("contentid", 0)
        title = activity?.intent?.getStringExtra("title")
        contentid?.let { presenter?.DetailsFollowRecords(it) }
        requireView().findViewById<RecyclerView>(R.id.linkman_recycle).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.linkman_recycle).adapter = adapter
        onclick(contentid)
    }

    private fun onclick(contentid: Long?) {
        addLink(contentid)
        // A row tap opens the details page. The position indexes the adapter's rows, which stay
        // as shown while a reload has cleared dataList and its answer is still on the way.
        adapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(activity, LinkManDetailsActivity::class.java).putExtra("linkman", this.adapter.data[position]))
            BuryingPointUtil.save(3000411209L)
        }
        // This listener uses the adapter's own interface and opens the call dialog for the row's
        // contact.
        adapter.setOnItemClickListener(object : LineManAdapter.onItemClickListener {
            override fun itemClick(position: Int) {
                BuryingPointUtil.save(3000227565L)
                //获取所有电话号码
                val list: List<String>? = adapter.data[position].phone?.split(",")
                // 弹出电话号码列表
                val dialog = DialogUtils.showBottomDialog(activity!!, R.layout.dialog_linkman_call, false)
                dialog.findViewById<TextView>(R.id.dialog_clear).setOnClickListener { dialog.dismiss() }
                dialog.findViewById<RecyclerView>(R.id.call_up_recycle).also {
                    it.layoutManager = LinearLayoutManager(activity)
                    val adapter = linkmanCallAdapter(activity!!, list!!)
                    it.adapter = adapter
                    adapter.setOnItemClickListener(object : linkmanCallAdapter.onItemClickListener {
                        override fun itemClick(phoneNumber: String) {
                            // The dialer opens only after CALL_PHONE is granted. A denial shows a
                            // toast instead.
                            AndPermission.with(activity)
                                    .runtime()
                                    .permission("android.permission.CALL_PHONE")
                                    .onGranted {
                                        val intent = android.content.Intent(Intent.ACTION_DIAL)
                                        val data = Uri.parse("tel:$phoneNumber")
                                        intent.data = data
                                        activity?.startActivity(intent)
                                    }.onDenied {
                                        Toast.makeText(requireActivity(), "请打开打电话权限", Toast.LENGTH_SHORT).show()
                                    }.start()
                        }
                    })
                }
            }
        })
    }


    override fun attachLayoutRes() = R.layout.fragment_details_linkman
    /**
     * Every non-empty response is appended to dataList and moves currentPage forward. An empty
     * response on page 1 shows the empty view. An empty response on a later page ends load-more.
     */
    override fun DetailsFollowRecords(data: List<YfbZhaobiaoNoteLinkman?>) {
        adapter.loadMoreComplete()
        if (data.isEmpty()) {
            if (currentPage == 1) {
                // Setting the still-empty list before the swap makes the adapter show the empty
                // view in place of the loading view.
                adapter.setNewData(dataList)
                adapter.setEmptyView(empty)
            } else {
                adapter.loadMoreEnd()
            }
        } else {

            currentPage++
            dataList.addAll(data.filterNotNull())
            adapter.replaceData(dataList)

        }


    }

    /**
     * 添加联系人
     */
    open fun addLink(contentid: Long?) {
        // The editor gets a new contact prefilled with this clue's title and id. When title is
        // null, nothing starts.
        requireView().findViewById<TextView>(R.id.add_linkman).clickWithTrigger {
            StatisticsUtil.statistics(401120)
            Intent(activity, EditLinkManActivity::class.java).also { it1 ->
                title?.let { YfbZhaobiaoNoteLinkman(
                    id = null, memberId = null, contentId = contentid!!, name = null, phone = null,
                    position = null, role = null, company = null, address = null, remark = null,
                    createTime = null, title = it, parentId = null, parentFrom = null, key = null
                ) }?.let { it: YfbZhaobiaoNoteLinkman ->
                    it1.putExtra("linkman", it)
                    startActivity(it1)
                }
            }
        }
    }

    /**
     * This unregisters what initView registered, so events stop reaching a destroyed fragment.
     */
    override fun onDestroy() {
        EventBus.getDefault().also {
            if (it.isRegistered(this)) {
                it.unregister(this)
            }
        }
        super.onDestroy()
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLinkMan(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.DELETE_LINGKAMN_TAG || eventBusBean.eventTag == EventBusTag.CLOSE_LINKMAN) {
            // Clearing and resetting the page makes the reload count as a first page. An empty
            // result then shows the empty view again.
            dataList.clear()
            currentPage = 1
            presenter?.DetailsFollowRecords(contentid!!)
        }
    }


    /**
     * Lists one contact's phone numbers in the call dialog. A tap reports the number at that row.
     */
    class linkmanCallAdapter(val mContext: Context, val list: List<String>) : RecyclerView.Adapter<linkmanCallAdapter.ViewHolder>() {
        private var itemClickListener: onItemClickListener? = null

        fun setOnItemClickListener(clickLisener: onItemClickListener) {
            itemClickListener = clickLisener
        }

        interface onItemClickListener {
            fun itemClick(phoneNumber: String)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.phoneText?.text = list[position]
            holder.itemView.setOnClickListener {
                if (itemClickListener == null) return@setOnClickListener
                itemClickListener?.itemClick(list[position])
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_call_up, parent, false))
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var phoneText: android.widget.TextView? = null

            init {
                phoneText = itemView.findViewById(R.id.item_phoneNumber)
            }
        }
    }

}
