package com.eltarix.yfb.ui.search

/**
 * Runs nothing when the activity has no presenter. The content id is passed as its string form.
 */
class TenderDetailNoteNumberAction(private val activity: TenderDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mPresenter?.getNoteNumber(
            activity.contentid.toString(),
            activity.purchaseId,
            false
        )
    }
}
