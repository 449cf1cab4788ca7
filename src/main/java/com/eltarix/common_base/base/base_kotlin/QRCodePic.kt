package com.eltarix.common_base.base.base_kotlin

/**
 * 信息详情二维码说明实体
 */
data class QRCodePic(
    /**
     *   二维码图片
     */
    val picture: String
) {
    /**
     * Keys naming which explanation picture to load. Each value is the same text as its constant
     * name. PROJECT_APP and PRE_PROJECT_APP share one description but are different keys, so
     * neither can stand in for the other.
     */
    companion object {
        /**
         * 招标 app
         */
        const val ZB_DETAIL_APP = "ZB_DETAIL_APP"

        /**
         * 投标 app
         */
        const val WB_DETAIL_APP = "WB_DETAIL_APP"

        /**
         * 拟在建 app
         */
        const val PROJECT_APP = "PROJECT_APP"

        /**
         * 拟在建 app
         */
        const val PRE_PROJECT_APP = "PRE_PROJECT_APP"

        /**
         * PI app
         */
        const val PI_APP = "PI_APP"

        /**
         * 联系人 导出 app
         */
        const val EXPORT_BATCH_APP = "EXPORT_BATCH_APP"

        /**
         * 账号注销原因 app
         */
        const val ACCOUNT_CANCELLATION_REASON_APP = "ACCOUNT_CANCELLATION_REASON_APP"

        /**
         * 账号注销说明 app
         */
        const val ACCOUNT_CANCELLATION_TIP_APP = "ACCOUNT_CANCELLATION_TIP_APP"

        /**
         * 我的客户 app
         */
        const val MY_CUSTOMER_APP = "MY_CUSTOMER_APP"

        /**
         * 支付推送
         */
        const val PAY_PUSH_APP = "PAY_PUSH_APP"
    }
}
