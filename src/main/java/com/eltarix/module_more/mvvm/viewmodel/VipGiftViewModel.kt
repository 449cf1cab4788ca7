package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.ActivityCountDownData
import com.eltarix.common_base.base.base_kotlin.GiveReward
import com.eltarix.common_base.base.base_kotlin.ShareGiftInfo
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.module_more.mvvm.InjectorMoreUtil
import com.eltarix.module_more.mvvm.repository.MoudleMoreNoCacheRepository
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.constants.Urls

class VipGiftViewModel : BaseViewModel() {

    /**
     * Stays false until getShareStatus succeeds with a non-null result.
     */
    var firstSharePerMonth = false

    /**
     * Fetched on the first request rather than when the ViewModel is built.
     */
    private val appRepository: MoudleMoreNoCacheRepository by lazy {
        InjectorMoreUtil.getMoreNoCacheRepository()
    }

    /**
     * 分享送好礼页面信息
     */
    var shareGiftInfo = MutableLiveData<ShareGiftInfo>()

    /**
     * 奖励内容
     */
    var giveReward = MutableLiveData<GiveReward>()

    var countDownData = MutableLiveData<ActivityCountDownData>()

    val headList = listOf("", "", "", "", "", "")

    //统一管理回调
    var responseSuccess = MutableLiveData<Int>()
    /**
     * 1 when the error code equals ERROR.CODE_ERROR, otherwise 0. Only the three page-loading
     * requests set it.
     */
    var requestFail = MutableLiveData<Int>()

    //领取成功的回调
    var receiveSuccess = MutableLiveData<Int>()

    fun getCountDown() {
        launchOnlyResult(
            block = {
                appRepository.getCountDown()
            },
            success = {
                it?.let {
                    // A null result is dropped, so observers keep the previous value.
                    countDownData.postValue(it)
                }
            },
            error = {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            isShowDialog = false
        )
    }

    /**
     * 获取分享链接
     */
    val jumpSharePage: String
        get() = "${Urls.URL_API_HOST_HTTPS}payShare/jumpSharePage?openid=${SPUtils.getInstance().openId}&memberType=3&appVersion=${
            VersionUtil.getVersionName(BaseApplication.getAppContext())
        }"

    /**
     * 获取分享送好礼页面信息
     */
    fun getSharePageInfo() {
        launchOnlyResult(
            block = {
                appRepository.sharePageInfo()
            },
            success = {
                it?.let {
                    shareGiftInfo.postValue(it)
                }
            },
            error = {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            isShowDialog = false
        )
    }

    /**
     * 获取vip获奖状态
     */
    fun getShareStatus() {
        launchOnlyResult(
            block = {
                appRepository.getStatus()
            },
            success = {
                it?.let {
                    // Set the flag before posting 201, so an observer of responseSuccess reads the
                    // updated value.
                    firstSharePerMonth = it.isShowFirstSharePerMonth
                    responseSuccess.postValue(201)
                }
            },
            error = {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            isShowDialog = false
        )
    }

    /**
     * 领取奖励接口
     */
    fun receive(rewardType: Int) {
        // Failures here show a toast and leave requestFail alone. On success, receiveSuccess gets
        // rewardType before 200 is posted.
        launchOnlyResult(
            block = {
                appRepository.receive(rewardType)
            },
            success = {
                receiveSuccess.value = rewardType
                responseSuccess.postValue(200)
            },
            error = {
                defUI.toastEvent.value = it.errMsg
            }
        )
    }

    /**
     * vip奖励内容
     */
    fun reward() {
        launchOnlyResult(
            block = {
                appRepository.reward()
            },
            success = {
                it?.let {
                    giveReward.postValue(it)
                }
            },
            error = {
                defUI.toastEvent.value = it.errMsg
            }
        )
    }
}
