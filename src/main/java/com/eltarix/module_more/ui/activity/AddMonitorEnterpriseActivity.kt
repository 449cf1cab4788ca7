package com.eltarix.module_more.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.getValue
import com.eltarix.common_base.weight.CompanyMonitorRecommendPopupHelper
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.AddMonitorEnterpriseModel
import com.eltarix.module_more.ui.adapter.EnterpriseListAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 添加监控企业
 */
@Route(path = "/module_moreactivity/AddMonitorEnterpriseActivity")
class AddMonitorEnterpriseActivity : BaseVMActivity<AddMonitorEnterpriseModel, ViewDataBinding>() {

    /**
     * Used only in edit mode, and returned to the caller on success.
     */
    @JvmField
    @Autowired(name = "id")
    var id: Int = 0

    /**0：全部,1：招标,2：中标*/
    @JvmField
    @Autowired(name = "subscribeScope")
    var subscribeScope: Int = 0

    @JvmField
    @Autowired(name = "type")
    var type: Int = 12//12：添加，其他：编辑

    @JvmField
    @Autowired(name = "companyName")
    var companyName: String = ""

    private var companyTextWatcher: TextWatcher? = null
    private var hasShownCompanyRecommend = false

    private val adapter by lazy {
        EnterpriseListAdapter()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text =
            if (type == 12) "添加监控企业" else "企业监控编辑"
        findViewById<TextView>(R.id.enterprise_name_label)?.run {
            val name: SpannableStringBuilder
            if (type == 12) {
                val color = resources.getColor(R.color.color_f93c3c)
                val colorFlag = ForegroundColorSpan(color)
                name = SpannableStringBuilder("企业名称*")
                // In "企业名称*", index 4 is the asterisk, which is coloured red; the whole label is
                // bold.
                name.setSpan(colorFlag, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                name.setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val color = resources.getColor(R.color.text_999999)
                val colorFlag = ForegroundColorSpan(color)
                val sizeFlag = RelativeSizeSpan(0.8f)
                name = SpannableStringBuilder("企业名称（不可修改）")
                // From index 4 to the end covers the full-width parenthetical, which is greyed and
                // shrunk to 0.8 size.
                name.setSpan(colorFlag,
                    4,
                    name.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                name.setSpan(sizeFlag, 4, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                name.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = name
        }
        findViewById<TextView>(R.id.info_type)?.run {
            val color = resources.getColor(R.color.color_f93c3c)
            val colorFlag = ForegroundColorSpan(color)
            val name = SpannableStringBuilder("信息类型*")
            name.setSpan(colorFlag, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = name
        }
        // subscribeScope is used as a child index in the group, so the radio order must stay all,
        // tender, win (0, 1, 2). An out-of-range value leaves nothing checked, and a non-radio
        // child is skipped.
        try {
            (findViewById<RadioGroup>(R.id.group).getChildAt(subscribeScope) as? RadioButton)?.isChecked =
                true
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        // The listener is attached after the initial check above, so restoring the passed-in scope
        // does not log a click event.
        findViewById<RadioGroup>(R.id.group)
            ?.setOnCheckedChangeListener { _, checkedId ->
                val name = when (checkedId) {
                    R.id.all_radio -> {
                        subscribeScope = 0
                        "全部信息"
                    }
                    R.id.tender_radio -> {
                        subscribeScope = 1
                        "招标信息"
                    }

                    R.id.win_radio -> {
                        subscribeScope = 2
                        "中标信息"
                    }
                    else -> ""
                }
                // An unknown checked id logs an empty type, and subscribeScope keeps its last
                // value.
                BuryingPointUtil.save(3000303204, "{\"type\":\"" + name + "\"}")
            }
    }

    override fun initData() {
        if (type == 12) {
            findViewById<RecyclerView>(R.id.recycler_view)?.run {
                adapter = this@AddMonitorEnterpriseActivity.adapter
                addItemDecoration(
                    RecyclerViewItemDecoration(
                        "bottom_decoration",
                        DensityUtil.dp2px(0.5f),
                        resources.getColor(R.color.f6f6f6)
                    )
                )
            }
        } else {
            // In edit mode the name is fixed: the field is filled from companyName, disabled, and
            // its padding and margin are removed.
            findViewById<Button>(R.id.button_ok)
                .setBackgroundResource(R.drawable.common_blue5_selector)
            findViewById<EditText>(R.id.enterprise_name)?.run {
                isSingleLine = false
                setBackgroundColor(resources.getColor(R.color.white))
                setText(companyName)
                isEnabled = false
                setPadding(0, 0, 0, 0)
                // The cast throws if the field's parent is not a ConstraintLayout.
                val params = layoutParams
                (params as ConstraintLayout.LayoutParams).topMargin = 0
            }
        }

    }

    override fun initListener() {
        findViewById<Button>(R.id.button_ok)?.clickWithTrigger {

            val name = when (subscribeScope) {
                0 -> {
                    "全部信息"
                }
                1 -> {
                    "招标信息"
                }

                2 -> {
                    "中标信息"
                }
                else -> ""
            }

            // Add mode checks that the name is not blank; edit mode sends only the record id and
            // scope.
            if (type == 12) {
                val companyNameEt = findViewById<EditText>(R.id.enterprise_name)
                with(companyNameEt.getValue()) {
                    if (this.isNullOrBlank()) {
                        findViewById<TextView>(R.id.error_tip)?.text = "企业名称不能为空"
                        findViewById<TextView>(R.id.error_tip)?.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.enterprise_name)
                            ?.setBackgroundResource(R.drawable.subscribe_input_error_bg)
                    } else {
                        viewModel?.addMonitorEnterprise(this, subscribeScope)
                        BuryingPointUtil.save(3000303205, "{\"type\":\"" + name + "\"}")
                    }
                }
            } else {
                viewModel?.newUpdateMonitor(id, subscribeScope)
                BuryingPointUtil.save(3000303205, "{\"type\":\"" + name + "\"}")
            }
        }

        companyTextWatcher = registerTextWatcher {
            afterTextChanged {
                // Each text change starts its own coroutine on the main thread; after 200 ms it
                // acts on the text as it was at that change, not the current field text.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(200)
                    if (it.isNullOrBlank()) {
                        findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.GONE
                        findViewById<Button>(R.id.button_ok)
                            ?.setBackgroundResource(R.drawable.common_blue5_selector)
                    } else {
                        viewModel?.getPublishCompanyList(it.getValue(), 0)
                    }
                }
            }
        }

        findViewById<EditText>(R.id.enterprise_name)?.addTextChangedListener(companyTextWatcher)

        // Picking a suggestion fills the field without searching again, then clears the list and
        // hides the keyboard.
        adapter?.setOnItemClickListener { _, _, position ->
            val value = adapter.getItem(position)
            removeAndResetTextWatcher(value ?: "")
            findViewById<EditText>(R.id.enterprise_name)?.clearFocus()
            KeyboardUtils.hideSoftInput(this, findViewById<EditText>(R.id.enterprise_name))
            adapter.setNewData(null)
            findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.GONE
        }

        //点击空白隐藏键盘
        findViewById<ConstraintLayout>(R.id.root)?.clickWithTrigger {
            KeyboardUtils.hideSoftInput(this, findViewById<EditText>(R.id.enterprise_name))
            findViewById<EditText>(R.id.enterprise_name)?.clearFocus()
            findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.GONE
        }

        findViewById<EditText>(R.id.enterprise_name).setOnFocusChangeListener { view, hasFocus ->
            val value = findViewById<EditText>(R.id.enterprise_name).getValue()

            // When the field loses focus, a non-blank name is sent for checking. Selection 0
            // scrolls a long name back to its start.
            if (!hasFocus) {
                //未聚焦
                if (!value.isNullOrBlank()) {
                    viewModel?.checkCompanyName(value)
                    findViewById<EditText>(R.id.enterprise_name)?.setSelection(0)
                }
            } else {
                //聚焦
                findViewById<EditText>(R.id.enterprise_name)
                    ?.setBackgroundResource(R.drawable.subscribe_input_bg)
                findViewById<TextView>(R.id.error_tip)?.visibility = View.GONE
            }
        }

    }

    /**
     * 清空并重新添加文本监听
     *
     * @param companyName String?
     */
    private fun removeAndResetTextWatcher(companyName: String?) {
        // The watcher is removed while the chosen item is written in, so setting the text does not
        // start another company search; it is re-added at the end of this block.
        companyTextWatcher?.let {
            findViewById<EditText>(R.id.enterprise_name)?.removeTextChangedListener(it)
            // Html.fromHtml turns the item's markup into styled text, so tags in a list item are
            // not shown as raw characters.
            val spanned: Spanned? = Html.fromHtml(companyName ?: "")
            if (spanned != null) {
                findViewById<EditText>(R.id.enterprise_name)?.run {
                    // The parsed text is set first and then replaced by the value read back from
                    // the field, so the field does not keep the Spanned object set just before.
                    setText(spanned)
                    val value = getValue()
                    setText(value)
                }
            }
            // Puts the cursor after the last character; an empty or unreadable field gives
            // position 0.
            findViewById<EditText>(R.id.enterprise_name)
                ?.setSelection(findViewById<EditText>(R.id.enterprise_name)?.getValue()?.length
                    ?: 0)
            findViewById<EditText>(R.id.enterprise_name)?.addTextChangedListener(companyTextWatcher)
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_add_enterprise_monitor

    override fun startObserve() {
        // The page closes only when both flags are true, returning the record id and the chosen
        // scope to the caller.
        viewModel?.updateMonitorStatus?.observe(this) {
            if (it.first == true && it.second == true) {
                val intent = Intent()
                intent.putExtra("id", id)
                intent.putExtra("scope", subscribeScope)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        viewModel?.publishTenderListLivData?.observe(this) {
            val companyName = findViewById<EditText>(R.id.enterprise_name).getValue()
            // Results are shown only when the pair's first value matches the current field text,
            // or the field is blank, so replies for older input are dropped.
            if (it != null && !it.second.isNullOrEmpty() && (it.first == companyName || companyName.isNullOrBlank())) {
                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                adapter.setNewData(it.second)
            } else {
                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                adapter.setNewData(null)
            }
        }

        // A null result counts as a failed check. The OK button stays disabled until a later check
        // succeeds.
        viewModel?.checkNameState?.observe(this) {
            if (it == null || it.first == false) {
                findViewById<TextView>(R.id.error_tip).text = it?.second ?: "暂未找到您输入的企业名称，请重新输入"
                findViewById<TextView>(R.id.error_tip)?.visibility = View.VISIBLE
                findViewById<EditText>(R.id.enterprise_name)
                    ?.setBackgroundResource(R.drawable.subscribe_input_error_bg)
                findViewById<Button>(R.id.button_ok).isEnabled = false
                findViewById<Button>(R.id.button_ok).setBackgroundResource(R.drawable.radius_5_ffcccccc_bg)
            } else {
                findViewById<TextView>(R.id.error_tip)?.visibility = View.GONE
                findViewById<Button>(R.id.button_ok).isEnabled = true
                findViewById<EditText>(R.id.enterprise_name)
                    ?.setBackgroundResource(R.drawable.subscribe_input_bg)
                findViewById<Button>(R.id.button_ok).setBackgroundResource(R.drawable.common_blue5_selector)
            }
            findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.GONE
        }

        viewModel?.addMonitorStatus?.observe(this) {
            if (it == null || it.first == false) {
                findViewById<TextView>(R.id.error_tip).text =
                    it?.second ?: "暂未找到您输入的企业名称，请重新输入"
                findViewById<TextView>(R.id.error_tip).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.GONE
            }
        }

        // RESULT_OK is set before any popup, so the caller sees success even if the popup is
        // closed by other means.
        viewModel?.addMonitorRecommendResult?.observe(this) { result ->
            setResult(Activity.RESULT_OK, Intent())
            val companyName = findViewById<EditText>(R.id.enterprise_name).getValue().orEmpty()
            // The recommend popup is shown at most once per activity instance, and never for a
            // blank name; otherwise the page closes at once.
            if (hasShownCompanyRecommend || !CompanyMonitorRecommendPopupHelper.canShow(result) || companyName.isBlank()) {
                finish()
                return@observe
            }
            hasShownCompanyRecommend = true
            CompanyMonitorRecommendPopupHelper.show(this, companyName, result, subscribeScope) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the page id is restored each time this page comes back to the front.
        PageId.setCurrentPageId("/enterpriseMonitoringAddPage")
        BuryingPointUtil.save(3000303301)

    }

}
