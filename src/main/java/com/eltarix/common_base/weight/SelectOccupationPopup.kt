package com.eltarix.common_base.weight

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.SelectOccupationAdapter
import com.eltarix.common_base.callback.CommonStringCallback
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.ToastUtil
import kotlinx.android.synthetic.main.popup_select_occupation.view.*

/**
 * describe 选择职业弹窗
 */
class SelectOccupationPopup(context: Activity) : BottomPopupView(context), View.OnClickListener {

    private var defaultSelectOccupation = "销售经理"
    private var isEchoEditText = false
    val adapter = SelectOccupationAdapter()
    var confirmCallback: CommonStringCallback? = null
    var closeDismissCallBack: () -> Unit = {}

    private fun initView() {
        if (isEchoEditText) {
            et_input_occupation.setText(defaultSelectOccupation)
            et_input_occupation.setSelection(defaultSelectOccupation.length)
            iv_delete.visibility = if (defaultSelectOccupation.length > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        adapter.setOnItemClickListener { thisAdapter, view, position ->
            val occupation = thisAdapter.getItem(position) as String
            et_input_occupation.setText(occupation)
            et_input_occupation.setSelection(occupation.length)
            adapter.setSelectString(occupation)
            // Clearing focus runs the focus-loss check on the text chosen from the grid.
            et_input_occupation.clearFocus()
        }
        //输入职位文字改变监听
        val stringBuilder = StringBuilder()
        et_input_occupation.addTextChangedListener(registerTextWatcher {
            onTextChanged { s, start, before, count ->
                if (s != null && s.length > 10) {
                    ToastUtil.instance.toast("职位名称最多输入10个字")
                    stringBuilder.clear()
                    stringBuilder.append(s)
                    // Removes the characters just inserted (start until start + count), so the
                    // text goes back to its previous length of at most 10. The setText call runs
                    // this watcher again.
                    stringBuilder.delete(start, count + start)//删除多余输入的字
                    et_input_occupation.setText(stringBuilder.toString())
                    et_input_occupation.setSelection(start)
                }
            }
            afterTextChanged { s ->
                if (s != null) {
                    val length = s.length
                    iv_delete.visibility = if (length > 0) View.VISIBLE else View.GONE
                }
                adapter.setSelectString(s?.toString())
                // The focus-loss check runs only after the text has changed. The flag is reset in
                // dismiss.
                isJudgeEtFocus = true
            }
        })
        //对焦监听
        et_input_occupation.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (isJudgeEtFocus) {
                    val occupation = et_input_occupation.text.toString()
                    // Too short a name only shows a warning here. The confirm button is what
                    // rejects it.
                    val b = occupation.length < 2
                    if (b) {
                        ToastUtil.instance.toast("职位名称最少输入2个字")
                    }
                    KeyboardUtils.hideSoftInput(et_input_occupation)
                }
            }
        }
        cl_center.setOnClickListener(this)//屏蔽点击事件向外传递
        iv_delete.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        // Three columns, so the twelve presets take four rows.
        rv_occupation.layoutManager = GridLayoutManager(getContext(), 3)
        adapter.setNewData(OCCUPATION_DATA)
        adapter.setSelectString(defaultSelectOccupation)
        val itemDecoration = GridDecoration(12, 12)
        rv_occupation.addItemDecoration(itemDecoration)
        rv_occupation.adapter = adapter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_select_occupation
    }

    override fun onCreate() {
        super.onCreate()
        // Fills in the default text before the watcher is attached, so it neither shows a toast
        // nor counts as a user edit.
        initView()
        initRecyclerView()
        initListener()
    }

    /**
     * 设置默认选项职位
     * @param isEchoEdittext 是否回显到输入框
     */
    fun setDefaultSelectOccupation(str: String, isEchoEdittext: Boolean = true) {
        defaultSelectOccupation = str
        isEchoEditText = isEchoEdittext
    }

    /**
     * 设置关闭时的回调
     */
    fun setCloseCallBack(closeCallBack: () -> Unit) {
        this.closeDismissCallBack = closeCallBack
    }

    /**
     * 验证字符的有效性
     */
    private fun verifyStr(occupationStr: String?): Boolean {
        if (TextUtils.isEmpty(occupationStr)) {
            ToastUtil.instance.toast("请选择或输入职位名称")
            return false
        }
        // This preset is accepted as is, because its slash would fail the
        // letters-or-Chinese-characters check below.
        if ("销售/业务员" == occupationStr) return true
        if ((occupationStr ?: "").length < 2) {
            ToastUtil.instance.toast("职位名称最少输入2个字")
            return false
        }
        // Only Latin letters and basic Chinese characters are allowed. Digits, spaces and other
        // symbols are rejected.
        if (!"[a-zA-Z\\u4e00-\\u9fa5]+".toRegex().matches(occupationStr ?: "")) {
            ToastUtil.instance.toast("只允许输入字母或汉字")
            return false
        }
        return true
    }

    private var isJudgeEtFocus = false

    /**
     * 关闭的时候隐藏键盘
     */
    override fun dismiss() {
        // Clears the flag first, so losing focus while the popup closes does not show the
        // minimum-length toast.
        isJudgeEtFocus = false
        KeyboardUtils.hideSoftInput(et_input_occupation)
        super.dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_delete -> {
                et_input_occupation.setText("")
                KeyboardUtils.showSoftInput(et_input_occupation)
            }
            R.id.iv_close -> {
                closeDismissCallBack()
                dismiss()
            }
            R.id.tv_confirm -> {
                var occupationStr = et_input_occupation.text.toString()
                if (TextUtils.isEmpty(occupationStr)) {
                    // An empty input falls back to the grid's current selection.
                    occupationStr = adapter.selectStr ?: ""
                }
                if (verifyStr(occupationStr)) {
                    // With no callback set, confirming does nothing and the popup stays open.
                    if (confirmCallback != null) {
                        confirmCallback?.onSuccess(occupationStr)
                        dismiss()
                    }
                }
            }
            R.id.et_input_occupation -> {
            }
            else -> {
                // Any other click, including on cl_center, clears focus. This runs the
                // minimum-length check and hides the keyboard.
                et_input_occupation.clearFocus()
            }
        }
    }

    companion object {
        val OCCUPATION_DATA: List<String> = arrayListOf(
            "企业负责人",
            "总经理",
            "个体工商户",
            "业务总监",
            "销售总监",
            "市场总监",
            "业务经理",
            "销售经理",
            "市场经理",
            "销售/业务员",
            "项目经理",
            "工程师"
        )
    }
}
