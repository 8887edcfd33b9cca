/*
 * Passes taps on one bound view of MyFm to MyFm.click with that view as argument, so one handler
 * in the fragment serves this and the other listeners of this package.
 */
package ui.myfm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabMy.Index.Activity.MyFm;
import com.elnevik.xqc.TabMy.Index.Activity.MyFm_ViewBinding;

/**
 * Routes its bound view to fragment.click(view); the Butter Knife base ignores a click arriving
 * before the previous one finished.
 */
public class CouponClickListener extends DebouncingOnClickListener {

    /**
     * Held strongly, so the fragment stays reachable as long as its view keeps this listener.
     */
    public final MyFm fragment;

    public CouponClickListener(MyFm_ViewBinding binding, MyFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }

}
