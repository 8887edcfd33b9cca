package ui.myfm;

import com.elnevik.xqc.TabMy.Index.Activity.MyFm;

import common.request.result.ErrorInfo;
import common.request.callback.DataCallback;

import model.myfm.UserAccountInfo;

public class MyFmDataCallback implements DataCallback {

    public final MyFm fragment;

    public MyFmDataCallback(MyFm fragment) {this.fragment = fragment;}

    @Override
    public void onDataLoaded(Object data) {
        // The cast throws if the loader hands back anything but UserAccountInfo.
        UserAccountInfo userInfo = (UserAccountInfo) data;
        fragment.smart_rl_.d();
        fragment.userInfo = userInfo;
        MyFm.bindUserInfo(fragment, userInfo);
    }

    @Override
    public void onLoadFailed(ErrorInfo code) {
        // Same smart_rl_ call as on success, so both outcomes end in the same state.
        fragment.smart_rl_.d();
    }

}
