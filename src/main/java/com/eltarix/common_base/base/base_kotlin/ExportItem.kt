package com.eltarix.common_base.base.base_kotlin

/**
 * Only id has no default, so it is the one field every instance must supply; all others may be
 * null and callers must handle absence. Status and type codes stay raw Int values, so codes
 * outside the listed ones are held unchanged.
 */
data class ExportItem(
    //投标档案文件id
    val id: String,
    val memberId: String? = null,
    //投标档案文件名称
    val fileName: String? = null,
    //投标档案文件地址
    val fileUrl: String? = null,
    //投标档案PDF预览文件url
    val previewFileUrl: String? = null,
    //导出文件大小,单位kb
    val fileSize: String? = null,
    //导出次数
    val exportNum: Int? = null,
    //导出文件状态 0-待导出 1-制作中 2-制作完成 3-制作失败
    val exportStatus: Int? = null,
    //导出文件类型 0-word文件 1-pdf文件
    val exportType: Int? = null,
    //导出来源，code值
    val exportFrom: String? = null,
    //	删除状态 1-已删除 0-未删除
    val delFlag: Int? = null,
    //否授权，前三即可 0-授权 1-未授权
    val pfNo: Int? = null,
    //导出带有AI评分的档案
    val exportAIPage: Boolean? = null,
    //被检测公告id
    val contentNo: String? = null,
    //被检测公告
    val contentName: String? = null,
    //公告页数
    val contentPageCount: Int? = null,
    //公告发布时间,yyyy-MM-dd
    val contentDate: String? = null,
    //浏览量(次数)
    val pv: Int? = null,
    //创建任务付款人数
    val payCount: Int? = null,
    val payStatus: Int? = null,
    //封面路径
    val cover: String? = null,
    //开通6760或者月度6760的文件 true 6760
    val top6760: Boolean? = null,
    //订单支付openid
    val openid: String? = null,
    //邮箱
    val email: String? = null,
    //证书编号
    val epCertNo: String? = null,
    //证书名
    val epName: String? = null,
    //内容检测报告的状态：0审核中；1审核通过；2审核未通过；
    val reportStatus: Int? = null,

    val createTime: String? = null,
    val updateTime: String? = null
)
