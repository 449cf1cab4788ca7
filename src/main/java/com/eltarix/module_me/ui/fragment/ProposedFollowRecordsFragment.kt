package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.module_me.ui.activity.EditScheduleActivity
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

class ProposedFollowRecordsFragment : DetailsFollowRecordsFragment() {

    override fun onclick(contentid: Long, title: String?) {
        requireView().findViewById<TextView>(R.id.add_schedule).clickWithTrigger {

            BuryingPointUtil.save(3000227553)

            val toast = Intent(activity, EditScheduleActivity::class.java)
            // With a null title nothing happens on click and no screen is opened.
            title?.let {
                toast.putExtra(
                    "scheduleData",
                    YfbZBPlan(
                        id = null, memberId = null, remindNumber = null, contentId = contentid,
                        note = null, course = null, process = null, type = null, remindType = null,
                        title = it, timeStr = null, beginTime = null, completeTime = null,
                        fromTime = null, courseArr = null, processArr = null, infoType = null,
                        isProjectInfo = null, purchaseId = null
                    )
                )
                toast.putExtra("infoType", infoType)
                // The editor is told it was opened from the collection screen.
                toast.putExtra("fromCollect", true)
                startActivity(toast)
            }
        }
    }
}
