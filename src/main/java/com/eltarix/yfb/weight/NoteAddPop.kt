package com.eltarix.yfb.weight

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.common_base.weight.CommonTitleConfirmPopView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.DialogTimeAdapter
import com.eltarix.yfb.adapter.ProjectStateAdapter
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.ProjectTypeBean

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class NoteAddPop(
    context: Context,
    private val msgTitle: String? = null,
    private val contentid: Long? = null,
    private val purchaseId: String? = null,
    private val isNzj: Boolean = false,
    private val earlyStageType: Int? = -1,
    private val addSuccessCallBack: () -> (Unit) = {}

) : BottomPopupView(context) {

    private var projectStageAdapter: ProjectStateAdapter? = null

    private var projectTypeAdapter: ProjectStateAdapter? = null

    private var pvTime: TimePickerView? = null

    private val projectStageData = ArrayList<ProjectTypeBean>()

    private val projectTypeData = ArrayList<ProjectTypeBean>()

    private var selectTime = ""

    private var course = ""

    private var process = ""

    private val checkProjectStage = ArrayList<String>()

    private val checkProjectType = ArrayList<String>()

    private var timeKeyList = ArrayList<ProjectTypeBean>()

    private var extraBeginTimeValue = ""

    private var extraBeginTime = ""


    private fun addScheduleApi() {
        findViewById<BLTextView>(R.id.add_schedule).clickWithTrigger {
            if (checkInputIsEmpty()) {
                CustomToast(context, "请填写跟进内容或选择标签").show()
            } else {
                BuryingPointUtil.save(
                    3000053062L, "${findViewById<TextView>(R.id.remind_time)?.text}"
                )
                setNoteMessage(findViewById<ContainsEmojiEditText>(R.id.edit_schedule).text.toString())
            }
        }
    }

    private fun changeSaveBtnState() {
        // The pale colour is used for both pressed and normal states while nothing is entered, so
        // the button looks disabled; it stays clickable and shows a toast.
        val drawable = DrawableCreator.Builder()
            .setPressedSolidColor(
                ContextCompat.getColor(
                    context, if (checkInputIsEmpty()) R.color.color_ADCAFF
                    else R.color.color_2B6AD9
                ), ContextCompat.getColor(
                    context, if (checkInputIsEmpty()) R.color.color_ADCAFF
                    else R.color.blue
                )
            )
            .setCornersRadius(resources.getDimension(R.dimen.dp_6))
            .build()
        findViewById<BLTextView>(R.id.add_schedule).background = drawable
    }

    // Not a pure check: it also rebuilds course and process from the checked tags, joined by
    // commas. Stage tags "投标" then "报价" give course = "投标,报价". Callers rely on this to refresh
    // both fields before a save reads them.
    private fun checkInputIsEmpty(): Boolean {
        course = ""
        process = ""
        for (i in checkProjectStage.indices) {
            course += checkProjectStage[i] + ","
        }
        if (course.isNotEmpty()) course = course.substring(0, course.length - 1)
        // Type tags count only when isNzj; otherwise process stays empty and never affects the
        // result.
        if (isNzj) {
            for (i in checkProjectType.indices) {
                process += checkProjectType[i] + ","
            }
            if (process.isNotEmpty()) process = process.substring(0, process.length - 1)
        }
        // True only when the note text, course and process are all empty.
        return !(findViewById<ContainsEmojiEditText>(R.id.edit_schedule).text.toString().isNotEmpty()
                || course.isNotEmpty() || process.isNotEmpty())
    }

    private fun editScheduleListener() {
        // The limit of 100 matches the "/100" counter below.
        findViewById<ContainsEmojiEditText>(R.id.edit_schedule).filters =
            arrayOf(InputFilter.LengthFilter(100))
        findViewById<ContainsEmojiEditText>(R.id.edit_schedule).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        BuryingPointUtil.save(
                            3000053058L, s.toString()
                        )
                    }
                }
                // Re-evaluated on every edit so the save button colour follows whether anything
                // has been entered.
                changeSaveBtnState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) findViewById<TextView>(R.id.edit_number).text =
                        HtmlUtil.loadHtml("<font color='#337DFF'>${s.length}</font>/100")
                    else findViewById<TextView>(R.id.edit_number).text = "0/100"
                }
            }

        })
    }

    private fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }

    // Precedence is fixed: a non-empty purchaseId gives 3 even when earlyStageType or isNzj are
    // also set. Then earlyStageType above zero gives 11, then isNzj gives 2, otherwise 1. A null
    // earlyStageType counts as -1.
    private fun getType(): Int {
        var type = 1
        when {
            !purchaseId.isNullOrEmpty() -> type = 3
            (earlyStageType ?: -1) > 0 -> type = 11
            isNzj -> type = 2
        }
        return type
    }

    private fun initData() {
        initProjectStageData()
        initProjectTypeData()
    }

    private fun initListener() {
        editScheduleListener()
        addScheduleApi()
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            BuryingPointUtil.save(3000409206L)
            // Closes straight away only when no text, tag or reminder time is set; otherwise asks
            // before throwing the input away.
            if (checkInputIsEmpty() && selectTime.isEmpty()) {
                dismiss()
            } else {
                showNotSavePop()
            }
        }
        findViewById<ConstraintLayout>(R.id.remind_check).clickWithTrigger {
            // pvTime is set in initPickView, which onCreate runs before this listener is attached.
            pvTime!!.show(it)
        }
        // Consumes Enter key events so they trigger no editor action. Events without a KeyEvent
        // are passed on.
        findViewById<ContainsEmojiEditText>(R.id.edit_schedule).setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        // Tapping a tag toggles it. Selecting appends its text to checkProjectStage and
        // deselecting removes it, so the list keeps tap order for the joined course string.
        projectStageAdapter?.setOnItemClickListener { _, _, position ->
            projectStageData[position].selected = !projectStageData[position].selected
            if (projectStageData[position].selected) {
                checkProjectStage.add(projectStageData[position].tabelText)
                BuryingPointUtil.save(
                    3000053063L,
                    "{\"project_stage\":\"${projectStageData[position].tabelText}\"}"
                )
            } else {
                var index = -1
                for (j in checkProjectStage.indices) {
                    if (TextUtils.equals(
                            checkProjectStage[j], projectStageData[position].tabelText
                        )
                    ) index = j
                }
                // Removes the last matching entry; a tag is only added while unselected, so there
                // is at most one.
                if (index != -1) checkProjectStage.removeAt(index)
            }
            projectStageAdapter?.notifyDataSetChanged()
            changeSaveBtnState()
        }
        projectTypeAdapter?.setOnItemClickListener { _, _, position ->
            projectTypeData[position].selected = !projectTypeData[position].selected
            if (projectTypeData[position].selected) {
                checkProjectType.add(projectTypeData[position].tabelText)
            } else {
                var index = -1
                for (j in checkProjectType.indices) {
                    if (TextUtils.equals(
                            checkProjectType[j], projectTypeData[position].tabelText
                        )
                    ) index = j
                }
                if (index != -1) checkProjectType.removeAt(index)
            }
            projectTypeAdapter?.notifyDataSetChanged()
            changeSaveBtnState()
        }
    }

    private fun initPickView() {
        pvTime = TimePickerBuilder(context) { date, v ->
            selectTime = getTime(date)
            findViewById<TextView>(
                R.id.remind_time
            ).text = SimpleDateFormat("yyyy-MM-dd  HH:mm").format(date)
            BuryingPointUtil.save(
                3000053060L, "{\"time\":\"${findViewById<TextView>(R.id.remind_time)?.text}\"}"
            )
            changeSaveBtnState()
        }.setTimeSelectChangeListener {

        }.setType(booleanArrayOf(true, true, true, true, true, false)).isDialog(true)
            .addOnCancelClickListener {

            }.setLineSpacingMultiplier(2.0F).build()
        // Shows the picker as a dialog pinned to the bottom at full width, with a light dim.
        val dialog = pvTime!!.dialog
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime!!.dialogContainerLayout.layoutParams = params
            val dialogWindow = dialog.window

            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setDimAmount(0.3f)
            }
        }
    }

    private fun initProjectStageData() {
        projectStageData.add(ProjectTypeBean("有机会"))
        projectStageData.add(ProjectTypeBean("去现场"))
        projectStageData.add(ProjectTypeBean("找到关键人"))
        projectStageData.add(ProjectTypeBean("投标"))
        projectStageData.add(ProjectTypeBean("送资料"))
        projectStageData.add(ProjectTypeBean("报价"))
    }

    private fun initProjectTypeData() {
        projectTypeData.add(ProjectTypeBean("设备进场"))
        projectTypeData.add(ProjectTypeBean("未开工"))
        projectTypeData.add(ProjectTypeBean("土建"))
        projectTypeData.add(ProjectTypeBean("主体"))
        projectTypeData.add(ProjectTypeBean("装修"))
        projectTypeData.add(ProjectTypeBean("甲定甲购"))
        projectTypeData.add(ProjectTypeBean("乙定乙购"))
        projectTypeData.add(ProjectTypeBean("甲定乙购"))
    }

    private fun initView() {
        initPickView()
        findViewById<TextView>(
            R.id.relevance_name
        ).text = msgTitle
        projectStageAdapter = ProjectStateAdapter()
        projectStageAdapter!!.setNewData(projectStageData)
        // The grid never scrolls on its own, so all tags show inside the popup: six stage tags
        // fill two rows of three.
        findViewById<RecyclerView>(R.id.project_stage_flow).layoutManager =
            object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        findViewById<RecyclerView>(R.id.project_stage_flow).addItemDecoration(
            GridDecoration(
                F1_V = 12,
                F2_H = 12
            )
        )
        findViewById<RecyclerView>(R.id.project_stage_flow).adapter = projectStageAdapter
        // project_stage_view is shown only for isNzj, the only case where projectTypeAdapter is
        // created; otherwise projectTypeAdapter stays null and its listener is never set.
        if (isNzj) {
            findViewById<ConstraintLayout>(R.id.project_stage_view).visibility = View.VISIBLE
            projectTypeAdapter = ProjectStateAdapter()
            projectTypeAdapter!!.setNewData(projectTypeData)
            findViewById<RecyclerView>(R.id.project_type_flow).layoutManager =
                object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            findViewById<RecyclerView>(R.id.project_type_flow).addItemDecoration(
                GridDecoration(
                    F1_V = 12,
                    F2_H = 12
                )
            )
            findViewById<RecyclerView>(R.id.project_type_flow).adapter = projectTypeAdapter
        } else {
            findViewById<ConstraintLayout>(R.id.project_stage_view).visibility = View.GONE
        }
    }

    private fun saveSchedule(
        contentid: Long?,
        purchaseId: String?,
        course: String,
        process: String,
        note: String,
        beginTime: String,
        title: String?,
        id: Int?,
        extraBeginTime: String
    ) {
        RetrofitNocacheApi.getInstance().service.saveSchedule(
            contentid,
            purchaseId,
            course,
            process,
            note,
            beginTime,
            title,
            id,
            extraBeginTime,
            earlyStageType,
            getType()
        ).timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe({
            // On success the popup closes first and addSuccessCallBack runs once dismissal
            // completes. Any other status keeps it open with a failure toast.
            if (it != null && it.status == 200) {
                dismissWith {
                    addSuccessCallBack()
                }
            } else {
                ToastUtil.instance.toast("保存失败")
            }
        }, {
        })
    }

    private fun setNoteMessage(note: String) {
        RetrofitNocacheApi.getInstance().service.judgmentDate(note)
            .timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
            .subscribe({
                if (it != null && it.status == 200) {
                    // If the server finds no date in the note, the save runs at once with no extra
                    // begin time. Otherwise the user first confirms the dates it found.
                    if (it.data == null || it.data.isEmpty()) {
                        saveSchedule(
                            contentid,
                            purchaseId,
                            course,
                            process,
                            findViewById<ContainsEmojiEditText>(
                                R.id.edit_schedule
                            ).text.toString(),
                            selectTime,
                            msgTitle,
                            null,
                            ""
                        )
                    } else {
                        // Cleared before refilling so entries from an earlier response don't pile
                        // up.
                        timeKeyList.clear()
                        for (t in it.data.indices) {
                            val mData =
                                ProjectTypeBean(it.data[t].key)
                            mData.time = it.data[t].value
                            // Every found date starts selected; the user unticks the ones to leave
                            // out.
                            mData.selected = true
                            timeKeyList.add(mData)
                        }
                        showDialogSelectDate()
                    }
                }
            }, {
            })
    }

    private fun showDialogSelectDate() {
        val context = context
        val dialog = DialogUtils.showCenterDialog(
            context, R.layout.dialog_select_date, false, R.drawable.no_style_shape
        )
        val recycleView =
            dialog.findViewById<RecyclerView>(R.id.select_date_recycle)
        recycleView.layoutManager = LinearLayoutManager(context)
        val layoutParams = recycleView.layoutParams
        // More than four entries caps the list at four rows of dp_48 and lets it scroll. Four or
        // fewer wrap their content.
        if (timeKeyList.size > 4) {
            layoutParams.height = context.resources.getDimension(R.dimen.dp_48).toInt() * 4
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        recycleView.layoutParams = layoutParams
        val timeAdapter = DialogTimeAdapter()
        timeAdapter.setNewData(timeKeyList)
        recycleView.adapter = timeAdapter

        val cancleTextView = dialog.findViewById<TextView>(R.id.cancle_dialog)
        cancleTextView.setOnClickListener {
            BuryingPointUtil.save(
                3000409204L
            )
            dialog.dismiss()
        }
        val confrimTextView = dialog.findViewById<TextView>(R.id.confirm_dialog)
        // Selected entries are appended as pairs, so extraBeginTimeValue and extraBeginTime hold
        // the same number of items in the same order.
        confrimTextView.setOnClickListener {
            extraBeginTimeValue = ""
            extraBeginTime = ""
            for (c in timeKeyList.indices) {
                if (timeKeyList[c].selected) {
                    extraBeginTimeValue += "," + timeKeyList[c].tabelText
                    extraBeginTime += "," + timeKeyList[c].time
                }
            }
            // Drops the leading comma of each joined string, so ",a,b" becomes "a,b". When nothing
            // is selected both stay empty.
            if (extraBeginTimeValue.isNotEmpty()) {
                extraBeginTime = extraBeginTime.substring(1, extraBeginTime.length)
                extraBeginTimeValue = extraBeginTimeValue.substring(1, extraBeginTimeValue.length)
            }
            BuryingPointUtil.save(
                3000409205L
            )
            saveSchedule(
                contentid,
                purchaseId,
                course,
                process,
                findViewById<ContainsEmojiEditText>(
                    R.id.edit_schedule
                ).text.toString(),
                selectTime,
                msgTitle,
                null,
                extraBeginTime
            )

            dialog.dismiss()
        }
        dialog.show()
        // Cancelling clears the found dates. The cancel button only dismisses, which doesn't go
        // through this listener.
        dialog.setOnCancelListener {
            timeKeyList.clear()
        }
        if (dialog.isShowing) {
            BuryingPointUtil.save(3000409301L)
        }
    }

    private fun showNotSavePop() {
        val context = context
        val notSavePop = CommonTitleConfirmPopView(
            context, R.color.color_191919, R.color.blue
        )
        notSavePop.setParams(
            "是否要放弃保存？", "放弃后本次笔记内容将不会被保存", "取消", "确定"
        )
        notSavePop.doClickResponse {
            if (it.id == R.id.tv_right) {
                BuryingPointUtil.save(
                    3000409214L
                )
                dismiss()
            } else if (it.id == R.id.tv_left) {
                BuryingPointUtil.save(
                    3000409215L
                )
                notSavePop.dismiss()
            }
        }
        // Outside taps and back are disabled, so the user must pick one of the two buttons.
        XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(notSavePop).show()
        if (notSavePop.isShow) {
            BuryingPointUtil.save(3000409302L)
        }
    }

    // Order matters. initData fills the lists the adapters get in initView. initView builds pvTime
    // and the adapters that initListener then uses; run earlier, the `?.` item listeners would
    // attach to nothing.
    override fun onCreate() {
        super.onCreate()
        initData()
        initView()
        initListener()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_note_add
    }

    // Caps the popup at 87.5% of the screen height, e.g. 2000 px gives 1750 px. It falls back to
    // the default when the screen height is not positive.
    override fun getMaxHeight(): Int {
        return if (ScreenUtils.getScreenHeight(context) > 0) {
            (ScreenUtils.getScreenHeight(context) * 0.875).toInt()
        } else {
            super.getMaxHeight()
        }
    }
}
