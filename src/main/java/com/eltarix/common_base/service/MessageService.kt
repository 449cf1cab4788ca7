package com.eltarix.common_base.service

import androidx.fragment.app.Fragment
import com.eltarix.common_base.base.BaseIProvider
import com.eltarix.common_base.base.base_kotlin.MessageNotice

interface MessageService : BaseIProvider {
    fun setSystemNum(data: MessageNotice)
    /**
     * May return null, so callers must check before adding it.
     */
    fun createMessageFragment(): Fragment?
}
