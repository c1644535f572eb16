/*
 * Holds an id, title and icon fixed by the constructor, plus a sticky flag that starts false and
 * can be changed later.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction popup.
 */
public class ActionItem {

    /**
     * Returned unchanged to whatever handles the popup's clicks, so ids should be unique within
     * one popup.
     */
    private int actionId;
    private String title;
    private Drawable icon;
    // 点击后不关闭弹窗
    private boolean sticky;

    /**
     * sticky is left false, so a new item closes its popup unless setSticky(true) is called.
     */
    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
