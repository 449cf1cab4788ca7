package com.eltarix.module_publish.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.getValue
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.SelectOccupationPopup
import com.eltarix.common_base.weight.SingleSelectAreaPop
import com.eltarix.module_publish.R
import com.eltarix.module_publish.databinding.ActivityPublishTenderBindingImpl
import com.eltarix.module_publish.mvvm.viewmodel.PublishTenderViewModel
import com.eltarix.module_publish.ui.adapter.TenderImageAdapter
import com.eltarix.module_publish.widegt.ListAdapter
import com.eltarix.module_publish.widegt.SpinnerPopupView
import com.eltarix.module_publish.widegt.ViewHolder
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.GetPhotoFromAlbum
import com.eltarix.yfb.Utils.ImageLoader
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxPhotoTool
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.ImageBean
import com.eltarix.yfb.bean.PublishTenderBean
import com.eltarix.yfb.constants.OccupationSource
import com.sytenia.business.bean.LocalMedia
import com.sytenia.business.bean.PictureMultiPurchaseItem
import com.sytenia.business.weight.PhotoSelectPurchasePopup
import com.sytenia.business.weight.multipleimageselect.models.Image
import java.io.File
import java.io.IOException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

@Route(path = "/publish/activity/PublishTenderActivity")
class PublishTenderActivity : BaseVMActivity<PublishTenderViewModel, ActivityPublishTenderBindingImpl>() {
    private val dataBind: ActivityPublishTenderBindingImpl get() = mBinding!!
    /**
     * 标讯id
     */
    private var tenderId: Int? = null
    /**
     * 最大可上传图片数量
     */
    private val MAX_UPLOAD_IMG_NUM = 4
    private val REQUEST_CODE = 16
    /**
     * 标讯公司输入框监听
     */
    private var companyTextWatcher: TextWatcher? = null
    private var spinnerPopupView: SpinnerPopupView<String>? = null
    private var imageId: Int = 0

    /**
     * 上传图片recyclerView
     */
    private lateinit var imageAdapter: TenderImageAdapter

    /**
     * 图片-+占位
     */
    private val addPicture = PictureMultiPurchaseItem(PictureMultiPurchaseItem.ADD, null)

    /**
     * 标讯城市id
     */
    private var cityId: String? = null

    override fun attachLayoutRes(): Int = R.layout.activity_publish_tender

    override fun initData() {
        val recyclerViewPadding = resources.getDimensionPixelSize(R.dimen.dp_14)
        val spaceWidth = resources.getDimensionPixelSize(R.dimen.dp_5)
        val width = (ScreenUtils.getScreenWidth(this) - (recyclerViewPadding + spaceWidth * 4)) / 4
        imageAdapter = TenderImageAdapter(-1, null)
        dataBind.list.adapter = imageAdapter
        dataBind.list.addItemDecoration(GridDecoration(3, 3))
        // Starts the list with just the "+" item so there is something to tap for adding pictures.
        if (imageAdapter.data.isEmpty()) {
            imageAdapter.addData(addPicture)
        }
    }

    /**
     * 图片选择UI
     */
    private fun addImageDialog() {
        //隐藏键盘
        KeyboardUtils.hideSoftInput(getInstance())
        //图片选择
        val maxSize = MAX_UPLOAD_IMG_NUM - (imageAdapter.data.size - 1)
        XPopup.Builder(getInstance())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(PhotoSelectPurchasePopup(this@PublishTenderActivity, maxSize, null, 7, 0))
                .show()
    }

    /**
     * 浏览图片
     */
    private fun showBrowseImageDialog(view: View, position: Int, photoPathList: ArrayList<Any>) {
        XPopup.Builder(getInstance())
                .asImageViewer(view as ImageView, position, photoPathList,
                        OnSrcViewUpdateListener { popupView, position1 ->
                            //作用是当ImageViewer执行pager.setCurrentIndex(index)后，更新srcView,
                            // 这样在弹窗消失时，才能做到平滑移动
                            val srcView =
                                    dataBind.list.getChildAt(position1)
                                            .findViewById<View>(R.id.image_iv) as ImageView
                            popupView.updateSrcView(srcView)
                        }, ImageLoader())
                .show()
    }

