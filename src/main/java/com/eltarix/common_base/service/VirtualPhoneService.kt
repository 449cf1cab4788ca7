package com.eltarix.common_base.service

import android.app.Activity
import com.eltarix.common_base.base.BaseIProvider

/**
 * Both activity and phone are nullable; implementations must handle either missing.
 */
interface VirtualPhoneService : BaseIProvider {
    /**
     * 隐私号弹窗
     */
    fun showVirtualPhoneWindow(activity: Activity?, phone: String?)
}
