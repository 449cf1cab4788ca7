/*
 * Models one page of the winning-bid news list: datas carries the items and hasNext tells the
 * caller whether another page can be requested. Each WinningBidList exposes its parsed values only
 * through getters, giving id, title, date text, description and up to two winning company names.
 */
package com.eltarix.yfb.bean;

import java.util.List;

/**
 * 中标动态列表 (news/getWinningBidList): one page of news items and whether more follow.
 */
public class WinningBidListData extends BaseBean {
    public boolean hasNext;
    public List<WinningBidList> datas;

    public static class WinningBidList extends BaseBean {
        private int id;
        private String title;
        private String dateStr;
        private String description;
        private String winngbidCompany1;
        private String winngbidCompany2;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getDescription() {
            return description;
        }

        public String getWinngbidCompany1() {
            return winngbidCompany1;
        }

        public String getWinngbidCompany2() {
            return winngbidCompany2;
        }
    }
}
