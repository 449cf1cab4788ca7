package com.eltarix.module_me.ui.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.NewProblemListViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.find

class NewProblemListFragment: BaseVMFragment<NewProblemListViewModel,ViewDataBinding>() {

    override fun attachLayoutRes(): Int = R.layout.fragment_new_problem_list

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requestData()
        requireView().find<View>(R.id.new_problem_not_network).find<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(requireContext().applicationContext)) {
            updatePageNetWork(2)
            viewModel.projectTendering()
        } else {
            updatePageNetWork(0)
        }
    }

    override fun startObserve() {
        viewModel.projectTendering.observe(this, Observer {
            updatePageNetWork(1)
            // An empty result shows the feedback form. Otherwise a ProblemListFragment is shown,
            // filled with the returned items. Either one replaces whatever is in frame_layout.
            if (it.isNullOrEmpty()){
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, where commit would throw.
                childFragmentManager.beginTransaction().replace(
                    R.id.frame_layout,
                    WriteFeedbackFragment()
                ).commitAllowingStateLoss()
            }else{
                val fragment = ProblemListFragment()
                fragment.setData(it.filterNotNull())
                childFragmentManager.beginTransaction().replace(
                    R.id.frame_layout,
                    fragment
                ).commitAllowingStateLoss()
            }
        })

        viewModel.requestFail.observe(this, Observer {
            updatePageNetWork(if (it == 0) 0 else 3)
        })
    }


    /**
     * 网络不可用提醒
     * errorType：1、系统繁忙   0、网络不可用
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            mContext, if (errorType == 0) {
                "网络不可用，请检查网络设置"
            } else {
                "系统繁忙，请稍后重试~"
            }
        ).show()
    }

    /**
     * Pairs with the registration in initView, so events stop arriving after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //状态 0:网络不可用 1：成功 2：进行中 3:请求失败
    private fun updatePageNetWork(status: Int) {
        // requireView throws once the view is gone. The catch keeps late callbacks from crashing.
        try {
            if (status == 0 || status == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().find<View>(R.id.new_problem_not_network).visibility =
                if (status == 0 || status == 3) View.VISIBLE else View.GONE
            if (status == 0) {
                showNetWorkErrorMsg(0)
            }
            if (status == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().find<FrameLayout>(R.id.frame_layout).visibility =
                if (status == 1) View.VISIBLE else View.GONE
            if (status == 2) {
                requireView().find<View>(R.id.new_problem_loading).find<ImageView>(R.id.loading)
                    .loadImage(R.drawable.loading, true)
            }
            requireView().find<View>(R.id.new_problem_loading).visibility =
                if (status == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 产品反馈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refeshFeedback(eventBusBean: EventBusBean) {
        // Only tag 7 is handled. It replaces whatever is in frame_layout with a new
        // ProblemListFragment that has no data set.
        if (eventBusBean.eventTag == EventBusTag.CLOSE_FEEDBACK_SUCCESS) {
            childFragmentManager.beginTransaction().replace(
                R.id.frame_layout,
                ProblemListFragment()
            ).commitAllowingStateLoss()
        }
    }
}
