package com.brivelin.base.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brivelin.base.R;
import com.brivelin.base.views.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: check, explain (rationale dialog), request, and for permissions denied for
 * good offer the app's settings page. The subclass makes the platform calls.
 */
public abstract class PermissionsRequester {

    private Context mContext;
    private String[] mPermissions;
    private Runnable mOnGranted;

    /**
     * Starts the flow; onGranted runs once every permission is granted.
     *
     * @param context the activity that shows the dialogs
     */
    public void request(Context context, Runnable onGranted, String... permissions) {
        mContext = context;
        mOnGranted = onGranted;
        mPermissions = permissions;
        checkAndRequestPermissions();
    }

    protected abstract boolean shouldShowRequestPermissionRationale(String permission);

    protected abstract int checkSelfPermission(String permission);

    protected abstract void requestPermissions(String[] permissions);

    protected abstract void toSettingActivity(String[] permissions);

    protected void onPermissionGranted() {
        if (mOnGranted != null) {
            mOnGranted.run();
        }
    }

    protected void checkAndRequestPermissions() {
        String[] denied = getDeniedPermissions(mPermissions, 0);
        if (denied.length == 0) {
            onPermissionGranted();
        } else if (getDeniedPermissions(mPermissions, 1).length != 0) {
            showShouldRationaleDialog(denied);
        } else {
            requestPermissions(denied);
        }
    }

    /**
     * @param kind 0: every permission not granted; 1: those not granted whose rationale
     *             should be shown (ask again); 2: those not granted without a rationale
     *             (denied for good, only the settings page can grant them)
     */
    protected String[] getDeniedPermissions(String[] permissions, int kind) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (kind == 0 || (kind == 1) == shouldShowRequestPermissionRationale(permission)) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    protected void shouldShowToSettingDialog(String[] deniedPermissions) {
        showDialog(R.string.base_permission_setting, deniedPermissions, () -> toSettingActivity(deniedPermissions));
    }

    protected void showShouldRationaleDialog(String[] permissions) {
        showDialog(R.string.base_permission_rationale, permissions, () -> requestPermissions(permissions));
    }

    /** Names the permissions; the confirm button closes the dialog and runs onConfirm. */
    private void showDialog(int messageResId, String[] permissions, Runnable onConfirm) {
        new CustomDialog.Builder(mContext)
                .buildTitle(mContext.getString(R.string.base_permission_title))
                .buildContent(mContext.getString(messageResId, TextUtils.join("\n", permissions)))
                .setOnLeftClickListener(dialog -> dialog.dismiss())
                .setOnRightClickListener(dialog -> {
                    dialog.dismiss();
                    onConfirm.run();
                }).create().show();
    }
}
