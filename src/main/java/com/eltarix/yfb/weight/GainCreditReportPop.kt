package com.eltarix.yfb.weight

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLEditText
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CreditReportEpName
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Centre popup for requesting a credit report. A company must be picked from the suggestion list,
 * and it must pass the risk check before a report can be requested. clickCallBack receives the
 * order id and the picked company name.
 */
class GainCreditReportPop(
        context: Context,
        private val tenderUnitName: String? = null,
        private val tenderProject: String? = null,
        private val contentid: String? = null,
        val clickCallBack: (Int?, String?) -> Unit = { _: Int?, _: String? -> }
) : CenterPopupView(context) {
    private var mAdapter: BaseQuickAdapter<CreditReportEpName, BaseViewHolder>? = null
    private var unitEdittextListener: TextWatcher? = null
    private var selectedUnit: CreditReportEpName? = null
    private var isAssociateEnterprise = false
    private var isHaveReportCanDownload = false

    // mAdapter must exist before initListener, because the item click is set through mAdapter?.
    // and would silently do nothing if it were still null.
    override fun onCreate() {
        super.onCreate()
        getPhoneAndEmail()
        initAdapterAndRecyclerView()
        initView()
        initListener()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_gain_credit_report
    }

    override fun getMaxWidth(): Int {
        // The popup is 72% of the screen width, for example 1080 px gives 777. It falls back to
        // the default when the result is 0 or less.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0)
            width
        else
            super.getMaxWidth()
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000321300L)
    }

    private fun initAdapterAndRecyclerView() {
        mAdapter = object : BaseQuickAdapter<CreditReportEpName, BaseViewHolder>(R.layout.item_credit_report_unit_name) {
            override fun convert(helper: BaseViewHolder, epName: CreditReportEpName?) {
                epName?.run {
                    epNameRedLabel?.let {
                        // The label is rendered as HTML so that its markup shows in the list item.
                        helper.getView<BLTextView>(R.id.tv_name).text = HtmlUtil.loadHtml(it)
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.rv_associate_unit).run {
            layoutManager = LinearLayoutManager(this@GainCreditReportPop.context)
            adapter = mAdapter
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            // The event is saved and destroy() runs only after the dismissal finishes.
            dismissWith {
                BuryingPointUtil.save(3000321203L)
                destroy()
            }
        }

        unitEdittextListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any hand edit drops the earlier pick. Both flags are reset, so the gain button
                // stays disabled until a suggestion is picked and the risk check passes again.
                selectedUnit = null
                getAssociateUint()
                isAssociateEnterprise = false
                isHaveReportCanDownload = false
                checkGainReportEnable()
            }
        }
        findViewById<BLEditText>(R.id.et_unit_name).addTextChangedListener(unitEdittextListener)

        findViewById<BLEditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkGainReportEnable()
            }
        })
        findViewById<BLEditText>(R.id.et_email).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkGainReportEnable()
            }
        })

        findViewById<BLTextView>(R.id.tv_gain).clickWithTrigger {
            // With no pick, epCertNo is written into the JSON as the text null.
            BuryingPointUtil.save(3000321202L, "{\"epCertNo\":\"${selectedUnit?.epCertNo}\"}")
            getCreditReport()
        }

        findViewById<BLEditText>(R.id.et_unit_name).setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                checkInputUnitName()
            } else {
                // Gaining focus clears this field's error border, and losing focus validates it
                // again.
                setEdittextIsErrorBg(findViewById(R.id.et_unit_name), false)
            }
        }

        findViewById<BLEditText>(R.id.et_email).setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                checkInputEmail()
            } else {
                setEdittextIsErrorBg(findViewById(R.id.et_email), false)
            }
        }
        findViewById<BLEditText>(R.id.et_phone).setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                checkInputPhone()
            } else {
                setEdittextIsErrorBg(findViewById(R.id.et_phone), false)
            }
        }

        findViewById<BLEditText>(R.id.et_unit_name).clickWithTrigger {
            findViewById<BLEditText>(R.id.et_unit_name).isCursorVisible = true
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val epName = (adapter.data[position] as? CreditReportEpName)
            // Detach the watcher while filling in the picked name. Otherwise afterTextChanged
            // would clear selectedUnit, reset both flags and search the list again.
            findViewById<BLEditText>(R.id.et_unit_name).removeTextChangedListener(unitEdittextListener)
            selectedUnit = epName
            findViewById<BLEditText>(R.id.et_unit_name).setText(epName?.epName)
            findViewById<BLEditText>(R.id.et_unit_name).setSelection(epName?.epName?.length ?: 0)
            findViewById<BLEditText>(R.id.et_unit_name).addTextChangedListener(unitEdittextListener)
            isAssociateEnterprise = true
            // The suggestion list is hidden once a company is picked.
            findViewById<BLLinearLayout>(R.id.ll_associate_unit).visibility = View.GONE
            // If the pick has no epCertNo, the risk check is skipped. The download flag stays
            // false and the gain button stays disabled.
            epName?.epCertNo?.let { checkUnitName(it) }
        }
    }

    private fun initView() {
        // The tender rows are made visible only when their values are given.
        tenderUnitName?.let {
            findViewById<TextView>(R.id.tv_tender_unit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tender_unit).text = HtmlUtil.loadHtml("<strong>招标单位：</strong>$tenderUnitName")
        }
        tenderProject?.let {
            findViewById<TextView>(R.id.tv_tender_project).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tender_project).text = HtmlUtil.loadHtml("<strong>招标项目：</strong>$tenderProject")
        }

        // The cursor is hidden at first and shown on the first tap.
        findViewById<BLEditText>(R.id.et_unit_name).isCursorVisible = false
    }

    private fun getAssociateUint() {
        if (TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_unit_name).text.toString())) {
            findViewById<BLLinearLayout>(R.id.ll_associate_unit).visibility = View.GONE
        } else {
            getEpList(findViewById<BLEditText>(R.id.et_unit_name).text.toString())
        }
    }

    private fun setDefaultPhoneAndEmail(emailPhone: EmailPhone) {
        emailPhone.run {
            telPhone?.let {
                findViewById<BLEditText>(R.id.et_phone).setText(telPhone)
            }
            email?.let {
                findViewById<BLEditText>(R.id.et_email).setText(email)
            }
        }
    }

    // The button is enabled only when the phone and email are non-empty and match their patterns,
    // and a downloadable report was confirmed.
    private fun checkGainReportEnable() {
        var isEnable = true
        isEnable = if (TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_phone).text.toString()) || !RegexUtil.checkCellPhone(findViewById<BLEditText>(R.id.et_phone).text.toString())) {
            false
        } else {
            isEnable
        }
        isEnable = if (TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_email).text.toString()) || !RegexUtil.checkToEmail(findViewById<BLEditText>(R.id.et_email).text.toString())) {
            false
        } else {
            isEnable
        }
        isEnable = if (isHaveReportCanDownload) {
            isEnable
        } else {
            false
        }

        findViewById<BLTextView>(R.id.tv_gain).isEnabled = isEnable
    }

    /**
     * 检查邮箱是否合法，并根据情况设置提示语
     */
    private fun checkInputEmail() {
        var isError = TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_email).text.toString()) || !RegexUtil.checkToEmail(findViewById<BLEditText>(R.id.et_email).text.toString())
        setEdittextIsErrorBg(findViewById(R.id.et_email), isError)
        // Email and phone share tv_msg_error, so the field that lost focus last decides whether it
        // shows.
        findViewById<TextView>(R.id.tv_msg_error).visibility = if (isError) View.VISIBLE else View.GONE
    }

    private fun checkInputPhone() {
        var isError = TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_phone).text.toString()) || !RegexUtil.checkCellPhone(findViewById<BLEditText>(R.id.et_phone).text.toString())
        setEdittextIsErrorBg(findViewById(R.id.et_phone), isError)
        findViewById<TextView>(R.id.tv_msg_error).visibility = if (isError) View.VISIBLE else View.GONE
    }

    // Only a name picked from the list counts as valid. Typed text alone is always flagged when
    // focus leaves.
    private fun checkInputUnitName() {
        if (!isAssociateEnterprise) {
            setEdittextIsErrorBg(findViewById(R.id.et_unit_name), true)
            findViewById<TextView>(R.id.tv_unit_name_error).text = "企业名称无效，请选择联想企业"
            findViewById<TextView>(R.id.tv_unit_name_error).visibility = View.VISIBLE
        }
    }

    // The background is rebuilt on every call. Only the stroke colour differs between the error
    // and normal states.
    private fun setEdittextIsErrorBg(edittext: BLEditText, isError: Boolean) {
        edittext.background = DrawableCreator.Builder()
                .setStrokeColor(ContextCompat.getColor(context, if (isError) R.color.color_F4513B else R.color.color_E9E9E9))
                .setStrokeWidth(context.resources.getDimension(R.dimen.dp_0_5))
                .setCornersRadius(context.resources.getDimension(R.dimen.dp_6))
                .build()
    }

    private fun checkUnitName(epCertNo: String) {
        checkCompanyRisk(epCertNo)
    }

    private fun checkCompanyRisk(epCertNo: String) {
        RetrofitNocacheApi.instance.service.checkCompanyRisk(epCertNo)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({
                    findViewById<TextView>(R.id.tv_unit_name_error).text = "抱歉，该应标单位暂无报告可下载"
                    findViewById<TextView>(R.id.tv_unit_name_error).visibility = if (it.data) View.VISIBLE else View.GONE
                    setEdittextIsErrorBg(findViewById(R.id.et_unit_name), it.data)
                    findViewById<BLLinearLayout>(R.id.ll_associate_unit).visibility = View.GONE
                    // A true result means no report can be downloaded. That shows the error text
                    // and border, so the download flag is its negation.
                    isHaveReportCanDownload = !it.data
                    checkGainReportEnable()
                }, {
                })
    }

    private fun getEpList(keyword: String) {
        RetrofitNocacheApi.instance.service.getEpList(keyword)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({
                    // The field is checked again on response, because it may have been cleared
                    // while the request ran. Without this check, the list would show for an empty
                    // field.
                    if (it.data.isNotEmpty() && !TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_unit_name).text.toString())) {
                        mAdapter?.setNewData(it.data)
                        findViewById<BLLinearLayout>(R.id.ll_associate_unit).visibility = View.VISIBLE
                    } else {
                        findViewById<BLLinearLayout>(R.id.ll_associate_unit).visibility = View.GONE
                    }
                }, {
                    findViewById<BLLinearLayout>(R.id.ll_associate_unit).visibility = View.GONE
                })
    }

    private fun getCreditReport() {
        RetrofitNocacheApi.instance.service.createReport(
                findViewById<BLEditText>(R.id.et_phone).text.toString(),
                findViewById<BLEditText>(R.id.et_email).text.toString(),
                selectedUnit?.epCertNo,
                contentid,
                selectedUnit?.epName)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({
                    // The popup closes and the callback runs only when the server returns a
                    // non-null order id. A null id or an error leaves the popup open.
                    it.data?.let { orderId ->
                        dismissWith {
                            // This runs after the dismissal finishes.
                            clickCallBack(orderId, selectedUnit?.epName)
                        }
                    }
                }, {
                })
    }

    private fun getPhoneAndEmail() {
        RetrofitNocacheApi.instance.service.requestEmailPhone()
                .compose(RxSchedulers.ob_io_main())
                .subscribe({
                    // Phone and email are prefilled only when the server returns them. Each one is
                    // set only if it is non-null.
                    val data = it?.data
                    if (data != null) {
                        setDefaultPhoneAndEmail(data)
                    }
                }, {
                })
    }
}
