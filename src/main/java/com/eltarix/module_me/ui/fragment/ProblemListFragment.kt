package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.QuestionPo
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvp.kotlin_mvp.HelpAndFeedbackContract
import com.eltarix.module_me.mvp.kotlin_mvp.HelpAndFeedbackPresenter
import com.eltarix.module_me.ui.activity.FeedBackDetailsActivity
import com.eltarix.module_me.ui.activity.WriteFeedbackActivity
import com.eltarix.module_me.ui.adapter.QuizAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Shows the user's feedback questions. It reloads when an EventBus event with tag 7 arrives, for
 * example after a new feedback is submitted.
 */
class ProblemListFragment :
        BaseMvpFragment<HelpAndFeedbackContract.View, HelpAndFeedbackContract.Presenter>(),
        HelpAndFeedbackContract.View {

    private lateinit var empty: View
    /**
     * Set on every request. When true, errors only show a toast and the current page stays as it
     * is. When false, the page switches to the error layout.
     */
    private var isEventBusResult = false
    private var adapter = QuizAdapter()
    private var dataList: MutableList<QuestionPo> = ArrayList()

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_feedback
    }

    override fun createPresenter(): HelpAndFeedbackContract.Presenter {
        return HelpAndFeedbackPresenter()
    }

    override fun initView() {
        super.initView()
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        requestData(false)

        // The RecyclerView's parent is passed only so the empty view gets matching layout params.
        // With attachToRoot false, it is not added there; the adapter shows it instead.
        val parent = requireView().findViewById<RecyclerView>(R.id.feedback_recycle).parent as ViewGroup
        empty = layoutInflater.inflate(R.layout.layout_empty_view, parent, false)
        val viewVariable = empty.findViewById<TextView>(R.id.empty_tv)
        viewVariable.setText("暂无反馈记录")

        requireView().findViewById<RecyclerView>(R.id.feedback_recycle).layoutManager  =  LinearLayoutManager(activity)
        adapter.openLoadAnimation()
        requireView().findViewById<RecyclerView>(R.id.feedback_recycle).adapter  = adapter

        onclick()

    }

    private fun onclick() {
        requireView().findViewById<BLTextView>(R.id.write_feedback).clickWithTrigger {
            BuryingPointUtil.save(3030046672L)
            var intent = Intent(activity, WriteFeedbackActivity::class.java)
            startActivity(intent)
        }
        adapter.setOnItemClickListener() { adapter, view, i ->
            if (dataList.size > i) {
                BuryingPointUtil.save(3030046674L)
                var intent = Intent(activity, FeedBackDetailsActivity::class.java)
                intent.putExtra("questionId", dataList[i].id)
                intent.putExtra("isReadOver", dataList[i].readOver)
                startActivity(intent)
            }

        }
        var feedback_not_network = requireView().findViewById<View>(R.id.feedback_not_network)
        //刷新操作
        feedback_not_network.findViewById<View>(R.id.btn_refresh).clickWithTrigger {
            //埋点
            BuryingPointUtil.saveRefreshPagePoint()
            requestData(false)
        }
    }

    /**
     * isEventResult true means a background refresh: no loading page, and the presenter gets
     * false. false shows the loading state (2) first.
     */
    private fun requestData(isEventResult: Boolean) {
        this.isEventBusResult = isEventResult
        if (NetWorkUtil.hasNet(requireContext().applicationContext)) {
            if (!isEventResult) {
                updatePageNetWork(2)
            }
            // Cleared before each request because projectTendering appends the result to dataList.
            dataList.clear()
            presenter?.projectTendering(!isEventResult)
        } else {
            if (isEventBusResult) {
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
        }

    }

    override fun loadError(errorType: Int) {
        if (isEventBusResult) {
            showNetWorkErrorMsg(errorType)
        } else {
            // errorType 0 means no network (state 0). Any other value is treated as a server error
            // (state 3).
            updatePageNetWork(if (errorType == 0) 0 else 3)
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        var msg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(mContext, msg).show()
    }

    /**
     * State codes: 0 = no network, 1 = content, 2 = loading, 3 = server error. Each view's
     * visibility comes from the same state, so only one of them shows. requireView throws once the
     * view is gone, which the catch absorbs.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().findViewById<View>(R.id.feedback_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().findViewById<ConstraintLayout>(R.id.ll_content).visibility =
                    if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) requireView().findViewById<View>(R.id.feedback_loading).findViewById<ImageView>(
                R.id.loading
            ).loadImage(R.drawable.loading, true)
            requireView().findViewById<View>(R.id.feedback_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    /**
     * 反馈问题列表
     */
    override fun projectTendering(data: MutableList<QuestionPo>) {
        // Switches to the content layout before the adapter is filled.
        updatePageNetWork(1)

        adapter.loadMoreComplete()
        if (data.isEmpty()) {
            adapter.setEmptyView(empty)
        } else {
            // The adapter is given the same list object that clicks index into.
            dataList.addAll(data)
            adapter.setNewData(dataList)
        }

    }

    /**
     * 添加新的 咨询后，主动刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refeshFeedback(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.CLOSE_FEEDBACK_SUCCESS) {
            // messageBool true also shows the success dialog before the silent refresh.
            if (eventBusBean.messageBool) showDialog()
            requestData(true)
        }
    }

    /**
     * 反馈成功提示框
     */
    fun showDialog() {
        // No dialog is shown if mContext is null.
        mContext?.let {
            val centerViewDialog = DialogUtils.showCenterDialog(
                it,
                R.layout.dialog_successful_submission,
                false,
                R.drawable.dialog_shape_radius_10_bg
            )
            val mText = centerViewDialog.findViewById<BLTextView>(R.id.close_button)
            mText.setOnClickListener {
                BuryingPointUtil.save(3030046733L)
                centerViewDialog.dismiss()
            }
        }
    }

    /**
     * Only appends to dataList. The adapter is not notified here, so rows appear after the next
     * setNewData.
     */
    fun setData(list: List<QuestionPo>) {
        dataList.addAll(list)
    }
}
