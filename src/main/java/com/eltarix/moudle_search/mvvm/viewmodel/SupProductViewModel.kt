package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.SupplierProductData
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleNocacheSearchRepository
import com.eltarix.moudle_search.util.InjectorUtil

/**
 * 聚合搜索商品
 */
class SupProductViewModel : BaseViewModel() {
    private val homeRepository: MoudleNocacheSearchRepository by lazy { InjectorUtil.getNocacheHomeRepository() }

    var supplierProductData = MutableLiveData<SupplierProductData>()

    var currentPage = MutableLiveData<Int>()

    //分开判断  请求报错
    var requestFail = MutableLiveData<Int>()

    //第一页是否有商品数据
    var pointTrigger = MutableLiveData<Boolean>()

    //是否已添加空数据提示项
    var addedEmpty: Boolean = false
    var hasProductdata: Boolean = false

    /**
     * Appends marker rows and supplier rows to this page's product list before posting it. Refresh
     * marks a new search and rearms the one-time tip rows.
     */
    fun  getSupplierProductByProductName(keyword: String?, provinceId: String?, currentPag: Int,refresh:Boolean=false) {
        launchOnlyResult({ homeRepository.getSupplierProductByProductName(keyword, provinceId, currentPag) },
                { it1 ->
                    run {
                        it1?.let {
                            currentPage.value = currentPag
                            it.refresh=refresh
                            if (refresh){
                                // Without this reset, a new search would never show the tip and
                                // recommendation rows again.
                                addedEmpty=false
                            }
                            if (currentPag == 1) {
                                // Only page 1 decides whether any products were found. Later pages
                                // leave pointTrigger unchanged.
                                pointTrigger.value = it.supplierProductList.isNotEmpty()
                            }
                            if (it.excellentSupplierList.isNotEmpty()){
                                var sdEmpty: SupplierProductDetail? = null
                                var sdReco: SupplierProductDetail? = null
                                // The tip and recommendation rows go in once per search, ahead of
                                // the first batch of supplier rows. Later pages append only
                                // suppliers. Both rows need a non-null keyword.
                                if (!addedEmpty) {
                                    if (keyword!=null){
                                        sdEmpty = SupplierProductDetail(SupplierProductDetail.EMPTY_TIPS,keyword)
                                    }
                                    if ( keyword!=null){
                                        sdReco = SupplierProductDetail(SupplierProductDetail.EMPTY_RECO,keyword)
                                    }
                                    if (sdEmpty != null) {
                                        it.supplierProductList += sdEmpty
                                    }
                                    if (sdReco != null) {
                                        it.supplierProductList += sdReco
                                    }
                                    addedEmpty = true
                                }
                                // Each supplier is tagged SUPPLIER and appended after the product
                                // rows of this page.
                                it.excellentSupplierList?.forEach {
                                    it.viewType = SupplierProductDetail.SUPPLIER
                                    it1.supplierProductList += it
                                }
                            }else{
                                if (it.supplierProductList.isNullOrEmpty()){
                                    if (currentPag==1){
                                        hasProductdata=false//没有商品
                                        if (it1.isRequestSupplier){
                                            // When page 1 is empty and isRequestSupplier is set,
                                            // page 2 is fetched at once. The empty page 1 result
                                            // is still posted below, while currentPage already
                                            // holds 2.
                                            currentPage.value=currentPag + 1
                                            if (currentPage.value!=null){
                                                getSupplierProductByProductName(keyword,provinceId, currentPage.value!!,false)
                                            }
                                        }else{
                                            var sdRelease: SupplierProductDetail? = null
                                            if (keyword!=null){
                                                sdRelease= SupplierProductDetail(SupplierProductDetail.EMPTY_RELEASE,keyword)
                                            }
                                            if (sdRelease != null) {
                                                it.supplierProductList += sdRelease
                                            }
                                        }
                                    }
                                    // When page 2 is empty, it shows the tips row if earlier pages
                                    // had products, otherwise the release row.
                                    if (currentPag==2){
                                        var sdRelease: SupplierProductDetail? = null
                                        var sdEmpty: SupplierProductDetail? = null
                                        if (hasProductdata){
                                            if (keyword!=null){
                                                sdEmpty= SupplierProductDetail(SupplierProductDetail.EMPTY_TIPS,keyword)
                                            }
                                        }else{
                                            if (keyword!=null){
                                                sdRelease= SupplierProductDetail(SupplierProductDetail.EMPTY_RELEASE,keyword)
                                            }
                                        }
                                        if (sdRelease != null) {
                                            it.supplierProductList += sdRelease
                                        }
                                        if (sdEmpty != null) {
                                            it.supplierProductList += sdEmpty
                                        }
                                    }
                                }else{
                                    // This stays true until an empty page 1 clears it, so page 2
                                    // can tell whether products came earlier.
                                    hasProductdata=true
                                }

                            }
                        }
                        // This is posted outside the null check, so a null result is posted too.
                        supplierProductData.value = it1
                    }
                },
                { throwable ->
                    requestFail.value = if (throwable.code == ERROR.CODE_ERROR.key) 1 else 0
                }, {},
                false)

    }


}
