package com.eltarix.common_base.base.base_kotlin

/**
 * Editable fields are var, and changing one alters equals and hashCode, so never mutate a card
 * used as a hash key.
 */
data class BusinessCard(
    var company: String,
    var companyAddress: String,
    var companyArea: String,
    var companyProfile: String,
    var duty: String,
    val electronicBusinessCard: Boolean,
    val email: String,
    val friendIsAttention: Boolean,
    val friendOpenid: Any,
    val headurl: String,
    val memberOfficialWebsite: Boolean,
    var name: String,
    val openid: String,
    var phone: String,
    val shareElectronicBusinessCardCode: String,
    val shouCangId: Any,
    val shoucangElectronicBusinessCard: Boolean,
    val certificationStatus: Boolean,
)
