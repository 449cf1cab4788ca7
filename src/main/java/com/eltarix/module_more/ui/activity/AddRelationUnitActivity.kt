package com.eltarix.module_more.ui.activity

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.AddRelationUnitViewModel
import com.eltarix.module_more.ui.adapter.AddRelationUnitAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.activity_add_relation_unit.*

@Route(path = "/module_more/activity/AddRelationUnitActivity")
class AddRelationUnitActivity : BaseVMActivity<AddRelationUnitViewModel,ViewDataBinding>() {

    private val adapter by lazy {
        AddRelationUnitAdapter()
    }

    private val emptyView by lazy {
        // With a null parent, the root element's layout_ attributes are not applied.
        LayoutInflater.from(this).inflate(R.layout.layout_add_relation_unit_empty, null, false)
    }

    override fun attachLayoutRes(): Int = R.layout.activity_add_relation_unit

    private fun initRecyclerView() {
        rv_search_result.adapter = adapter
        rv_search_result.layoutManager = LinearLayoutManager(this)
        adapter.setEmptyView(emptyView)
    }

    override fun initData() {

    }

    // Enter and D-pad center are consumed here and never reach the input field or any focused
    // view. Searching runs on text changes instead.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event?.let {
            when (it.keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> return true
            }
            return super.dispatchKeyEvent(it)
        } ?: return super.dispatchKeyEvent(event)
    }

    override fun initListener() {
        //输入框点击
        et_input.clickWithTrigger {
            BuryingPointUtil.save(3000318214L)
        }

        //清除按钮
        et_input.setClearClick {
            BuryingPointUtil.save(3000318216L)
        }

        //输入框文字变化
        et_input.setAfterTextChanged {
            it?.run {
                // The text is trimmed, so whitespace-only input queries with an empty string.
                viewModel?.associateMarketRelationCompany(it.toString().trim())
            }

        }

        //搜索结果点击
        adapter.setOnItemClickListener { adapter, _, position ->
            BuryingPointUtil.save(3000318215L)
            (adapter.data[position] as String).run {
                viewModel?.addRelationCompany(this)
            }

        }
    }

    override fun initView() {
        tv_tittle?.text = "添加关系单位"
        BuryingPointUtil.save(3000318101L)
        initRecyclerView()
        et_input.requestFocus()
    }

    override fun startObserve() {

        viewModel?.assiciateCompany?.observe(this, Observer {
            adapter.setNewData(it)
        })

        // Any emission, even a null message, returns RESULT_OK and closes the screen. The toast
        // appears only for a non-null message.
        viewModel?.isAddSuccess?.observe(this, Observer {
            it?.run {
                ToastUtil.instance.toast(this)
            }
            setResult(Activity.RESULT_OK)
            finish()
        })

    }
}
