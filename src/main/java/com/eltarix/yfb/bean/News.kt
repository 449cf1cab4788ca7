package com.eltarix.yfb.bean

/**
 * Only isClick, hits and categoryName can change after construction.
 */
data class News (

    val id: Int, //ID
    val categoryId: Int?, //分类id
    val title: String?, //标题
    val link: String?, //链接地址
    val color: String?, //标题颜色
    val image: String?,
    val update: String?, //修改时间
    var isClick: Boolean, //是否点击过
    var hits: Int, //浏览量
    var categoryName:String? //分类名称
)
