package com.eltarix.common_base.base.base_kotlin

import java.util.ArrayList

/**
 * copy() shares the same mutable reasonList, so changes show in both instances.
 */
data class AccountLogoutConditionCheck(val isMeetCondition: Boolean, val reasonList: ArrayList<Reason>)
