package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property. customerServicePhone, wechatNickName, isShowLogout
 * and isClick have no defaults, so callers must always pass them.
 */
@Parcelize
data class AccountInfoResponse(
    /**
     * 手机号换绑界面使用
     */
    var phone: String? = "",

    /**
     * 手机号是否绑定
     */
    var isBindPhone: Boolean = false,

    /**
     * 微信号是否绑定
     */
    var isBindWechat: Boolean = false,

    /**
     * 邮箱是否绑定
     */
    var isBindEmail: Boolean = false,

    /**
     * 客服的电话
     */
    val customerServicePhone: String,

    /**
     * 微信的昵称
     */
    var wechatNickName: String,

    /**
     * 是否展示注销页面
     */
    var isShowLogout: Boolean,

    /**
     * 是否可用
     */
    var isClick: Boolean,

    /**
     * 保监会用，不打码的邮箱
     */
    var realEmail: String? = "",

    /**
     * 保监会用，不打码的手机号
     */
    var realPhone: String? = ""
    , var email: String? = "" //邮箱号

) : Parcelable
