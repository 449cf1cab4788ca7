/*
 * Robolectric test of Utils.getStrsColor, which turns a string, an RGB colour and a list of
 * [start, end) index pairs into a SpannableString.
 */
package com.eltarix.yfb.Utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text colouring helper: every range asked for is coloured. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void everyRangeAskedForIsColoured() {
        SpannableString text = Utils.getStrsColor("水泥钢材道路", 255, 0, 0,
                Arrays.asList(new int[]{0, 2}, new int[]{4, 6}));
        // Exactly one span per range means each pair is applied once, with no duplicates over it.
        assertEquals(1, text.getSpans(0, 2, ForegroundColorSpan.class).length);
        assertEquals(1, text.getSpans(4, 6, ForegroundColorSpan.class).length);
    }
}
