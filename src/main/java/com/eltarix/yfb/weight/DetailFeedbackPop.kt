package com.eltarix.yfb.weight

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ContentReport
import com.eltarix.common_base.base.base_kotlin.DetailFeedback
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.DetailFeedbackAdapter
import com.eltarix.yfb.api.RetrofitNocacheApi

import java.util.concurrent.TimeUnit

class DetailFeedbackPop(
    context: Context,
    val contentId: String?,
    val entryType: Int
) : BottomPopupView(context) {

    private var reportReason: Int? = null
    private var secondReportReason: Int? = null

    private val mAdapter = DetailFeedbackAdapter()

    override fun getImplLayoutId(): Int = R.layout.pop_detail_feedback

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000101301)
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_feedback).apply {
            adapter = mAdapter
            layoutManager = object : LinearLayoutManager(this@DetailFeedbackPop.context) {
                // Stops the list from scrolling on its own.
                override fun canScrollVertically(): Boolean = false
            }
        }

        // This matches the 100 in the counter.
        findViewById<EditText>(R.id.et_replenish).filters =
            arrayOf(InputFilter.LengthFilter(100))
    }

    private fun initData() {
        mAdapter.setNewData(DetailFeedback.getOriginalData())
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            BuryingPointUtil.save(3000101208)
            dismiss()
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            BuryingPointUtil.save(3000101206)
            val data = adapter.getItem(position) as DetailFeedback
            if (data.children == null) {
                // 无子项：选中当前项
                mAdapter.data.forEachIndexed { i, o ->
                    (o as DetailFeedback).isSelected = i == position
                }
                mAdapter.notifyDataSetChanged()

                // Items marked isSecond fill the sub-reason. Top-level items without children fill
                // the main reason.
                if (data.isSecond) {
                    secondReportReason = data.id
                } else {
                    reportReason = data.id
                }

                findViewById<EditText>(R.id.et_replenish).apply {
                    clearFocus()
                    KeyboardUtils.hideSoftInput(this@DetailFeedbackPop.context, this)
                }
                // Picking a leaf item enables submit even with no typed text.
                updateSaveBtn(true)
                return@setOnItemClickListener
            }

            // 有子项：进入下一级
            findViewById<View>(R.id.v_line).visibility =
                if (data.id == 7) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_title).text = data.title
            // When drilling into children, the parent's id becomes the main reason.
            reportReason = data.id

            updateData(data.children, true)
            mAdapter.setNewData(data.children)
        }

        findViewById<ImageView>(R.id.iv_back).clickWithTrigger {
            findViewById<TextView>(R.id.tv_title).text = "信息反馈"
            // Going back clears both reasons so nothing from the child level carries over.
            reportReason = null
            secondReportReason = null

            // setText("") runs the watcher, which disables submit and resets the counter to 0/100.
            findViewById<EditText>(R.id.et_replenish).apply {
                setText("")
                clearFocus()
                KeyboardUtils.hideSoftInput(this@DetailFeedbackPop.context, this)
            }

            updateData(DetailFeedback.getOriginalData(), false)
        }

        findViewById<EditText>(R.id.et_replenish).apply {
            // Focusing the input drops any selected sub-reason, so a selected item and typed text
            // never both count. The button then follows whether text exists.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    secondReportReason = null
                    mAdapter.data.forEach {
                        (it as DetailFeedback).isSelected = false
                    }
                    mAdapter.notifyDataSetChanged()

                    updateSaveBtn(text.isNotEmpty())
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // The counter reads e.g. "12/100", blue when text exists and grey at zero.
                        this@DetailFeedbackPop.findViewById<TextView>(R.id.tv_replenish_num).text =
                            HtmlUtil.loadHtml("<font color='${if (it.isNotEmpty()) "#337DFF" else "#A6A6A6"}'>${it.length}</font>/100")
                        updateSaveBtn(it.isNotEmpty())
                    }
                }
            })
        }

        findViewById<BLTextView>(R.id.tv_submit).clickWithTrigger {
            // When no sub-reason is chosen, typed text that passes RegexUtil.checkIsNumAndLetter
            // is rejected with a toast and nothing is submitted.
            if (secondReportReason == null && RegexUtil.checkIsNumAndLetter(
                    findViewById<EditText>(R.id.et_replenish).text.toString()
                )
            ) {
                CustomToast(context, "输入信息无效").show()
            } else {
                submitFeedBack()
            }
        }
    }

    private fun submitFeedBack() {
        // With no sub-reason picked, -1 marks the report as free text, and empty text leaves it
        // null. Only -1 sends the typed text below.
        if (secondReportReason == null) {
            secondReportReason =
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_replenish).text.toString()))
                    null else -1
        }

        val report = ContentReport(
            contentId, entryType,
            reportReason, secondReportReason,
            if (secondReportReason == -1) findViewById<EditText>(R.id.et_replenish).text.toString() else null
        )

        val map = HashMap<String, Any>()
        // Null reasons are logged as empty strings. A missing free text is logged as the literal
        // "null".
        map["question"] = report.reportReason?.toString() ?: ""
        map["subquestion"] = report.secondReportReason?.toString() ?: ""
        map["otherReportReason"] = report.otherReportReason ?: "null"
        BuryingPointUtil.save(3000101207, map)

        "submitFeedBack: " + report
        // A failure or a 15000 ms timeout shows the network toast and leaves the popup open.
        RetrofitNocacheApi.instance.service.contentReport(report)
            .timeout(15000, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({
                // The toast waits until the dismiss has finished.
                dismissWith {
                    // 反馈提交成功，收起弹窗后提示
                    CustomToast(context, "已收到反馈").show()
                }
            }) {
                CustomToast(context, "网络不可用，请检查网络设置").show()
            }
    }

    /**
     * Every level change disables submit until a new choice or text is made.
     */
    private fun updateData(newData: List<DetailFeedback>?, isSecondLevel: Boolean) {
        updateSaveBtn(false)
        mAdapter.setNewData(newData)

        findViewById<LinearLayout>(R.id.ll_replenish).visibility =
            if (isSecondLevel) View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.iv_back).visibility =
            if (isSecondLevel) View.VISIBLE else View.GONE
    }

    private fun updateSaveBtn(isEnable: Boolean) {
        findViewById<BLTextView>(R.id.tv_submit).isEnabled = isEnable
    }
}
