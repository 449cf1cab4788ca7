package com.eltarix.yfb.bean;

import java.util.HashSet;
import java.util.Set;

public class ContactData {

    public Set<String> phone;
    public Set<String> companyName;
    public Set<String> email;
    public String name;

    /**
     * The sets start empty so callers can add without null checks. HashSet drops duplicate
     * entries.
     */
    public ContactData() {
        phone = new HashSet<>();
        companyName = new HashSet<>();
        email = new HashSet<>();
    }

}
