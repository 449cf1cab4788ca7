package com.eltarix.yfb.contract;

import com.eltarix.common_base.mvpBase.BaseView;

import java.util.ArrayList;

/**
 * @description: 搜索页
 */
public interface SearchContract {
    interface View extends BaseView {
        /**
         * The stored history arrives as a mutable ArrayList of keywords.
         */
        void historySearch(ArrayList<String> historySearchList);
        // 提示信息
        void showErrorMsg(String errorMsg);
        //网络请求的错误
        void loadError(int size);
    }

    interface Model{
    }

    /**
     * Deleting history is keyed by both an int type and the keyword.
     */
    interface Presenter{

        //本地历史搜索
        void getSearchConfigPage();

        //删除本地的历史搜索
        void delSearchHistory(int type, String searchKeyword);
    }
}
