package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman
import com.eltarix.module_me.ui.activity.EditLinkManActivity
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

class ProposedLinkmanFragment : DetailslinkmanFragment() {
    override fun addLink(contentid: Long?) {
        requireView().findViewById<TextView>(R.id.add_linkman).clickWithTrigger {
            BuryingPointUtil.save(3000227551)
            val intent = Intent(activity, EditLinkManActivity::class.java)
            // contentid must be non-null by the time of the click, or the !! throws. The title
            // comes from the base fragment.
            intent.putExtra(
                "linkman",
                YfbZhaobiaoNoteLinkman(
                    id = null, memberId = null, contentId = contentid!!, name = null, phone = null,
                    position = null, role = null, company = null, address = null, remark = null,
                    createTime = null, title = title, parentId = null, parentFrom = null, key = null
                )
            )
            startActivity(intent)
        }
    }
}
