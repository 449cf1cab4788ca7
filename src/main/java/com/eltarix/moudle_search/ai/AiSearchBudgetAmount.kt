package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import java.math.BigDecimal

/** 预算金额在元与万元之间换算。 */
internal object AiSearchBudgetAmount {
  /**
   * BigDecimal shifts the decimal point exactly, e.g. 1500000.0 yuan becomes 150.0 wan.
   */
  fun AiSearchDoubleRange?.toWan(): AiSearchDoubleRange? =
      this?.let { range ->
        AiSearchDoubleRange(
            range.left?.let { BigDecimal.valueOf(it).movePointLeft(4).toDouble() },
            range.right?.let { BigDecimal.valueOf(it).movePointLeft(4).toDouble() },
        )
      }

  fun AiSearchDoubleRange?.toYuan(): AiSearchDoubleRange? =
      this?.let { range ->
        AiSearchDoubleRange(
            range.left?.let { BigDecimal.valueOf(it).movePointRight(4).toDouble() }
                ?: if (range.right != null) 0.0 else null,
            range.right?.let { BigDecimal.valueOf(it).movePointRight(4).toDouble() },
        )
      }
}
