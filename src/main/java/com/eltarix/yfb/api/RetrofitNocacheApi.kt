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

class RetrofitNocacheApi private constructor() {
    @JvmField
    var service: ApiService

    fun getService(): ApiService = service

    /**
     * 拦截器
     */
    private inner class HttpCommenPararms : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Every request gets these parameters, with no URL excluded. addQueryParameter
            // appends, so an existing parameter of the same name is repeated.
            val httpUrl = request.url().newBuilder()
                .scheme(request.url().scheme()) //http协议名  非必加
                .host(request.url().host()) //主机地址   必加
                .addQueryParameter("channel", ChannelEnumUtil.getChannel()) //参数
                .addQueryParameter("memberType", "3") //参数
                .addQueryParameter("appVersion", VersionUtil.getVersionName(BaseApplication.getAppContext())) //参数
            //带上openId
            if (!TextUtils.isEmpty(SPUtils.getInstance().openId)) {
                // openid is skipped when the stored value is empty or null.
                httpUrl.addQueryParameter("openid", SPUtils.getInstance().openId)
            }
            //精细化开关
            if (ConstantApi.IS_GET_USER_INFO) {
                // The switch is "1" or "0" from user info once loaded, otherwise "-1".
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
            // Reading string() consumes and closes the body, which is why a fresh body is built
            // from this text before returning.
            val responseString: String? = originalResponse.body()?.string()
            // Any exception, from JSON that does not fit BaseResult or a null data object, is
            // dropped and the response passes through as received.
            try {
                // contains() is checked against the whole URL, which already carries the query
                // parameters added by HttpCommenPararms, registered first.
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
                        // setBlockToast runs before getData() is read. A null data object leaves
                        // toasts blocked with no 102 event posted.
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
            // The same text and content type go back into a new body so converters downstream can
            // still read it. A null body stays null.
            return originalResponse.newBuilder().body(
                if (responseString != null) ResponseBody.create(
                    originalResponse.body()?.contentType(), responseString
                ) else null
            ).build()
        }
    }

    companion object {
        private var sInstance: RetrofitNocacheApi? = null

        @get:JvmName("instance")
        val instance: RetrofitNocacheApi
            get() = getInstance()

        @Synchronized
        fun getInstance(): RetrofitNocacheApi {
            if (sInstance == null) {
                sInstance = RetrofitNocacheApi()
            }
            return sInstance as RetrofitNocacheApi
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
        // 100 MiB (104,857,600 bytes) of cache under cacheDir/cache. Timeouts are 150 s read and
        // 100 s connect. NO_PROXY bypasses system proxy settings. The parameter interceptor runs
        // before the status check.
        val builder = OkHttpClient.Builder()
            .readTimeout(150 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(100 * 1000, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpCommenPararms())
            .addInterceptor(SingleLoginInterceptor())
            .proxy(Proxy.NO_PROXY)
            .cache(cache)
        // Null fields are kept in serialized request bodies.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .serializeNulls()
            .create()
        service = Retrofit.Builder().client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(Urls.URL_API_HOST_HTTPS)
            .build().create(ApiService::class.java)
    }
}
