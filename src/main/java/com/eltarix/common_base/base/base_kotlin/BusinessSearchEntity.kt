package com.eltarix.common_base.base.base_kotlin

 /**
  * Both fields are nullable, so check each before using it.
  */
 data class BusinessSearchEntity(
    val companyNameColor: String?,
    val companyName: String?,
)
