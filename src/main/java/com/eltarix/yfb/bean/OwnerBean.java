package com.eltarix.yfb.bean;

import java.util.ArrayList;

public class OwnerBean extends BaseBean {
    public boolean hasNextPage;
    /**
     * Null until assigned; an empty page and an unset list are not the same here.
     */
    public ArrayList<OwnerInnerBean> list;

    /**
     * Non-static inner class, so every instance needs an enclosing OwnerBean; outside code must
     * create it with outer.new.
     */
    public class OwnerInnerBean extends BaseBean {

        public int browseNum;
        public boolean isThreeParty;
        public String projectArea;
        public String projectDemand;
        public int projectId;
        public String projectService;
        public String projectStage;
        public String projectTitle;
        public String[] provideServices;
        public String releaseDate;
        public String userName;
        public String userRole;
    }
}
