/*
 * Plain holder for a name, a subtitle, a drawable resource id and an int type, set through the
 * constructor or the setters, with no logic.
 */
package com.telrotro.smartheating.bean;

import androidx.annotation.DrawableRes;

public class MainOneType {

    public MainOneType(String name, String subName, int res, int type) {
        this.name = name;
        this.subName = subName;
        this.res = res;
        this.type = type;
    }

    public String name;
    public String subName;

    /**
     * Must be a drawable resource id. The annotation lets lint flag other ints assigned here, but
     * the constructor and setRes parameters carry no such check.
     */
    @DrawableRes
    public int res;
    public int type;

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public String getSubName() {
        return subName;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
