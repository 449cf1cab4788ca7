package com.eltarix.moudle_search.ai

private object AiSearchActivityBudgetNumberParser : (MatchResult) -> Double {
    /**
     * Throws NumberFormatException if the matched text isn't a valid double.
     */
    override fun invoke(match: MatchResult): Double = match.value.toDouble()
}
