package com.eltarix.yfb.weight

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.MyNoteVO
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.NoteDetailAdapter

class NoteDetailPop(
    context: Context,
    private val contentTitle: String? = null,
    private val msgTypeStr: String? = null,
    private val price: String? = null,
    private val area: String? = null,

    private val date: String? = null,
    private val contentid: Long? = null,
    private val purchaseId: String? = null,

    private val isNzj:Boolean  = false,
    private val noteDetailVO: MutableList<MyNoteVO>? = null,
    private val noteNumber: Int? = null,
    private val isFromMyMote: Boolean = false,
    private val msgType: String? = null,
    private val earlyStageType: Int? = -1,
    private val addSuccessCallBack: () -> Unit = {}
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_note_detail
    }

    // Caps the sheet at 87.5% of the screen height, e.g. a 1920 px screen gives 1680 px. If the
    // screen height is zero or less, the base class limit is used instead.
    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        return if (screenHeight > 0) (screenHeight * 0.875).toInt() else super.getMaxHeight()
    }

    private val noteDetailAdapter by lazy {
        NoteDetailAdapter()
    }


    private fun gotoDetail() {
        // Tapping the title row only navigates when opened from the user's own notes. Any msgType
        // other than "1", "3", "2" or "11" does nothing.
        if(!isFromMyMote) return
        when (msgType) {

            "1", "3" -> {
                ARouter.getInstance()
                    .build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", contentid.toString())
                    .withString("purchaseId", purchaseId)
                    .withString("freeView", "1")
                    .navigation()
            }
            "2" -> {
                ARouter.getInstance()
                    .build("/module_appactivity/ProposedMessageDetailActivity")
                    .withString("contentid", contentid.toString())
                    .withString("freeView", "1")
                    .navigation()
            }
            "11" -> {
                ARouter.getInstance().build("/module_app/activity/preBusinessOpportunityActivity")
                    .withString("contentid", contentid.toString())
                    .withString("purchaseId", purchaseId).withInt("typeValue", earlyStageType ?:3)
                    .withString("freeView", "1")
                    .navigation()
            }
        }


    }

    override fun onCreate() {
        super.onCreate()
        // initView attaches the adapter before initData fills it, and the listeners are bound
        // last.
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        noteDetailAdapter.setNewData(noteDetailVO)
    }

    private fun initListener() {

        findViewById<BLTextView>(R.id.tv_add_note).clickWithTrigger {
            BuryingPointUtil.save(3000409212L)
            // The add-note sheet is shown only after this sheet has finished dismissing, so the
            // two bottom popups never overlap.
            dismissWith {
                showAddNotePop()
            }

        }

        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            BuryingPointUtil.save(3000409213L)
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.cl_msg_title).clickWithTrigger {

            gotoDetail()


        }
    }

    private fun initView() {
        // A null count shows the bare title, but 0 still shows "(0)".
        findViewById<TextView>(R.id.tv_title).text = if(noteNumber == null) "笔记"  else "笔记($noteNumber)"
        findViewById<TextView>(R.id.tv_content_title).text = contentTitle
        findViewById<BLTextView>(R.id.tv_type_label).text = msgTypeStr
        findViewById<BLTextView>(R.id.price_time_tv).visibility =
            if (TextUtils.isEmpty(price)) View.GONE else View.VISIBLE
        findViewById<BLTextView>(R.id.price_time_tv).text = price
        findViewById<TextView>(R.id.before_time_tv).text = date
        findViewById<TextView>(R.id.area_tv).text = area
        // The list is laid out in full inside the popup, so it does not scroll itself
        findViewById<RecyclerView>(R.id.rv_note).layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        findViewById<RecyclerView>(R.id.rv_note).adapter = noteDetailAdapter
    }

    private fun showAddNotePop() {
        // addSuccessCallBack is handed on so the caller hears about a note added in NoteAddPop,
        // even though this popup is already gone.
        val pop: NoteAddPop =
            NoteAddPop(context,
                contentTitle,
                contentid,
                purchaseId,
                isNzj,
                earlyStageType,){ addSuccessCallBack() }
        // Back press, outside touch and drag do not close it, so it closes only from inside
        // NoteAddPop. A new NoteAddPop is built on every call, so it is destroyed on dismiss.
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .enableDrag(false)
            .asCustom(pop).show()
    }


}
