package com.eltarix.yfb.ui.search

/**
 * Passes false as the last flag, where the proposed-message variant passes true.
 */
class PreBusinessNotePopAction(private val activity: PreBusinessOpportunityActivity) : () -> Unit {
    override fun invoke() {
        activity.mPresenter?.getNoteNumber(activity.contentid.toString(), activity.purchaseId,false)
    }
}
