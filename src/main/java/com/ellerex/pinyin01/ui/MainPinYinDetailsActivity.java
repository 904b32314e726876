/*
 * Shows one character record (TextLite) from the local LitePal database with its pinyin, word
 * combinations, radical and stroke count. The user can speak it, save it as a new word, open a
 * dialog for it, or step to neighbouring records by id. init reads the record and flags from the
 * intent extras, prepares the speech manager, then calls initData to fill the views and initView
 * to wire the buttons. The previous and next handlers replace the shared textLite field and call
 * initData again, so the shown values and the saved icon follow the current record.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.SignatureDialog;
import app.util.SharedPrefs;
import app.util.SpeechManager;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityMainpinyinDetailsBinding;
import com.ellerex.pinyin01.entity.splite.NewWordLite;
import com.ellerex.pinyin01.entity.splite.TextLite;

import org.litepal.LitePal;

/**
 * 识字详情
 * */
public class MainPinYinDetailsActivity extends BaseActivity <ActivityMainpinyinDetailsBinding>{
    private SpeechManager synthesizerUtil;

    /**
     * When true, initView hides the previous and next buttons, so the user stays on the one record
     * that was opened.
     */
    private boolean isSearch;   //是否是查询打开
    /**
     * Replaced by showPrevious and showNext; the other handlers read it, so they act on whichever
     * record is shown.
     */
    private TextLite textLite;  //当前显示的数据
    private String type;

    private void initData() {
        viewBinding.tvText.setText(textLite.getText());
        // The spell field may hold several readings separated by commas, and only the first is
        // shown; for example "hǎo,hào" shows "hǎo".
        viewBinding.tvSpell.setText(textLite.getSpell().split(",")[0]);
        UiUtils.setBold(viewBinding.tvSpell);
        viewBinding.tvCombineWords.setText(textLite.getCombineWords());
        viewBinding.tvRadicals.setText(textLite.getRadicals());
        // Appending "" turns the count into text, since setText with an int would be taken as a
        // string resource id.
        viewBinding.tvStrokeCount.setText(textLite.getStrokeCount()+"");

        //是否已收藏
        NewWordLite savedWord =  LitePal.where("text = ?",textLite.getText()).findFirst(NewWordLite.class);
        // Saved state is looked up by the character text, not by id, which matches how
        // toggleCollect saves and deletes.
        setNewWordShow(savedWord!= null);

        if(UiUtils.isAutoPlaySoundEnabled()){
            // Because initData runs again after each previous or next step, autoplay also fires on
            // navigation.
            synthesizerUtil.speak(this, textLite.getSpell().split(",")[0], textLite.getText());
        }
    }

    private void initView() {
        UiUtils.setRegularFont(this,viewBinding.tvText);

        // A plan-study timestamp is stored only when the extra equals this exact string literal.
        if (type != null && type.equals("PlanFragment.class.getName()")){
            SharedPrefs.putPref("PLAN_STUDY_LAST_TIME",System.currentTimeMillis());
        }
        viewBinding.ivCollect.setOnClickListener(v -> toggleCollect(v));

        if(isSearch){
            viewBinding.btnPrevious.setVisibility(View.GONE);
            viewBinding.btnNext.setVisibility(View.GONE);
        }
        // 点击“上一个”：显示上一个字
        viewBinding.btnPrevious.setOnClickListener(v -> showPrevious(v));

        // 点击“播放”：播放当前字的发音
        viewBinding.btnPlay.setOnClickListener(v -> playPronunciation(v));

        // 点击：弹出当前字的对话框
        viewBinding.btnInfo.setOnClickListener(v -> showInfoDialog(v));

        // 点击“下一个”：显示下一个字
        viewBinding.btnNext.setOnClickListener(v -> showNext(v));
    }


