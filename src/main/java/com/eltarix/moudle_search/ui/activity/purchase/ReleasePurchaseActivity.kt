package com.eltarix.moudle_search.ui.activity.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.CommonStringCallback
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.SelectOccupationPopup
import com.eltarix.common_base.weight.SingleSelectAreaPop
import com.eltarix.common_base.weight.YfbMojiInputFilter
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.ui.adapter.PicturePurChaseAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.GetPhotoFromAlbum
import com.eltarix.yfb.Utils.ImageLoader
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.RxPhotoTool
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.constants.OccupationSource
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI
import com.sytenia.business.bean.LocalMedia
import com.sytenia.business.bean.PictureMultiPurchaseItem
import com.sytenia.business.weight.PhotoSelectPurchasePopup
import com.sytenia.business.weight.multipleimageselect.models.Image

import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.zibin.luban.Luban

/**
 * description 发采购信息界面
 */
@Route(path = "/module_search/activity/releasePurchaseActivity")
class ReleasePurchaseActivity : BaseActivity() {
    var check = false
    private var imageId = 0
    val pictureChaseAdapter = PicturePurChaseAdapter(null)
    private var cityId: String? = null
    /**
     * This single instance is the add tile (type 1, no media). remove and contains rely on this
     * same object.
     */
    var addPicture = PictureMultiPurchaseItem(PictureMultiPurchaseItem.ADD, null)

    /**添加图片**/
    private fun addPicture(contentUri: Uri?, orgFile: String?) {
        // The compressed flag starts false and is set only inside the coroutine below, after Luban
        // returns. submit uploads only entries whose flag is true, so a picture still compressing
        // when save is tapped is left out.
        val localMedia = LocalMedia(imageId, "", contentUri, orgFile, false)
        var path = orgFile
        if (contentUri != null) {
            path = GetPhotoFromAlbum.getRealPathFromUri(this, contentUri)
        }
        if (path != null) {
            //压缩图片
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Luban's get() blocks, so it runs on the IO dispatcher. Only the first output
                    // file is used.
                    val files = Luban.with(getActivityContext()).load(path).get()
                    val compressedFile = files?.get(0)
                    if (compressedFile != null) {
                        localMedia.compressed = true
                        localMedia.fileName = compressedFile.absolutePath
                        LogUtils.e("文件路径${localMedia.fileName}压缩后文件大小${compressedFile.length() / 1024}")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The add tile is taken out and put back after the new picture so that it always stays
            // the last entry. It is matched by identity with the shared addPicture instance.
            pictureChaseAdapter.data.remove(addPicture)
            pictureChaseAdapter.addData(PictureMultiPurchaseItem(PictureMultiPurchaseItem.PICTURE, localMedia))
            LogUtils.e(
                "文件路径${path}压缩前文件大小${
                    File(path).length() / 1024
                }"
            )
            // The tile counts toward the size. With 3 pictures and the tile there are 4 entries.
            // Adding a 4th picture leaves 4 entries without the tile, so at most 4 pictures can be
            // shown.
            if (pictureChaseAdapter.data.size < 4) {
                pictureChaseAdapter.addData(addPicture)
            }
        }
    }

