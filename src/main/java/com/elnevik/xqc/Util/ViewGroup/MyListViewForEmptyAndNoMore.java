/*
 * A plain ListView with only the layout-inflation constructor, adding no behaviour to ListView.
 */
package com.elnevik.xqc.Util.ViewGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of the selection screens. */
public class MyListViewForEmptyAndNoMore extends ListView {
    public MyListViewForEmptyAndNoMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
