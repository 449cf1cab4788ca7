package com.eltarix.module_me.ui.activity

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.EnterpriseFreeGetBidPop
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_me.mvvm.viewmodel.MyDownloadViewModel
import com.eltarix.module_me.ui.adapter.MyDownloadAdapter
import com.eltarix.module_me.ui.model.MyDownloadUiItem
import com.eltarix.module_me.ui.popup.MyDownloadConfirmPopup
import com.eltarix.module_me.ui.popup.MyDownloadInputPopup
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.weight.EnterpriseCreditReportPop
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.sytenia.business.dialog.AliWxPayDialog
import com.sytenia.business.dialog.NewShareDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_my_download.*

@Route(path = "/module_me/activity/MyDownloadActivity")
class MyDownloadActivity : BaseVMActivity<MyDownloadViewModel, ViewDataBinding>(),
    BaseExposureRecyclerView.ExposureListener {
    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    private val mDataList = ArrayList<MyDownloadUiItem>()
    private var mAdapter: MyDownloadAdapter? = null
    private var isHaveData = false
    private var pendingDeletePosition = -1
    private var pendingRenamePosition = -1

    private val footerView by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.layou_less_footer, null, false)
    }

    private val emptyView by lazy {
        View.inflate(this, R.layout.layout_empty_view3, null)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_download
    }

    override fun initData() {
        requestData()
    }

    override fun initListener() {

        rv_content.setExposureListener(this)

        doClickResponse {
            BuryingPointUtil.save(3000413207)
        }

        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = adapter.data.getOrNull(position) as? MyDownloadUiItem ?: return@setOnItemClickListener
            BuryingPointUtil.save(3000413214, "{\"title\":\"${item.displayTitle}\"}")
            when (item.itemType) {
                MyDownloadUiItem.TYPE_TENDER_TEMPLATE -> openTenderTemplate(item)
                MyDownloadUiItem.TYPE_CREDIT_REPORT -> openCreditReport(item, 3000413202)
                // Types 1 and 2 open the preview page only when both exportItem and previewFileUrl
                // are present. fileStyle is 1 for type 2 and 2 for type 1.
                MyDownloadUiItem.TYPE_BATCH_EXPORT,
                MyDownloadUiItem.TYPE_SINGLE_EXPORT -> {
                    val exportItem = item.exportItem
                    val jumpUrl = exportItem?.previewFileUrl
                    if (exportItem != null && jumpUrl != null) {
                        ARouter.getInstance().build("/module_appactivity/WebWithTitleActivity")
                            .withString("jumpUrl", jumpUrl)
                            .withString("fileSize", exportItem.fileSize?:"")
                            .withBoolean("isShare", true)
                            .withString("fileId", exportItem.id)
                            .withInt("fileStyle", if(item.itemType==MyDownloadUiItem.TYPE_SINGLE_EXPORT) 1 else 2)
                            .withInt("from", 2)
                            .navigation(this)
                    }
                }
            }
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (isFastClick()) return@setOnItemChildClickListener
            val item = adapter.data.getOrNull(position) as? MyDownloadUiItem ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_download -> {
                    // This button does something only for types 3 and 4; other types ignore it.
                    when (item.itemType) {
                        MyDownloadUiItem.TYPE_TENDER_TEMPLATE -> openTenderTemplate(item)
                        MyDownloadUiItem.TYPE_CREDIT_REPORT -> openCreditReport(item, 3000413203)
                    }
                }

                R.id.tv_send -> showSendEmailPopup(item, position)

                R.id.tv_rename -> {
                    showRenamePopup(item, position)
                }

                R.id.tv_delete -> {
                    showDeleteConfirm(position)
                }
            }
        }

        my_download_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            requestData()
        }
    }

    override fun initView() {
        v_title.findViewById<TextView>(R.id.tv_tittle).text = "我的下载"
        v_title.findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        footerView.findViewById<TextView>(R.id.tv_footer).text = "无更多信息"
        initRecyclerView()
        initRefreshLayout()
    }

    // Reports only rows whose isData is false. The range runs from the first visible position
    // through the last visible position.
    override fun onExposureListener() {
        val startPosition: Int =
            (rv_content?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val endPosition: Int =
            (rv_content?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        for (j in startPosition..endPosition) {
            if (rv_content.adapter is MyDownloadAdapter) {
                val item = mAdapter?.data?.getOrNull(j) ?: continue
                if (!item.isData()) {
                    BuryingPointUtil.save(3000055064,
                        "{\"title\":\"${item.displayTitle}\", \"tab\":\"${item.tabName}\", \"download_state\":\"${item.downloadState}\"}")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the page id is correct again after returning from a pushed
        // screen.
        PageId.currentPageId = "/user/mydownload"
    }

    // isHaveData becomes true on the first list delivery and is never cleared. After that, errors
    // show as toasts over the existing list instead of switching to the error page.
    override fun startObserve() {
        viewModel?.downloadList?.observe(this) {
            isHaveData = true
            updatePageNetWork(1)
            setDownloadList(it)
            refreshLayout?.finishRefresh()
            // Posted so the exposure scan reads visible positions after the new list is laid out.
            rv_content?.post {
                onExposureListener()
            }
        }

        viewModel?.biaoshuDetail?.observe(this) {
            showTenderDetail(it)
        }

        viewModel?.biaoshuRecommendList?.observe(this) {
            showEnterpriseFreeGetBidPop(it)
        }

        viewModel?.reportPreviewUrl?.observe(this) {
            showEnterpriseCreditReportPop(it.previewUrl, it.reportId)
        }

        viewModel?.deleteSuccess?.observe(this) {
            handleDeleteSuccess()
        }

        viewModel?.deleteFail?.observe(this) {
            if (!it.isNullOrBlank()) {
                CustomToast(this, it).show()
            }
            // Clearing the position here means a later delete success cannot remove a row left
            // over from this failed request.
            pendingDeletePosition = -1
        }

        viewModel?.renameSuccess?.observe(this) {
            handleRenameSuccess(it.second)
        }

        viewModel?.renameFail?.observe(this) {
            if (!it.isNullOrBlank()) {
                CustomToast(this, it).show()
            }
            pendingRenamePosition = -1
        }

        // first says whether the failure may replace the whole page. With no list yet, a second of
        // 0 gives status 0 and anything else gives status 3. In every other case only a toast is
        // shown.
        viewModel?.requestFail?.observe(this) {
            refreshLayout?.finishRefresh(false)
            if (it.first) {
                if (isHaveData) {
                    showNetWorkErrorMsg(it.second)
                } else {
                    updatePageNetWork(if (it.second == 0) 0 else 3)
                }
            } else {
                showNetWorkErrorMsg(it.second)
            }
        }

        viewModel?.exportSendEmailFail?.observe(this) {
            if (!it.isNullOrBlank()) {
                CustomToast(this, it).show()
            }
        }

        viewModel?.exportSendEmailSuccess?.observe(this) {
            BuryingPointUtil.save(3000413305, "")
            CustomToast(this, "发送邮件成功").show()
        }
    }

    private fun initRecyclerView() {
        mAdapter = MyDownloadAdapter(mDataList)
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = mAdapter
        rv_content.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                ContextCompat.getColor(this, R.color.color_E9E9E9)
            )
        )
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "您还没有可下载文件哦~"
        mAdapter?.setEmptyView(emptyView)
        initStickyHeader()
    }

    private fun initRefreshLayout() {
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The footer is removed while refreshing; setDownloadList adds it back on success.
                requestData()
                mAdapter?.removeAllFooterView()
            }
        })
    }

    // The loading page is shown only before the first successful load. A later pull-to-refresh
    // keeps the current list on screen. Without a network, the refresh is finished as failed so
    // the spinner stops.
    private fun requestData() {
        if (NetWorkUtil.hasNet(this.applicationContext)) {
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            viewModel?.getDownloadList()
        } else {
            if (isHaveData) {
                showNetWorkErrorMsg(0)
                refreshLayout?.finishRefresh(false)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    // The adapter receives a copy made by toMutableList, so adapter.data and mDataList are
    // separate lists afterwards. The footer is removed before it is conditionally re-added, so it
    // never appears twice. It is shown only when the list is non-empty, leaving the empty view
    // alone otherwise.
    private fun setDownloadList(dataList: List<MyDownloadUiItem>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        mAdapter?.setNewData(mDataList.toMutableList())
        mAdapter?.removeAllFooterView()
        if (mDataList.isEmpty()) {
            BuryingPointUtil.save(3000413302, "")
        }
        if (mDataList.isNotEmpty()) {
            mAdapter?.addFooterView(footerView)
        }
        // Posted so the first visible position is read after the new data has been laid out.
        rv_content?.post {
            updateStickyHeader()
        }
    }

    private fun showTenderDetail(data: BidDetailEntity?) {
        val previewUrls = data?.previewUrls
        // With no preview URLs, no dialog is shown.
        if (previewUrls == null || previewUrls.isEmpty()) {
            return
        }
        val bidBottomDialog = BidBottomDialog(
            this,
            data,
            {},
            false,
            {
                AliWxPayDialog.Builder(this).createBidPay(it)
            },
            {},
            {
                // appService is reached through safe calls, so sharing does nothing while it is
                // null.
                appService?.shareClick(this, it.biaoshuId?: "", 9, it.contentName?: "")
            }
        )
        XPopup.Builder(this).isDestroyOnDismiss(true).enableDrag(false).asCustom(bidBottomDialog).show()
    }

    private fun showEnterpriseFreeGetBidPop(bid: EnterpriseFreeRecommendBid) {
        var basePopupView: BasePopupView? = null
        val list = bid.list
        if (list != null) {
            basePopupView = EnterpriseFreeGetBidPop(
                this@MyDownloadActivity,
                bid.name.toString(),
                bid.id,
                list,
                { id, mSearchStr, useSearch ->
                    if (useSearch != 1) {
                        viewModel?.getBiaoShuDetail(id.toString())
                    } else {
                        viewModel?.getBiaoShuRecommendList(id.toString(), mSearchStr)
                    }
                },
                {
                    appService?.shareClick(this@MyDownloadActivity, bid.id?: "", 9, bid.name?: "")
                }
            )
            XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true)
                .asCustom(basePopupView).show()
        }
        // A null list leaves basePopupView null, so the network toast is the only feedback.
        if (basePopupView == null) {
            CustomToast(this, "网络异常，请检查网络设置").show()
        }
    }

    private fun openTenderTemplate(item: MyDownloadUiItem) {
        val exportItem = item.exportItem?: return
        BuryingPointUtil.save(3000413200, "{\"productID\":\"${exportItem.id}\"}")
        viewModel?.getBiaoShuDetail(exportItem.id)
    }

    private fun openCreditReport(item: MyDownloadUiItem, pointId: Long) {
        val exportItem = item.exportItem?: return
        // Only reportStatus 2 requests a preview; any other status ignores the tap without
        // feedback.
        if (exportItem.reportStatus == 2) {
            BuryingPointUtil.save(pointId)
            viewModel?.getReportPreview(exportItem.id)
        }
    }

    private fun showEnterpriseCreditReportPop(fileUrl: String?, id: String?) {
        fileUrl?.let {
            val pop = EnterpriseCreditReportPop(this, it, 1, id, {})
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show()

            // The tracking point is saved only if the popup reports being shown right after
            // show().
            if (pop.isShow)
                BuryingPointUtil.save(3000413300)
        }
    }

    private fun showRenamePopup(item: MyDownloadUiItem, position: Int) {
        val title = item.displayFileName ?: item.exportItem?.fileName ?: ""
        BuryingPointUtil.save(3000413208, "{\"title\":\"$title\"}")
        val renameDialog = MyDownloadInputPopup(
            activity = this,
            title = "重命名",
            hint = "请输入名称",
            defaultValue = title,
            confirmText = "确定",
            onCancel = {
                BuryingPointUtil.save(3000413209, "")
            },
            onConfirm = { newName ->
                pendingRenamePosition = position
                BuryingPointUtil.save(3000413210, "{\"newName\":\"$newName\"}")
                viewModel?.updateFileName(item.exportItem?.id, newName)
            }
        )
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(renameDialog)
            .show()

        BuryingPointUtil.save(3000413303, "{\"title\":\"$title\"}")
    }

    private fun showDeleteConfirm(position: Int) {
        // The item is looked up again when the user confirms. If that position no longer exists by
        // then, no delete request is sent.
        val item = mAdapter?.data?.getOrNull(position) ?: return
        val title = item.displayFileName ?: item.exportItem?.fileName ?: ""
        BuryingPointUtil.save(3000413211, "{\"title\":\"$title\"}")
        val deleteDialog = MyDownloadConfirmPopup(
            activity = this,
            title = "确认删除选中文件？",
            onCancel = {
                BuryingPointUtil.save(3000413212, "")
            },
            onConfirm = {
                val currentItem = mAdapter?.data?.getOrNull(position) ?: return@MyDownloadConfirmPopup
                pendingDeletePosition = position
                BuryingPointUtil.save(3000413213, "{\"deleteId\":\"${currentItem.exportItem?.id ?: ""}\"}")
                viewModel?.deleteRecord(currentItem.exportItem?.id)
            }
        )
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(deleteDialog)
            .show()

        BuryingPointUtil.save(3000413304, "")
    }

    // The toast and tracking point fire even if the position is -1 or out of range; in that case
    // the list is left untouched. The removal works on a copy of adapter.data. Date headers left
    // empty are dropped before the list is pushed back through setDownloadList, which also re-adds
    // the footer and the sticky header.
    private fun handleDeleteSuccess() {
        BuryingPointUtil.save(3000413306, "")
        CustomToast(this, "删除成功").show()
        val currentList = mAdapter?.data?.toMutableList() ?: return
        if (pendingDeletePosition in currentList.indices) {
            currentList.removeAt(pendingDeletePosition)
            removeEmptyDateHeader(currentList)
            setDownloadList(currentList)
        }
        pendingDeletePosition = -1
    }

    // Only that row's displayFileName changes and only that row is rebound; the list is not
    // rebuilt. If pendingRenamePosition is -1, getOrNull gives null, so only the toast appears.
    private fun handleRenameSuccess(newName: String) {
        CustomToast(this, "重命名成功").show()
        val item = mAdapter?.data?.getOrNull(pendingRenamePosition)
        if (item != null) {
            item.displayFileName = newName
            mAdapter?.notifyItemChanged(pendingRenamePosition)
        }
        pendingRenamePosition = -1
    }

    private fun initStickyHeader() {
        rv_content?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateStickyHeader()
            }
        })
        // Runs once after the first layout, so the header is right before any scroll event.
        rv_content?.post { updateStickyHeader() }
    }

    // The header shows the nearest date row at or above the first visible row. When the next date
    // row's top is inside the header's height, the header is shifted up by the overlap. Example:
    // header height 40 and next top 25 give translationY -15. Once that top reaches 0 or less, the
    // offset goes back to 0.
    private fun updateStickyHeader() {
        val adapter = mAdapter ?: return
        val layoutManager = rv_content?.layoutManager as? LinearLayoutManager ?: return
        if (adapter.data.isNullOrEmpty() || layoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
            sticky_header_container?.visibility = View.GONE
            return
        }
        val stickyPosition = findStickyDatePosition(layoutManager.findFirstVisibleItemPosition())
        if (stickyPosition < 0) {
            sticky_header_container?.visibility = View.GONE
            return
        }
        sticky_header_container?.visibility = View.VISIBLE
        sticky_header_container?.findViewById<TextView>(R.id.tv_date)?.text = adapter.getDateText(stickyPosition)
        val nextDatePosition = findNextDatePosition(stickyPosition + 1)
        if (nextDatePosition >= 0) {
            val nextDateView = layoutManager.findViewByPosition(nextDatePosition)
            val headerHeight = sticky_header_container?.height ?: 0
            if (nextDateView != null && nextDateView.top > 0 && nextDateView.top <= headerHeight) {
                sticky_header_container?.translationY = (nextDateView.top - headerHeight).toFloat()
            } else {
                sticky_header_container?.translationY = 0f
            }
        } else {
            sticky_header_container?.translationY = 0f
        }
    }

    // Returns -1 when no date row exists at or above the given position; the caller then hides the
    // header.
    private fun findStickyDatePosition(firstVisiblePosition: Int): Int {
        val adapter = mAdapter ?: return -1
        for (position in firstVisiblePosition downTo 0) {
            if (adapter.isDateType(position)) {
                return position
            }
        }
        return -1
    }

    private fun findNextDatePosition(startPosition: Int): Int {
        val adapter = mAdapter ?: return -1
        for (position in startPosition until adapter.data.size) {
            if (adapter.isDateType(position)) {
                return position
            }
        }
        return -1
    }

    // Drops date headers that have no file items left below them
    private fun removeEmptyDateHeader(source: MutableList<MyDownloadUiItem>) {
        var index = 0
        while (index < source.size) {
            if (source[index].itemType == MyDownloadUiItem.TYPE_DATE &&
                (index == source.lastIndex || source[index + 1].itemType == MyDownloadUiItem.TYPE_DATE)
            ) {
                source.removeAt(index)
            } else {
                index++
            }
        }
    }

    private fun showSendEmailPopup(item: MyDownloadUiItem, position: Int) {
        BuryingPointUtil.save(3000601223, "")
        NewShareDialog.Builder(this)
            .load(2)
            .shareTitle(item.displayFileName)
            .shareIcon(
                BitmapFactory.decodeResource(
                    resources,
                    if (item.exportItem?.exportType == 1) R.drawable.icon_export_share_xls
                    else R.drawable.icon_export_share_doc
                )
            )
            .shareDescription(item.exportItem?.fileSize ?: "")
            .shareUrl(item.exportItem?.previewFileUrl)
            .hideCircle(true)
            .showEmail(true)
            .setClickListener { _, shareType, _ ->
                if (shareType == 2) {
                    val renameDialog = MyDownloadInputPopup(
                        activity = this,
                        title = "发送至邮箱",
                        hint = "请输入接收邮箱地址",
                        confirmText = "发送",
                        checkEmail = true,
                        errorText = "请输入正确邮箱",
                        onCancel = {
                            BuryingPointUtil.save(3000601224, "")
                        },
                        onConfirm = { addressText ->
                            BuryingPointUtil.save(3000601225,
                                "{\"title\":\"${item.displayTitle}\", \"email_address\":\"$addressText\"}")
                            viewModel?.exportSendEmail(addressText, item.exportItem?.id?: "")
                        }
                    )
                    val pop = XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(renameDialog)
                    pop.show()

                    // Saved only when the email popup reports being shown right after show().
                    if (renameDialog.isShow) {
                        BuryingPointUtil.save(3000601312, "{\"title\":\"${item.displayTitle}\"}")
                    }
                }
            }
            .create()

    }

    private fun showNetWorkErrorMsg(status: Int) {
        CustomToast(this, if (status == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~")
            .show()
    }

    // Status 0 shows the retry view with the no-network toast. Status 3 shows the same view with
    // the busy toast. Status 1 shows the list. Status 2 shows the loading image. Any status other
    // than 1 hides the sticky header, and status 1 recomputes it after layout.
    private fun updatePageNetWork(status: Int) {
        // Touches several synthetic views; any exception is printed and the page is left in
        // whatever state it reached.
        try {
            if (status == 0 || status == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            if (status != 1) {
                sticky_header_container?.visibility = View.GONE
            }
            my_download_not_network.visibility =
                if (status == 0 || status == 3) View.VISIBLE else View.GONE
            if (status == 0) {
                showNetWorkErrorMsg(0)
            }
            if (status == 3) {
                showNetWorkErrorMsg(1)
            }

            refreshLayout.visibility = if (status == 1) View.VISIBLE else View.GONE
            if (status == 2) {
                my_download_loading.findViewById<ImageView>(R.id.loading)
                    .let {
                        it.loadImage(R.drawable.loading, true)
                    }
            }
            my_download_loading.visibility = if (status == 2) View.VISIBLE else View.GONE
            if (status == 1) {
                rv_content?.post {
                    updateStickyHeader()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
