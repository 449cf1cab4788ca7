package com.eltarix.module_more.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.TenderRiskAssessViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.activity_tender_risk_assess.*

@Route(path = "/module_more/activity/TenderRiskAssessActivity")
class TenderRiskAssessActivity : BaseVMActivity<TenderRiskAssessViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var companyName: String? = null

    // Defaults to 0. The injector uses the current value as the fallback when the intent has no
    // pageFrom.
    @Autowired
    @JvmField
    var pageFrom: Int? = 0

    private val adapter: BaseQuickAdapter<String, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tender_risk_assess_recommend) {
            override fun convert(helper: BaseViewHolder, s: String?) {
                // Items are shown through HtmlUtil.loadHtml and may carry markup. The text put
                // into the field on selection goes through RegexUtil.fillterH5 instead.
                helper.getView<TextView>(R.id.tv_key_word).text = HtmlUtil.loadHtml(s)
            }
        }
    }

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    private var nameEdittextListener: TextWatcher? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_tender_risk_assess
    }

    override fun initView() {
        val toolbarTitleTv = title_view?.findViewById<TextView>(R.id.tv_tittle)
        toolbarTitleTv?.text = "投标风险评估"
        initRecyclerView()
    }


    override fun initListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val keyword = "${adapter.getItem(position)}"
            if (!TextUtils.isEmpty(keyword)) {
                // The watcher is detached while the chosen keyword is written in, so this
                // programmatic text does not start another recommendation request. It is
                // re-attached afterwards so later typing still does.
                et_input.removeTextChangedListener(nameEdittextListener)
                sl_recommend.visibility = View.GONE
                et_input.setText(RegexUtil.fillterH5(keyword))
                et_input.setSelection(RegexUtil.fillterH5(keyword).length)
                et_input.addTextChangedListener(nameEdittextListener)
                BuryingPointUtil.save(
                    3000301210L,
                    "{\"keyword\":\"${RegexUtil.fillterH5(keyword)}\"}"
                )
                // Choosing a suggestion starts the existence check at once, without pressing the
                // assess button.
                checkInput()
            }
        }

        nameEdittextListener = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Emptied input hides the list without sending a request.
                if (p0 == null || p0.isEmpty()) {
                    sl_recommend.visibility = View.GONE
                } else {
                    viewModel?.getTenderRiskAssessRecommend(p0.toString())
                }
            }

        }
        et_input.addTextChangedListener(nameEdittextListener)

        et_input.setClearClick {
            BuryingPointUtil.save(3000301211L)
        }

        et_input.requestFocus()
        et_input.requestFocusFromTouch()
        et_input.clickWithTrigger {
            // Restores the cursor that gotoDetail hides.
            et_input.isCursorVisible = true
            BuryingPointUtil.save(3000301209L)
        }

        tv_assess.clickWithTrigger {
            BuryingPointUtil.save(
                3000053629L,
                "{\"companyName\":\"${companyName}\"}"
            )
            checkInput()
        }

        // Runs after the watcher is attached, so a passed-in company name starts a recommendation
        // lookup like typed text.
        et_input.post {
            companyName?.let {
                et_input.setText(it)
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        viewModel?.recommendList?.observe(this) {
            // A result can arrive after the field was cleared, so the list is shown only while
            // there is still input.
            sl_recommend.visibility =
                if (it != null && !TextUtils.isEmpty(et_input.text.toString())) View.VISIBLE else View.GONE
            adapter.setNewData(it)
        }

        // A null result and a company that does not exist give the same toast.
        viewModel?.companyExistence?.observe(this) {
            if (it == null) {
                CustomToast(this, "未检索到相关企业，请重新输入").show()
            } else {
                if (it.ifExist) {
                    gotoDetail(it.ifSub)
                } else {
                    CustomToast(this, "未检索到相关企业，请重新输入").show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/bidRiskAssessment")
        // pageFrom 1 is reported as a share. Any other value, including null, is reported as
        // other.
        BuryingPointUtil.save(
            3000053628L,
            "{\"companyName\":\"${companyName}\",\"pageFrom\":\"${
                when (pageFrom) {
                    1 -> "分享"
                    else -> "其他"
                }
            }\"}"
        )
    }


    private fun gotoDetail(ifSub: Boolean) {
        if (!TextUtils.isEmpty(et_input.text.toString())) {
            // Before leaving, the caret moves to the start and is hidden, so the field shows the
            // beginning of the name on return.
            et_input.setSelection(0)
            et_input.isCursorVisible = false
        }

        ARouter.getInstance().build("/module_appactivity/CompanyRiskAccessDetailActivity")
            .withString("companyName", et_input.text.toString())
            .withBoolean("isAttention", ifSub)
            .navigation()
    }

    private fun checkInput() {
        // The lookup happens only inside this callback. If businessService is null, nothing
        // happens at all.
        businessService?.checkBidRiskAssessment(this, appService, pointType = -1) {
            if (et_input.text.isNullOrEmpty()) {
                CustomToast(this, "未检索到相关企业，请重新输入").show()
            } else {
                viewModel?.getCompanyExistence(et_input.text.toString())
            }
        }
    }

    private fun initRecyclerView() {
        recycler_recommend.layoutManager = LinearLayoutManager(this)
        recycler_recommend.adapter = adapter
    }


    override fun onBackPressed() {
        super.onBackPressed()
        BuryingPointUtil.save(3000301213L)
    }

}
