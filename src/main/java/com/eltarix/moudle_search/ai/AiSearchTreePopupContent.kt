package com.eltarix.moudle_search.ai

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.moudle_search.R as SearchR

abstract class AiSearchTreePopupContent(
    context: Context,
    private val popupTitle: String,
    private val popupDescription: String,
    private val onRetry: () -> Unit
) : PartShadowPopupView(context) {

    /**
     * This is set only in onCreate. Subclasses should check isViewCreated before touching it.
     */
    protected lateinit var optionContainer: LinearLayout
    private var confirmButton: TextView? = null
    private var viewCreated = false
    private var pendingState: AiSearchOptionsState = AiSearchOptionsState.Idle

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(SearchR.id.tv_ai_filter_popup_title).text = popupTitle
        findViewById<TextView>(SearchR.id.tv_ai_filter_popup_desc).text = popupDescription
        optionContainer = findViewById(SearchR.id.ll_ai_filter_popup_options)
        confirmButton = findViewById(SearchR.id.tv_ai_filter_popup_confirm)

        findViewById<View>(SearchR.id.tv_ai_filter_popup_reset).setOnClickListener {
            onReset()
        }
        confirmButton?.setOnClickListener {
            // Confirm runs only while the button is enabled, which the state set through
            // setConfirmEnabled decides.
            if (confirmButton?.isEnabled == true) {
                confirmSelection()
            }
        }

        // This must be set before renderState is called, or the call would only store the state
        // and return.
        viewCreated = true
        renderState(pendingState)
    }

    // The state is kept until the view exists, then rendered from onCreate.
    fun renderState(state: AiSearchOptionsState) {
        // This is stored even after creation, so a later onCreate shows the latest state rather
        // than a stale one.
        pendingState = state
        if (!viewCreated) {
            return
        }

        when (state) {
            AiSearchOptionsState.Idle -> {
                setConfirmEnabled(false)
                showMessage("正在加载选项…", retry = false)
            }
            is AiSearchOptionsState.Loading -> {
                setConfirmEnabled(false)
                // While reloading, cached options stay visible with an update note, but confirm is
                // disabled until a result arrives.
                if (state.cachedOptions.isEmpty()) {
                    showMessage("正在加载选项…", retry = false)
                } else {
                    renderOptions(state.cachedOptions)
                    // appendMessage does not clear the container, so the note goes below whatever
                    // renderOptions left there.
                    appendMessage("正在更新选项…", retry = false)
                }
            }
            is AiSearchOptionsState.Success -> {
                setConfirmEnabled(true)
                renderOptions(state.options)
            }
            is AiSearchOptionsState.Error -> {
                if (state.cachedOptions.isEmpty()) {
                    setConfirmEnabled(false)
                    showMessage("加载失败，点击重试", retry = true)
                } else {
                    // A failed refresh that still has cached options keeps them selectable, so
                    // confirm stays enabled beside the retry message.
                    setConfirmEnabled(true)
                    renderOptions(state.cachedOptions)
                    appendMessage("加载失败，点击重试", retry = true)
                }
            }
        }
    }

    protected abstract fun renderOptions(options: List<AiSearchTreeOption>)

    protected abstract fun onReset()

    protected abstract fun confirmSelection()

    protected fun addSectionTitle(title: String) {
        // A blank title adds no view, which avoids an empty header row.
        if (title.isBlank()) {
            return
        }
        val titleView = TextView(context)
        titleView.text = title
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.color_525966))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.resources.getDimension(R.dimen.sp_13))
        titleView.setTypeface(Typeface.DEFAULT_BOLD)
        titleView.gravity = Gravity.CENTER_VERTICAL
        titleView.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                titleView.resources.getDimensionPixelSize(R.dimen.dp_32)
            )
        optionContainer.addView(titleView)
    }

    protected fun appendOptionGrid(
        options: List<AiSearchTreeOption>,
        isSelected: (AiSearchTreeOption) -> Boolean,
        onSelected: (AiSearchTreeOption) -> Unit
    ) {
        // An empty list adds no rows at all.
        options.chunked(3).forEachIndexed { rowIndex, rowOptions ->
            val rowView = LinearLayout(context)
            rowView.orientation = LinearLayout.HORIZONTAL
            rowView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                rowView.resources.getDimensionPixelSize(R.dimen.dp_34)
            ).apply {
                // (options.size + 2) / 3 is the row count rounded up, so only the last row has no
                // bottom margin. For example, 7 options give 3 rows, and rows 0 and 1 get the gap.
                bottomMargin = if (rowIndex < (options.size + 2) / 3 - 1) {
                    rowView.resources.getDimensionPixelSize(R.dimen.dp_12)
                } else {
                    0
                }
            }

            rowOptions.forEachIndexed { columnIndex, option ->
                val itemView = LayoutInflater.from(context).inflate(
                    SearchR.layout.item_ai_search_filter_option,
                    rowView,
                    false
                ) as TextView
                (itemView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    // Columns 0 and 1 get an end gap and the third column none, so the three cells
                    // share the row width.
                    marginEnd = if (columnIndex < 2) {
                        resources.getDimensionPixelSize(R.dimen.dp_12)
                    } else {
                        0
                    }
                }
                itemView.text = option.name.orEmpty()
                itemView.isSelected = isSelected(option)
                itemView.setOnClickListener { onSelected(option) }
                rowView.addView(itemView)
            }

            // Pad a short row with empty weighted views up to three columns.
            for (columnIndex in rowOptions.size until 3) {
                val placeholder = View(context)
                rowView.addView(
                    placeholder,
                    LinearLayout.LayoutParams(0, 1, 1f).apply {
                        // Placeholders use the same gap rule as real items, so the columns of a
                        // short row line up with full rows.
                        marginEnd = if (columnIndex < 2) {
                            resources.getDimensionPixelSize(R.dimen.dp_12)
                        } else {
                            0
                        }
                    }
                )
            }

            optionContainer.addView(rowView)
        }
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        confirmButton?.apply {
            isEnabled = enabled
            // Half alpha is the only visual cue that confirm is disabled.
            alpha = if (enabled) 1f else 0.5f
        }
    }

    private fun showMessage(message: String, retry: Boolean) {
        optionContainer.removeAllViews()
        appendMessage(message, retry)
    }

    private fun appendMessage(message: String, retry: Boolean) {
        val messageView = TextView(context)
        messageView.text = message
        messageView.gravity = Gravity.CENTER
        messageView.setTextColor(
            ContextCompat.getColor(
                messageView.context,
                if (retry) R.color.color_337DFF else R.color.color_828A99
            )
        )
        messageView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            messageView.resources.getDimension(R.dimen.sp_13)
        )
        messageView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            messageView.resources.getDimensionPixelSize(R.dimen.dp_48)
        )
        if (retry) {
            // Only retry messages are clickable. Plain loading text ignores taps.
            messageView.setOnClickListener { onRetry() }
        }
        optionContainer.addView(messageView)
    }

    protected fun isViewCreated(): Boolean {
        return viewCreated
    }
}
