package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType

private class AiSearchActivityMonitorTypeLabelMapper(
    private val activity: AiSearchActivity,
) : (AiSearchInformationType) -> String {
    /**
     * Maps each information type to the activity's monitor label.
     */
    override fun invoke(type: AiSearchInformationType): String =
        activity.monitorInformationTypeLabel(type)
}
