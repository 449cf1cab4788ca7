package com.eltarix.moudle_search.mvp;

/**
 * Declares no members beyond the contract's abstract Presenter.
 */
public class SearchTenderPresenter extends SearchTenderContract.Presenter {
}
