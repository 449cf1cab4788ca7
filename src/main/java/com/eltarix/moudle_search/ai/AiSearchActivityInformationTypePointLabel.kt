package com.eltarix.moudle_search.ai

private class AiSearchActivityInformationTypePointLabel(
    private val parentLabel: String,
) : (String) -> CharSequence {
    /**
     * Joins the labels with a hyphen, e.g. "A" and "B" give "A-B".
     */
    override fun invoke(childLabel: String): CharSequence = "$parentLabel-$childLabel"
}
