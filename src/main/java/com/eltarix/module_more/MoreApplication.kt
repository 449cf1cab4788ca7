package com.eltarix.module_more

import com.eltarix.common_base.base.BaseApplication

//no op
class MoreApplication : BaseApplication()
