package com.eltarix.module_me.ui.activity

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.module_me.mvp.kotlin_mvp.AddLinkManContract
import com.eltarix.module_me.mvp.kotlin_mvp.AddLinkManPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.ProjectStateAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.ProjectTypeBean

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_editschedule.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor

import com.ralsafen.module_me.R

//编辑日程
open class EditScheduleActivity : BaseMvpActivity<AddLinkManContract.View, AddLinkManContract.Presenter>(),
    AddLinkManContract.View {

    private var pvTime: TimePickerView? = null
    private var yfbScDtoBean: YfbZBPlan? = null

    //选择类型等
    private var projectTypeAdapter: ProjectStateAdapter? = null
    private var projectstageAdapter: ProjectStateAdapter? = null
    private val projectStageData = ArrayList<ProjectTypeBean>()
    private val projectTypeData = ArrayList<ProjectTypeBean>()
    val checkProjectStage = arrayListOf<String>()
    private val checkProjectType = arrayListOf<String>()

    var title: String? = ""

    var contentid: Long? = null
    var purchaseId: String? = null

    //编辑日程的id
    var id: Int? = null

    //是否是新增日程
    private var isAddSchedule = true

    //信息类型，为1时不显示建设进度
    var infoType = 0

    //从收藏详情跳入：在收藏详情中隐藏“关联商机”功能
    private var fromCollect = false

    var course = ""//备注标签

    var process = ""//建设进度

    var selectTime = ""//针对提醒时间

    private fun showNetWorkErrorMsg(errorType: Int) {
        if (errorType == 0) {
            CustomToast(this, "网络不可用，请检查网络设置").show()
        } else {
            CustomToast(this, "系统繁忙，请稍后重试~").show()
        }
    }

    //判断日期范围
    override fun judgmentDate(data: List<JudgmentDate>) {
    }

    override fun addLinkMan(data: Any?) {
        if (!isAddSchedule) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(EventBusBean(EventBusTag.UPDATE_NEW_SCHEDULE))
        }
        // Event 2 is posted after every save, new or edited. Event 3 and the toast come only after
        // editing an existing schedule. Result code 1 is set before finishing.
        EventBus.getDefault().post(EventBusBean(EventBusTag.DELETE_FOLLOW_RECORDS))
        setResult(1)
        finish()
    }

    //编辑日程监听
    private fun editScheduleListener() {
        //设置最大输入长度为100
        edit_schedule.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
        //监听输入框变化
        edit_schedule.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.length?.let {
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the typed length against the 100 allowed by the LengthFilter.
                // For example, "abc" shows "3/100".
                editNumber.setText(s?.length.toString() + "/" + "100")
            }

        })
    }

    //查看日程详情使用，获取数据
    private fun getScheduleData() {
        // A bean with an id means an existing schedule is being edited. Clearing isAddSchedule
        // here later controls the success toast and whether the related-business entry is enabled.
        if (yfbScDtoBean?.id != null) {
            edit_schedule.setText(yfbScDtoBean?.note)
            editNumber.setText(yfbScDtoBean?.note?.length.toString() + "/" + "100")
            isAddSchedule = false
            id = yfbScDtoBean?.id
            // remindType 1 means a reminder was set. selectTime keeps seconds for the save
            // request, while the label shows only minutes.
            if (yfbScDtoBean?.remindType == 1) {
                //设置了提醒时间
                selectTime = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(yfbScDtoBean?.beginTime)
                remind_time.text = SimpleDateFormat("yyyy-MM-dd  HH:mm").format(yfbScDtoBean?.beginTime)
                remind_time.textColor = resources.getColor(R.color.color_337DFF)
            } else {
                remind_time.text = "未设置"
                remind_time.textColor = resources.getColor(R.color.text_999999)
            }
        }
        //是否显示关联关系
        if (yfbScDtoBean?.title != null) {
            if (yfbScDtoBean?.title != "") {
                relevance_name.setTextColor(resources.getColor(R.color.text_666666))
                relevance_name.text = Html.fromHtml(yfbScDtoBean?.title)
            } else {
                relevance_name.setTextColor(resources.getColor(R.color.text_999999))
                relevance_name.text = "未关联"
            }
        } else {
            relevance_name.setTextColor(resources.getColor(R.color.text_999999))
            relevance_name.text = "未关联"
        }
        // These are copied even without an id, so a new schedule can still carry the contentId and
        // purchaseId passed in.
        contentid = yfbScDtoBean?.contentId
        purchaseId = yfbScDtoBean?.purchaseId
        title = yfbScDtoBean?.title
    }

    private fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }

    private fun initPickView() {
        pvTime = TimePickerBuilder(
            this
        ) { date, v ->//选中事件回调
            selectTime = getTime(date)
            remind_time.text = SimpleDateFormat(
                "yyyy-MM-dd  HH:mm"
            ).format(date)
            remind_time.textColor = resources.getColor(R.color.color_337DFF)
        }
            .setTimeSelectChangeListener { } //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    true,
                    false
                )
            )
            .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
            .addOnCancelClickListener { }
            .setLineSpacingMultiplier(2.0f)
            .build()

        // The dialog exists because isDialog(true) is set. Its container is stretched to full
        // width and kept at the bottom.
        val mDialog: Dialog? = pvTime!!.getDialog()
        mDialog?.let {
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )

            params.leftMargin = 0
            params.rightMargin = 0
            pvTime!!.getDialogContainerLayout()
                .setLayoutParams(params)

            val dialogWindow: Window? = mDialog.window
            dialogWindow?.let {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM)//底部显示
                dialogWindow.setDimAmount(0.3f)//设置区域透明度
            }
        }


    }

    //商机阶段
    private fun projectStageInit() {
        projectStageData.add(ProjectTypeBean("有机会"))
        projectStageData.add(ProjectTypeBean("去现场"))
        projectStageData.add(ProjectTypeBean("找到关键人"))
        projectStageData.add(ProjectTypeBean("投标"))
        projectStageData.add(ProjectTypeBean("送资料"))
        projectStageData.add(ProjectTypeBean("报价"))
        if (yfbScDtoBean?.id != null) {
            // courseArr is force-unwrapped here, so a bean with an id must carry a non-null
            // courseArr. Only labels equal to one of the six fixed texts above are preselected;
            // any other label is dropped. A label repeated in courseArr is added to
            // checkProjectStage once per repeat.
            for (i in 0 until (yfbScDtoBean?.courseArr!!.size)) {
                for (j in 0 until projectStageData.size) {
                    if (yfbScDtoBean?.courseArr!![i] == projectStageData[j].tabelText) {
                        projectStageData[j].selected = true
                        checkProjectStage.add(yfbScDtoBean?.courseArr!![i])
                    }
                }
            }
        }
        setStageSelect()
    }

    private fun projectTypeInit() {
        checkProjectType.clear()
        projectTypeData.clear()
        projectTypeData.add(ProjectTypeBean("设备进场"))
        projectTypeData.add(ProjectTypeBean("未开工"))
        projectTypeData.add(ProjectTypeBean("土建"))
        projectTypeData.add(ProjectTypeBean("主体"))
        projectTypeData.add(ProjectTypeBean("装修"))
        projectTypeData.add(ProjectTypeBean("甲定甲购"))
        projectTypeData.add(ProjectTypeBean("乙定乙购"))
        projectTypeData.add(ProjectTypeBean("甲定乙购"))

        //有这几行代表是日程详情的编辑操作
        if (yfbScDtoBean?.id != null &&  infoType == 2) {
            for (i in 0 until (yfbScDtoBean?.processArr!!.size)) {
                for (j in 0 until projectTypeData.size) {
                    if (yfbScDtoBean?.processArr!![i] == projectTypeData[j].tabelText) {
                        projectTypeData[j].selected = true
                        checkProjectType.add(yfbScDtoBean?.processArr!![i])
                    }
                }
            }
        }
        setTypeSelect()
    }

    //设置商机阶段
    private fun setStageSelect() {
        projectstageAdapter = ProjectStateAdapter()
        projectstageAdapter!!.setNewData(projectStageData)
        project_stage_flow.adapter = projectstageAdapter
        //代码中动态的设置item的间距
        val horizontalSpacing =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
                .toInt()
        val verticalSpacing =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
                .toInt()
        project_stage_flow.addItemDecoration(
            RecyclerViewItemDecoration(
                verticalSpacing, 0, verticalSpacing, horizontalSpacing,
                resources.getColor(R.color.white)
            )
        )

        projectstageAdapter!!.setOnItemClickListener { adapter, view, position ->
            //position:点击的位置
            projectStageData[position].selected = !projectStageData[position].selected!!//选中状态取反
            if (projectStageData[position].selected == true) {//取反后为选中，加入数组
                checkProjectStage.add(projectStageData[position].tabelText)
            } else {
                // Only the last matching entry is removed, so one click removes one copy of a
                // duplicated label.
                var isCheckPosition = -1
                for (i in 0 until checkProjectStage.size) {
                    if (TextUtils.equals(checkProjectStage[i], projectStageData[position].tabelText)
                    ) {
                        isCheckPosition = i
                    }
                }
                //移除数组中已经取消选择的item
                if (isCheckPosition != -1) {
                    checkProjectStage.removeAt(isCheckPosition)
                }
            }
            projectstageAdapter!!.notifyDataSetChanged()
        }
    }

    //设置状态类型
    private fun setTypeSelect() {
        projectTypeAdapter = ProjectStateAdapter()
        projectTypeAdapter!!.setNewData(projectTypeData)
        project_type_flow.adapter = projectTypeAdapter
        //代码中动态的设置item的间距
        val horizontalSpacing =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
                .toInt()
        val verticalSpacing =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
                .toInt()
        project_type_flow.addItemDecoration(
            RecyclerViewItemDecoration(verticalSpacing, 0, verticalSpacing, horizontalSpacing,
                resources.getColor(R.color.white)
            )
        )

        projectTypeAdapter!!.setOnItemClickListener { adapter, view, position ->
            //position:点击的位置
            projectTypeData[position].selected = !projectTypeData[position].selected!!//选中状态取反
            if (projectTypeData[position].selected == true) {//取反后为选中，加入数组
                checkProjectType.add(projectTypeData[position].tabelText)
            } else {
                var isCheckPosition = -1
                for (i in 0 until checkProjectType.size) {
                    if (TextUtils.equals(checkProjectType[i], projectTypeData[position].tabelText)
                    ) {
                        isCheckPosition = i
                    }
                }
                //移除数组中已经取消选择的item
                if (isCheckPosition != -1) {
                    checkProjectType.removeAt(isCheckPosition)
                }
            }
            projectTypeAdapter!!.notifyDataSetChanged()
        }
    }

    //提交编辑
    open fun addScheduleApi() {
        add_schedule.clickWithTrigger {
            // Joins the selected tags with commas and trims the trailing one. For example,
            // ["投标","报价"] becomes "投标,报价".
            course = ""
            for (i in 0 until checkProjectStage.size) {
                course = course + checkProjectStage[i] + ","
            }
            if (course.isNotEmpty()) {
                course = course.substring(0, course.length - 1)
            }
            // When infoType is 1 the progress tags are hidden, so process is not rebuilt and is
            // sent with its current value, which starts empty.
            if (infoType != 1) {
                process = ""
                for (i in 0 until checkProjectType.size) {
                    process = process + checkProjectType[i] + ","
                }
                if (process.isNotEmpty()) {
                    process = process.substring(0, process.length - 1)
                }
            }
            // Saving is refused only when the note, course and process are all empty. Any one of
            // them is enough to submit.
            if (edit_schedule.text.toString().isEmpty() && course.isEmpty() && process.isEmpty()) {
                Toast.makeText(this, "不可以保存空笔记，请填写日程内容或选择标签", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // id is null for a new schedule and set for an existing one. selectTime stays
                // empty when no reminder was chosen.
                presenter?.addSchedule(
                    contentid,
                    purchaseId,
                    course,
                    process,
                    edit_schedule.text.toString(),
                    selectTime,
                    title,
                    id
                )
            }
        }
    }

    override fun createPresenter(): AddLinkManContract.Presenter = AddLinkManPresenter()
    override fun loadError(errorType: Int) {
        // Any non-zero errorType shows the "system busy" message.
        showNetWorkErrorMsg(if (errorType == 0) 0 else 1)
    }

    override fun attachLayoutRes(): Int = R.layout.activity_editschedule

    override fun initData() {
        getIntentMessage()
        val title = findViewById<View>(R.id.editsche_title)
         title.findViewById<View>(R.id.tv_tittle)
            .let {
                (it as TextView).text = "编辑日程"
            }
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initPickView()
        getScheduleData()
        if (infoType == 1) {
            //没有建设进度
            project_stage_view.visibility = View.GONE
        } else {
            projectTypeInit()
            project_stage_view.visibility = View.VISIBLE
        } //判断显示标签
        // Stage tags are always set up, while progress tags are set up only when infoType is not
        // 1. getScheduleData must run first, because it fills the fields these use.
        projectStageInit() //获取标签数据，并设置点击状态
        editScheduleListener()
    }

    //关联商机
    open fun checkTitle() {
        // For a new schedule or when opened from a collection, the related-business arrow is
        // hidden and clicks on it do nothing.
        relevance_iv.visibility = if (isAddSchedule || fromCollect) View.GONE else View.VISIBLE
        business_check.clickWithTrigger {
            if (isAddSchedule || fromCollect) {

            } else {
                val intent = Intent(this, SelectRelatedBusinessActivity::class.java)
                intent.putExtra("titleTxt", relevance_name.text.toString())
                startActivity(intent)
                BuryingPointUtil.save(3000053061, relevance_name?.text.toString())
            }
        }
    }


    override fun initListener() {
        addScheduleApi()
        //设置提醒时间
        remind_check.clickWithTrigger {
            pvTime!!.show(it)
        }
        checkTitle()
        // Hardware Enter key events are consumed here. Editor actions with a null event are not
        // consumed.
        edit_schedule.setOnEditorActionListener { view, actionId, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
      }

    }


    //关联商机选择结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRemovePosition(eventBusBean: EventBusBean) {
        // Tag 5 carries the chosen related business: the long is contentId, the string is the
        // title, string2 is purchaseId, and the int is its type.
        if (eventBusBean.getEventTag() == EventBusTag.UPDATE_BUSINESS) {
            contentid = eventBusBean.getMessageLong()
            title = eventBusBean.getMessageString()
            purchaseId = eventBusBean.getMessageString2()
            val type = eventBusBean.getMessageInt()
            relevance_name.text = Html.fromHtml(title)
            relevance_name.setTextColor(resources.getColor(R.color.city_333333))
            // A type above 2 maps to infoType 2, which shows construction progress; any other
            // value maps to 1, which hides it. For example, type 3 gives 2 and type 1 gives 1.
            infoType = if (type > 2) 2 else 1
            if (infoType == 1) {
                //没有建设进度
                project_stage_view.visibility = View.GONE
            } else {
                projectTypeInit()
                project_stage_view.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/editSchedulePage")
        BuryingPointUtil.save(3000051052)
    }

    //获取传入的日程数据
    open fun getIntentMessage() {
        // The safe cast leaves the bean null when the extra is missing or of another type, and
        // that is treated as adding a new schedule. infoType defaults to 0, which shows the
        // progress list but preselects nothing, since preselection needs 2.
        yfbScDtoBean = intent.getSerializableExtra("scheduleData") as? YfbZBPlan
        id = yfbScDtoBean?.id
        infoType = intent.getIntExtra("infoType", 0)
        fromCollect = intent.getBooleanExtra("fromCollect", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
