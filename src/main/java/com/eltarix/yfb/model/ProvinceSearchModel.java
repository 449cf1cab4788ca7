package com.eltarix.yfb.model;

import com.eltarix.yfb.contract.ProvinceSearchContract;

/**
 * Empty implementation of the contract's Model. ProvinceSearchPresenter only creates and holds
 * one.
 */
public class ProvinceSearchModel implements ProvinceSearchContract.Model {
}
