package com.eltarix.yfb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.util.CommonUtil;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.TextViewDrawable;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * A multi-type list adapter: each TenderDetailBean's item type picks a layout in the constructor
 * and a render method in convert.
 */
public class SearchListAdapter extends BaseMultiItemQuickAdapter<TenderDetailBean, BaseViewHolder> {
    public onRefreshListener onRefreshListener;
    private String keywords;
    /**
     * Shared scratch buffers, reused by every bind of types 15 and 25. Each use clears them with
     * setLength(0) first, and binds run one at a time on the main thread, so content never carries
     * over between rows.
     */
    StringBuilder headTextBuilder = new StringBuilder();
    StringBuilder infoBuilder = new StringBuilder();

    /**
     * Indexed directly by item.headIndex when binding types 15 and 25. headIndex must be in 0..3,
     * or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private int[] headImages = new int[]{
            R.mipmap.business_head_icon_1,
            R.mipmap.business_head_icon_2,
            R.mipmap.business_head_icon_3,
            R.mipmap.business_head_icon_4
    };

    /**
     * 创建子view
     */
    private TextView createTextView(String text, float size, int color, Boolean singleLine) {
        // color is a colour resource id, not a colour value. The text is parsed as HTML, kept to a
        // single line when asked, and ellipsized at the end.
        TextView textView = new TextView(mContext);
        textView.setTextColor(mContext.getResources().getColor(color));
        textView.setTextSize(size);
        LinearLayout.LayoutParams layoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dp2px(9);
        textView.setLayoutParams(layoutParams);
        textView.setText(Html.fromHtml(text));
        textView.setSingleLine(singleLine);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        return textView;
    }

    /**
     * Registers one layout per item type. Types 17 and 28 share a layout but bind differently.
     * Every "_top" layout shares its render method with the plain type.
     */
    public SearchListAdapter(List<TenderDetailBean> data) {
        super(data);

        addItemType(TenderDetailBean.TENDER_TEXT, R.layout.item_search_list);
        addItemType(TenderDetailBean.TENDER_TEXT_TOP, R.layout.item_search_list_top);
        addItemType(TenderDetailBean.TENDER_TEXT_WIN, R.layout.item_search_win_list);
        addItemType(TenderDetailBean.TENDER_TEXT_WIN_TOP, R.layout.item_search_win_list_top);
        addItemType(TenderDetailBean.TENDER_IMG, R.layout.item_tender_img);
        addItemType(TenderDetailBean.PRODUCT_TEXT, R.layout.item_search_product_list);
        addItemType(TenderDetailBean.PRODUCT_TEXT_TOP, R.layout.item_search_product_list_top);
        addItemType(TenderDetailBean.PRODUCT_IMG, R.layout.item_product_img);
        addItemType(TenderDetailBean.PRODUCT_DIRECT_TEXT, R.layout.item_direct_product_list);
        addItemType(TenderDetailBean.TENDER_TEXT_DYNAMIC, R.layout.item_search_dynamic_list);
        addItemType(TenderDetailBean.TENDER_SUPERIOR_QUALITY, R.layout.item_superior_quality);
        addItemType(TenderDetailBean.PURCHASE_PURPOSE, R.layout.list_item_purchase_purpose);
        addItemType(TenderDetailBean.TOP_PURCHASE_PURPOSE, R.layout.list_item_top_purchase_purpose);
        addItemType(TenderDetailBean.TOP_SHARE_PURCHASE_PURPOSE, R.layout.list_item_top_share_purchase_purpose);
        addItemType(TenderDetailBean.FORECAST_MESSAGE, R.layout.item_forecast_message);
        addItemType(TenderDetailBean.FORECAST_MESSAGE_TOP, R.layout.item_forecast_message_top);
        addItemType(TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY, R.layout.item_contract_business_opportunity);
        addItemType(TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY_TOP, R.layout.item_contract_business_opportunity_top);
        addItemType(TenderDetailBean.BUSINESS, R.layout.list_item_business);
        addItemType(TenderDetailBean.BUSINESS_SUBSCRIBE, R.layout.list_item_business_subscribe);
        addItemType(TenderDetailBean.BUSINESS_SUBSCRIBE_TOP, R.layout.list_item_business_subscribe_top);
        addItemType(TenderDetailBean.BUSINESS_SUBSCRIBE_DYNAMIC, R.layout.list_item_business_dynamic);
        addItemType(TenderDetailBean.BID_BOOK_TEXT, R.layout.item_bid_book_list);
        addItemType(TenderDetailBean.INDUSTRIAL_EXHIBITION, R.layout.item_exhibition_list);
        addItemType(TenderDetailBean.EXPAND_CUSTOMER, R.layout.item_expand_customer_list);
        addItemType(TenderDetailBean.EXPAND_DETAIL_LIST_CUSTOMER, R.layout.list_item_business_dynamic);
        addItemType(TenderDetailBean.PRE_BUSINESS_OPPORTUNITY, R.layout.list_item_pre_business_opportunity);

        addItemType(TenderDetailBean.SEARCH_ENTERPRISE_LIST, R.layout.item_search_enterprise_list);
    }

    public SearchListAdapter(List<TenderDetailBean> data, boolean hideLine) {
        this(data);
        this.hideLine = hideLine;
    }

    private boolean hideLine;

    /**
     * Row parts a page can switch off; all are on by default. isHasImg gates the tender picture
     * (type 2), isBidShow the notice-type tag of tender and win-bid rows (types 1/20, 7/21),
     * keyWordsShow the matched-keywords phrase of enterprise rows (type 30). appShare gates the
     * share-pinned look of pre-business rows (type 29).
     */
    private boolean isHasImg = true;
    private boolean isBidShow = true;
    private boolean keyWordsShow = true;
    private boolean appShare = true;

    public void setIsHasImg(boolean isHasImg) {
        this.isHasImg = isHasImg;
    }

    public void setIsBidShow(boolean isBidShow) {
        this.isBidShow = isBidShow;
    }

    public boolean isKeyWordsShow() {
        return keyWordsShow;
    }

    public void setKeyWordsShow(boolean keyWordsShow) {
        this.keyWordsShow = keyWordsShow;
    }

    public void setAppShare(boolean appShare) {
        this.appShare = appShare;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, TenderDetailBean
            item) {
        // Paired cases share one renderer. Types not listed bind nothing.
        switch (helper.getItemViewType()) {
            case TenderDetailBean.TENDER_TEXT_TOP:
            case TenderDetailBean.TENDER_TEXT:
                renderTenderItem(helper, item);
                break;

            case TenderDetailBean.TENDER_TEXT_WIN_TOP:
            case TenderDetailBean.TENDER_TEXT_WIN:
                renderWinBidItem(helper, item);
                break;

            case TenderDetailBean.TENDER_IMG: {
                renderTenderImageItem(helper, item);
                break;
            }

            case TenderDetailBean.PRODUCT_IMG: {
                renderProductItem(helper, item);
                break;
            }

            case TenderDetailBean.PRODUCT_TEXT:
            case TenderDetailBean.PRODUCT_TEXT_TOP: {
                renderProjectTextItem(helper, item);
                break;
            }
            case TenderDetailBean.PRODUCT_DIRECT_TEXT: {
                renderProjectDirectItem(helper, item);
                break;
            }

            case TenderDetailBean.BID_BOOK_TEXT: {
                renderBidBookItem(helper, item);
                break;
            }

            case TenderDetailBean.TENDER_TEXT_DYNAMIC: {
                renderDynamicItem(helper, item);
                break;
            }

            case TenderDetailBean.TENDER_SUPERIOR_QUALITY: {
                renderTenderSuperiorQualityItem(helper, item);
                break;
            }

            case TenderDetailBean.PURCHASE_PURPOSE: {
                renderPurchasePurposeItem(helper, item);
                break;
            }
            case TenderDetailBean.TOP_PURCHASE_PURPOSE:
            case TenderDetailBean.TOP_SHARE_PURCHASE_PURPOSE: {
                renderTopPurchasePurposeItem(helper, item);
                break;
            }

            case TenderDetailBean.FORECAST_MESSAGE_TOP:
            case TenderDetailBean.FORECAST_MESSAGE:
                renderForecastMessage(helper, item);
                break;
            case TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY:
            case TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY_TOP:
                renderContractBusinessOpportunity(helper, item);
                break;
            case TenderDetailBean.BUSINESS:
                renderBusinessSubscribeItem(helper, item);
                break;
            case TenderDetailBean.BUSINESS_SUBSCRIBE:
            case TenderDetailBean.BUSINESS_SUBSCRIBE_TOP:
                renderBusinessSearchSubscribeItem(helper, item);
                break;
            case TenderDetailBean.BUSINESS_SUBSCRIBE_DYNAMIC: {
                renderBusinessSubscribeDynamicItem(helper, item);
                break;
            }
            case TenderDetailBean.INDUSTRIAL_EXHIBITION:
                renderIndustrialExhibitionItem(helper, item);
                break;

            case TenderDetailBean.EXPAND_CUSTOMER:
                renderExpandCustomerItem(helper, item);
                break;
            case TenderDetailBean.EXPAND_DETAIL_LIST_CUSTOMER:
                renderExpandDetailListItem(helper, item);
                break;
            case TenderDetailBean.PRE_BUSINESS_OPPORTUNITY:
                renderPreBusinessItem(helper, item);
                break;
            case TenderDetailBean.SEARCH_ENTERPRISE_LIST:
                renderSearchEnterpriseItem(helper, item);
                break;
            default:
                break;

        }
    }

