package com.eltarix.common_base.util

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ClueAssignedState
import com.eltarix.common_base.weight.ThreadAssignSubMemberPop
import com.eltarix.common_base.weight.ThreadWithoutSubMemberPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.BaseLoadingPopupView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor

class ClueAssignManager(
        private val activity: Activity
) {
    private val compositeDisposable = CompositeDisposable()
    private var clueAssignedState: ClueAssignedState? = null
    private var loading: BaseLoadingPopupView? = null

    private var contentId: String? = null
    private var infoType: Int = -1
    private var contractId: String? = null
    private var pid: String? = null
    private var contractType: String? = null
    private var earlyStageType: Int? = -1

    fun initClueAssign(
            tvClue: TextView?,
            blSubmit: BLTextView?,
            id: String?,
            info: Int,
            contractId: String?,
            pid: String?,
            contractType: String?,
            earlyStageType: Int? = -1
    ) {
        // Stored before the first request because getClueAssignedState and clueAssignSubMember
        // read these fields, not parameters.
        contentId = id
        infoType = info
        this.contractId = contractId
        this.pid = pid
        this.contractType = contractType
        this.earlyStageType = earlyStageType

        initListener(info, id, contractId, pid, tvClue, blSubmit)

        // Initial label only. The button counts as assigned when the returned memberOpenid is
        // non-empty, and a null state shows it as unassigned.
        getClueAssignedState {
            updateTextView(
                    activity,
                    tvClue,
                    blSubmit,
                    !TextUtils.isEmpty(it?.memberOpenid)
            )
            clueAssignedState = it
        }
    }

    private fun initListener(
            info: Int, id: String?,
            contractId: String?,
            pid: String?,
            tvClue: TextView?,
            blSubmit: BLTextView?
    ) {
        // Both views share this handler. Each click refetches the state, so the dialog never uses
        // a stale member list.
        tvClue?.clickWithTrigger {
            if (!NetWorkUtil.hasNet(activity.applicationContext)){
                CustomToast(activity, "网络不可用，请检查网络设置").show(0)
                return@clickWithTrigger
            }
            showLoadingV()
            val clickPoint = getClickPoint(info, id, contractId, pid)
            BuryingPointUtil.save(3000108219, clickPoint)
            getClueAssignedState {
                hideLoadingV()
                // A failed fetch opens no dialog, and the cached state is kept.
                if (it == null) {
                    CustomToast(activity, "请求失败").show()
                    return@getClueAssignedState
                }
                clueAssignedState = it
                textViewClick(tvClue, blSubmit)
            }
        }

        blSubmit?.clickWithTrigger {
            if (!NetWorkUtil.hasNet(activity.applicationContext)){
                CustomToast(activity, "网络不可用，请检查网络设置").show(0)
                return@clickWithTrigger
            }
            showLoadingV()
            val clickPoint = getClickPoint(info, id, contractId, pid)
            BuryingPointUtil.save(3000108219, clickPoint)
            getClueAssignedState {
                hideLoadingV()
                if (it == null) {
                    CustomToast(activity, "请求失败").show()
                    return@getClueAssignedState
                }
                clueAssignedState = it
                textViewClick(tvClue, blSubmit)
            }
        }
    }

    private fun textViewClick(
            tvClue: TextView?,
            blSubmit: BLTextView?
    ) {
        // A null state or an empty sub-member list leads to the add-member dialog instead of the
        // assign dialog.
        if (clueAssignedState?.collectionOfSubMembers.isNullOrEmpty()) {
            showAddMemberDialog(activity)
        } else {
            showTreadAssignDialog(clueAssignedState, tvClue, blSubmit)
        }
    }

    private fun getClickPoint(
            info: Int,
            id: String?,
            contractId: String?,
            pid: String?
    ): HashMap<String, Any> {
        // Maps info to the tracking msgType. 2 and 3 swap to "3" and "2", info 1 becomes "CG" only
        // when pid is non-empty, and any other value keeps "1". Example: info=2, id="a" gives
        // {contentId:"a", msgType:"3"}.
        var type = "1"
        when (info) {
            1 -> if (!pid.isNullOrEmpty()) type = "CG"
            2 -> type = "3"
            3 -> type = "2"
            4 -> type = "4"
            5 -> type = "5"
            6 -> type = "6"
        }

        // The tracked contentId follows the type: pid for "CG", contractId for "6", otherwise id.
        // A null source becomes "".
        val contentType = when (type) {
            "CG" -> {
                pid ?: ""
            }
            "6" -> {
                contractId ?: ""
            }
            else -> {
                id ?: ""
            }
        }
        return HashMap<String, Any>().apply {
            put("contentId", contentType)
            put("msgType", type)
        }
    }

    private fun updateTextView(activity: Activity, tvClue: TextView?, blSubmit: BLTextView?, isAssign: Boolean) {
        tvClue?.text = if (isAssign) "已指派" else "线索指派"

        blSubmit?.text = if (isAssign) "已指派" else "线索指派"

        blSubmit?.let {
            updateSubmitStatus(it, isAssign)
        }
    }

    private fun updateSubmitStatus(blSubmit: BLTextView, isAssign: Boolean) {
        val radius = activity.resources.getDimension(R.dimen.dp_6)

        // Assigned uses a white fill with a thin grey stroke and dark text. Unassigned uses a blue
        // fill, no stroke and white text.
        val normalColor = if (isAssign) ContextCompat.getColor(activity, R.color.white)
        else ContextCompat.getColor(activity, R.color.blue)

        val pressColor = if (isAssign) ContextCompat.getColor(activity, R.color.color_f4f4f4)
        else ContextCompat.getColor(activity, R.color.color_2B6AD9)

        val stroke = if (isAssign) ContextCompat.getColor(activity, R.color.color_d5d5d5)
        else ContextCompat.getColor(activity, R.color.blue)

        val strokeWidth = if (isAssign) activity.resources.getDimension(R.dimen.dp_0_5)
        else activity.resources.getDimension(R.dimen.dp_0)

        val textColor = if (isAssign) ContextCompat.getColor(activity, R.color.color_191919)
        else ContextCompat.getColor(activity, R.color.white)

        val selector = // 正常与按下
                DrawableCreator.Builder()
                        .setCornersRadius(radius)
                        .setUnPressedDrawable(
                                DrawableCreator.Builder()
                                        .setSolidColor(normalColor)
                                        .setCornersRadius(radius)
                                        .setStrokeWidth(strokeWidth)
                                        .setStrokeColor(stroke)
                                        .build()
                        ).setPressedDrawable(
                                DrawableCreator.Builder()
                                        .setSolidColor(pressColor)
                                        .setCornersRadius(radius)
                                        .setStrokeWidth(strokeWidth)
                                        .setStrokeColor(stroke)
                                        .build()
                        ).build()



        blSubmit.background = selector
        blSubmit.textColor = textColor
    }


    /**
     * Fetches the assignment state for the stored fields, so callers must set them first. infoType
     * 3 is queried as 1 here, while the assign request sends it unchanged. A response that arrives
     * after the activity starts finishing never reaches the callback. A failed or non-200
     * response, or a 15 s timeout, passes null.
     */
    private fun getClueAssignedState(callBack: (clueAssignedState: ClueAssignedState?) -> Unit) {
        val disposable = RetrofitNocacheApi
                .getInstance()
                .service
                .getClueAssigned(
                        contentId,
                        if (infoType == 3) 1 else infoType,
                        contractId,
                        pid,
                        contractType,
                        earlyStageType
                )
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({
                    if (!activity.isFinishing) {
                        if (it != null && it.status == 200 && it.data != null) {
                            callBack.invoke(it.data)
                        } else {
                            callBack.invoke(null)
                        }
                    }
                }, {
                    callBack.invoke(null)
                })
        compositeDisposable.add(disposable)
    }

    private fun showAddMemberDialog(
            activity: Activity
    ) {
        val popupView: BasePopupView = ThreadWithoutSubMemberPop(activity, {
            BuryingPointUtil.save(3000108220)
            ARouter.getInstance().build("/module_me/activity/SubMemberManage").navigation(activity)
        })

        XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(popupView)
                .show()
        // Tracks the exposure only if the popup reports itself shown right after show().
        if (popupView.isShow) {
            BuryingPointUtil.save(3000108308)
        }
    }

    private fun showTreadAssignDialog(
            clueAssignedState: ClueAssignedState?,
            tvClue: TextView?,
            blSubmit: BLTextView?
    ) {

        val popupView: BasePopupView = ThreadAssignSubMemberPop(activity, clueAssignedState, { openId, memberId ->
            BuryingPointUtil.save(3000108223, "{\"member_id\":\"$memberId\"}")
            clueAssignSubMember(activity, openId, tvClue, blSubmit)
        })

        XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(popupView)
                .show()
        if (popupView.isShow) {
            BuryingPointUtil.save(3000108309)
        }
    }

    private fun clueAssignSubMember(activity: Activity, openId: String, tvClue: TextView?, blSubmit: BLTextView?) {
        val disposable = RetrofitNocacheApi
                .getInstance()
                .service
                .clueAssignedSubMember(
                        contentId, infoType, contractId, pid, contractType, openId, earlyStageType
                )
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({
                    // A true data value means the assignment succeeded. False means the daily
                    // limit was hit. Errors and non-200 responses show nothing.
                    if (!activity.isFinishing) {
                        if (it != null && it.status == 200 && it.data != null) {
                            if (it.data == true) {
                                updateTextView(activity, tvClue, blSubmit, it.data!!)
                                // Refetches so the next click works from the post-assignment
                                // member list. The label is already set from the result above.
                                getClueAssignedState { state ->
                                    clueAssignedState = state
                                }
                                val eventBusBean = EventBusBean(EventBusTag.CLUE_ASSIGN_SUCCESS)
                                // messageInt tells receivers of event 99 whether a pid was
                                // present: 1 if present, 0 if not.
                                eventBusBean.messageInt = if (pid.isNullOrEmpty()) 0 else 1
                                EventBus.getDefault().post(eventBusBean)
                                CustomToast(activity, "线索指派成功").show()
                            } else {
                                CustomToast(activity, "您今日可指派的商机已达上限（每日30次），请明日再试").show()
                            }
                        }
                    }
                }, {})
        compositeDisposable.add(disposable)
    }

    /**
     * clear() disposes pending requests but, unlike dispose(), lets later requests still be added.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    /**
     * Updates only the cached state. The labels are left as they are.
     */
    fun refreshClueAssignedState() {
        getClueAssignedState {
            clueAssignedState = it
        }
    }

    /**
     * 显示加载中的布局
     */
    fun showLoadingV() {
        // A dismissed popup is dropped by hideLoadingV, so the usual path creates a new one. The
        // else branch re-shows an existing popup that is not showing.
        if (loading == null) {
            loading = BaseLoadingPopupView(activity, R.layout.loading_center_impl_loading)
            XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .isRequestFocus(false)
                    // 点击弹窗外部不会消失
                    .dismissOnTouchOutside(false)
                    // 没有动画
                    .popupAnimation(PopupAnimation.NoAnimation).asCustom(loading)
                    .show()
        } else if (loading != null && !loading!!.isShow) {
            loading!!.show()
        }
    }

    /**
     * 隐藏加载中的布局
     */
    fun hideLoadingV() {
        if (loading != null) {
            loading?.dismiss()
            // Nulled so the next showLoadingV builds a fresh popup.
            loading = null
        }
    }
}
