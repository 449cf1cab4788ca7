package com.eltarix.yfb.bean;

public class ArticleDetailBean extends BaseBean {

    public String code;
    public ArticleDetialnerBean articleDetail;

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing
     * ArticleDetailBean.
     */
    public class ArticleDetialnerBean extends BaseBean {

        public int allowComment;

        public String content;
        public String copyfrom;
        public String createDate;
        public String description;
        public int hits;

        public int id;
        public boolean isCollection;

        public int realHits;
        public String relation;
        public String title;

    }
}