    private void renderTenderItem(BaseViewHolder holder, TenderDetailBean item) {
        ImageView cb = holder.getView(R.id.iv_export_select);
        cb.setSelected(item.selected);
        // BaseViewHolder.setGone(id, flag) shows the view when flag is true and sets it GONE when
        // false. setVisible(id, flag) switches between VISIBLE and INVISIBLE, which keeps the
        // space.
        holder.setGone(R.id.iv_export_select, item.showSelectBtn);

        ConstraintLayout root = holder.getView(R.id.root);
        TextViewDrawable titleTv = holder.getView(R.id.item_search_title_tv);
        // Rows with showNewIcon false are dimmed to half alpha. Both branches are needed because
        // holders are recycled, and a reused view would otherwise keep the previous row's alpha.
        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        if (!TextUtils.isEmpty(item.title)) {
            titleTv.setText(Html.fromHtml(item.title));
        }
        if (TextUtils.isEmpty(item.content)) {
            holder.setGone(R.id.tv_caigou_num, false);
        } else {
            holder.setGone(R.id.tv_caigou_num, true);
            holder.setText(R.id.tv_caigou_num, Html.fromHtml(item.content + "…"));
        }
        if (!TextUtils.isEmpty(item.type)) {
            holder.setText(R.id.winning_bid_tv, item.type);
        }
        if (!isBidShow) holder.setGone(R.id.winning_bid_tv, false);
        if (!TextUtils.isEmpty(item.area)) {
            holder.setText(R.id.area_tv, item.area);
        }
        if (!TextUtils.isEmpty(item.uptime)) {
            holder.setText(R.id.before_time_tv, item.uptime);
        }
        View sole = holder.getView(R.id.iv_sole);
        // rawid 1 shows the sole-source badge; any other value hides it.
        sole.setVisibility(item.rawid == 1 ? View.VISIBLE : View.GONE);
        if (item.rawid == 1) {
            sole.setBackgroundResource(R.mipmap.icon_list_sole);
        }
        // The amount shows only when showAmount is set and the unit text is non-empty.
        if (item.showAmount && !TextUtils.isEmpty(item.amountUnit)) {
            holder.getView(R.id.tender_amonut_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.tender_amonut_tv, item.amountUnit);
        } else {
            holder.getView(R.id.tender_amonut_tv).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.vipRemindLabel)) {
            holder.setGone(R.id.iv_vip_remind_label, true);
            ImageView ivVipRemind = holder.getView(R.id.iv_vip_remind_label);
            ImageLoader.Companion.loadImage(ivVipRemind, item.vipRemindLabel, false);
        } else {
            holder.setGone(R.id.iv_vip_remind_label, false);
        }
        holder.setGone(R.id.small_enterprise_iv, item.showBiddingEnterprise);
        holder.setGone(R.id.first_win_bid_tv, item.isFirstZhaobiao);

    }

    private void renderSearchEnterpriseItem(BaseViewHolder holder, TenderDetailBean item) {
        LinearLayout root = holder.getView(R.id.ll_root);
        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        //为0不显示
        ImageView ivHeader = holder.getView(R.id.iv_header);
        // A value of 0 or below keeps the layout's default header image.
        if (item.shortNameBg > 0) {
            ivHeader.setImageResource(item.shortNameBg);
        }

        holder.setText(R.id.tv_header, item.companyShortName);
        ((TextView) holder.getView(R.id.tv_title)).setText(HtmlUtil.loadHtml(item.companyNameMarked));

        // 标识
        holder.setGone(R.id.tv_label_one, item.searchPageCompanyType != 0);
        // Codes not listed below keep the 招采单位 default. Code 0 hides the label.
        String typeTxt = "招采单位";
        switch (item.searchPageCompanyType) {
            case 10: {
                typeTxt = "招采单位";
                break;
            }
            case 70: {
                typeTxt = "承包单位";
                break;
            }
            case 20: {
                typeTxt = "中标单位";
                break;
            }
            case 30: {
                typeTxt = "代理机构";
                break;
            }
            case 40: {
                typeTxt = "设计单位";
                break;
            }
            case 50: {
                typeTxt = "勘察单位";
                break;
            }
            case 60: {
                typeTxt = "监理单位";
                break;
            }
        }
        holder.setText(R.id.tv_label_one, typeTxt);
        holder.setGone(R.id.tv_label_two, item.contacts);
        holder.setGone(R.id.tv_label_three, item.hasAddress);
        holder.setGone(R.id.tv_label_four, item.epLabel);

        // The description line shows when at least one of the two counts is non-zero.
        holder.setGone(R.id.tv_desc, item.contentCount != 0 || item.cooperateCompanyCount != 0);
        String histroyBid = "";
        String co = "";

        // Without matched keywords, or with keyWordsShow off, the phrase about the keyword is left out entirely.
        String tempKeywords = TextUtils.isEmpty(item.mateKeywords) || !keyWordsShow ? "" : "关于<font color='#191919'><strong>\"" + item.mateKeywords + "\"</strong></font>";

        // Only detailPageType 10, 20 and 30 produce count text. Any other type leaves both parts
        // empty, so just "近三年" plus the optional keyword phrase is shown.
        if (item.detailPageType == 10) {
            // 招标
            if (item.contentCount > 0) {
                histroyBid = "<font color='#7F7F7F'>相关招标</font>" + item.contentCount + "<font color='#7F7F7F'>次</font>";
            }
            if (item.cooperateCompanyCount > 0) {
                co = "<font color='#7F7F7F'>合作中标单位</font>" + item.cooperateCompanyCount + "<font color='#7F7F7F'>家</font>";
            }
        } else if (item.detailPageType == 20) {
            // 中标
            if (item.contentCount > 0) {
                histroyBid = "<font color='#7F7F7F'>相关中标</font>" + item.contentCount + "<font color='#7F7F7F'>次</font>";
            }
            if (item.cooperateCompanyCount > 0) {
                co = "<font color='#7F7F7F'>合作招采单位</font>" + item.cooperateCompanyCount + "<font color='#7F7F7F'>家</font>";
            }
        } else if (item.detailPageType == 30) {
            // 代理
            if (item.contentCount > 0) {
                histroyBid = "<font color='#7F7F7F'>相关代理</font>" + item.contentCount + "<font color='#7F7F7F'>次</font>";
            }
            if (item.cooperateCompanyCount > 0) {
                co = "<font color='#7F7F7F'>合作招采单位</font>" + item.cooperateCompanyCount + "<font color='#7F7F7F'>家</font>";
            }
        }


        ((TextView) holder.getView(R.id.tv_desc)).setText(HtmlUtil.loadHtml("<font color='#7F7F7F'>近三年</font>" + tempKeywords + histroyBid
                + (TextUtils.isEmpty(histroyBid) ? "" : "<font color='#7F7F7F'>，</font>") + co));

        if (TextUtils.isEmpty(item.type) || TextUtils.isEmpty(item.title)) {
            holder.setGone(R.id.tv_announcement_msg, false);
        } else {
            holder.setGone(R.id.tv_announcement_msg, true);
            BLTextView bvTv = holder.getView(R.id.tv_announcement_msg);
            bvTv.setText(HtmlUtil.loadHtml("<font color='#191919'><strong>" + item.type + "：</strong></font>" + item.title));
        }


    }

    private void renderTenderImageItem(BaseViewHolder holder, TenderDetailBean item) {
        ImageView img = holder.getView(R.id.tender_img_iv);
        holder.setGone(R.id.tender_img_iv, isHasImg);
        if (isHasImg && !TextUtils.isEmpty(item.pictureUrl)) {
            Glide.with(mContext).asBitmap().load(item.pictureUrl).into(img);
        }
    }

    /**
     * 渲染中标结果
     */
    private void renderWinBidItem(BaseViewHolder holder, TenderDetailBean item) {
        ImageView cb = holder.getView(R.id.iv_export_select);
        cb.setSelected(item.selected);
        holder.setGone(R.id.iv_export_select, item.showSelectBtn);
        ConstraintLayout root = holder.getView(R.id.root);
        TextViewDrawable titleTv = holder.getView(R.id.item_search_title_tv);
        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        if (!TextUtils.isEmpty(item.title)) {
            titleTv.setText(Html.fromHtml(item.title));
        }
        if (TextUtils.isEmpty(item.content)) {
            holder.setGone(R.id.tv_zhongbiao, false);
        } else {
            holder.setGone(R.id.tv_zhongbiao, true);
            holder.setText(R.id.tv_zhongbiao, Html.fromHtml(item.content + "…"));
        }
        if (!TextUtils.isEmpty(item.type)) {
            holder.setText(R.id.winning_bid_tv, item.type);
        }
        if (!isBidShow) holder.setGone(R.id.winning_bid_tv, false);
        if (!TextUtils.isEmpty(item.area)) {
            holder.setText(R.id.area_tv, item.area);
        }
        if (!TextUtils.isEmpty(item.uptime)) {
            holder.setText(R.id.before_time_tv, item.uptime);
        }
        if (!TextUtils.isEmpty(item.amountUnit)) {
            holder.setGone(R.id.price_time_tv, true);
            holder.setText(R.id.price_time_tv, item.amountUnit);
        } else {
            holder.setGone(R.id.price_time_tv, false);
        }
        if (!TextUtils.isEmpty(item.zhongBiaoUnit)) { // 中标单位
            String startStr = "";
            String endStr = "";
            // Masks the winning unit's name. Longer than 4 characters: first 2 + "******" + last
            // 2, so "ABCDEFGH" gives "AB******GH". Length 3 or 4 keeps only the first 2
            // characters. Length 1 or 2 keeps only the first character. Empty names never reach
            // here.
            if (item.zhongBiaoUnit.length() > 4) {
                startStr = item.zhongBiaoUnit.substring(0, 2);
                endStr = item.zhongBiaoUnit.substring(item.zhongBiaoUnit.length() - 2);
            } else if (item.zhongBiaoUnit.length() > 2) {
                startStr = item.zhongBiaoUnit.substring(0, 2);
            } else {
                startStr = item.zhongBiaoUnit.substring(0, 1);
            }
            holder.setGone(R.id.ll_win_company, true);
            holder.setGone(R.id.tv_win_company, true);
            // The masked text is written first; the VIP check below may overwrite it with the full
            // name.
            holder.setText(R.id.tv_win_company, Html.fromHtml("<font color='#666666'>中标单位：</font>" + startStr + "******" + endStr));
            //判断是否有地域权限
            boolean isVip = false;
            SubSettingBean subSettingBean = SPUtils.getInstance().getSubSetinfo("1");
            // The unit is shown unmasked when the comma-separated paid-area list contains
            // item.provinceId, or when the whole list equals the literal "2703". A null setting or
            // an empty list keeps the name masked.
            if (subSettingBean != null
                    && !TextUtils.isEmpty(subSettingBean.getAllPayArea())
                    && (Arrays.asList(subSettingBean.getAllPayArea().split(",")).contains(item.provinceId) || subSettingBean.getAllPayArea().equals("2703"))) {
                isVip = true;
            }

            if (isVip) {
                holder.setText(R.id.tv_win_company, Html.fromHtml("<font color='#666666'>中标单位：</font>" + item.zhongBiaoUnit));
                holder.setGone(R.id.ll_vip_visible, false);
            } else {
                // 设置显示
                holder.setText(R.id.tv_win_company, Html.fromHtml("<font color='#666666'>中标单位：</font>" + startStr + "******" + endStr));
                // Non-VIP members get a prompt naming the province they would need. Non-members
                // get no prompt.
                if (UserInfoManager.getInstance().isMember()) {
                    //会员
                    holder.setGone(R.id.ll_vip_visible, true);
                    holder.setText(R.id.tv_area_vip, getProvinceAreaList(mContext, item.provinceId) + "会员");

                } else {
                    //非会员
                    holder.setGone(R.id.ll_vip_visible, false);
                }
            }
        } else {
            holder.setGone(R.id.ll_win_company, false);
            holder.setGone(R.id.tv_win_company, false);
            holder.setGone(R.id.ll_vip_visible, false);
        }

        View sole = holder.getView(R.id.iv_sole);
        sole.setVisibility(item.rawid == 1 ? View.VISIBLE : View.GONE);
        if (item.rawid == 1) {
            // Read rows use the dimmed variant of the sole-source badge.
            sole.setBackgroundResource(!item.showNewIcon ? R.mipmap.icon_list_sole_read : R.mipmap.icon_list_sole);
        }
    }

    /**
     * Reads and parses area.json from assets on every call, then does a linear search by id.
     * Returns the matching name, or "" when no entry has this id (including a null provinceId).
     * Every entry's id must be non-null, since equals is called on it.
     */
    private String getProvinceAreaList(Context context, String provinceId) {
        String areaStr = FileIOUtil.getJsonForAssets(context, "area.json");
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<List<AreaBean>>() {
        }.getType();
        List<AreaBean> areaBeanList = gson.fromJson(areaStr, type);
        for (AreaBean bean : areaBeanList) {
            if (bean.id.equals(provinceId)) {
                return bean.name;
            }
        }
        return "";

    }


    private void renderProductItem(BaseViewHolder holder, TenderDetailBean item) {
        ImageView img = holder.getView(R.id.product_img_iv);
        if (!TextUtils.isEmpty(item.pictureUrl)) {
            Glide.with(mContext).asBitmap().load(item.pictureUrl).into(img);
        }
    }

    private void renderProjectTextItem(BaseViewHolder holder, TenderDetailBean item) {
        ConstraintLayout root = holder.getView(R.id.product_item_root);
        TextViewDrawable titleTv = holder.getView(R.id.product_title_tv);
        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        if (!TextUtils.isEmpty(item.title)) {
            LogUtils.e(item.title);
            titleTv.setText(Html.fromHtml(item.title));
        }
        LinearLayout starContainer = holder.getView(R.id.product_recommend_container);
        // The star container is cleared first because holders are recycled; otherwise the stars
        // from earlier binds would pile up.
        starContainer.removeAllViews();
        int count = 0;
        // boutiqueProject 0 to 3 maps to 5, 4, 3 and 0 stars. Any other value shows no stars.
        switch (item.boutiqueProject) {
            case 0:
                count = 5;
                break;
            case 1:
                count = 4;
                break;
            case 2:
                count = 3;
                break;
            case 3:
                count = 0;
                break;
        }
        // The unverified-contact tip appears only for 3 stars, that is boutiqueProject 2.
        if (count == 3) {
            holder.setGone(R.id.tips_tv, true);
            holder.setText(R.id.tips_tv, "该项目为示例平台大数据抓取，联系人未核实");
        } else {
            holder.setGone(R.id.tips_tv, false);
        }
        for (int i = 0; i < count; i++) {
            ImageView star = new ImageView(mContext);
            star.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unread_star_icon));
            starContainer.addView(star);
        }
        if (!TextUtils.isEmpty(item.lastXmgj)) {
            holder.setGone(R.id.ll_dynamic_condition, true);
            TextView view = holder.getView(R.id.product_lastest_news_content_tv);
            if (item.lastXmgj.length() > 16 && item.coverUp) {
                // The blur from BlurMaskFilter is drawn only with a software layer;
                // hardware-accelerated drawing does not apply mask filters.
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                SpannableString s = new SpannableString("最新动态：" + item.lastXmgj);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // Spans 0 to 5 cover exactly the five characters of "最新动态：", making the prefix
                // bold and dark.
                s.setSpan(styleSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_191919));
                s.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
                // The prefix "最新动态：" is 5 characters, so index 21 is the 17th character of
                // lastXmgj. The first 16 characters stay readable and everything after is blurred.
                // The length > 16 check keeps the span start below s.length(). Example: a
                // 20-character lastXmgj gives a 25-character string with characters 21 to 24
                // blurred.
                s.setSpan(span, 21, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(s);
            } else {
                SpannableString s = new SpannableString("最新动态：" + item.lastXmgj);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                s.setSpan(styleSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_191919));
                s.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(s);
            }
        } else {
            holder.setGone(R.id.ll_dynamic_condition, false);
        }

        if (item.linkmanNumber > 0) {
            holder.setGone(R.id.product_contact_content_tv, true);
            String startStr = "项目联系人：";
            String endStr = "该项目有";
            String centerStr = item.linkmanNumber + "";
            String reStr = "位联系人，请在详情查看";
            String s = startStr + endStr + centerStr + reStr;
            SpannableString s1 = new SpannableString(s);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Spans 0 to 6 cover exactly "项目联系人：". Example: linkmanNumber 3 gives
            // "项目联系人：该项目有3位联系人，请在详情查看".
            s1.setSpan(styleSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_191919));
            s1.setSpan(colorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextViewDrawable contactTv = holder.getView(R.id.product_contact_content_tv);
            contactTv.setText(s1);
        } else {
            holder.setGone(R.id.product_contact_content_tv, false);
        }

        if (!TextUtils.isEmpty(item.areaName)) {
            holder.setText(R.id.text_1_tv, item.areaName);
        }
        if (!TextUtils.isEmpty(item.xmjd)) {
            holder.setText(R.id.text_2_tv, item.xmjd);
        }
        holder.setText(R.id.text_3_tv, item.yzlx + "/" + item.xmlx);
        if (!TextUtils.isEmpty(item.upTime)) {
            holder.setText(R.id.text_4_tv, item.upTime);
        }
    }


    /**
     * 渲染 -- 合同商机
     */
    private void renderContractBusinessOpportunity(BaseViewHolder helper, TenderDetailBean item) {
        ConstraintLayout root = helper.getView(R.id.root);
        root.getLayoutParams();
        TextViewDrawable titleTv = helper.getView(R.id.item_search_title_tv);
        // Contract rows are dimmed by item.visited rather than by showNewIcon.
        if (item.visited) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        if (!TextUtils.isEmpty(item.title)) {
            titleTv.setText(HtmlUtil.loadHtml(item.title));
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.changeSupplierFrequency)) {
            helper.setText(R.id.tv_frequency_label, item.changeSupplierFrequency);
        } else {
            helper.setText(R.id.tv_frequency_label, "--");
        }
        if (!TextUtils.isEmpty(item.contactName)) {
            helper.setText(R.id.tv_contacts_label, item.contactName);
        } else {
            helper.setText(R.id.tv_contacts_label, "--");
        }
        // 到期时间
        if (!TextUtils.isEmpty(item.expirationTime)) {
            helper.setText(R.id.tv_publish_date_label, item.expirationTime);
        } else {
            helper.setText(R.id.tv_publish_date_label, "--");
        }

        // 合同金额的显示处理
        if (!TextUtils.isEmpty(item.amount)) {
            helper.setGone(R.id.tv_amount, true);
            helper.setText(R.id.tv_amount, item.amount);
        } else {
            helper.setGone(R.id.tv_amount, false);
        }
        if (!TextUtils.isEmpty(item.updateTime)) {
            helper.setGone(R.id.before_time_tv, true);
            helper.setGone(R.id.v_line_date_area, true);
            helper.setText(R.id.before_time_tv, item.updateTime);
        } else {
            helper.setGone(R.id.before_time_tv, false);
            helper.setGone(R.id.v_line_date_area, false);
        }
        if (!TextUtils.isEmpty(item.areaName)) {
            helper.setGone(R.id.area_tv, true);
            helper.setText(R.id.area_tv, item.areaName);
        } else {
            helper.setGone(R.id.area_tv, false);
        }
    }


    /**
     * |---------------最新动态-------------------|
     */
    private void renderDynamicItem(BaseViewHolder helper, TenderDetailBean item) {
        ConstraintLayout root = helper.getView(R.id.root);
        TextViewDrawable titleTv = helper.getView(R.id.item_search_title_tv);
        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        if (!TextUtils.isEmpty(item.title)) {
            titleTv.setText(Html.fromHtml(item.title));
        }
        if (!TextUtils.isEmpty(item.content)) {
            helper.setGone(R.id.tv_zhongbiao, true);
            helper.setText(R.id.tv_zhongbiao, Html.fromHtml(item.content + "…"));
        } else {
            helper.setGone(R.id.tv_zhongbiao, false);
        }
        if (!TextUtils.isEmpty(item.type)) {
            helper.setText(R.id.winning_bid_tv, item.type);
        }

        helper.setGone(R.id.tv_project_type, !TextUtils.isEmpty(item.projectType));
        if (!TextUtils.isEmpty(item.projectType)) {
            helper.setText(R.id.tv_project_type, item.projectType);
        }

        if (!TextUtils.isEmpty(item.area)) {
            helper.setText(R.id.area_tv, item.area);
        }
        if (!TextUtils.isEmpty(item.uptime)) {
            helper.setText(R.id.before_time_tv, item.uptime);
        }
        View sole = helper.getView(R.id.iv_sole);
        sole.setVisibility(item.rawid == 1 ? View.VISIBLE : View.GONE);
        if (item.rawid == 1) {
            sole.setBackgroundResource(!item.showNewIcon ? R.mipmap.icon_list_sole_read : R.mipmap.icon_list_sole);
        }

        if (item.showAmount && !TextUtils.isEmpty(item.amountUnit)) {
            helper.getView(R.id.price_time_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.price_time_tv, item.amountUnit);
        } else {
            helper.getView(R.id.price_time_tv).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.zhongBiaoUnit) && TextUtils.isEmpty(item.zhaoBiaoUnit)) {
            helper.getView(R.id.ll_company).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_company).setVisibility(View.VISIBLE);

            LinearLayout llCompanyContainer = (LinearLayout) helper.getView(R.id.ll_company);
            // Old company rows are removed before the tender unit and then the winning unit are
            // added, so rebinding never duplicates them.
            llCompanyContainer.removeAllViews();

            if (!TextUtils.isEmpty(item.zhaoBiaoUnit)) {
                llCompanyContainer.addView(createTextView("<font color = '#666666'>招标单位:</font><font color = '#333333'>" +
                        item.zhaoBiaoUnit + "</font>", 13, R.color.color_666666, true));
            }
            if (!TextUtils.isEmpty(item.zhongBiaoUnit)) {
                llCompanyContainer.addView(createTextView("<font color = '#666666'>中标单位:</font><font color = '#333333'>" +
                        item.zhongBiaoUnit + "</font>", 13, R.color.color_666666, true));
            }
        }

    }


    /**
     * |---------------首选质量-------------------|
     */
    private void renderTenderSuperiorQualityItem(BaseViewHolder helper, TenderDetailBean item) {
        ConstraintLayout root = helper.getView(R.id.root);
        TextViewDrawable titleTv = helper.getView(R.id.item_search_title_tv);
        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                // Read rows dim every child except the iv_img image, which stays fully opaque.
                if (root.getChildAt(i) instanceof ImageView) {
                    if (root.getChildAt(i).getId() == R.id.iv_img) {
                        root.getChildAt(i).setAlpha(1f);
                    } else {
                        root.getChildAt(i).setAlpha(0.5f);
                    }
                } else {
                    root.getChildAt(i).setAlpha(0.5f);
                }
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        if (!TextUtils.isEmpty(item.title)) {
            titleTv.setText(Html.fromHtml(item.title));
        }
        if (TextUtils.isEmpty(item.content)) {
            helper.setGone(R.id.tv_caigou_num, false);
        } else {
            helper.setGone(R.id.tv_caigou_num, true);
            helper.setText(R.id.tv_caigou_num, Html.fromHtml(item.content + "…"));
        }

        if (!TextUtils.isEmpty(item.imageUrl)) {
            // 获取图片尺寸

            ImageView imageView = helper.getView(R.id.iv_img);

            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //已经加载完毕 可以拿到真实高度：
                    int w = imageView.getWidth();
                    // Width is known only after layout, so the height is set from the measured
                    // width at a fixed 1080:455 ratio. Multiplying before dividing keeps the
                    // integer result close. Example: a width of 1080 gives 455, and 720 gives 303
                    // (327600 / 1080, truncated).
                    int mHeight = w * 455 / 1080;
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.height = mHeight;
                    imageView.setLayoutParams(lp);
                    LogUtils.i(w + "×" + mHeight);
                }
            });
        }
    }

    /**
     * |---------------采购意向-------------------|
     */
    private void renderPurchasePurposeItem(BaseViewHolder helper, TenderDetailBean item) {
        ConstraintLayout root = helper.getView(R.id.root);
        root.getLayoutParams();
        TextViewDrawable titleTv = helper.getView(R.id.item_search_title_tv);
        //通过采购意向汇总列表跳过去的 不展示左侧标签
        if (item.fromCollectList) {
            // Rows from the collection list lose the title's compound drawables and skip the
            // read/unread alpha update entirely.
            titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }

        if (!TextUtils.isEmpty(item.title)) {
            titleTv.setText(Html.fromHtml(item.title));
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // The cast requires root's parent to be a FrameLayout; any other parent throws
        // ClassCastException. isShowNew adds an 8dp top gap.
        FrameLayout.LayoutParams rootLp = (FrameLayout.LayoutParams) root.getLayoutParams();
        rootLp.topMargin = DensityUtil.dp2px(item.isShowNew ? 8 : 0);
        root.setLayoutParams(rootLp);
        // With a purchaseIntentionId, the contact flag comes from item.purchaseIntentionInfo,
        // which must then be non-null. Without one, item.ifContactLabel is used, and the "see
        // more" entry is hidden and gets no click listener.
        if (!TextUtils.isEmpty(item.purchaseIntentionId)) {
            helper.setGone(R.id.ll_desc, true);
            helper.setGone(R.id.tv_purchase_label, true);
            helper.setGone(R.id.iv_contact, item.purchaseIntentionInfo.ifContactLabel);
            helper.setGone(R.id.see_more_ll, true);
            helper.setVisible(R.id.tv_purchase_purpose_desc_tv, !TextUtils.isEmpty(item.desc));//无内容不显示
            helper.addOnClickListener(R.id.see_more_ll);
        } else {
            helper.setGone(R.id.ll_desc, item.ifContactLabel || !TextUtils.isEmpty(item.desc));

            helper.setGone(R.id.tv_purchase_label, false);
            helper.setGone(R.id.iv_contact, item.ifContactLabel);
            helper.setVisible(R.id.tv_purchase_purpose_desc_tv, !TextUtils.isEmpty(item.desc));//无内容不显示
            helper.setGone(R.id.see_more_ll, false);
        }

        TextViewDrawable tvDesc = helper.getView(R.id.tv_purchase_purpose_desc_tv);
        tvDesc.setText(HtmlUtil.loadHtml(item.desc));
        // Descriptions align to the start for collection-list rows and to the end otherwise.
        tvDesc.setGravity(item.fromCollectList ? Gravity.START : Gravity.END);
        helper.setText(R.id.tv_area_label, item.area);
        helper.setText(R.id.tv_amount_label, item.budgetAmount);
        helper.setText(R.id.tv_publish_date_label, item.releaseTime);
        helper.setText(R.id.tv_purchase_date_label, item.estimateTime);

        ImageView cb = helper.getView(R.id.select_foot_iv);
        helper.setGone(R.id.select_foot_iv, item.showSelectBtn);
        cb.setSelected(item.selected);
        helper.addOnClickListener(R.id.iv_delete);
    }

    /**
     * |---------------顶部采购意向-------------------|
     */
    private void renderTopPurchasePurposeItem(BaseViewHolder helper, TenderDetailBean item) {
        ConstraintLayout root = helper.getView(R.id.root);
        TextViewDrawable titleTv = helper.getView(R.id.item_search_title_tv);
        ImageView cb = helper.getView(R.id.select_foot_iv);
        helper.setGone(R.id.select_foot_iv, item.showSelectBtn);
        cb.setSelected(item.selected);

        for (int i = 0; i < root.getChildCount(); i++) {
            root.getChildAt(i).setAlpha(item.showNewIcon ? 1 : 0.5f);
        }
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.item_search_title_tv, Html.fromHtml(item.title));
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        helper.setGone(R.id.ll_desc, item.ifContactLabel || !TextUtils.isEmpty(item.desc));
        helper.setGone(R.id.tv_purchase_label, false);
        helper.setGone(R.id.iv_contact, item.ifContactLabel);
        helper.setVisible(R.id.tv_purchase_purpose_desc_tv, !TextUtils.isEmpty(item.desc));//无内容不显示
        TextViewDrawable tvDesc = helper.getView(R.id.tv_purchase_purpose_desc_tv);
        tvDesc.setText(HtmlUtil.loadHtml(item.desc));
        helper.setText(R.id.tv_area_label, item.area);
        helper.setText(R.id.tv_amount_label, item.budgetAmount);
        helper.setText(R.id.tv_publish_date_label, item.releaseTime);
        helper.setText(R.id.tv_purchase_date_label, item.estimateTime);
    }

    /**
     * |---------------项目直达-------------------|
     */
    private void renderProjectDirectItem(BaseViewHolder helper, TenderDetailBean item) {
        ConstraintLayout root = helper.getView(R.id.rootview);
        TextView titleTv = helper.getView(R.id.item_search_title_tv);
        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        if (!TextUtils.isEmpty(item.orderCategory)) {
            helper.setText(R.id.item_search_title_tv, item.orderCategory);
        }

        helper.setText(R.id.tv_contacNum, item.contactNum + "人已联系");
        //长期采购 就不显示截止日期
        if (item.purchaseType == 1) {
            helper.setText(R.id.tv_caigou_end_date, "长期采购");
        } else {
            helper.setText(R.id.tv_caigou_end_date, "截止日期：" + item.endTime);
        }


        if (!TextUtils.isEmpty(item.amount)) {
            helper.setText(R.id.tv_caigou_num, "需求数量：" + item.amount);
        }
    }

    /**
     * 预见信息
     */
    private void renderForecastMessage(BaseViewHolder helper, TenderDetailBean item) {
        ConstraintLayout root = helper.getView(R.id.root);
        TextViewDrawable titleTv = helper.getView(R.id.item_search_title_tv);
        // Forecast rows are dimmed by item.visited rather than by showNewIcon.
        if (item.visited) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        if (!TextUtils.isEmpty(item.title)) {
            titleTv.setText(Html.fromHtml(item.title));
        }
        if (TextUtils.isEmpty(item.desc)) {
            helper.setGone(R.id.tv_caigou_num, false);
        } else {
            helper.setGone(R.id.tv_caigou_num, true);
            helper.setText(R.id.tv_caigou_num, Html.fromHtml(item.desc));
        }
        if (!TextUtils.isEmpty(item.provinceName)) {
            helper.setGone(R.id.area_tv, true);
            helper.setText(R.id.area_tv, item.provinceName);
        } else {
            helper.setGone(R.id.area_tv, false);
        }
        if (!TextUtils.isEmpty(item.estimateCalculateTime)) {
            helper.setGone(R.id.before_time_tv, true);
            helper.setText(R.id.before_time_tv, item.estimateCalculateTime);
        } else {
            helper.setGone(R.id.before_time_tv, false);
        }
        helper.setVisible(R.id.v_bottom_line, item.isShowBottomLineForForecast);
        //最底部不需要最下面的分割线
        if (item.isShowBottomLineForForecast) {
            // The last row in the data list never shows the bottom divider, even when the item
            // asks for it.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                helper.setVisible(R.id.v_bottom_line, false);
            }
        }
    }

    /**
     * 展会信息
     */

    private void renderIndustrialExhibitionItem(BaseViewHolder helper, TenderDetailBean item) {
        ImageView logoImg = helper.getView(R.id.iv_header);
        RequestBuilder<Drawable> imageView = Glide.with(mContext).load(item.imgSrc);
        // Uses the same icon as placeholder and error image. CenterCrop runs before
        // RoundedCorners, so the 6dp corners are cut on the cropped bitmap.
        imageView.apply(new RequestOptions().error(R.drawable.square_occupying_icon).placeholder(R.drawable.square_occupying_icon))
                .apply(new RequestOptions().transforms(new CenterCrop()
                        , new RoundedCorners((int) mContext.getResources().getDimension(R.dimen.dp_6)))).into(logoImg);
        helper.setGone(R.id.tv_session_no, !TextUtils.isEmpty(item.sessionNo));
        helper.setText(R.id.tv_session_no, item.sessionNo);

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(HtmlUtil.loadHtml(item.name));

        TextView tvEnName = helper.getView(R.id.tv_en_name);
        tvEnName.setText(HtmlUtil.loadHtml(item.enName));

        // A timeDesc of "待定" shows tv_desc and strikes through the time text. A missing timeText
        // shows "--".
        helper.setGone(R.id.tv_desc, "待定".equals(item.timeDesc));

        TextView tvTime = helper.getView(R.id.tv_time);
        // The time falls back to "--" in both branches.
        String time = "待定".equals(item.timeDesc) ? ("<font color='#7F7F7F'><strike>" + (TextUtils.isEmpty(item.timeText) ? "--" : item.timeText) + "</strike></font>") :
                ("<font color='#7F7F7F'>" + (TextUtils.isEmpty(item.timeText) ? "--" : item.timeText) + "</font>");
        tvTime.setText(HtmlUtil.loadHtml("<font color='#4C4C4C'>时间：</font>" + time));

        helper.setText(R.id.tv_area, item.areaText);

        TextView tvScope = helper.getView(R.id.tv_scope);
        tvScope.setText(HtmlUtil.loadHtml("<font color='#4C4C4C'>展品范围：</font><font color='#7F7F7F'>" + (!TextUtils.isEmpty(item.productRange) ? item.productRange : "--") + "</font>"));

    }


    private void renderPreBusinessItem(BaseViewHolder helper, TenderDetailBean item) {
        ImageView cb = helper.getView(R.id.select_foot_iv);
        helper.setGone(R.id.select_foot_iv, item.showSelectBtn);
        cb.setSelected(item.selected);

        ConstraintLayout root = helper.getView(R.id.root);
        TextViewDrawable titleTv = helper.getView(R.id.item_search_title_tv);

        ConstraintLayout layout = helper.getView(R.id.cl_pre_business_root);
        TextView shareTv = helper.getView(R.id.bl_text_share);

        // Share-pinned rows get a stroked background and the share tag while appShare is on.
        if (appShare && item.isAppShareTop) {//分享置顶
            layout.setBackgroundResource(R.drawable.bg_with_stroke_selector);
            shareTv.setVisibility(View.VISIBLE);
        } else {
            shareTv.setVisibility(View.GONE);
            layout.setBackgroundResource(R.drawable.common_white_bg_selector);
        }

        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }

        if (!TextUtils.isEmpty(item.title)) {
            titleTv.setText(Html.fromHtml(item.title));
        }

        if (!TextUtils.isEmpty(item.type)) {
            helper.setText(R.id.item_pre_business_opportunity_type_tv, item.type);
        }

        if (!TextUtils.isEmpty(item.area)) {
            helper.setText(R.id.area_tv, item.area);
        }

        if (!TextUtils.isEmpty(item.uptime)) {
            helper.setText(R.id.before_time_tv, item.uptime);
        }

        String text1 = "";
        String value1 = "";
        String text2 = "";
        String value2 = "";
        String text3 = "";
        String value3 = "";

        TextView tvText1 = helper.getView(R.id.tag_first);
        TextView tvText2 = helper.getView(R.id.tag_second);
        TextView tvText3 = helper.getView(R.id.tag_third);
        // The width is reset to 115dp on every bind because case 6 widens it to 300dp. Without the
        // reset, a recycled holder would keep 300dp for other typeValues.
        ViewGroup.LayoutParams params = tvText1.getLayoutParams();
        params.width = DensityUtil.dp2px(115);
        // All three tags are made visible first, and each case then hides the ones it does not
        // use. Unknown typeValues leave all texts empty, so the check below hides the whole tag
        // row.
        helper.setGone(R.id.tag_first, true);
        helper.setGone(R.id.tag_second, true);
        helper.setGone(R.id.tag_third, true);
        switch (item.typeValue) {
            case 3:
                value1 = !TextUtils.isEmpty(item.approvalTime) ? item.approvalTime : "--";
                text1 = "审批时间：" + value1;
                value2 = !TextUtils.isEmpty(item.status) ? item.status : "--";
                text2 = "状态：" + value2;
                value3 = !TextUtils.isEmpty(item.investmentAmount) ? item.investmentAmount : "--";
                text3 = "总投资：" + value3;
                break;
            case 5:
                helper.setGone(R.id.tag_third, false);
                value1 = !TextUtils.isEmpty(item.projectTime) ? item.projectTime : "--";
                text1 = "立项时间：" + value1;
                value2 = !TextUtils.isEmpty(item.unit) ? item.unit : "--";
                text2 = "建设单位：" + value2;
                break;
            case 4:
                helper.setGone(R.id.tag_third, false);
                value1 = !TextUtils.isEmpty(item.approvalReplyTime) ? item.approvalReplyTime : "--";
                text1 = "审批时间：" + value1;
                value2 = !TextUtils.isEmpty(item.investmentAmount) ? item.investmentAmount : "--";
                text2 = "总投资：" + value2;
                break;
            case 6:
                helper.setGone(R.id.tag_second, false);
                helper.setGone(R.id.tag_third, false);
                value1 = !TextUtils.isEmpty(item.publicityDeadline) ? item.publicityDeadline : "--";
                text1 = "公示期限：" + value1;
                params.width = DensityUtil.dp2px(300);
                break;
            case 7:
            case 8:
            case 9:
                helper.setGone(R.id.tag_third, false);
                value1 = !TextUtils.isEmpty(item.extractQualification) ? item.extractQualification : "--";
                text1 = "资质等级：" + value1;
                value2 = !TextUtils.isEmpty(item.tenderEndTime) ? item.tenderEndTime : "--";
                text2 = "投标截止时间：" + value2;
                break;

            default:
                break;
        }

        helper.setText(R.id.tag_first, CommonUtil.Companion.buildHighlightText(mContext, text1, value1, R.color.color_1C448B, R.color.color_4C4C4C));
        helper.setText(R.id.tag_second, CommonUtil.Companion.buildHighlightText(mContext, text2, value2, R.color.color_1C448B, R.color.color_4C4C4C));
        helper.setText(R.id.tag_third, CommonUtil.Companion.buildHighlightText(mContext, text3, value3, R.color.color_1C448B, R.color.color_4C4C4C));

        tvText1.setLayoutParams(params);
        tvText1.requestLayout();


        // The whole tag row is hidden when every value is empty or the "--" placeholder. Example:
        // typeValue 3 with no approval time, status or investment amount hides cl_tag.
        if (("--".equals(value1) || TextUtils.isEmpty(value1)) &&
                ("--".equals(value2) || TextUtils.isEmpty(value2)) &&
                ("--".equals(value3) || TextUtils.isEmpty(value3))) {
            helper.setGone(R.id.cl_tag, false);
        } else {
            helper.setGone(R.id.cl_tag, true);
        }


    }


    public interface onRefreshListener {
        void onRefresh(int index);
    }


    public void setRefreshListener(onRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


    /**
     * 有底部按钮的单个订阅item
     */
    //企业关键词，产品关键词，区域，类型
    private void renderBusinessSubscribeItem(BaseViewHolder helper, TenderDetailBean item) {
        FrameLayout parentView = (FrameLayout) helper.itemView;

        TextViewDrawable titleTv = helper.getView(R.id.item_search_title_tv);

        if (!TextUtils.isEmpty(item.companyName)) {
            helper.setText(R.id.item_search_title_tv, Html.fromHtml(item.companyName));
        } else {
            // A blank title is set to a single space, so a recycled view never keeps the previous
            // row's title.
            helper.setText(R.id.item_search_title_tv, Html.fromHtml(" "));
        }

        //更新时间
        helper.setText(R.id.tv_amount_label, item.updateTime);

        //最新标签显示
        helper.setText(R.id.tv_area_label, getNewInformationType(item.zhaoOrZhongFlag));

        //中标动态
        if (TextUtils.isEmpty(item.title)) {
            helper.setGone(R.id.cl_content, false);
        } else {
            helper.setGone(R.id.cl_content, true);
            helper.setText(R.id.tv_publish_date_label, Html.fromHtml(item.title));
        }


        if (TextUtils.isEmpty(item.companyGroup)) {
            // Without a company group, the scope name takes the first tag and the second tag is
            // hidden.
            helper.setText(R.id.type_1_tv, item.subscribeScopeName);
            helper.setGone(R.id.type_2_tv, false);
        } else {
            helper.setText(R.id.type_1_tv, item.companyGroup);
            helper.setText(R.id.type_2_tv, item.subscribeScopeName);
            helper.setGone(R.id.type_2_tv, true);
        }
        helper.addOnClickListener(R.id.iv_enterprise_edit);
    }

    /**
     * Flag 2 maps to 最新中标 and 3 to 最新拟建. Any other value, including 1, falls back to 最新招标.
     */
    private String getNewInformationType(int zhaoOrZhongFlag) {
        switch (zhaoOrZhongFlag) {
            case 2:
                return "最新中标";
            case 3:
                return "最新拟建";
            default:
                return "最新招标";
        }
    }


    /**
     * 有底部按钮的单个订阅item
     */
    //企业关键词，产品关键词，区域，类型
    private void renderBusinessSearchSubscribeItem(BaseViewHolder helper, TenderDetailBean item) {
        helper.setText(R.id.company_name_tv, Html.fromHtml(item.zhaoBiaoUnit));
        int headerColorIndex = item.headIndex;
        // headIndex must be 0..3 (the size of headImages).
        helper.setBackgroundRes(R.id.business_head_tv, headImages[headerColorIndex]);

        // 超过2个字符时在第2个字符后换行
        if (!TextUtils.isEmpty(item.companyNameShort) && item.companyNameShort.length() > 2) {
            headTextBuilder.setLength(0);
            headTextBuilder.append(item.companyNameShort);
            headTextBuilder.insert(2, '\n');
            helper.setText(R.id.business_head_tv, headTextBuilder);
        } else {
            helper.setText(R.id.business_head_tv, item.companyNameShort);
        }

        // 最新标题
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_tender_content, Html.fromHtml(item.title));
            helper.setGone(R.id.tv_tender_content, true);
            // Flag 1 shows "最新招标："; every other flag, including 3, shows "最新中标：".
            if (item.zhaoOrZhongFlag == 1) {
                helper.setText(R.id.tv_tender_label, "最新招标：");
            } else {
                helper.setText(R.id.tv_tender_label, "最新中标：");
            }
            helper.setGone(R.id.cl_content, true);
            helper.setGone(R.id.top_button_container, true);
        } else {
            helper.setGone(R.id.tv_tender_content, false);
            helper.setGone(R.id.cl_content, false);
            helper.setGone(R.id.top_button_container, false);
        }

        //电话号码
        helper.setGone(R.id.phone_btn_tv, item.showPhone);

        // 地址信息
        boolean showLocation = !TextUtils.isEmpty(item.lat) && !TextUtils.isEmpty(item.lng);
        helper.setGone(R.id.address_btn_tv, showLocation);

        //非里程类型时，有单位类型则显示单位类型
        if (item.businessItemType != 1) {
            if (TextUtils.isEmpty(item.unitTypeName)) {
                helper.setGone(R.id.top_phone_tv, item.showPhone);
                helper.setGone(R.id.phone_btn_tv, false);
                helper.setGone(R.id.top_address_tv, showLocation);
                helper.setGone(R.id.address_btn_tv, false);
                helper.setGone(R.id.address_tv, false);
            } else {
                helper.setText(R.id.address_tv, "单位类型:" + item.unitTypeName);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) helper.getView(R.id.address_tv).getLayoutParams();
                lp.leftMargin = DensityUtil.dp2px(14);
                helper.getView(R.id.address_tv).setLayoutParams(lp);
                helper.setGone(R.id.address_tv, true);

                helper.setGone(R.id.phone_btn_tv, item.showPhone);
                helper.setGone(R.id.top_phone_tv, false);
                helper.setGone(R.id.top_address_tv, false);
            }
        }

        // Must run after the block above, since it reads the visibility that block just set on the
        // two top buttons.
        if (helper.getView(R.id.top_phone_tv).getVisibility() == View.GONE && helper.getView(R.id.top_address_tv).getVisibility() == View.GONE) {
            helper.setGone(R.id.top_button_container, false);
        } else {
            helper.setGone(R.id.top_button_container, true);
        }

        //里程信息
        boolean showMile = !TextUtils.isEmpty(item.lat) && !TextUtils.isEmpty(item.lng) && !TextUtils.isEmpty(item.distanceAddress);
        // Runs after the unit-type branch. When distance data is present, address_tv is
        // overwritten with distanceAddress at a 44dp margin, so the distance wins over the unit
        // type.
        if (showMile) {
            helper.setGone(R.id.distance_tv, true);
            helper.setText(R.id.distance_tv, "距您" + item.distanceStr);

            helper.setGone(R.id.line4, true);

            helper.setGone(R.id.address_tv, true);
            helper.setText(R.id.address_tv, item.distanceAddress);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) helper.getView(R.id.address_tv).getLayoutParams();
            lp.leftMargin = DensityUtil.dp2px(44);
            helper.getView(R.id.address_tv).setLayoutParams(lp);
        } else {
            helper.setGone(R.id.distance_tv, false);
            helper.setGone(R.id.line4, false);
        }

        if (item.labelList != null && item.labelList.size() > 0) {
            helper.setGone(R.id.label_1_iv, true);
            helper.setOnClickListener(R.id.label_1_iv, v -> {
                // The icon and each label report the same event id; only the labelName in the JSON
                // payload differs.
                BuryingPointUtil.save(3000121219L, "{\"creditCode\":\"" + item.creditCode + "\",\"labelName\":\"芝麻企业信用\"}");
            });
            TextView[] labelTvs = new TextView[]{
                    helper.getView(R.id.label_2_tv),
                    helper.getView(R.id.label_3_tv),
                    helper.getView(R.id.label_4_tv)
            };
            // At most three label texts, matching the three TextViews in labelTvs.
            int realLabelLenght = item.labelList.size() >= 3 ? 3 : item.labelList.size();
            for (int labelIndex = 0; labelIndex < realLabelLenght; labelIndex++) {
                labelTvs[labelIndex].setVisibility(View.VISIBLE);
                String labelName = item.labelList.get(labelIndex).get("labelName");
                labelTvs[labelIndex].setText(labelName);
                // labelCategory must be non-null: getResourceIdByTypeName switches on it, and a
                // switch on a null String throws NullPointerException.
                String labelCategory = item.labelList.get(labelIndex).get("labelCategory");
                int imgResId = getResourceIdByTypeName(labelCategory);
                labelTvs[labelIndex].setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, imgResId), null, null, null);
                labelTvs[labelIndex].setOnClickListener(v -> {
                    BuryingPointUtil.save(3000121219L, "{\"creditCode\":\"" + item.creditCode + "\",\"labelName\":\"" + labelName + "\"}");
                });
            }
            showLabelByLength(realLabelLenght, labelTvs);
        } else {
            helper.setGone(R.id.label_1_iv, false);
            helper.setGone(R.id.label_2_tv, false);
            helper.setGone(R.id.label_3_tv, false);
            helper.setGone(R.id.label_4_tv, false);
        }
        // Click events for these views are delivered through the adapter's child-click listener.
        helper.addOnClickListener(R.id.phone_btn_tv, R.id.top_phone_tv, R.id.top_address_tv, R.id.address_btn_tv, R.id.item_subscribe_tv);
        //拼接工商信息
        infoBuilder.setLength(0);

        if (!TextUtils.isEmpty(item.regStatus)) {
            infoBuilder.append("<font color='#0CC741'>" + item.regStatus + "</font>");
            infoBuilder.append("<font color='#E9E9E9'> &nbsp; | &nbsp; </font>");
        }
        if (!TextUtils.isEmpty(item.legalPersonName)) {
            infoBuilder.append(item.legalPersonName);
            infoBuilder.append("<font color='#E9E9E9'> &nbsp; | &nbsp; </font>");
        }
        if (!TextUtils.isEmpty(item.regCapital)) {
            infoBuilder.append(item.regCapital);
            infoBuilder.append("<font color='#E9E9E9'> &nbsp; | &nbsp; </font>");
        }
        if (!TextUtils.isEmpty(item.staffNumRange)) {
            infoBuilder.append(item.staffNumRange);
            infoBuilder.append("<font color='#E9E9E9'> &nbsp; | &nbsp; </font>");
        }

        // 去掉末尾的分隔符（46个字符）
        if (infoBuilder.length() != 0) {
            infoBuilder.reverse();
            // Deleting from the front of the reversed builder is the same as deleting the last 46
            // characters of the forward text.
            infoBuilder.delete(0, 46);
            infoBuilder.reverse();
        }
        // With no business info, a fixed prompt is shown instead.
        if (infoBuilder.length() == 0) {
            helper.setText(R.id.business_info_iv, "查看更多业务分析、合作单位、业务动态");
        } else {
            helper.setText(R.id.business_info_iv, Html.fromHtml(infoBuilder.toString()));
        }

        //订阅状态
        TextView subTv = helper.getView(R.id.item_subscribe_tv);
        Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.subscribe_add_icon);
        // Subscribed rows drop the add icon and get a grey background with dark text. Unsubscribed
        // rows get a blue background with a pressed colour.
        subTv.setCompoundDrawablesWithIntrinsicBounds(item.ifSub ? null : drawable1, null, null, null);
        helper.setText(R.id.item_subscribe_tv, item.ifSub ? "已订阅" : "订阅");
        helper.setTextColor(R.id.item_subscribe_tv, mContext.getResources().getColor(item.ifSub ? R.color.color_4C4C4C : R.color.ffffff));
        DrawableCreator.Builder builder = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dp2px(14))
                .setSolidColor(Color.parseColor(item.ifSub ? "#F4F5F8" : "#337DFF"));
        if (!item.ifSub) {
            builder.setPressedSolidColor(mContext.getColor(R.color.color_2B6AD9), mContext.getColor(R.color.color_337DFF));
        }
        Drawable drawable = builder.build();
        // View.setBackground exists only from API 16; older devices need the older
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//API  16
            helper.getView(R.id.item_subscribe_tv).setBackground(drawable);
        } else {
            helper.getView(R.id.item_subscribe_tv).setBackgroundDrawable(drawable);
        }
    }


    //企业关键词，产品关键词，区域，类型
    private void renderBusinessSubscribeDynamicItem(BaseViewHolder helper, TenderDetailBean item) {
        helper.setText(R.id.before_time_tv, Html.fromHtml(item.uptime + "<font color='#E9E9E9'> &nbsp; | &nbsp; </font>" + item.area));
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.item_search_title_tv, Html.fromHtml(item.title));
        } else {
            helper.setText(R.id.item_search_title_tv, Html.fromHtml(" "));
        }

        //中标内容
        helper.setGone(R.id.winning_bid_tv, item.relationMeFlag);

        // 动态类型 && 中标状态
        helper.setText(R.id.area_tv, item.type);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) helper.getView(R.id.area_tv).getLayoutParams();
        // The 10dp start margin leaves room for winning_bid_tv, which is shown only when
        // relationMeFlag is true.
        lp.setMarginStart(DensityUtil.dp2px(item.relationMeFlag ? 10 : 0));
        helper.getView(R.id.area_tv).setLayoutParams(lp);

        //父容器分割线
        helper.setVisible(R.id.bottom_line, item.isShowBottomLine);
    }


    /**
     * 渲染拓客单位item
     */
    //企业关键词，产品关键词，区域，类型
    private void renderExpandCustomerItem(BaseViewHolder holder, TenderDetailBean item) {
        LinearLayout root = holder.getView(R.id.ll_root);
        if (!item.showNewIcon) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(0.5f);
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setAlpha(1f);
            }
        }
        ImageView ivHeader = holder.getView(R.id.iv_header);
        if (item.shortNameBg > 0) {
            ivHeader.setImageResource(item.shortNameBg);
        }

        holder.setText(R.id.tv_header, item.companyShortName);
        holder.setText(R.id.tv_title, item.companyName);
        // 标识
        holder.setGone(R.id.tv_label_one, !TextUtils.isEmpty(item.companyType));
        holder.setText(R.id.tv_label_one, item.companyType);

        holder.setGone(R.id.tv_label_two, item.contacts);
        // contacts, hasAddress and epLabel each toggle one label directly.
        holder.setGone(R.id.tv_label_three, item.hasAddress);
        holder.setGone(R.id.tv_label_four, item.epLabel);

        String historyTv = "历史招标";
        String cooperateUnitTv = "合作中标单位";
        String typeTv = "招标业务";
        // pageCompanyType 2 switches the wording to winning bids and 3 to agency work. Any other
        // value keeps the tender wording.
        if (item.pageCompanyType == 2) {
            historyTv = "历史中标";
            cooperateUnitTv = "合作的招标单位";
            typeTv = "中标业务";
        } else if (item.pageCompanyType == 3) {
            historyTv = "代理招标";
            cooperateUnitTv = "代理甲方单位";
            typeTv = "招标代理";
        }

        TextView tvDesc = holder.getView(R.id.tv_desc);
        tvDesc.setText(HtmlUtil.loadHtml("<font color='#7F7F7F'>近三年在</font>" +
                "<font color='#191919'><strong>" + item.mateArea + "</strong></font>" +
                "<font color='#7F7F7F'>等地区有</font><font color='#191919'><strong>" +
                item.mateKeywords + "</strong></font><font color='#7F7F7F'>等与您相关" + typeTv + "</font>"));
        // A count of 0 or less is shown as "--".
        holder.setText(R.id.tv_history_bid_count, historyTv + ":"
                + (item.contentCount > 0 ? item.contentCount + "次" : "--"));
        holder.setText(R.id.tv_cooperation_unit_count, cooperateUnitTv + ":"
                + (item.cooperateCompanyCount > 0 ? item.cooperateCompanyCount + "家" : "--"));
        if (TextUtils.isEmpty(item.type) || TextUtils.isEmpty(item.title)) {
            holder.setGone(R.id.tv_announcement_msg, false);
        } else {
            holder.setGone(R.id.tv_announcement_msg, true);
            BLTextView bvTv = holder.getView(R.id.tv_announcement_msg);
            bvTv.setText(HtmlUtil.loadHtml("<font color='#191919'><strong>" + item.type + "：</strong></font>" + item.title));
        }
    }

    /**
     * 因为标签可能会被套到第二行，所以需要把不显示的标签给隐藏掉
     */
    private void showLabelByLength(int realLabelLenght, TextView[] labelTvs) {
        // 等标签布局完成后再检查省略
        labelTvs[realLabelLenght - 1].post(() -> {
            ellipsizeLabels(labelTvs, realLabelLenght);
        });
    }


    /**
     * Shows the labels up to the first one that got ellipsized, then turns the next label into a
     * plain "..." marker and hides the rest. If the last shown label is itself ellipsized, that
     * label becomes the "..." marker instead. Labels at index realLabelLenght or above are always
     * hidden. Example with 3 labels: label 0 is ellipsized, label 1 becomes "..." and label 2 is
     * GONE. The ellipsized label stays visible in its truncated form.
     */
    private void ellipsizeLabels(TextView[] labelTvs, int realLabelLenght) {
        int ellipsisEnd = -1;

        for (int i = 0; i < labelTvs.length; i++) {
            if (i < realLabelLenght) {
                if (ellipsisEnd == -1) {
                    if (doesTextViewHaveEllipsis(labelTvs[i])) {
                        if (i < realLabelLenght - 1) {
                            ellipsisEnd = i;
                        } else {
                            labelTvs[i].setBackgroundDrawable(null);
                            labelTvs[i].setBackgroundColor(Color.WHITE);
                            labelTvs[i].setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                            labelTvs[i].setText("...");
                        }
                    }
                } else if (ellipsisEnd + 1 == i) {
                    labelTvs[i].setVisibility(View.VISIBLE);
                    labelTvs[i].setBackgroundColor(Color.WHITE);
                    labelTvs[i].setBackgroundDrawable(null);
                    labelTvs[i].setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    labelTvs[i].setText("...");
                } else {
                    // 隐藏剩余的标签
                    labelTvs[i].setVisibility(View.GONE);
                }
            } else {
                labelTvs[i].setVisibility(View.GONE);
            }
        }
    }

    private boolean doesTextViewHaveEllipsis(TextView textView) {
        Layout l = textView.getLayout();
        // Only the first line is checked. A TextView with no layout yet counts as not ellipsized.
        return l != null && l.getLineCount() > 0 && l.getEllipsisCount(0) > 0;
    }

    /**
     * Unknown categories fall back to the medal icon.
     */
    private int getResourceIdByTypeName(String typeName) {
        switch (typeName) {
            case "企业实力":
                return R.mipmap.small_business_medal_icon;
            case "信用评价":
                return R.mipmap.small_business_level_icon;
            case "社会价值":
                return R.mipmap.small_business_medal_3_icon;
            case "联合评价":
                return R.mipmap.small_business_medal_4_icon;
            default:
                return R.mipmap.small_business_medal_icon;
        }
    }

    /**
     * 拓客详情列表item
     */
    private void renderExpandDetailListItem(BaseViewHolder helper, TenderDetailBean tenderDetailBean) {
        helper.setText(R.id.before_time_tv, HtmlUtil.loadHtml(tenderDetailBean.uptime + "<font color='#E9E9E9'>&nbsp;|&nbsp;</font>" + tenderDetailBean.area));

        if (!TextUtils.isEmpty(tenderDetailBean.title)) {
            helper.setText(R.id.item_search_title_tv, Html.fromHtml(tenderDetailBean.title));
        } else {
            helper.setText(R.id.item_search_title_tv, Html.fromHtml(" "));
        }
        // 动态类型 && 中标状态
        helper.setText(R.id.area_tv, tenderDetailBean.type);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) helper.getView(R.id.area_tv).getLayoutParams();
        // The start margin is always 0 for this type, unlike type 17, which uses 10dp when
        // relationMeFlag is set.
        lp.setMarginStart(0);
        helper.getView(R.id.area_tv).setLayoutParams(lp);

        //父容器分割线
        helper.setVisible(R.id.bottom_line, tenderDetailBean.isShowBottomLine);

    }

    /**
     * Keeps the first two comma-separated keywords: "a,b,c" gives "a,b...". Two or fewer are
     * returned unchanged, and empty or null gives "".
     */
    public String getSubscribeKeywords(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            return "";
        }
        String[] keys = keywords.split(",");
        if (keys != null && keys.length > 2) {
            return keys[0] + "," + keys[1] + "...";
        } else {
            return keywords;
        }
    }

    /**
     * True when the most recently bound bid-book row was the empty-state prompt, which is the only
     * place the subscribe keywords appear.
     */
    private boolean hasBidBook;

    /**
     * 渲染 -- 标书范本
     */
    private void renderBidBookItem(BaseViewHolder helper, TenderDetailBean tenderDetailBean) {

        if (tenderDetailBean.adSize > 0) {
            helper.setGone(R.id.content_group, true);
            // A purchased badge (payStatus 1) takes precedence over the enterprise-free badge.
            if (tenderDetailBean.payStatus == 1) {
                helper.setGone(R.id.iv_enterprise_free, true);
                ImageLoader.Companion.loadImage(helper.getView(R.id.iv_enterprise_free), R.drawable.already_buy_icon_radius, false);
            } else {
                if (tenderDetailBean.corporateWelfare == 1) {
                    helper.setGone(R.id.iv_enterprise_free, true);
                    ImageLoader.Companion.loadImage(helper.getView(R.id.iv_enterprise_free), R.drawable.icon_enterprise_free_radius, false);
                } else {
                    helper.setGone(R.id.iv_enterprise_free, false);
                }
            }
            ImageLoader.Companion.loadImage(helper.getView(R.id.file_iv), tenderDetailBean.previewUrls, new ImageLoader.Option.Builder().setBorderColor(R.color.color_E9E9E9).build());
            helper.setText(R.id.file_name_tv, tenderDetailBean.fileName);
            // Example: a filePageCount of 12 shows "共12页".
            helper.setText(R.id.file_page_count_tv, "共" + tenderDetailBean.filePageCount + "页");
            helper.setText(R.id.date_tv, tenderDetailBean.publishDate);
            helper.addOnClickListener(R.id.download_tv);
            helper.setImageResource(R.id.file_type_iv, getFileResourceIdByFileType(tenderDetailBean.fileType));
            hasBidBook = false;
        } else {
            helper.setGone(R.id.content_group, false);
            helper.setGone(R.id.more_subscribe__tv, true);
            String testKeywordsstr = "<font color='#4C4C4C'><b>" + getSubscribeKeywords(keywords) + "</b></font>";
            String desc = "这里有更多" + testKeywordsstr + "有关投标方案<br>点击<font color='#337DFF'>【模板库】</font>查看";
            helper.setText(R.id.more_subscribe__tv, Html.fromHtml(desc));
            hasBidBook = true;
        }
        helper.addOnClickListener(R.id.bid_book_more_iv);
    }

    public void setSubscribeKeywords(String keywords) {
        this.keywords = keywords;
        // Rebinds only when the keyword prompt is on screen, since that prompt is the only text
        // that shows the keywords.
        if (hasBidBook) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only the exact lowercase "pdf" gets the PDF icon; everything else gets the Word icon. A null
     * type throws NullPointerException in the switch.
     */
    private int getFileResourceIdByFileType(String type) {
        switch (type) {
            case "pdf":
                return R.drawable.pdf_icon;
            default:
                return R.drawable.word_icon;
        }
    }

}
