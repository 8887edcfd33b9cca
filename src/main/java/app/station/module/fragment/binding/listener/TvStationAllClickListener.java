/*
 * Connects the last of the five bound views of the station fragment to the shared click handler.
 */
package app.station.module.fragment.binding.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleStation.Activity.StationFm;
import com.elnevik.xqc.TabStation.ModuleStation.Activity.StationFm_ViewBinding;

/**
 * Routes its bound view to fragment.click(view); the Butter Knife base ignores a click arriving
 * before the previous one finished.
 */
public class TvStationAllClickListener extends DebouncingOnClickListener {

    public final StationFm fragment;

    public TvStationAllClickListener(StationFm_ViewBinding binding, StationFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // click receives the tapped view itself and has to decide from it which of the five views
        // was pressed.
        fragment.click(view);
    }

}
