/*
 * Asks for a set of runtime permissions, treating API levels below 23 as already granted. It first
 * checks the current grant state and calls back at once if every permission is held. Otherwise it
 * shows an explanation dialog, and only the positive button starts the system request through
 * RxPermissions. Each result then leads to onGranted, onDenied, or a second dialog that sends the
 * user to app settings.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.ellerex.pinyin01.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

public class LocationPermission {
    /**
     * Display label that callers can pass as permissionName, so the explanation dialog names
     * location access.
     */
    public static String locationPermissionName="定位权限";

    public static boolean isGranted(Context context,String permissionName){
        // Checks against the application context, and only PERMISSION_GRANTED counts as true.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(),permissionName)== PackageManager.PERMISSION_GRANTED;
    }
    /**
     * An empty array returns true, so requestLocationPermission calls onGranted without showing
     * any dialog.
     */
    public static boolean isAllGranted(Context context,String[] permissionNames){
        for(String permissionName:permissionNames){
            if(!isGranted(context,permissionName)){
                return false;
            }
        }
        return true;
    }

    public interface LocationCallback {
        void onGranted();
        void onDenied();
    }

    public static void requestLocationPermission(FragmentActivity activity, String permissionName, String[] permissions, LocationCallback callback){
        // Before API 23, permissions are granted at install time, so there is nothing to ask for
        // at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (LocationPermission.isAllGranted(activity,permissions)) {
                callback.onGranted();
            }else {
                CircleDialog.Builder dialogBuilder=new CircleDialog.Builder();
                dialogBuilder.setTitle("权限请求");
                dialogBuilder.configDialog(params -> params.isDimEnabled = true);
                dialogBuilder.setWidth(0.8f);
                dialogBuilder.setText("当前功能需要用到"+permissionName+"，请打开该权限，否则无法正常使用。");
                dialogBuilder.setNegative("取消",null);
                dialogBuilder.setPositive("授权", view -> {
                    // requestEach emits one result per permission name. With several names, the
                    // callbacks and the refresh event can each fire once per permission rather
                    // than once overall.
                    new RxPermissions(activity)
                            .requestEach(permissions)
                            .subscribe(result->{
                                if(result.granted){
                                    callback.onGranted();
                                    // This is posted after each granted result, so EventBus
                                    // subscribers can refresh anything that depends on position.
                                    EventBus.getDefault().post(new RefreshPositionEvent());
                                }else if(result.shouldShowRequestPermissionRationale){
                                    callback.onDenied();
                                }else {
                                    // When the result is denied and no rationale is to be shown,
                                    // the system will not prompt again, so only app settings can
                                    // grant it. Neither callback is invoked on this path.
                                    CircleDialog.Builder settingsDialogBuilder=new CircleDialog.Builder();
                                    settingsDialogBuilder.setTitle("权限");
                                    settingsDialogBuilder.configDialog(params -> params.isDimEnabled = true);
                                    settingsDialogBuilder.setWidth(0.8f);
                                    settingsDialogBuilder.setText("需要手动打开定位权限，否则无法正常使用。");
                                    settingsDialogBuilder.setNegative("取消",null);
                                    settingsDialogBuilder.setPositive("去打开",v->{
                                        UiUtils.openAppSettings(activity);
                                        return true;
                                    });
                                    settingsDialogBuilder.show(activity.getSupportFragmentManager());
                                }
                            });
                    return true;
                });
                dialogBuilder.show(activity.getSupportFragmentManager());
            }

        } else {
            callback.onGranted();
        }
    }

}
