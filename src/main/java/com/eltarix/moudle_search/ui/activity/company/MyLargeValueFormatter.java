package com.eltarix.moudle_search.ui.activity.company;

import com.github.mikephil.charting.formatter.LargeValueFormatter;

/**
 * Turns the chart library's abbreviated labels back into full numbers, rounded up, so axis labels
 * show plain values instead of "k"/"m" suffixes.
 */
public class MyLargeValueFormatter extends LargeValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        String formatValue = super.getFormattedValue(value);
        System.out.println(formatValue);
        // Only the "k" and "m" suffixes are expanded; any other text is returned as the library
        // produced it.
        if (formatValue.endsWith("k")) {
            String kFloat = formatValue.replace("k", "");
            try {
                Float aFloat = Float.valueOf(kFloat) * 1000;
                // Math.ceil returns a double, so "1.5k" becomes 1500.0 and prints as "1500.0",
                // keeping the trailing ".0".
                formatValue = String.valueOf(Math.ceil(aFloat));
            } catch (NumberFormatException e) {
                // If the prefix doesn't parse as a number, the abbreviated text is returned
                // unchanged.
                e.printStackTrace();
            }
        } else if (formatValue.endsWith("m")) {
            String kFloat = formatValue.replace("m", "");
            try {
                // For example "2.5m" gives 2.5 * 1000 * 1000 = 2500000, printed as "2500000.0".
                float aFloat = Float.parseFloat(kFloat) * 1000.0f * 1000;
                formatValue = Math.ceil(aFloat) + "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return formatValue;
    }
}
