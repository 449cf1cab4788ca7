package com.eltarix.common_base.service;

import androidx.fragment.app.Fragment;

import com.eltarix.common_base.base.BaseIProvider;

/**
 * Provider that returns the More fragment as a plain androidx Fragment.
 */
public interface MoreService extends BaseIProvider {
    Fragment createMoreFragment();
}
