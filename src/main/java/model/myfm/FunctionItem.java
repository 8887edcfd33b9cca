/*
 * Holds one row of the function list: funcID selects the row type and the screen it opens, and
 * icon and mark are nullable image resource IDs whose null hides the image.
 */
package model.myfm;

import java.io.Serializable;

public class FunctionItem implements Serializable {

    public int funcID;
    public String funcName;

    public Integer icon = null;
    public Integer mark = null;
    public boolean isShow;


    /**
     * Leaves funcID at 0 and isShow at false, so a default instance is a hidden header row, while
     * the other constructors set isShow to true.
     */
    public FunctionItem() {
    }

    public FunctionItem(int funcID, String funcName, Integer icon, Integer mark, boolean isShow) {
        this.funcID = funcID;
        this.funcName = funcName;
        this.icon = icon;
        this.mark = mark;
        this.isShow = isShow;
    }

    public FunctionItem(int funcID, String funcName, Integer icon, Integer mark) {
        this.funcID = funcID;
        this.funcName = funcName;
        this.icon = icon;
        this.mark = mark;
        this.isShow = true;
    }

    public FunctionItem(int funcID, String funcName, Integer icon) {
        this.funcID = funcID;
        this.funcName = funcName;
        this.icon = icon;
        this.mark = null;
        this.isShow = true;
    }
}
