package com.eltarix.moudle_subscribe.ui.fragment

import com.google.gson.reflect.TypeToken
import com.eltarix.yfb.bean.AreaBean

/**
 * Subclassing keeps the List<AreaBean> type argument at runtime, so Gson can build AreaBean
 * elements.
 */
class MySubInfoListFragmentProvincesTypeToken : TypeToken<List<AreaBean>>()
