/*
 * Copies four launch options from the intent into PurchaseAndSupplierActivity: three boolean flags
 * and the int currentPage.
 */
package com.eltarix.moudle_search.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PurchaseAndSupplierActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PurchaseAndSupplierActivity
        // Each getXExtra call passes the field's current value as the default, so an absent extra
        // leaves the initialiser's value in place.
        substitute.isseemore = substitute.intent.getBooleanExtra("isseemore", substitute.isseemore)
        substitute.fromSubscribeList = substitute.intent.getBooleanExtra("fromSubscribeList", substitute.fromSubscribeList)
        // An extra stored under this key with a non-int type also yields the default.
        substitute.currentPage = substitute.intent.getIntExtra("currentPage", substitute.currentPage)
        substitute.isSelectedSupplierWarehouse =
            substitute.intent.getBooleanExtra("isSelectedSupplierWarehouse", substitute.isSelectedSupplierWarehouse)
    }
}
