package com.eltarix.common_base.weight

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ClueAssignedState
import com.eltarix.common_base.base.base_kotlin.CollectionOfSubMember
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource

/**
 * Centered dialog listing the sub-members in state; confirming passes the selected member's openId
 * and memberId to click.
 */
class ThreadAssignSubMemberPop(context: Activity, val state: ClueAssignedState?, val click: (openId: String, memberId: String) -> Unit) : CenterPopupView(context) {

    var adapter: BaseQuickAdapter<CollectionOfSubMember, BaseViewHolder>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_thread_assign_sub_member
    }

    override fun onCreate() {
        super.onCreate()
        // Order matters: preselection must exist before the adapter binds, and the adapter must
        // exist before initListener, which otherwise skips the item listener.
        initData()
        initView()
        initListener()
    }

    /**
     * Returns an empty map when nothing is selected; with several selected, the last one wins.
     * Null ids become empty strings.
     */
    private fun getSelectedMember(): HashMap<String, String> {
        val map = HashMap<String, String>();
        state?.collectionOfSubMembers?.forEach {
            if (it?.selected == true) {
                map["memberId"] = it.memberId ?: ""
                map["openId"] = it.openid ?: ""
            }
        }
        return map
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.tv_assign_member_close)?.clickWithTrigger {
            BuryingPointUtil.save(3000108224)
            dismiss()
        }
        findViewById<BLTextView>(R.id.blt_assign_sub_member)?.clickWithTrigger {
            val map = getSelectedMember()
            // The keys are absent only when no member is selected; a selected member with null ids
            // still gets through with empty strings.
            if (map["memberId"] == null || map["openId"] == null) {
                CustomToast(context, "请选择子会员").show()
            } else {
                click(map["openId"] ?: "", map["memberId"] ?: "")
                dismiss()
            }
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            BuryingPointUtil.save(3000108222)
            // Single selection: only the tapped index stays selected and every other row is
            // cleared, so every row is redrawn.
            state?.collectionOfSubMembers?.forEachIndexed { index, collectionOfSubMember ->
                collectionOfSubMember?.selected = index == position
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        adapter = object : BaseQuickAdapter<CollectionOfSubMember, BaseViewHolder>(R.layout.item_assign_sub_member, state?.collectionOfSubMembers) {
            override fun convert(helper: BaseViewHolder, item: CollectionOfSubMember?) {
                item?.let {
                    // Selected rows get a tinted background, blue bold text and a visible check
                    // icon; the others are reset so recycled rows do not keep the highlight.
                    helper.getView<View>(R.id.blcl_root).backgroundColorResource = if (item.selected == true) R.color.color_EAF2FF else R.color.white
                    helper.getView<TextView>(R.id.tv_sub_member).textColorResource = if (item.selected == true) R.color.color_337DFF else R.color.color_191919
                    helper.getView<TextView>(R.id.tv_sub_member).typeface = if (item.selected == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    helper.getView<ImageView>(R.id.iv_selected).visibility = if (item.selected == true) View.VISIBLE else View.GONE
                    helper.getView<TextView>(R.id.tv_sub_member).text = item.remarkName
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_sub_member).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_sub_member)?.adapter = adapter
        adapter?.setNewData(state?.collectionOfSubMembers)
    }

    private fun initData() {
        state?.collectionOfSubMembers?.forEach {
            // Preselects the member whose openid equals state.memberOpenid.
            it?.selected = state.memberOpenid == it?.openid
        }
    }

    override fun getMaxWidth(): Int {
        return context.resources.getDimension(R.dimen.dp_274).toInt()
    }

    override fun getMaxHeight(): Int {
        // Caps the height at half the activity height, e.g. 1920 px gives 960; a non-positive
        // height falls back to the library default.
        val height = ScreenUtils.getFullActivityHeight(context)
        return if (height > 0)
            (height * 0.5).toInt()
        else
            super.getMaxHeight()
    }

}
