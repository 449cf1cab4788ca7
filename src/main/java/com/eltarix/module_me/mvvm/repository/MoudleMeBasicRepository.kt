package com.eltarix.module_me.mvvm.repository

import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.api.RetrofitBasicNocacheApi

/**
 * One shared instance comes from getInstance. Every method is a suspend call on netWork's service,
 * so call it from a coroutine.
 */
class MoudleMeBasicRepository private constructor(private val netWork: RetrofitBasicNocacheApi) {
    /**
     * registrationId is read from SPUtils on every call, so a value stored later is picked up.
     */
    suspend fun getCode(phone: String?,email:String?,type:String? = "5",codeType:Int?) =
        netWork.getService().getCode(phone,email,type,codeType, SPUtils.getInstance().getString("registrationId"))

    /**
     * 0 requests the first-remind info, and any other value requests the close info.
     */
    suspend fun getUserViewInfo(type:Int) =
        if (type==0){
            netWork.getService().firstRemindGetUserViewInfo()
        }else{
            netWork.getService().closeGetUserViewInfo()
        }

    /**
     * This splits like getUserViewInfo: 0 is first-remind, and anything else is close.
     */
    suspend fun renewalfeeReceive(type:Int) =
        if (type==0){
            netWork.getService().renewalfeeFirstRemindReceive()
        }else{
            netWork.getService().renewalfeeCloseReceive()
        }

    suspend fun getphoneCode(phone:String?) =
        netWork.getService().getPhoneCode(phone,SPUtils.getInstance().getString("registrationId"))

    suspend fun logout(phone:String?) =
        netWork.getService().logout(phone)
    suspend fun checkCurrentBindPhone(code:String) =
        netWork.getService().checkCurrentBindPhone(code)

    suspend fun phoneBind(phone:String?,code:String?) =
        netWork.getService().phoneBind(phone,code)

    suspend fun mailBind(mail:String?,code:String?) =
        netWork.getService().mailBind(mail,code)

    suspend fun weixinBind(code:String?) =
        netWork.getService().weixinBind(code)

    suspend fun weixinunBind() =
        netWork.getService().weixinunBind()


    /**
     * The same phoneOrEmail value fills both the phone and the email argument.
     */
    suspend fun checkCode(phoneOrEmail:String?,type:Int,code:String) =
        netWork.getService().checkCode(phone = phoneOrEmail,phoneOrEmail,type,code)

    suspend fun replaceBindPhone(phone: String,code: String) = netWork.getService().replaceBindPhone(phone,code)
    suspend fun replaceBindEmail(email: String,code: String) = netWork.getService().replaceBindEmail(email,code)

    suspend fun projectTendering() = netWork.getService().quizList()


    suspend fun manageRemark(emTid:Int?,remarkName:String?,childMemberId:Int,areaIds:String?,remarkPhone:String?) = netWork.getService().manageRemark(emTid,remarkName,childMemberId,areaIds,remarkPhone)

    suspend fun resetNickname(emTid:Int?,remarkName:String?) = netWork.getService().resetNickname(emTid,remarkName)


    suspend fun getFootprints(
        position: Int,
        currPage: Int,
        childMemberId: String? = null,
        month: String? = null,
    ) = when (position) {
        // Positions 0 to 3 each pick a footprint list. Any other value falls back to the position
        // 0 list.
        0 -> netWork.getService().getFootprintList(currPage, childMemberId, month)
        1 -> netWork.getService().getFootprintpurchaseList(currPage, childMemberId, month)
        2 -> netWork.getService().getFootPrintPurchaseIntentionList(currPage, childMemberId, month)
        3 -> netWork.getService().getFootPrintPreCommercialList(currPage, childMemberId, month)
        else -> netWork.getService().getFootprintList(currPage, childMemberId, month)
    }

