/*
 * Bottom sheet dialog that gets one image from the camera or the gallery and reports its file
 * path. A button tap leads to takePhoto or pickImage. Each first checks that external storage is
 * mounted and that both permissions are held, asks through EasyPermissions otherwise, and runs
 * again once they are granted. onActivityResult matches the request code, always dismisses the
 * dialog, and passes the path with the caller's flag to ImageSelectListener. imagePath is shared
 * state: takePhoto sets it before launching the camera, and the capture branch reports it
 * unchanged.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.StorageUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.UriUtils;
import com.mivoro.suipao_core.util.ViewUtils;

import java.io.File;
import java.util.List;

public class BottomPhotoDialog extends BaseDialogFragment implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_IMAGE_CAPTURE = 200;
    private static final int REQUEST_PICK_IMAGE = 201;
    private static final int REQUEST_ALBUM_PERMISSION = 100;
    private static final int REQUEST_SETTINGS = 102;
    private static final int REQUEST_CAMERA_PERMISSION = 103;

    private ImageSelectListener listener;
    /**
     * Opaque to this class: copied from the arguments in initViews and handed back unchanged with
     * each image.
     */
    private int flag;
    private String imagePath;
    /**
     * Both actions ask for the same pair, so picking from the album also needs camera permission,
     * and taking a photo also needs storage read access.
     */
    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public static BottomPhotoDialog newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        BottomPhotoDialog fragment = new BottomPhotoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_photo;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Activity activiy = getActivity();
        int width = ViewUtils.getScreenWidth(activiy);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);//动画效果
        dialog.setCanceledOnTouchOutside(true);//可取消
    }

    @Override
    protected void initViews(View view) {
        flag = getArguments().getInt("flag");
    }

    @Override
    protected void initListeners(View view) {

    }


    @OnClick({R.id.btn_shot, R.id.btn_album, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_shot:
                takePhoto();
                break;
            case R.id.btn_album:
                pickImage();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public void showSdCardUnavailable() {
        ToastUtils.showToast(MyApplication.getInstance(), "SD卡不可用");
    }

    @AfterPermissionGranted(REQUEST_ALBUM_PERMISSION)
    public void pickImage() {
        // If storage is unmounted, only a toast appears and the dialog stays open.
        if (!StorageUtils.isExternalStorageMounted()) {
            showSdCardUnavailable();
        } else if (!EasyPermissions.hasPermissions(getContext(), permissions)) {
            // When the user grants the request, EasyPermissions calls this method again through
            // @AfterPermissionGranted(REQUEST_ALBUM_PERMISSION), which then takes the last branch.
            EasyPermissions.requestPermissions(this, "拍照需要访问SD卡权限", REQUEST_ALBUM_PERMISSION, permissions);
        } else {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // Below API 19 the openable image intent uses ACTION_GET_CONTENT. From 19 it is
            // replaced by an ACTION_PICK intent on the external images collection, which drops the
            // category and type set above.
            if (Build.VERSION.SDK_INT < 19) {
                intent.setAction(Intent.ACTION_GET_CONTENT);

            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }

    }

    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    public void takePhoto() {
        if (!StorageUtils.isExternalStorageMounted()) {
            showSdCardUnavailable();
        } else if (!EasyPermissions.hasPermissions(getContext(), permissions)) {
            EasyPermissions.requestPermissions(this, "拍照需要访问摄像头", REQUEST_CAMERA_PERMISSION, permissions);
        } else {
            try {
                // The file name comes from the current time in milliseconds, appended to the path
                // of the app's external files directory.
                imagePath = "" + System.currentTimeMillis();
                imagePath = this.getContext().getExternalFilesDir(null).getAbsolutePath() + imagePath;
                File file = new File(imagePath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri;
                // Below API 24 a file Uri goes to the camera. From 24 a MediaStore entry is made
                // and its content Uri is used, since handing a file Uri to another app throws
                // there; the media store (which refuses a given _data path) names the file.
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(file);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    imagePath = UriUtils.getPath(getContext(), uri);
                }
                // A null Uri, for example when the media store insert returns none, means the
                // camera is not launched and nothing is shown.
                if (ObjectUtils.isNotNull(uri)) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
                }
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getContext(), "没有找到储存目录", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including a cancel and the return from settings, closes the dialog before
        // any branch runs.
        this.dismiss();
        // For a capture the intent data is not read; the listener gets the path that takePhoto
        // saved before launching the camera.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onImageSelected(imagePath, flag);
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && data != null && resultCode == Activity.RESULT_OK) {
            Uri data1 = data.getData();
            if (ObjectUtils.isNotNull(listener)) {
                imagePath = UriUtils.getPath(this.getContext(), data1);
                listener.onImageSelected(imagePath, flag);
            }
        } else if (requestCode == REQUEST_SETTINGS) {
            if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                ToastUtils.showToastResource(getContext(), R.string.toast_permission_retry);
            } else {
                ToastUtils.showToastResource(getContext(), R.string.toast_permission_refuse);
            }
        }
    }

    public void setImageSelectListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Nothing happens here; a granted request is handled by the @AfterPermissionGranted
        // methods.
        Log.d("", "onPermissionsGranted: ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is required for EasyPermissions to invoke onPermissionsGranted,
        // onPermissionsDenied and the annotated retry methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial shows a dialog that leads to the app settings and returns with
        // REQUEST_SETTINGS. Its negative button dismisses this dialog.
        new AppSettingsDialog.Builder(this, getString(R.string.permisssion_msg_settings_dialog))
                .setTitle(getString(R.string.permisssion_title_settings_dialog))
                .setPositiveButton(getString(R.string.permission_button_setting))
                .setNegativeButton(getString(R.string.permission_button_cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .setRequestCode(REQUEST_SETTINGS)
                .build()
                .show();
    }

    public interface ImageSelectListener {
        void onImageSelected(String path, int flag);
    }
}
