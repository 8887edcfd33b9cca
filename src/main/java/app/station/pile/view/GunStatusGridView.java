/*
 * Grid-cell form of GunStatusView that keeps its colouring and changes only the label layout and
 * the sizing.
 */
package app.station.pile.view;

import android.content.Context;
import android.view.Gravity;

import app.station.pile.model.GunStatus;

/** One gun of a pile as a cell of the pile's grid: the number above the state. */
public class GunStatusGridView extends GunStatusView {

    public GunStatusGridView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 72 dp converted to pixels and truncated: at density 2.0 the cell is at least 144 px
        // wide.
        setMinWidth((int) (72 * getResources().getDisplayMetrics().density));
    }

    @Override
    String label(GunStatus gun, String state) {
        // Gun 2 shows "2" on the first line and its state on the second.
        return gun.gunNo + "\n" + state;
    }
}
