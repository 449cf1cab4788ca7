package com.eltarix.yfb.Utils

import android.text.TextUtils
import com.google.gson.Gson
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.StayTime
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.common_base.util.TimeUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.BehaviorLogDTO
import com.eltarix.yfb.constants.Urls

object BuryingPointUtil {
    const val STAY_TIME_KEY = "stayTime"
    /**
     * passId and startTime are shared across callers and are changed under passIdLock.
     */
    private var passId = 0
    private val passIdLock = Any()
    var startTime: Long = System.currentTimeMillis()

    /**
     * 清除本地存储的停留时间
     */
    @JvmStatic
    fun clearStayTimeInLocal() {
        SPUtils.getInstance().remove(STAY_TIME_KEY)
    }

    @JvmStatic
    fun getPassId(): Int {
        synchronized(passIdLock) {
            return passId
        }
    }

    private fun getStayTime() {
        val stayTime = SPUtils.getInstance().getString(STAY_TIME_KEY)
        if (!TextUtils.isEmpty(stayTime)) {
            try {
                // The stored entry has the form "<type>#<StayTime json>". stayFlag is 1 when tp is
                // at least 8.
                val s = stayTime.split("#")
                val stayFlag = if ((Gson().fromJson(s[1],
                        StayTime::class.java).tp?.toInt() ?: 0) >= 8
                ) "1" else "0"
                // This nested save moves passId past 1, so it does not call getStayTime again. On
                // any parse error the entry is kept, because clearStayTimeInLocal is skipped.
                save(s[0].toLong(), s[1], "", "", stayFlag.toInt())
                clearStayTimeInLocal()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 登录注册埋点savePointLoginStream
     * 获取:registrationId
     * 埋点ID
     * 备注
     */
    @JvmStatic
    fun loginSavePoint(eventId: String, remark: String = "") {
        RetrofitNocacheApi.getInstance().service.savePointLoginStream(
            "https://app.example/nativeApp/loginStream/savePoint",
            SPUtils.getInstance().getString("registrationId"),
            eventId,
            remark
        ).compose(RxSchedulers.ob_io_main())
            .subscribe({ baseBean ->
                LogUtils.e("loginSavePoint:pointId:$eventId")
            }, { e -> e.printStackTrace() })
    }

    @JvmStatic
    fun monitorSavePoint(eventId: Int, scene: String? = "", companyName: String? = "") {
        RetrofitNocacheApi.getInstance().service.saveCompanyMonitorStatisticsData(
            Urls.URL_API_HOST_HTTPS + "company/monitor_up/saveCompanyMonitorStatisticsData",
            SPUtils.getInstance().getString("registrationId"),
            eventId,
            scene,
            companyName,
        ).compose(RxSchedulers.ob_io_main())
            .subscribe({ baseBean ->
                LogUtils.e("monitorSavePoint:pointId:$eventId=====scene=$scene==========$companyName")
            }, { e -> e.printStackTrace() })
    }

    @JvmStatic
    fun resetPassId() {
        synchronized(passIdLock) {
            passId = 0
        }
    }

    @JvmStatic
    fun save(type: Long, map: HashMap<String, Any>?) {
        // A null or empty map is sent as an empty value.
        val value = if (map == null || map.isEmpty()) {
            ""
        } else {
            Gson().toJson(map)
        }
        save(type, value)
    }

    /**
     * 页面浏览(PV)埋点：页面信息作为JSON值，按页面的PV事件id上报
     */
    @JvmStatic
    fun savePv(map: HashMap<String, Any>?, pvId: Long) {
        save(pvId, map)
    }

    /**
     * 保存普通点击刷新埋点
     */
    @JvmStatic
    fun saveRefreshPagePoint(isClick: Boolean? = true) {
        // A null isClick counts as a refresh that was not a click.
        val type: Long = if (isClick == true) {
            3000053708L
        } else {
            3000053709L
        }
        save(type)
    }

    /** 存入停留时间到本地*/
    @JvmStatic
    fun saveStayTimeInLocal(stayTimePoint: Long, entryTime: Long) {
        try {
            val timeDiff = TimeUtil.getTimeDiff(entryTime, System.currentTimeMillis())
            val value = Gson().toJson(StayTime(timeDiff))
            // This overwrites any entry that has not been sent yet. Only the latest stay time
            // survives.
            SPUtils.getInstance().putString(STAY_TIME_KEY, stayTimePoint.toString() + "#" + value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存免费看详情的统计数据
     */
    @JvmStatic
    fun saveUserNoPayLog(contentid: String?, returnType: Int, type: Int) {
        RetrofitNocacheApi.getInstance().service.saveUserNoPayLog(
            Urls.URL_API_HOST_HTTPS + "yfb_new/saveUserNoPayLog",
            contentid,
            returnType,
            type
        ).compose(RxSchedulers.ob_io_main())
            .subscribe({ baseBean ->
                LogUtils.e("saveUserNoPayLog:contentid:" + contentid + "=====returnType=" + returnType + "==========" + type)
            }, { e -> e.printStackTrace() })
    }

    @JvmStatic
    fun setPassId(id: Int) {
        synchronized(passIdLock) {
            passId = id
        }
    }

    /**
     * Each shorter overload fills in "" and defers to the next, ending at the five-argument save.
     */
    @JvmStatic
    fun save(type: Long, value: String? = "") {
        save(type, value, "")
    }

    @JvmStatic
    fun save(type: Long, value: String? = "", exposureState: Int = 0) {
        save(type, value, "", exposureState)
    }

    @JvmStatic
    fun save(type: Long, value: String? = "", pageId: String?, exposureState: Int = 0) {
        save(type, value, pageId, "", exposureState)
    }

    /**
     * @param exposureState 曝光状态
     * */
    @JvmStatic
    fun save(
        type: Long,
        value: String? = "",
        pageId: String? = "",
        referId: String? = "",
        exposureState: Int = 0
    ) {
        // Nothing is recorded without a logged-in member.
        val info = UserInfoManager.getInstance().userInfo ?: return
        if (info.memberId == 0) {
            return
        }

        with(PageId) {
            val valueString = value.toString()
            LogUtils.d(
                "savePoint: type  ===  " + type + ",  value  ===  " + valueString + ", pageId  ===  " + currentPageId + ",  referId ===  " + currentReferId,
                "协程2===========${Thread.currentThread().name}"
            )
            // vipLevel below 0 becomes "0", otherwise it is raised by one: 0 → "1", 2 → "3". A
            // null vipLevel gives a null grade.
            val userGrade = info.vipLevel?.toInt()?.let { if (it < 0) "0" else (it + 1).toString() }
            val romInfo = RomUtils.getRomInfo()
            val versionName = VersionUtil.getVersionName(BaseApplication.appContext)
            // The page ids are read once, so the log line and the event may differ only if PageId
            // changes in between.
            val currentPageId = currentPageId
            val currentReferId: String? = currentReferId
            val channel = ChannelEnumUtil.getChannel()
            val isCompanyVip = UserInfoManager.getInstance().isCompanyVip

            var isFirst: Boolean
            synchronized(passIdLock) {
                val currentTime = System.currentTimeMillis()
                // 超过10分钟未上报则重新计数
                if (currentTime - startTime >= 10 * 60 * 1000) {
                    passId = 0
                }
                startTime = currentTime
                // The event is enqueued while the lock is held. The worker thread therefore
                // receives events in passId order.
                BuryingPointQueue.enqueue(
                    BehaviorLogDTO(
                        type = type.toString(),
                        typeCode = EventKeyMapping.getEventKey(type),
                        eventValue = if (TextUtils.isEmpty(value)) "" else valueString,
                        userId = info.memberId,
                        sysType = "0",
                        brand = romInfo?.name,
                        phoneModel = romInfo?.model,
                        systemVersion = romInfo?.androidVersion,
                        appType = "10",
                        pageCode = currentPageId,
                        referId = currentReferId,
                        userType = channel,
                        passId = passId++,
                        clickTime = currentTime,
                        exposureState = exposureState,
                        userGrade = userGrade,
                        companyVipFlag = if (isCompanyVip) "1" else "0",
                        clientType = "3",
                        versionNum = versionName
                    )
                )
                // passId++ posts the old value. passId is 1 right after the event numbered 0, so
                // this is true once per numbering run.
                isFirst = passId == 1
            }
            // This runs after the lock is released, and it issues its own save.
            if (isFirst) {
                getStayTime()
            }
        }
    }
}