    suspend fun getBasicFootprints(
        position: Int,
        type: Int,
        currPage: Int,
        childMemberId: String? = null,
        month: String? = null,
    ) = when (position) {
        // Only position 4 reads company footprints. Position 3 and every other value read the
        // pre-opportunity list filtered by type.
        3 -> {
            netWork.getService().getBasicFootPrintPreOpportunityList(type, currPage)
        }
        4 -> {
            netWork.getService().getBasicCompanyFootprintsList(currPage)
        }
        else -> {
            netWork.getService().getBasicFootPrintPreOpportunityList(type, currPage)
        }
    }

    //获取子账户的足迹
    suspend fun getBasicSubMemberFootprints(
        position: Int,
        currPage: Int,
        childMemberId: String? = null,
        month: String? = null,
    ) = netWork.getService().getBasicSubMemberPreOpportunityList(currPage, childMemberId, month, null, null)


    suspend fun subMemberMonthCount(month: String, childMemberId: Int) =
        netWork.getService().subMemberMonthCount(month, childMemberId)

    suspend fun innerInvoiceList(pageNo: Int, payLogId: String, queryType: Int) =
        netWork.getService().getInnerInvoiceList(pageNo, payLogId, queryType)

    //删除足迹
    suspend fun delFootprints(position: Int, footprintIds: String?) = when (position) {
        // Positions map as in getFootprints. Other values delete from the position 0 list.
        0 -> netWork.getService().delFootprints(footprintIds)
        1 -> netWork.getService().delPurchaseFootprints(footprintIds)
        2 -> netWork.getService().delPurchasePurposeFootprints(footprintIds)
        3 -> netWork.getService().delPreCommercialFootprints(footprintIds)
        else -> netWork.getService().delFootprints(footprintIds)
    }

    //查询开票信息
    suspend fun queryInvoiceDetail(payLogId: String? = "", isReInvoice: Boolean) =
        netWork.getService().queryInvoiceDetail(payLogId, isReInvoice)

    suspend fun getAccountInfo() =
        netWork.getService().getAccountInfo()

    suspend fun getSubSettingInfo(submissionType: Int) =
        netWork.getService().getSubSettingInfo(submissionType )

    //获取权益
    suspend fun listEffectiveVipPermission() =
        netWork.getService().listEffectiveVipPermission()

    //获取线索指派列表
    suspend fun getClueAssignList(position: Int, currPage: Int, isMemberView: Boolean? = false, memberOpenid: String? = null) = when (position) {
        // Only position 1 reads purchase assignments. Every other value reads the default list.
        0 -> {
            netWork.getService().getClueAssignList(currPage, isMemberView,memberOpenid)
        }

        1 -> {
            netWork.getService().getClueAssignPurchaseList(currPage, isMemberView,memberOpenid)
        }

        else -> {
            netWork.getService().getClueAssignList(currPage, isMemberView,memberOpenid)
        }
    }

    //获取线索列表--》包含汇总数量
    suspend fun getClueClueSummary(memberOpenid: String?) =
        netWork.getService().getClueClueSummary(memberOpenid)

    //账号注销申请
    suspend fun accountCancellationApplication(phoneCode: String) = netWork.getService().accountCancellationApplication(phoneCode)
    //账号注销条件检测
    suspend fun accountCancellationConditionCheck() = netWork.getService().accountCancellationConditionCheck()

    companion object {
        @Volatile
        private var sharedInstance: MoudleMeBasicRepository? = null
        // This is double-checked locking. The unlocked read skips the lock once the instance
        // exists, and the second read inside the lock stops two threads from building two
        // instances. Volatile makes the assignment visible to other threads. netWork is ignored
        // after the first call.
        fun getInstance(netWork: RetrofitBasicNocacheApi): MoudleMeBasicRepository =
            sharedInstance ?: synchronized(this) {
                sharedInstance ?: MoudleMeBasicRepository(netWork).also {
                    sharedInstance = it
                }
            }
    }
}
