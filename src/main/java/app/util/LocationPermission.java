package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import c.g.a.a_2;
import c.j.a.b_2;

import com.ellerex.pinyin01.entity.RefreshPositionEvent;

import h.a.a.c_2;

/**
 * Runtime location permission helpers. isGranted and isAllGranted are also used by
 * StoragePermission.
 */
public class LocationPermission {
    public static String locationPermissionName="定位权限";

    public static boolean isGranted(Context context,String permissionName){
        // Uses the application context, so any Context is accepted and the check does not hold on
        // to an activity.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(),permissionName)== PackageManager.PERMISSION_GRANTED;
    }
    /**
     * An empty array returns true, since there is nothing left to deny.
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

    /**
     * Same flow as the storage request, but the dialogs are shown through the activity's
     * FragmentManager, so the activity must be able to commit fragments.
     */
    public static void requestLocationPermission(FragmentActivity activity, String permissionName, String[] permissions, LocationCallback callback){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (LocationPermission.isAllGranted(activity,permissions)) {
                callback.onGranted();
            }else {
                a_2.b_2 dialogBuilder=new a_2.b_2();
                dialogBuilder.p("权限请求");
                dialogBuilder.a(params -> params.j = true);
                dialogBuilder.q(0.8f);
                dialogBuilder.o("当前功能需要用到"+permissionName+"，请打开该权限，否则无法正常使用。");
                // A null listener means cancelling just closes the dialog, and no callback is
                // reported.
                dialogBuilder.j("取消",null);
                dialogBuilder.k("授权", view -> {
                    new b_2(activity)
                            .n(permissions)
                            .w(result->{
                                if(result.b){
                                    callback.onGranted();
                                    // After onGranted, a RefreshPositionEvent is posted so that
                                    // listeners can reload the position.
                                    c_2.c().l(new RefreshPositionEvent());
                                }else if(result.c){
                                    callback.onDenied();
                                }else {
                                    // In this branch onDenied is never called, and the user is
                                    // only sent toward the settings screen.
                                    a_2.b_2 settingsDialogBuilder=new a_2.b_2();
                                    settingsDialogBuilder.p("权限");
                                    settingsDialogBuilder.a(params -> params.j = true);
                                    settingsDialogBuilder.q(0.8f);
                                    settingsDialogBuilder.o("需要手动打开定位权限，否则无法正常使用。");
                                    settingsDialogBuilder.j("取消",null);
                                    settingsDialogBuilder.k("去打开",v->{
                                        UiUtils.openAppSettings(activity);
                                        return true;
                                    });
                                    settingsDialogBuilder.r(activity.getSupportFragmentManager());
                                }
                            });
                    return true;
                });
                dialogBuilder.r(activity.getSupportFragmentManager());
            }

        } else {
            callback.onGranted();
        }
    }

}
