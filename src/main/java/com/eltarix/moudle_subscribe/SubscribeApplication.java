package com.eltarix.moudle_subscribe;

import com.eltarix.common_base.base.BaseApplication;

/**
 * Adds nothing; all application behaviour comes from BaseApplication.
 */
public class SubscribeApplication extends BaseApplication {
}
