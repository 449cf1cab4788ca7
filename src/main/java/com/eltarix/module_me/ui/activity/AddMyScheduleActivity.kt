package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.DialogTimeAdapter
import com.eltarix.yfb.bean.ProjectTypeBean
import com.eltarix.yfb.weight.ContainsEmojiEditText
import com.ralsafen.module_me.R

class AddMyScheduleActivity : EditScheduleActivity() {

    /**
     * Filled by judgmentDate and shown in the date dialog. Cancelling the dialog empties it.
     */
    private var timeKeyList = ArrayList<ProjectTypeBean>()
    private var extraBeginTime = ""
    private var extraBeginTimeValue = ""

    private fun showDialogSelectDate() {
        val dialog = DialogUtils.showCenterDialog(
            this,
            R.layout.dialog_select_date,
            false,
            R.drawable.gray_5r_bg
        )
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.select_date_recycle)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val layoutParams = recyclerView.layoutParams
        // Rows are 43dp each. Above four rows the list is capped at 172dp (4 × 43) and scrolls;
        // for example, 3 rows give 129dp.
        if (timeKeyList.size > 4) {
            layoutParams.height = DensityUtil.dp2px(172f)
        } else {
            layoutParams.height = DensityUtil.dp2px((timeKeyList.size * 43).toFloat())
        }
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        recyclerView.layoutParams = layoutParams
        val dialogTimeAdapter = DialogTimeAdapter()
        dialogTimeAdapter.setNewData(timeKeyList)
        recyclerView.adapter = dialogTimeAdapter
        dialog.findViewById<TextView>(R.id.cancle_dialog).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.confirm_dialog).setOnClickListener {
            // Each selected item gets a leading comma, so selecting "a" then "b" gives ",a,b".
            extraBeginTime = ""
            extraBeginTimeValue = ""
            for (i in 0 until timeKeyList.size) {
                if (timeKeyList[i].selected) { //拼接日期
                    extraBeginTimeValue = extraBeginTimeValue + "," + timeKeyList[i].tabelText
                    extraBeginTime = extraBeginTime + "," + timeKeyList[i].time
                }
            }
            // Both strings grow in the same loop, so checking one shows whether both have a
            // leading comma. Dropping the first character turns ",a,b" into "a,b".
            if (extraBeginTimeValue.isNotEmpty()) {
                extraBeginTime = extraBeginTime.substring(1, extraBeginTime.length)
                extraBeginTimeValue = extraBeginTimeValue.substring(1, extraBeginTimeValue.length)
            }
            // If nothing is selected, the schedule is saved with an empty extra time string.
            presenter?.addSchedule(
                contentid,
                purchaseId,
                course,
                process,
                findViewById<ContainsEmojiEditText>(R.id.edit_schedule).text.toString(),
                selectTime,
                title,
                id,
                extraBeginTime,
            )
            dialog.dismiss()
        }
        dialog.show()
        dialog.setOnCancelListener {
            timeKeyList.clear()
        }
    }

    /**
     * 添加/编辑日程
     */
    override fun addScheduleApi() {
        findViewById<TextView>(R.id.add_schedule).clickWithTrigger {
            course = ""
            for (i in 0 until checkProjectStage.size) {
                // Each stage is followed by a comma, e.g. "A,B,", and the trailing comma is cut
                // just below.
                course += checkProjectStage[i] + ","
            }
            if (course.isNotEmpty()) { //移除掉末尾的逗号
                course = course.substring(0, course.length - 1)
            }
            // Refused only when both the text and the stage list are empty; either one alone is
            // enough to save.
            if (findViewById<ContainsEmojiEditText>(R.id.edit_schedule).text.toString().isEmpty() && course.isEmpty()) {
                Toast.makeText(this, "不可以保存空笔记,请填写日程内容或选择标签", Toast.LENGTH_SHORT).show()
            } else {
                timeKeyList.clear() //避免重复添加
                presenter?.setnoteMessage(findViewById<ContainsEmojiEditText>(R.id.edit_schedule).text.toString())
            }
        }
    }

    /**
     * 跳去选择商机
     */
    override fun checkTitle() {
        findViewById<ConstraintLayout>(R.id.business_check).setOnClickListener {
            BuryingPointUtil.save(3000053061)
            val intent = Intent(this, SelectRelatedBusinessActivity::class.java)
            intent.putExtra("titleTxt", findViewById<TextView>(R.id.relevance_name).text.toString())
            startActivity(intent)
        }
    }

    /**
     * 上个页面传递过来的信息
     */
    override fun getIntentMessage() {
        // Defaults to 0 when the caller passes no infoType.
        infoType = intent.getIntExtra("infoType", 0)
    }


    override fun judgmentDate(data: List<JudgmentDate>) {
        // With no dates returned, the schedule is saved directly without extra times. Otherwise
        // every returned date starts selected and the user confirms in the dialog.
        if (data.isEmpty()) {
            presenter?.addSchedule(contentid, purchaseId, course, process,
                findViewById<ContainsEmojiEditText>(R.id.edit_schedule).text.toString(), selectTime, title, id
            )
        } else {
            for (i in 0 until data.size) {
                timeKeyList.add(ProjectTypeBean(data[i].key).also {
                    it.time = data[i].value
                    it.selected = true
                })
            }
            showDialogSelectDate()
        }
    }
}
