/*
 * Shows a sheet with take-photo, pick-from-album and cancel choices that slides in from the bottom
 * and out again. Each choice first requests its runtime permissions through PermissionUtil, and
 * the listener starts the camera or the album screen only when nothing was denied, dismissing the
 * dialog in both cases. Both activities are started from the host activity with the request codes
 * that PhotoPicker.handleResult matches. Before launching the camera, the dialog asks the shared
 * PhotoPicker for the output file, so the picker has the photo's path ready when the result
 * arrives.
 */
package com.lorrovik.alib.ui.photopicker.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.ui.photopicker.activity.AlbumsActivity;
import com.lorrovik.alib.ui.photopicker.util.IntentConstants;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.utils.permission.PermissionListener;
import com.lorrovik.alib.utils.permission.PermissionUtil;

import java.io.File;

public class PhotoPickerDialog extends BaseDialog implements View.OnClickListener {

    Button takePhotoBt;

    Button checkPhotoBt;

    Button cancelBt;

    View shadow;

    LinearLayout contentLl;

    @Override
    public View createDialogView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Views are looked up first because initListener and initAnimation both use them.
        View photoDialogView = inflater.inflate(R.layout.photo_picker_dialog, parent, false);
        shadow = photoDialogView.findViewById(R.id.shadow);
        takePhotoBt = photoDialogView.findViewById(R.id.take_photo_bt);
        checkPhotoBt = photoDialogView.findViewById(R.id.check_photo_bt);
        cancelBt = photoDialogView.findViewById(R.id.cancel_bt);
        contentLl = photoDialogView.findViewById(R.id.content_ll);

        initListener();
        initAnimation();

        return photoDialogView;
    }

    private void initListener() {
        takePhotoBt.setOnClickListener(this);
        checkPhotoBt.setOnClickListener(this);
        shadow.setOnClickListener(this);
        cancelBt.setOnClickListener(this);
    }

    private void initAnimation() {
        // Slides from one full own height below its resting place up to it; with 100 ms and an
        // overshoot interpolator it briefly passes the resting place before settling.
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        in.setDuration(100);
        in.setInterpolator(new OvershootInterpolator());
        // The reverse move, from the resting place down by its own height, speeding up as it
        // leaves.
        TranslateAnimation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        out.setDuration(100);
        out.setInterpolator(new AccelerateInterpolator());
        addAnimation(contentLl, in, out);
    }

    @Override
    public void onClick(View v) {
        // Taking a photo needs both camera and storage, since the picture is written to a file on
        // external storage.
        if (v.getId() == R.id.take_photo_bt) {
            PermissionUtil
                    .with(this)
                    .camera()
                    .storage()
                    .listener(new PermissionListener() {
                        @Override
                        public void callback(String[] deniedPermissions) {
                            // An empty denied array means every requested permission was granted.
                            if (PermissionUtil.arrayIsEmpty(deniedPermissions)) {
                                startCamera();
                            } else {
                                ToastUtils.show("未授予拍照或存储权限，请在设置中打开权限后再试");
                            }
                            // Dismissed whether or not the camera was started.
                            dismiss();
                        }
                    })
                    .request();

        } else if (v.getId() == R.id.check_photo_bt) {
            // Picking from the album only reads images, so storage alone is requested.
            PermissionUtil
                    .with(this)
                    .storage()
                    .listener(new PermissionListener() {
                        @Override
                        public void callback(String[] deniedPermissions) {
                            // As with the camera, a denied storage permission only shows a toast.
                            if (PermissionUtil.arrayIsEmpty(deniedPermissions)) {
                                startAlbum();
                            } else {
                                ToastUtils.show("未授予存储权限，请在设置中打开权限后再试");
                            }
                            dismiss();
                        }
                    })
                    .request();
        } else if (v.getId() == R.id.cancel_bt || v.getId() == R.id.shadow) {
            // Tapping the shadow outside the content acts the same as cancel.
            dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the permission answer to PermissionUtil so it can reach the listener set up in
        // onClick.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.handleResult(requestCode, permissions, grantResults);
    }

    private void startCamera() {
        // Creating the file also sets PhotoPicker's lastPhoto, which handleResult reports after
        // the capture.
        File photoFile = PhotoPicker.get().createNewPhotoFile();

        Uri uri;
        // Up to M a plain file Uri is passed; newer versions reject file Uris sent to other
        // apps, so a FileProvider content Uri is used.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(photoFile);
        } else {
            // The authority is the package name plus this suffix; FileProvider.getUriForFile
            // throws if no provider is declared with that exact authority.
            uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".photopicker.util.PhotoFileProvider", photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The read and write grants let the camera app write into the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Started from the activity, so the result keyed by TAKE_PHOTO arrives in the activity's
        // onActivityResult rather than this fragment.
        getActivity().startActivityForResult(intent, IntentConstants.TAKE_PHOTO);
    }

    private void startAlbum() {
        Intent intent = new Intent(getActivity(), AlbumsActivity.class);
        // Carries the AVAILABLE_SIZE set by PhotoPicker.show; when size was 0 there are no
        // arguments and no extras are added.
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }

        getActivity().startActivityForResult(intent, IntentConstants.CHOOSE_IMG);
    }
}
