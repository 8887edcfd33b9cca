/*
 * Shows a bottom-anchored dialog for picking a duration of 0–12 hours and 0–50 minutes in
 * 10-minute steps. Each picker's select callback parses its label back into the hours or minutes
 * field. The commit button passes those two fields to the listener and then dismisses. setTime
 * presets the fields and both pickers and then shows the dialog, so it can be used instead of
 * show().
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elnevik.xqc.Util.ViewGroup.PickerView;
import com.oevcarar.oevcarar.R;

import java.util.ArrayList;
import java.util.List;

public class DurationPickerDialog extends Dialog {
    /**
     * Both fields keep their value until a picker reports a selection, so committing without
     * scrolling reports 0 or the values passed to setTime.
     */
    public int hours=0;
    public int minutes=0;

    public PickerView hourPickView;
    public PickerView minutePickView;
    public TextView cancelButton;
    public TextView commitButton;
    public OnDurationSelectListener listener;
    public DurationPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.charging_selecttime_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        hourPickView = findViewById(R.id.pv_hour);
        minutePickView = findViewById(R.id.pv_min);
        cancelButton = findViewById(R.id.tv_cancel);
        commitButton = findViewById(R.id.tv_commit);

        List<String> hourLabels = new ArrayList<>();
        // Builds 13 labels, from "0小时" to "12小时".
        for(int i=0;i<13;i++){
            hourLabels.add(i+"小时");
        }
        List<String> minuteLabels = new ArrayList<>();
        // Builds six labels, 0 to 50 in steps of 10; for example, i = 3 gives "30分钟".
        for(int i=0;i<6;i++){
            minuteLabels.add(i*10+"分钟");
        }
        hourPickView.setData(hourLabels) ;
        minutePickView.setData(minuteLabels) ;

        hourPickView.setOnSelectListener((text) -> {
            // 避免text出现null，导致转化int时抛出空指针异常。
            if(!TextUtils.isEmpty(text)) {
                // Stripping the suffix turns "5小时" into "5", which parses to 5; any text that
                // still fails to parse resets hours to 0.
                if(text.contains("小时"))
                    text = text.replace("小时","");

                try{
                    this.hours = Integer.parseInt(text);
                }
                catch (Exception e){
                    this.hours = 0;
                }
            }
            else{
                this.hours = 0;
            }
        });

        minutePickView.setOnSelectListener((text) -> {
            if(!TextUtils.isEmpty(text)) {
                if(text.contains("分钟"))
                    text = text.replace("分钟","");

                try{
                    this.minutes = Integer.parseInt(text);
                }
                catch (Exception e){
                    this.minutes = 0;
                }
            }
            else{
                this.minutes = 0;
            }
        });



        cancelButton.setOnClickListener((v)->{
           dismiss();
        });

        commitButton.setOnClickListener((v)->{
            if(listener != null) {
                // The listener is optional; without one, commit only dismisses.
                listener.onSelect(this.hours,this.minutes);
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnDurationSelectListener{
        void onSelect(int hours, int minutes);
    }

    public void setTime(int hours, int minutes){
        this.hours = hours;
        this.minutes = minutes;
        // The labels are built the same way as in the constructor, so hours must be 0–12 and
        // minutes a multiple of 10 from 0 to 50 for the text to equal an existing entry.
        hourPickView.setSelected(hours+"小时");
        minutePickView.setSelected(minutes+"分钟");
        super.show();
    }
}
