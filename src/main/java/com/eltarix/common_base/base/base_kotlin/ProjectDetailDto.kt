package com.eltarix.common_base.base.base_kotlin

/**
 * Every field except redGjg must be supplied when constructing; redGjg stays false unless set. All
 * text fields are non-null String, so readers need no null checks on them.
 */
data class ProjectDetailDto(
    val contentId: String,
    val areaId: String,
    val areaName: String,
    val yzlx: String,
    val updateTime: String,
    val title: String,
    val xmxz: String,// 所属行政区划
    val xmlb: String,//计划信息：所属行业， 调查CID
    val suveryZxqk: String,//调查-执行情况（项目历程）
    val surveyXmlb: String,//调查-所属行业类别
    val surveyXmtz: String,//调查项目投资--项目阶段--预估投资，预计投资，估算投资
    val surveyTitle: String,//项目简介
    val xmzlb: String,//项目种类栏
    val xmtz: String,//项目投资
    val xmlx: String,//项目类型
    val xmjd: String,//项目阶段
    val jzmj: String,//建筑面积
    val jdmj: String,//用地面积
    val gjg: String,//估价高
    val zxqk: String,//执行情况 = 项目历程
    val xmgk: String,//项目概况
    val projectSchedule:String,//项目进度
    val xmdz: String,//项目地址
    val possibleNeed: List<String>,
    val isCompanyBigDataMember: String,
    val boutiqueProject: Int,
    val redGjg: Boolean = false,
)
