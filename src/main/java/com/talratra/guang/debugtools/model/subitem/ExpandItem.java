package com.talratra.guang.debugtools.model.subitem;

/**
 * One option of a debug choice list (ExpandItemDialog): the text shown and the value it stands for.
 */
public class ExpandItem {

    private final String title;
    private final String value;

    public ExpandItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return title;
    }
}
