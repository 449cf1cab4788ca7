package com.eltarix.module_me.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.module_me.mvvm.viewmodel.QrScanViewModel
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.ralsafen.module_me.R

/**
 * 扫描网页登录二维码界面
 */
@Route(path = "/module_me/activity/QrScanActivity")
class QrScanActivity : BaseVMActivity<QrScanViewModel, ViewDataBinding>() {
    /**
     * The barcode view used here and in the lifecycle methods must have the id barcode_scanner in
     * this layout.
     */
    override fun attachLayoutRes(): Int {
        return R.layout.activity_qr_scan
    }

    override fun startObserve() {
        viewModel?.requestSuccess?.observe(this, Observer {
            if (it != null) {
                // Status 1 opens the confirmation page with the returned uuid. Any other status
                // shows a retry message. Both branches close this screen.
                if (it.status == 1) {
                    ARouter.getInstance()
                        .build("/module_me/activity/ScanLoginWebActivity")
                        .withString("uuid", it.uuid)
                        .navigation()
                    finish()
                } else {
                    CustomToast(this, "登录失败，请重新扫码").show(1)
                    finish()
                }
            }
        })
        viewModel?.requestFail?.observe(this, Observer {
            // After a failed request the preview resumes so the code can be scanned again. An
            // error code of 0 selects the network message and any other value the busy message.
            startCameraPreview()
            CustomToast(this, if (it == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
        })
    }

    private val callback = BarcodeCallback { result ->
        //result是拿到二维码的结果.getText();返回的是字符串就可以了
        val strResult = result.text
        if (strResult != null) {
            // Pausing stops continuous decoding, so one scan sends one state request. Scanning
            // stays paused until startCameraPreview or onResume resumes it.
            findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).pause()
            LogUtils.e("androidid:" + strResult)
            viewModel?.getWebLoginQrState(strResult)
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        val titleView = findViewById<View>(R.id.qr_title)
        titleView.findViewById<TextView>(R.id.tv_tittle).text = "扫码登录"
        // The callback is registered before the permission check, so decoding starts as soon as
        // the preview resumes.
        findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).decodeContinuous(callback);
        checkCameraPermission()
        /**
         * 隐藏zxing的状态提示文字
         */
        val mTvStatus: TextView? = findViewById(com.google.zxing.client.android.R.id.zxing_status_view)
        mTvStatus?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // The scanner is paused before super.onPause, so the camera is released whenever the
        // screen leaves the foreground. onResume reopens it.
        findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).pause()
        super.onPause()
    }

    override fun onResume() {
        findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).resume()
        super.onResume()
    }

    /**
     * 检查相机权限
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request code 1001 must match the one handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                1001
            )
        } else {
            startCameraPreview()
        }
    }

    /**
     * 开启相机监视视图
     */
    private fun startCameraPreview() {
        findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).resume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1001 -> {
                // An empty grantResults counts as denied and closes the screen.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //有访问相机权限
                    startCameraPreview()
                } else {
                    ToastUtil.instance.toast("没有相机权限，无法扫码")
                    finish()
                }
            }
        }
    }

    companion object {
        /** Hands a scan result to the activity's barcode callback (used by BarcodeResultForwarder). */
        @JvmStatic
        fun onBarcodeResult(activity: QrScanActivity, result: BarcodeResult) {
            activity.callback.barcodeResult(result)
        }
    }
}
