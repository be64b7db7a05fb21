package com.telrotro.smartheating.bean;

/**
 * One house of the account, as HouseDialog lists it: location, address and remark together make
 * the house's display name.
 */
public class Houses {
    /**
     * All three fields stay null until assigned. The getters return them as they are.
     */
    public String location;
    public String address;
    public String remark;

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }
}
