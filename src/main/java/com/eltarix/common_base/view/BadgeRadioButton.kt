package com.eltarix.common_base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import kotlin.jvm.JvmOverloads

/**
 * 带角标的单选按钮组件
 * 支持通过代码动态设置角标文本和可见性
 */
class BadgeRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created in init from the inflated layout; every public method below relies on init having
     * run.
     */
    private lateinit var radioButton: RadioButton
    private lateinit var badgeTextView: BLTextView

    // 添加自定义监听接口
    interface OnCheckedChangeListener {
        fun onCheckedChanged(badgeRadioButton: BadgeRadioButton, isChecked: Boolean)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.badge_radio_button_layout, this, true)
        radioButton = findViewById(R.id.rb_badge)
        badgeTextView = findViewById(R.id.tv_badge)

        // Only applies when no params are set yet. Params passed in later by addView replace
        // these.
        layoutParams = layoutParams ?: LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // 设置整体可点击
        isClickable = true
        isFocusable = true

        // 从XML属性中读取初始值
        attrs?.let {
            // All reads from this TypedArray must happen before recycle() below.
            val a = context.obtainStyledAttributes(it, R.styleable.BadgeRadioButton)
            
            // 设置RadioButton文本
            a.getString(R.styleable.BadgeRadioButton_badgeRadioText)?.let { text ->
                radioButton.text = text
            }
            
            // 设置角标文本
            a.getString(R.styleable.BadgeRadioButton_badgeText)?.let { text ->
                badgeTextView.text = text
            }
            
            // 设置RadioButton选中状态
            radioButton.isChecked = a.getBoolean(
                R.styleable.BadgeRadioButton_android_checked, 
                false
            )
            
            // 设置角标可见性
            badgeTextView.visibility = if (a.getBoolean(
                R.styleable.BadgeRadioButton_badgeVisible,
                true
            )) View.VISIBLE else View.GONE
            
            a.recycle()
        }

        // 设置点击监听器
        setupClickListener()
    }

    private fun setupClickListener() {
        // This calls super directly, because the override below wraps the listener. Assigning a
        // listener through setOnClickListener replaces this one, so clicks stop toggling unless
        // that listener toggles.
        super.setOnClickListener { 
            toggle()
        }
    }



    private fun updateBadgeVisibility() {
        // 角标文本为空时隐藏，否则显示
        if(badgeTextView.text.isNullOrEmpty()){
            badgeTextView.visibility = GONE
        }else{
            badgeTextView.visibility = VISIBLE
        }
    }

    /**
     * 设置树德那个角标的文本（纯数字整型）
     * @param text 实际的数量传递进来，内部逻辑处理，如果超过99展示99+
     */
    fun setBadgeText(text: Int) {
        // Clamps the count, e.g. 150 shows "99+" and -3 shows "0". Zero still shows "0", which
        // keeps the badge visible.
        var newNum = text.toString()
        if (text>99){
            newNum = "99+"
        }else if (text<0){
            newNum = "0"
        }

        badgeTextView.text = newNum
        updateBadgeVisibility()
    }

    /**
     * 设置badgeTextView的样式
     *
     * @param textSize  文字大小
     * @param textColor 文字颜色
     */
    fun setBadgeTextStyle(
        textSize: Float,
        textColor: Int
    ) {
        // The float overload of setTextSize takes sp.
        badgeTextView.setTextSize(textSize)
        badgeTextView.setTextColor(textColor)
    }

    /**
     * 设置badgeTextView的显示或隐藏
     */
    fun setBadgeVisible(visible: Boolean) {
        badgeTextView.setVisibility(if (visible) VISIBLE else GONE)
    }

    // 获取当前角标可见性
    fun isBadgeVisible(): Boolean {
        return badgeTextView.getVisibility() == VISIBLE
    }


    // 设置RadioButton文本
    fun setRadioText(text: String) {
        radioButton.text = text
    }

    // 获取RadioButton文本
    fun getRadioText(): CharSequence {
        return radioButton.text
    }

    // 获取角标文本
    fun getBadgeText(): CharSequence {
        return badgeTextView.text
    }

    // 设置选中状态
    fun setChecked(checked: Boolean) {
        val previousState = radioButton.isChecked
        radioButton.isChecked = checked
        // 根据选中状态设置字体加粗
        radioButton.paint.isFakeBoldText = checked;
        // 如果状态发生改变，刷新UI
        if (previousState != checked) {
            refreshDrawableState()
            invalidate()
        }
    }

    // 获取选中状态
    fun isChecked(): Boolean {
        return radioButton.isChecked
    }

    // 切换状态
    fun toggle() {
        // Goes through setChecked so the bold styling stays in sync.
        setChecked(!isChecked())
    }

    // 实现自己的点击监听
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            l?.onClick(it)
        }
    }

    // 自定义选中状态监听器
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        // Fires on any change of the inner RadioButton, including changes made by setChecked. A
        // checked state read from XML in init is applied before any listener exists, so it is not
        // reported. A new listener replaces the previous one.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            listener.onCheckedChanged(this, isChecked)
        }
    }

}
