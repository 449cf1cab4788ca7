package com.eltarix.module_publish.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_publish.R
import com.eltarix.module_publish.mvvm.viewmodel.TenderListViewModel
import com.eltarix.module_publish.ui.adapter.PublishTenderAdapter
import com.eltarix.module_publish.widegt.TenderListEmptyView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.PublishTenderBean

@Route(path = "/publishactivity/MyTenderListActivity")
class MyTenderListActivity : BaseVMActivity<TenderListViewModel, ViewDataBinding>() {
    private lateinit var mAdapter: PublishTenderAdapter
    private var emptyView: TenderListEmptyView? = null
    /**
     * Both new and edit launches share this code, so both trigger the reload in onActivityResult.
     */
    private val REQUEST_CODE = 1

    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }
    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_tender_list
    }

    override fun initData() {
        mAdapter =
            PublishTenderAdapter({
                showDialog(getString(R.string.delete_tender_title)) {
                    viewModel?.deletePublishedTender(it?.id)
                }
            }, { id, status ->
                id?.let {
                    dealWithButtonByStatus(it, status)
                }
            }, {
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", it?.contentId)
                    .withString("areaId", it?.cityId?.toString())
                    .withString("provinceId", it?.provinceId?.toString()).navigation()
            }, {

            })
        //初始化空布局
        emptyView = TenderListEmptyView(this)
        //发布招标
        var sendBtn = emptyView?.findViewById<TextView>(R.id.send_new_tv)
        sendBtn?.clickWithTrigger {
            BuryingPointUtil.save(3000408200)
            startToPublishTenderActivity()
        }
        mAdapter.setEmptyView(emptyView)
        emptyView?.timerFinish()
        findViewById<RecyclerView>(R.id.list)?.apply {
            addItemDecoration(
                RecyclerBottomSpaceItemDecoration(
                    resources.getDimension(R.dimen.dp_8).toInt(),
                    false,
                    ContextCompat.getColor(this@MyTenderListActivity, R.color.color_f6f6f6)
                )
            )
            adapter = mAdapter
        }
    }


    /**
     *
     * 不同状态不同的逻辑
     * 4 或者 2是切换发布状态 6是编辑
     */
    private fun dealWithButtonByStatus(id: Int?, status: Int?) {
        if (status == 4 || status == 2) {
            val cancel = 4
            val publish = 2
            // Toggles between 2 and 4. For example, status 2 becomes 4 and asks for confirmation
            // first, while status 4 becomes 2 and is sent at once with no dialog.
            val publishStatus = if (status == cancel) publish else cancel
            if (publishStatus == cancel) {
                showDialog(getString(R.string.cancel_tender_title)) {
                    viewModel?.updatePublishTenderStatus(id, publishStatus)
                }
                // This event is saved as soon as the dialog opens, whether or not the user
                // confirms.
                BuryingPointUtil.save(3000420210)
            } else
                viewModel?.updatePublishTenderStatus(id, publishStatus)
        } else if (status == 6) {
            startToPublishTenderActivity(id)
        }
    }

    /**
     * 取消发布。删除 点击回调
     */
    private fun showDialog(title: String, callBack: () -> Unit) {
        val popWindow =
            CommonConfirmPopView(
                this,
                R.color.black,
                R.color.color_1c80ff,
            )
        popWindow.setParams(title)
        XPopup.Builder(getActivityContext())
            .isDestroyOnDismiss(true)
            .asCustom(popWindow)
            .show()

        //点击右侧按钮时执行回调
        popWindow.doClickResponse {
            // Only a click on the right button runs the callback. Other clicks do not.
            if (it.id == R.id.tv_right) {
                callBack()
            }
        }
    }

    override fun initListener() {
        //刷新
        var notNetWorkRefreshBtn =
            findViewById<View>(R.id.my_tender_not_network).findViewById<BLTextView>(R.id.btn_refresh)
        notNetWorkRefreshBtn.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
        //发布按钮
        findViewById<TextView>(R.id.tv_share)?.clickWithTrigger {
            BuryingPointUtil.save(3000053710)
            startToPublishTenderActivity()
        }
    }


    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "我的招标信息"
        findViewById<TextView>(R.id.tv_share)?.visibility = View.GONE
        findViewById<TextView>(R.id.tv_share)?.apply {
            text = "发布招标"
            setCompoundDrawables(null, null, null, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result under this request code reloads the list, whatever the result code.
        if (REQUEST_CODE == requestCode) {
            viewModel?.getTenderList()
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.currentPageId = "/myTenderPage"
        // The list is reloaded each time the page resumes, not only on first open.
        requestData()
    }


    /**
     * 获取网络数据
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            viewModel?.getTenderList(true)
        } else {
            updatePageNetWork(0)
        }
    }

    /**
     * 发布招标主页面
     */
    private fun startToPublishTenderActivity(id: Int? = null) {
        val intent = Intent(this@MyTenderListActivity, PublishTenderActivity::class.java)
        // With no id, the page opens for a new tender. For status 6, it gets the row id to edit.
        intent.putExtra("id", id)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun startObserve() {
        viewModel?.tenderListLiveData?.observe(this@MyTenderListActivity, {
            updatePageNetWork(1)
            if (it == null) {
                showNetWorkErrorMsg(if (NetWorkUtil.hasNet(applicationContext)) 1 else 0)
                return@observe
            }
            findViewById<TextView>(R.id.tv_share)?.visibility =
                if (it?.isEmpty() == true) View.GONE else View.VISIBLE
            if (it.isNullOrEmpty()) emptyView?.timerFinish()
            mAdapter.setNewData(it)
            // Lists shorter than 10 get the footer. Old footers are removed first so that repeated
            // loads do not stack the same lazily inflated view.
            if (it != null && it.size < 10) {
                mAdapter.removeAllFooterView()
                mAdapter.addFooterView(footerView)
            }
        })

        //跟新状态
        viewModel?.updateStatusLiveData?.observe(this@MyTenderListActivity, { pairResult ->
            if (pairResult != null && pairResult.first != null) {
                // Only a switch to status "4" shows a toast, so republishing has no toast.
                if (TextUtils.equals(pairResult.second, "4")) {
                    this.showToast("已取消发布")
                }
                // The changed row is patched in place. A full reload happens only if its id is not
                // in the adapter.
                if (!modifyUpdateLocalData(pairResult.first!!)) {
                    viewModel?.getTenderList()
                }
            } else {
                viewModel?.getTenderList()
            }
        })
        //删除更新数据
        viewModel?.deleteStatusLiveData?.observe(this@MyTenderListActivity, { pairresult ->
            if (pairresult.first) {
                this.showToast("删除成功")
                if (!deleteUpdateLocalData(pairresult.second)) {
                    viewModel?.getTenderList()
                }
            } else {
                viewModel?.getTenderList()
            }
        })
        //请求失败
        viewModel?.requestFail?.observe(this@MyTenderListActivity, {
            // A failure code of 0 means no network. Any other code shows the system-busy state.
            updatePageNetWork(if (it == 0) 0 else 3)
        })
    }

    /**
     * 修改页面数据
     */
    private fun modifyUpdateLocalData(bean: PublishTenderBean): Boolean {
        for (localBean in mAdapter.data.withIndex()) {
            val id = localBean.value?.id?.toString()
            // Rows without an id are skipped and can never be matched.
            if (TextUtils.isEmpty(id)) {
                continue
            }
            // Replacing by index keeps the row at the same position in the list.
            if (localBean.value?.id == bean.id) {
                mAdapter.data[localBean.index] = bean
                mAdapter.notifyDataSetChanged()
                return true
            }
        }

        return false

    }

    /**
     * 删除页面数据
     */
    private fun deleteUpdateLocalData(id: String?): Boolean {
        for (localBean in mAdapter.data) {
            val bid = localBean?.id?.toString()
            if (TextUtils.isEmpty(bid)) {
                continue
            }
            // Ids are compared as numbers, so a non-numeric id throws here. A null id never
            // matches a row with an id.
            if (bid?.toInt() == id?.toInt()) {
                // The loop returns right after removing the row, so the list is not iterated again
                // after it changes.
                mAdapter.data.remove(localBean)
                mAdapter.notifyDataSetChanged()
                return true
            }
        }

        return false

    }

    /**
     * 更新页面状态
     * 0 :没网，1：有数据，2：正在加载，3：请求失败
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.my_tender_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE
                else View.GONE
            if (state == 0) showNetWorkErrorMsg(0)
            if (state == 3) showNetWorkErrorMsg(1)
            findViewById<RecyclerView>(R.id.list).visibility =
                if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                findViewById<View>(R.id.my_tender_loading).findViewById<ImageView>(R.id.loading)
                    .loadImage(R.drawable.loading, true)
            }
            findViewById<View>(R.id.my_tender_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 网络连接错误
     * 0:网络问题，1：系统问题
     */
    private fun showNetWorkErrorMsg(errorCode: Int) {
        if (errorCode == 0) {
            CustomToast(this, "网络不可用，请检查网络设置").show()
        } else {
            CustomToast(this, "系统繁忙，请稍后重试~").show()
        }
    }
}
