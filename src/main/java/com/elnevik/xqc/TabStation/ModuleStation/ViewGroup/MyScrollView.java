/*
 * A plain ScrollView that has only the layout-inflation constructor, so it is declared in XML
 * rather than built in code.
 */
package com.elnevik.xqc.TabStation.ModuleStation.ViewGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The station tab's page scroller: tips, activities and stations scroll as one page. */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
