package com.eltarix.module_more.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ConpetitiveBusiness
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.CompetitiveBusinessViewModel

/**
 * @描述 投标竞争单位
 */
@Route(path = "/module_moreactivity/CompetitiveBusinessActivity")
class CompetitiveBusinessActivity :
    BaseVMActivity<CompetitiveBusinessViewModel,ViewDataBinding>(){

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text="投标竞争单位"
        // A null name shows as an empty string. The count is shown with a suffix after the number.
        adapter = object : BaseQuickAdapter<ConpetitiveBusiness, BaseViewHolder>(R.layout.list_item_competitive_business){
            override fun convert(helper: BaseViewHolder, item: ConpetitiveBusiness?) {
                helper.setText(R.id.company_tv,item?.successBidderName?:"")
                helper.setText(R.id.count_tv,"${item?.successBidderCount}次")
            }

        }
        findViewById<RecyclerView>(R.id.list_rv)?.adapter=adapter
        // The divider is 0.2dp, converted to pixels for this device's density.
        findViewById<RecyclerView>(R.id.list_rv)?.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(DensityUtil.dip2px(this,0.2f),resources.getColor(R.color.color_E9E9E9),false))
    }

    @Autowired
    @JvmField
    var companyName: String? = null

    /**
     * Assigned in initView. Observers reach it with safe calls.
     */
    var adapter: BaseQuickAdapter<ConpetitiveBusiness, BaseViewHolder>? = null

    /**
     * 底部布局
     */
    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.layou_less_footer,
            null,
            false
        )
    }
    override fun initData() {
        viewModel?.getLatestDynamicList(companyName,true)
    }

    override fun startObserve() {
        // Footers are removed before any is added, so repeated emissions never stack footers. The
        // footer appears only for a non-null list under 10 items. A null list shows a count of 0.
        viewModel?.listLiveData?.observe(this,{
            adapter?.setNewData(it)
            adapter?.removeAllFooterView()
            if(it!=null&&it.size<10) adapter?.addFooterView(footerView)
        findViewById<TextView>(R.id.count_tv).text= "${it?.size?:0}"
        })
    }

    override fun initListener() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_competitive_business
    }

}
