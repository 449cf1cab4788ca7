package com.eltarix.moudle_search.ui.activity.supplier

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.ProductInfoDetail
import com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute
import com.eltarix.common_base.base.base_kotlin.SupplierProductCustomAttribute
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.ActivitySupInfoPerfectionProductBinding
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionProductViewModel
import com.eltarix.moudle_search.ui.adapter.PicturePurChaseAdapter
import com.eltarix.moudle_search.weight.LookExamplePopup
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.GetPhotoFromAlbum
import com.eltarix.yfb.Utils.ImageLoader
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.RxPhotoTool
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.ImageBean
import com.sytenia.business.bean.LocalMedia
import com.sytenia.business.bean.PictureMultiPurchaseItem
import com.sytenia.business.weight.PhotoSelectPurchasePopup
import com.sytenia.business.weight.multipleimageselect.models.Image

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.activity_sup_info_perfection_product.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban

@Route(path = "/module_search/activity/SupInfoPerfectionProductActivity")
class SupInfoPerfectionProductActivity : BaseVMActivity<SupInfoPerfectionProductViewModel, ActivitySupInfoPerfectionProductBinding>() {

    private var imageId = 0
    private var customizeAttribute: ArrayList<SupplierProductCustomAttribute>? = null

    @JvmField
    @Autowired
    var productId: Int = 0

    private var basisAttribute: SupplierProductBasisAttribute? = null

    private val pictureChaseAdapter: PicturePurChaseAdapter = PicturePurChaseAdapter(null, R.layout.item_add_image_purchase_short, R.layout.item_image_purchase_short)
    private var addPicture = PictureMultiPurchaseItem(PictureMultiPurchaseItem.ADD, null)
    private var examplePicture = PictureMultiPurchaseItem(PictureMultiPurchaseItem.EXAMPLE, null)

    private var MAX_NUM = 6

