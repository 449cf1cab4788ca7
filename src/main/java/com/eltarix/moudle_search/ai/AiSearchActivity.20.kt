package com.eltarix.moudle_search.ai

import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.bean.EventBusBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {
    private var aiPageResumed: Boolean = false
    private var searchGeneration: Int = 0
    private val stageHandler: Handler = Handler(Looper.getMainLooper())
    private var permissionPopup: BasePopupView? = null
    private val resultAdapter: AiSearchResultAdapter = AiSearchResultAdapter()
    private var robotAnimation: Animatable? = null
    private var pendingViewedItem: AiSearchResultItem? = null
    private lateinit var resultContainer: ScrollView
    private var pendingResult: (() -> Unit)? = null

    override fun startObserve() {

        // SearchSucceeded arrives on both streams: this one shows the result, the state stream
        // only updates the recognizing message.
        viewModel?.permissionState?.observe(this) { state ->
            when (state) {
                is AiSearchViewState.PermissionCheckFailed -> onPermissionCheckFailed(state)
                is AiSearchViewState.PermissionCheckSucceeded -> onPermissionCheckSucceeded(state.query)
                is AiSearchViewState.SearchSucceeded -> showResult(state)
                else -> Unit
            }
        }
        viewModel?.state?.observe(this) { state ->
            when (state) {
                is AiSearchViewState.SearchSucceeded -> updateRecognizingMessage(R.string.module_search_ai_recognized)
                is AiSearchViewState.PermissionCheckFailed -> cancelPermissionChecking()
                is AiSearchViewState.QueryRecognizing -> updateRecognizingMessage(R.string.module_search_ai_recognized)
                else -> Unit
            }
        }
        viewModel?.oneTouchSubscriptionState?.observe(this) { state ->
            onOneTouchSubscriptionStateChanged(state)
        }
        viewModel?.companyMonitorState?.observe(this) { state ->
            onCompanyMonitorStateChanged(state)
        }
        viewModel?.unitTypeOptionsState?.observe(this) { state ->
            onUnitTypeOptionsChanged(state)
        }
        viewModel?.informationTypeOptionsState?.observe(this) { state ->
            onInformationTypeOptionsChanged(state)
        }
    }

    override fun initData() = Unit

    override fun initListener() = Unit

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiDetailRead(event: EventBusBean) {
        // Only the item opened from this screen is marked, and clearing it stops later read events
        // from marking it again.
        val item = pendingViewedItem ?: return
        if (!isAiDetailReadEvent(item, event)) return
        resultAdapter.markLooked(item)
        pendingViewedItem = null
    }

    override fun onBackPressed() {
        endAiResultStay(3000215212L)
        cancelPermissionChecking()
        cancelDelayedQueryAdjustments()
        // Bumped on every exit path so any count captured before leaving no longer matches the
        // current one.
        searchGeneration += 1
        // Passing null drops every pending runnable and message on this main-thread handler, so no
        // delayed stage step runs after leaving.
        stageHandler.removeCallbacksAndMessages(null)
        viewModel?.cancelSearch()
        pendingResult = null
        super.onBackPressed()
    }

    override fun onDestroy() {
        saveAiResultStay()
        cancelPermissionChecking()
        permissionPopup?.dismiss()
        permissionPopup = null
        cancelDelayedQueryAdjustments()
        searchGeneration += 1
        stageHandler.removeCallbacksAndMessages(null)
        viewModel?.cancelSearch()
        pendingResult = null
        pendingViewedItem = null
        robotAnimation?.stop()
        // Unregister only when registered, since registration may never have happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        aiPageResumed = false
        saveAiResultStay()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so the page id is correct again after returning from another
        // screen.
        PageId.currentPageId = "/aiSearchResult"
        aiPageResumed = true
        startAiResultStay()
        // The container is only bound once the result view has been set up.
        if (::resultContainer.isInitialized) {
            // Posting defers the replay until the container's queued work has run. pendingResult
            // is cleared on back and destroy, so nothing replays after leaving.
            resultContainer.post { pendingResult?.invoke() }
        }
    }

    override fun onStop() {
        cancelPermissionChecking()
        permissionPopup?.dismiss()
        permissionPopup = null
        super.onStop()
    }

    private data class SceneEmptyPresentation(
        val imageNames: Array<String>,
        val showConditionFilters: Boolean,
        val showSubscribe: Boolean
    )

    companion object
}
