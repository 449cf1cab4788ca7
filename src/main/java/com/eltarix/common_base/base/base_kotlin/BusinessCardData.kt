package com.eltarix.common_base.base.base_kotlin

//电子名片

data class BusinessCardData(
    val businessCard: BusinessCard
)
