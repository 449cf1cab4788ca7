package com.eltarix.moudle_search.ui.activity.supplier

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute
import com.eltarix.common_base.base.base_kotlin.SupplierProductCustomAttribute

/**
 * ARouter的自动注入类，你在调用 inject 方法的时候会找到并实例化该类
 */
class `SupInfoProductAttributeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looked up again on every inject call; none of the fields below use it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SupInfoProductAttributeActivity
        substitute.basisAttribute = substitute.intent.getParcelableExtra<SupplierProductBasisAttribute>("basisAttribute")
        // The field's current value is the default, so productId stays 0 when the extra is
        // missing.
        substitute.productId = substitute.intent.getIntExtra("productId", substitute.productId!!)
        substitute.customizeAttribute = substitute.intent.getSerializableExtra("customizeAttribute") as ArrayList<SupplierProductCustomAttribute>?
    }
}
