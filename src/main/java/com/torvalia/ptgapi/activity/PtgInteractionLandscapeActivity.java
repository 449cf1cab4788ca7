package com.torvalia.ptgapi.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;

public class PtgInteractionLandscapeActivity extends PtgInteractionPortraitActivity {
    
    @Override
    public void applyOrientation() {
        // API 26 requests no orientation here either; other levels lock to landscape.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
