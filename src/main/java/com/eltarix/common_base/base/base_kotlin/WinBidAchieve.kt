package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean
import com.squareup.moshi.Json

/**
 * Paged result. The getters below turn blank values into null, so callers need only a null check
 * before showing a total.
 */
data class WinBidAchieve(
    val hasNextPage: Boolean,
    val count: String,
    @Json(name = "list")
    var list: List<TenderDetailBean>
) {
  /**
   * 为空时返回 null
   */
  @Json(name = "totalAmountUnit")
  var totalAmountUnit: String? = null
    get() = if (field.isNullOrEmpty()) null else field
    /**
     * The private setter keeps outside code read-only; empty text still reads back as null.
     */
    private set

  /**
   * 为空或为 "0" 时返回 null
   */
  @Json(name = "totalZhongBiaoCount")
  var totalZhongBiaoCount: String? = null
    get() = if (!field.isNullOrEmpty() && !field.equals("0")) field else null
  }
