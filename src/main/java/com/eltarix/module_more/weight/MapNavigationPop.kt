package com.eltarix.module_more.weight

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.pop_map_navigation.view.*

/**
 *
 * description 地图导航弹窗
 *
 */
class MapNavigationPop(context: Context, val lng: String, val lat: String, val addressName: String) :
    BottomPopupView(context) {

    private fun gotoNavigation(uri: String) {
        // This is the same event id that copying the address records.
        BuryingPointUtil.save(3000315224)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        context.startActivity(intent)
    }

    private fun initListener() {
        tv_copy_name.clickWithTrigger {
            // The work runs in dismissWith's callback, so it happens after the popup has closed.
            dismissWith {
                BuryingPointUtil.save(3000315224)
                FileIOUtil.setClipboard(context, addressName)
                CustomToast(context, "您已成功复制地址").show(Toast.LENGTH_SHORT)
            }
        }
        tv_baidu.clickWithTrigger {
            dismissWith {
                // Baidu receives only the address text, while Gaode and Tencent also receive
                // coordinates.
                gotoNavigation("baidumap://map/geocoder?src=com.example.app&address=${addressName}")
            }
        }
        tv_gaode.clickWithTrigger {
            dismissWith {
                gotoNavigation("androidamap://viewMap?sourceApplication=yfb&poiname=$addressName&lat=$lat&lon=$lng&dev=0")
            }
        }
        tv_tencent.clickWithTrigger {
            dismissWith {
                // The coord value takes latitude first, then longitude.
                gotoNavigation("qqmap://map/marker?marker=coord:$lat,${lng};title:$addressName;addr:$addressName&referer=YOUR_TENCENT_MAP_KEY")
            }
        }
        tv_cancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_map_navigation
    }

    override fun onCreate() {
        super.onCreate()
        // Visibility is set before listeners are attached; hidden entries still get listeners but
        // cannot be tapped.
        initView()
        initListener()
    }

    private fun initView() {
        // Each map option is shown only when its app's package is installed; the copy and cancel
        // entries always stay visible.
        tv_tencent.visibility = if (isPackageInstalled(TENCENT_PACKAGE)) View.VISIBLE else View.GONE
        tv_baidu.visibility = if (isPackageInstalled(BAIDU_PACKAGE)) View.VISIBLE else View.GONE
        tv_gaode.visibility = if (isPackageInstalled(GAODE_PACKAGE)) View.VISIBLE else View.GONE
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000315304)
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packagename 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private fun isPackageInstalled(packagename: String): Boolean {
        return try {
            // A missing package throws NameNotFoundException; any other failure also counts as not
            // installed, so that entry stays hidden.
            context.packageManager.getPackageInfo(packagename, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: Throwable) {
            false
        }
    }

    companion object {
        private const val BAIDU_PACKAGE = "com.baidu.BaiduMap"
        private const val GAODE_PACKAGE = "com.autonavi.minimap"
        private const val TENCENT_PACKAGE = "com.tencent.map"
    }
}
