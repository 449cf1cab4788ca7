package com.eltarix.module_me.mvvm.repository

import com.eltarix.common_base.base.base_kotlin.AccountInfoResponse
import com.eltarix.common_base.base.base_kotlin.AccountLogoutConditionCheck
import com.eltarix.common_base.base.base_kotlin.ClueSummary
import com.eltarix.common_base.base.base_kotlin.FootData
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.base_kotlin.InvoiceDetail
import com.eltarix.common_base.base.base_kotlin.QuestionList
import com.eltarix.common_base.base.base_kotlin.RenewalfeeData
import com.eltarix.common_base.base.base_kotlin.VipPermission
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.module_me.ui.fragment.ClueAssignSubMemberFragment
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.SubSettingBean

/**
 * The constructor is private, so instances come only from getInstance and share a single netWork.
 */
class MoudleMeRepository private constructor(private val netWork: RetrofitNocacheApi) {

    companion object {
        /**
         * Volatile, so a thread that reads instance without taking the lock still sees the object
         * fully built inside it.
         */
        @Volatile
        private var instance: MoudleMeRepository? = null

        /**
         * Only the first call's netWork is kept. Later calls get the existing instance back, and
         * their argument is ignored.
         */
        fun getInstance(netWork: RetrofitNocacheApi): MoudleMeRepository {
            // The read outside the lock skips locking once the instance is set. The second check
            // inside the lock stops two racing threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: MoudleMeRepository(netWork).also {
                    instance = it
                }
            }
        }
    }

    //获取账号信息
    suspend fun getAccountInfo(): BaseResult<AccountInfoResponse> =
        netWork.service.getAccountInfo()!!

    //获取手机号验证码
    suspend fun getphoneCode(phone: String?): BaseResult<Any> = netWork.service.getPhoneCode(
        phone,
        SPUtils.getInstance().getString("registrationId")
    )

    //绑定手机号
    suspend fun phoneBind(phone: String?, code: String?): BaseResult<Any> =
        netWork.service.phoneBind(phone, code)

    //绑定邮箱
    suspend fun mailBind(mail: String?, code: String?): BaseResult<Any> =
        netWork.service.mailBind(mail, code)

    //设置昵称
    suspend fun resetNickname(emTid: Int?, remarkName: String?): BaseResult<Any> =
        netWork.service.resetNickname(emTid, remarkName)!! as BaseResult<Any>

    //注销
    suspend fun logout(phone: String?): BaseResult<Any> =
        netWork.service.logout(phone)

    //绑定微信
    suspend fun weixinBind(code: String?): BaseResult<Any> =
        netWork.service.weixinBind(code)

    //解绑微信
    suspend fun weixinunBind(): BaseResult<Any> =
        netWork.service.weixinunBind()

    //设置备注
    suspend fun manageRemark(
        emTid: Int?,
        remarkName: String?,
        childMemberId: Int,
        areaIds: String?,
        remarkPhone: String?
    ): BaseResult<Any> =
        netWork.service.manageRemark(emTid, remarkName, childMemberId, areaIds, remarkPhone)

    //获取验证码
    suspend fun getCode(
        phone: String?,
        email: String?,
        type: String? = "5",
        codeType: Int?
    ): BaseResult<Any> = netWork.service.getCode(
        phone,
        email,
        type,
        codeType,
        SPUtils.getInstance().getString("registrationId")
    )!!


    //    校验验证码
    suspend fun checkCode(phoneOrEmail: String?, type: Int, code: String): BaseResult<Any> =
        netWork.service.checkCode(phoneOrEmail, phoneOrEmail, type, code)!!

    //获取发票列表
    suspend fun innerInvoiceList(pageNo: Int, payLogId: String, queryType: Int): BaseResult<List<InvoiceData>> {
        return netWork.service.getInnerInvoiceList(pageNo,payLogId, queryType)
    }

    /**
     * 注销条件校验
     */
    suspend fun accountCancellationConditionCheck():BaseResult<AccountLogoutConditionCheck>
    {
        return netWork.service.accountCancellationConditionCheck()!!
    }

    /**
     * 账户注销申请
     */
    suspend fun accountCancellationApplication(phoneCode: String):BaseResult<Any>
    {
        return netWork.service.accountCancellationApplication(phoneCode)!!
    }

    /**
     * 查询有效的会员权限
     */
    suspend fun listEffectiveVipPermission(): BaseResult<ArrayList<VipPermission>>
    {
        return netWork.service.listEffectiveVipPermission()
    }


    /**
     * 查询订阅简报规则信息
     */
    suspend fun getSubSettingInfo(submissionType: Int): BaseResult<SubSettingBean>
    {
        return netWork.service.getSubSettingInfo(submissionType)!!
    }

    /**
     * 获取足迹列表
     */
    suspend fun getFootprints(
        position: Int,
        currPage: Int,
        childMemberId: String? = null,
        month: String?=null
    ): BaseResult<FootData> {
        // position picks the footprint endpoint from 0 to 3. Any other value falls back to the
        // general list that 0 uses.
        return when (position) {
            0 -> netWork.service.getFootprintList(currPage, childMemberId, month)!!
            1 -> netWork.service.getFootprintpurchaseList(currPage, childMemberId, month)!!
            2 -> netWork.service.getFootPrintPurchaseIntentionList(currPage, childMemberId, month)!!
            3 -> netWork.service.getFootPrintPreCommercialList(currPage, childMemberId, month)!!
            else -> netWork.service.getFootprintList(currPage, childMemberId,month)!!
        }
    }

    /**
     *  删除足迹
     */
    suspend fun delFootprints(position: Int, footprintIds: String?): BaseResult<Any> {
        // Uses the same position scheme as getFootprints, plus 4 for the AI expand-customer
        // endpoint. Any other value deletes through the general endpoint.
        return when (position) {
            0 -> netWork.service.delFootprints(footprintIds)!!
            1 -> netWork.service.delPurchaseFootprints(footprintIds)!!
            2 -> netWork.service.delPurchasePurposeFootprints(footprintIds)!!
            3 -> netWork.service.delPreCommercialFootprintsV2(footprintIds, null)!!
            4 -> netWork.service.delAiExpandCustomerFootprints(footprintIds, null)!!
            else -> netWork.service.delFootprints(footprintIds)!!
        }
    }

    /**
     * 首次进入提醒获取用户续费证信息
     */
    suspend fun getUserViewInfo(type:Int): BaseResult<RenewalfeeData>
    {
        // Only 0 selects the first-remind endpoint. Every other value, including negatives, goes
        // to the close endpoint.
        return if(type==0)
            netWork.service.firstRemindGetUserViewInfo()!!
        else
            netWork.service.closeGetUserViewInfo()!!
    }
    /**
     * 首次进入提醒续费证
     */
    suspend fun renewalfeeReceive(type:Int): BaseResult<Any>
    {
        // Follows the same rule as getUserViewInfo: 0 is first-remind and any other value is the
        // close variant.
        return if(type==0)
            netWork.service.renewalfeeFirstRemindReceive()!! as BaseResult<Any>
        else
            netWork.service.renewalfeeCloseReceive()!! as BaseResult<Any>
    }


    /**
     * 项目投标-客服调查问卷-查询
     */
    suspend fun projectTendering():BaseResult<QuestionList>{
        return netWork.service.quizList()
    }


    /**
     * 获取线索分配列表
     */
    suspend fun getClueAssignList(position: Int,currPage: Int,isMemberView:Boolean?=false, memberOpenid:String?=null):BaseResult<FootData>{
        // position picks one of three clue lists, 0 to 2. Any other value falls back to the list
        // that 0 uses, and both filters are passed through unchanged.
        return when (position) {
            0 -> netWork.service.getClueAssignList(currPage, isMemberView, memberOpenid)!!
            ClueAssignSubMemberFragment.PURCHASE_PURPOSE -> netWork.service.getClueAssignPurchaseList(currPage, isMemberView, memberOpenid)!!
            ClueAssignSubMemberFragment.PRE_BUSINESS_OPPORTUNITY -> netWork.service.getClueAssignPreBusinessList(currPage, isMemberView, memberOpenid)!!
            else -> netWork.service.getClueAssignList(currPage, isMemberView, memberOpenid)!!
        }
    }

    /**
     * 获取线索汇总
     */
    suspend fun getClueClueSummary(memberOpenid:String?):BaseResult<ClueSummary>{
        return netWork.service.getClueClueSummary(memberOpenid)!!
    }

    /**
     * 获取发票详情
     */
    suspend fun queryInvoiceDetail(payLogId:String?="",isReInvoice:Boolean): BaseResult<InvoiceDetail>
    {
        // When the caller omits payLogId, an empty string is sent rather than null.
        return netWork.service.queryInvoiceDetail(payLogId, isReInvoice)
    }

    /**
     * 校验当前绑定手机号
     */
    suspend fun checkCurrentBindPhone(code:String): BaseResult<Any> {
        return netWork.service.checkCurrentBindPhone(code)!!
    }

    /**
     * 替换绑定邮箱
     */
    suspend fun replaceBindEmail(email:String,code:String): BaseResult<Any> {
        return netWork.service.replaceBindEmail(email,code)!! as BaseResult<Any>
    }

    /**
     * 替换绑定手机号
     */
    suspend fun replaceBindPhone(phone:String,code:String): BaseResult<Any> {
        return netWork.service.replaceBindPhone(phone,code)!! as BaseResult<Any>
    }

    /**
     * 查询员工当月使用量
     */
    suspend fun subMemberMonthCount(month:String,childMemberId:Int): BaseResult<Int> {
        return netWork.service.subMemberMonthCount(month,childMemberId)
    }
}
