package com.sytenia.business.exercise

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.ActivityDetailInfo
import com.eltarix.common_base.base.base_kotlin.CheckZBDetail
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.common_base.util.TUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.getVipExpiredBgForLimit
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.UserInfoBean
import com.sytenia.business.R
import com.sytenia.business.weight.AreaLimitVipPopView
import com.sytenia.business.weight.ZbLimitPopView
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Callback that takes a CheckZBDetail and, by its showType, either continues the held postcard
 * navigation or shows one of several limit popups. Every value is fixed at construction except
 * provinceId, a Ref whose element is read only when that popup is built.
 */
private class ExeriseImpShowEnterFreeLimitWindowDetailHandler(
    val bind: Boolean?,
    val userInfoBean: UserInfoBean,
    val appService: AppService?,
    val imp: ExeriseImp,
    val bundle: Bundle,
    val postcard: Postcard,
    val activity: Activity?,
    val subSettingBean: SubSettingBean?,
    val source: String?,
    val isContractor: String?,
    val areaId: String?,
    val searchWord: String?,
    val contentid: String?,
    val searchType: Int?,
    val position: Int?,
    val alertType: Int?,
    val provinceId: Ref.ObjectRef<String>,
    val isSubscribe: Boolean?,
    val isSearch: Boolean?
) :
    (CheckZBDetail?) -> Unit {
    /**
     * A null detail runs no branch, so the loading view is not hidden here.
     */
    override fun invoke(checkZBDetail: CheckZBDetail?) {
        checkZBDetail?.apply {
            // bind must not be null. For a user with dengji or enterpriseType above zero,
            // appService and its phoneOrWechatBind must also be non-null; when that flag is true
            // the loading view is hidden and nothing else happens.
            if (bind!! && (userInfoBean.dengji > 0 || userInfoBean.enterpriseType > 0)){
                val phoneOrWechatBind = appService?.getPhoneOrWechatBind()
                imp.hideLoadingV()
                if (phoneOrWechatBind!!) {
                    return@apply
                }
            }
            // Each branch hides the loading view itself. In 1 this waits for the cache callback
            // and is skipped when activity or appService is null; in 3 and 4 it is skipped when
            // activity is null.
            when (showType) {
                0 -> {
                    imp.hideLoadingV()
                    //正常使用该功能
                    if (bundle.getBoolean("result", false)) {
                        // With "result" set, navigation starts with request code 2, so the caller
                        // receives an activity result. greenChannel bypasses ARouter interceptors
                        // in both calls.
                        postcard.greenChannel().navigation(activity, 2)
                    } else {
                        postcard.greenChannel().navigation(activity)
                    }
                }
                1 -> {
                    if (activity != null) {
                        val calendar = Calendar.getInstance()
                        calendar.setTimeInMillis(userInfoBean.createTime)
                        val calendar1 = Calendar.getInstance()
                        calendar1.setTimeInMillis(System.currentTimeMillis())
                        if (calendar[Calendar.YEAR] == calendar1[Calendar.YEAR] && calendar[Calendar.DAY_OF_YEAR] == calendar1[Calendar.DAY_OF_YEAR]) {
                        }
                        if (appService != null) {
                            // The cached value is cast to ActivityDetailInfo, so any other type
                            // throws. The loading view stays up until this callback runs.
                            appService.getActivityDetailInfoCache { detailInfo ->
                                val activityDetailInfo = detailInfo as ActivityDetailInfo
                                // An active campaign with a non-empty popup04 shows the campaign
                                // popup in place of the ZB limit popup.
                                if (activityDetailInfo.activityStatus && !activityDetailInfo.popup04
                                        .isNullOrEmpty()
                                ) {
                                    imp.hideLoadingV()
                                    // alertCode is "11" only when alertType is exactly 0; null or
                                    // any other value sends an empty string. Every goToPay call
                                    // below follows the same rule.
                                    appService.showActivePopup(
                                        activity,
                                        activityDetailInfo.popup04,
                                        isContractor,
                                        areaId,
                                        0,
                                        searchWord,
                                        contentid,
                                        searchType,
                                        position,
                                        1,
                                        4,
                                        rightsType = PayEquityType.ZB.name,
                                        appreciation = if (alertType != null && alertType == 0) "11" else ""
                                    )
                                } else {
                                    imp.hideLoadingV()
                                    val zbLimitPopView = ZbLimitPopView(activity)
                                    // Tapping outside does not close this popup.
                                    XPopup.Builder(activity)
                                        .isDestroyOnDismiss(true)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(zbLimitPopView).show()
                                    zbLimitPopView
                                        .setClickResponse {
                                            appService.goToPay(
                                                areaId,
                                                isContractor,
                                                PayEquityType.ZB.name,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                1,
                                                appreciation = if (alertType != null && alertType == 0) "11" else ""
                                            )
                                        }
                                }
                            }
                        }
                    }
                }
                2 -> {
                    imp.hideLoadingV()
                    //会员升级弹窗
                    if (activity != null && subSettingBean != null) {
                        val stringBuilder = StringBuilder()
                        // An empty payArea is overwritten on the shared subSettingBean with
                        // enterpriseArea, so later readers of the bean see the copied value.
                        // Example: payArea "" and enterpriseArea "a,b" give payArea "a,b" and the
                        // text "NameA NameB ", with each name followed by a space.
                        if (subSettingBean?.payArea.isNullOrEmpty()) {
                            subSettingBean?.payArea = subSettingBean?.enterpriseArea
                            if (subSettingBean?.payArea != null) {
                                for (area in subSettingBean.payArea.split(",")) {
                                    stringBuilder.append(
                                        AreaProjectJdManger.getInstance()
                                            .getAreaBeanNameByareaId(area)
                                    ).append(" ")
                                }
                            }
                        } else if (subSettingBean?.enterpriseArea.isNullOrEmpty()) {
                            // Here only enterpriseArea is empty, so the text lists payArea alone.
                            if (subSettingBean?.payArea != null) {
                                for (area in subSettingBean.payArea.split(",")) {
                                    stringBuilder.append(
                                        AreaProjectJdManger.getInstance()
                                            .getAreaBeanNameByareaId(area)
                                    ).append(" ")
                                }
                            }
                        } else {
                            // Both lists are set, so their ids are merged by TUtil.getUnion before
                            // names are looked up.
                            val allAreas = TUtil.getUnion<String>(
                                subSettingBean.payArea.split(","),
                                subSettingBean.enterpriseArea.split(",")
                            )
                            for (area in allAreas) {
                                stringBuilder.append(
                                    AreaProjectJdManger.getInstance()
                                        .getAreaBeanNameByareaId(area)
                                ).append(" ")
                            }
                        }
                        // provinceId.element is read at this point, so a value set on the Ref
                        // after construction is the one shown.
                        val areaPopView = AreaLimitVipPopView(
                            activity,
                            stringBuilder?.toString(),
                            AreaProjectJdManger.getInstance()
                                .getAreaBeanNameByareaId(provinceId.element).toString(),
                            ceilingCount,
                            isSubscribe,
                            isSearch,
                            pictureCopywriting,
                            operationalCopywriting
                        )
                        XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(areaPopView)
                            .show()
                        areaPopView.setClickResponse {
                            // The pay page opens only for memberGrade 1 to 4; for any other grade
                            // the click does nothing. This call sends "742" in place of
                            // isContractor and passes the search context.
                            var userType = UserInfoManager.getInstance().memberGrade()
                            if (userType == 1 || userType == 2 || userType == 3 || userType == 4) {
                                appService?.goToPay(
                                    areaId,
                                    "742",
                                    PayEquityType.ZB.name,
                                    searchWord,
                                    contentid,
                                    searchType,
                                    position,
                                    1,
                                    1,
                                    appreciation = if (alertType != null && alertType == 0) "11" else ""
                                )
                            }
                        }
                    }
                }
                3 -> {
                    if (activity != null) {
                        imp.hideLoadingV()
                        // The message embeds ceilingCount; for example, 50 shows a limit of 50
                        // entries.
                        val upperLimitPop = imp.showPersonageUpperLimitPop(
                            activity,
                            "<font color=\"#191919\">您的账号今天查看招中标信息<br/>已达到${ceilingCount}条上限</font>",
                            level
                        )
                        var builder =
                            XPopup.Builder(activity).isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false).asCustom(upperLimitPop)
                        val show = builder.show()
                        // Events are recorded only if the popup reports it is showing. Levels 0, 1
                        // and 2 each add their own event; other levels add none.
                        if (show.isShow) {
                            BuryingPointUtil.save(3190052051L)
                            when (level) {
                                0 -> BuryingPointUtil.save(3191050000L)
                                1 -> BuryingPointUtil.save(3191050003L)
                                2 -> BuryingPointUtil.save(3191050006L)
                                else -> {
                                }
                            }
                        }
                        // Only levels 0 and 1 open the pay page; level 2 and any other level
                        // trigger nothing here.
                        upperLimitPop.setClickListener({
                            when (level) {
                                0 -> {
                                    appService?.goToPay(
                                        areaId,
                                        isContractor,
                                        PayEquityType.ZB.name,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        1,
                                        appreciation = if (alertType != null && alertType == 0) "11" else ""
                                    )
                                }
                                1 -> {
                                    appService?.goToPay(
                                        areaId,
                                        isContractor,
                                        PayEquityType.ZB.name,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        1,
                                        appreciation = if (alertType != null && alertType == 0) "11" else ""
                                    )
                                }
                            }
                        }) {
                        }
                    }
                }
                4 -> {
                    //信息查看上限示意弹窗
                    if (activity != null) {
                        imp.hideLoadingV()
                        // The "userManagement" source gets the sub-member popup instead of the
                        // limit message.
                        if (!TextUtils.isEmpty(source) && source == "userManagement") {
                            imp.showLooksSubMemberFootPop(activity, true)
                        } else {
                            // When ceilingCount is 0 or below, the text omits the count and a
                            // different event is recorded after the popup shows.
                            val content: String = if (ceilingCount > 0) {
                                ("今天您的信息查看条数<br/>已达<font color=\"#F4513B\"><strong>" + ceilingCount
                                        + "条</strong></font>,请明天再来")
                            } else {
                                "今天您的查看条数已达上限<br/>请明天再来"
                            }
                            val commentPop = imp.createEnterpriseLimitedPopView(
                                activity, 1,
                                4,
                                ceilingCount > 0, content, "知道啦"
                            )
                            XPopup.Builder(activity)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(commentPop).show()
                            commentPop.setClickListener(
                                leftListener = {
                                }
                            )
                            if (commentPop.isShow) {
                                BuryingPointUtil.save(if (ceilingCount > 0) 3000201306L else 3000201308L)
                            }
                        }
                    }
                }
                99 -> {
                    imp.hideLoadingV()

                    //会员到期 查看上限
                    val content = getVipExpiredCopyWriter(expiredDays, expiredVipLevel)
                    val img = getVipExpiredBgForLimit(expiredVipLevel)
                    // activity must be non-null on this path.
                    val popView = CommonPopView(
                        activity!!,
                        img, null, 1, R.dimen.dp_16,
                        leftText = "进入会员专场",
                        contentText = content,
                        contentTextTopMargin = R.dimen.dp_16,
                        contentTextSize = 16,
                        lineSpacingMultiplier = 1.0f
                    )
                    // Unlike the other popups in this callback, dismissOnTouchOutside is left at
                    // its default.
                    XPopup.Builder(activity).isDestroyOnDismiss(true)
                        .asCustom(popView).show()
                    if (popView.isShow) {
                        BuryingPointUtil.save(3191010003L)
                    }
                    popView.setClickListener(leftListener = {
                        appService?.goToPay(
                            areaId,
                            isContractor,
                            PayEquityType.ZB.name,
                            null,
                            null,
                            null,
                            null,
                            null,
                            1,
                            appreciation = if (alertType != null && alertType == 0) "11" else ""
                        )
                    }) {
                    }
                }
                // This is the same sub-member popup used for the "userManagement" source in 4, but
                // with false in place of true.
                9 -> {
                    imp.hideLoadingV()
                    if (activity != null) {
                        imp.showLooksSubMemberFootPop(activity, false)
                    }
                }
                else -> {
                    // Unknown showType values only hide the loading view.
                    imp.hideLoadingV()
                }
            }
        }
    }

}
