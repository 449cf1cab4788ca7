package com.eltarix.moudle_subscribe.ui.fragment

import com.google.gson.reflect.TypeToken
import com.eltarix.yfb.bean.AreaBean

/**
 * Subclassed so Gson keeps the generic List<AreaBean> type, which erasure would otherwise drop.
 */
class PurchaseAreaBeanListType : TypeToken<List<AreaBean>>()
