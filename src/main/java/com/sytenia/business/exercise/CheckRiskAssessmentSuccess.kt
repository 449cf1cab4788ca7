package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.RiskAssessmentCheckDetail

class CheckRiskAssessmentSuccess(private val onSuccess: (RiskAssessmentCheckDetail) -> Unit) : (HttpResult<RiskAssessmentCheckDetail>) -> Unit{

    /**
     * Passes only the RiskAssessmentCheckDetail payload to onSuccess; the HttpResult wrapper goes
     * no further.
     */
    override fun invoke(it: HttpResult<RiskAssessmentCheckDetail>) {
        onSuccess.invoke(it.data)
    }

}
