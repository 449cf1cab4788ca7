package com.eltarix.yfb.bean;

public class ArticleDetailBean extends BaseBean {

    public String code;
    public ArticleDetialnerBean articleDetail;

    /**
     * A static nested class, so instances keep no reference to an enclosing
     * ArticleDetailBean.
     */
    public static class ArticleDetialnerBean extends BaseBean {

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
