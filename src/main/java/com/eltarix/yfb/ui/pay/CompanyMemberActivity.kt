package com.eltarix.yfb.ui.pay

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.requestImg
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.weight.CameraPermissionHintPopup
import com.eltarix.common_base.weight.FilePermissionPopup
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.ImgUtils
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.kotlin_mvp.CompanyMemberContract
import com.eltarix.yfb.kotlin_mvp.CompanyMemberPresenter
import com.eltarix.yfb.ui.dialog.CustomAttachPopup
import com.yanzhenjie.permission.AndPermission

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.net.URL

import kotlinx.android.synthetic.main.activity_company_member.*

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onLongClick

@Route(path = "/module_appactivity/CompanyMemberActivity")
class CompanyMemberActivity : BaseMvpActivity<CompanyMemberContract.View, CompanyMemberContract.Presenter>(),
    CompanyMemberContract.View {
    private var disposable: Disposable? = null
    var popup: BasePopupView? = null

    private var formType = -1

    override fun createPresenter(): CompanyMemberContract.Presenter {
        return CompanyMemberPresenter()
    }

    override fun initData() {
        // The key is "fromType". When it is absent, the value is -1 and no statistics branch below
        // matches.
        formType = intent.getIntExtra("fromType", -1)
    }

    @SuppressLint("MissingPermission")
    override fun initListener() {
        notes_contact.onClick {
            // Values outside 0–3 record no statistic.
            when (formType) {
                0 -> StatisticsUtil.statistics(231012)
                1 -> StatisticsUtil.statistics(231020)
                2 -> StatisticsUtil.statistics(231712)
                3 -> StatisticsUtil.statistics(231412)
            }
            popup = XPopup.Builder(this@CompanyMemberActivity)
                .offsetY(140)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .hasShadowBg(false)
                .atView(notes_contact)
                .asCustom(CustomAttachPopup(this@CompanyMemberActivity))
                .show()
            // This request comes after the popup is shown, because requestBusinessImg looks up its
            // views inside the popup.
            presenter?.requestBusinessImg()
        }
        call_service_txt.setOnClickListener {
            // Type 2 and every unlisted value share 231713.
            var popuID = when (formType) {
                0 -> 231011
                1 -> 231015
                3 -> 231411
                else -> 231713
            }
            BuryingPointUtil.save(3000419304)
            StatisticsUtil.statistics(popuID)
            PhoneUtils.call(ConstantApi.COMPANY_PHONE)
        }
    }

    override fun initView() {
        super.initView()
        title_container.findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "开通企业会员"
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_company_member
    }

    override fun requestBusinessImg(data: requestImg) {
        Glide.with(this)
            .load(data.wechatImg)
            .into(popup?.findViewById<ImageView>(R.id.erweima_img)!!)

        popup?.findViewById<ConstraintLayout>(R.id.save_image)?.onLongClick {
            // An empty address counts as digits-only, so it shows the toast instead of
            // downloading.
            if (!TextUtils.isDigitsOnly(data.wechatImg)) {
                androidSaveToPhotoAlbum(data.wechatImg)
            } else {
                Toast.makeText(this@CompanyMemberActivity, "图片地址不能为空", Toast.LENGTH_SHORT).show()
            }
            // The popup closes whether or not a save started.
            popup?.dismiss()
        }
    }

    /**
     * --------------------------------android 权限封装
     */
    internal fun androidSaveToPhotoAlbum(imageUrl: String) {
        val activity = this
        // From API 30, saving needs all-files access, which is granted on a settings screen rather
        // than through a runtime prompt.
        if (Build.VERSION.SDK_INT >= 30) {
            if(Environment.isExternalStorageManager()){
                saveImage(imageUrl)
            } else {
                val popup = FilePermissionPopup(this, 2){
                    AndPermission.with(this).runtime().customerSetting()
                        .onComeback {
                            // Access is checked again once the user returns from settings. The
                            // toast is posted to the UI thread.
                            if(Environment.isExternalStorageManager()){
                                saveImage(imageUrl)
                            }else{
                                runOnUiThread {
                                    Toast.makeText(this, "请打开存储权限", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        .start(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                }
                XPopup.Builder(this).asCustom(popup).show()
            }
        } else {
            var popup: BasePopupView? = null
            // A true flag records an earlier denial. The hint popup appears only when both storage
            // permissions are missing and no denial is recorded.
            val isFirst = SPUtils.getInstance().getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                !isFirst
            ) {
                popup = XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .isCenterHorizontal(true)
                    .asCustom(CameraPermissionHintPopup(this, 2))
                    .show()
            }
            AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted {
                    saveImage(imageUrl)
                    SPUtils.getInstance()
                        .putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)
                    popup?.dismiss()
                }
                .onDenied {
                    Toast.makeText(activity, "请打开存储权限", Toast.LENGTH_SHORT).show()
                    SPUtils.getInstance().putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                    popup?.dismiss()
                }
                .start()
        }
    }

    /**
     * 保存二维码
     *
     */
    private fun saveImage(url: String) {
        Observable.create(ObservableOnSubscribe<Boolean> { e ->
            try {
                // decodeStream returns null for undecodable data. RxJava's create routes any
                // thrown exception, not only IOException, to onError.
                val bitmap = BitmapFactory.decodeStream(URL(url).openStream())

                e.onNext(ImgUtils.saveImageToGallery(this, bitmap))
                e.onComplete()
            } catch (ex: IOException) {
                e.onError(ex)
            }
        })
            .compose(RxSchedulers.ob_io_main())
            .subscribe(object :Observer<Any>{
                // A successful save leaves the result toast to onNext.
                override fun onComplete() {
                    if (disposable != null) {
                        if (!disposable!!.isDisposed) {
                            disposable!!.isDisposed
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // The observer is typed Any, so each value is cast back to Boolean and passed to
                // the overload below.
                override fun onNext(t: Any) {
                    onNext(t as Boolean)
                }
                fun onNext(isSuccess: Boolean) {
                    Toast.makeText(this@CompanyMemberActivity, if (isSuccess) "保存成功" else "保存失败", Toast.LENGTH_SHORT).show()
                }

                override fun onError(e: Throwable) {
                    Toast.makeText(this@CompanyMemberActivity, "保存失败", Toast.LENGTH_SHORT).show()
                }
            })
    }

}
