/*
 * Copies launch extras into an ExpandCustomerDynamicActivity when ARouter calls inject, reading
 * the activity's intent at that moment, and stores the SerializationService lookup in a private
 * field.
 */
package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the dynamic list's company, type, keywords and dynamic type; a missing extra keeps the field's value. */
class `ExpandCustomerDynamicActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ExpandCustomerDynamicActivity
        // A null companyType becomes 1 when the extra is missing, so after this line the field is
        // never null.
        target.companyType = target.intent.getIntExtra("companyType", target.companyType ?: 1)
        target.companyName = target.intent.getStringExtra("companyName") ?: target.companyName
        target.searchWords = target.intent.getStringExtra("searchWords") ?: target.searchWords
        target.dynamicType = target.intent.getIntExtra("dynamicType", target.dynamicType)
    }
}
