package com.eltarix.moudle_subscribe.ui.fragment

import com.google.gson.reflect.TypeToken
import com.eltarix.yfb.bean.AreaBean

/**
 * This subclass keeps the generic List<AreaBean?> type at runtime so Gson can deserialize it.
 */
class WinbidSubInfoListFragmentAreaBeanListType : TypeToken<List<AreaBean?>?>() {

}
