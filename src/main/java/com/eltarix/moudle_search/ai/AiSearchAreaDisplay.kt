package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse

/** 地区展示：地区 ID 串及对应的名称。 */
data class AiSearchAreaDisplay(val areaIds: String, val areaName: String) {
  companion object {
    fun fromIntent(
        intent: AiSearchIntentResponse?,
        namesById: Map<String, String>,
        fallbackIntent: AiSearchIntentResponse? = null,
    ): AiSearchAreaDisplay? {
      // The primary intent comes before the fallback; within each, area, business, then complex.
      // IDs are trimmed, with blanks and duplicates dropped.
      val areaIntents =
          listOfNotNull(intent, fallbackIntent)
              .flatMap { response ->
                listOfNotNull(
                    response.areaSearchIntent?.let { Triple(it.cityIds, it.areaIds, it.allArea) },
                    response.businessSearchIntent?.let {
                      Triple(it.cityIds, it.areaIds, it.allArea)
                    },
                    response.complexSearchIntent?.let {
                      Triple(it.cityIds, it.areaIds, it.allArea)
                    },
                )
              }
              .map { (cityIds, areaIds, allArea) ->
                Triple(cityIds.normalizeIds(), areaIds.normalizeIds(), allArea)
              }
      // A candidate flagged all-area or having city IDs wins. Otherwise the first one with area
      // IDs is used, and if neither exists there is nothing to show.
      val areaIntent =
          areaIntents.firstOrNull { it.third == true || it.first.isNotEmpty() }
              ?: areaIntents.firstOrNull { it.second.isNotEmpty() }
              ?: return null
      if (areaIntent.third == true) {
        return AiSearchAreaDisplay("2703", "全国")
      }
      // 优先使用城市 ID，为空时回退到地区 ID。
      val ids = areaIntent.first.takeIf { it.isNotEmpty() } ?: areaIntent.second
      // IDs with no known non-blank name stay in areaIds but are skipped here.
      val names =
          ids
              .mapNotNull { id -> namesById[id] }
              .filter { it.isNotBlank() }
              .distinct()
      // If no name resolves, the label falls back to "未知地区".
      return AiSearchAreaDisplay(ids.joinToString(","), names.joinToString("、").ifBlank { "未知地区" })
    }

    private fun List<String>?.normalizeIds(): List<String> =
        (this ?: emptyList()).map { it.trim() }.filter { it.isNotBlank() }.distinct()
  }
}
