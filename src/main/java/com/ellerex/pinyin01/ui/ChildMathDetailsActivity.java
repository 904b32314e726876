/*
 * Shows one math entry, either a number or a formula of a given operation, loaded from the LitePal
 * table, and lets the user step to the previous or next entry of the same type and hear it spoken.
 * The type and title come from the launching intent's extras, and the last viewed id for each type
 * is kept in shared preferences so reopening the screen resumes at that entry. init must run
 * initData, then initView, then showData, because showData and the click handlers read the
 * mathLite and type that initData sets. Each showData call saves the current id and may speak
 * automatically.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import app.util.SharedPrefs;
import app.util.SpeechManager;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityChildMathDetailsBinding;
import com.ellerex.pinyin01.entity.splite.MathLite;

import org.litepal.LitePal;

public class ChildMathDetailsActivity extends BaseActivity<ActivityChildMathDetailsBinding> {

    /**
     * Entry currently on screen; the previous and next handlers replace it, and showData,
     * setRecordId and speak all read it.
     */
    private MathLite mathLite;
    /**
     * Read from EXTRA_TYPE: 1 is a plain number, 2 to 5 are multiplication, addition, subtraction
     * and division formulas, matching both the preference keys and the operators used in showData.
     */
    private int type;
    private SpeechManager synthesizerUtil;
    private String title;

    /**
     * 读取当前类型保存的记录id
     */
    private int getRecordId() {
        // Stays 0 when no id was saved or when type is outside 1 to 5, and initData treats 0 as
        // "no saved record".
        Integer recordId = 0;
        if (type == 1) {
            recordId = (Integer) SharedPrefs.getPref("RECORD_MATH_NUMBER_ID", recordId);
        } else if (type == 2) {
            recordId = (Integer) SharedPrefs.getPref("RECORD_MULTIPLICATION_TABLES_ID", recordId);
        } else if (type == 3) {
            recordId = (Integer) SharedPrefs.getPref("RECORD_ADDITION_TABLES_ID", recordId);
        } else if (type == 4) {
            recordId = (Integer) SharedPrefs.getPref("RECORD_SUBTRACTION_TABLES_ID", recordId);
        } else if (type == 5) {
            recordId = (Integer) SharedPrefs.getPref("RECORD_DIVISION_TABLES_ID", recordId);
        }
        return recordId;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_child_math_details;
    }

    @Override
    public void init() {
        initData();
        initView();
        showData();
    }

    private void onSpeakClick(View view) {
        speak(true);
    }

    private void initData() {
        synthesizerUtil = SpeechManager.getInstance();
        synthesizerUtil.initDefault(this);
        synthesizerUtil.init(this, "2");
        // The launching intent must carry extras holding both keys.
        type = getIntent().getExtras().getInt("EXTRA_TYPE");
        title = getIntent().getExtras().getString("EXTRA_TITLE");
        int recordId = getRecordId();
        // With a saved id of 12 the screen reopens on row 12; without one it starts at the first
        // row whose type column matches.
        mathLite = recordId != 0 ? LitePal.find(MathLite.class, recordId) : LitePal.where("type = ?", type + "").findFirst(MathLite.class);
    }

    private void initView() {
        getCustomTitle(title);
        MathLite mathLite = LitePal.where("type = ?", type + "").findFirst(MathLite.class);

        // Type 1 uses the number layout and every other type uses the formula layout, so showData
        // fills only the views that are visible.
        if (type == 1) {
            viewBinding.layoutNumber.setVisibility(View.VISIBLE);
            viewBinding.layoutFormula.setVisibility(View.GONE);
            UiUtils.setRegularFont(this, viewBinding.tvNumberConversion);
        } else {

            viewBinding.layoutNumber.setVisibility(View.GONE);
            viewBinding.layoutFormula.setVisibility(View.VISIBLE);
            UiUtils.setBold(viewBinding.tvFormulaSecondary);
        }

        viewBinding.btnSpeak.setOnClickListener(v -> onSpeakClick(v));
        viewBinding.btnPrevious.setOnClickListener(this::onPreviousClick);
        viewBinding.btnNext.setOnClickListener(this::onNextClick);

    }

    private void onPreviousClick(View v) {
        // Takes the largest id below the current one within the same type, which is the entry just
        // before it; when no row can be found for that id, the first-entry toast is shown.
        int recordId = LitePal.where("type = ? and id < ?", type + "", mathLite.getId() + "").max(MathLite.class, "id", int.class);
        MathLite previous = LitePal.find(MathLite.class, recordId);
        if (previous == null) {
            ToastUtil.showShortToast(this, "这是第一个" + title);
            return;
        }
        this.mathLite = previous;
        showData();
    }

    private void onNextClick(View v) {
        // Takes the first row of the same type with a larger id; at the last entry the tap does
        // nothing and, unlike onPreviousClick, shows no toast.
        MathLite next = LitePal.where("type = ? and id > ?", type + "", mathLite.getId() + "").limit(1).findFirst(MathLite.class);
        if (next == null) {
            return;
        }
        this.mathLite = next;
        showData();
    }

    /**
     * 保存当前id
     */
    private void setRecordId() {
        // Uses the same keys as getRecordId, so both methods must change together.
        if (type == 1) {
            SharedPrefs.putPref("RECORD_MATH_NUMBER_ID", mathLite.getId());
        } else if (type == 2) {
            SharedPrefs.putPref("RECORD_MULTIPLICATION_TABLES_ID", mathLite.getId());
        } else if (type == 3) {
            SharedPrefs.putPref("RECORD_ADDITION_TABLES_ID", mathLite.getId());
        } else if (type == 4) {
            SharedPrefs.putPref("RECORD_SUBTRACTION_TABLES_ID", mathLite.getId());
        } else if (type == 5) {
            SharedPrefs.putPref("RECORD_DIVISION_TABLES_ID", mathLite.getId());
        }
    }

    /**
     * Text of 8 or more characters gets size3, whatever the type. Shorter formulas get size2.
     * Short numbers get size1, the layout's size.
     */
    private void setTextSize() {
        // 设置字体大小
        if (mathLite.getText().length() >= 8) {
            // 大于8字的字体大小
            viewBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.math_details_text_size3));
        } else if (type != 1) {
            // 不是数字的时候
            viewBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.math_details_text_size2));
        } else {
            viewBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.math_details_text_size1));
        }
    }

    private void showData() {

        // For "3×4=12", splitting on "=" gives "3×4" and "12", and splitting the left side on "×"
        // gives "3" and "4". The text must contain "=" and the operator, or an index is out of
        // range.
        if (type != 1) {//不是数字
            // 按运算符拆分算式，"+" 需转义为正则
            String splitString = "";
            Log.e("url", mathLite.getText() + "=text");
            if (type == 2) {
                splitString = "×";
            } else if (type == 3) {
                splitString = "\\+";
            } else if (type == 4) {
                splitString = "-";
            } else {
                // Every type other than 2, 3 and 4 reaches this branch, which in practice means
                // division (type 5).
                splitString = "÷";
            }

            String result = mathLite.getText().split("=")[1];
            String num1 = mathLite.getText().split("=")[0].split(splitString)[0];
            String num2 = mathLite.getText().split("=")[0].split(splitString)[1];

            // The escaped regex form is for split only, so the screen shows a plain "+".
            viewBinding.tvOperator.setText(splitString.contains("\\+") ? "+" : splitString);
            viewBinding.tvNum1.setText(num1);
            viewBinding.tvNum2.setText(num2);
            viewBinding.tvResult.setText(result);
        }

        viewBinding.tvText.setText(mathLite.getText());
        viewBinding.tvNumberSecondary.setText(mathLite.getTextSecondary());
        viewBinding.tvFormulaSecondary.setText(mathLite.getTextSecondary());
        viewBinding.tvNumberConversion.setText(mathLite.getConversionText());
        // These run after the text is set because setTextSize measures the new text, setRecordId
        // stores the new id for resuming, and speak(false) speaks only if auto-play is on.
        setTextSize();
        setRecordId();
        speak(false);
    }

    /**
     * 说
     *
     * @param byUser 用户点击的
     */
    private void speak(boolean byUser) {
        // A tap on the speak button always speaks; page loads speak only when the auto-play
        // setting is enabled.
        if (byUser || UiUtils.isAutoPlaySoundEnabled()) {
            synthesizerUtil.speak(ChildMathDetailsActivity.this, mathLite.getConversionText(), mathLite.getText());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        synthesizerUtil.release();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is shown again after returning from another screen.
        adControl.showBannerAd(viewBinding.bannerContainer, ChildMathDetailsActivity.this);
    }
}
