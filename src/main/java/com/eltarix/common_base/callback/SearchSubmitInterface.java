package com.eltarix.common_base.callback;

public interface SearchSubmitInterface {
    /**
     * The time bounds arrive as strings; implementers decide how to parse them.
     */
    void searchAreaSubmit(String startTime, String endTime);
}
