package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.CompetitivenessBean;

/**
 * MVP contract for the competitiveness screen. The presenter reports each server reply through
 * these View callbacks.
 */
public interface CompetitivenessContract {
    interface View extends BaseView {
        //收藏或存入仓库
        void setJiaView(boolean isCurrent);
        /**
         * Receives true when the bid list for the company comes back non-empty.
         */
        void setBidView(boolean isCurrent);

        /**
         * Called only when the analysis request returns status 200.
         */
        void setAnalyseView(CompetitivenessBean competitivenessBean);
    }

    abstract class Presenter extends BasePresenter<View> {
       //收藏或存入仓库
        abstract public void externalCompanyStoreroom(String companyName,int type);
        abstract public void getExternalZBListByCompanyName(String companyName,int type);
        //获取竞争力分析
        abstract public void getCompetitivenessAnalyse(String companyName, int type,  int time, String time_desc);
    }
}
