/*
 * Registers each fragment with the default EventBus when it is created and unregisters it when it
 * is destroyed, so its subscriber methods receive events only between those two callbacks.
 */
package shared.app.core.base;

import android.app.Fragment;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/** Base of the tab fragments: each one receives the app's EventBus events while it exists. */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // a fragment without @Subscribe methods has nothing to receive
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
