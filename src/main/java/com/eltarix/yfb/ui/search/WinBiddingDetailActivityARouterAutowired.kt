package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WinBiddingDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a WinBiddingDetailActivity; a null target throws at the !! below.
        val substitute = `object` as WinBiddingDetailActivity?
        substitute!!.companyName = substitute.intent.getStringExtra("companyName")
        substitute.winBidcompanyName = substitute.intent.getStringExtra("winBidcompanyName")
        // Every field is overwritten; a missing extra sets null, and type gets no "1" default
        // here.
        substitute.type = substitute.intent.getStringExtra("type")
        substitute.winBidCount = substitute.intent.getStringExtra("winBidCount")
        substitute.winBidMoney = substitute.intent.getStringExtra("winBidMoney")
    }
}
