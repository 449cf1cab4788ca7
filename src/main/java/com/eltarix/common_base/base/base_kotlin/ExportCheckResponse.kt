package com.eltarix.common_base.base.base_kotlin

/**
 * CheckResponse和DetailExportRecordStatus混合实体,存储这两个类的属性
 */
data class ExportCheckResponse(val checkResponse: CheckResponse?, val exportRecord: DetailExportRecordStatus?)
