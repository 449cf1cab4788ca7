package com.eltarix.module_me.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.imageData
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.CameraPermissionHintPopup
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.FilePermissionPopup
import com.eltarix.module_me.bean.FeedBackBean
import com.eltarix.module_me.bean.Imagewh
import com.eltarix.module_me.mvp.kotlin_mvp.WriteFeedBackContract
import com.eltarix.module_me.mvp.kotlin_mvp.WriteFeedBackPresenter
import com.eltarix.module_publish.ui.adapter.TenderImageAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.FontColorUtils
import com.eltarix.yfb.Utils.GetPhotoFromAlbum
import com.eltarix.yfb.Utils.ImageLoader
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxPhotoTool
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.BaseLoadingPopupView
import com.sytenia.business.bean.LocalMedia
import com.sytenia.business.bean.PictureMultiPurchaseItem
import com.sytenia.business.weight.PhotoSelectPurchasePopup
import com.sytenia.business.weight.multipleimageselect.models.Image
import com.ralsafen.module_me.R
import com.yanzhenjie.permission.AndPermission
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import kotlinx.android.synthetic.main.fragment_write_feedback.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban

/**
 * Feedback form with question text, contact phone and up to four images. Images are compressed
 * when picked, uploaded one by one at submit, and the JSON of feedBackBean is sent after the last
 * upload succeeds.
 */
