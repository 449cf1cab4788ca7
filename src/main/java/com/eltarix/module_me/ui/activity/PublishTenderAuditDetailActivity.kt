package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_me.mvvm.viewmodel.PublishTenderAuditDetailViewModel
import com.eltarix.module_me.ui.adapter.PublishAuditDetailPictureAdapter
import com.eltarix.module_publish.widegt.PublishAuditDetailView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.PublishTenderBean
import com.ralsafen.module_me.R
import com.ycbjie.webviewlib.utils.ToastUtils
import kotlin.jvm.JvmField

@Route(path = "/module_me/activity/PublishTenderAuditDetailActivity")
class PublishTenderAuditDetailActivity : BaseVMActivity<PublishTenderAuditDetailViewModel, ViewDataBinding>() {
    @Autowired
    @JvmField
    var id: String? = null
    var status: Int? = null
    private val pictureAdapter: PublishAuditDetailPictureAdapter by lazy { PublishAuditDetailPictureAdapter() }
    override fun attachLayoutRes() = R.layout.activity_publish_tender_audit_detail
    override fun initData() {
    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.tv_bottom_left).clickWithTrigger {
            BuryingPointUtil.save(3000408214L)
            val title = getString(R.string.delete_tender_title)
            showDialog(title,true) {
                viewModel?.deletePublishedTender(id?.toInt())
            }
        }
        findViewById<BLTextView>(R.id.tv_bottom_right).clickWithTrigger {
            dealWithButtonByStatus(id?.toInt(), status)
        }
    }

    /**
     * Status 4 resubmits by moving the item to status 2, and status 6 opens the editor. Any other
     * status, including null, is ignored.
     */
    private fun dealWithButtonByStatus(id: Int?, status: Int?) {
        when (status) {
            4 -> {
                BuryingPointUtil.save(3000408216L)
                viewModel?.updatePublishTenderStatus(id, 2)
            }
            6 -> {
                BuryingPointUtil.save(3000408215L)
                startToPublishTenderActivity(id)
            }
        }
    }

    private fun fillData(data: PublishTenderBean) {
        findViewById<PublishAuditDetailView>(R.id.v_contact).setContent(data.contactName)
        findViewById<PublishAuditDetailView>(R.id.v_phone).setContent(data.contactPhone)
        findViewById<PublishAuditDetailView>(R.id.v_duty).setContent(data.duty)
        findViewById<PublishAuditDetailView>(R.id.v_company).setContent(data.company)
        findViewById<PublishAuditDetailView>(R.id.v_city).setContent(data.cityName)
        findViewById<PublishAuditDetailView>(R.id.v_msg_type).setContent(when (data.type) {
            1 -> "工程承包"
            2 -> "服务分包"
            3 -> "产品采购"
            else -> "--"
        })
        findViewById<PublishAuditDetailView>(R.id.v_project_name).setContent(data.title)
        // Only a non-null empty list shows the placeholder. A null compressed list goes to the
        // else branch and falls back to imgUrl.
        if (data.imgCompressionUrl?.isEmpty() == true) {
            findViewById<TextView>(R.id.tv_picture_describe).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_picture).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_picture_describe).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_picture).visibility = View.VISIBLE
            pictureAdapter.setNewData(data.imgCompressionUrl ?: data.imgUrl)
        }
        // Kept so the right button acts on the latest loaded status. Before the first load it is
        // null, and the button does nothing.
        status = data.status
        // Any status other than 1, 4 or 6 leaves the bottom bar and the right button text as they
        // were.
        when (data.status) {
            1 -> {
                findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.GONE
            }
            4 -> {
                findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.VISIBLE
                findViewById<BLTextView>(R.id.tv_bottom_right).text =
                    "重新发布"
            }
            6 -> {
                findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.VISIBLE
                findViewById<BLTextView>(R.id.tv_bottom_right).text =
                    "编辑"
            }
        }
    }

    private fun initRecyclerView() {
        // Four columns, with GridDecoration(6, 6) spacing.
        findViewById<RecyclerView>(R.id.rv_picture).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rv_picture).addItemDecoration(
            GridDecoration(6, 6)
        )
        findViewById<RecyclerView>(R.id.rv_picture).adapter = pictureAdapter
    }

    private fun showDialog(
        title: String,isDelete: Boolean,
        callBack: () -> Unit
    ) {
        val view = CommonConfirmPopView(
            this,
            R.color.black,
            R.color.color_1c80ff
        ).apply {
            setParams(title)
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(view)
            .show()
        // isShow is read right after show(), so the event is saved only if the popup already
        // reports itself as shown.
        if (view.isShow  && isDelete){
            BuryingPointUtil.save(3000408300L)
        }
        // callBack runs only for tv_right. isDelete only decides whether the clicks are logged.
        view.doClickResponse {
            if (it.id == R.id.tv_left && isDelete){
                BuryingPointUtil.save(3000408204L)
            }
            if (it.id == R.id.tv_right) {
                if (isDelete){
                    BuryingPointUtil.save(3000408205L)
                }
                callBack()
            }
        }
    }

    override fun initView() {
        PageId.currentPageId = "/user/myReleaseInfo"
        BuryingPointUtil.save(3000408100L)
        findViewById<View>(R.id.tender_title).findViewById<TextView>(R.id.tv_tittle).text =
            "招标详情"
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the detail reloads after returning from the edit screen. id
        // must be a numeric string, because toInt() throws on anything else.
        id?.let { viewModel?.getPublishTenderDetail(it.toInt()) }
    }

    override fun startObserve() {
        viewModel?.publishTenderDetailLivData?.observe(this, {
            // A non-null first value is the loaded bean. Otherwise second holds an optional
            // message to show.
            if (it.first != null) {
                fillData(it.first as PublishTenderBean)
            }else{
                it.second?.let { it1 -> this.showToast(it1) }
            }
        })
        // Any emitted value closes the screen, whatever its content.
        viewModel?.updateStatusLiveData?.observe(this, {
            finish()
        })
        viewModel?.deleteStatusLiveData?.observe(this, {
            if (it.first){
                ToastUtils.showToast("删除成功")
                finish()
            }else{
                ToastUtils.showToast(it.second)
            }
        })
    }

    /**
     * A null id skips navigation. The id is passed as an Int extra named "id".
     */
    private fun startToPublishTenderActivity(id: Int?) {
        if (id != null) {
            ARouter.getInstance().build("/publish/activity/PublishTenderActivity").withInt("id", id).navigation()
        }
    }
}
