/*
 * Receives the account request result for MyFm. On success it stores the UserAccountInfo on the
 * fragment and binds it to the view, and both outcomes end the pull-to-refresh.
 */
package ui.myfm;

import com.elnevik.xqc.TabMy.Index.Activity.MyFm;

import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;

import model.myfm.UserAccountInfo;

public class MyFmDataCallback implements DataCallback {

    public final MyFm fragment;

    public MyFmDataCallback(MyFm fragment) {this.fragment = fragment;}

    @Override
    public void onSuccess(Object data) {
        UserAccountInfo userInfo = (UserAccountInfo) data;
        fragment.smart_rl_.finishRefresh();
        fragment.userInfo = userInfo;
        MyFm.bindUserInfo(fragment, userInfo);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        fragment.smart_rl_.finishRefresh();
    }

}
