/*
 * Shows and edits the user's profile. onCreate sets the layout, wires the avatar and gender taps,
 * and fetches the account info to draw the current avatar. Tapping the avatar opens a chooser
 * whose choice is reused as the request code, so onActivityResult knows whether to read a camera
 * thumbnail (0) or decode a picked image. The image is compressed, Base64-encoded and uploaded,
 * and the returned picture URL replaces the avatar on screen. Gender choices are handed to a
 * ProfileBinding built around this activity.
 */
package com.elnevik.xqc.TabMy.ModuleSetting.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

import app.business.profile.view.ProfileBinding;
import app.client.core.common.event.BusEvent;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import app.station.pile.model.ImageItem;
import app.ui.dialog.GenderSelectDialog;
import app.ui.dialog.ImageSelectDialog;
import core.tools.android.activity.ActivityUtils;
import model.myfm.UserAccountInfo;

/** 个人信息: the avatar (camera or gallery, uploaded; tag 14 makes the My tab reload) and the gender. */
public class UserInfoAc extends BaseAc {

    public ImageView civ_user_icon;
    public TextView tv_gender;

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, UserInfoAc.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_ac);
        tv_center.setText("个人信息");
        civ_user_icon = findViewById(R.id.civ_user_icon);
        tv_gender = findViewById(R.id.tv_gender);
        civ_user_icon.setOnClickListener(v -> {
            ImageSelectDialog dialog = new ImageSelectDialog(this);
            dialog.listener = new ImageSelectDialog.OnImageSelectListener() {
                @Override
                public void onSelect(int type) {
                    // type doubles as the request code: 0 starts the camera and any other value
                    // starts the image picker. onActivityResult relies on 0 meaning camera.
                    startActivityForResult(type == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            : new Intent(Intent.ACTION_PICK).setType("image/*"), type);
                }
            };
            dialog.show();
        });
        tv_gender.setOnClickListener(v -> {
            GenderSelectDialog dialog = new GenderSelectDialog(this);
            dialog.listener = new ProfileBinding(this);
            // Gives the dialog the gender text that is on screen now.
            dialog.setGender(tv_gender.getText().toString());
            dialog.show();
        });
        // The avatar is drawn only once this returns. A failure leaves the view as the layout set
        // it and shows the server's message.
        NetUtil.request(this, false, true, ApiService.getInstance().getUserInfo(), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                showAvatar(((UserAccountInfo) data).photo);
            }

            @Override
            public void onFailure(ErrorInfo error) {
                ToastUtil.show(UserInfoAc.this, error.msg);
            }
        });
    }

    private void showAvatar(String url) {
        // A null or empty URL is skipped, so a missing photo keeps whatever the view already
        // shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(civ_user_icon);
        }
    }

    /** The picture taken (0) or picked (1) is sent to the server as a JPEG. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick, or one that returns no result Intent, uploads nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap picture;
        try {
            // Request code 0 reads the camera's small Bitmap from the "data" extra. Any other code
            // opens the picked content Uri and decodes the full image stream.
            picture = requestCode == 0 ? (Bitmap) data.getExtras().get("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            ToastUtil.show(this, "图片读取失败");
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG quality runs from 0 to 100, so 90 keeps most detail while shrinking the upload.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        RequestParams params = new RequestParams();
        // NO_WRAP keeps the Base64 text on one line, without the line breaks that the DEFAULT flag
        // inserts every 76 characters.
        params.put("image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        NetUtil.request(this, true, true, ApiService.getInstance().uploadAvatar(params), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                showAvatar(((ImageItem) data).picUrl);
                // Tag 14 carries the upload's response to subscribers, after the avatar here has
                // already been redrawn.
                EventBus.getDefault().post(new BusEvent(14, data));
            }

            @Override
            public void onFailure(ErrorInfo error) {
                ToastUtil.show(UserInfoAc.this, error.msg);
            }
        });
    }
}
