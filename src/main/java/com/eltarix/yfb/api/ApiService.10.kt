package com.eltarix.yfb.api

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /**
     * A leading slash resolves against the host root, dropping any path in the base URL.
     */
    @POST("/yzy/yuanApi/quietCop-logout")
    suspend fun logout(@Query("phone") phone: String? = ""): BaseResult<Any>

    /**
     * Without a leading slash, this path is appended to the base URL's path.
     */
    @Multipart
    @POST("yuanApi/apiBase/pushPicture")
    fun pushPicture(@Part("file_type") file_type:RequestBody,
                    @Part image:MultipartBody.Part,
                    @Query("type")type: String?="quetion_feedback") : Observable<HttpResult<imageData>>

    /**
     * 图片上传
     * @param file
     * @param type
     */
    @POST("/yzy/v1/upload")
    @Multipart
    suspend fun pushPicture(
        @Part file: MultipartBody.Part?,
        @Query("type") type: String = "supplier"
    ): BaseResult<ImageBean>




}
