package com.eltarix.yfb.ui.subscription

import com.google.gson.reflect.TypeToken
import com.eltarix.yfb.bean.ProvincesBean

/**
 * Keeps the List<ProvincesBean?> type for Gson despite type erasure.
 */
class EditSubscribeKeywordsActivityProvinceListType :
  TypeToken<List<ProvincesBean?>?>()