    /**
     * 删除图片确认弹窗
     */
    private fun showDeleteImageDialog(callBack: () -> Unit) {
        val confirmPopup = CommonConfirmPopView(this@PublishTenderActivity, R.color.black, R.color.blue)
        confirmPopup.setParams("是否确定删除图片？")
        XPopup.Builder(getInstance())
                .isDestroyOnDismiss(true)
                .asCustom(confirmPopup)
                .show()
        confirmPopup.doClickResponse {
            when (it.id) {
                // Only the right-hand button confirms; any other click leaves the image in place.
                R.id.tv_right -> callBack()
            }
        }
    }

    override fun initListener() {
        dataBind.clRoot.clickWithTrigger { KeyboardUtils.hideSoftInput(this) }
        //发送电子邮箱
        dataBind.tvUploadEmail.clickWithTrigger {
            val personName = dataBind.etNamePur.getText()
            val phone = dataBind.etPhonePur.getText()
            when {
                TextUtils.isEmpty(personName) -> {
                    this.showToast("请输入联系人姓名")
                    return@clickWithTrigger
                }
                !RegexUtil.checkName(personName) -> {
                    this.showToast("请输入正确的联系人姓名")
                    return@clickWithTrigger
                }
                TextUtils.isEmpty(phone) -> {
                    this.showToast("请输入联系电话")
                    return@clickWithTrigger
                }
                !RegexUtil.checkCellPhone(phone) -> {
                    this.showToast("请输入正确的联系电话")
                    return@clickWithTrigger
                }
            }
            // The empty checks above return on null or empty text, so both values are non-empty
            // here and the !! cannot throw.
            startToSendEmailActivity(personName!!, phone!!)
            //埋点
            BuryingPointUtil.save(3000420211L)
        }

        //标讯的省市
        dataBind.selectTenderCityTv.getTextView()?.clickWithTrigger {
            //埋点
            BuryingPointUtil.save(3000408210L)
            //显示城市选择器
            showSelectAreaPop()
        }

        //公司名称，标讯公司
        companyTextWatcher = registerTextWatcher {
            afterTextChanged {
                if (it != null) {
                    viewModel?.getPublishCompanyList(it.getValue(), 1)
                    canHeightLight()
                }
            }
        }
        dataBind.etCompanyPur.getEditText()?.addTextChangedListener(companyTextWatcher)

        //联系人姓名输入框
        dataBind.etNamePur.getEditText()?.addTextChangedListener(registerTextWatcher {
            afterTextChanged {
                if (it != null) {
                    canHeightLight()
                }
            }
        })

        //联系人电话输入框
        dataBind.etPhonePur.getEditText()?.addTextChangedListener(registerTextWatcher {
            afterTextChanged {
                if (it != null) {
                    canHeightLight()
                }
            }
        })

        //标讯名称输入框
        dataBind.etProjectPur.getEditText()?.addTextChangedListener(registerTextWatcher {
            afterTextChanged {

            }

            // Spaces are stripped from the project name as it is typed. Setting the cleaned text
            // fires this listener again, but with no spaces left it stops there.
            onTextChanged { s, start, _, _ ->
                if ("$s".contains(" ")) {
                    val list = s?.toString()?.split(" ")
                    val buffer = StringBuffer()
                    list?.forEach { buffer.append(it) }
                    dataBind.etProjectPur.setText(buffer.toString())
                    dataBind.etProjectPur.getEditText()?.setSelection(start)
                }
            }
        })

        //Recycler图片点击事件
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.data[position] as? PictureMultiPurchaseItem)?.let { item ->
                if (view.id == R.id.ll_add_pic) {   //拍照、相册
                    addImageDialog()
                }
                if (view.id == R.id.image_iv) { //点击图片浏览图片
                    val photoPathList = getBrowseImageList()
                    if (photoPathList.isNotEmpty()) {
                        showBrowseImageDialog(view, position, photoPathList)
                    }
                }
                if (view.id == R.id.image_delete) { //删除图片
                    // Runs only after the user confirms; addLastAddPic restores the "+" item once
                    // the count falls below the maximum.
                    showDeleteImageDialog {
                        adapter.data.remove(item)
                        adapter.notifyItemRemoved(position)
                        addLastAddPic()
                    }
                }
            }
        }
        //发布标讯点击
        dataBind.purButtonPublish.clickWithTrigger {
            //点亮按钮点击
            if (canHeightLight()) {
                //获取参数
                val BeanStr = canPublishTender()
                //参数不可为空
                BeanStr?.let {
                    //埋点
                    BuryingPointUtil.save(3000051318L)
                    //标讯提交接口
                    viewModel?.publishTender(it)
                }
            }
        }
        dataBind.tvDuty.getTextView()?.clickWithTrigger { tv ->
            //埋点
            BuryingPointUtil.save(3000408206L)
            //职位选择
            val selectOccupationPopup = SelectOccupationPopup(this)
            XPopup.Builder(this)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(selectOccupationPopup)
                    .show()
            // Preselects the current duty only when one has already been chosen.
            if (!TextUtils.isEmpty(dataBind.tvDuty.getText())) {
                selectOccupationPopup.setDefaultSelectOccupation(dataBind.tvDuty.getText())
            }
            selectOccupationPopup.setCloseCallBack {
                //埋点
                BuryingPointUtil.save(3000408209L)
            }
            // A new duty can complete the required fields, so the button state is checked again.
            selectOccupationPopup.confirmCallback = com.eltarix.common_base.callback.CommonStringCallback {
                tv.text = it
                //埋点
                BuryingPointUtil.save(3000408208L, "{\"text\":\"$it\"}")
                canHeightLight()
            }
        }
    }

    /**
     * 获取需要浏览图片的地址
     * 本地/服务器路径
     */
    private fun getBrowseImageList(): ArrayList<Any> {
        val list = ArrayList<Any>()
        val imageList = imageAdapter.data
        //新增图片的item没有localMedia，会被跳过
        for (i in 0 until imageList.size) {
            val data: Any?
            val localMedia = imageList[i].localMedia
            if (localMedia != null) {
                // A local original path is preferred, then the local file path, then the server
                // path for images loaded from the server.
                data = localMedia.originalPath ?: localMedia.filePath ?: localMedia.servicePath
                data?.let { list.add(it) }
            }
        }
        return list
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "发招标信息"
        // getIntExtra returns -1 when no id was passed, which means a new tender; otherwise the
        // details are loaded for editing. The field tenderId is filled from the loaded details in
        // fillData.
        val tenderId = intent?.getIntExtra("id", -1)
        if (tenderId != -1) {
            viewModel?.getPublishTenderDetail(tenderId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            //相册多选
            2000 -> {
                // When selection is cancelled the extra is missing, so images is null and nothing
                // is added.
                val images: ArrayList<Image>? =
                    data?.getParcelableArrayListExtra("images")
                images?.forEach { image ->
                    addPictureUI(null, image.path)
                }
            }
            //拍照
            RxPhotoTool.GET_IMAGE_BY_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The Uri was stored by RxPhotoTool when the camera was started; it is used
                    // only when the capture succeeded.
                    addPictureUI(RxPhotoTool.imageUriFromCamera, null)
                }
            }
            //相册单选
            5002 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    addPictureUI(data.data, null)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 将选中的图片的信息显示到列表中
     *
     * @param uri  图片的uri
     * @param url  图片的本地路径
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun addPictureUI(uri: Uri?, url: String?) {
        // ++imageId gives ids starting at 1 that are unique within this activity, so an upload
        // result matches exactly one item.
        val picture = LocalMedia(
                id = ++imageId,
                fileName = "",
                originalPath = uri,
                filePath = url
        )
        // A content Uri is resolved to a file path. If no path is found, nothing is added to the
        // list.
        val path = if (uri != null) GetPhotoFromAlbum.getRealPathFromUri(this, uri) else {
            url
        }
        //鲁班压缩，压缩后大于10M则继续压缩，然后上传
        path?.let {
            // Compression and upload run off the main thread, while the item below is added at
            // once, so the list shows the picture before its upload finishes; picture.id links the
            // later upload result back to this item.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    var compressedFile: File?
                    compressedFile = Luban.with(getInstance())
                            .load(path)
                            .ignoreBy(500)
                            .get()?.get(0)

                    // Recompress until the file is at most 10485760 bytes (10 × 1024 × 1024, the
                    // 10M limit); a null result ends the loop and nothing is uploaded.
                    while (compressedFile != null && compressedFile.length() > 10485760) {
                        compressedFile = Luban.with(getInstance())
                                .load(compressedFile.absoluteFile)
                                .ignoreBy(500)
                                .get()?.get(0)
                    }

                    if (compressedFile != null) {
                        picture.compressed = true
                        picture.fileName = compressedFile.absolutePath

                        // The upload is started on the main thread; its result comes back through
                        // imageBeanLivData into updateLocalData.
                        withContext(Dispatchers.Main) {
                            //图片上传
                            viewModel?.addPictureToService(compressedFile, picture.id)
                        }
                        LogUtils.e("文件路径" + picture.fileName
                                + "压缩后文件大小" + compressedFile.length() / 1024)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val imageItem =
                    PictureMultiPurchaseItem(PictureMultiPurchaseItem.PICTURE, picture)
            imageAdapter.addData(imageItem)
            addLastAddPic()

            LogUtils.e("文件路径" + path
                    + "压缩前文件大小" + File(path).length() / 1024)
        }
    }

    /**
     * 公告 最后一位为增加按钮
     */
    private fun addLastAddPic() {
        //删除所有新增图片的item
        val iterator = imageAdapter.data.iterator()
        // Keeps at most one "+" item, always last, and only while fewer than MAX_UPLOAD_IMG_NUM
        // items remain. Example: 4 pictures give no "+"; deleting one leaves 3, so the "+" comes
        // back.
        while (iterator.hasNext()) {
            val currItem = iterator.next()
            if (currItem != null && currItem.itemType == PictureMultiPurchaseItem.ADD) {
                //删除当前位置的元素
                iterator.remove()
            }
        }
        imageAdapter.notifyDataSetChanged()
        //图片数量小于4张才有新增图片的item
        if (imageAdapter.data.size < MAX_UPLOAD_IMG_NUM) {
            imageAdapter.addData(PictureMultiPurchaseItem(PictureMultiPurchaseItem.ADD))
        }
    }

    /**
     * 高亮按钮
     */
    fun canHeightLight(): Boolean {
        // Sets the publish button state as a side effect. This check is looser than
        // canPublishTender: it does not test the name format or whether the company contains
        // Chinese.
        val contactName = dataBind.etNamePur.getText()
        val contactPhone = dataBind.etPhonePur.getText()
        val contactDuty = dataBind.tvDuty.getText()
        val bidCompany = dataBind.etCompanyPur.getText()
        return if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactPhone)
                && RegexUtil.checkCellPhone(contactPhone) && !TextUtils.isEmpty(bidCompany) && !TextUtils.isEmpty(contactDuty)) {
            dataBind.purButtonPublish.isEnabled = true
            true
        } else {
            dataBind.purButtonPublish.isEnabled = false
            false
        }
    }

    /**
     * 校验标讯参数
     */
    private fun canPublishTender(): String? {
        // Every check runs without returning early, so each invalid field shows its own error at
        // once; a JSON body is returned only when all of them pass.
        var canPublish = true
        /**
         *联系人姓名校验
         */
        val userName = dataBind.etNamePur.getText()
        //姓名为2-50个字符
        if (!RegexUtil.checkName2_50(userName)) {
            canPublish = false
            dataBind.etNamePur.setErrorText("请输入正确的联系人姓名")
        } else {
            dataBind.etNamePur.setErrorText(null)
        }

        /**
         * 联系电话校验
         */
        val phone = dataBind.etPhonePur.getText()
        //手机号校验
        if (!RegexUtil.checkCellPhone(phone)) {
            canPublish = false
            dataBind.etPhonePur.setErrorText("请输入正确的联系电话")
        } else {
            dataBind.etPhonePur.setErrorText(null)
        }

        /**职位
         *
         */
        val duty = dataBind.tvDuty.getText()
        if (TextUtils.isEmpty(duty)) {
            canPublish = false
            dataBind.tvDuty.setErrorText("请选择您的职位")
        } else {
            dataBind.tvDuty.setErrorText(null)
        }


        /**
         * 公司校验，必须包含中文
         */
        val company = dataBind.etCompanyPur.getText()
        if (!RegexUtil.checkHasChinese(company)) {
            canPublish = false
            dataBind.etCompanyPur.setErrorText("请输入正确的招标公司")
        } else {
            dataBind.etCompanyPur.setErrorText(null)
        }

        /**
         * 项目校验，项目可以为空，不为空时必须包含中文
         */
        val project = dataBind.etProjectPur.getText()
        if (TextUtils.isEmpty(project) || RegexUtil.checkHasChinese(project)) {
            dataBind.etProjectPur.setErrorText(null)
        } else {
            canPublish = false
            dataBind.etProjectPur.setErrorText("请输入正确的项目名称")
        }

        val currentPosition = dataBind.infoTypeGroup.checkedRadioButtonId
        // Maps the checked radio button to type 1–3; with none checked the type is sent as null.
        // fillData does the reverse mapping.
        val type = when {
            currentPosition == dataBind.radio1.id -> {
                1
            }
            currentPosition == dataBind.radio2.id -> {
                2
            }
            currentPosition == dataBind.radio3.id -> {
                3
            }
            else -> null
        }

        //是否同时发布招标公告
        val isSynchronizationNotice = if (dataBind.switchCompat.isChecked) {
            1
        } else {
            0
        }

        //图片列表
        val imageUrls = arrayListOf<String>()
        // Only images that already have a servicePath are sent, so pictures still uploading or
        // whose upload failed are left out; fillData gives server images a servicePath up front.
        imageAdapter.data.forEach {
            val servicePath = it.localMedia?.servicePath ?: return@forEach
            imageUrls.add(servicePath)
        }

        return if (canPublish) {
            Gson().toJson(
                PublishTenderBean(
                    id = tenderId,
                    cityId = cityId?.toInt(),
                    company = company!!,
                    contactName = userName!!,
                    contactPhone = phone!!,
                    title = project,
                    type = type,
                    imgUrl = imageUrls,
                    imgCompressionUrl = imageUrls,
                    publicZhaobiao = isSynchronizationNotice,
                    source = OccupationSource.ZB_01,
                    duty = duty
                )
            )
        } else {
            null
        }
    }

    /**
     * 标讯、公告公司联想词(招标公司)
     */
    private fun showSpinnerPopupView(filterList: List<String>) {
        // The drop-down is built once and reused; new data is pushed every time, but it is only
        // shown again when it is not already showing.
        if (spinnerPopupView == null) {
            spinnerPopupView = SpinnerPopupView<String>(
                this@PublishTenderActivity,
                R.layout.layout_select_company, true,
                object : ListAdapter<String>(this@PublishTenderActivity, R.layout.list_item_select_company) {
                    override fun convert(helper: ViewHolder?, item: String?, position: Int) {
                        helper?.getView<TextView>(R.id.tv_company_name)?.text = Html.fromHtml(item)
                    }
                }
            )
            spinnerPopupView?.setOnItemClickListener { item: String? ->
                //删除之前公司名称输入监听
                removeAndResetTextWatcher(item)
                KeyboardUtils.hideSoftInput(this@PublishTenderActivity, dataBind.etCompanyPur)
            }
        }
        val adapter = spinnerPopupView
        if (adapter != null && !adapter.isShowing) {
            spinnerPopupView?.showAsDropDown(dataBind.etCompanyPur, 0, 0)
        }
        spinnerPopupView?.setData(filterList)
    }

    /**
     * 删除之前公司名称输入监听，然后添加公司名称输入监听
     */
    private fun removeAndResetTextWatcher(item: String?) {
        // The watcher is removed while the text is set, so filling in a chosen suggestion does not
        // start another company lookup and reopen the drop-down. This does nothing until
        // initListener has created the watcher.
        companyTextWatcher?.let {
            val editText = dataBind.etCompanyPur.getEditText()
            editText?.removeTextChangedListener(it)
            // Suggestion items are rendered as HTML by the drop-down adapter, so the field gets
            // the plain text of the item; a null item clears the field.
            val title = Html.fromHtml(item ?: "")
            dataBind.etCompanyPur.setText("$title")
            dataBind.etCompanyPur.getEditText()?.setSelection(title.length)
            dataBind.etCompanyPur.getEditText()?.addTextChangedListener(it)
        }
    }

    /**
     *标讯发布后跳转到成功页面
     */
    private fun startToPublishSuccessActivity() {
        startActivity(Intent(this, PublishSuccessActivity::class.java))
        finish()
    }

    /**
     *跳转到发送邮件页面
     */
    private fun startToSendEmailActivity(name: String, phone: String) {
        startActivity(Intent(this, SendEmailActivity::class.java).apply {
            putExtra("name", name)
            putExtra("phone", phone)
        })
    }

    override fun startObserve() {
        viewModel?.publishTenderListLivData?.observe(this) { originList ->
            val input = dataBind.etCompanyPur.getText()
            if (input.isNullOrBlank()) {
                spinnerPopupView?.dismiss()
            } else {
                if (originList.isNullOrEmpty()) {
                    spinnerPopupView?.dismiss()
                } else {
                    // Suggestions are filtered against the current input, which may have changed
                    // since the request was sent; blank input or no match closes the drop-down.
                    val filterList = originList.filter { it.contains(input) }
                    if (filterList.isNotEmpty()) {
                        showSpinnerPopupView(filterList)
                    } else {
                        spinnerPopupView?.dismiss()
                    }
                }
            }
        }
        viewModel?.imageBeanLivData?.observe(this) {
            updateLocalData(it)
        }
        viewModel?.publishedStatusLivData?.observe(this) { bean ->
            if (bean.first == true) {
                startToPublishSuccessActivity()
            } else {
                this@PublishTenderActivity.showToast(bean.second)
            }
        }

        viewModel?.publishTenderDetailLivData?.observe(this) {
            if (it.first != null) {
                fillData(it.first as PublishTenderBean)
            } else {
                it.second?.let { msg ->
                    this.showToast(msg)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/publishTenderPage")
        BuryingPointUtil.save(3050000002L)
    }


    /**
     * 标讯的省市
     */
    private fun showSelectAreaPop() {
        val singleSelectAreaPop =
            SingleSelectAreaPop(this@PublishTenderActivity, cityId, "选择您的招标城市") { id, name ->
                cityId = id
                dataBind.selectTenderCityTv.setText(name)
            }
        XPopup.Builder(this@PublishTenderActivity)
            .isDestroyOnDismiss(true)
            .asCustom(singleSelectAreaPop)
            .show()
    }

    override fun onDestroy() {
        // The drop-down is closed before the activity is destroyed so its window does not outlive
        // the activity.
        spinnerPopupView?.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        //埋点
        BuryingPointUtil.save(3000420207L)
    }

    /**
     * 图片上传后更新本地数据
     */
    private fun updateLocalData(imageBean: ImageBean) {
        // Matches the upload result by LocalMedia id. A blank URL drops that picture from the
        // list; otherwise servicePath is filled, and only then will canPublishTender include the
        // image.
        val iterator = imageAdapter.data?.iterator()
        while (iterator?.hasNext() == true) {
            val data = iterator.next()
            val localMedia = data.localMedia
            if (localMedia != null && localMedia.id == imageBean.id) {
                val url = imageBean.url
                if (url.isNullOrBlank()) {
                    iterator.remove()
                    imageAdapter.notifyDataSetChanged()
                    this.showToast("图片上传失败")
                } else {
                    data.localMedia?.servicePath = url
                }
            }
        }
    }

    private fun fillData(data: PublishTenderBean) {
        tenderId = data.id

        dataBind.etNamePur.setText(data.contactName.orEmpty())
        dataBind.etPhonePur.setText(data.contactPhone.orEmpty())
        dataBind.tvDuty.setText(data.duty)
        cityId = data.cityId?.toString()
        dataBind.selectTenderCityTv.setText(Html.fromHtml(data.cityName.orEmpty()).toString())
        val availableChoices = 1..3
        data.type?.let { type ->
            if (availableChoices.contains(type)) {
                val views = listOf(dataBind.radio1, dataBind.radio2, dataBind.radio3)
                views[type - 1].isChecked = true
            }
        }

        removeAndResetTextWatcher(data.company)

        // Only 1 turns the switch on; null or any other value turns it off.
        dataBind.switchCompat.isChecked = data.publicZhaobiao?.let { it == 1 } ?: false

        dataBind.etProjectPur.setText(data.title.orEmpty())

        // Compressed image URLs take precedence over the original ones when both are present.
        val imageUrls = data.imgCompressionUrl ?: data.imgUrl
        if (!imageUrls.isNullOrEmpty()) {
            dataBind.list.visibility = View.VISIBLE
        }

        // The list is cleared, then server images are added with their servicePath already known,
        // so they are not uploaded again; the "+" item goes last.
        imageAdapter.setNewData(null)
        imageUrls?.forEach { url ->
            val imageItem =
                PictureMultiPurchaseItem(PictureMultiPurchaseItem.PICTURE,
                    LocalMedia(
                        id = ++imageId,
                        originalPath = null,
                        servicePath = url,
                    ))
            imageAdapter.addData(imageItem)
        }
        addLastAddPic()

        canHeightLight()
    }
}
