package com.eltarix.module_me.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.VipPermission
import com.eltarix.common_base.base.mvvm.BaseViewModel

class AccountLogoutRiskViewModel : BaseViewModel(){

    /**
     * Builds a new list on every call, so callers may change it without affecting later calls;
     * entries keep the order they are added.
     */
    fun setDataRiskData():MutableList<VipPermission>{
        val riskDataList:MutableList<VipPermission> = mutableListOf()

         riskDataList.add(VipPermission(VipPermission.DATA_RISK,"注销账号无法恢复", mutableListOf<String>("所有云标通旗下的产品将无法使用此账号，具体为：云标通App、云标通公众号、云标通PC端，上述平台的全部功能且账户无法恢复"))
          )
        riskDataList.add(VipPermission(VipPermission.DATA_RISK,"财产无法找回",mutableListOf<String>("在云标通账户中的各类优惠卡券、任务奖励等将全部清空，各类权益将无法使用"))
        )
        riskDataList.add(VipPermission(VipPermission.DATA_RISK,"数据清空及账号关联",mutableListOf<String>("云标通账户下的所有信息将被删除，包括但不限于用户个人资料、订单记录、发票记录、发布的信息记录、跟进公告信息记录等；该账户下的云标通App、云标通公众号、云标通PC端的所有数据也将会被清除"))
        )
        return riskDataList
    }



}