    private fun addPictureUI(data: Uri?, imagePath: String?) {
        imageId++
        //图片数据
        val localMedia = LocalMedia(imageId, "", data, imagePath, false)
        var filePath: String? = imagePath

        // A Uri from the album or camera takes priority over imagePath and is turned into a file
        // path.
        if (null != data) {
            filePath = GetPhotoFromAlbum.getRealPathFromUri(this, data)
        }

        val finalFilePath: String? = filePath

        // Nothing is added when no file path can be found. canHighlight still runs.
        if (finalFilePath != null) {
            //压缩图片
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val fileList: MutableList<File>? = Luban.with(getActivityContext()).load(finalFilePath).get()
                    val file = fileList?.get(0)
                    if (file != null) {
                        localMedia.compressed = true
                        //存储压缩后的地址
                        localMedia.fileName = file.absolutePath
                        // The upload call is made on the main thread. The id ties the server reply
                        // back to this tile.
                        withContext(Dispatchers.Main) {
                            //上传压缩后的图片
                            viewModel?.addPictureToService(file, localMedia.id)
                        }
                        LogUtils.e("文件路径${localMedia.fileName}压缩后文件大小${file.length() / 1024}")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (pictureChaseAdapter.data.contains(examplePicture)) {
                pictureChaseAdapter.data.remove(examplePicture)
                tv_pic_upload_hint.visibility = View.GONE
            }
            // The add tile is taken out and appended again after the new picture, so it always
            // stays last.
            pictureChaseAdapter.data.remove(addPicture)
            product_publicity_error_tv.visibility = View.GONE
            pictureChaseAdapter.addData(PictureMultiPurchaseItem(PictureMultiPurchaseItem.PICTURE, localMedia))

            //原图文件大小
            val originFile = File(filePath)
            LogUtils.e("文件路径${filePath}压缩前文件大小${originFile.length() / 1024}")

            product_publicity_tv?.apply {
                // At this point the list holds only pictures (the example and add tiles were
                // removed), so size is the picture count. With three pictures this reads 3/5.
                text = Html.fromHtml("图片(<font color=\"#337DFF\">${pictureChaseAdapter.data.size}</font>/5)")
            }
            // Once five pictures are present, the add tile is not put back, which stops further
            // adding.
            if (pictureChaseAdapter.data.size < 5) {
                pictureChaseAdapter.addData(addPicture)
            }
        }
        canHighlight()
    }

    private fun canHighlight() {
        if (TextUtils.isEmpty(layout_input_name.getText())) {
        } else {

        }
        if (TextUtils.isEmpty(layout_product_price_tv.getText())) {
        } else {

        }

        if (TextUtils.isEmpty(layout_product_norm.getText())) {
        } else {

        }
        if (pictureChaseAdapter.data.contains(examplePicture)) {
        }
        if (pictureChaseAdapter.data.isNotEmpty()) {
            val realSize = pictureChaseAdapter.data.size
        } else {
        }
    }

    /**
     * Marks every empty required field rather than stopping at the first one, and clears the error
     * on fields that are filled.
     */
    private fun checkInput(): Boolean {
        var passCheck = true
        //验证名称是否合理
        if (TextUtils.isEmpty(layout_input_name.getText())) {
            layout_input_name.setErrorText("请输入产品名称")
            passCheck = false
        } else {
            layout_input_name.setErrorText(null)
        }
        if (TextUtils.isEmpty(layout_product_price_tv.getText())) {
            layout_product_price_tv.setErrorText("请输入产品价格")
            passCheck = false
        } else {
            layout_product_price_tv.setErrorText(null)
        }
        if (TextUtils.isEmpty(layout_product_norm.getText())) {
            layout_product_norm.setErrorText("请输入产品规范")
            passCheck = false
        } else {
            layout_product_norm.setErrorText(null)
        }
        return passCheck
    }

    private fun saveProduct() {

        var checkComplete = true
        val imagePublicityList: ArrayList<String> = ArrayList()
        for (i in pictureChaseAdapter.data.indices) {
            // Only type 2 items are pictures. Type 1 is the add tile and type 3 is the example
            // tile.
            if ((pictureChaseAdapter.data[i] as PictureMultiPurchaseItem).itemType == PictureMultiPurchaseItem.PICTURE) {
                val localMedia = (pictureChaseAdapter.data[i] as PictureMultiPurchaseItem).localMedia
                if (localMedia != null) {
                    LogUtils.e("服务器地址${localMedia.servicePath}")
                    if (!TextUtils.isEmpty(localMedia.servicePath)) {
                        imagePublicityList.add(localMedia.servicePath)
                    } else {
                        // A picture that was compressed but has no server path is uploaded again,
                        // and saving is held back until it lands.
                        if (localMedia.compressed && !TextUtils.isEmpty(localMedia.fileName)) {
                            checkComplete = false
                            viewModel?.addPictureToService(File(localMedia.fileName), localMedia.id)
                        }
                    }
                }

            }

        }
        // 上传图片也会有失败的时候
        if (!checkComplete) {
            //没有上传完毕
            Toast.makeText(this, "正在上传中，请稍等", Toast.LENGTH_SHORT).show()

            return
        }
        // With no uploaded picture, the grid is reset to the example and add tiles and the error
        // line is shown. Any unfinished local tiles are dropped.
        if (imagePublicityList.isEmpty()) {
            product_publicity_error_tv.visibility = View.VISIBLE
            pictureChaseAdapter.setNewData(null)
            pictureChaseAdapter.addData(addPicture)
            if (pictureChaseAdapter.data.size == 1 && !pictureChaseAdapter.data.contains(examplePicture)) {
                pictureChaseAdapter.addData(0, examplePicture)
                tv_pic_upload_hint.visibility = View.VISIBLE
            }
        } else {
            product_publicity_error_tv.visibility = View.GONE
        }

        // checkInput runs even when pictures are missing, so every empty field shows its error in
        // the same pass.
        if (checkInput()) {
            if (imagePublicityList.isNotEmpty()) {
                val attribute = ProductInfoDetail(imagePublicityList, imagePublicityList,
                        layout_input_name?.getText(),
                        layout_product_price_tv?.getText(),
                        layout_product_norm?.getText(),
                        layout_product_show?.getText(),
                        layout_product_stock?.getText())
                viewModel?.saveProduct(attribute, basisAttribute, customizeAttribute,
                        if (productId != 0) productId.toString() else "")
            }
        }
    }

    private fun showLookExamplePop() {
        val example = LookExamplePopup(this)
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).isDestroyOnDismiss(true).asCustom(example).show()
    }


