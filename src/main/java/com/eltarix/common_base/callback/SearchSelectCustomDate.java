package com.eltarix.common_base.callback;

/**
 * Custom date range picked in a time popup: start and end date plus the id and name of the
 * period option that was active.
 */
public interface SearchSelectCustomDate {
    void selectCustomDate(String startDate, String endDate, String id, String name);
}
