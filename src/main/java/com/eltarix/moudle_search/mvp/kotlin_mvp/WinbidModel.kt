package com.eltarix.moudle_search.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel

/**
 * Declares no members; it only gives createModel a concrete type to return.
 */
class WinbidModel : BaseModel(), WinbidContract.Model {

}
