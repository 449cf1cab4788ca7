package com.eltarix.module_publish.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.module_publish.mvvm.InjectorPublishUtil
import com.eltarix.module_publish.mvvm.repository.MoudleMoreNoCacheRepository
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.ImageBean
import com.eltarix.yfb.bean.PublishTenderBean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder

class PublishTenderViewModel : BaseViewModel() {
    private val publishRepository: MoudleMoreNoCacheRepository by lazy { InjectorPublishUtil.getPublishRepository() }

    val publishTenderListLivData: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val publishedStatusLivData: MutableLiveData<Pair<Boolean, String>> by lazy { MutableLiveData<Pair<Boolean, String>>() }
    val imageBeanLivData: MutableLiveData<ImageBean> by lazy { MutableLiveData<ImageBean>() }
    /**
     * On failure the bean is null and the second value holds the error message; on success the
     * message is null.
     */
    val publishTenderDetailLivData: MutableLiveData<Pair<PublishTenderBean?, String?>> by lazy { MutableLiveData<Pair<PublishTenderBean?, String?>>() }

    /*添加图片*/
    fun addPictureToService(file: File?, id: Int) {
        // 创建 RequestBody，用于封装 构建RequestBody
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // MultipartBody.Part  和后端约定好Key，这里创建File 操作  、
        val body = MultipartBody.Part.createFormData("image", URLEncoder.encode(file?.name, "utf-8"), requestFile)
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.pushPicture(body)
            },
            { imageBean: ImageBean? ->
                if (null != imageBean) {
                    // The server's id is replaced with the caller's id so that the result can be
                    // matched to the slot that asked for it.
                    imageBean.id = id
                    imageBeanLivData.value = imageBean
                }
            },
            {
                // On failure the bean still carries the caller's id, so the observer can tell
                // which picture slot ended without an upload.
                imageBeanLivData.value = ImageBean("", id)
            }
        )
    }

    /*联想企业名称*/
    fun getPublishCompanyList(companyName: String?, type: Int) {
        // A null name starts no request, so the last posted list stays in place.
        companyName?.let {
            launchOnlyResult(
                {
                    publishRepository.associateEnterpriseList(it, type)
                },
                { enterprises: List<String>? ->
                    publishTenderListLivData.value = enterprises
                },
                { }, {
                },false)
        }
    }

    /*获取招标信息*/
    fun getPublishTenderDetail(id: Int?) {
        // A null id starts no request.
        id?.let {
            launchOnlyResult(
                {
                    publishRepository.getPublishTenderDetail(it)
                },
                { publishBean: PublishTenderBean? ->
                    publishTenderDetailLivData.value = Pair(publishBean, null)
                },
                { error: ResponseThrowable ->
                    publishTenderDetailLivData.value = Pair(null, error.errMsg)
                }, {
                }, true
            )
        }
    }

    fun publishTender(json: String) {
        launchOnlyResult(
            {
                publishRepository.savePublishTender(json)
            },
            {
                publishedStatusLivData.value = Pair(true, "")
            },
            {
                // Only CODE_ERROR gets the busy message; every other error code is shown as a
                // network problem.
                val message = if (it.code == ERROR.CODE_ERROR.key) "系统繁忙，请稍后重试~" else "网络不可用，请检查网络设置"
                publishedStatusLivData.value = Pair(false, message)
            }, { }, true
        )
    }
}
