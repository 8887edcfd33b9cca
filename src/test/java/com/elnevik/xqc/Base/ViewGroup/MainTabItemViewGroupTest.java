/*
 * Builds one bottom tab item directly and checks that its setters reach the child views. It looks
 * at the label text, the label colour resolved from a colour resource, and the icon, whose
 * Robolectric shadow records the mipmap it was loaded from.
 */
package com.elnevik.xqc.Base.ViewGroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.oevcarar.oevcarar.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabItemViewGroupTest {

    @Test
    public void showsTheGivenTextIconAndColour() {
        Context context = RuntimeEnvironment.getApplication();
        MainTabItemViewGroup item = new MainTabItemViewGroup(context);
        item.setBottomText("电站");
        item.setIconAndTextColor(R.mipmap.tab_station_sel, R.color.c_theme);

        assertEquals("电站", item.tv_bottom.getText().toString());
        assertEquals(context.getColor(R.color.c_theme), item.tv_bottom.getCurrentTextColor());
        assertEquals(R.mipmap.tab_station_sel, shadowOf(item.iv_icon.getDrawable()).getCreatedFromResId());
    }
}
