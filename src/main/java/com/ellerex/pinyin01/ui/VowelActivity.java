/*
 * Shows one SpellLite record at a time from LitePal, for the type passed in by the launching
 * intent, with previous and next buttons that move by id within that type. On every display the
 * current id is saved in SharedPrefs under a key per type, so reopening resumes at the same
 * record. showData is the single refresh path: it fills the texts, picks sizes from text length,
 * saves the position and may speak the record through SpeechManager. A banner ad is shown on each
 * resume.
 */
package com.ellerex.pinyin01.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import app.util.SharedPrefs;
import app.util.SpeechManager;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityVowelBinding;
import com.ellerex.pinyin01.entity.splite.SpellLite;

import org.litepal.LitePal;

public class VowelActivity extends BaseActivity<ActivityVowelBinding> {

    private int type;
    private String title;
    private SpellLite spellLite;
    private SpeechManager synthesizerUtil;

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        // Reads the extras that toDetails puts in. The type selects both the rows queried and the
        // preference key used for the saved position.
        this.type = bundle.getInt("EXTRA_TYPE");
        this.title = bundle.getString("EXTRA_TITLE");
        getCustomTitle(title);
        initData();
        initView();
    }

    private void initData() {
        synthesizerUtil = SpeechManager.getInstance();
        synthesizerUtil.initDefault(this);
        int recordId = getRecordId();
        // A saved id of 0 means nothing is stored, so the first row whose type column matches is
        // used instead.
        spellLite = recordId != 0 ? LitePal.find(SpellLite.class, recordId) : LitePal.where("type = ?", type + "").findFirst(SpellLite.class);
    }

    private int getRecordId() {
        // Types 1, 2 and 3 each have their own key, and any other type reads 0 and is never saved.
        if (type == 1) {
            return (int) SharedPrefs.getPref("RECORD_INITIAL_CONSONANT_ID", 0);
        } else if (type == 2) {
            return (int) SharedPrefs.getPref("RECORD_FINALS_ID", 0);
        } else if (type == 3) {
            return (int) SharedPrefs.getPref("RECORD_WHOLE_SYLLABLE_ID", 0);
        }
        return 0;
    }

    private void initView() {
        UiUtils.setBold(viewBinding.tvAlphabet);
        UiUtils.setRegularFont(this, viewBinding.tvSpellText);
        viewBinding.btnPlay.setOnClickListener(this::onPlayClick);
        viewBinding.btnPrev.setOnClickListener(this::onPrevClick);
        viewBinding.btnNext.setOnClickListener(this::onNextClick);
        showData();
    }

    private void onPlayClick(View view) {
        speak(true);
    }

    private void onPrevClick(View view) {
        // The largest id below the current one, within the same type, is the nearest previous row.
        // Example: with ids 5, 7 and 9 and the current id 9, prevId is 7.
        int prevId = LitePal.where("type = ? and id < ?", type + "", spellLite.getId() + "").max(SpellLite.class, "id", int.class);
        SpellLite prev = LitePal.find(SpellLite.class, prevId);
        if (prev == null) {
            ToastUtil.showShortToast(this, "这是第一个" + title);
            return;
        }
        spellLite = prev;
        showData();
    }

    private void onNextClick(View view) {
        // Takes the first row of the same type with a larger id. At the end it returns silently,
        // while onPrevClick shows a toast.
        SpellLite spellLite = LitePal.where("type = ? and id > ?", type + "", this.spellLite.getId() + "").limit(1).findFirst(SpellLite.class);
        if (spellLite == null) {
            return;
        }
        this.spellLite = spellLite;
        showData();
    }

    private void setRecordId() {
        if (type == 1) {
            SharedPrefs.putPref("RECORD_INITIAL_CONSONANT_ID", spellLite.getId());
        } else if (type == 2) {
            SharedPrefs.putPref("RECORD_FINALS_ID", spellLite.getId());
        } else if (type == 3) {
            SharedPrefs.putPref("RECORD_WHOLE_SYLLABLE_ID", spellLite.getId());
        }
    }

    private void setTextSize() {
        float alphabetTextSize;

        // Reads the text that showData has just set, so this must run after the text and tone are
        // filled.
        String alphabetText = viewBinding.tvAlphabet.getText().toString();
        int alphabetTextLength = alphabetText.length();

        // Serves as the default size, which also covers an empty text of length 0.
        alphabetTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_text_size1);

        // The longer the symbol text, the larger the size step used, 1 to 4 characters; 4 or more
        // all share the last size.
        if (alphabetTextLength == 1) {
            alphabetTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_text_size1);
        } else if (alphabetTextLength == 2) {
            alphabetTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_text_size2);
        } else if (alphabetTextLength == 3) {
            alphabetTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_text_size3);
        } else if (alphabetTextLength >= 4) {
            alphabetTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_text_size4);
        }

        viewBinding.tvAlphabet.setTextSize(TypedValue.COMPLEX_UNIT_PX, alphabetTextSize);

        float detailsSpellTextSize;
        // Only tvTone1's length decides one shared size for all four tone views.
        String detailsSpellText = viewBinding.tvTone1.getText().toString();
        int detailsSpellTextLength = detailsSpellText.length();

        detailsSpellTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_details_spell_text_size1);

        if (detailsSpellTextLength == 1) {
            detailsSpellTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_details_spell_text_size1);
        } else if (detailsSpellTextLength == 2) {
            detailsSpellTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_details_spell_text_size2);
        } else if (detailsSpellTextLength == 3) {
            detailsSpellTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_details_spell_text_size3);
        } else if (detailsSpellTextLength >= 4) {
            detailsSpellTextSize = getResources().getDimension(R.dimen.phonetic_alphabet_details_spell_text_size4);
        }
        viewBinding.tvTone1.setTextSize(TypedValue.COMPLEX_UNIT_PX, detailsSpellTextSize);
        viewBinding.tvTone2.setTextSize(TypedValue.COMPLEX_UNIT_PX, detailsSpellTextSize);
        viewBinding.tvTone3.setTextSize(TypedValue.COMPLEX_UNIT_PX, detailsSpellTextSize);
        viewBinding.tvTone4.setTextSize(TypedValue.COMPLEX_UNIT_PX, detailsSpellTextSize);
    }

    private void showData() {
        viewBinding.tvAlphabet.setText(spellLite.getText());
        viewBinding.tvSpellText.setText(spellLite.getSpellText());
        viewBinding.tvText.setText(spellLite.getText());
        showSpellTone(spellLite.getSpellTone());
        setTextSize();
        setRecordId();
        // Passing false makes this automatic playback, so it is skipped when the auto-play setting
        // is off.
        speak(false);
    }

    private void showSpellTone(String spellTone) {
        try {
            // Type 1 shows only the first comma-separated part in a single view. Other types
            // expect four parts: with "a,b", tones 1 and 2 are set, then index 2 throws, and tones
            // 3 and 4 keep the previous record's text.
            if (type == 1) {
                viewBinding.tvSpellTone.setVisibility(View.VISIBLE);
                viewBinding.layoutSpellTone.setVisibility(View.GONE);
                viewBinding.tvSpellTone.setText(spellLite.getSpellTone().split(",")[0]);
            } else {
                viewBinding.tvSpellTone.setVisibility(View.GONE);
                viewBinding.layoutSpellTone.setVisibility(View.VISIBLE);
                String[] detailsSpellArray = spellTone.split(",");
                viewBinding.tvTone1.setText(detailsSpellArray[0]);
                viewBinding.tvTone2.setText(detailsSpellArray[1]);
                viewBinding.tvTone3.setText(detailsSpellArray[2]);
                viewBinding.tvTone4.setText(detailsSpellArray[3]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void speak(boolean isForced) {
        // A button press forces playback, while showData plays only if auto-play is enabled.
        if (!isForced && !UiUtils.isAutoPlaySoundEnabled()) {
            return;
        }
        synthesizerUtil.speak(this, spellLite.getPronunciation(), spellLite.getText());
    }

    /**
     * Puts the type and title into the extras that init reads back.
     */
    public static void toDetails(Context context, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        bundle.putString("EXTRA_TITLE", title);
        Intent intent = new Intent(context, VowelActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vowel;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens.
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    @Override
    public void onDestroy() {
        // The speech engine is released before super.onDestroy, and only if initData ran.
        if (synthesizerUtil != null) {
            synthesizerUtil.release();
        }
        super.onDestroy();
    }
}
