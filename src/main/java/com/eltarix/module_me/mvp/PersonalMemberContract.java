package com.eltarix.module_me.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;

/**
 * Presenter and View declare nothing beyond their base types.
 */
public interface PersonalMemberContract {
    abstract class Presenter extends BasePresenter<PersonalMemberContract.View> {


    }

    interface View extends BaseView {
    }

}
