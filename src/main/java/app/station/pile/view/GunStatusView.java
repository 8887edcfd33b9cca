/*
 * Text view for one GunStatus: setData builds the text through the overridable label method, then
 * colours the background by the gun's status id.
 */
package app.station.pile.view;

import android.content.Context;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

import app.station.pile.model.GunStatus;

/** One gun of a pile: its number and state, on the state's colour. */
public class GunStatusView extends TextView {

    public GunStatusView(Context context) {
        super(context);
        // 6 dp on every side, converted to pixels for this screen's density.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setTextColor(getResources().getColor(R.color.c_white_name, null));
    }

    public void setData(GunStatus gun) {
        // With no status dict, both id and state are empty, so only the gun number shows and the
        // switch below falls to the fault colour.
        String id = gun.gunStatusDict == null ? "" : gun.gunStatusDict.id;
        String state = gun.gunStatusDict == null ? "" : gun.gunStatusDict.desc;
        // SOC is added only for status "0" with a non-empty SOC: gun 1 with SOC "80" gives "1枪
        // <state> SOC 80%".
        setText(label(gun, "0".equals(id) && gun.SOC != null && !gun.SOC.isEmpty() ? state + " SOC " + gun.SOC + "%" : state));
        int color;
        // A switch on a String needs a non-null id, which the empty-string fallback above
        // guarantees.
        switch (id) {
            case "0": color = R.color.gun_charging; break;
            case "1": case "6": color = R.color.gun_idle; break;
            case "2": color = R.color.gun_offline; break;
            case "4": color = R.color.gun_full; break;
            default: color = R.color.gun_fault; break; // "3" fault, or a state unknown here
        }
        setBackgroundResource(color);
    }

    String label(GunStatus gun, String state) {
        return gun.gunNo + "枪  " + state;
    }
}
