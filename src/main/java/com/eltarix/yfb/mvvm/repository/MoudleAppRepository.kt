package com.eltarix.yfb.mvvm.repository

import android.app.Activity
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.WxLogin

class MoudleAppRepository private constructor(private val netWork: RetrofitNocacheApi) {

    /**
     * The registration id is read from SPUtils on every call and sent along with the phone number.
     */
    suspend fun getphoneCode(phone: String?): BaseResult<Any>? = netWork.service.getPhoneCode(
        phone,
        SPUtils.getInstance().getString("registrationId")
    )

    /**
     * Android id and screen resolution are read from the activity at call time.
     */
    suspend fun phoneLogin(
        phone: String?,
        code: String?,
        activity: Activity
    ): BaseResult<WxLogin>? = netWork.service.phoneLogin(
        phone, code, PhoneUtils.getAndroidId(activity), PhoneUtils.getScreenResolution(activity)
    )

    suspend fun onWxLogin(
        code: String?,
        activity: Activity
    ): BaseResult<WxLogin>? = netWork.service.onWeixinLogin(
        code, PhoneUtils.getAndroidId(activity), PhoneUtils.getScreenResolution(activity)
    )

    suspend fun getOneKeyLogin(
        loginToken:String?,
        imei:String?,
        activity: Activity
    ): BaseResult<WxLogin>? = netWork.service.getOneKeyLogin(
        loginToken, imei, PhoneUtils.getAndroidId(activity), PhoneUtils.getScreenResolution(activity)
    )

    suspend fun getOneKeyBind(
        loginToken:String?,
        imei:String?
    ): BaseResult<Any>? = netWork.service.getOneKeyBind(
        loginToken, imei
    )


    companion object {
        // Volatile plus the second null check inside synchronized stops concurrent first calls
        // from building two instances.
        @Volatile
        private var INSTANCE: MoudleAppRepository? = null

        // The first call creates the instance; later calls return it and ignore the netWork
        // argument they pass.
        fun getInstance(netWork: RetrofitNocacheApi): MoudleAppRepository =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: MoudleAppRepository(netWork).also { INSTANCE = it }
            }
    }

    suspend fun cancelAccountCancellation(openId : String) :BaseResult<Any>? = netWork.service.cancelAccountCancellation(openId)
}
