package com.eltarix.yfb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type is Serializable so that the whole tree can be serialized. A non-Serializable
 * member, or a List implementation that isn't Serializable, throws NotSerializableException at
 * write time. The serial version is computed from the class shape, so adding, removing or renaming
 * members makes earlier serialized data unreadable.
 */
public class SubscribeListInfo implements Serializable {

    private boolean projectDyMember;
    private boolean zbDyMember;
    private boolean showDefaultEntry;

    public boolean isShowDefaultEntry() {
        return showDefaultEntry;
    }

    public void setShowDefaultEntry(boolean showDefaultEntry) {
        this.showDefaultEntry = showDefaultEntry;
    }


    private String openid;
    private String lastQueryDateBefore;
    private String lastQueryDate;
    private List<DatasBean> datas;

    public boolean isProjectDyMember() {
        return projectDyMember;
    }

    public boolean isZbDyMember() {
        return zbDyMember;
    }

    public void setProjectDyMember(boolean projectDyMember) {
        this.projectDyMember = projectDyMember;
    }

    public void setZbDyMember(boolean zbDyMember) {
        this.zbDyMember = zbDyMember;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getLastQueryDateBefore() {
        return lastQueryDateBefore;
    }

    public void setLastQueryDateBefore(String lastQueryDateBefore) {
        this.lastQueryDateBefore = lastQueryDateBefore;
    }

    public String getLastQueryDate() {
        return lastQueryDate;
    }

    public void setLastQueryDate(String lastQueryDate) {
        this.lastQueryDate = lastQueryDate;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One date group. dateStr and dateStr2 are two text forms of the group's date, and
     * newSubDataList holds the items under it.
     */
    public static class DatasBean implements Serializable {

        private String dateStr2;
        private String dateStr;
        private List<NewSubDataListBean> newSubDataList;

        public String getDateStr2() {
            return dateStr2;
        }

        public void setDateStr2(String dateStr2) {
            this.dateStr2 = dateStr2;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public List<NewSubDataListBean> getNewSubDataList() {
            return newSubDataList;
        }

        public void setNewSubDataList(List<NewSubDataListBean> newSubDataList) {
            this.newSubDataList = newSubDataList;
        }

        /**
         * One pushed item in a date group. All ids and counts, including totalNumber, are strings,
         * so numeric use needs parsing.
         */
        public static class NewSubDataListBean implements Serializable {

            private String description;
            private String from;
            private String informationPushId;
            private String orderDateStr;
            private String redTips;
            private String timeInterval;
            private String timeIntervalNew;
            private String title;
            private String totalNumber;
            private String type;
            /**
             * This is boxed and stays null when absent. Unboxing it to int then throws
             * NullPointerException.
             */
            private Integer vipLevel;
            private String contentId;
            private String companyPushId;
            private String ids;
            private String keyInfoTitle;
            private String mobanid;
            private String keyword;

            public String getKeyInfoTitle() {
                return keyInfoTitle;
            }

            public void setKeyInfoTitle(String keyInfoTitle) {
                this.keyInfoTitle = keyInfoTitle;
            }

            /**
             * Java serialization matches fields by name. Renaming this field to drop the "is"
             * changes the serialized form, even though the accessors stay isShowBottomLine and
             * setShowBottomLine.
             */
            private boolean isShowBottomLine;
            private List<NewsDataDTO> newsDatas;

            public String getCompanyPushId() {
                return companyPushId;
            }

            public void setCompanyPushId(String companyPushId) {
                this.companyPushId = companyPushId;
            }

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Declared to return Object while the field and setter use String, so callers must
             * cast or call toString to use it as text.
             */
            public Object getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getInformationPushId() {
                return informationPushId;
            }

            public void setInformationPushId(String informationPushId) {
                this.informationPushId = informationPushId;
            }

            public String getOrderDateStr() {
                return orderDateStr;
            }

            public void setOrderDateStr(String orderDateStr) {
                this.orderDateStr = orderDateStr;
            }


            public String getRedTips() {
                return redTips;
            }

            public void setRedTips(String redTips) {
                this.redTips = redTips;
            }

            public String getTimeInterval() {
                return timeInterval;
            }

            public void setTimeInterval(String timeInterval) {
                this.timeInterval = timeInterval;
            }

            /**
             * Like getFrom, this returns Object although the value set is always a String.
             */
            public Object getTimeIntervalNew() {
                return timeIntervalNew;
            }

            public void setTimeIntervalNew(String timeIntervalNew) {
                this.timeIntervalNew = timeIntervalNew;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTotalNumber() {
                return totalNumber;
            }

            public void setTotalNumber(String totalNumber) {
                this.totalNumber = totalNumber;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Integer getVipLevel() {
                return vipLevel;
            }

            public void setVipLevel(Integer vipLevel) {
                this.vipLevel = vipLevel;
            }

            public boolean isShowBottomLine() {
                return isShowBottomLine;
            }

            public void setShowBottomLine(boolean showBottomLine) {
                isShowBottomLine = showBottomLine;
            }

            public String getIds() {
                return ids;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public String getMobanid() {
                return mobanid;
            }

            public void setMobanid(String mobanid) {
                this.mobanid = mobanid;
            }

            public List<NewsDataDTO> getNewsDatas() {
                return newsDatas;
            }

            public void setNewsDatas(List<NewsDataDTO> newsDatas) {
                this.newsDatas = newsDatas;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            /**
             * A news entry nested in an item. It must stay Serializable like its enclosing types.
             */
            public static class NewsDataDTO implements Serializable {
                /**
                 * id is a boxed Integer and may be null. Unbox it only after a null check.
                 */
                private Integer id;
                private String typeStr;
                private String keyAndArea;
                private String description;
                private String title;
                private String newsType;
                private Integer hasClick;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getTypeStr() {
                    return typeStr;
                }

                public void setTypeStr(String typeStr) {
                    this.typeStr = typeStr;
                }

                public String getKeyAndArea() {
                    return keyAndArea;
                }

                public void setKeyAndArea(String keyAndArea) {
                    this.keyAndArea = keyAndArea;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getNewsType() {
                    return newsType;
                }

                public void setNewsType(String newsType) {
                    this.newsType = newsType;
                }

            }
        }
    }
}