    override fun attachLayoutRes(): Int = R.layout.activity_sup_info_perfection_product

    override fun initData() {
        // A nonzero productId means an existing product is being edited, so its details are
        // fetched and shown.
        if (productId != 0) {
            viewModel?.findProductInfoById(productId.toString())
            viewModel?.supplierProductDetail?.observe(this, {
                basisAttribute = it.supplierProductBasisAttribute
                if (basisAttribute != null) {
                    product_attribute_tv_go?.setText("点击查看已添加属性")
                }
                it.supplierProductCustomizeAttributes?.run {
                    if (isNotEmpty()) {
                        if (isNotEmpty()) {
                            customizeAttribute = ArrayList(this)
                        }
                    }
                }
                // Server data replaces the whole grid, including the example and add tiles set up
                // in initView.
                pictureChaseAdapter.setNewData(null)

                it.pictureList?.run {
                    for (i in indices) {
                        imageId++
                        pictureChaseAdapter.addData(PictureMultiPurchaseItem(PictureMultiPurchaseItem.PICTURE, LocalMedia(imageId, "", null, this[i], false, this[i])))
                    }
                    // The add tile is kept only below five pictures. The count below subtracts one
                    // for it.
                    if (this.size < 5) {
                        pictureChaseAdapter.addData(addPicture)
                    }
                    tv_pic_upload_hint.visibility = View.GONE
                    product_publicity_tv?.apply {
                        text = Html.fromHtml("产品宣传图(${pictureChaseAdapter.data.size-1}/5)")
                    }
                }
            })
        }

    }

