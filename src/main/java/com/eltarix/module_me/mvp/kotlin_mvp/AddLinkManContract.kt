package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import io.reactivex.Observable

interface AddLinkManContract {

    interface Presenter : IPresenter<View> {
        /**
         * For adding, position, company, address and remark may be null. For updating, they must
         * be non-null.
         */
        fun addLinkMan(
            name: String,
            phone: String,
            position: String?,
            company: String?,
            address: String?,
            remark: String?,
            role: String,
            contentId: Long,
            key: Int
        )

        /**
         * The linkman is identified by an Int id, whereas add takes a Long contentId.
         */
        fun updateLinkMan(
            name: String,
            phone: String,
            position: String,
            company: String,
            address: String,
            remark: String,
            role: String,
            linkmanId: Int,
            key: Int
        )

        /**
         * Every argument may be null except extraBeginTime, which defaults to an empty string.
         */
        fun addSchedule(
            contentid: Long?,
            purchaseId: String?,
            course: String?,
            process: String?,
            note: String?,
            beginTime: String?,
            title: String?,
            id: Int?,
            extraBeginTime: String = ""
        )

        /**
         * The Model's counterpart yields a JudgmentDate list, the same type View.judgmentDate
         * takes.
         */
        fun setnoteMessage(
            note: String
        )
    }

    interface View : IView {

        fun judgmentDate(data: List<JudgmentDate>)

        /**
         * This is Any? because the Model's add and update both return HttpResult<Any>.
         */
        fun addLinkMan(data: Any?)

        fun loadError(errorType: Int)

    }

    interface Model : IModel {
        fun addLinkMan(
            name: String,
            phone: String,
            position: String?,
            company: String?,
            address: String?,
            remark: String?,
            role: String,
            contentId: Long,
            key: Int
        ): Observable<HttpResult<Any>>

        fun updateLinkMan(
            name: String,
            phone: String,
            position: String,
            company: String,
            address: String,
            remark: String,
            role: String,
            linkmanId: Int,
            key: Int
        ): Observable<HttpResult<Any>>

        //添加日常计划
        fun addSchedule(
            contentid: Long?,
            purchaseId: String?,
            course: String?,
            process: String?,
            note: String?,
            beginTime: String?,
            title: String?,
            id: Int?,
            extraBeginTime: String = ""
        ): Observable<HttpResult<Any>>

        fun setnoteMessage(
            note: String
        ): Observable<HttpArrayResult<JudgmentDate>>
    }
}