class WriteFeedbackFragment : BaseMvpFragment<WriteFeedBackContract.View, WriteFeedBackContract.Presenter>(),
    WriteFeedBackContract.View {

    companion object {
        private const val MAX_SELECT_IMAGES = 4
    }

    /**
     * Single "add picture" tile (item type 1). addLastAddPic strips every type-1 item and appends
     * this one instance, so it always ends up last.
     */
    private var addPicture = PictureMultiPurchaseItem(PictureMultiPurchaseItem.ADD, null)
    private lateinit var imageAdapter: TenderImageAdapter
    private var imageId: Int = 0
    private var lp_loading: LoadingPopupView? = null

    private val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    var xPopup: BasePopupView? = null

    private var feedBackBean = FeedBackBean()

    /**
     * Counts successful uploads. pushImage uses it both as the index into photoPathList and to
     * detect that every image has been uploaded.
     */
    private var uploadIndex = 0;

    private var MAX_NUM = 6



    /**
     * Kept parallel to the adapter's image items. The add tile is always last, so an image's
     * adapter position equals its index here, which the delete handler relies on.
     */
    var photoPathList: ArrayList<Imagewh> = arrayListOf() //需要上传的图片

    private var image: View? = null

    lateinit var cameraSavePath: File //拍照照片路径

    override fun initView() {
        super.initView()
        //初始化输入框限制字数
        write_idea?.filters = arrayOf<InputFilter>(LengthFilter(200))
        //初始化照片列表
        initPicRecyclerView()
        // 手机号输入框限制字数
        write_linkman_phone?.filters = arrayOf<InputFilter>(LengthFilter(11))
        // 照相保存地址
        cameraSavePath = File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".png")
        // The error hint is hidden whenever the field gains focus and shown again on blur if the
        // number fails RegexUtil.checkCellPhone.
        write_linkman_phone?.setOnFocusChangeListener { view: View?, focus: Boolean ->
            // 焦点是否在输入框上
            if (focus) {
                //获取焦点时
                wrong_phone?.visibility = View.GONE
            } else {
                //失去焦点,检查手机号
                val userMobile = write_linkman_phone?.text.toString()
                // 手机号格式不对
                if (!RegexUtil.checkCellPhone(userMobile)) {
                    //手机号输入错误
                    wrong_phone?.visibility = View.VISIBLE
                }
            }
        }
        //监听问题输入框
        write_idea?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Spaces are stripped by setText, which fires this watcher again with the cleaned
                // text; that second pass takes the else branch and updates the counter.
                if (s.toString().contains(" ")) {
                    val textNoSpace = s.toString().split(" ")
                    val sb = StringBuffer()
                    for (s in textNoSpace) {
                        sb.append(s)
                    }
                    write_idea?.setText(sb.toString())
                    // Removing spaces before start can leave start past the new length, and
                    // setSelection would then throw.
                    try {
                        write_idea?.setSelection(start)
                    } catch (e: Exception) {
                    }
                } else {
                    if (s.isNotEmpty()) {
                        // Example: 15 characters gives "15/200", so the first offset is 6 - 4 = 2,
                        // the slash.
                        question_number.text = mContext?.let { FontColorUtils.changeTextColor(it, "${s.length}/200", ("${s.length}/200").length - 4, question_number.length() - 1, R.color.blue, R.color.text_999999) }
                        // Only a non-empty phone is required here; the phone watcher and the
                        // submit handler check the number's format.
                        if (write_linkman_phone.length() > 0) {
                            submit_problem?.isEnabled = true
                        }
                    } else {
                        // An empty question always disables submit, whatever the phone holds.
                        submit_problem.isEnabled = false
                        question_number.text = mContext?.let {
                            FontColorUtils.changeTextColor(
                                it, "${s.length}/200", question_number
                                    .length() - 4, question_number.length() - 1,
                                R.color.text_999999, R.color.text_999999
                            )
                        }
                    }
                }
            }
        })
        write_linkman_phone?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.isNotEmpty()) {
                        tv_phone_number.text = HtmlUtil.loadHtml("<font color='#337DFF'>" + s.length + "</font>/11")
                    } else {
                        tv_phone_number.text = "0/11"
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every phone edit re-validates. An invalid number disables submit; a valid one
                // enables it only when the question is non-empty.
                if (RegexUtil.checkCellPhone(s.toString())) {
                    //手机号验证通过
                    if (write_idea?.length()!! > 0) {
                        submit_problem?.isEnabled = true
                    }
                } else {
                    submit_problem?.isEnabled = false
                }
            }
        })
        //提交按钮
        submit_problem?.clickWithTrigger {
            // The tracking event records phone and question before validation, so it fires on
            // every tap.
            BuryingPointUtil.save(3030046673, write_linkman_phone?.text.toString() + "," + write_idea?.text.toString())

            // Blur validation only shows the hint, so the format is checked again here before
            // anything is sent.
            val checkCellPhone = RegexUtil.checkCellPhone(write_linkman_phone?.text.toString())
            if (checkCellPhone) {
                feedBackBean.question = write_idea?.text.toString()
                feedBackBean.phone = write_linkman_phone?.text.toString()
                // With images, submission is deferred to pushImage after the last upload. Without,
                // the JSON is sent at once.
                if (photoPathList.size > 0) {
                    uploadIndex = 0
                    feedBackBean.pictureList?.clear()
                    for (i in photoPathList.indices) {
                        photoPathList[i].imagePath
                        val imagePath = photoPathList[i].imagePath
                        requestImageUrl(imagePath)

                    }
                    "相册中的长度" + photoPathList.size
                } else {
                    val json = Gson().toJson(feedBackBean)
                    json.toString()
                    presenter?.proposedProject(json)
                }
            } else {
                wrong_phone?.visibility = View.VISIBLE
            }

        }




        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            //清除焦点
            write_idea?.clearFocus()
            write_linkman_phone?.clearFocus()
            when (val item = adapter.data[position]) {
                is PictureMultiPurchaseItem -> {
                    if (view.id == R.id.ll_add_pic) {
                        callAlbum()
                    }
                    if (view.id == R.id.image_iv) {
                        val imageList = getBrowseImageList()
                        if (imageList.isNotEmpty()) {
                            showBrowseImageDialog(view, position, imageList)
                        }
                    }
                    if (view.id == R.id.image_delete) {
                        showDeleteImageDialog {
                            // Removing by position keeps photoPathList aligned with the adapter's
                            // image items.
                            photoPathList.removeAt(position)
                            adapter.data.remove(item)
                            adapter.notifyItemRemoved(position)
                            // Puts the add tile back once below the limit and refreshes the
                            // counter.
                            addLastAddPic()
                        }
                    }
                }
            }
        }
    }

    //上传
    private fun requestImageUrl(photoPath: String) {
        val desFile = File(photoPath)
        LogUtils.e("文件大小" + desFile.length() / 1024)
        // Compression runs on IO; the request is built and handed to the presenter back on Main.
        GlobalScope.launch(Dispatchers.Main) {
            val imgFile = withContext(Dispatchers.IO) {
                mContext?.let { Compressor.compress(it, desFile) }
            }
            LogUtils.e("压缩文件大小" + imgFile?.length()!! / 1024)
            // Sends a multipart part "image" with the UTF-8 URL-encoded file name, plus a text
            // field whose value is "img".
            val fileBody: RequestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile!!)
            val sFile: MultipartBody.Part = MultipartBody.Part.createFormData(
                "image", URLEncoder.encode(imgFile.name, "UTF-8"), fileBody
            )
            val bodyType: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "img")
            presenter?.pushImage(bodyType, sFile)
        }
    }

    /**
     * 图片上传成功回调
     */
    override fun pushImage(data: imageData) {
//获取要提交的表
        val photoList = FeedBackBean.PictureListBean(
            data.url,
            photoPathList[uploadIndex].height.toString() + "",
            photoPathList[uploadIndex].width.toString() + ""
        )
        // Results are paired by arrival count: the n-th success takes the width and height of the
        // n-th selected image. With 3 images the form is sent after the third success.
        feedBackBean.pictureList?.add(photoList)
        uploadIndex++
        if (photoPathList.size == uploadIndex) {
            val s = Gson().toJson(feedBackBean)
            presenter?.proposedProject(s)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_write_feedback
    }

    override fun createPresenter(): WriteFeedBackContract.Presenter = WriteFeedBackPresenter()

    override fun loadError(errorType: Int) {
        showNetWorkErrorMsg(errorType)
    }

    /**
     * The first call builds the popup; later calls re-show it if hidden.
     */
    override fun showLoading() {
        if (lp_loading == null) {
            lp_loading =
                BaseLoadingPopupView(mContext!!, com.eltarix.common_base.R.layout.loading_center_impl_loading)
            XPopup.Builder(mContext).hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isRequestFocus(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(lp_loading).show()
        } else {
            if (!lp_loading!!.isShow) {
                lp_loading!!.show()
            }
        }
    }

    override fun hideLoading() {
        if (lp_loading != null) {
            // The reference is cleared only after dismissing a visible popup, so the next
            // showLoading builds a fresh one.
            if (lp_loading!!.isShow) {
                lp_loading!!.dismiss()
                lp_loading = null
            }
        }
    }

    /**
     * 意见提交成功处理
     */
    override fun proposedProject(data: Any?) {
        // Success is reported only through this EventBus event; the fragment does nothing else
        // here.
        val stringBuilder = EventBusBean(EventBusTag.CLOSE_FEEDBACK_SUCCESS)
        stringBuilder.messageBool = true
        EventBus.getDefault().post(stringBuilder)

    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        var errorMsg = "系统繁忙，请稍后重试~"
        // errorType 0 means no network; any other value shows the busy message.
        if (errorType == 0) {
            errorMsg = "网络不可用，请检查网络设置"
        }
        CustomToast(mContext, errorMsg).show()
    }

    /**
     * 拍照或相册回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2000 is the multi-select result with an "images" list of paths, read without checking
        // resultCode. 5002 is a single album Uri. 5001 is the camera, whose Uri is read from
        // RxPhotoTool.imageUriFromCamera rather than the result Intent.
        when (requestCode) {
            2000 ->
                data?.getParcelableArrayListExtra<Image>("images")?.forEach { addPictureUI(null, it.path) }
            5002 ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    addPictureUI(data.data, null)
                }
            RxPhotoTool.GET_IMAGE_BY_CAMERA ->
                if (resultCode == Activity.RESULT_OK) {
                    addPictureUI(RxPhotoTool.imageUriFromCamera, null)
                }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 相册回调, 更新界面
     */
    private fun addPictureUI(data: Uri?, path: String?) {
        // Gives each LocalMedia a distinct id.
        imageId++
        val localMedia =
            LocalMedia(
                imageId, "",
                data,
                path,
                false
            )
        // Album Uris are resolved to a file path; multi-select results already carry one.
        val dataPath = if (data != null) GetPhotoFromAlbum.getRealPathFromUri(mContext!!, data) else path
        dataPath?.let { filePath ->
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // A null or empty Luban result ends the coroutine silently; an IOException is
                    // only logged.
                    val files = Luban.with(mContext).load(filePath).get()
                    val file = files?.get(0) ?: return@launch
                    localMedia.compressed = true
                    localMedia.fileName = file.absolutePath
                    withContext(Dispatchers.Main) {
                        if (!isAdded || view == null) return@withContext
                        val options = BitmapFactory.Options()
                        // Reads the width and height without decoding pixels. They are stored in
                        // photoPathList and sent with the upload result.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.absolutePath, options)
                        // The adapter item and its photoPathList entry are appended together on
                        // Main, keeping positions aligned.
                        imageAdapter.addData(PictureMultiPurchaseItem(PictureMultiPurchaseItem.PICTURE, localMedia))
                        photoPathList.add(Imagewh(file.absolutePath, options.outWidth, options.outHeight))
                        addLastAddPic()
                    }
                    LogUtils.e("文件路径" + localMedia.fileName + "压缩后文件大小" + (file.length() / 1024))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Runs before compression finishes; the call inside the coroutine moves the tile after
            // the new image.
            addLastAddPic()
        }
    }

    /**
     * 给图片列表末尾添加 "添加图片" item
     */
    fun addLastAddPic() {
        // Example: 3 images give 4 items and a counter of "3/4". With 4 images the tile is not
        // re-added and the counter shows "4/4".
        imageAdapter.data.removeAll { it is PictureMultiPurchaseItem && it.itemType == PictureMultiPurchaseItem.ADD }
        if (imageAdapter.data.size < MAX_SELECT_IMAGES) imageAdapter.addData(addPicture)
        val size = when (imageAdapter.data.contains(addPicture)) {
            true -> imageAdapter.data.size - 1
            false -> imageAdapter.data.size
        }
        if (size == 0) {
            picture_number.text = "0/4"
        } else {
            picture_number.text = HtmlUtil.loadHtml("<font color='#337DFF'>" + size + "</font>/4")
        }
    }

    private fun callAlbum() {
        // From Android 11, all-files access is granted on a settings screen; onComeback rechecks
        // it on return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                goAlbum()
            } else {
                XPopup.Builder(mContext).asCustom(
                    FilePermissionPopup(mContext!!, 1) {
                        AndPermission.with(mContext).runtime().customerSetting().onComeback {
                            if (Environment.isExternalStorageManager()) {
                                goAlbum()
                            } else {
                                CoroutineScope(Dispatchers.Main).launch {
                                    Toast.makeText(requireActivity(), "权限被拒绝", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }.start(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    }).show()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On 6.0 to 10, a runtime request is made. The hint popup shows only while the stored
            // flag is false, which a denial sets to true, and it is dismissed in both outcomes.
            val hasPermission = mContext?.let {
                ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
            } ?: false
            if (!hasPermission) {
                if (!SPUtils.getInstance().getBoolean(permission)) {
                    xPopup = XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true)
                        .asCustom(CameraPermissionHintPopup(mContext!!, 1))
                        .show()
                }
                AndPermission.with(mContext)
                    .runtime()
                    .permission(permission, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted {
                        goAlbum()
                        SPUtils.getInstance().putBoolean(permission, false)
                        xPopup?.dismiss()
                    }
                    .onDenied {
                        CoroutineScope(Dispatchers.Main).launch {
                            Toast.makeText(requireActivity(), "请打开存储权限", Toast.LENGTH_SHORT).show()
                            SPUtils.getInstance().putBoolean(permission, true)
                            xPopup?.dismiss()
                        }
                    }
                    .start()
            } else goAlbum()
        } else goAlbum()
    }

    private fun getBrowseImageList(): ArrayList<Any> {
        val imageList = ArrayList<Any>()
        // Iterates over the adapter's image items, preferring originalPath, then filePath,
        // then servicePath.
        for (i in 0 until imageAdapter.data.size) {
            val localMedia = (imageAdapter.data[i] as PictureMultiPurchaseItem).localMedia
            localMedia?.let {
                imageList.add(localMedia.originalPath ?: localMedia.filePath ?: localMedia.servicePath)
            }
        }
        return imageList
    }

    private fun goAlbum() {
        // Example: 2 images plus the tile give size 3, so 6 - 3 - 1 = 2 more may be picked.
        val contentTv = MAX_NUM - imageAdapter.data.size - 1
        XPopup.Builder(mContext)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(mContext?.let {
                PhotoSelectPurchasePopup(it, contentTv, this, 8, 4)
            })
            .show()
    }

    /**
     * 初始化图片列表
     */
    private fun initPicRecyclerView() {
        imageAdapter = TenderImageAdapter(resources.getDimension(R.dimen.dp_86).toInt(), null)
        rv_list.adapter = imageAdapter
        rv_list.addItemDecoration(GridDecoration(3, 3))
        // Seeds the add tile so an empty list still offers adding.
        if (imageAdapter.data.isEmpty()) imageAdapter.addData(addPicture)
    }

    /**
     * 显示大图
     */
    private fun showBrowseImageDialog(view: View, position: Int, photoPathList: ArrayList<Any>) {
        XPopup.Builder(mContext).asImageViewer(view as ImageView,
            position, photoPathList, { popupView, p ->
                val childView = rv_list.getChildAt(p).findViewById<View>(R.id.image_iv)
                popupView.updateSrcView(childView as ImageView)
            }, ImageLoader()
        ).show()
    }

    private fun showDeleteImageDialog(callBack: () -> Unit) {
        val view = CommonConfirmPopView(requireActivity(), R.color.black, R.color.blue)
        view.setParams("是否确定删除图片？")
        XPopup.Builder(mContext)
            .isDestroyOnDismiss(true)
            .asCustom(view)
            .show()
        view.doClickResponse {
            // Only the right-hand button runs the delete.
            if (it.id == R.id.tv_right) callBack()
        }
    }
}
