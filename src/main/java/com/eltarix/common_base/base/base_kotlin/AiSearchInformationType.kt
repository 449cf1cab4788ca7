package com.eltarix.common_base.base.base_kotlin

/**
 * Constants are grouped by name prefix, not by position. Three separate "不限" values exist, one per
 * group.
 */
enum class AiSearchInformationType {
    TENDER_UNLIMITED,                     // 不限
    TENDER_OPINION_COLLECTION,            // 意见征集
    TENDER_FORESHOW,                      // 预公示
    TENDER_NOTICE,                        // 招标公告
    TENDER_AGAIN,                         // 再次招标
    TENDER_CHANGE,                        // 变更公告类
    TENDER_ANSWER,                        // 答疑补遗类
    WIN_BID_DISCARD,                      // 弃标公告类
    WIN_BID_ABORTIVE,                     // 流标公告类
    WIN_BID_OPEN,                         // 开标类
    WIN_BID_CANDIDATE,                    // 中标候选人类
    WIN_BID_NOTICE,                       // 中标公告类
    WIN_BID_CONTRACT,                     // 合同公告类
    WIN_BID_ACCEPTANCE_CONTRACT,          // 验收合同类
    WIN_BID_VIOLATION_NOTICE,             // 违规公告类
    WIN_BID_OTHER_NOTICE,                 // 其他公告类
    /**
     * These TENDER_ constants sit after the WIN_BID_ ones, so declaration order does not follow
     * the groups.
     */
    TENDER_OTHER_NOTICE,                  // 其他类
    TENDER_PLAN,                          // 本项目招标计划
    TENDER_APPROVAL_PROJECT,              // 招标审批项目
    /**
     * WIN_BID_UNLIMITED is a different constant from TENDER_UNLIMITED and
     * EARLY_BUSINESS_UNLIMITED.
     */
    WIN_BID_UNLIMITED,                    // 不限
    /**
     * This constant has no group prefix.
     */
    PURCHASE_INTENTION,                   // 采购意向
    EARLY_BUSINESS_UNLIMITED,             // 不限
    EARLY_BUSINESS_APPROVAL_PROJECT,      // 立项项目
    EARLY_BUSINESS_FEASIBILITY_REPORT_APPROVAL, // 可研报告批复
    EARLY_BUSINESS_PROJECT_APPROVAL,      // 立项批复
    EARLY_BUSINESS_EIA_PUBLICITY,         // 环评批复公示
    EARLY_BUSINESS_SURVEY_TENDER,         // 勘察招标
    EARLY_BUSINESS_DESIGN_TENDER,         // 设计招标
    EARLY_BUSINESS_SUPERVISION_TENDER,    // 监理招标
}
