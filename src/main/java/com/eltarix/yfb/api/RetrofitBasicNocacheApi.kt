package com.eltarix.yfb.api

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.GroupVipLevel
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.ToastInterceptor
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.constants.Urls
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBasicNocacheApi private constructor() {
    @JvmField
    var service: ApiService

    fun getService(): ApiService = service

    /**
     * 拦截器
     */
    private inner class HttpCommenPararms : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Only URLs starting with this behavior-log address skip every common parameter below
            // and go out as sent.
            val url = request.url().toString()
            //不拼接参数的接口
            if (url.startsWith("https://behavior-log.example/saveBehaviorDataLog/behavior/saveWechatExposurePoint")) {
                return chain.proceed(request)
            }
            // addQueryParameter appends, so a parameter of the same name already in the URL is
            // sent twice.
            val httpUrl = request.url().newBuilder()
                .scheme(request.url().scheme()) //http协议名  非必加
                .host(request.url().host()) //主机地址   必加
                .addQueryParameter("channel", ChannelEnumUtil.getChannel()) //参数
                .addQueryParameter("memberType", "3") //参数
                .addQueryParameter("platform", "YFB_APP") //参数
                .addQueryParameter("appVersion", VersionUtil.getVersionName(BaseApplication.getAppContext())) //参数
            //带上openId
            if (!TextUtils.isEmpty(SPUtils.getInstance().openId)) {
                // openid is only added when a non-empty value is stored.
                httpUrl.addQueryParameter("openid", SPUtils.getInstance().openId)
            }
            //精细化开关
            if (ConstantApi.IS_GET_USER_INFO) {
                // The server gets one of three values: "1" or "0" from the loaded user info, or
                // "-1" while it is not loaded.
                httpUrl.addQueryParameter(
                   "enterpriseSubGroupSwitch", if (UserInfoManager.getInstance()
                           .userInfo.enterpriseSubGroupSwitch
                   ) "1" else "0"
                )
            } else {
                httpUrl.addQueryParameter("enterpriseSubGroupSwitch", "-1") //参数
            }
            //新的请求
            val newRequest = request.newBuilder()
                .method(request.method(), request.body())
                .url(httpUrl.build())
                .build()
            return chain.proceed(newRequest)
        }
    }

    /**
     * 拦截器
     */
    private class SingleLoginInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val originalResponse = chain.proceed(chain.request())
            // string() reads the whole body and closes it, so the response returned below must
            // carry a new body made from this text. Passing originalResponse on would leave later
            // readers a consumed stream.
            val responseString: String? = originalResponse.body()?.string()
            // Any failure here, such as text that is not JSON or a null data object, is dropped
            // and the response goes on unchanged.
            try {
                // These are substring tests on the full URL, which by now holds the query
                // parameters added by HttpCommenPararms, because that interceptor runs first.
                if (!request.url().toString()
                        .contains(Urls.GET_VERSION_INFO) && !request.url().toString()
                        .contains(Urls.GET_LOADING_ADVER_URL)
                    && !request.url().toString()
                        .contains(Urls.STATISTICS_SAVE) && !request.url().toString()
                        .contains(Urls.GET_SERVICE_PHONE) && !request.url().toString()
                        .contains(Urls.YFB_APP_GET_USERINFO)
                ) {
                    var resultBean: BaseResult<GroupVipLevel>
                    resultBean = Gson().fromJson(
                        responseString, object : TypeToken<BaseResult<GroupVipLevel>>() {}.type
                    )
                    when (resultBean.status) {
                        40001 -> {//失效
                            EventBus.getDefault()
                                .post(EventBusBean(EventBusTag.LOGIN_ERROR_SINGLE))
                        }
                        600001 -> { //注销
                            ToastInterceptor.setBlockToast(true)
                            EventBus.getDefault()
                                .post(EventBusBean(EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_MODE))
                        }
                        // Toasts are blocked before data is read, so if data is null the block
                        // stays set but the 102 event is never posted.
                        600002 -> { //升级
                            ToastInterceptor.setBlockToast(true)
                            val eventBusBean = EventBusBean(EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_LEVEL)
                            eventBusBean.messageString = resultBean.getData().phone
                            eventBusBean.messageString2 = resultBean.getData().levelDisplayName
                            EventBus.getDefault().post(eventBusBean)
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // The body is rebuilt from the buffered text with the original content type. A null
            // body stays null.
            return originalResponse.newBuilder().body(
                if (responseString != null) ResponseBody.create(
                    originalResponse.body()?.contentType(), responseString
                ) else null
            ).build()
        }
    }

    companion object {
        private var sInstance: RetrofitBasicNocacheApi? = null

        @get:JvmName("instance")
        val instance: RetrofitBasicNocacheApi
            get() = getInstance()

        /**
         * The lock on the companion ensures only one instance is built even with calls from
         * several threads.
         */
        @Synchronized
        fun getInstance(): RetrofitBasicNocacheApi {
            if (sInstance == null) {
                sInstance = RetrofitBasicNocacheApi()
            }
            return sInstance as RetrofitBasicNocacheApi
        }
    }

    init {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        //设置 Http 缓存
        val cache = Cache(
           File(BaseApplication.getAppContext().getCacheDir(), "cache"),
            (1024 * 1024 * 100).toLong()
        )
        // The cache cap is 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB) under cacheDir/cache.
        // Read timeout is 150 s and connect timeout 100 s. NO_PROXY ignores any system proxy.
        // Interceptors run in the order added.
        val builder = OkHttpClient.Builder()
            .readTimeout(150 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(100 * 1000, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpCommenPararms())
            .addInterceptor(SingleLoginInterceptor())
            .proxy(Proxy.NO_PROXY)
            .cache(cache)
        // serializeNulls writes null fields into JSON request bodies instead of leaving them out.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .serializeNulls()
            .create()
        // Retrofit requires a base URL ending in "/". Relative ApiService paths without a leading
        // slash resolve below /general/.
        service = Retrofit.Builder().client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(Urls.URL_API_HOST_HTTPS_TEST.ifEmpty { "https://basic-services.example/general/" })
            .build().create(ApiService::class.java)
    }
}
