package com.eltarix.common_base.base.base_kotlin

/**
 * Only the final preview path is non-null; title and original path may be null.
 */
data class AttachmentInfo(
        val attachmentTitle: String?, //附件原文件名称
        val attachmentUrl: String?, //附件原路径
        val comfrom: Int, //文件来源
        val previewAttachmentUrl: String //附件最终路径
)
