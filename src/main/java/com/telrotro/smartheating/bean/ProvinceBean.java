package com.telrotro.smartheating.bean;

/**
 * One option of a picker: an id and the text shown for it.
 */
public class ProvinceBean {

    /**
     * id and text are stored as given; text may be null.
     */
    public ProvinceBean(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int id;
    public String text;
}
