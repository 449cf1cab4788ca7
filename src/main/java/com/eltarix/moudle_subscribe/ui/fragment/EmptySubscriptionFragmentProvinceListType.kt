package com.eltarix.moudle_subscribe.ui.fragment

import com.google.gson.reflect.TypeToken
import com.eltarix.yfb.bean.ProvincesBean

/**
 * Subclassing keeps List<ProvincesBean> at runtime so Gson knows the element type.
 */
class EmptySubscriptionFragmentProvinceListType : TypeToken<List<ProvincesBean>>()
