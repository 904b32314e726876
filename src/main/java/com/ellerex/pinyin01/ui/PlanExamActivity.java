/*
 * Runs a pinyin quiz over a list of characters passed in through the launching intent, shuffled
 * once on start. For each question, initData picks eight options from the character table: the
 * current character plus seven characters from the same id band whose readings differ. It shows
 * the answer's first reading as the prompt and binds the options to eight buttons. A tap goes
 * through onSelect, which highlights the button, writes a right or wrong mark to the character's
 * row and moves on only when right; page, the current character and the option list are shared
 * state read by the previous, next and select handlers. statisticsResult tallies the marks into a
 * result dialog and records the plan as passed when every item was answered correctly.
 */
package com.ellerex.pinyin01.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.util.SharedPrefs;
import app.util.SpeechManager;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityPlanExamBinding;
import com.ellerex.pinyin01.dialog.PlanTestResultDialog;
import com.ellerex.pinyin01.dialog.PublicDialog;
import com.ellerex.pinyin01.entity.splite.PlanExamLite;
import com.ellerex.pinyin01.entity.splite.TextLite;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

public class PlanExamActivity extends BaseActivity<ActivityPlanExamBinding> {

    /**
     * Plan passed in as EXTRA_DATA; its succeed flag is the only field this screen writes back to
     * it.
     */
    private PlanExamLite planExamLite;
    private SpeechManager synthesizerUtil;
    /**
     * Character of the current question; it is the same object as examList.get(page), so marks
     * written to it are seen later by statisticsResult.
     */
    private TextLite textLite;
    private List<TextLite> examList = new ArrayList<>();
    /**
     * Zero-based index into examList of the question on screen, kept between 0 and examList.size()
     * - 1 by previousPage and nextPage.
     */
    private int page;
    /**
     * Options of the current question in button order; slot i is bound to button i+1, and the
     * click listeners read this field at tap time, so they always see the list built by the latest
     * initData.
     */
    private List<TextLite> mInfoList = new ArrayList<>();

