package com.eltarix.common_base.util

class NumTransformUtil {

    companion object {
        /**
         * Index is digit minus 1. There is no entry for zero, so callers must never pass a 0
         * digit.
         */
        private val cnArr = charArrayOf('一', '二', '三', '四', '五', '六', '七', '八', '九')
        /**
         * 阿拉伯数字转中文数字
         *
         * @param arabicNum 阿拉伯数字
         * @return 中文数字
         */
        fun arabicNumToChineseNum(arabicNum: Int): String {
            val arabicNumStr = arabicNum.toString() + ""
            var chineseNumStr: String = ""
            //个位数
            if (arabicNumStr.length == 1) {
                if (arabicNum == 0) {
                    return ""
                }
                val num = arabicNum - 1
                return chineseNumStr + cnArr[num]
            }
            //十位数
            else if (arabicNumStr.length == 2) {
                val decade = arabicNumStr.substring(0, 1)
                // Numbers 10–19 drop the leading 一: 10 → "十", 15 → "十五".
                if (decade == "1") {
                    chineseNumStr = chineseNumStr + "十"
                    if (arabicNum % 10 == 0) {
                        return chineseNumStr
                    }
                } else {
                    val num = (arabicNum / 10) - 1
                    chineseNumStr = chineseNumStr + cnArr[num] + "十"
                }
                val lastNum = arabicNum % 10
                return chineseNumStr + arabicNumToChineseNum(lastNum)
            }
            //百位数
            else if (arabicNumStr.length == 3) {
                val num = (arabicNum / 100) - 1
                chineseNumStr = chineseNumStr + cnArr[num] + "百"
                val lastNum = arabicNum % 100
                val lastNumStr = lastNum.toString() + ""
                if (lastNum in 10..19) {
                    chineseNumStr = chineseNumStr + "一"
                }
                // A remainder with fewer digits than the place below needs 零: 105 → "一百零五", 1050 →
                // "一千零五十".
                if (lastNumStr.length < 2) {
                    if (lastNum == 0) {
                        return chineseNumStr
                    }
                    chineseNumStr = chineseNumStr + "零"
                }
                return chineseNumStr + arabicNumToChineseNum(lastNum)
            }
            //千位数
            else if (arabicNumStr.length == 4) {
                val num = (arabicNum / 1000) - 1
                chineseNumStr = chineseNumStr + cnArr[num] + "千"
                val lastNum = arabicNum % 1000
                val lastNumStr = lastNum.toString() + ""
                if (lastNumStr.length < 3) {
                    if (lastNum == 0) {
                        return chineseNumStr
                    }
                    chineseNumStr = chineseNumStr + "零"
                }
                if (lastNum in 10..19) {
                    chineseNumStr = chineseNumStr + "一"
                }
                return chineseNumStr + arabicNumToChineseNum(lastNum)
            }
            //万位数
            else if (arabicNumStr.length == 5) {
                val num = (arabicNum / 10000) - 1
                chineseNumStr = chineseNumStr + cnArr[num] + "万"
                val lastNum = arabicNum % 10000
                val lastNumStr = lastNum.toString() + ""
                if (lastNumStr.length < 4) {
                    if (lastNum == 0) {
                        return chineseNumStr
                    }
                    chineseNumStr = chineseNumStr + "零"
                }
                if (lastNum in 10..19) {
                    chineseNumStr = chineseNumStr + "一"
                }
                return chineseNumStr + arabicNumToChineseNum(lastNum)
            }
            //TODO 可根据需要添加更高位数（十万、百万、千万、亿、十亿...）的转换
            return chineseNumStr
        }
    }

}
