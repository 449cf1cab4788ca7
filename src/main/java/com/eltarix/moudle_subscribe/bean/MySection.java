package com.eltarix.moudle_subscribe.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.eltarix.yfb.bean.SubscribeListInfo;

/**
 * A list row that is either a header carrying a second date string or one subscription record.
 */
public class MySection extends SectionEntity<SubscribeListInfo.DatasBean.NewSubDataListBean> {

    public MySection(boolean isHeader, String header, String str2) {
        super(isHeader, header);
        this.dateStr2 = str2;
    }

    public MySection(SubscribeListInfo.DatasBean.NewSubDataListBean newSubDataListBean) {
        super(newSubDataListBean);
    }

    /**
     * Set only by the header constructor; it stays null on record rows.
     */
    public String dateStr2;
}
