/*
 * Generic confirmation dialog whose title, message and confirm label depend on the static
 * dialogType set in newInstance. createView writes the texts for the matching type over the
 * dialog_public layout. tvClickYes then reports "1" through callback.ok and dismisses, while
 * tvnoclicks and dialogAglin1 dismiss without reporting. setCallback returns this so it can be
 * chained after newInstance, and it must run before the confirm button is pressed.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.IDialogCallBack;

public class PublicDialog extends AbsBaseCircleDialog{
    public IDialogCallBack callback;
    public PublicDialog setCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }
    /**
     * Static and shared, so the latest newInstance call sets the type for any instance whose view
     * is built afterwards.
     */
    public static int dialogType;
    public static PublicDialog newInstance(int type) {
        PublicDialog.dialogType = type;
        PublicDialog dialog = new PublicDialog();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_public, parent, false);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onBackgroundClicked);
        contentView.findViewById(R.id.tvnoclicks).setOnClickListener(this::onNoClicked);
        TextView tvTitle = contentView.findViewById(R.id.tvNew);
        TextView tvMessage = contentView.findViewById(R.id.algin3);
        TextView tvConfirm = contentView.findViewById(R.id.tvClickYes);
        // Each type has its own if, so a type with no branch, such as 3, leaves the layout's own
        // texts in place.
        if(dialogType == 1){
            tvTitle.setText("提示");
            tvMessage.setText("是否确定删除？");
            tvConfirm.setText("确认");
        }
        if(dialogType == 2){
            tvTitle.setText("重置计划");
            tvMessage.setText("重置计划后，将重新进行学习，是否确认重置？");
            tvConfirm.setText("确定");
        }
        // Types 4 and 5 change only some views: type 4 keeps the layout's title, and type 5 keeps
        // both the title and the confirm label.
        if(dialogType == 4){
            tvMessage.setText("是否确定删除？");
            tvConfirm.setText("确定");
        }
        if(dialogType == 5){
            tvMessage.setText("是否确定收藏此位置？");
        }
        if(dialogType == 6){
            tvTitle.setText("测量数据");
            tvMessage.setText("是否清空当前测量数据？");
            tvConfirm.setText("清空");
        }
        //请根据读音选择正确的汉字！
        if (dialogType == 16) {
            tvTitle.setText("提示");
            tvMessage.setText("请根据读音选择正确的汉字！");
            tvConfirm.setText("知道了");
        }
        if (dialogType == 7) {
            tvTitle.setText("提示");
            tvMessage.setText("还未登陆，是否立即登录？");
            tvConfirm.setText("登录");
        }
        if (dialogType == 8) {
            tvTitle.setText("提示");
            tvMessage.setText("是否打开通讯簿？");
            tvConfirm.setText("打开");
        }
        if (dialogType == 12) {
            tvMessage.setText("是否退出账户？");
            tvTitle.setText("退出账号");
            tvConfirm.setText("退出");
        }
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onYesClicked);
        return contentView;
    }
    private void onYesClicked(View v){
        // Every type sends the same "1", so the caller must remember which type it opened in order
        // to act on the result.
        callback.ok("1");
        dismiss();
    }
    private void onNoClicked(View v){
        dismiss();
    }
    private void onBackgroundClicked(View v){
        dismiss();
    }
}
