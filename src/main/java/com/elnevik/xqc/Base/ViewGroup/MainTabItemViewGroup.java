/*
 * A bottom-tab item view that inflates main_tab_item into itself and exposes a label and an icon
 * for callers to update. All three constructors run initView, so the ButterKnife-bound fields are
 * set before any setter can be used.
 */
package com.elnevik.xqc.Base.ViewGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oevcarar.oevcarar.R;

public class MainTabItemViewGroup extends ConstraintLayout {


    @BindView(R.id.tv_bottom)
    public TextView tv_bottom;

    @BindView(R.id.iv_icon)
    public ImageView iv_icon;

    public MainTabItemViewGroup(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates with this view as root so the layout's children attach to it directly, then binds
     * tv_bottom and iv_icon; binding must come after inflation or the lookups find nothing.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.main_tab_item, this);
        ButterKnife.bind(this, this);
    }

    public void setBottomText(String str) {
        tv_bottom.setText(str);
    }

    public MainTabItemViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * colorRes must be a color resource id, not a packed color value, because it is resolved
     * through Resources.getColor.
     */
    public void setIconAndTextColor(int iconRes, int colorRes) {
        iv_icon.setImageResource(iconRes);
        tv_bottom.setTextColor(getResources().getColor(colorRes));
    }

    public MainTabItemViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
