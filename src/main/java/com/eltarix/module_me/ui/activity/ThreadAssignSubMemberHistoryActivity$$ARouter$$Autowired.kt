/*
 * Fills ThreadAssignSubMemberHistoryActivity's memberOpenid and memberId from the intent's String
 * extras of the same names.
 */
package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ThreadAssignSubMemberHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException when the target is anything other than this activity.
        val substitute = target as ThreadAssignSubMemberHistoryActivity
        // The extra keys match the field names; an absent extra leaves the field null.
        substitute.memberOpenid = substitute.intent.getStringExtra("memberOpenid")
        substitute.memberId = substitute.intent.getStringExtra("memberId")
    }
}
