package com.eltarix.common_base.callback;

import android.view.View;

/**
 * Click that carries a string entered in the clicked popup.
 */
public interface ClickCallbckStr {
    void onClcik(View view, String str);
}
