/*
 * Models one winning-bid news item as parsed from the server: the period from dateStart to dateEnd
 * and one page of notices in datas. Each WinningBidCompany keeps its fields private with getters
 * only, so its values come from parsing alone, naming the tendering and winning companies of one
 * notice.
 */
package com.eltarix.yfb.bean;

import java.util.List;

/**
 * 中标动态详情 (one news item): the period it covers and its bid notices, a page at a time.
 */
public class WinningBidCompanyData extends BaseBean {
    public String dateStart;
    public String dateEnd;
    public List<WinningBidCompany> datas;

    public static class WinningBidCompany extends BaseBean {
        private long contentId;
        private long areaId;
        private String provinceId;
        private String title;
        private String zhaobiaoCompany;
        private String zhongbiaoCompany;

        public long getContentId() {
            return contentId;
        }

        public long getAreaId() {
            return areaId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getTitle() {
            return title;
        }

        public String getZhaobiaoCompany() {
            return zhaobiaoCompany;
        }

        public String getZhongbiaoCompany() {
            return zhongbiaoCompany;
        }
    }
}
