package com.eltarix.moudle_search.ui.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.SupplierProductBean
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.ui.activity.supplier.SupProductDetailActivity
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import org.jetbrains.anko.horizontalMargin

class SupProductAdapter(data: MutableList<SupplierProductDetail>?, var delete: Boolean = false,
                         val isShowShortBottomLine: Boolean? = false,
                         val isShowLastBottomBottomLine:Boolean? = true) : BaseMultiItemQuickAdapter
<SupplierProductDetail, BaseViewHolder>(data) {

    // Every item's type must be one of these five constants, each bound to its own layout.
    init {
        addItemType(SupplierProductDetail.PRODUCT,R.layout.item_sup_product_view)
        addItemType(SupplierProductDetail.SUPPLIER,R.layout.item_supplier_view)
        addItemType(SupplierProductDetail.EMPTY_TIPS,R.layout.item_empty_tips_view)
        addItemType(SupplierProductDetail.EMPTY_RECO,R.layout.item_empty_reco_view)
        addItemType(SupplierProductDetail.EMPTY_RELEASE,R.layout.item_sup_product_empty_view)
    }

    override fun convert(helper: BaseViewHolder, item: SupplierProductDetail?) {
        if (item == null){
            return
        }
        when(helper.itemViewType){
            SupplierProductDetail.PRODUCT -> {
                val llContent = helper.getView<LinearLayout>(R.id.ll_content)
                if (item.ifRead){
                    // Rows are recycled, so both branches must set alpha; without the reset, a
                    // read row's 0.6 dimming would carry over to unread rows.
                    for (i in 0 until llContent.childCount) {
                        llContent.getChildAt(i).alpha = 0.6f
                    }
                }else{
                    for (i in 0 until llContent.childCount) {
                        llContent.getChildAt(i).alpha = 1f
                    }
                }

                if (!TextUtils.isEmpty(item.picture)){
                    // The picture URL doubles as the shared-element transition name.
                    ViewCompat.setTransitionName(helper.getView<View>(R.id.head_img_iv), item.picture)
                }
                // The delete icon shows only while delete is true; its taps go to the adapter's
                // child-click listener.
                helper.setGone(R.id.image_delete, delete)
                helper.addOnClickListener(R.id.image_delete)
                val imageView = helper.getView<ImageView>(R.id.head_img_iv)
                Glide.with(mContext).load(item.picture).apply(RequestOptions()
                        .error(R.drawable.square_occupying_icon)
                        .placeholder(R.drawable.square_occupying_icon))
                        .apply(RequestOptions().transforms(CenterCrop(),
                                RoundedCorners(mContext.resources.getDimension(R.dimen.dp_6).toInt()))).into(imageView)
                helper.setText(R.id.title_tv,item.productName)
                helper.setText(R.id.price_tv,item.price.toString())
                helper.setText(R.id.bus_area_tv,item.companyArea)

                val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
                item.service?.let {
                    recyclerView.visibility = View.VISIBLE
                    // Only the first three comma-separated services are listed, so "a,b,c,d" shows
                    // a, b and c.
                    val split = it.split(",")
                    val subList = if (split.count()>3) split.subList(0,3) else split
                    recyclerView.adapter = ProMsgAdapter(R.layout.item_pro_service_view,subList)
                }
                // A recycled holder may still have the list visible, so a null service hides it
                // here.
                if (item.service == null){
                    recyclerView.visibility = View.GONE
                }

                helper.setText(R.id.pro_norm_content_tv,item.specs)
                // The last row's divider follows isShowLastBottomBottomLine, with null taken as
                // hidden; all other rows show it.
                if (helper.layoutPosition == data.count() - 1){
                    helper.setVisible(R.id.line_view,isShowLastBottomBottomLine?:false)
                }else{
                    helper.setVisible(R.id.line_view,true)
                }
                // A short line is inset 14dp on both sides; otherwise it spans the full width.
                val margin = if (isShowShortBottomLine?:false){mContext.resources.getDimension(R.dimen.dp_14).toInt()} else 0
                // Divider params are rebuilt on every bind: 0.5dp tall with a 16dp top margin.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        mContext.resources.getDimension(R.dimen.dp_0_5).toInt())
                layoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_16).toInt()
                layoutParams.horizontalMargin = margin
                helper.getView<View>(R.id.line_view).layoutParams = layoutParams
            }
            SupplierProductDetail.SUPPLIER -> {
                Glide.with(mContext).load(item.headImg).apply(RequestOptions()
                        .error(R.drawable.square_occupying_icon)
                        .placeholder(R.drawable.square_occupying_icon)).into(helper.getView<ImageView>(R.id.supplier_iv))
                helper.setText(R.id.supplier_name_tv,item.name)
                helper.setText(R.id.supplier_duty_tv,item.company)
                helper.setText(R.id.main_business_msg_tv,item.business)
                helper.getView<RecyclerView>(R.id.supplier_image_layout).apply {
                    if (item.supplierProductList.isNullOrEmpty()){
                        visibility = View.GONE
                    }else{
                        visibility = View.VISIBLE
                        val arrayListOf = item.supplierProductList
                        // A new nested adapter is built on each bind over this supplier's product
                        // list.
                        adapter = object :BaseQuickAdapter<SupplierProductBean,BaseViewHolder>(R.layout.item_supplier_image_view,arrayListOf){
                            override fun convert(helper: BaseViewHolder, supplier: SupplierProductBean?) {
                                supplier?.picture?.let {
                                    if (!it.isNullOrEmpty()){
                                        ViewCompat.setTransitionName(helper.getView<View>(R.id.supplier_image_iv), supplier.picture)
                                    }
                                }

                                helper.apply {
                                    // Both overlays are hidden in this list, leaving only the
                                    // image.
                                    setGone(R.id.supplier_image_tv,false)
                                    setGone(R.id.close_iv,false)
                                    Glide.with(mContext).load(supplier?.picture).apply(RequestOptions()
                                            .transforms(CenterCrop(),
                                                    RoundedCorners(10))
                                            .error(R.drawable.square_occupying_icon))
                                            .into(getView<ImageView>(R.id.supplier_image_iv))
                                }
                            }
                        }

                        (adapter as BaseQuickAdapter<*,*>).setOnItemClickListener { clickedAdapter, view, position ->
                            val bean: SupplierProductBean = clickedAdapter.getItem(position) as SupplierProductBean
                            val intent = Intent(mContext, SupProductDetailActivity::class.java)
                                    .putExtra("id", bean.id)
                                    .putExtra("imageUrl", bean.picture)

                            // The scene transition needs API 21 and a non-empty picture to use as
                            // the shared name; otherwise a plain start is used. mContext must be
                            // an Activity for this cast.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !bean.picture.isNullOrEmpty()) {
                                val activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(mContext as Activity, view.findViewById<View>(R.id.supplier_image_iv), bean.picture)
                                ContextCompat.startActivity(mContext, intent, activityOptionsCompat.toBundle())
                            } else {
                                mContext.startActivity(intent)
                            }
                        }
                    }
                }

                // Phone taps are left to the adapter's child-click listener.
                helper.addOnClickListener(R.id.phone_connect_tv)
            }
            SupplierProductDetail.EMPTY_TIPS ->  {
                // Only the first row gets the taller 83dp box naming the keyword; later rows get a
                // 59dp box with fixed text.
                if (helper.layoutPosition == 0){
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mContext.resources.getDimension(R.dimen.dp_83).toInt())
                    helper.getView<TextView>(R.id.tips_tv).layoutParams = layoutParams
                    // The keyword is shortened and colored through an HTML font tag.
                    helper.setText(R.id.tips_tv, HtmlUtil.loadHtml("抱歉，暂无“<font color='#F4513B'>${getEmptyKeyword(item.emptyKeyword)}</font>”相关完善的产品信息~"))
                }else{
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mContext.resources.getDimension(R.dimen.dp_59).toInt())
                    helper.getView<TextView>(R.id.tips_tv).layoutParams = layoutParams
                    helper.setText(R.id.tips_tv,"客官别急，大量供应商正在完善产品信息")
                }
            }
            SupplierProductDetail.EMPTY_RECO -> helper.setText(R.id.reco_tv, HtmlUtil.loadHtml("为您找到以下“<font color='#F4513B'>${getEmptyKeyword(item.emptyKeyword)}</font>”相关的供应商"))
            SupplierProductDetail.EMPTY_RELEASE -> {

                helper.setText(R.id.tips_con_tv, HtmlUtil.loadHtml("抱歉，没有找到“<font color='#F4513B'>${getEmptyKeyword(item.emptyKeyword)}</font>”相关完善的产品信息"))
                helper.getView<TextView>(R.id.release_tv).clickWithTrigger {
                    // The event is recorded before navigating to the release page.
                    BuryingPointUtil.save(3000302237)
                    ARouter.getInstance().build("/module_search/activity/releasePurchaseActivity")
                            .navigation()
                }

            }
        }
    }

    /**
     * @return 超过5个字以后用...代替
     */
    private fun getEmptyKeyword(str: String): String {
        var keyword = str
        // Keywords over five characters keep the first five plus "...", so "abcdefg" becomes
        // "abcde...".
        if (str.count() > 5){
            keyword = str.substring(0,5) + "..."
        }

        return keyword
    }

}