    /**检查是否可以亮起来*/
    fun canHeightLight() {
        val contactName = findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_name).getText()
        val contactPhone = findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_phone).getText()
        val duty = findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).getText()
        val pName = findViewById<YfbPurchaseMultEditTextUI>(R.id.et_name_pur).getText()
        val pNum = findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur).getText()
        val areaName = findViewById<YfbPurchaseMultEditTextUI>(R.id.et_city_pur).getText()
        val endTime: Boolean
        val single = findViewById<RadioButton>(R.id.rd_single).isChecked
        if (single) {  //单次
            val date = findViewById<TextView>(R.id.et_date_pur).text.toString()
            // For a single purchase the end condition is a chosen date. Otherwise it holds only
            // when long-term is selected, so it is false when neither option is checked.
            endTime = !TextUtils.isEmpty(date)
        } else {
            endTime = findViewById<RadioButton>(R.id.rd_long).isChecked
        }
        // This only enables the save button when every field has text. The format checks run later
        // in checkText when save is tapped.
        if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactPhone) &&
            !TextUtils.isEmpty(duty) &&
            !TextUtils.isEmpty(pName) && !TextUtils.isEmpty(pNum) &&
            !TextUtils.isEmpty(areaName) && endTime
        ) {
            findViewById<BLTextView>(R.id.tv_save)
                .setEnabled(true)
        } else {
            findViewById<BLTextView>(R.id.tv_save).setEnabled(false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        /*采购信息超过200个字*/
        findViewById<BLEditText>(R.id.et_infor_pur).filters = arrayOf<InputFilter>(YfbMojiInputFilter(), InputFilter.LengthFilter(200))

        //编辑框监听
        editTextInputCheckCanLight(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_name).getEditText())
        editTextInputCheckCanLight(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_phone).getEditText())
        editTextInputCheckCanLight(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).getTextView())
        editTextInputCheckCanLight(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_name_pur).getEditText())
        editTextInputCheckCanLight(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur).getEditText())
        editTextInputCheckCanLight(findViewById<TextView>(R.id.et_date_pur))
        editTextInputCheckCanLight(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_city_pur).getTextView())
        // Tapping the background hides the keyboard.
        findViewById<ConstraintLayout>(R.id.cl_root).clickWithTrigger {
            KeyboardUtils.hideSoftInput(this)
        }

        findViewById<BLEditText>(R.id.et_infor_pur).addTextChangedListener(registerTextWatcher {
            afterTextChanged { s ->
                if (s != null) {
                    // An empty field shows a plain 0/200. Otherwise the counter shows the trimmed
                    // length, so leading or trailing spaces are not counted even though the filter
                    // counts them.
                    if (s.isEmpty()) {
                        findViewById<TextView>(R.id.tv_limit_info)?.setText("${s.length}/200")
                    } else {
                        findViewById<TextView>(R.id.tv_limit_info)?.let {
                            it.text = Html.fromHtml(
                                "<font color='#337DFF'>" + s.toString().trim().length + "</font>/200"
                            )
                        }
                    }
                }
            }
        })
        //长期
        findViewById<RadioButton>(R.id.rd_long).setOnCheckedChangeListener { buttonView, isChecked ->
            KeyboardUtils.hideSoftInput(getActivityContext())
            if (isChecked) {
                BuryingPointUtil.save(3000256086L, "长期采购")
            }
            canHeightLight()
        }
        //单次
        findViewById<RadioButton>(R.id.rd_single).setOnCheckedChangeListener { buttonView, isChecked ->
            KeyboardUtils.hideSoftInput(getActivityContext())
            if (isChecked) {
                BuryingPointUtil.save(3000256086L, "单次采购")
            }
            canHeightLight()
        }
        findViewById<BLTextView>(R.id.tv_save).clickWithTrigger {
            KeyboardUtils.hideSoftInput(this@ReleasePurchaseActivity)
            // Nothing is collected or sent unless every check passes.
            if (checkText()) {
                var totalSize = 0L
                val list = arrayListOf<LocalMedia>()   //获取要提交的图片
                for (index in pictureChaseAdapter.data.indices) {
                    if ((pictureChaseAdapter.data[index]).itemType == PictureMultiPurchaseItem.PICTURE) {
                        val localMedia = (pictureChaseAdapter.data[index]).localMedia
                        if (localMedia != null) {
                            val fileName = localMedia.fileName
                            // totalSize keeps growing even for pictures that are skipped. Once the
                            // running sum reaches 1000 KB, every later picture is dropped as well.
                            // For example, 600 KB + 500 KB = 1100 KB, so the second picture is
                            // skipped.
                            totalSize = totalSize.plus(File(fileName).length())
                            if (totalSize / 1024 < 1000) {
                                list.add(localMedia)
                            }
                        }
                    }
                }

                // The network check runs after pictures are collected but before anything is built
                // or sent.
                val hasNet = NetWorkUtil.hasNet(applicationContext)
                if (!hasNet) {
                    CustomToast(this@ReleasePurchaseActivity, "网络不可用，请检查网络设置").show()
                    return@clickWithTrigger
                }
                BuryingPointUtil.save(3000051320L)

                val product =
                    findViewById<YfbPurchaseMultEditTextUI>(R.id.et_name_pur).getText().trim().toString()  //产品名称
                val amount =
                    findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur).getText().trim().toString()  //采购数量
                val linker =
                    findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_name).getText().trim().toString()  //联系人
                val phone =
                    findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_phone).getText().trim().toString()  //联系电话
                val areaName =
                    findViewById<YfbPurchaseMultEditTextUI>(R.id.et_city_pur).getText().trim().toString()   //地区
                val endTime: String? =
                    findViewById<TextView>(R.id.et_date_pur)?.text?.toString()?.trim()   //截至日期
                val productDescription: String? =
                    findViewById<BLEditText>(R.id.et_infor_pur).text?.toString()?.trim()  //描述
                val duty =
                    findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).getText().trim().toString()  //职位
                val purchaseType = if (findViewById<RadioButton>(R.id.rd_single)
                        .isChecked
                ) { //采购周期--0单次 1长期
                    0
                } else {
                    1
                }
                submit(
                    list,
                    product,
                    amount,
                    linker,
                    phone, areaName,
                    endTime, productDescription, purchaseType, duty
                )
            }

        }
        val calendar = Calendar.getInstance() //获取当前日期
        val mYear = calendar.get(Calendar.YEAR)           //获取当前的年

        val mMonth = calendar.get(Calendar.MONTH)        //获取当前的月

        val mDay = calendar.get(Calendar.DAY_OF_MONTH)      //获取当前天
        val dialog = DatePickerDialog(
            getActivityContext()!!,
            { view, year, month, dayOfMonth ->
                findViewById<TextView>(R.id.et_date_pur).setText(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                BuryingPointUtil.save(3000256087L, "$year-${month + 1}-$dayOfMonth")
            },
            mYear,
            mMonth,
            mDay
        )
        try {
            // The minimum sits one second before now, so today is the earliest selectable day.
            dialog.datePicker.minDate = calendar.timeInMillis - 1000
        } catch (_: Exception) {

        }
        // This must come after minDate is set, because it moves the same calendar forward one
        // month.
        calendar.add(Calendar.MONTH, 1)
        // The maximum is one month ahead minus one day. For example, from the 10th the last
        // selectable day is the 9th of next month.
        dialog.datePicker.maxDate = calendar.timeInMillis - 24 * 60 * 60 * 1000
        findViewById<TextView>(R.id.et_date_pur)?.clickWithTrigger {
            KeyboardUtils.hideSoftInput(getActivityContext())
            dialog.show()
        }

        pictureChaseAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as PictureMultiPurchaseItem //点击的对象item

            if (view.id == R.id.ll_add_pic) {
                val sourcePicList = arrayListOf<Any?>()
                for (index in pictureChaseAdapter.data.indices) {
                    if ((pictureChaseAdapter.data[index]).itemType == PictureMultiPurchaseItem.PICTURE) {
                        (pictureChaseAdapter.data[index]).localMedia
                        val localMedia = (pictureChaseAdapter.data[index]).localMedia
                        if (localMedia != null) {
                            if (localMedia.originalPath != null) {
                                sourcePicList.add(localMedia.originalPath)
                            }
                            if (localMedia.filePath != null) {
                                sourcePicList.add(localMedia.filePath)
                            }
                        }
                    }

                }
                // The viewer is given every original and file path of picture items, and opens at
                // the tapped adapter position.
                XPopup.Builder(getActivityContext())
                    .asImageViewer(view as ImageView,
                        position,
                        sourcePicList,
                        { popupView, pos ->
                            val uiLocation =
                                (findViewById<RecyclerView>(R.id.recycler_layout).getChildAt(pos)
                                    .findViewById<View>(
                                        R.id.image_iv
                                    ) as ImageView)
                            popupView.updateSrcView(uiLocation)
                        },
                        ImageLoader()).show()
            }

            // Deletion happens only after the confirm popup's right button.
            if (view.id == R.id.image_delete) {
                val pop =
                    CommonConfirmPopView(
                        this,
                        R.color.blue,
                        R.color.blue
                    )
                pop.setParams("是否确定删除图片？")
                XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).asCustom(pop).show()
                pop.doClickResponse { view ->
                    when (view.id) {
                        R.id.tv_right -> {
                            pictureChaseAdapter.data.remove(item)
                            pictureChaseAdapter.notifyItemRemoved(position)
                            // The tile may be missing when 4 pictures were shown. It is appended
                            // again at the end.
                            if (!pictureChaseAdapter.data.contains(addPicture)) {
                                pictureChaseAdapter.addData(addPicture)
                            }
                        }
                        else -> {   //取消

                        }
                    }
                }
            }
        }
        pictureChaseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PictureMultiPurchaseItem  //点击的对象item
            when (item.itemType) {
                // Only the add tile (type 1) reacts to a plain click. Picture items react through
                // child clicks.
                PictureMultiPurchaseItem.ADD -> {
                    KeyboardUtils.hideSoftInput(getActivityContext())
                    val pop = PhotoSelectPurchasePopup(
                        this,
                        5 - pictureChaseAdapter.data.size,
                        null,
                        8,
                        4
                    )
                    XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                        .asCustom(pop).show()
                }
            }
        }
        //选择职位
        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).getTextView()?.let { textView ->
            textView.clickWithTrigger {
                //显示弹窗
                var selectOccPop = SelectOccupationPopup(this@ReleasePurchaseActivity)
                XPopup.Builder(this@ReleasePurchaseActivity).enableDrag(false).dismissOnTouchOutside(true)
                    .asCustom(selectOccPop).show()
                // The current duty, if any, is preselected in the popup.
                if (!TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).getText())) {
                    selectOccPop.setDefaultSelectOccupation(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).getText())
                }
                selectOccPop.confirmCallback = CommonStringCallback {
                    textView.text = it
                }
            }
        }
        //选择收货地区
        findViewById<YfbPurchaseMultEditTextUI>(R.id.et_city_pur).getTextView()?.let {
            it.clickWithTrigger {
                showSelectAreaPop()
            }
        }
    }

    /**
     * 显示城市选择弹窗
     */
    private fun showSelectAreaPop() {
        var pop = SingleSelectAreaPop(
            this@ReleasePurchaseActivity,
            cityId,
            "选择您的采购城市",
            { cityId, cityName ->
                this@ReleasePurchaseActivity.cityId = cityId
                // Setting this text fires the field's watcher, which re-evaluates the save button.
                findViewById<YfbPurchaseMultEditTextUI>(R.id.et_city_pur).setText(cityName)
            })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(pop).show()
    }

    /**检查输入框的内容*/
    @SuppressLint("SetTextI18n")
    private fun checkText(): Boolean {
        // The result is kept in the shared check field. It is reset to true here before checkName
        // and checkNum run, because they can only set it to false.
        check = true
        /*检查联系人*/
        if (!RegexUtil.checkName2_50(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_name).getText())) {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_name).setErrorText("请输入正确的联系人姓名")
            check = false
        } else {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_name).setErrorText(null)
        }
        /*检查联系电话*/
        if (!RegexUtil.checkCellPhone(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_phone).getText())) {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_phone).setErrorText("请输入正确的联系电话")
            check = false
        } else {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_contact_phone).setErrorText(null)
        }

        /*检查职务*/
        if (TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).getText())) {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).setErrorText("请选择您的职位")
            check = false
        } else {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_duty).setErrorText(null)
        }

        /*检查产品名称*/
        checkName()

        /*检查采购数量*/
        checkNum()

        /*单次采购需选择截止日期*/
        val s1 = findViewById<TextView>(R.id.et_date_pur)?.text
        // A deadline date is required only for a single purchase. Long-term purchases skip it.
        if (s1.isNullOrEmpty() && findViewById<RadioButton>(R.id.rd_single).isChecked) {
            findViewById<TextView>(R.id.tv_date_error).text = "有效期不超过一个月"
            check = false
        } else {
            findViewById<TextView>(R.id.tv_date_error).text = ""
        }

        // Fails only when neither period option is selected.
        if (findViewById<RadioButton>(R.id.rd_long).isChecked || findViewById<RadioButton>(R.id.rd_single).isChecked) {
            findViewById<TextView>(R.id.tv_deadline_error)?.text = ""
        } else {
            findViewById<TextView>(R.id.tv_deadline_error)?.text = "请选择采购期限"
            check = false
        }
        //地区
        if (TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_city_pur).getText())) {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_city_pur).setErrorText("请选择您的收货地区")
            check = false
        } else {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_city_pur).setErrorText(null)
        }
        return check
    }

    /**检查名字**/
    private fun checkName() {
        if (TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_name_pur)?.getText())) {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_name_pur).setErrorText("请输入产品名称")
            check = false
        } else if (findViewById<YfbPurchaseMultEditTextUI>(R.id.et_name_pur)?.getText().toString().length > 12) {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_name_pur).setErrorText("请输入正确的文字格式")
            check = false
        }
    }

    /**检查数量**/
    private fun checkNum() {   //检查采购数量
        if (TextUtils.isEmpty(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur)?.getText())) {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur)?.setErrorText("请输入采购数量")
            check = false
        } else if (!RegexUtil.startWithNum(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur)?.getText()?.trim().toString())) { //不以数字开头
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur)?.setErrorText("请输入以数字开头的数量")
            check = false
        } else if (!RegexUtil.checkNumStr(findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur)?.getText()?.trim().toString())) {
            findViewById<YfbPurchaseMultEditTextUI>(R.id.et_num_pur)?.setErrorText("请输入正确的产品数量格式")
            check = false
        }
    }

    /**编辑框监听*/
    private fun editTextInputCheckCanLight(editText: TextView?) {
        // Every text change re-evaluates whether save can be enabled.
        editText?.addTextChangedListener(registerTextWatcher { afterTextChanged { canHeightLight() } })
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {}

    override fun initView() { //填充界面
        findViewById<TextView>(R.id.tv_tittle)?.text = "发采购信息"
        //长期采购  不然选择有效期
        findViewById<RadioGroup>(R.id.rg_date)?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rd_long -> {
                    findViewById<LinearLayout>(R.id.ll_end_date).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_long_date_info).visibility = View.VISIBLE
                }

                R.id.rd_single -> {
                    findViewById<LinearLayout>(R.id.ll_end_date).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_long_date_info).visibility = View.GONE
                }
            }
        }
        //图片展示
        val pictureRecyclerView = findViewById<RecyclerView>(R.id.recycler_layout)
        pictureRecyclerView.adapter = pictureChaseAdapter
        pictureRecyclerView.addItemDecoration(GridDecoration(3, 3))
        // The list starts with only the add tile.
        pictureChaseAdapter.addData(addPicture)
    }

    /*提交*/
    private fun submit(
        localMediaArrayList: ArrayList<LocalMedia>?,
        product: String,
        amount: String,
        linker: String,
        phone: String,
        areaName: String,    //地区
        endTime: String?,
        productDescription: String?,
        purchaseType: Int,
        duty: String
    ) {
        val partList = ArrayList<MultipartBody.Part>()
        // An empty-named part is always added first, so the part list is never empty even with no
        // pictures.
        partList.add(MultipartBody.Part.createFormData("", ""))

        if (null != localMediaArrayList) {
            for ((index, localMedia) in localMediaArrayList.withIndex()) {
                if (localMedia.compressed) {
                    val file = File(localMedia.fileName)
                    val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    // Part names come from the index in the filtered list, so a skipped
                    // uncompressed picture leaves a gap (file0, file2). The file name is
                    // URL-encoded so non-ASCII names survive the header.
                    val body = MultipartBody.Part.createFormData("file$index", URLEncoder.encode(file.name, "UTF-8"), requestFile)
                    partList.add(body)
                }
            }
        }
        val api =
            RetrofitNocacheApi.getInstance().service.createPurchaseAsk(
                file = partList,
                product = product,
                amount = amount,
                linker = linker,
                phone = phone,
                areaName = areaName,
                endTime = endTime,
                productDescription = productDescription,
                purchaseType = purchaseType, receiveOpenid = null, duty = duty, OccupationSource.SU_01
            )
                .timeout(15000L, TimeUnit.MILLISECONDS)

        api.doResponse(this, { throwable, s ->
            throwable.printStackTrace()
            CustomToast(this@ReleasePurchaseActivity, "网络不可用，请检查网络设置").show()
        }, {}, {
            // Only status 200 opens the success page and closes this one. Any other status leaves
            // the form as it is.
            if (it.status == 200) {
                val intent = Intent(getActivityContext(), ReleasePurchaseSuccessActivity::class.java)
                startActivity(intent)
                finish()
            }
        }, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2000 -> {   //图库
                // resultCode is not checked here. The branch acts only when the "images" extra is
                // present.
                val selectList = data?.getParcelableArrayListExtra<Image>("images")
                if (selectList != null) {
                    selectList.forEach {
                        addPicture(null, it.path)
                    }
                }
            }

            RxPhotoTool.GET_IMAGE_BY_CAMERA -> {  //相机
                if (resultCode == Activity.RESULT_OK) {

                    //需要压缩
                    val originalUri: Uri? = RxPhotoTool.imageUriFromCamera
                    addPicture(originalUri, null)
                }
            }

            5002 -> {  //相册
                if (resultCode == Activity.RESULT_OK) {
                    val data = data?.data
                    if (data != null) {
                        // Gallery picks and camera shots pass a URI. addPicture resolves it to a
                        // file path before compressing.
                        addPicture(data, null)
                    }
                }
            }

        }
        // The parent handler still runs after the local handling for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/publishPurchasePage")  //设置当前界面id
    }

    override fun finish() {
        super.finish()
        // This event is recorded on every finish, including after a successful submit.
        BuryingPointUtil.save(3010161394L)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_release_purchase
    }

}
