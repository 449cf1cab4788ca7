package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.TransferPermission
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_me.mvvm.viewmodel.TransferOfRightsViewModel
import com.eltarix.module_me.ui.adapter.TransferRightsListAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_transfer_of_rights.*

/**
 * @desc 权益转移
 */
@Route(path = "/module_me/activity/TransferOfRightsActivity")
class TransferOfRightsActivity : BaseVMActivity<TransferOfRightsViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var transferPermission: TransferPermission? = null

    // Set only through setPageType; stays 0 when transferPermission is null.
    private var pageType: Int = 0 // 0=可转移，1=无权益，2=转移异常，3转移已完成

    private val adapter: TransferRightsListAdapter by lazy { TransferRightsListAdapter() }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_transfer_of_rights
    }

    override fun initData() {

        transferPermission?.let {

            when (pageType) {

                // A null or empty permissions list leaves the adapter's data unchanged.
                0 -> if (it.permissions?.isNotEmpty() == true) adapter.setNewData(it.permissions)

                2 -> {
                    // 转移异常
                    tv_cause_1.visibility = if (it.transferType == 4) View.VISIBLE else View.GONE
                    // transferType 4 and 5 each show their own cause line; the other line stays
                    // hidden.
                    tv_cause_2.visibility = if (it.transferType == 5) View.VISIBLE else View.GONE
                }

                3 -> {
                    tv_complete_hint.text =
                        "您于${it.transferTime}已完成过一次权益转移，接收方账户为${it.receivePhone}，${it.endTime}之前，您将无法再次发起转移。"

                    if (it.permissions?.isNotEmpty() == true) adapter.setNewData(it.permissions)
                }
            }
        }
    }

    override fun initView() {

        v_title.findViewById<TextView>(R.id.tv_tittle).text = "权益转移"
        v_title.findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE

        transferPermission?.let {
            // A transferType outside 1–5 leaves pageType unchanged (0 unless set elsewhere), so
            // the transferable layout is shown.
            when (it.transferType) {

                // 1=已转移，2=可转移，3=无权益，4、5=转移异常
                1 -> setPageType(3)

                2 -> setPageType(0)

                3 -> setPageType(1)

                4, 5 -> setPageType(2)
            }
        }

        // Must run after pageType is mapped, because every section's visibility is derived from
        // it.
        setCurrentPage()

        initRecyclerView()
    }

    override fun initListener() {

        tv_cancel.clickWithTrigger {

            BuryingPointUtil.save(3000053422)

            ARouter.getInstance().build("/module_app/activity/MainTabActivity").navigation()
        }

        tv_confirm.clickWithTrigger {

            BuryingPointUtil.save(3000053423)

            // 携带 transferPhone 跳转到权益转移风险页
            ARouter.getInstance()
                .build("/module_me/activity/TransferOfRightsRiskActivity")
                .withString("transferPhone", transferPermission?.phone)
                .navigation()
        }
    }

    override fun startObserve() {

    }

    private fun initRecyclerView() {

        rv_transfer.layoutManager = LinearLayoutManager(this)
        rv_transfer.adapter = adapter
    }

    private fun setCurrentPage() {
        // This container is shared by states 0 and 3, so both show the list; the options block
        // appears only in state 0.
        ll_can_transfer.visibility = if (pageType == 0 || pageType == 3) View.VISIBLE else View.GONE // 可转移，转移已完成
        ll_transfer_options.visibility = if (pageType == 0) View.VISIBLE else View.GONE // 可转移
        ll_transfer_abnormal.visibility = if (pageType == 2) View.VISIBLE else View.GONE // 转移异常
        ll_not_rights.visibility = if (pageType == 1) View.VISIBLE else View.GONE // 无权益
        tv_hint_1.visibility = if (pageType == 0) View.VISIBLE else View.GONE // 可转移
        tv_hint_2.visibility = if (pageType == 0) View.VISIBLE else View.GONE // 可转移
        tv_complete_hint.visibility = if (pageType == 3) View.VISIBLE else View.GONE // 转移已完成
    }

    override fun onResume() {
        super.onResume()

        PageId.currentPageId = "/equityTransferPage"

        // The reported content code is not pageType: transferType 1→1, 2→0, 3→2, 4 or 5→3, and
        // null or any other value falls back to 1. For example, transferType 3 sends
        // {"content":"2"} while pageType is 1.
        BuryingPointUtil.save(
            3000053420 , "{\"content\":\"" + run {
                when (transferPermission?.transferType) {
                    1 -> 1

                    2 -> 0

                    3 -> 2

                    4, 5 -> 3

                    else -> 1
                }
            } + "\"}"
        )
    }

    fun getPageType(): Int {

        return pageType
    }

    fun setPageType(pageType: Int) {

        this.pageType = pageType
    }
}
