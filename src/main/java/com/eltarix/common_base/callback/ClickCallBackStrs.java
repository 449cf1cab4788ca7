package com.eltarix.common_base.callback;

/**
 * Click that carries several strings.
 */
public interface ClickCallBackStrs {
    void onClick(String[] strs);
}
