/*
 * Shows a centered dialog around a SignatureView, preloaded with the text passed in, and routes
 * its cancel, close, clear and save buttons through one click handler. The constructor stores the
 * context, activity and text before initViews runs, because initViews reads signText. Saving
 * writes a PNG through SignatureView.save and reports the outcome with a toast; below Android Q it
 * first asks for storage permission through the given activity.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.util.StoragePermission;
import app.util.ToastUtil;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.DialogPaintBinding;
import com.ellerex.pinyin01.view.SignatureView;

public class SignatureDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public FragmentActivity activity;
    public String signText;

    public DialogPaintBinding binding;


    /**
     * The context is used for toasts and saving, the activity only for the permission request.
     */
    public SignatureDialog(@NonNull Context context, FragmentActivity activity, String text) {
        super(context, R.style.mDialogBottomRadiusTheme);
        this.context = context;
        this.activity = activity;
        this.signText = text;
        initViews();
    }

    @SuppressLint("AddJavascriptInterface")
    public final void initViews() {
        // Touches outside do not close the dialog, so a half-drawn signature is not lost by a
        // stray tap.
        setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent; setContentView then attaches the root to the dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_paint, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        // getWindow can return null, so gravity and width are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // Width is the screen width minus 30 dp, leaving a margin
            // on both sides.
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30.0F);
            window.setAttributes(layoutParams);
        }
        binding.signatureView.setText(signText);
        binding.cancelIcon.setOnClickListener(this);
        binding.iconClose.setOnClickListener(this);
        binding.clearText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
    }

    public final void saveSignature() {
        // The file name is the current millisecond time plus .png, so saves made at different
        // times get different names; the listener turns the outcome into a short toast.
        binding.signatureView.save(context, System.currentTimeMillis() + ".png", new SignatureView.SaveListener() {
            @Override
            public void failed() {
                ToastUtil.showShortToast(context, "保存失败");
            }

            @Override
            public void succeed() {
                ToastUtil.showShortToast(context, "已保存手机相册中");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
            case R.id.iclose_icons3:
                dismiss();
                break;
            case R.id.tvClear:
                binding.signatureView.clear();
                break;
            case R.id.tvSave: {
                // isSign reports whether anything is on the view; an empty view gets a toast
                // instead of a save.
                if (binding.signatureView.isSign()) {
                    // On Android Q and later the save runs directly; earlier versions go through
                    // the storage permission request, where only onGranted saves and a denial ends
                    // silently.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveSignature();
                        break;
                    }
                    StoragePermission.requestStoragePermission(activity, StoragePermission.storagePermissionName,
                            StoragePermission.storagePermissions
                            , null, new StoragePermission.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    saveSignature();
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                } else {
                    ToastUtil.showShortToast(context, "还没写任何文字");
                }
                break;
            }

        }
    }
}
