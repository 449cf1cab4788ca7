package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields are nullable, so callers must handle a missing group list; title stays mutable.
 */
data class QualificationListEntity(val aptCaseNameGroup: List<QualificationEntity>?,
                                   var title: String?)
