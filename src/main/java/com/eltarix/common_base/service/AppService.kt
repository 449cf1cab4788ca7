package com.eltarix.common_base.service

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.eltarix.common_base.base.BaseIProvider
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.MyNoteVO
import com.eltarix.common_base.base.base_kotlin.SpecialTargetCompany
import com.eltarix.common_base.base.base_kotlin.VipExpiredData
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.common_base.weight.CountDownView
import com.eltarix.yfb.bean.NewZbPcBean

/**
 * Members with default values keep those defaults for every implementation, because overrides
 * cannot change them.
 */
interface AppService : BaseIProvider {
    fun initBDConvert(activity: Activity)
    //检测系统推送设置
    fun checkPushSwitchStatus(activity: Activity?)

    /**
     * @param popup 弹窗类型
     * @param callback callback
     */
    fun requireNotifyCount(
        context: Context?,
        popup: Int,
        callback: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    )

    /**
     * @param position 弹框位置
     * @param popup 弹框切换类型
     */
    fun openNotify(context: Context, position: Int, popup: Int)

    //检测系统推送开关
    fun hasPushPermission(activity: Activity?): Int
    //检测弹窗倒计时
    fun showCountDownView(timer: CountDownTimer?, v: CountDownView?, cancel: Boolean)
    fun handleMessage()


    fun pushClientInfoToServer(activity: Activity?)


    fun pushService(activity: Activity?, callBack: BaseHttpCallBack?, h5: Boolean)

    /**
     * 请求，是不是原生用户
     */
    fun isNativeVersion(openid: String?, callBack: BaseHttpCallBack? = null)

    /**
     * isContractor defaults to "" rather than null, while rightsType, buyOrUp and vipLevel default
     * to null. Implementations therefore see two different states for an omitted argument.
     */
    fun goToPay(
        areaId: String? = null,
        isContractor: String? = "",
        rightsType: String? = null,
        searchWord: String? = null,
        contentId: String? = null,
        searchType: Int? = 0,
        position: Int? = 0,
        payType: Int? = 0,
        buyOrUp: Int? = null,
        vipLevel: Int? = null,
        anchor:String? = null,
        appreciation:String? = null,
    )

    /**
     * Shares goToPay's defaults except appreciation. It adds a context and msg, which defaults to
     * "".
     */
    fun openPayWindow(
        context: Context?,
        areaId: String? = null,
        isContractor: String? = "",
        rightsType: String? = null,
        searchWord: String? = null,
        contentId: String? = null,
        searchType: Int? = 0,
        position: Int? = 0,
        payType: Int? = 0,
        buyOrUp: Int? = null,
        vipLevel: Int? = null,
        anchor:String? = null,
        msg: String? = "",
    )

    fun messageGoToPay(isContractor: String?, tradeNum: String?, rightsType: String?)

    /**
     * showCallBack defaults to an empty lambda, so implementations can invoke it without a null
     * check. popType and count default to -1, unlike the 0 used for searchType, position and
     * payType.
     */
    fun showActivePopup(
        context: Context?,
        url: String?,
        isContractor: String? = "",
        areaId: String? = null,
        incrementServiceType: Int = 0,
        searchWord: String? = null,
        contentId: String? = null,
        searchType: Int? = 0,
        position: Int? = 0,
        payType: Int? = 0,
        popType: Int? = -1,
        count: Int? = -1,
        showCallBack: () -> Unit = {},
        pointValue: String? = null,
        rightsType: String? = null,
        appreciation:String? = null,
    )

    /**
     * errorCallBack receives a nullable Int, so handlers must accept null.
     */
    fun requestDurationData(
        context: Context?,
        month: String?,
        showDialog: () -> Unit,
        dismissDialog: () -> Unit,
        dialogCallBack: (NewZbPcBean) -> Unit,
        errorCallBack: (Int?) -> Unit
    )


    fun getMeMessageCount(type: Int? = 0, callBack: BaseHttpCallBack?)
    fun showFloatWindow(locationPage: Int, context: Context?, callBack: BaseHttpCallBack?)

    fun supplierCallPhone(
        context: Activity,
        phoneNumber: String,
        supplierId: String? = "",
        showLoading: () -> Unit,
        hideLoading: () -> Unit,
    )

    fun hasReadPhonePermission(context: Context?): Boolean
    fun savePhoneButtonlog(context: Activity, phoneNumber: String, supplierId: String? = "",)
    /**
     * The optional parameters sit between required lambdas. Any call that skips a default must
     * pass loadingCallBack and exportCallback by name or as the trailing lambda.
     */
    fun requestPcLookPopup(
        context: Context?,
        hideOpenVipWindow: Boolean = false,
        callback: (Int?) -> Unit,
        dialogCallBack: () -> Unit,
        isNewSubscribe: Boolean = false,
        isDetailInput: Boolean = false,
        url: String? = "",
        pointValue: String? = "",
        loadingCallBack: (Boolean?) -> Unit,
        contentId: String? = "",
        purchaseId: String? = "",
        exportCallback: (DetailExportRecordStatus) -> Unit
    )

