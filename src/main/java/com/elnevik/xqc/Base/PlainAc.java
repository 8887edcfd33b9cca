/*
 * Base for titled placeholder screens: each subclass passes its title through its own no-arg
 * constructor, and onCreate sets the title and finds the text and list for the subclass to fill.
 */
package com.elnevik.xqc.Base;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

/** A screen in its plainest form: a title bar over one text and one list. */
public class PlainAc extends BaseAc {

    private final String title;
    public TextView tv_plain;
    public ListView lv_plain;

    /**
     * The platform creates activities through a public no-arg constructor, so only subclasses that
     * supply one can be launched.
     */
    public PlainAc(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_ac);
        tv_center.setText(title);
        tv_plain = findViewById(R.id.tv_plain);
        // Subclasses can use tv_plain and lv_plain only after super.onCreate has returned.
        lv_plain = findViewById(R.id.lv_plain);
    }
}
