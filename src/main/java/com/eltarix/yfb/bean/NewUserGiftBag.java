package com.eltarix.yfb.bean;

public class NewUserGiftBag {

    /**
     * Package-private, with only a getter here; false when not set.
     */
    boolean newUserGiftBag;//是否是新用户 true:是 false:不是

    public boolean isNewUserGiftBag() {
        return newUserGiftBag;
    }


}
