package com.eltarix.common_base.service;

import androidx.fragment.app.Fragment;

import com.eltarix.common_base.base.BaseIProvider;

/**
 * Same contract as MoreService, declared as a separate provider type.
 */
public interface MoreTestService extends BaseIProvider  {

    Fragment createMoreFragment();
}
