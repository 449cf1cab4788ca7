package com.eltarix.yfb.ui.search

class ProposedMessageDetailNotePopAction(private val activity: ProposedMessageDetailActivity) : () -> Unit {
    override fun invoke() {
        // Passes null where the pre-business variant passes purchaseId, and true as the flag.
        activity.presenter?.getNoteNumber(activity.contentid, null,true)
    }
}
