package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 供应商商品详情
 */
data class SupplierProductDetail(
        var viewType: Int = PRODUCT,
        var emptyKeyword: String,
        var id :Int = 0 ,
        var productName : String? = null,
        var price : String? = null ,
        var companyArea : String? = null ,
        var specs : String? = null,
        var service: String?= null,
        var picture : String? = null ,
        var pictureList : List<String>? = null,
        var stock : String? = null,
        var province : String? = null,
        var desc : String? = null ,
        var supplierProductBasisAttribute : SupplierProductBasisAttribute? = null ,
        var supplierProductCustomizeAttributes : List<SupplierProductCustomAttribute>? = null ,
        var openid : String? = null,
        var name : String? = null,
        var company : String? = null ,
        var business : String? = null ,
        var phone : String? = null ,
        var headImg : String?= null,
        var isOwn : Boolean = false ,
        var supplierProductList : List<SupplierProductBean>? = null,
        var ifRead : Boolean = false
) : MultiItemEntity
{
    // The multi-type adapter picks this item's layout from viewType, so it should hold one of the
    // codes below; by default a row renders as a product.
    override val itemType: Int get() = viewType
    companion object
    {
        // Each code selects a separate row type, so the values must stay distinct.
        val PRODUCT = 0   //商品
        val SUPPLIER = 1 //供应商铺
        val EMPTY_TIPS = 2    //空-搜索提醒
        val EMPTY_RECO = 3    //空-相关推荐
        val EMPTY_RELEASE = 4   //空-发布需求
    }
}
