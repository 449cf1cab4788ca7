package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.common_base.base.base_kotlin.ExportOverviewItem
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 数据导出业务弹窗
 */
@SuppressLint("ViewConstructor")
class DataExportBottomPopup(
    context: Context,
    private val listNum: Long,
    private val exportList: MutableList<ExportOverviewItem?>,
    private val onExportClick: (
        memberType: ExportEnumVipLevel,
        exportMode: ExportType,
        selectedCount: Long  // 导出数量
    ) -> Unit = { _, _, _ -> }
) : BottomPopupView(context) {

    // 组件
    private lateinit var ivClose: ImageView
    private lateinit var tvCompanyMember: BLTextView
    private lateinit var tvPersonMember: BLTextView
    private lateinit var tvExportDesc: TextView
    private lateinit var ivCustomCheck: ImageView
    private lateinit var ivLatestCheck: ImageView
    private lateinit var ivSelectedCheck: ImageView
    private lateinit var etCustomCount: EditText
    private lateinit var tvExport: BLTextView
    private lateinit var blVipLevel: BLLinearLayout
    private lateinit var tvListNum: TextView
    private lateinit var tvExportLatest: TextView
    private lateinit var tvExportTips: TextView


    // 数据
    private var currentMemberType: ExportEnumVipLevel = ExportEnumVipLevel.ENTERPRISE
    private var currentExportType: ExportType = ExportType.CUSTOM_COUNT
    //默认获取权益的第一个
    private var currentExport: ExportOverviewItem? = exportList[0]

    // 最大可导出条数
    private var canExportNum = 0L

    //自定义导出条数
    private var customerExportNum : Long = 0L

    // 当前导出类型
    enum class ExportType {
        CUSTOM_COUNT,    // 自定义
        LATEST_DATA,     // 最新N条
        SELECTED_DATA     // 本次选中数据
    }

    /**
     * 绑定视图
     */
    private fun bindView() {
        ivClose = findViewById(R.id.iv_close)
        tvCompanyMember = findViewById(R.id.tv_company_member)
        tvPersonMember = findViewById(R.id.tv_person_member)
        tvExportDesc = findViewById(R.id.tv_export_desc)
        ivCustomCheck = findViewById(R.id.iv_custom_check)
        ivLatestCheck = findViewById(R.id.iv_latest_check)
        ivSelectedCheck = findViewById(R.id.iv_selected_check)
        etCustomCount = findViewById(R.id.et_custom_count)
        tvExport = findViewById(R.id.tv_export)
        blVipLevel = findViewById(R.id.bl_vip_level)
        tvListNum = findViewById(R.id.tv_list_num)
        tvExportLatest = findViewById(R.id.tv_export_latest)
        tvExportTips = findViewById(R.id.tv_export_tips)
    }

    /**
     * 构建导出描述文字（已导出/剩余可导出条数）
     */
    private fun buildExportDesc(): CharSequence {
        return Html.fromHtml(
            "今日已导出" + (currentExport?.hasExportNum)
                    + "条，剩余可导出<font color='#FF5A36'>" + (currentExport?.remainingNum) + "条</font>数据",
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * 重新计算可导出数量
     */
    private fun calculateCanExportNum() {
        // Caps the count at the smaller of the query total and the remaining quota. For example,
        // listNum 1200 with remainingNum 500 gives 500, and a null quota gives 0.
        canExportNum = if (listNum > (currentExport?.remainingNum ?: 0L)) {
            currentExport?.remainingNum ?: 0L
        } else {
            listNum
        }
        // Every recalculation also resets the custom input to the full allowance, so a member
        // switch discards whatever the user typed.
        customerExportNum = canExportNum
    }

    // Matches on the enum's name string. The last matching entry wins, and if nothing matches,
    // currentExport keeps its previous value.
    private fun getCurrentExport() {
        exportList.forEach {
            if (it?.permissionVersion == currentMemberType.name){
                currentExport = it
            }
        }
    }

    /**
     * 获取当前导出方式名称（用于埋点）
     */
    private fun getCurrentModeName(): String {
        return when (currentExportType) {
            ExportType.CUSTOM_COUNT -> "自定义"
            ExportType.LATEST_DATA -> "最新${canExportNum}条"
            ExportType.SELECTED_DATA -> "去列表勾选导出"
        }
    }

    private fun initData(){
        // 根据传入的可导出列表设置默认权益
        if (exportList.size == 1) {
            blVipLevel.visibility = View.GONE
            // 处理单个元素
            currentExport = exportList[0]
            // Any permissionVersion other than the ENTERPRISE name is treated as PERSONAL.
            currentMemberType =
                if (currentExport?.permissionVersion == ExportEnumVipLevel.ENTERPRISE.name) ExportEnumVipLevel.ENTERPRISE else ExportEnumVipLevel.PERSONAL

        } else {
            blVipLevel.visibility = View.VISIBLE
            // 处理数组
            exportList.forEach {
                // With several entries, the enterprise quota is preselected. If none matches,
                // exportList[0] stays with the ENTERPRISE default.
                if (it?.permissionVersion == ExportEnumVipLevel.ENTERPRISE.name) {
                    currentExport = it
                    currentMemberType = ExportEnumVipLevel.ENTERPRISE
                }
            }
        }

        // 初始化可导出数量并更新UI
        calculateCanExportNum()

        updateExportStatus()
    }



    /**
     * 初始化EditText内容：显示默认值，光标定位到末尾
     */
    private fun initEtCustomCount() {
        // Once the listener is installed, this setText fires afterTextChanged, which re-runs
        // updateExportStatus.
        etCustomCount.setText(customerExportNum.toString())
        // 定位光标到末尾（避免选中全部，仅显示默认值）
        etCustomCount.setSelection(etCustomCount.text?.length ?: 0)
    }

    /**
     * 初始化监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // 关闭按钮
        ivClose.setOnClickListener {
            BuryingPointUtil.save(3000601204, "")  // 关闭弹窗埋点
            dismiss()
        }

        // 企业会员点击
        tvCompanyMember.setOnClickListener {
            BuryingPointUtil.save(3000601200, "{\"tab\":\"企业会员\"}")
            updateMemberType(ExportEnumVipLevel.ENTERPRISE)
            // 重新获取当前权益
            getCurrentExport()
            // 重新计算可导出数量
            calculateCanExportNum()
            // 重新初始化输入框
            initEtCustomCount()
            // 重新检查自定义输入，切换前的勾选类型重置为自定义导出
            updateExportType(ExportType.CUSTOM_COUNT)
            tvExportDesc.text = buildExportDesc()
            // canExportNum was just recalculated, so this label has to be rebuilt or it shows the
            // old member's number.
            tvExportLatest.text = "导出当前最新${canExportNum}条数据"
        }

        // 个人会员点击
        tvPersonMember.setOnClickListener {
            BuryingPointUtil.save(3000601200, "{\"tab\":\"个人会员\"}")
            updateMemberType(ExportEnumVipLevel.PERSONAL)
            // 重新获取当前权益
            getCurrentExport()

            // 重新计算可导出数量
            calculateCanExportNum()

            // 重新初始化输入框
            initEtCustomCount()

            // 重新检查自定义输入，切换前的勾选类型重置为自定义导出
            updateExportType(ExportType.CUSTOM_COUNT)

            tvExportDesc.text = buildExportDesc()

            // Same refresh as the enterprise tab, because the label embeds canExportNum.
            tvExportLatest.text = "导出当前最新${canExportNum}条数据"
        }

        // 自定义导出点击
        findViewById<View>(R.id.ll_custom_export).setOnClickListener {
            BuryingPointUtil.save(3000601201, "{\"mode\":\"自定义\"}")
            updateExportType(ExportType.CUSTOM_COUNT)
            updateExportStatus()
        }

        // 导出最新数据点击
        findViewById<View>(R.id.ll_latest_export).setOnClickListener {
            // The payload records canExportNum as it is at click time, so it matches the label
            // shown.
            BuryingPointUtil.save(3000601201, "{\"mode\":\"最新${canExportNum}条\"}")
            updateExportType(ExportType.LATEST_DATA)
            updateExportStatus()
        }

        // 去列表勾选导出点击
        findViewById<View>(R.id.ll_selected_export).setOnClickListener {
            BuryingPointUtil.save(3000601201, "{\"mode\":\"去列表勾选导出\"}")
            updateExportType(ExportType.SELECTED_DATA)
            updateExportStatus()
        }

        // 输入框文本变化
        etCustomCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 1. 安全解析输入值（过滤空字符串、非数字）
                val inputNum = s?.toString()?.toLongOrNull() ?: 0L
                // Empty or non-numeric text becomes 0, which updateExportStatus reports as
                // "请输入导出条数".
                customerExportNum = inputNum

                // 2. 实时更新按钮状态和提示文字
                updateExportStatus()
            }
        })

        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // places the cursor.
        etCustomCount.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                BuryingPointUtil.save(3000601202, "{\"count\":$customerExportNum}")
            }
            false
        }

        // 导出按钮点击
        tvExport.setOnClickListener {

            // Only the custom mode uses the typed number. Both other modes, including list
            // selection, report canExportNum.
            val exportCount =  if (currentExportType == ExportType.CUSTOM_COUNT) {
                customerExportNum
            } else {
                canExportNum
            }

            BuryingPointUtil.save(3000601203, "{\"count\":$exportCount,\"mode\":\"${getCurrentModeName()}\"}")
            onExportClick(
                currentMemberType,
                currentExportType,
                exportCount
            )
            dismiss()
        }
    }

    /**
     * 初始化视图
     * 输入框长度限制为4位（最大9999），并填充默认值
     */
    private fun initView() {
        tvExportDesc.text = buildExportDesc()
        // Four characters limit the typed value to at most 9999.
        etCustomCount.filters = arrayOf(InputFilter.LengthFilter(4))
        initEtCustomCount()
        customerExportNum = etCustomCount.text?.toString()?.toLongOrNull() ?: 0L
        // Above 999 only "999+" is shown. The exact listNum is still used for the cap.
        if (listNum > 999){
            tvListNum.text = "(本次查询到999+条数据)"
        }else{
            tvListNum.text = "(本次查询到${listNum}条数据)"
        }
        tvExportLatest.text = "导出当前最新${canExportNum}条数据"
        updateMemberType(currentMemberType)
        updateExportType(currentExportType)
    }

    private var currentTipsPoint: Long? = null

    // Deduplicates tip exposure events, so typing more invalid values under the same tip reports
    // it once. Clearing currentTipsPoint lets it report again.
    private fun reportTipsExposure(point: Long) {
        // 只有当之前的埋点和现在不一样时，才上报新的
        if (currentTipsPoint != point) {
            currentTipsPoint = point
            BuryingPointUtil.save(point, "")
        }
    }

    /**
     * 核心：根据不同的模式，分别判断按钮可用状态与提示文字
     */
    private fun updateExportStatus() {
        when (currentExportType) {
            ExportType.CUSTOM_COUNT -> {
                // The zero check comes first, so with no quota (canExportNum 0) an empty field
                // shows the input prompt rather than the over-limit message.
                if (customerExportNum <= 0L) {
                    tvExport.isEnabled = false
                    tvExportTips.text = "请输入导出条数"
                    tvExportTips.visibility = View.VISIBLE
                    reportTipsExposure(3000601302)
                } else if (customerExportNum > canExportNum) {
                    tvExport.isEnabled = false
                    tvExportTips.text =
                        "您输入的导出条数大于最大可导出的条数${canExportNum}，请重新输入"
                    tvExportTips.visibility = View.VISIBLE
                    reportTipsExposure(3000601301)
                } else {
                    // 合法
                    tvExport.isEnabled = true
                    tvExportTips.text = ""
                    tvExportTips.visibility = View.GONE

                    // 恢复合法状态时重置标志位，下次出错就能再次上报
                    currentTipsPoint = null
                }
            }

            // These modes have no typed number. The button is enabled only while some quota
            // remains.
            ExportType.LATEST_DATA, ExportType.SELECTED_DATA -> {
                tvExportTips.visibility = View.GONE
                // 最新N条 / 去列表勾选，只看 canExportNum 有没有额度
                tvExport.isEnabled = canExportNum > 0

                // 切换到这两种模式时，也重置标志位
                currentTipsPoint = null
            }
        }
    }

    /**
     * 更新导出方式选择状态
     */
    private fun updateExportType(exportType: ExportType) {
        // This only updates selection visuals. Callers must call updateExportStatus themselves to
        // refresh the button state.
        currentExportType = exportType

        // 更新复选框选中状态
        ivCustomCheck.setImageResource(
            if (exportType == ExportType.CUSTOM_COUNT) R.drawable.icon_export_selected
            else R.drawable.icon_export_unselect
        )
        ivLatestCheck.setImageResource(
            if (exportType == ExportType.LATEST_DATA) R.drawable.icon_export_selected
            else R.drawable.icon_export_unselect
        )
        ivSelectedCheck.setImageResource(
            if (exportType == ExportType.SELECTED_DATA) R.drawable.icon_export_selected
            else R.drawable.icon_export_unselect
        )

        // 禁用/启用输入框
        etCustomCount.isEnabled = exportType == ExportType.CUSTOM_COUNT

        // Dims the input when another mode is chosen, in addition to disabling it.
        etCustomCount.alpha = if (exportType == ExportType.CUSTOM_COUNT) 1.0f else 0.5f
    }

    /**
     * 更新会员类型选择状态
     */
    private fun updateMemberType(memberType: ExportEnumVipLevel) {
        currentMemberType = memberType

        // 更新文字选中状态
        tvCompanyMember.isSelected = memberType == ExportEnumVipLevel.ENTERPRISE
        tvPersonMember.isSelected = memberType == ExportEnumVipLevel.PERSONAL

        // 更新文字样式（加粗/常规）
        tvCompanyMember.typeface = if (tvCompanyMember.isSelected)
            // Bold marks the selected tab, derived from isSelected set just above.
            Typeface.defaultFromStyle(Typeface.BOLD) else
            Typeface.defaultFromStyle(Typeface.NORMAL)
        tvPersonMember.typeface = if (tvPersonMember.isSelected)
            Typeface.defaultFromStyle(Typeface.BOLD) else
            Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_data_export
    }

    // Order matters. Views must be bound before anything reads the lateinit fields. initData sets
    // canExportNum and customerExportNum, which initView then shows. The TextWatcher is added
    // last, so the initial setText in initView does not fire it.
    override fun onCreate() {
        super.onCreate()
        bindView()
        initData()
        initView()
        initListener()
        BuryingPointUtil.save(3000601300, "")  // 弹窗展示埋点
    }
}