    private void toggleCollect(View view) {
        // The database is queried afresh on each tap, so the add-or-remove choice follows the
        // stored state rather than the icon.
        NewWordLite savedWord =  LitePal.where("text = ?",textLite.getText()).findFirst(NewWordLite.class);
        // 尝试与数据库交互
        if (savedWord == null) {
            // 创建 NewWordLite 对象
            NewWordLite newWord = new NewWordLite();
            // The saved entry copies the full comma-separated spell, not only the first reading.
            newWord.setCombineWords(this.textLite.getCombineWords());
            newWord.setRadicals(this.textLite.getRadicals());
            newWord.setSpell(this.textLite.getSpell());
            newWord.setStrokeCount(this.textLite.getStrokeCount());
            newWord.setText(this.textLite.getText());
            // 尝试保存到数据库
            if (newWord.save()) {
                // UI 成功更新
                setNewWordShow(true);
            } else {
                // UI 失败提示
                ToastUtil.showShortToast(this,"生字添加失败，请重试");
            }
        } else {
            // 尝试从数据库删除生字
            int deleted = LitePal.deleteAll(NewWordLite.class, "text = ?", textLite.getText());
            // deleteAll removes every row with this text; zero deleted rows counts as failure and
            // leaves the icon unchanged.
            if (deleted >= 1) {
                // UI 成功更新
                setNewWordShow(false);

                ToastUtil.showShortToast(this,"取消生字");
            } else {
                // UI 失败提示
                ToastUtil.showShortToast(this,"取消生字失败");
            }
        }

    }

    /**
     * 点击“上一个”：显示上一个字
     * */
    private void showPrevious(View view) {
        String sql = "id < ?";
        int id = textLite.getId();
        // Takes the largest id below the current one, so gaps are skipped; with ids 3, 5 and 8 and
        // current 8, the result is 5.
        int previousId = LitePal.where(sql,id + "").max(TextLite.class,"id",int.class);
        TextLite previous = LitePal.find(TextLite.class,previousId);
        // When no record is found for that id, the current record stays and the first-character
        // toast is shown.
        if (previous == null) {
            ToastUtil.showShortToast(this,"这是第一个字");
            return;
        }
        textLite = previous;
        initData();
    }

    /**
     * 播放当前字的发音
     * */
    private void playPronunciation(View view) {
        synthesizerUtil.speak(this, textLite.getSpell().split(",")[0], textLite.getText());
    }
    /**
     * 弹出当前字的对话框
     * */
    private void showInfoDialog(View view) {
        SignatureDialog signatureDialog = new SignatureDialog(this, this,textLite.getText());
        signatureDialog.show();
    }

    /**
     * 点击“下一个”：显示下一个字
     * */
    private void showNext(View view) {
        // 限制查询为 1 条
        String sql = "id > ?";
        int id = textLite.getId();
        // 查询并将结果赋值给 textLite
        TextLite next = LitePal.where(sql, id+"").limit(1).findFirst(TextLite.class);

        // At the end of the table the tap does nothing, with no toast, unlike showPrevious.
        if(next == null){
            return;
        }
        textLite = next;
        initData();
    }

    private void setNewWordShow(boolean isCollect){
        viewBinding.ivCollect.setImageResource(isCollect? R.mipmap.imgcollect_s : R.mipmap.imgcollect_n);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mainpinyin_details;
    }

    @Override
    public void init() {
        // getExtras() must be present, and EXTRA_DATA must hold a TextLite, because initData reads
        // it right away.
        isSearch = getIntent().getExtras().getBoolean("EXTRA_TYPE");
        textLite = getIntent().getExtras().getParcelable("EXTRA_DATA");
        type = getIntent().getExtras().getString("EXTRA_TITLE");

        synthesizerUtil = SpeechManager.getInstance();  // 声音合成
        // The speech manager is set up before initData, since initData may autoplay.
        synthesizerUtil.initDefault(this);

        getCustomTitle("拼音识字");
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synthesizerUtil.release();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Shows an ad in adContainer on every resume.
        adControl.showAd(viewBinding.adContainer,this);
    }
}
