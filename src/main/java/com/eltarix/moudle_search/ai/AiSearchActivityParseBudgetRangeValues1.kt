package com.eltarix.moudle_search.ai

private object AiSearchActivityParseBudgetRangeValues1 : (MatchResult) -> Double {
    /**
     * Throws NumberFormatException if the matched text isn't a valid double.
     */
    override fun invoke(match: MatchResult): Double = match.value.toDouble()
}
