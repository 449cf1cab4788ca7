package com.eltarix.yfb.Utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object BigDecimalUtil {
    @JvmStatic
    fun add(number1: Double, number2: Double): Double {
        // Going through toString uses the short decimal form, so add(0.1, 0.2) gives 0.3 instead
        // of 0.30000000000000004.
        val b1 = BigDecimal(number1.toString())
        val b2 = BigDecimal(number2.toString())
        return b1.add(b2).toDouble()
    }

    /**
     * 将字符串转换为每三位添加逗号分隔的数字字符串。
     *
     * @param number 需要格式化的字符串。
     * @return 格式化后的字符串。
     */
    @JvmStatic
    fun addThousand(number: String?): String? {
        if (number == null) {
            return null
        }
        // The input must parse as an Int. "1234567" gives "1,234,567"; "12.5", blank or
        // out-of-range text gives null.
        return try {
            val df = DecimalFormat("#,###")
            df.format(number.toInt())
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun div(number1: Double, number2: Double, scale: Int): Double {
        // A zero divisor still throws ArithmeticException from divide.
        if (scale < 0) {
            throw IllegalArgumentException("Parameter error")
        }
        val b1 = BigDecimal(number1.toString())
        val b2 = BigDecimal(number2.toString())
        return b1.divide(b2, scale, 4).toDouble()
    }

    /**
    传入一个值除以100后保留2位小数,且小数位数是0全部去除
     */
    @JvmStatic
    fun divideBy100AndRound(number: BigDecimal): BigDecimal? {
        // number / 100
        val quotient = number.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
        // Exact multiples of 100 come back with scale 0 (12300 → 123). Other values keep up to 2
        // decimals with trailing zeros dropped: 12310 → 123.1, 12345 → 123.45.
        val value = if (number.remainder(BigDecimal.valueOf(100)).compareTo(BigDecimal.ZERO) == 0) {
            // 整数
            number.divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP)
        } else {
            // 去除小数部分全为0的情况
            quotient.stripTrailingZeros()
        }
        return value
    }

    @JvmStatic
    fun mul(number1: Double, number2: Double): Double {
        val b1 = BigDecimal(number1.toString())
        val b2 = BigDecimal(number2.toString())
        return b1.multiply(b2).toDouble()
    }

    @JvmStatic
    fun sub(number1: Double, number2: Double): Double {
        val b1 = BigDecimal(number1.toString())
        val b2 = BigDecimal(number2.toString())
        return b1.subtract(b2).toDouble()
    }
}
