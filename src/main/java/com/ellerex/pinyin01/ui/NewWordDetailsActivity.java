/*
 * Shows one new character passed in the intent as EXTRA_DATA and lets the user speak it, open a
 * dialog for it, collect or uncollect it in the LitePal NewWordLite table, and step to
 * neighbouring rows by id. init reads the entity and sets up speech before initData and initView
 * run. initData fills the views from the current entity and runs again whenever navigation
 * replaces that entity, so the collect icon and auto-play follow the shown word. Collect state is
 * keyed on the text column, not on the row id.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.SignatureDialog;
import app.util.SpeechManager;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityNewwordDetailsBinding;
import com.ellerex.pinyin01.entity.splite.NewWordLite;

import org.litepal.LitePal;

public class NewWordDetailsActivity extends BaseActivity<ActivityNewwordDetailsBinding> {

    private SpeechManager synthesizerUtil;

    private NewWordLite newWordLite;

    @Override
    public void init() {
        getCustomTitle("生字本");
        // The extras must hold a NewWordLite under EXTRA_DATA, because every later method
        // dereferences newWordLite.
        newWordLite = getIntent().getExtras().getParcelable("EXTRA_DATA");
        synthesizerUtil = SpeechManager.getInstance();
        synthesizerUtil.initDefault(this);
        initData();
        initView();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_newword_details;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synthesizerUtil.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    private void initData() {
        viewBinding.tvText.setText(newWordLite.getText());
        // Spell may hold several readings separated by commas; only the first is shown and spoken,
        // so "a,b" shows "a".
        viewBinding.tvSpell.setText(newWordLite.getSpell().split(",")[0]);
        UiUtils.setBold(viewBinding.tvSpell);
        viewBinding.tvCombineWords.setText(newWordLite.getCombineWords());
        viewBinding.tvRadicals.setText(newWordLite.getRadicals());
        viewBinding.tvStrokeCount.setText(newWordLite.getStrokeCount() + "");
        //设置收藏状态
        NewWordLite savedWord = LitePal.where("text = ?", newWordLite.getText()).findFirst(NewWordLite.class);
        // The icon reads as collected when any row shares this text, because the lookup matches on
        // text rather than id.
        setNewWordShow(savedWord != null);

        // initData also runs on previous and next, so when the setting is on, each newly shown
        // word is spoken too.
        if (!UiUtils.isAutoPlaySoundEnabled()) return;
        synthesizerUtil.speak(this, newWordLite.getSpell().split(",")[0], newWordLite.getText());
    }

    private void initView() {
        UiUtils.setRegularFont(this, viewBinding.tvText);
        viewBinding.ivCollect.setOnClickListener(v -> {
            // The table is queried again on every click, so the toggle acts on what is stored now
            // rather than on the state shown at load time.
            NewWordLite savedWord = LitePal.where("text = ?", newWordLite.getText()).findFirst(NewWordLite.class);
            if (savedWord == null) {
                // The fields are copied into a fresh entity instead of saving the passed-in one,
                // so the save writes a new row with its own id.
                NewWordLite newWord = new NewWordLite();
                newWord.setCombineWords(newWordLite.getCombineWords());
                newWord.setRadicals(newWordLite.getRadicals());
                newWord.setSpell(newWordLite.getSpell());
                newWord.setStrokeCount(newWordLite.getStrokeCount());
                newWord.setText(newWordLite.getText());

                if (newWord.save()) {
                    //收藏成功
                    setNewWordShow(true);
                } else {
                    ToastUtil.showShortToast(this, "生字添加失败，请重试");
                }
            } else {
                // Every row with this text is deleted, duplicates included; only a count of zero
                // is reported as a failure.
                int total = LitePal.deleteAll(NewWordLite.class, "text = ?", newWordLite.getText());
                if (total >= 1) {
                    //删除成功
                    setNewWordShow(false);
                    ToastUtil.showShortToast(this, "取消生字");
                } else {
                    ToastUtil.showShortToast(this, "取消生字失败");
                }
            }
        });
        //上一个
        viewBinding.btnPrevious.setOnClickListener(v -> loadPrevious(v));
        //播放发音
        viewBinding.btnSpeak.setOnClickListener(v -> speakWord(v));
        //字典
        viewBinding.btnDictionary.setOnClickListener(v -> showDetailDialog(v));
        //下一个
        viewBinding.btnNext.setOnClickListener(v -> goNext(v));
    }

    private void loadPrevious(View view) {
        // The inner query gets the largest id below the current one, and find loads that row; when
        // there is none, previous is null and the toast below is shown.
        NewWordLite previous = LitePal.find(
                NewWordLite.class,
                LitePal.where("id < ?", newWordLite.getId() + "").max(NewWordLite.class, "id", int.class)
        );

        if (previous == null) {
            ToastUtil.showShortToast(this, "这是第一个生字");
            return;
        }
        // Replacing the entity and rerunning initData refreshes every field and the collect icon.
        newWordLite = previous;
        initData();
    }

    private void speakWord(View view) {
        synthesizerUtil.speak(this, newWordLite.getSpell().split(",")[0], newWordLite.getText());
    }

    private void showDetailDialog(View view) {
        new SignatureDialog(this, this, newWordLite.getText()).show();
    }

    private void goNext(View view) {
        next();
    }

    private void next() {
        // Takes one row whose id is larger than the current one; at the end of the table the
        // method returns without a toast.
        NewWordLite next = LitePal.where("id > ?", newWordLite.getId() + "")
                .limit(1)
                .findFirst(NewWordLite.class);
        if (next == null) {
            return;
        }
        // A row with the same text is skipped by recursing from it, so a run of duplicates is
        // passed over until a different text appears or the rows run out.
        if (next.getText().equals(newWordLite.getText())) {
            newWordLite = next;
            next();
            return;
        }

        newWordLite = next;
        initData();
    }


    /**
     * Filled icon for collected, plain icon otherwise.
     */
    private void setNewWordShow(boolean isCollect) {
        viewBinding.ivCollect.setImageResource(isCollect ? R.mipmap.imgcollect_s : R.mipmap.imgcollect_n);
    }
}
