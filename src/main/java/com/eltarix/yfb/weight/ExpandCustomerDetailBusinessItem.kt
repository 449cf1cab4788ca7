package com.eltarix.yfb.weight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 *@Desc:可拓客资料详情业务情况item自定义view
 */
class ExpandCustomerDetailBusinessItem : LinearLayout {
    private var title: String? = null
    private var desc: String? = null
    private var isShowCooperationCondition: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.item_expand_customer_detail_business, this, true)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.expand_customer_detail_business_item)
        // 1: 标题, 0: 描述, 2: 是否显示合作条件
        title = typeArray.getString(1)
        desc = typeArray.getString(0)
        isShowCooperationCondition = typeArray.getBoolean(2, false)
        // Recycle only after all three reads, because the TypedArray must not be used afterwards.
        typeArray.recycle()
    }

    /**
     * Runs after XML inflation, so title, desc and the flag read in init are applied here. desc is
     * hidden when null or empty.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_desc).text = desc
        findViewById<TextView>(R.id.tv_desc).visibility = if (TextUtils.isEmpty(desc)) View.GONE else View.VISIBLE
        findViewById<RadioGroup>(R.id.rg_cooperation_condition).visibility = if (isShowCooperationCondition) View.VISIBLE else View.GONE
        if (isShowCooperationCondition) {
            // rb_1 is checked by default whenever the group is shown.
            findViewById<RadioGroup>(R.id.rg_cooperation_condition).check(com.sytenia.business.R.id.rb_1)
        }
        initView()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = object : LinearLayoutManager(context) {
            // The list does not scroll on its own.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    /**
     * 设置recyclerView Adapter
     */
    fun setRecyclerViewAdapter(adapter: BaseQuickAdapter<*, *>) {
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
    }

    /**
     * 设置查看更多点击事件
     */
    fun setLookMoreClickListener(listener: () -> Unit) {
        findViewById<BLTextView>(R.id.tv_look_more).clickWithTrigger {
            listener.invoke()
        }
    }

    /**
     * 设置查看更多前的文本内容跟些图标
     */
    fun setLookMoreTextAndRightDrawable(
        text: String,
        resId: Int
    ) {
        findViewById<BLTextView>(R.id.tv_look_more).text = text
        findViewById<BLTextView>(R.id.tv_look_more).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, resId),
            null
        )
    }

    /**
     * 设置查看更多控件的显示隐藏
     */
    fun setLookMoreVisible(isVisible: Boolean) {
        findViewById<BLTextView>(R.id.tv_look_more).visibility = if (isVisible) View.VISIBLE else View.GONE
        // Padding is applied in a runnable posted to the UI thread: dp_20 bottom padding when
        // look-more is shown, dp_4 when it is hidden.
        findViewById<LinearLayout>(R.id.ll_root).post {
            if (isVisible) {
                findViewById<LinearLayout>(R.id.ll_root).setPadding(0, 0, 0, context.resources.getDimension(R.dimen.dp_20).toInt())
            } else {
                findViewById<LinearLayout>(R.id.ll_root).setPadding(0, 0, 0, context.resources.getDimension(R.dimen.dp_4).toInt())
            }
        }
    }

    /**
     * 设置合作条件是否显示
     */
    fun setIsShowCooperationCondition(isShowCooperationCondition: Boolean) {
        findViewById<RadioGroup>(R.id.rg_cooperation_condition).visibility = if (isShowCooperationCondition) View.VISIBLE else View.GONE
        if (isShowCooperationCondition) {
            // check() fires the OnCheckedChangeListener when the checked id changes, so a listener
            // set earlier receives rb_1 here.
            findViewById<RadioGroup>(R.id.rg_cooperation_condition).check(com.sytenia.business.R.id.rb_1)
        }
    }

    /**
     * 设置合作条件点击事件
     */
    fun setRadioButtonClickListener(listener: (checkedId: Int) -> Unit) {
        // Also called for programmatic check() calls, not only for user taps.
        findViewById<RadioGroup>(R.id.rg_cooperation_condition).setOnCheckedChangeListener { radioGroup, checkedId ->
            listener.invoke(checkedId)
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * 设置描述
     * @param desc html
     */
    fun setDesc(desc: String) {
        // Text is parsed as HTML here, unlike the plain text set from attributes. Visibility is
        // not changed here; see setDescVisible.
        findViewById<TextView>(R.id.tv_desc).text = HtmlUtil.loadHtml(desc)
    }

    /**
     * 设置描述是否显示
     */
    fun setDescVisible(isVisible: Boolean) {
        findViewById<TextView>(R.id.tv_desc).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 获取recyclerView
     */
    fun getRecyclerView(): RecyclerView? {
        return findViewById<RecyclerView>(R.id.rv_content)
    }

    /**
     * 查看更多文字
     * @return String
     */
    fun getLookMoreText(): String? {
        return findViewById<BLTextView>(R.id.tv_look_more).text.toString()
    }
}
