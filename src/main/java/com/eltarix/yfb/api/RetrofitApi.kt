package com.eltarix.yfb.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.GroupVipLevel
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.yfb.Utils.NetWorkUtil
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
import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitApi private constructor() {
    @JvmField
    var service: ApiService

    fun getService(): ApiService = service

    /**
     * Appends the shared query parameters to every request; method and body pass through
     * unchanged.
     */
    private inner class HttpCommenPararms : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            //公共参数
            val url = request.url().toString()
            val commonParams = request.url().newBuilder()
                .scheme(request.url().scheme())
                .host(request.url().host())
                .addQueryParameter("channel", ChannelEnumUtil.getChannel())
                .addQueryParameter("openid", SPUtils.getInstance().getOpenId())
                .addQueryParameter("memberType", "3")
                .addQueryParameter("appVersion",
                    VersionUtil.getVersionName(BaseApplication.getAppContext()))
            // "1" or "0" once user info is loaded, otherwise "-1" so the server can tell the flag
            // is unknown.
            if (ConstantApi.IS_GET_USER_INFO) {
                //企业是否开启子账号
                commonParams.addQueryParameter("enterpriseSubGroupSwitch",
                    if (UserInfoManager.getInstance()
                            .userInfo.enterpriseSubGroupSwitch) "1" else "0")
            } else {
                //企业是否开启子账号
                commonParams.addQueryParameter("enterpriseSubGroupSwitch",
                    "-1")
            }
            val newBuilder = request.newBuilder()
                .method(request.method(), request.body())
                .url(commonParams.build())
                .build()
            return chain.proceed(newBuilder)
        }
    }

    /**
     * 接口统一异常拦截
     */
    internal class SingleLoginInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The body can be read only once; it is read here, checked, then rebuilt below.
            val response: Response = chain.proceed(chain.request())
            //将返回数据复制出来校验
            val responseBody = response.body()
            var bodyString: String? = null
            if (responseBody != null) {
                bodyString = responseBody.string()
            }
            try {
                // Responses from these endpoints skip status checking entirely.
                if (!request.url().toString().contains(Urls.GET_VERSION_INFO)) {
                    if (!request.url().toString().contains(Urls.GET_LOADING_ADVER_URL)) {
                        if (!request.url().toString().contains(Urls.STATISTICS_SAVE)) {
                            if (!request.url().toString().contains(Urls.GET_SERVICE_PHONE)) {
                                if (!request.url().toString()
                                        .contains(Urls.YFB_APP_GET_USERINFO)) {
                                    // A body that is not this JSON shape throws; the empty catch
                                    // swallows it and the response is still returned.
                                    val baseResult: BaseResult<GroupVipLevel> = Gson()
                                        .fromJson(bodyString,
                                            object : TypeToken<BaseResult<GroupVipLevel>?>() {}.type)
                                    //判断状态码
                                    if (baseResult.status == 40001) {
                                        // 发送全局EventBus通知
                                        EventBus.getDefault().post(EventBusBean(EventBusTag.LOGIN_ERROR_SINGLE))
                                    } else if (baseResult.status == 600001) {
                                        // 发送全局EventBus通知
                                        ToastInterceptor.setBlockToast(true)
                                        // 600001 and 600002 both block toasts before posting their
                                        // event; 40001 only posts event 62.
                                        EventBus.getDefault().post(EventBusBean(EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_MODE))
                                    } else if (baseResult.status == 600002) {
                                        // 发送全局EventBus通知
                                        ToastInterceptor.setBlockToast(true)
                                        var eventBusBean =
                                            EventBusBean(EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_LEVEL)
                                        // For 600002 the phone and level display name from data
                                        // travel with event 102.
                                        eventBusBean.messageString = baseResult.data.phone
                                        eventBusBean.messageString2 = baseResult.data.levelDisplayName
                                        EventBus.getDefault()
                                            .post(eventBusBean)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            val builder = response.newBuilder()
            if (bodyString != null) {
                // Rebuilds the consumed body from the saved string with the original content type;
                // with no body the original response is kept.
                val body = ResponseBody.create(response.body()?.contentType(), bodyString)
                builder.body(body)
            }
            return builder.build()
        }
    }

    /**
     * Added as an application interceptor, so offline requests are forced to the cache before it
     * is consulted, and as a network interceptor, which rewrites headers of network responses.
     */
    private inner class HttpCacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // Offline, the request asks OkHttp for the cached copy only; with nothing cached
            // OkHttp answers 504.
            if (!NetWorkUtil.isNetConnected(BaseApplication.getAppContext())) {
                request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            }
            val response_n = chain.proceed(request)
            var response_11: Response
            if (NetWorkUtil.isNetConnected(BaseApplication.getAppContext())) {
                // Online responses are stored with max-age of 1 minute, i.e. 60 seconds.
                val maxAge = 1 //read form cache for 1 minute
                val cacheControl = CacheControl.Builder()
                    .maxAge(maxAge, TimeUnit.MINUTES)
                    .build()
                    .toString()
                response_11 = response_n.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build()
            } else {
                // Offline responses get max-age=2592000 seconds, which is 30 × 86400, 30 days.
                response_11 = response_n.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "max-age=2592000") //read from cache for 30 day
                    .build()
            }
            return response_11
        }
    }

    companion object {
        private var sInstance: RetrofitApi? = null

        @get:JvmName("instance")
        val instance: RetrofitApi
            get() = getInstance()
        /**
         * Synchronized so concurrent first calls build only one client and cache.
         */
        @Synchronized
        fun getInstance(): RetrofitApi {
            if (sInstance == null) {
                sInstance = RetrofitApi()
            }
            return sInstance as RetrofitApi
        }
    }

    init {

        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .serializeNulls() //不加这条结果中的null字段，不会出现，解析框架获取不到字段
            .create()
        val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val httpCacheDirectory = File(BaseApplication.getAppContext().cacheDir, "cache")
        // 100 × 1024 × 1024 = 104857600 bytes of disk cache.
        val cacheSize = 100 * 1024 * 1024
        val cache = Cache(httpCacheDirectory, cacheSize.toLong())
        // Read timeout 150 s, connect timeout 100 s; up to 15 idle connections are kept for 5
        // minutes.
        val builder = OkHttpClient.Builder()
            .readTimeout(150000, TimeUnit.MILLISECONDS)
            .connectTimeout(100000, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpCommenPararms())
            .addInterceptor(SingleLoginInterceptor())
            .addInterceptor(HttpCacheInterceptor())
            .addNetworkInterceptor(HttpCacheInterceptor())
            .connectionPool(ConnectionPool(15, 5, TimeUnit.MINUTES))
            .proxy(Proxy.NO_PROXY)
            .cache(cache)
        val okHttpClient = builder.build()
        val retrofit = Retrofit.Builder().client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(Urls.URL_API_HOST_HTTPS)
            .build()
        service = retrofit.create(ApiService::class.java)
    }
}
