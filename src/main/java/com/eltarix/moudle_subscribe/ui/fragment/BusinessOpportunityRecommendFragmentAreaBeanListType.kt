package com.eltarix.moudle_subscribe.ui.fragment

import com.google.gson.reflect.TypeToken
import com.eltarix.yfb.bean.AreaBean

/**
 * Subclassing keeps List<AreaBean> at runtime so Gson knows the element type.
 */
class BusinessOpportunityRecommendFragmentAreaBeanListType
    : TypeToken<List<AreaBean>>()
