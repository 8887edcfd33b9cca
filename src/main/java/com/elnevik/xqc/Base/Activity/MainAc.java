/*
 * Launcher activity that adds both tab fragments once, then switches between them by showing one
 * and hiding the other, tinting the bottom items to match. The scan entry opens ChargeByScanAc. On
 * start, a background version check offers a download when the server reports a newer build.
 */
package com.elnevik.xqc.Base.Activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.Base.ViewGroup.MainTabItemViewGroup;
import com.elnevik.xqc.TabMy.Index.Activity.MyFm;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByScanAc;
import com.elnevik.xqc.TabStation.ModuleStation.Activity.StationFm;
import com.google.gson.JsonObject;
import com.oevcarar.oevcarar.R;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.ui.dialog.UpdateMsgDialog;

/** The launcher: the station and My tabs under a bottom bar with a scan entry, and the update check. */
public class MainAc extends BaseAc {

    /**
     * Indexed in step with tabs and tabItems: 0 is the station tab, 1 the My tab.
     */
    private static final String[] TAB_NAMES = {"电站", "我的"};
    /**
     * For each tab, [0] is the normal icon and [1] the selected one.
     */
    private static final int[][] TAB_ICONS = {{R.mipmap.tab_station_nor, R.mipmap.tab_station_sel}, {R.mipmap.tab_my_nor, R.mipmap.tab_my_sel}};

    /**
     * Both fragments are created with the activity and kept for its whole life; switching tabs
     * never recreates them.
     */
    public final Fragment[] tabs = {new StationFm(), new MyFm()};
    public MainTabItemViewGroup[] tabItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_ac);
        // Found before the loop below, which labels and wires each item by the same index as its
        // fragment.
        tabItems = new MainTabItemViewGroup[]{findViewById(R.id.tab_station), findViewById(R.id.tab_my)};
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // A copy for each pass, because the lambda may capture only an effectively final
            // variable.
            int index = i;
            transaction.add(R.id.fl_content, tabs[i]);
            tabItems[i].setBottomText(TAB_NAMES[i]);
            tabItems[i].setOnClickListener(v -> select(index));
        }
        // commitNow adds the fragments at once, so the show and hide in select(0) act on fragments
        // already in the manager.
        transaction.commitNow();
        findViewById(R.id.tv_scan).setOnClickListener(v -> ChargeByScanAc.launch(this));
        select(0);
        checkUpdate();
    }

    public void select(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == index;
            if (selected) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            // A selected item gets icon [1] and c_theme; the others get icon [0] and c_666666.
            tabItems[i].setIconAndTextColor(TAB_ICONS[i][selected ? 1 : 0], selected ? R.color.c_theme : R.color.c_666666);
        }
        // Runs at once, so the visible fragment and the item colours change together on the tap.
        transaction.commitNow();
    }

    /** Offers the server's latest version when it is newer than this one. */
    private void checkUpdate() {
        NetUtil.request(this, false, true, ApiService.getInstance().getLatestVersion(), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                JsonObject latest = (JsonObject) data;
                // Compared as integers: server 12 against installed 11 offers the update, while an
                // equal or lower number shows nothing.
                if (latest.get("versionCode").getAsInt() > versionCode()) {
                    UpdateMsgDialog dialog = new UpdateMsgDialog(MainAc.this);
                    // Left only closes; right closes and hands downloadUrl to whichever app
                    // handles a view intent for it.
                    dialog.leftButton.setOnClickListener(v -> dialog.dismiss());
                    dialog.rightButton.setOnClickListener(v -> {
                        dialog.dismiss();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.get("downloadUrl").getAsString())));
                    });
                    dialog.show();
                }
            }

            // A failed check is silent, and the app runs on with the installed version.
            @Override
            public void onFailure(ErrorInfo error) {
            }
        });
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back to 0 makes any server versionCode above 0 look newer.
            return 0;
        }
    }
}
