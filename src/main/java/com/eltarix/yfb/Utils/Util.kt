package com.eltarix.yfb.Utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import com.lxj.xpopup.XPopup

/**
 * 获取 设备相关信息
 */
fun getDeviceInfo(context: Context): Map<String, String> {
    // Keys are fixed; every value is a plain string, e.g. networkType "wifi" or screenResolution
    // "1080*2400".
    return mapOf(
        "phoneBrand" to getPhoneBrand(),
        "phoneModel" to getPhoneModel(),
        "phoneSystemVersion" to getPhoneSystemVersion(),
        "networkType" to getNetworkType(context),
        "screenResolution" to getScreenResolution(context)

    )
}

private fun getMobileNetworkType(context: Context): String {
    val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // dataNetworkType needs the READ_PHONE_STATE permission on Android; without it the call throws
    // a SecurityException, and the type is taken as unknown ("mobile").
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val type = try {
            telephonyManager.dataNetworkType
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
        when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GSM -> "2g"

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"

            TelephonyManager.NETWORK_TYPE_LTE -> "4g"

            TelephonyManager.NETWORK_TYPE_NR -> "5g"

            else -> "mobile"
        }
    } else {
        // In this older branch CDMA and 1xRTT also count as 3g; no 5g case exists here.
        when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GSM -> "2g"

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B -> "3g"

            TelephonyManager.NETWORK_TYPE_LTE -> "4g"

            else -> "mobile"
        }
    }
}

fun getNetworkType(context: Context): String {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No active network gives null capabilities and so "unknown".
        if (networkCapabilities != null) {
            when {
                // Order matters: a network with both Wi-Fi and cellular transports reports "wifi".
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getMobileNetworkType(context)
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "unknown"
            }
        } else {
            "unknown"
        }
    } else {
        // A null activeNetworkInfo, meaning no connection, falls to "unknown".
        when (connectivityManager.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_MOBILE -> getMobileNetworkType(context)
            ConnectivityManager.TYPE_ETHERNET -> "ethernet"
            else -> "unknown"
        }
    }
}

fun getPhoneBrand(): String {
    // Brand is lowercased and trimmed; model below keeps its case.
    return Build.BRAND.lowercase().trim()
}

fun getPhoneModel(): String {
    return Build.MODEL.trim()
}

fun getPhoneSystemVersion(): String {
    return Build.VERSION.RELEASE?:"unknown"
}
fun getScreenResolution(context: Context): String {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()

    // Real metrics include system bars, so the size is the full panel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // 对于 Android 11 (API 30) 及以上版本使用新的 API
        context.display?.getRealMetrics(displayMetrics)
    } else {
        // 对于旧版本 Android，使用旧的 API
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    }

    // If context.display is null the metrics stay zero and this yields "0*0".
    return  "${displayMetrics.widthPixels}*${displayMetrics.heightPixels}"
}
fun showImage(imageView: ImageView,Url:Any,context: Context) {


  XPopup.Builder(context)
        .asImageViewer(imageView, Url,ImageLoader())
        .show()

}
 /**
 * 扩展Context类型，方便在Activity上直接使用showToast("自定义内容")
 */
fun Context.showToast(content: String) {
    CustomToast(this, content).show()

}