    override fun initListener() {
        textChangeListener()

        product_attribute_tv_go?.getTextView()?.clickWithTrigger {
            ARouter.getInstance().build("/module_search/activity/SupInfoProductAttributeActivity")
                    .apply {
                        if (productId != 0) {
                            withInt("productId", productId)
                        }
                        withParcelable("basisAttribute", basisAttribute)
                        withParcelableArrayList("customizeAttribute", customizeAttribute)
                        // Request code 2 is matched in onActivityResult, where the attribute
                        // screen reports success with result code 200.
                        navigation(getActivityContext(), 2)
                    }
        }
        next_tv_product?.clickWithTrigger {
            saveProduct()
        }

        //内部点击事件处理
        pictureChaseAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as PictureMultiPurchaseItem
            if (view.id == R.id.image_iv) { //点击大图

                val imageList: MutableList<Any> = mutableListOf()
                for (index in pictureChaseAdapter.data.indices) {
                    if ((pictureChaseAdapter.data[index] as PictureMultiPurchaseItem).itemType == PictureMultiPurchaseItem.PICTURE) {
                        val localMedia = (pictureChaseAdapter.data[index] as PictureMultiPurchaseItem).localMedia
                        localMedia?.run {
                            if (originalPath != null) {
                                imageList.add(originalPath!!)
                            }
                            if (filePath != null) {
                                imageList.add(filePath!!)
                            }
                        }
                    }
                }
                // The viewer maps each position to the matching grid child, so the open and close
                // animation starts from that tile.
                XPopup.Builder(getActivityContext()).asImageViewer(view as ImageView, position, imageList, { popupView, position ->
                    (findViewById<RecyclerView>(R.id.recycler_layout) as ViewGroup?)?.getChildAt(position)?.findViewById<ImageView>(R.id.image_iv).let {
                        popupView.updateSrcView(it!!)
                    }
                    // The save button is hidden in the image viewer.
                    popupView.isShowSaveButton(false)
                }, ImageLoader()).show()
            }

            if (view.id == R.id.image_delete) { //点击删除图标
                val confirmPopView = CommonConfirmPopView(this, R.color.blue, R.color.blue)
                confirmPopView.setParams("是否确定删除图片？") //弹框内容设置


                XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).asCustom(confirmPopView).show()

                confirmPopView.doClickResponse {
                    when (it.id) {
                        R.id.tv_right -> { //确定  删除操作
                            // The add tile is put back if it was missing, because a full grid of
                            // five had dropped it.
                            adapter.data.remove(item)
                            adapter.notifyItemRemoved(position)
                            if (adapter.data.contains(addPicture).not()) {
                                adapter.addData(addPicture)
                            }
                            var diff = 1
                            // If only the add tile is left, the example tile goes in front of it
                            // again.
                            if (pictureChaseAdapter.data.size == 1 && !pictureChaseAdapter.data.contains(examplePicture)) {
                                pictureChaseAdapter.addData(0, examplePicture)
                                tv_pic_upload_hint.visibility = View.VISIBLE
                            }
                            // diff is the number of non-picture tiles: 1 for the add tile, 2 when
                            // the example tile is also shown.
                            if (pictureChaseAdapter.data.contains(examplePicture)) {
                                diff = 2
                            }
                            // With zero pictures the count is drawn plain. Otherwise the number is
                            // drawn in blue.
                            if (pictureChaseAdapter.data.size == diff) {
                                product_publicity_tv?.apply {
                                    text = Html.fromHtml("产品宣传图(${pictureChaseAdapter.data.size - diff}/5)")
                                }
                            } else {
                                product_publicity_tv?.apply {
                                    text = Html.fromHtml("产品宣传图(<font color=\"#337DFF\">${pictureChaseAdapter.data.size - diff}</font>/5)")
                                }
                            }
                            canHighlight()
                        }
                    }
                }
            }
        }

        pictureChaseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PictureMultiPurchaseItem
            when (item.itemType) {
                PictureMultiPurchaseItem.ADD -> {
                    KeyboardUtils.hideSoftInput(getActivityContext())
                    // Free slots for the picker. Without the example tile, two pictures plus the
                    // add tile give size 3, so 6 - 3 = 3 more may be picked, reaching the limit of
                    // five.
                    val realSize = if (pictureChaseAdapter.data.contains(examplePicture)) MAX_NUM - pictureChaseAdapter.data.size + 1 else MAX_NUM - pictureChaseAdapter.data.size
                    XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(PhotoSelectPurchasePopup(this, realSize, null, 8, 4)).show()
                }
            }
        }
        tv_look_example.clickWithTrigger {
            showLookExamplePop()
        }
    }

    override fun initView() {
        tv_tittle?.text = "添加供应产品"

        recycler_layout.adapter = pictureChaseAdapter
        recycler_layout.addItemDecoration(GridDecoration(3, 3))
        // The grid starts as the example tile followed by the add tile, so the count below reads
        // 0/5.
        pictureChaseAdapter.addData(addPicture)
        if (pictureChaseAdapter.data.size == 1 && !pictureChaseAdapter.data.contains(examplePicture)) {
            pictureChaseAdapter.addData(0, examplePicture)
            tv_pic_upload_hint.visibility = View.VISIBLE
        }
        var diff = 1
        if (pictureChaseAdapter.data.contains(examplePicture)) {
            diff = 2
        }
        product_publicity_tv?.apply {
            text = Html.fromHtml("产品宣传图(${pictureChaseAdapter.data.size - diff}/5)")
        }
        BuryingPointUtil.save(3000302102)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Album pick: the Uri is resolved to a file path inside addPictureUI.
            5002 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    addPictureUI(data.data, null)
                }
            }
            // Camera capture: the photo Uri is read from RxPhotoTool instead of from the Intent.
            RxPhotoTool.GET_IMAGE_BY_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    addPictureUI(RxPhotoTool.imageUriFromCamera, null)
                }
            }
            // Multi-image pick: each path is added in turn. Each call grows the grid and starts
            // its own compression.
            2000 -> {
                val images: ArrayList<Image>? = data?.getParcelableArrayListExtra("images")
                images?.forEachIndexed { index, image ->
                    addPictureUI(null, image.path)
                }
            }
            2 -> {
                // Attributes are taken only when the attribute screen returns 200. Any other
                // result keeps the current values.
                if (resultCode == 200) {
                    basisAttribute = data?.getParcelableExtra("basisAttribute")
                    if (basisAttribute != null) {
                        product_attribute_tv_go.setText("点击查看已添加属性")
                    }
                    customizeAttribute = data?.getParcelableArrayListExtra("customizeAttribute")
                }
            }
        }
        // The superclass call comes last, after this screen has handled its own request codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Leaving with unsaved input asks for confirmation first. The real back action happens only on
     * the confirm button.
     */
    override fun onBackPressed() {
        if (showQuit()) {
            val view = CommonConfirmPopView(getActivityContext()!!)
            XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).asCustom(view).show()
            view.setParams("内容尚未保存，确定放弃？") //弹框内容设置
            view.doClickResponse {
                when (it.id) {
                    R.id.tv_right -> { //确定
                        BuryingPointUtil.save(3191007002)
                        super.onBackPressed()
                    }
                    else -> BuryingPointUtil.save(3191007001)

                }
            }
            // The event is recorded only when the prompt is actually showing.
            if (view.isShow) {
                BuryingPointUtil.save(3000302302)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reports unsaved input. Any filled text field, or at least one picture tile, triggers the
     * discard prompt.
     */
    private fun showQuit(): Boolean {
        var showContinue: Boolean
        showContinue = !TextUtils.isEmpty(layout_input_name?.getText())
        if (showContinue) {
            return true
        } else {
            showContinue = !TextUtils.isEmpty(layout_product_price_tv?.getText())
        }
        if (showContinue) {
            return true
        } else {
            showContinue = !TextUtils.isEmpty(layout_product_norm?.getText())
        }
        if (showContinue) {
            return true
        } else {
            showContinue = !TextUtils.isEmpty(layout_product_stock?.getText())
        }
        if (showContinue) {
            return true
        } else {
            showContinue = !TextUtils.isEmpty(layout_product_show?.getText())
        }
        if (showContinue) {
            return true
        } else {
            // The add tile, and the example tile when shown, are not pictures. So any size above
            // diff means a picture is present.
            val diff = if (pictureChaseAdapter.data.contains(examplePicture)) 2 else 1
            showContinue = pictureChaseAdapter.data.size > diff
        }
        if (showContinue) {
            return true
        } else {
            // This covers a list holding just one picture with no add or example tile.
            if (pictureChaseAdapter.data.size == 1) {
                showContinue = pictureChaseAdapter.data[0].itemType == PictureMultiPurchaseItem.PICTURE
            }
        }
        return showContinue
    }

    private fun textChangeListener() {
        layout_input_name?.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every text change re-runs canHighlight, as adding or removing a picture does.
            override fun afterTextChanged(s: Editable?) {
                canHighlight()
            }

        })
        layout_product_price_tv?.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                canHighlight()
            }

        })
        layout_product_norm?.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                canHighlight()
            }

        })
    }

    override fun startObserve() {
        binding?.model = viewModel
        viewModel?.imageBean?.observe(this, { bean: ImageBean ->
            val itty = pictureChaseAdapter.data.iterator()
            while (itty.hasNext()) {
                val item = itty.next()
                // Each LocalMedia gets its own imageId, so the upload result is matched back to
                // the exact tile that sent it, even when several uploads finish out of order.
                if (item.localMedia?.id == bean.id) { // 根据id确认需要修改那一张图片
                    if (bean.url.isNullOrEmpty()) {
                        // A failed upload (empty url) drops the tile. Removing through the
                        // iterator avoids a ConcurrentModificationException while the list is
                        // being walked.
                        itty.remove()
                        pictureChaseAdapter.notifyDataSetChanged()
                        this.showToast("图片上传失败")
                        continue
                    }
                    item.localMedia?.run {
                        // A non-empty servicePath is what saveProduct treats as a finished upload.
                        servicePath = bean.url
                    }
                }
            }
        })
        // Only a true result closes the screen. A false result leaves the user on the form.
        viewModel?.saveOrupdate?.observe(this, {
            if (it) {
                // Result 100 tells the caller the product was saved. The screen closes only on
                // success.
                setResult(100)
                finish()
            }
        })
    }
}
