package com.eltarix.yfb.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ContactInfoBean
import com.eltarix.common_base.util.HtmlUtil

/**
 * Rows are chosen by ContactInfoBean.dataType: 0 is a section title and 1–4 are contact rows. Each
 * type must stay registered in init, or its layout cannot be inflated.
 */
class ContactsNewAdapter(data: List<ContactInfoBean>) :
    BaseMultiItemQuickAdapter<ContactInfoBean, BaseViewHolder>(data) {
    init {
        //标题
        addItemType(ContactInfoBean.CONTACT_TITLE, R.layout.item_contact_title)
        //按电话+姓名+职位
        addItemType(ContactInfoBean.CONTACT_PHONE, R.layout.item_contact_phone)
        //按电话+姓名+职位+品牌
        addItemType(ContactInfoBean.CONTACT_PHONE_UNIT, R.layout.item_contact_phone_unit)
        //电话+备注
        addItemType(ContactInfoBean.CONTACT_PHONE_REMARK, R.layout.item_contact_phone_remark)
        //企业人员
        addItemType(ContactInfoBean.CONTACT_PHONE_REMARK_FOR_ENTERPRISE, R.layout.item_contact_phone_remark)
    }

    override fun convert(helper: BaseViewHolder, bean: ContactInfoBean?) {
        // A null bean or an unregistered dataType binds nothing, and the recycled row keeps
        // whatever it showed before.
        when (bean?.dataType) {
            ContactInfoBean.CONTACT_TITLE -> {
                convertContactTitle(helper, bean)
            }
            ContactInfoBean.CONTACT_PHONE -> {
                convertContactPhone(helper, bean)
            }
            ContactInfoBean.CONTACT_PHONE_UNIT -> {
                convertContactPhoneUnit(helper, bean)
            }
            ContactInfoBean.CONTACT_PHONE_REMARK -> {
                convertContactPhoneRemark(helper, bean)
            }
            ContactInfoBean.CONTACT_PHONE_REMARK_FOR_ENTERPRISE -> {
                convertContactPhoneRemarkForEnterprise(helper, bean = bean)
            }
        }
    }

    private fun convertContactTitle(helper: BaseViewHolder, bean: ContactInfoBean?) {
        val ivIcon =
            helper.getView<ImageView>(R.id.iv_contact_title)
        val tvTitle =
            helper.getView<TextView>(R.id.tv_contact_title)
        // A null or unknown enterpriseTitleType falls back to the project contact title. Every branch sets
        // both icon and text, so recycled rows never keep stale values.
        when (bean?.enterpriseTitleType) {
            0 -> {
                ivIcon.setImageResource(R.drawable.contact_person_blue_icon)
                tvTitle.text = "项目联系人："
            }
            1 -> {
                ivIcon.setImageResource(R.drawable.contact_person_green_icon)
                tvTitle.text = "代理单位联系人："
            }
            2 -> {
                ivIcon.setImageResource(R.drawable.contact_person_blue_icon)
                tvTitle.text = "企业联系人："
            }
            3 -> {
                ivIcon.setImageResource(R.drawable.contact_person_yellow_icon)
                tvTitle.text = "中标联系人："
            }
            4 -> {
                ivIcon.setImageResource(R.drawable.contact_person_blue_icon)
                tvTitle.text = "招标联系人："
            }
            5 -> {
                ivIcon.setImageResource(R.drawable.contact_person_yellow_icon)
                tvTitle.text = "中标企业人员："
            }
            6 -> {
                ivIcon.setImageResource(R.drawable.contact_person_blue_icon)
                tvTitle.text = "招标企业人员："
            }
            else -> {
                ivIcon.setImageResource(R.drawable.contact_person_blue_icon)
                tvTitle.text = "项目联系人："
            }
        }
    }

    /**
     * 联系人+备注（负责过该公司其他项目次数）
     */
    private fun convertContactPhoneRemark(helper: BaseViewHolder, bean:ContactInfoBean?) {
        helper.setText(R.id.tv_name, bean?.name)
        val mTvContact =
            helper.getView<TextView>(R.id.tv_name)
        // The "暂未公布" placeholder name is drawn grey. Every real name is reset to dark, because
        // rows are recycled.
        if ("暂未公布" == bean?.name) {
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_7F7F7F
                )
            )
        } else {
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_191919
                )
            )
        }
        // In this adapter library, setGone(id, visible) shows the view when visible is true, so
        // tv_post appears only when job is non-empty.
        helper.setGone(R.id.tv_post, !TextUtils.isEmpty(bean?.job))
        helper.setText(R.id.tv_post, bean?.job)
        helper.setText(R.id.tv_phone, bean?.phone)
        // A null count is concatenated as the text "null".
        val htmlText =
            "<font color='#191919'>负责过该公司其他项目</font><font color='#DC8118'>" + bean?.count + "次</font>"
        helper.getView<TextView>(R.id.tv_remark).text =
            HtmlUtil.loadHtml(htmlText)
        // Taps on the phone text and the call icon go to the adapter's child click listener; this
        // row handles no calls itself.
        helper.addOnClickListener(R.id.tv_phone, R.id.iv_call_phone)
    }

    /**
     * 企业人员
     */
    private fun convertContactPhoneRemarkForEnterprise(helper: BaseViewHolder, bean:ContactInfoBean?) {
        helper.setText(R.id.tv_name, bean?.name)
        val mTvContact =
            helper.getView<TextView>(R.id.tv_name)
        if ("暂未公布" == bean?.name) {
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_7F7F7F
                )
            )
        } else {
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_191919
                )
            )
        }

        helper.setGone(R.id.tv_post, !TextUtils.isEmpty(bean?.job))
        helper.setText(R.id.tv_post, bean?.job)
        helper.setText(R.id.tv_phone, bean?.phone)
        // enterpriseTitleType only chooses the noun after the count. Any other value leaves it
        // empty, e.g. "…企业3个".
        val htmlText: String = when (bean?.enterpriseTitleType) {
            1 -> {
                "招标项目"
            }
            2 -> {
                "中标项目"
            }
            else -> {
                ""
            }
        }
        // Only matchType 1–3 produce a remark. Any other value clears tv_remark.
        val htmlTextInfo: String = when (bean?.matchType) {
            1 -> {
                "<font color='#191919'>最新负责过与你相关业务的项目</font>"
            }
            2 -> {
                "<font color='#191919'>负责过与你相关业务的项目</font><font color='#DC8118'>" + bean?.count + "</font><font color='#191919'>个" + htmlText + "</font>"
            }
            3 -> {
                "<font color='#191919'>负责过企业</font><font color='#DC8118'>" + bean?.count + "</font><font color='#191919'>个" + htmlText + "</font>"
            }
            else -> {
                ""
            }
        }
        helper.getView<TextView>(R.id.tv_remark).text =
            HtmlUtil.loadHtml(htmlTextInfo)
        helper.addOnClickListener(R.id.tv_phone, R.id.iv_call_phone)
    }


    /**
     * 普通联系人：姓名、职位、电话
     */
    private fun convertContactPhone(helper: BaseViewHolder, bean:ContactInfoBean?) {
        helper.setText(R.id.tv_name, bean?.name)

        val mTvContact =
            helper.getView<TextView>(R.id.tv_name)
        if ("暂未公布" == bean?.name) {
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_7F7F7F
                )
            )
        } else {
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_191919
                )
            )
        }
        helper.setGone(R.id.tv_post, !TextUtils.isEmpty(bean?.job))
        helper.setText(R.id.tv_post, bean?.job)
        helper.setText(R.id.tv_phone, bean?.phone)
        helper.addOnClickListener(R.id.tv_phone, R.id.iv_call_phone)
    }

    /**
     * 联系人：姓名、职位、电话，带单位
     */
    private fun convertContactPhoneUnit(helper: BaseViewHolder, bean:ContactInfoBean?) {
        helper.setText(R.id.tv_name, bean?.name)
        val mTvContact =
            helper.getView<TextView>(R.id.tv_name)
        if ("暂未公布" == bean?.name) {
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_7F7F7F
                )
            )
        } else {
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_191919
                )
            )
        }
        helper.setGone(R.id.tv_post, !TextUtils.isEmpty(bean?.job))
        helper.setText(R.id.tv_post, bean?.job)
        helper.setText(R.id.tv_phone, bean?.phone)
        // The name colour here depends on whether unit is set. This overrides the "暂未公布" colouring
        // above. A missing unit shows "--".
        if (!TextUtils.isEmpty(bean?.unit)) {
            helper.setText(R.id.tv_unit, bean?.unit)
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_191919
                )
            )
        } else {
            helper.setText(R.id.tv_unit, "--")
            mTvContact.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_7F7F7F
                )
            )
        }
        helper.addOnClickListener(R.id.tv_phone, R.id.iv_call_phone)
    }

}
