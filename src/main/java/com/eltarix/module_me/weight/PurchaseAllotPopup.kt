package com.eltarix.module_me.weight

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.base.base_kotlin.PiConfig
import com.eltarix.common_base.base.base_kotlin.PiConfigUpdateParam
import com.eltarix.common_base.base.base_kotlin.PurchaseAllot
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.module_me.ui.adapter.PurchaseAllotAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * Bottom popup that moves accounts between the allotted and unallotted lists. Saving hands both id
 * lists to saveListener and does not dismiss the popup.
 */
class PurchaseAllotPopup(
        context: Context,
        var piConfig: PiConfig,
        var saveListener: (PiConfigUpdateParam) -> Unit
) : BottomPopupView(context) {

    /**
     * 已分配
     */
    val allotAdapter: PurchaseAllotAdapter by lazy { PurchaseAllotAdapter() }

    /**
     * 未分配
     */
    val unAllotAdapter: PurchaseAllotAdapter by lazy { PurchaseAllotAdapter() }

    override fun getImplLayoutId(): Int = R.layout.popup_purchase_allot

    override fun getMaxHeight(): Int {
        // Uses 75% of the screen height, and falls back to the base limit if the screen height
        // comes back as zero or less.
        val maxHeight = (ScreenUtils.getScreenHeight(context) * 0.75).toInt()
        return if (maxHeight > 0) {
            maxHeight
        } else super.getMaxHeight()
    }

    /**
     * initView attaches the adapters and initial texts first, then initData fills them, and
     * initListener runs last.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    override fun onShow() {
        super.onShow()

        //曝光埋点
        BuryingPointUtil.save(3000031001)
    }

    private fun initData() {
        //已分配的账号 有剩余移除次数时展示删除按钮
        piConfig.configList?.forEach {
            // Allotted items can only be removed while removal count remains; unallotted items
            // always show their action button.
            it.isShowDelete = piConfig.purchaseUpdateCount > 0
        }
        piConfig.notConfigList?.forEach {
            it.isShowDelete = true
        }
        allotAdapter.setNewData(piConfig.configList)
        unAllotAdapter.setNewData(piConfig.notConfigList)

        updateUnAllotView()
    }

    private fun initListener() {
        /**
         * 已分配列表 点击
         */
        allotAdapter.setOnItemChildClickListener { adapter, view, position ->
            //修改删除的状态
            if (R.id.right == view.id) {
                // The same object moves between lists, so its flags are changed in place. It is
                // added to the other list before being removed from this one, while position is
                // still valid.
                val data = adapter.data[position] as PurchaseAllot
                data.isAllot = false
                unAllotAdapter.addData(data)
                unAllotAdapter.notifyDataSetChanged()
                adapter.remove(position)

                //修改还可添加的账号数量
                updataAddAccountNum()
                //判断当前是否应该隐藏未分配View
                updateUnAllotView()
            }
        }

        /**
         * 未分配列表 点击
         */
        unAllotAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (R.id.select_iv == view.id) {
                //是否能添加
                if (piConfig.piCount - allotAdapter.itemCount <= 0) {
                    // Limit check: with piCount 3 and 3 allotted, 3 - 3 = 0, so the add is
                    // refused.
                    CustomToast(context, "您最多可添加${piConfig.piCount}个账号").show()
                    return@setOnItemChildClickListener
                }

                //add到分配列表
                val data = adapter.data[position] as PurchaseAllot
                data.isAllot = true
                //展示删除按钮
                data.isShowDelete = piConfig.purchaseUpdateCount > 0
                allotAdapter.addData(data)
                allotAdapter.notifyDataSetChanged()
                //从未分配列表删除
                adapter.remove(position)

                //修改还可添加的账号数量
                updataAddAccountNum()
                //判断当前是否应该隐藏未分配View
                updateUnAllotView()
            }
        }

        /**
         * 取消
         */
        findViewById<TextView>(R.id.tv_cancel).clickWithTrigger {
            BuryingPointUtil.save(3000031003)
            dismiss()
        }

        /**
         * 保存
         */
        findViewById<TextView>(R.id.tv_save).clickWithTrigger {
            //保存
            BuryingPointUtil.save(3000031002)
            val allotIds = arrayListOf<Int>()
            val unAllotIds = arrayListOf<Int>()
            allotAdapter.data.forEach {
                // Items with a null memberId are left out; return@forEach skips only that item.
                allotIds.add(it.memberId?.toInt() ?: return@forEach)
            }
            unAllotAdapter.data.forEach {
                unAllotIds.add(it.memberId?.toInt() ?: return@forEach)
            }
            // Dismissing is left to the listener.
            saveListener.invoke(
                    PiConfigUpdateParam(allotIds, unAllotIds)
            )
        }

        /**
         * 移除次数说明
         */
        findViewById<LinearLayout>(R.id.ll_count_arrow).clickWithTrigger {
            // The explanation drops down under the title and is destroyed on dismiss, so each
            // click builds a new one. The arrow icon flips in beforeShow and beforeDismiss.
            val popup = XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop) //从top弹出
                    .atView(findViewById<TextView>(R.id.tv_top_title))
                    .setPopupCallback(object : CommonPopCallBack() {
                        override fun onShow(popupView: BasePopupView?) {
                        }

                        override fun beforeShow(popupView: BasePopupView?) {
                            super.beforeShow(popupView)
                            findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.mipmap.icon_up_arrow)
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                        }

                        override fun beforeDismiss(popupView: BasePopupView?) {
                            super.beforeDismiss(popupView)
                            findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.mipmap.icon_down_arrow)
                        }
                    })
            val popView = object : PartShadowPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.layout_explain_allot
                }

                override fun onCreate() {
                    super.onCreate()
                    findViewById<TextView>(R.id.tv_count).text = "您拥有共" + piConfig.purchaseUpdateTotalCount + "次采购意向权益移除操作, 超出将无法再变更;"
                }
            }
            popup.asCustom(popView).show()
        }
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_already_allot).apply {
            // Vertical scrolling is disabled on both lists, so they don't take scroll gestures
            // themselves.
            layoutManager = object : LinearLayoutManager(this@PurchaseAllotPopup.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = allotAdapter
        }

        findViewById<RecyclerView>(R.id.rv_allot).apply {
            layoutManager = object : LinearLayoutManager(this@PurchaseAllotPopup.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = unAllotAdapter
        }

        findViewById<TextView>(R.id.tv_residue_num).text = "剩余移除次数：" + piConfig.purchaseUpdateCount + "次"
        // The first text comes from piUnusedCount, while later updates use piCount minus the
        // allotted count.
        findViewById<TextView>(R.id.tv_add_account_num).text = "还可添加" + piConfig.piUnusedCount + "个账号"
    }

    /**
     * 更新还可添加的账号数量
     */
    private fun updataAddAccountNum() {
        // For example, piCount 5 with 2 allotted shows "还可添加3个账号".
        findViewById<TextView>(R.id.tv_add_account_num).text =
                "还可添加" + (piConfig.piCount - allotAdapter.itemCount) + "个账号"
    }

    /**
     * 判断当前是否应该隐藏未分配View
     */
    private fun updateUnAllotView() {
        // The unallotted section is hidden whenever its list is empty, and shown again once an
        // item is moved back.
        if (unAllotAdapter.data.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.cl_unallot).visibility = GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_unallot).visibility = VISIBLE
        }
    }
}
