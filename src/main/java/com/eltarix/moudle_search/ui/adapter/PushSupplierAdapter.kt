/*
 * Binds recommended supplier cards: name, company, main business, avatar and two action buttons
 * for inviting a quote and making contact. Both buttons are registered as child clicks, so the
 * host receives them through the adapter's child click listener. yqbj drives the invite button's
 * text, color, icon and click handler, and zjlx drives the contact label. Empty text fields are
 * explicitly set to an empty string, so a recycled card never keeps another supplier's values.
 */
package com.eltarix.moudle_search.ui.adapter

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.Supplier
import com.eltarix.moudle_search.R
import org.jetbrains.anko.textColor

/**
 * 推荐供应商adapter
 */
class PushSupplierAdapter : BaseQuickAdapter<Supplier, BaseViewHolder>(R.layout.moudle_search_item_push_supplier) {
    override fun convert(helper: BaseViewHolder?, item: Supplier?) {
        item?.let {
            // Registered on every bind, which also restores the click handler on tv_invite for
            // rows that were earlier shown as invited.
            helper?.addOnClickListener(R.id.tv_connect)
            helper?.addOnClickListener(R.id.tv_invite)
            val inviteTv: TextView? = helper?.getView(R.id.tv_invite)
            inviteTv?.apply {
                if (item.yqbj) {
                    text = "已邀请"
                    // Must run after addOnClickListener, because it replaces the handler that
                    // registration set on this view; an invited supplier's button then reports no
                    // child click.
                    setOnClickListener(null)
                    textColor = Color.parseColor("#cccccc")
                    helper?.setImageDrawable(R.id.iv_invite, mContext.resources.getDrawable(R.drawable.invite_offer_left_disable))
                } else {
                    text = "邀请报价"
                    helper?.setImageDrawable(R.id.iv_invite, mContext.resources.getDrawable(R.drawable.invite_offer_left))
                    textColor = Color.parseColor("#0094FD")
                }
            }

            if (item.zjlx) {
                helper?.setText(R.id.tv_connect, "已联系")
            } else {
                helper?.setText(R.id.tv_connect, "直接联系")
            }
            if (!TextUtils.isEmpty(item.uname)) {
                helper?.setText(R.id.tv_name, item.uname)
            } else {
                helper?.setText(R.id.tv_name, "")
            }
            if (!TextUtils.isEmpty(item.company)) {
                helper?.setText(R.id.tv_company_name, item.company)
            } else {
                helper?.setText(R.id.tv_company_name, "")
            }

            if (!TextUtils.isEmpty(item.business)) {
                // Html.fromHtml renders any markup in business after the fixed prefix.
                helper?.getView<TextView>(R.id.tv_product_content)?.text = Html.fromHtml("主营业务：" + item.business)
            } else {
                helper?.getView<TextView>(R.id.tv_product_content)?.text = ""
            }

            val headImage: ImageView? = helper?.getView(R.id.iv_image_head)
            headImage?.apply {
                // Placeholder and error both use the default supplier avatar, so it stays in place
                // while loading and when the load fails.
                val options = RequestOptions()
                options.error(R.mipmap.default_supplier_header_icon);   //加载失败图片设定
                options.placeholder(R.mipmap.default_supplier_header_icon);  //加载中图片设定

                // setDefaultRequestOptions applies these options to the request manager before the
                // load is started.
                Glide.with(mContext)
                        .setDefaultRequestOptions(options)
                        .load(item.headImg)
                        .into(headImage)
            }
        }
    }
}
