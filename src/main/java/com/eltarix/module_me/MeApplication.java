package com.eltarix.module_me;

import com.eltarix.common_base.base.BaseApplication;

/**
 * Module entry point; all behaviour is inherited from BaseApplication.
 */
public class MeApplication extends BaseApplication {

}
