package com.eltarix.module_me.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.questionListData
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvp.kotlin_mvp.FaqProblemContract
import com.eltarix.module_me.mvp.kotlin_mvp.FaqProblemPresenter
import com.eltarix.module_me.ui.adapter.FaqAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * Shows the FAQ list and switches between the loading, list, no-network and error layouts.
 */
class FamiliarProblemFragment : BaseMvpFragment<FaqProblemContract.View, FaqProblemContract.Presenter>(), FaqProblemContract.View {
    override fun createPresenter(): FaqProblemContract.Presenter = FaqProblemPresenter()
    override fun attachLayoutRes() = R.layout.fragment_familiar_problem
    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(R.id.faq_recycle).layoutManager = LinearLayoutManager(mContext)
        requestData()

        // 网络失败后点击重新加载
        requireView().findViewById<View>(R.id.familiar_problem_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    /**
     * A new adapter is built for every successful response, and state 1 reveals the list.
     */
    override fun FaqResponse(data: HttpArrayResult<questionListData?>) {
        updatePageNetWork(1)
        val adapter = FaqAdapter()
        adapter.setNewData(data.data.filterNotNull())
        requireView().findViewById<RecyclerView>(R.id.faq_recycle).adapter = adapter
    }

    override fun loadError(errorType: Int) {
        // errorType 0 means no network. Any other value is shown as the "system busy" error state.
        updatePageNetWork(if (errorType == 0) 0 else 3)
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // When offline, no request is sent and the no-network layout is shown at once.
        if (NetWorkUtil.hasNet(requireContext().applicationContext)) {
            updatePageNetWork(2)
            presenter?.requestFaqData()
        } else {
            updatePageNetWork(0)
        }
    }

    /**
     * 根据网络，数据错误，数据正常不同的状态展示不同的布局
     * @param state Int 0 网络不可用，1 显示普通布局， 2 加载圈，3 数据错误
     */
    private fun updatePageNetWork(state: Int) {
        // requireView throws once the fragment's view is gone, for example when a response arrives
        // late. This catch swallows that.
        try {
            if (state == 0 || state == 3) {
                // States 0 and 3 record the refresh point as failed.
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().findViewById<View>(R.id.familiar_problem_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().findViewById<RecyclerView>(R.id.faq_recycle).visibility = if (state == 1) View.VISIBLE else View.GONE

            if (state == 2) {
                // The loading animation is started only when the loading layout is about to be
                // shown.
                requireView().findViewById<View>(R.id.familiar_problem_loading).findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.familiar_problem_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        val msg = if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        CustomToast(mContext, msg).show()
    }
}