    fun getPhoneOrWechatBind(): Boolean
    fun getPhoneOrWechatBindInfo(callBack: BaseHttpCallBack? = null)

    fun showFeedbackPop(context: Context?, contentid: String?, entryType: Int)
    fun saveSearchDetailLog(
        searchWord: String,
        contentId: String,
        position: Int,
        searchType: Int
    )

    fun keyWordAIRecognizeCompany(
        keyWord: String?,
        areaIds: String?,
        callBack: (SpecialTargetCompany) -> Unit
    )

    fun getActivityDetailInfo(callBack: BaseHttpCallBack?)
    fun getActivityDetailInfoCache(callBack: BaseHttpCallBack?)
    fun activityCountDownCache(callBack: BaseHttpCallBack?)

    /**
     * The callback's arguments are positional in this order: inviteById, inviterNick,
     * inviteByHeadImg, startTime, encryptedData, iv. The annotations only name them, so swapping
     * two String arguments still compiles.
     */
    fun getRecallType(path:String?,callback: ((@ParameterName("inviteById") Int?, @ParameterName("inviterNick") String?, @ParameterName("inviteByHeadImg") String?, @ParameterName("startTime") String?, @ParameterName("encryptedData") String?, @ParameterName("iv") String?) -> Unit)? = null)
    fun wecomRecord(appWecomRecordId:String)
    fun savePurchasePurposeRedPoint()
    fun hasPurchasePurposeReadPoint(callback:(()->Unit)? = null)
    fun uploadPurchasePurposePoint(position:Int)
    fun getIndustryExhibitionCode()
    fun getMoreIsNew(callBack:BaseHttpCallBack?)
    fun getNoteDetail(
        contentId: String?,
        purchaseId: String?,
        callBack: (List<MyNoteVO>) -> Unit
    )
    fun isHasPush() : Boolean
    fun checkUpdate(activity: Activity?)
    fun goToMain(activity: Activity?)
    /**
     * Kotlin does not let implementations redeclare these default values, so callers always get -1
     * and "" for the share arguments when they omit them. Calls with five to seven arguments
     * resolve to this overload.
     */
    fun goToMain(
        activity: Activity?,
        destinationPageId : Int?,
        contentId: String?,
        purchaseId: String?,
        areaId: String?,
        appSharePageId: Int? = -1,
        appShareContentId: String? = "",
    )
    /**
     * No parameter has a default, so tradeNum must be passed explicitly. Calls that supply it,
     * even as null, resolve here instead of to the seven-argument overload.
     */
    fun goToMain(
        activity: Activity?,
        destinationPageId : Int?,
        contentId: String?,
        purchaseId: String?,
        areaId: String?,
        appSharePageId: Int?,
        appShareContentId: String?,
        tradeNum : String?,
    )
    fun goToMain(
        activity: Activity?,
        destinationPageId : Int?,
        contentId: String?,
        purchaseId: String?,
        areaId: String?,
        appSharePageId: Int?,
        appShareContentId: String?,
        tradeNum : String?,
        rightsType:String?
    )
    /**
     * Has the same defaults and overload rules as goToMain: only this seven-argument form accepts
     * omitted share arguments.
     */
    fun goToMainAfterGuide(
        activity: Activity?,
        destinationPageId : Int?,
        contentId: String?,
        purchaseId: String?,
        areaId: String?,
        appSharePageId: Int? = -1,
        appShareContentId: String? = "",
    )
    fun goToMainAfterGuide(
        activity: Activity?,
        destinationPageId : Int?,
        contentId: String?,
        purchaseId: String?,
        areaId: String?,
        appSharePageId: Int?,
        appShareContentId: String?,
        tradeNum : String?,
    )
    fun goToMainAfterGuide(
        activity: Activity?,
        destinationPageId : Int?,
        contentId: String?,
        purchaseId: String?,
        areaId: String?,
        appSharePageId: Int?,
        appShareContentId: String?,
        tradeNum : String?,
        rightsType:String?
    )
    fun deviceComparison(activity: Context?,behavior: Int,orderId:String? = null)
    fun saveSearchLogFufei(
        searchWord: String,
        contentId: String,
        position: Int,
        searchType: Int,
        orderNo:String,
        payType:Int,
    )
    fun getVipExpiredMessage(callback: (VipExpiredData) -> Unit)
    fun shareClick(context: Context,contentId: String,pageId : Int,des:String,shareUrl:String? = null)

    fun saveShare(uuid:String,appShareLogId:String)

    fun getMessageRedNumber(callBack: BaseHttpCallBack)
}
