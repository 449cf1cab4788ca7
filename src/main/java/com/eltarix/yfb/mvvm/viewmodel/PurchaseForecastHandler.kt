package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.PurchaseForecast
import com.eltarix.yfb.bean.TenderDetailBean

class PurchaseForecastHandler(
        private val currentPage: Int?,
        private val viewModel: ExpandCustomerDetailViewModel
) : (PurchaseForecast?) -> Unit {

    override fun invoke(forecast: PurchaseForecast?) {
        forecast?.let { t ->
            // Show every entry as a forecast item with a bottom line
            t.list?.forEach {
                it.apply {
                    itemType = TenderDetailBean.FORECAST_MESSAGE
                    isShowBottomLineForForecast = true
                }
            }
        }

        // Only page 1 is kept in purchaseForecastFirstTen, and setting value directly requires the
        // main thread.
        if (currentPage != null && currentPage == 1) {
            viewModel.purchaseForecastFirstTen.value = forecast
        }
        // Posted for every page, even when the forecast is null.
        viewModel.purchaseForecast.postValue(forecast)
    }
}
