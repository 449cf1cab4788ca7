package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

class MineCollectModel : BaseModel(), MineCollectContract.Model {
    /**
     * display goes through RetrofitApi while closeRemind uses RetrofitNocacheApi, so the two
     * requests use different client instances.
     */
    override fun display(position: Int, noticeSwitch: Int): Observable<HttpResult<Int>> {
        return RetrofitApi.getInstance().service.display(position, noticeSwitch)
    }

    override fun closeRemind(position: Int): Observable<HttpResult<String>> {
        return RetrofitNocacheApi.getInstance().service.closeRemind(position)
    }
}
