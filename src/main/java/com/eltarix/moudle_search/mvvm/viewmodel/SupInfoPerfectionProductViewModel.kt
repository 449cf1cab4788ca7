package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.eltarix.common_base.base.base_kotlin.ProductInfoDetail
import com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute
import com.eltarix.common_base.base.base_kotlin.SupplierProductCustomAttribute
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.ImageBean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder

/**
 * 供应商信息完善 商品图片上传、商品信息查询与保存
 */
class SupInfoPerfectionProductViewModel : BaseViewModel() {

    val imageBean: MutableLiveData<ImageBean> by lazy { MutableLiveData<ImageBean>() }

    val basisAttribute: MutableLiveData<SupplierProductBasisAttribute>
        by lazy { MutableLiveData<SupplierProductBasisAttribute>() }

    //初始化基础信息列表
    val supplierProductDetail: MutableLiveData<SupplierProductDetail>
        by lazy { MutableLiveData<SupplierProductDetail>() }

    //保存成功和添加成功
    val saveOrupdate: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    /**
     * The id is never sent to the server; it only tags the result posted to imageBean.
     */
    fun addPictureToService(file: File?, id: Int) {

        val requestFile = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            file
        )
        val body = MultipartBody.Part.createFormData(
            "image",
            URLEncoder.encode(file?.name, "utf-8"), requestFile
        )

        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.pushPicture(body)
            },
            {
                // The server's bean gets the caller's id, so the observer can tell which picture
                // finished when several uploads overlap.
                it?.let { bean ->
                    bean.id = id
                    imageBean.value = bean
                }
            },
            {
                // A failed upload still posts a bean with the same id, so the waiting slot always
                // gets an answer.
                imageBean.value = ImageBean("", id)
            }
        )

    }


    /**
     * 获取商品名称 和商品属性 等信息
     */
    fun findProductInfoById(id: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance()
                .service.findProductInfoById(id)
        }, { supplierProductDetail.value = it?.supplierProductDetail }, {

        }, { }, false)
    }

    fun saveProduct(
        detailJson: ProductInfoDetail?,
        attribute: SupplierProductBasisAttribute?,
        customizeAttribute: MutableList<SupplierProductCustomAttribute>?,
        productId: String? = ""
    ) {
        launchOnlyResult({
            val gson = GsonBuilder().create()
            LogUtils.e(gson.toJson(detailJson))
            LogUtils.e(gson.toJson(attribute))
            LogUtils.e("${customizeAttribute?.size}${gson.toJson(customizeAttribute)}")
            // All three arguments go up as JSON strings; Gson turns a null argument into the text
            // "null".
            RetrofitNocacheApi.getInstance().service.saveProduct(
                gson.toJson(
                    detailJson
                ),
                gson.toJson(
                    attribute
                ),
                gson.toJson(
                    customizeAttribute
                ),
                productId
            )
        }, { saveOrupdate.value = true }, { saveOrupdate.value = false })


    }
}
