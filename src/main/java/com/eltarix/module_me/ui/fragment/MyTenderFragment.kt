package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_me.mvvm.viewmodel.MyPublishViewModel
import com.eltarix.module_publish.ui.activity.PublishTenderActivity
import com.eltarix.module_publish.ui.adapter.PublishTenderAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.PublishTenderBean
import com.ralsafen.module_me.R
import com.ycbjie.webviewlib.utils.ToastUtils

class MyTenderFragment : BaseVMFragment<MyPublishViewModel, ViewDataBinding>() {

    private lateinit var mAdapter: PublishTenderAdapter
    private val REQUEST_CODE = 1
    private val emptyView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view3, null, false)
            .also {
                it.findViewById<TextView>(R.id.empty_tv).text = "您还没有发布招标"
            }
    }
    private val footerView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layou_less_footer, null, false)
    }


    override fun attachLayoutRes(): Int {
        return R.layout.fragment_my_tender
    }

    override fun initView() {
        initData()
        initListener()
    }

    /**
     * The retry button sits inside the not-network panel. It checks the network again before
     * loading.
     */
    private fun initListener() {
        requireView().findViewById<View>(R.id.my_tender_not_network).findViewById<BLTextView>(
            R.id.btn_refresh
        ).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    private fun initData() {
        mAdapter = PublishTenderAdapter({ publishTenderBean ->
            //删除
            BuryingPointUtil.save(3000408202L)
            showDialog(
                getString(com.eltarix.module_publish.R.string.delete_tender_title),
                true
            ) {
                viewModel.deletePublishedTender(publishTenderBean?.id)
            }
        }, { id, status ->
            id?.let {
                dealWithButtonByStatus(id, status)
            }
        }, { publishTenderBean ->
            //运营点击全文展示
            BuryingPointUtil.save(3000408213L)
            ARouter.getInstance()
                .build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", publishTenderBean?.contentId)
                .withString("areaId", publishTenderBean?.cityId?.toString())
                .withString("provinceId", publishTenderBean?.provinceId?.toString())
                .navigation()
        }, { publishTenderBean ->
            BuryingPointUtil.save(3000408213L)
            ARouter.getInstance()
                .build("/module_me/activity/PublishTenderAuditDetailActivity")
                .withString("id", (publishTenderBean?.id ?: "").toString())
                .navigation()
        })
        // Shown by the adapter when the list has no rows.
        mAdapter.setEmptyView(emptyView)

        requireView().findViewById<RecyclerView>(R.id.list)?.apply {
            val padding8 = resources.getDimension(com.eltarix.module_publish.R.dimen.dp_8).toInt()
            addItemDecoration(
                RecyclerBottomSpaceItemDecoration(
                    padding8, false,
                    ContextCompat.getColor(
                        mContext!!,
                        com.eltarix.module_publish.R.color.color_f6f6f6
                    )
                )
            )
            adapter = mAdapter
        }

    }

    /**
     * Statuses 2 and 4 share one button that flips between them: 2 is cancelled to 4 after a
     * confirm dialog, while 4 is republished to 2 at once with no dialog.
     */
    private fun dealWithButtonByStatus(id: Int?, status: Int?) {
        when (status) {
            2, 4 -> {   //取消
                val realStatus = if (status == 4) 2 else 4
                if (realStatus == 4) {
                    showDialog(
                        getString(com.eltarix.module_publish.R.string.cancel_tender_title),
                        false
                    ) {
                        viewModel.updatePublishTenderStatus(id, realStatus)
                    }
                    // Logged when the cancel dialog is shown, before the user confirms or
                    // dismisses it.
                    BuryingPointUtil.save(3000420210L)
                } else {
                    //运营点击重新发布
                    BuryingPointUtil.save(3000408201L)
                    viewModel.updatePublishTenderStatus(id, realStatus)
                }
            }

            6 -> {  //继续填写
                //运营点击继续填写
                BuryingPointUtil.save(3000408203L)
                startToPublishTenderActivity(id);
            }

            else -> {
            }
        }
    }

    private fun startToPublishTenderActivity(id: Int?) {
        val intent = Intent(mContext, PublishTenderActivity::class.java)
        intent.putExtra("id", id)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whenever the publish screen returns with this code, whatever its result code.
        if (REQUEST_CODE == requestCode) {
            viewModel.getTenderList()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page comes back, so edits made on other screens show up.
        requestData()
    }

    private fun requestData() {  //请求网络数据

        // Without a network no request is sent, and the not-network panel is shown.
        if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
            updatePageNetWork(2)
            viewModel.getTenderList(true)
        } else {
            updatePageNetWork(0)
        }

    }

    override fun startObserve() {
        viewModel.tenderListLiveData.observe(this) {
            updatePageNetWork(1)
            mAdapter.setNewData(it)
            it?.let {
                // Fewer than 10 rows gets the short-list footer. Clearing footers first stops it
                // from being added again on each refresh.
                if (it.size < 10)
                    mAdapter.apply {
                        removeAllFooterView()
                        addFooterView(footerView)
                    }
            }
        }

        viewModel.updateStatusLiveData.observe(this) {
            if (it?.first != null) {
                // A second value of "4" means the tender was just cancelled. A null bean in first
                // falls back to a full reload.
                if (TextUtils.equals(it.second, "4")) {
                    ToastUtils.showToast("已取消发布")
                }
                if (!modifyUpdateLocalData(it.first!!)) {
                    viewModel.getTenderList()
                }
            } else {
                viewModel.getTenderList()
            }
        }

        viewModel.deleteStatusLiveData.observe(this) {
            if (it.first) {
                ToastUtils.showToast("删除成功")
                if (!deleteUpdateLocalData(it.second)) {
                    viewModel.getTenderList()
                }
            } else {
                viewModel.getTenderList()
            }
        }

        viewModel.requestFail.observe(this) {
            // 0 shows the no-network state, and any other failure shows the system-busy state.
            updatePageNetWork(if (it == 0) 0 else 3)
        }
    }

    /**
     * Replaces the row with the same id in place. Returns false when none matches, and the caller
     * then reloads the list.
     */
    private fun modifyUpdateLocalData(list: PublishTenderBean): Boolean {
        mAdapter.data.forEachIndexed { index, publishTenderBean ->
            if (TextUtils.isEmpty(publishTenderBean?.id?.toString())) {
                return@forEachIndexed
            } else {
                if (publishTenderBean?.id == list.id) {
                    mAdapter.data[index] = list
                    mAdapter.notifyDataSetChanged()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns false when no row matches, and the caller then reloads the whole list.
     */
    private fun deleteUpdateLocalData(id: String?): Boolean {
        mAdapter.data.forEach {
            val isExists = TextUtils.isEmpty(it?.id?.toString())
            if (isExists) {
                return@forEach
            } else {
                if (it?.id== id?.toInt()) {
                    // Returns right after removing, so the loop never goes on over the list it
                    // just changed. Entries without an id are skipped.
                    mAdapter.data.remove(it)
                    mAdapter.notifyDataSetChanged()
                    return true

                } else {
                    return@forEach
                }
            }
        }
        return false
    }

    /**
     * States: 0 no network, 1 list shown, 2 loading, 3 request failed. The not-network panel
     * covers both 0 and 3, and the toast text tells them apart.
     */
    private fun updatePageNetWork(state: Int) {
        // requireView() throws when the fragment has no view, so a late callback is caught and
        // logged instead of crashing.
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().findViewById<View>(R.id.my_tender_not_network)
                .visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().findViewById<RecyclerView>(R.id.list)?.visibility =
                if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                requireView().findViewById<View>(R.id.my_tender_loading)
                    .findViewById<ImageView>(com.eltarix.module_publish.R.id.loading)
                    .loadImage(com.eltarix.module_publish.R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.my_tender_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            mContext,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    /**
     * callBack runs only on the right button. The left button only logs, and only for the delete
     * dialog.
     */
    private fun showDialog(msg: String, isDelete: Boolean, callBack: () -> Unit) {
        mContext?.let { ctx ->
            val commonPopView =
                CommonConfirmPopView(ctx, R.color.black, R.color.color_1c80ff).apply {
                    setParams(msg)
                }
            val popupView = XPopup.Builder(ctx)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议开启
                .asCustom(commonPopView)
            popupView.show()
            // Logs that the delete dialog was shown.
            if (commonPopView.isShow() && isDelete) {
                BuryingPointUtil.save(3000408300L)
            }
            commonPopView.doClickResponse {
                if (it.id == R.id.tv_left) {
                    if (isDelete) {
                        //运营删除弹窗页点击留存招标
                        BuryingPointUtil.save(3000408204L)
                    }

                }
                if (it.id == R.id.tv_right) {
                    //运营删除弹窗页点击删除招标
                    if (isDelete) {
                        BuryingPointUtil.save(3000408205L)
                    }
                    callBack()
                }
            }
        }
    }
}
