/*
 * Requests storage permissions behind an explanation dialog, much like the location flow, and
 * reuses LocationPermission.isAllGranted for the initial check. A permanent denial opens a second
 * dialog that can launch the app's system settings page for a result. This flow also reports its
 * settings step through an optional SettingsCallback, and errors from the request stream are
 * printed rather than passed to the callbacks.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class StoragePermission {
    public static String storagePermissionName="文件读写权限";
    /**
     * Permission names written as raw strings. The array is public, static and mutable, so any
     * change to it affects every caller that reads it.
     */
    public static String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
    public interface SettingsCallback {
        void onResult(boolean isSucc);
    }


    /**
     * Opens the system details page for this package with startActivityForResult, so the activity
     * receives requestCode in onActivityResult. Any failure to start it, such as no matching
     * activity, is printed and swallowed.
     */
    public static void openAppSettings(FragmentActivity activity,int requestCode){
        Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri=Uri.fromParts("package",activity.getPackageName(),null);
        intent.setData(uri);
        try {
            activity.startActivityForResult(intent, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void requestStoragePermission(FragmentActivity activity, String permissionName, String[] permissions, SettingsCallback settingsCallback, PermissionCallback callback){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (LocationPermission.isAllGranted(activity,permissions)) {
                callback.onGranted();
            }else {
                CircleDialog.Builder dialogBuilder=new CircleDialog.Builder();
                dialogBuilder.setTitle("权限请求");
                dialogBuilder.setText("当前功能需要用到"+permissionName+"，请打开该权限，否则无法正常使用。");
                dialogBuilder.setNegative("取消", null);
                dialogBuilder.setPositive("授权", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        new RxPermissions(activity)
                                .requestEach(permissions)
                                .subscribe(result->{
                                    if(result.granted){
                                        callback.onGranted();
                                    }else if(result.shouldShowRequestPermissionRationale){
                                        // Shows a short failure toast before onDenied when the
                                        // user denied the request but can still be asked again.
                                        Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                                        callback.onDenied();
                                    }else {
                                        // Handles a denial after which the system will not prompt
                                        // again. Neither permission callback is invoked here, and
                                        // settingsCallback is the only signal the caller gets.
                                        CircleDialog.Builder settingsDialogBuilder=new CircleDialog.Builder();
                                        settingsDialogBuilder.setTitle("权限请求");
                                        settingsDialogBuilder.setText("请在权限设置中授予"+permissionName+"，否则该功能无法使用");
                                        settingsDialogBuilder.setPositive("去设置", new OnButtonClickListener() {
                                            @Override
                                            public boolean onClick(View v) {
                                                if(settingsCallback!=null){
                                                    // Reports true when the user taps the settings
                                                    // button, before the settings page is started.
                                                    settingsCallback.onResult(true);
                                                }
                                                // The caller's onActivityResult sees request code
                                                // 9001 when the user returns from settings.
                                                openAppSettings(activity,9001);
                                                return true;
                                            }
                                        });
                                        settingsDialogBuilder.show(activity.getSupportFragmentManager());
                                        // Runs right after the dialog is shown and does not wait
                                        // for a button. A caller can therefore receive false first
                                        // and later true.
                                        if(settingsCallback!=null){
                                            settingsCallback.onResult(false);
                                        }
                                    }
                                },throwable -> {
                                    // On a stream error neither permission callback runs.
                                    throwable.printStackTrace();
                                });
                        return true;
                    }
                });
                dialogBuilder.show(activity.getSupportFragmentManager());
            }

        } else {
            // Below API 23, storage permissions come from the install, so the callback is called
            // without any request.
            callback.onGranted();
        }
    }
}
