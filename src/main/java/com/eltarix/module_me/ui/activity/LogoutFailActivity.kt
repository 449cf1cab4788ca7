package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.Reason
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_me.mvvm.viewmodel.LogoutFailViewModel
import com.eltarix.module_me.ui.adapter.AccountLogoutFailAdapter
import com.ralsafen.module_me.R
import kotlin.jvm.JvmField

@Route(path = "/module_meactivity/LogoutFailActivity")
class LogoutFailActivity : BaseVMActivity<LogoutFailViewModel, ViewDataBinding>() {

    /**
     * Filled from the Serializable extra "reasonList". It stays null when the extra is absent.
     */
    @Autowired
    @JvmField
    var reasonList: ArrayList<Reason>? = null

    private val adapter: AccountLogoutFailAdapter by lazy { AccountLogoutFailAdapter() }

    override fun attachLayoutRes(): Int = R.layout.activity_logout_fail

    override fun initData() {
        // Without a list, the adapter gets no data and the page shows an empty list.
        if (reasonList != null) {
            adapter.setNewData(reasonList)
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "账户注销"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE

        initRecyclerView()
    }

    override fun initListener() {
    }

    override fun startObserve() {
    }

    /**
     * The layout manager is set before the adapter, so rows can be laid out once data arrives.
     */
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_fail).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_fail).adapter = adapter
    }
}
