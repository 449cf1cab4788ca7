package com.eltarix.common_base.base.base_kotlin

/**
 * Entries carry no values, so anything stored by ordinal changes meaning if entries are reordered
 * or inserted.
 */
enum class PayEquityType {
    ZB, ZB_LIMIT, PJ, ATT, PC, SJ, DP, PI, ADD_SUB, OUT_TIME, LOOK_NEW_VIP, MEMBER_CENTER, MY_ACCOUNT, UNPAID_PUSH, EARLY_STAGE,
    EARLY_STAGE_AREA, SOURCE_URL, EXPORT_BATCH, SOURCE_URL_LIMIT, EXPORT_BATCH_LIMIT, PJ_AREA, ZB_CONTACT, SCREEN, DETAIL_HISTORY, REACH_PATH, COUPON_LIST, COMPANY_COMPETITION, EXPORT_BATCH_AREA, TBFXPG, TK, CA_SIGN_UP,AI_SEARCH
}
