package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.ScreenItemAdapter
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.base_kotlin.ScreenOption
import com.eltarix.common_base.util.DateUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.eltarix.yfb.Utils.BigDecimalUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.click
import org.jetbrains.anko.textColor
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date

/**
 * @desc筛选布局
 */
class ScreenItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null, isTender: Boolean,isHistoryTenderOrBid: Boolean,entryPath: Int) :
    LinearLayout(context, attrs) {
    /**
     * Must stay declared above the init block. An initializer placed below it would run after
     * initView and reset the value to false.
     */
    private var isTender = false
    /**
     * Assigning here rebuilds the UI through initData. resetData therefore runs initData twice:
     * once plain and once with isReset.
     */
    var screenData: ScreenData? = null
        set(value) {
            field = value
            initData()
        }
    private var pvTime: TimePickerView? = null
    private var clickListener: ((itemView:ScreenItemView, key: String?, value: Int?) -> Unit) =
        { itemView:ScreenItemView, key: String?, value: Int? -> }
    private var currentDateView: TextView? = null
    var parentViewGroup: ViewGroup? = null
    private var isHistoryTenderOrBid = false

    private val adapter: ScreenItemAdapter by lazy {
        ScreenItemAdapter()
    }

    init {
        initView(context,isTender,isHistoryTenderOrBid,entryPath)
        initListener()
    }

    private fun initView(context: Context?,isTender: Boolean,isHistoryTenderOrBid: Boolean,entryPath: Int) {
        this.isTender = isTender
        this.isHistoryTenderOrBid = isHistoryTenderOrBid
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_screen_item_view, this, true)
        // For entry path 13 the title row is hidden, and the list's padding and top margin are
        // removed so it sits flush.
        if(entryPath == 13){
            inflate.findViewById<LinearLayout>(R.id.ll_title).visibility = View.GONE
            inflate.findViewById<RecyclerView>(R.id.rv_screen).setPadding(0,0,0,0)
            val layoutParams = inflate.findViewById<RecyclerView>(R.id.rv_screen).layoutParams
            // This cast assumes rv_screen's direct parent is a LinearLayout, so its params are
            // LinearLayout.LayoutParams.
            val linearLayoutParams = layoutParams as LayoutParams
            linearLayoutParams.topMargin = 0
            inflate.findViewById<RecyclerView>(R.id.rv_screen).layoutParams = linearLayoutParams
        }
        val mWidth =
            (ScreenUtils.getScreenWidth(context) - resources.getDimensionPixelSize(R.dimen.dp_180)) / 3
        if (isTender) {
            val layoutManager: com.google.android.flexbox.FlexboxLayoutManager =
                object : com.google.android.flexbox.FlexboxLayoutManager(context) {
                    // Vertical scrolling is disabled so the list does not scroll on its own inside
                    // its container.
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            layoutManager.flexDirection = 0
            layoutManager.justifyContent = 0
            layoutManager.alignItems = 2
            inflate.findViewById<RecyclerView>(R.id.rv_screen).layoutManager = layoutManager
            adapter.setMinWidth(mWidth)
        } else {
            val layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            inflate.findViewById<RecyclerView>(R.id.rv_screen).layoutManager =
                layoutManager
        }
        inflate.findViewById<RecyclerView>(R.id.rv_screen).adapter = adapter
        // Only the 3-column grid gets spacing. The flex layout relies on the minimum width
        // instead.
        if (!isTender) {
            inflate.findViewById<RecyclerView>(R.id.rv_screen).addItemDecoration(
                RecyclerViewItemDecoration(
                    (this.context.resources.getDimension(R.dimen.dp_12)).toInt(),
                    (this.context.resources.getDimension(R.dimen.dp_6)).toInt(),
                    Color.WHITE
                )
            )
        }
    }

    /**
     * These three are initialized after the init block has run. That is fine only because
     * initListener reads them inside callbacks, which fire after construction.
     */
    private val EDIT_OK = 10001

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (EDIT_OK == msg.what) {
                disposeEdittext()
            }
        }
    }

    private val runnable = Runnable {
        handler.sendEmptyMessage(EDIT_OK)
    }

    private fun disposeEdittext() {
        if (!TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_low).text.toString())
            && !TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_height).text.toString())
        ) {
            try {
                val priceLow =
                    findViewById<BLEditText>(R.id.et_price_low).text.toString().toDouble()
                val priceHeight =
                    findViewById<BLEditText>(R.id.et_price_height).text.toString().toDouble()
                // Equal amounts are accepted here. On acceptance, the high amount is reported with
                // value -1 and preset selections are cleared.
                if (priceHeight >= priceLow) {
                    clickListener(
                        this,
                        findViewById<BLEditText>(R.id.et_price_height)?.text?.toString(),
                        -1
                    )
                    adapter.clearSelect(false)
                } else {
                    CustomToast(context, "最高金额不能小于最低金额").show(0)
                    findViewById<BLEditText>(R.id.et_price_low).textColor = Color.RED
                    findViewById<BLEditText>(R.id.et_price_height).textColor = Color.RED
                    // Clearing the high field leaves only the low amount for the next check.
                    findViewById<BLEditText>(R.id.et_price_height).setText("");
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            clickListener(
                this,
                if (findViewById<BLEditText>(R.id.et_price_low).hasFocus()) findViewById<BLEditText>(
                    R.id.et_price_low
                )?.text?.toString() else findViewById<BLEditText>(R.id.et_price_height)?.text?.toString(),
                -1
            )
        }
    }

    /**
     * True only when both amounts parse and high is strictly greater than low. An empty field or
     * unparsable text gives false.
     */
    private fun checkInputVaild(): Boolean {
        if (!TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_low).text.toString())
            && !TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_height).text.toString())
        ) {
            try {
                val priceLow =
                    findViewById<BLEditText>(R.id.et_price_low).text.toString().toDouble()
                val priceHeight =
                    findViewById<BLEditText>(R.id.et_price_height).text.toString().toDouble()
                if (priceHeight > priceLow) {
                    return true
                }
            } catch (ex: Exception) {
                // an unparsable amount counts as invalid input
            }
        }
        return false
    }

    private fun getCustomPriceOption(): ScreenOption? {
        // Returns null when both fields are empty, or when both are filled and high is below low.
        if (TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_low).text.toString())
            && TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_height).text.toString())
        ) {
            return null
        }
        if (!TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_low).text.toString())
            && !TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_height).text.toString())
        ) {
            try {
                val priceLow =
                    findViewById<BLEditText>(R.id.et_price_low).text.toString().toDouble()
                val priceHeight =
                    findViewById<BLEditText>(R.id.et_price_height).text.toString().toDouble()
                if (priceHeight < priceLow) {
                    return null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        val option = ScreenOption()
        // Builds "low:high" with both amounts multiplied by 10000, without grouping and with up to
        // 10 fraction digits. An empty low becomes "0" and an empty high becomes "-1". For
        // example, 5 and 12.5 give "50000:125000", and only 3 gives "30000:-1".
        val priceTypeValue = "${if(!TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_low).text)) doubleTransitionString(BigDecimalUtil.mul(findViewById<BLEditText>(R.id.et_price_low).text.toString().toDoubleOrNull() ?: return null,10000.00),10) else "0"}:${if(!TextUtils.isEmpty(findViewById<BLEditText>(R.id.et_price_height).text)) doubleTransitionString(BigDecimalUtil.mul(findViewById<BLEditText>(R.id.et_price_height).text.toString().toDoubleOrNull() ?: return null,10000.00),10) else "-1"}"
        option.priceTypeValue = priceTypeValue
        option.curModule = ScreenData.OPTION_PRICE
        option.isVipSelect = true
        return option
    }

    private fun getCustomDateOption(): ScreenOption? {
        // Returns null only when both dates are empty. Otherwise either startDate or endDate may
        // be left unset.
        if (TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_start_date).text.toString())
            && TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_end_date).text.toString())
        ) {
            return null
        }
        val option = ScreenOption()

        if (!TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_start_date).text)) {
            option.startDate = findViewById<BLTextView>(R.id.tv_start_date).text.toString()
        }

        if (!TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_end_date).text)) {
            option.endDate = findViewById<BLTextView>(R.id.tv_end_date).text.toString()
        }
        option.typeValue = 6
        option.curModule = ScreenData.PUBLISH_TIME
        return option
    }

    private fun doubleTransitionString(num: Double, length: Int): String {
        // getInstance uses the default locale, so the decimal separator follows device settings.
        val numberFormat = NumberFormat.getInstance()
        numberFormat.isGroupingUsed = false
        // Without this, NumberFormat's default limit of 3 fraction digits would round the amount.
        numberFormat.maximumFractionDigits = length//保留几位数
        return numberFormat.format(num)
    }

    private fun initListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            findViewById<TextView>(R.id.tv_title).setFocusable(true);
            findViewById<TextView>(R.id.tv_title).setFocusableInTouchMode(true);
            findViewById<TextView>(R.id.tv_title).requestFocus();
            findViewById<BLEditText>(R.id.et_price_low).setText(null)
            findViewById<BLEditText>(R.id.et_price_height).setText(null)
            findViewById<BLEditText>(R.id.et_price_low).clearFocus()
            findViewById<BLEditText>(R.id.et_price_height).clearFocus()
            findViewById<BLTextView>(R.id.tv_start_date).text = null
            findViewById<BLTextView>(R.id.tv_end_date).text = null
            (adapter as ScreenItemAdapter).clickItem(position)
            // Drops any pending debounced price report so it cannot fire after this preset
            // selection.
            handler.removeCallbacks(runnable)
            clickListener(
                this,
                adapter.getItem(position)?.name,
                adapter.getItem(position)?.typeValue
            )
        }

        findViewById<BLEditText>(R.id.et_price_low).onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The cast requires an Activity context and throws with any other context.
                    KeyboardUtils.showSoftInput(context as Activity, findViewById(R.id.et_price_low))
                } else if (!findViewById<BLEditText>(R.id.et_price_height).isFocused) {
                    KeyboardUtils.hideSoftInput(context, findViewById(R.id.et_price_low))
                }
                // Recomputed on every focus change, using the current validity of the two amounts.
                adapter.clearSelect(!checkInputVaild())
            }
        findViewById<BLEditText>(R.id.et_price_height).onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(context as Activity, findViewById(R.id.et_price_height))
                } else if (!findViewById<BLEditText>(R.id.et_price_low).isFocused) {
                    KeyboardUtils.hideSoftInput(context, findViewById(R.id.et_price_height))
                }
                adapter.clearSelect(!checkInputVaild())
            }

        findViewById<BLEditText>(R.id.et_price_low).click {
            // Makes sure a tap gives the field focus, so the debounce in the text watcher applies.
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()
        }

        findViewById<BLEditText>(R.id.et_price_height).click {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()
        }
        findViewById<BLEditText>(R.id.et_price_low).addTextChangedListener(editChangedListener())
        findViewById<BLEditText>(R.id.et_price_height).addTextChangedListener(editChangedListener())

        findViewById<BLTextView>(R.id.tv_start_date).setOnClickListener {
            showPickView(it as TextView)
        }

        findViewById<BLTextView>(R.id.tv_end_date).setOnClickListener {
            showPickView(it as TextView)
        }
    }

    private fun editChangedListener(): TextWatcher {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits made while a price field has focus count. Programmatic setText from a
                // reset or an echo is ignored.
                if (findViewById<BLEditText>(R.id.et_price_low).isFocused || findViewById<BLEditText>(
                        R.id.et_price_height
                    ).isFocused
                ) {
                    findViewById<BLEditText>(R.id.et_price_low).textColor =
                        ContextCompat.getColor(context, R.color.color_337DFF)
                    findViewById<BLEditText>(R.id.et_price_height).textColor =
                        ContextCompat.getColor(context, R.color.color_337DFF)
                    handler.removeCallbacks(runnable)
                    // Debounce: each keystroke restarts an 800 ms wait, and disposeEdittext runs
                    // only once typing pauses.
                    handler.postDelayed(runnable, 800)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
    }

    private fun initCustomerPickView() {
        // The picker starts on today's date and shows only year, month and day.
        val selectedDate: Calendar = Calendar.getInstance()
        pvTime = TimePickerBuilder(
            context
        ) { date: Date?, _: View? ->
            if (date != null) {
                setDateView(date)
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLineSpacingMultiplier(2.toFloat())
            .setOutSideColor(0x00000000) //设置外部遮罩颜色
            .setDate(selectedDate)
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(true)
            .isCyclic(true)
            .isCenterLabel(true)
            .setGravity(Gravity.CENTER)
            .setDecorView(parentViewGroup)
            .build()
    }

    private fun setDateView(date: Date) {
        val dateStr = DateUtil.getTime(date)
        if (!TextUtils.isEmpty(dateStr) && dateStr!!.isNotEmpty()) {
            // 设置开始和结束时间
            if (findViewById<BLTextView>(R.id.tv_start_date).id == currentDateView?.id) {
                if (!TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_end_date).text)) {
                    val currentDate = DateUtil.getDate(dateStr)
                    val endDate = DateUtil.getDateByFormat(findViewById<BLTextView>(R.id.tv_end_date).text.toString())
                    if (currentDate != null && endDate != null) {
                        judgeDate(currentDate, endDate, findViewById<BLTextView>(R.id.tv_start_date))
                    } else {
                        findViewById<BLTextView>(R.id.tv_start_date).text = ""
                    }
                } else if (!TextUtils.isEmpty(dateStr) && dateStr.length == 10) {
                    findViewById<BLTextView>(R.id.tv_start_date).setText(dateStr)
                }
                // Reports the field's text after validation, which is empty when the pick was
                // rejected.
                clickListener(this, findViewById<BLTextView>(R.id.tv_start_date)?.text?.toString(), -1)
            } else if (findViewById<BLTextView>(R.id.tv_end_date).id == currentDateView?.id) {
                if (!TextUtils.isEmpty(findViewById<BLTextView>(R.id.tv_start_date).text)) {
                    val currentDate = DateUtil.getDate(dateStr)
                    val startDate = DateUtil.getDateByFormat(
                        findViewById<BLTextView>(R.id.tv_start_date).text.toString()
                    )
                    if (currentDate != null && startDate != null) {
                        judgeDate(currentDate, startDate, findViewById<BLTextView>(R.id.tv_end_date))
                    } else {
                        findViewById<BLTextView>(R.id.tv_end_date).text = ""
                    }
                } else if (!TextUtils.isEmpty(dateStr) && dateStr.length == 10) {
                    findViewById<BLTextView>(R.id.tv_end_date).setText(dateStr)
                }
                clickListener(this, findViewById<BLTextView>(R.id.tv_end_date)?.text?.toString(), -1)
            }
        }
    }

    private fun judgeDate(selectDate: Date?, endDate: Date?, view: TextView) {
        // When called for the end field, the endDate parameter actually holds the start date. The
        // ternaries below swap the arguments so the start date always comes first.
        val isStartDate = view.id == findViewById<BLTextView>(R.id.tv_start_date).id
        if (selectDate != null && endDate != null) {
            if (!DateUtil.compareAndEqualDate(
                    if(isStartDate) selectDate else endDate,
                    if(isStartDate) endDate else selectDate
                )
            ) {
                CustomToast(context, "结束日期不能早于开始日期").show(0)
                view.text = ""
            } else {
                // Moves the other date one year toward the picked one. A pick beyond that bound
                // spans more than a year and is rejected.
                val calendar = DateUtil.dateToCalendar(endDate)
                calendar.add(Calendar.YEAR,
                    if(isStartDate) -1 else 1
                )
                if (DateUtil.compareDate(
                        if(isStartDate) selectDate else DateUtil.calendarToDate(calendar),
                        if(isStartDate) DateUtil.calendarToDate(calendar) else selectDate)
                ) {
                    CustomToast(context, "单次筛选周期不可超过一年").show(0)
                    view.text = ""
                } else {
                    val startDate = DateUtil.getTime(selectDate)
                    // The text is set only for a 10-character result. Otherwise the field keeps
                    // its previous text.
                    if (!TextUtils.isEmpty(startDate) && startDate!!.length == 10) {
                        view.text = startDate
                    }
                }
            }
        } else {
            view.text = ""
        }
    }

    /**
     * Defaults to a no-op listener, so callers may omit the argument.
     */
    fun setClickListener(clickListener: ((itemView:ScreenItemView, key: String?, value: Int?) -> Unit) =
        { itemView:ScreenItemView, key: String?, value: Int? -> }) {
        this.clickListener = clickListener
    }

    /**
     * Picking a date clears preset selections. pvTime is null when date input is hidden, and then
     * nothing is shown.
     */
    private fun showPickView(currentView: TextView) {
        adapter.clearSelect(false)
        currentDateView = currentView
        pvTime?.show()
    }

    fun clear() {
        adapter.clearSelect(false)
    }

    fun getSelectData(): MutableList<ScreenOption> {
        val optionList = mutableListOf<ScreenOption>()
        // selectedList holds positions in adapter.data, converted with toInt. Preset options come
        // first, then the custom price, then the custom date.
        val selectedList = adapter.getSelectedList()
        selectedList.forEachIndexed { index, _ ->
            val indexValue = selectedList.elementAt(index).toInt()
            optionList.add(adapter.data[indexValue])
        }
        val customPriceOption = getCustomPriceOption()
        customPriceOption?.let {
            optionList.add(customPriceOption)
        }
        val customDateOption = getCustomDateOption()
        customDateOption?.let {
            optionList.add(customDateOption)
        }
        return optionList
    }

    fun resetData(screenData: ScreenData) {
        this.screenData = screenData
        initData(true)
    }

    @SuppressLint("SetTextI18n")
    private fun initData(isReset: Boolean = false) {
        screenData?.let { bean ->
            findViewById<TextView>(R.id.tv_more_select).visibility =
                if (bean.isMoreSelect) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv_label_vip).visibility =
                    if(bean.isVipLabel && !isTender && !UserInfoManager.getInstance().isMember) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            findViewById<TextView>(R.id.tv_title).text = bean.title
            findViewById<LinearLayout>(R.id.ll_price).visibility =
                if (bean.isShowPriceInput) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.ll_date).visibility =
                if (bean.isShowDateInput) View.VISIBLE else View.GONE

            if (bean.isShowDateInput) {
                // 设置自定义时间数据
                currentDateView = findViewById<BLTextView>(R.id.tv_start_date)
                // Built once per initData, and only when date input is shown.
                initCustomerPickView()
            }

            findViewById<ImageView>(R.id.fold_iv)?.setOnClickListener {
                // More than 6 shown means expanded, so this collapses to the first 6. Otherwise it
                // expands to all options.
                if(adapter.data.size > 6){
                    adapter.setNewData(bean.options.subList(0, 6))
                    findViewById<ImageView>(R.id.fold_iv).setImageResource(R.drawable.open_up_icon)
                }else{
                    findViewById<ImageView>(R.id.fold_iv).setImageResource(R.drawable.pack_up_icon)
                    adapter.setNewData(bean.options)
                }
            }
            when (bean.curModule) {
                ScreenData.BUSINESS_TYPE -> {
                    if (bean.options.size > 6) {
                        var index = 0
                        var selectIndex = -1
                        // selectIndex ends on the last selected option. The list starts expanded
                        // when that option lies beyond the first 6, so it stays visible.
                        bean.options.forEach {
                            if (it.isSelect) {
                                selectIndex = index
                            }
                            index++
                        }
                        if (selectIndex > 5) {
                            adapter.setNewData(bean.options)
                        } else {
                            adapter.setNewData(bean.options.subList(0, 6))
                        }
                        findViewById<ImageView>(R.id.fold_iv).setImageResource(
                            if (selectIndex > 5) {
                                R.drawable.pack_up_icon
                            } else {
                                R.drawable.open_up_icon
                            }
                        )
                        findViewById<ImageView>(R.id.fold_iv).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.fold_iv).visibility = View.GONE
                        adapter.setNewData(bean.options)
                    }

                }
                else -> {
                    findViewById<ImageView>(R.id.fold_iv).visibility = View.GONE
                    adapter.setNewData(bean.options)
                }
            }

            if (bean.options.size > 1) {
                // The option count is shown only for curModule 10. Lists with a single option keep
                // the text from the layout.
                findViewById<TextView>(R.id.tv_more_select).text =
                    if (bean.curModule != null && bean.curModule == ScreenData.BUSINESS_TYPE) "${bean.options.size}个(可多选)" else "(可多选)"
            }

            adapter.isMoreSelect = bean.isMoreSelect
            if (isReset) {
                findViewById<BLEditText>(R.id.et_price_low).setText(null)
                findViewById<BLEditText>(R.id.et_price_height).setText(null)
                findViewById<BLTextView>(R.id.tv_start_date).text = null
                findViewById<BLTextView>(R.id.tv_end_date).text = null
                // A reset also empties the bean's stored selections, not just the inputs.
                bean.selectedOptions.clear()
                if (isHistoryTenderOrBid) {
                    adapter.clearSelect(
                        (bean.curModule != null && bean.curModule == ScreenData.HISTORY_TENDER_MSG_TYPE) || (bean.curModule != null && bean.curModule == ScreenData.HISTORY_BID_MSG_TYPE)
                    )
                } else {
                    if (bean.curModule != null && bean.curModule == ScreenData.BUSINESS_TYPE) {
                        adapter.clearSelect(bean.title == "单位类型")
                    } else {
                        adapter.clearSelect()
                    }
                }
            } else {
                //需要回显
                if (bean.isShowPriceInput) {
                    try {
                        // The custom price entry is taken to be the first selected option that
                        // carries a priceTypeValue and is not flagged isSelect.
                        val priceSelectOption = bean.selectedOptions.firstOrNull {
                            it.priceTypeValue != null && !it.isSelect
                        } ?: return
                        val priceTypeValue = priceSelectOption.priceTypeValue?.split(":") ?: return
                        if (priceTypeValue.size != 2) return
                        val priceItemLow = priceTypeValue[0]
                        val priceItemHigh = priceTypeValue[1]
                        // Reverses the ×10000 with integer division, so "50000:125000" shows
                        // as 5 and 12. A "0" low or "-1" high is shorter than 4 characters, so
                        // that field is left empty.
                        if (priceItemLow.length >= 4) {
                            findViewById<BLEditText>(R.id.et_price_low)?.setText("${priceItemLow.toInt() / 10000}")
                        }
                        if (priceItemHigh.length >= 4) {
                            findViewById<BLEditText>(R.id.et_price_height)?.setText(("${priceItemHigh.toInt() / 10000}"))
                        }
                        // After the custom price is echoed, preset selections are cleared.
                        clear()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Re-evaluates the VIP label with the same rule as initData, for use after membership changes.
     */
    fun setUserMemberStatus() {
        screenData?.let {screenData ->
            findViewById<ImageView>(R.id.iv_label_vip).visibility =
                if(screenData.isVipLabel && !isTender && !UserInfoManager.getInstance().isMember) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
