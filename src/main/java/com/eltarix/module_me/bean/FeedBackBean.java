package com.eltarix.module_me.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback payload: contact phone, question text and any attached pictures.
 */
public class FeedBackBean {
    private String phone;
    private String question;

    /**
     * Fields default to empty strings, so the no-arg constructor never leaves them null.
     */
    public static class PictureListBean{
        private String url = "";
        private String length = "";
        private String width = "";

        public PictureListBean() {
        }

        public String getLength() {
            return length;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public PictureListBean(String url, String length, String width) {
            this.url = url;
            this.length = length;
            this.width = width;
        }
    }
    /**
     * Starts as an empty list; setPictureList replaces it with whatever reference is passed.
     */
    private List<PictureListBean> pictureList = new ArrayList<>();

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the live list, so adding to it changes this bean directly.
     */
    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public String getQuestion() {
        return question;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
