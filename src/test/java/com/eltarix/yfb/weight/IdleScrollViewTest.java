package com.eltarix.yfb.weight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The scroll view that tells when scrolling has finished (the membership page then counts the sections in view). */
@RunWith(RobolectricTestRunner.class)
public class IdleScrollViewTest {

    @Test
    public void aFlingThatMovesOncePerDisplayFrameIsNotReportedFinishedWhileItMoves() {
        IdleScrollView view = new IdleScrollView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        content.setMinimumHeight(5000);
        view.addView(content);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);
        int[] finished = {0};
        view.setOnScrollListener(() -> finished[0]++);
        // A 3.2 s fling as the display draws it: 4 px further at each 16 ms frame, unchanged in between.
        Handler display = new Handler(Looper.getMainLooper());
        for (int frame = 1; frame <= 200; frame++) {
            int y = frame * 4;
            display.postDelayed(() -> view.scrollTo(0, y), frame * 16L);
        }
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 400, 0)); // the finger lifts

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, finished[0]);
    }
}
