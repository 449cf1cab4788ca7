package com.eltarix.moudle_subscribe.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.moudle_subscribe.bean.MySection;
import com.eltarix.yfb.bean.SubscribeListInfo;

import java.util.List;

/**
 * Section list of subscriptions. Header rows show the update time, and item rows show the type
 * icon, unread count, keyword, tips and title.
 */
public class SubscribeAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SubscribeAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Maps a type code to its icon. An unlisted code sets nothing, so the view keeps whatever
     * image it already had.
     */
    private void setImageResouce(ImageView imageView, String type) {
        switch (type) {
            // Codes "1" and "17000" share the same icon.
            case "1":
            case "17000":
                //招标订阅
                imageView.setImageResource(R.mipmap.sub_zbdy);
                break;
            case "2":
                //工程订阅
                imageView.setImageResource(R.mipmap.sub_gcdy);
                break;
            case "3":
                imageView.setImageResource(R.mipmap.sub_gxqyjk);
                break;
            case "5":
                imageView.setImageResource(R.mipmap.sub_rwtx);
                break;
            case "6":
                //业务变更
                imageView.setImageResource(R.mipmap.sub_ywbg);
                break;
            case "10":
                //审核通过
                imageView.setImageResource(R.mipmap.sub_shtg);
                break;
            case "11":
                imageView.setImageResource(R.mipmap.sub_bjyq);
                break;
            case "12":
                imageView.setImageResource(R.mipmap.sub_zcxj);
                break;
            case "13":
                imageView.setImageResource(R.mipmap.sub_zcbj);
                break;
            case "14":
                imageView.setImageResource(R.mipmap.sub_zcxm);
                break;
            case "16":
                imageView.setImageResource(R.mipmap.sub_zctj);
                break;
            case "21":
                imageView.setImageResource(R.mipmap.help_msg);
                break;
            case "13000":
                //政讯动态
                imageView.setImageResource(R.mipmap.sub_zxdt);
                break;
            case "20000":
                //其他招标订阅
                imageView.setImageResource(R.mipmap.sun_qtzbdy);
                break;
            case "17":
                //采购意向
                imageView.setImageResource(R.mipmap.sub_purchase_purpose_icon);
                break;
            case "20006":
                imageView.setImageResource(R.mipmap.sub_pre_commercial_icon);
                break;
            // The three codes 40005, 40006 and 40007 share one icon.
            case "40005":
            case "40006":
            case "40007":
                //开通状态 临期 到期己过期
                imageView.setImageResource(R.mipmap.sub_member_state_icon);
                break;
            default:
                break;

        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Rows without data are skipped, leaving the recycled views unchanged.
        SubscribeListInfo.DatasBean.NewSubDataListBean newSubDataList = item.t;
        if (newSubDataList == null) {
            return;
        }

        //设置title下划线
        helper.setGone(R.id.v_line_bottom, newSubDataList.isShowBottomLine());

        //设置app icon
        ImageView imageView = helper.getView(R.id.imageview);
        //设置订阅数字
        if (TextUtils.isEmpty(newSubDataList.getTotalNumber()) || "0".equals(newSubDataList.getTotalNumber())) {
            // The badge is hidden when the count is empty or exactly "0".
            helper.setVisible(R.id.tv_num, false);
        } else {
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, newSubDataList.getTotalNumber());
            // Counts above 99 are capped: "150" shows "99+", while "99" shows "99".
            if (Integer.parseInt(newSubDataList.getTotalNumber()) > 99) {
                helper.setText(R.id.tv_num, "99+");
            }
        }
        // An empty type leaves the icon untouched.
        if (!TextUtils.isEmpty(newSubDataList.getType())) {
            String type = newSubDataList.getType();
            setImageResouce(imageView, type);
        }
        //设置关键词
        if (!TextUtils.isEmpty(newSubDataList.getKeyword())) {
            helper.setText(R.id.keyword, newSubDataList.getKeyword());
        } else {
            // Cleared explicitly because RecyclerView reuses holders, and otherwise an earlier
            // row's keyword would remain.
            helper.setText(R.id.keyword, "");
        }
        // Title fields change only when a value is present.
        if (!TextUtils.isEmpty(newSubDataList.getKeyInfoTitle())) {
            helper.setText(R.id.keyInfoTitle, newSubDataList.getKeyInfoTitle());
        }
        if (!TextUtils.isEmpty(newSubDataList.getRedTips())) {
            helper.setText(R.id.redTip, newSubDataList.getRedTips());
        } else {
            // Cleared for the same reason as the keyword.
            helper.setText(R.id.redTip, "");
        }
        if (!TextUtils.isEmpty(newSubDataList.getTitle())) {
            helper.setText(R.id.title, newSubDataList.getTitle());
        }

        //如果为政讯动态几个字段取值
        if ("13000".equals(newSubDataList.getType())) {
            helper.setText(R.id.keyword, "");
            if (newSubDataList.getNewsDatas() != null && newSubDataList.getNewsDatas().size() > 0) {
                SubscribeListInfo.DatasBean.NewSubDataListBean.NewsDataDTO newsDataDTO = newSubDataList.getNewsDatas().get(0);
                if (newsDataDTO != null) {
                    if (!TextUtils.isEmpty(newsDataDTO.getTypeStr())) {
                        helper.setText(R.id.redTip, newsDataDTO.getTypeStr());
                    }
                    if (!TextUtils.isEmpty(newsDataDTO.getKeyAndArea())) {
                        helper.setText(R.id.keyInfoTitle, newsDataDTO.getKeyAndArea());
                    }
                    // The description row is shown only when keyAndArea is non-empty, whatever the
                    // description holds.
                    if (!TextUtils.isEmpty(newsDataDTO.getKeyAndArea())) {
                        helper.setGone(R.id.keyInfodescription, true);
                        helper.setText(R.id.keyInfodescription, newsDataDTO.getDescription());
                    } else {
                        helper.setGone(R.id.keyInfodescription, false);
                    }
                    if (!TextUtils.isEmpty(newsDataDTO.getTitle())) {
                        helper.setText(R.id.title, newsDataDTO.getTitle());
                    }
                }
            }
        }else {
            // Every other type always hides the description row.
            helper.setGone(R.id.keyInfodescription, false);
        }
        TextView redTip = (TextView) helper.getView(R.id.redTip);
        TextView keyInfo = (TextView) helper.getView(R.id.keyInfodescription);
        // With a zero count the tip and description turn grey, and the tip text is cleared except
        // for 13000, whose tip comes from the news entry. Otherwise the description is blue and
        // the tip red.
        if ("0".equals(newSubDataList.getTotalNumber())) {
            redTip.setTextColor(Color.parseColor("#999999"));
            if (!"13000".equals(newSubDataList.getType())) {
                helper.setText(R.id.redTip, "");
            }
            keyInfo.setTextColor(Color.parseColor("#999999"));
        } else {
            keyInfo.setTextColor(Color.parseColor("#007AA7"));
            redTip.setTextColor(Color.parseColor("#F6463E"));
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        // Header text is the header value followed by "更新".
        helper.setText(R.id.tv_update, item.header + "更新");
    }
}