    /**
     * 生成随机数函数
     *
     * @param min 最小值
     * @param max 最大值
     * @return 改区间随机数
     */
    private int getRandom(int min, int max) {
        // Math.random is in [0, 1), so scaling by max - min + 1 and truncating gives each integer
        // from min to max inclusive; with 0 and 7, a draw of 0.99 gives 7.92 and then 7.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * Steps back one question and rebuilds it; at the first question it only shows a toast.
     */
    private void previousPage(View view) {
        if (null == examList || examList.size() == 0) {
            return;
        }
        if (page <= 0) {
            ToastUtil.showShortToast(this, "这是第一个");
            return;
        }
        page--;
        initData();
    }


    /**
     * Builds the question at page: fresh options, the prompt, button texts, optional auto speech
     * and reset colours. Options are drawn anew on every call, so returning to a question shows
     * different distractors.
     */
    private void initData() {
        if (null == examList || examList.size() == 0) {
            return;
        }
        textLite = examList.get(page);

        mInfoList.clear();
        mInfoList = new ArrayList<>();

        // The table is split into ten equal id ranges; with 2000 rows, len is 200, an id of 450
        // gives m = 2, so distractors come from ids 400 to 600. Ids past the ten ranges use the last.
        int allCount = LitePal.count(TextLite.class);
        int len = allCount / 10;
        int m = Math.min(textLite.getId() / len, 9);
        int start = m * len;
        int end = (m + 1) * len;
        // Target slot of the correct answer among the eight buttons. For index 3, three
        // distractors fill slots 0 to 2, the answer takes slot 3 and four more distractors fill
        // slots 4 to 7.
        int index = getRandom(0, 7);
        int distractorCount = 0;
        // Loops until eight options are collected.
        while (mInfoList.size() < 8) {
            // distractorCount counts distractors added so far, so the correct answer lands at
            // position index; index is then set to -1 so it is added only once.
            if (index == distractorCount) {
                mInfoList.add(textLite);
                index = -1;
            } else {
                //随机题库,避免题目重复
                // Ids with no row return null and are simply drawn again.
                TextLite candidate = LitePal.find(TextLite.class, getRandom(start, end));
                //读音与正确答案相同的字不作为干扰项，重新抽取
                if (candidate != null && !isSpellEquals(candidate, textLite.getSpell().split(","))) {
                    // A candidate sharing any reading with the answer is rejected, which also
                    // keeps the answer itself from being drawn as a distractor.
                    mInfoList.add(candidate);
                    distractorCount += 1;
                }
            }
        }

        // Only the first of the comma-separated readings is shown as the prompt.
        viewBinding.spellView.setText(textLite.getSpell().split(",")[0]);
        // Each button shows the option at its slot and is hidden when the list is shorter than
        // that slot.
        if (mInfoList.size() > 0) {
            viewBinding.option1.setText(mInfoList.get(0).getText());
            viewBinding.option1.setVisibility(View.VISIBLE);
        } else {
            viewBinding.option1.setVisibility(View.INVISIBLE);
        }
        if (mInfoList.size() > 1) {
            viewBinding.option2.setText(mInfoList.get(1).getText());
            viewBinding.option2.setVisibility(View.VISIBLE);
        } else {
            viewBinding.option2.setVisibility(View.INVISIBLE);
        }
        if (mInfoList.size() > 2) {
            viewBinding.option3.setText(mInfoList.get(2).getText());
            viewBinding.option3.setVisibility(View.VISIBLE);
        } else {
            viewBinding.option3.setVisibility(View.INVISIBLE);
        }
        if (mInfoList.size() > 3) {
            viewBinding.option4.setText(mInfoList.get(3).getText());
            viewBinding.option4.setVisibility(View.VISIBLE);
        } else {
            viewBinding.option4.setVisibility(View.INVISIBLE);
        }
        if (mInfoList.size() > 4) {
            viewBinding.option5.setText(mInfoList.get(4).getText());
            viewBinding.option5.setVisibility(View.VISIBLE);
        } else {
            viewBinding.option5.setVisibility(View.INVISIBLE);
        }
        if (mInfoList.size() > 5) {
            viewBinding.option6.setText(mInfoList.get(5).getText());
            viewBinding.option6.setVisibility(View.VISIBLE);
        } else {
            viewBinding.option6.setVisibility(View.INVISIBLE);
        }
        if (mInfoList.size() > 6) {
            viewBinding.option7.setText(mInfoList.get(6).getText());
            viewBinding.option7.setVisibility(View.VISIBLE);
        } else {
            viewBinding.option7.setVisibility(View.INVISIBLE);
        }
        if (mInfoList.size() > 7) {
            viewBinding.option8.setText(mInfoList.get(7).getText());
            viewBinding.option8.setVisibility(View.VISIBLE);
        } else {
            viewBinding.option8.setVisibility(View.INVISIBLE);
        }
        // resetFlag clears the highlight left over from a selection on the previous question.
        speak(false);
        resetFlag();
    }

    /**
     * Wires the navigation, speech and result buttons plus the eight option buttons; each option
     * button passes its zero-based slot and the option at that slot to onSelect.
     */
    private void initView() {
        setTitle("测验学习成果");
        UiUtils.setBold(viewBinding.spellView);

        viewBinding.previousButton.setOnClickListener(view -> previousPage(view));
        viewBinding.voiceButton.setOnClickListener(view -> onSpeakClick(view));
        viewBinding.nextButton.setOnClickListener(view -> onNextClick(view));
        viewBinding.resultButton.setOnClickListener(view -> onResultClick(view));

        viewBinding.option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(0, mInfoList.get(0));
            }
        });

        viewBinding.option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(1, mInfoList.get(1));
            }
        });

        viewBinding.option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(2, mInfoList.get(2));
            }
        });

        viewBinding.option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(3, mInfoList.get(3));
            }
        });

        viewBinding.option5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(4, mInfoList.get(4));
            }
        });

        viewBinding.option6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(5, mInfoList.get(5));
            }
        });

        viewBinding.option7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(6, mInfoList.get(6));
            }
        });
        viewBinding.option8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(7, mInfoList.get(7));
            }
        });

    }


    /**
     * 检查拼音组合是否为重复
     */
    private boolean isSpellEquals(TextLite textLite, String[] strArray) {
        // Splits the candidate's readings on commas and returns true when any of them equals any
        // entry of strArray; readings a,b against [b] give true, against [c] false. The loops keep
        // going after a match, which does not change the result.
        boolean isExist = false;
        String[] spells = textLite.getSpell().split(",");
        for (String s1 : spells) {
            for (String s2 : strArray) {
                if (s2.equals(s1)) {
                    isExist = true;
                }
            }
        }
        return isExist;
    }

    /**
     * Sets the check flag on the tapped option and clears it on all others, including the answer
     * object when it was not the one tapped.
     */
    private void clearCheckData(int pos) {
        for (int i = 0; i < mInfoList.size(); i++) {
            mInfoList.get(i).setCheck(i == pos);
        }
    }

    private void onSpeakClick(View view) {
        speak(true);
    }

    private void onNextClick(View view) {
        nextPage();
    }

    private void onResultClick(View view) {
        statisticsResult();
    }

    /**
     * Advances one question; at the last question it shows the result dialog and a completion
     * toast instead, so a right answer on the last question ends the quiz.
     */
    private void nextPage() {
        if (null == examList || examList.size() == 0) {
            return;
        }
        if (page >= examList.size() - 1) {
            statisticsResult();
            ToastUtil.showShortToast(this, "测验完成！");
            return;
        }
        page++;
        initData();
    }

    /**
     * Returns all eight buttons to the default text colour; onSelect calls it before highlighting,
     * so only one button is highlighted at a time.
     */
    private void resetFlag() {
        viewBinding.option1.setTextColor(Color.parseColor("#333333"));
        viewBinding.option2.setTextColor(Color.parseColor("#333333"));
        viewBinding.option3.setTextColor(Color.parseColor("#333333"));
        viewBinding.option4.setTextColor(Color.parseColor("#333333"));
        viewBinding.option5.setTextColor(Color.parseColor("#333333"));
        viewBinding.option6.setTextColor(Color.parseColor("#333333"));
        viewBinding.option7.setTextColor(Color.parseColor("#333333"));
        viewBinding.option8.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Shows the rule dialog until its callback fires once; the callback stores the
     * PLAN_EXAM_RULE_HINT flag, so later launches skip it. The value passed to the callback is not
     * read.
     */
    private void ruleHint() {
        boolean clicked = (boolean) SharedPrefs.getPref("PLAN_EXAM_RULE_HINT", false);
        if (!clicked) {
            PublicDialog publicDialog = PublicDialog.newInstance(16);
            publicDialog.setCallback(value -> {
                SharedPrefs.putPref("PLAN_EXAM_RULE_HINT", true);
            });
            publicDialog.show(getSupportFragmentManager(), "PublicDialog");
        }
    }

    private void saveIsExamRight(boolean right) {
        // Mark 1 means right and 2 wrong; 0, left on untried items, means unanswered in
        // statisticsResult.
        textLite.setPlanExamType(right ? 1 : 2);
        textLite.setExamType(right ? 1 : 2);
        // Persists both marks to the row with the character's id. A later tap on the same question
        // overwrites the mark, so a wrong pick followed by the right one ends as right.
        textLite.update(textLite.getId());
    }

    /**
     * isForced true means a manual request, which plays even when auto-play is off.
     */
    private void speak(boolean isForced) {
        if (!isForced && !UiUtils.isAutoPlaySoundEnabled()) {
            return;
        }
        if (null == synthesizerUtil || textLite == null) {
            return;
        }
        // Speaks the first reading with the character text as the second argument; the null checks
        // cover calls made before speech or a question has been set up.
        synthesizerUtil.speak(this, textLite.getSpell().split(",")[0], textLite.getText());
    }

    /**
     * Counts answered items (mark not 0), right ones (1) and wrong ones (2) across examList. With
     * 10 items, 8 answered and 6 right, the dialog gets 10, 8, 2 and 75.0%.
     */
    private void statisticsResult() {
        int total = examList.size();
        int answered = 0;
        int right = 0;
        int fault = 0;
        for (TextLite lite : examList) {
            if (lite.getPlanExamType() == 0) {
                continue;
            }
            answered++;
            if (lite.getPlanExamType() == 1) {
                right++;
            } else if (lite.getPlanExamType() == 2) {
                fault++;
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // The rate is formatted first and then replaced by 0.0 when nothing was answered, so a
        // zero-answer division never reaches the dialog.
        String correctness = decimalFormat.format((double) right / answered * 100.0);
        if (answered == 0) {
            correctness = "0.0";
        }
        PlanTestResultDialog.newInstance(total, answered, fault, correctness + "%")
                .show(getSupportFragmentManager(), "PlanTestResultDialog");
        // The plan is marked passed and saved only when every item was answered and every answer
        // was right.
        if (examList.size() == answered && answered == right) {
            planExamLite.setExamSucceed(true);
            planExamLite.update(planExamLite.getId());
            Log.e("", "");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plan_exam;
    }

    @Override
    public void init() {
        getCustomTitle("测试学习成果");

        // Reads the plan and the item list from the extras, then shuffles the list so the question
        // order changes with each launch.
        planExamLite = getIntent().getExtras().getParcelable("EXTRA_DATA");
        examList = getIntent().getExtras().getParcelableArrayList("EXTRA_LIST");
        Collections.shuffle(examList);

        initView();
        ruleHint();

        // Speech is set up before initData, which may speak the first question.
        synthesizerUtil = SpeechManager.getInstance();
        synthesizerUtil.initDefault(this);

        initData();
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine before the base class teardown.
        synthesizerUtil.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the current question when the screen returns to the foreground, if auto-play is
        // on.
        speak(false);
    }

    /**
     * Handles a tap on slot pos: marks and highlights it, stores whether it was right, and moves
     * on only when it was. A wrong pick stays on the question so the user can try again.
     */
    public void onSelect(int pos, TextLite info) {
        clearCheckData(pos);
        resetFlag();
        switch (pos) {
            case 0:
                viewBinding.option1.setTextColor(Color.parseColor("#FE5F3D"));
                break;
            case 1:
                viewBinding.option2.setTextColor(Color.parseColor("#FE5F3D"));
                break;
            case 2:
                viewBinding.option3.setTextColor(Color.parseColor("#FE5F3D"));
                break;
            case 3:
                viewBinding.option4.setTextColor(Color.parseColor("#FE5F3D"));
                break;
            case 4:
                viewBinding.option5.setTextColor(Color.parseColor("#FE5F3D"));
                break;
            case 5:
                viewBinding.option6.setTextColor(Color.parseColor("#FE5F3D"));
                break;
            case 6:
                viewBinding.option7.setTextColor(Color.parseColor("#FE5F3D"));
                break;
            case 7:
                viewBinding.option8.setTextColor(Color.parseColor("#FE5F3D"));
                break;
        }
        // Right is decided by comparing the option text with the answer text, not by slot.
        if (info.getText().equals(textLite.getText())) {
            ToastUtil.showShortToast(this, "选择正确");
            saveIsExamRight(true);
            nextPage();
        } else {
            ToastUtil.showShortToast(this, "选择错误");
            saveIsExamRight(false);
        }
    }
}
