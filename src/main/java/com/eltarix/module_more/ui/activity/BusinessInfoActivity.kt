package com.eltarix.module_more.ui.activity

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.BusinessInfoViewModel
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * @描述 工商信息
 */
@Route(path = "/module_moreactivity/BusinessInfoActivity")
class BusinessInfoActivity :
    BaseVMActivity<BusinessInfoViewModel,ViewDataBinding> (){

    /**
     * Clear the translucent flag first so statusBarColor takes effect. The layout flags let
     * content extend under the transparent status bar. The API 21 guard is needed because
     * statusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from that level.
     */
    override fun initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Filled by the generated syringe from the "companyName" extra. It is the lookup key when no
     * data is passed, and the title fallback.
     */
    @Autowired
    @JvmField
    var companyName: String? = null

    @Autowired
    @JvmField
    var isAttention: Boolean = false

    /**
     * When the caller passes this object, the screen renders it directly and makes no request.
     */
    @Autowired
    @JvmField
    var data: CompanyInfoTianyan? = null

    /**
     * Fetch by name only when no data object arrived with the intent. Otherwise show the passed
     * data at once.
     */
    override fun initData() {
        if(data==null){
            viewModel?.getCompanyMonitorDetailByCompanyType(companyName)
        }else{
            fillData(data)
        }
    }

    override fun startObserve() {
        viewModel?.let {
            // Each emission redraws every field, so a later result replaces what was shown before.
            it.companyMonitorDetail?.observe(this, {
                fillData(it)
            })
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_business_info
    }
    /**
     * Every field shows placeholder text when data or that field is null. The title falls back to
     * companyName.
     */
    private fun fillData(data: CompanyInfoTianyan?){
        findViewById<TextView>(R.id.title_tv)?.text=data?.name?:companyName
        findViewById<TextView>(R.id.tv_reg_company_legal_person)?.text = HtmlUtil.loadHtml("<font color=\"#191919\"><strong>${data?.legalPersonName?:"暂无"}</strong></font><br>法人代表")
        findViewById<TextView>(R.id.reg_industry_number)?.text= HtmlUtil.loadHtml("<font color=\"#191919\"><strong>${data?.regNumber?:"暂无"}</strong></font><br>工商注册号")
        findViewById<TextView>(R.id.tv_industry)?.text= HtmlUtil.loadHtml("<font color=\"#191919\"><strong>${data?.industry?:"暂无"}</strong></font><br>经营行业")
        findViewById<TextView>(R.id.tv_reg_capital)?.text= HtmlUtil.loadHtml("<font color=\"#191919\"><strong>${data?.regCapital?:"暂无"}</strong></font><br>注册资本")
        findViewById<TextView>(R.id.tv_reg_staff_size)?.text= HtmlUtil.loadHtml("<font color=\"#191919\"><strong>${data?.staffNumRange?:"暂无"}</strong></font><br>人员规模")
        findViewById<TextView>(R.id.tv_business_credit_code)?.text= HtmlUtil.loadHtml("<font color=\"#191919\"><strong>${data?.creditCode?:"暂无"}</strong></font><br>企业信用代码")
        // A null or empty business scope hides both the text and its label, not just the text.
        if(TextUtils.isEmpty(data?.businessScope)){
            findViewById<TextView>(R.id.tv_business_scope).visibility=View.GONE
            findViewById<TextView>(R.id.tv_business_scope_label).visibility=View.GONE
        }else{
            findViewById<TextView>(R.id.tv_business_scope)?.text=data?.businessScope
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.clickWithTrigger {
            finish()
        }
    }
}
