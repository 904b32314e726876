package app.util;

import com.ellerex.pinyin01.entity.splite.MathData;
import com.ellerex.pinyin01.entity.splite.MathLite;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Seeds the math table while it is empty: numbers (type 1), the times table (2), sums (3) and
 * differences (4) up to ten, and the divisions of the times table (5), each type in learning order.
 */
public class MathProblemLoader {
    private static final String[] NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] SPELLS = {"líng", "yī", "èr", "sān", "sì", "wǔ", "liù", "qī", "bā", "jiǔ"};

    /**
     * Runs once per empty table. The rows are built in memory and saved in one call.
     */
    public static void seedDatabase() {
        if (LitePal.count(MathLite.class) > 0) {
            return;
        }
        List<MathLite> rows = new ArrayList<>();
        for (MathData data : createMathList()) {
            MathLite mathLite = new MathLite();
            mathLite.setText(data.getText());
            mathLite.setTextSecondary(data.getTextSecondary());
            mathLite.setConversionText(data.getConversionText());
            mathLite.setType(data.getType());
            rows.add(mathLite);
        }
        LitePal.saveAll(rows);
    }

    /**
     * Type 1: "7", its pinyin, its Chinese numeral. Types 2-5: "a×b=c", "a+b=c", "a-b=c",
     * "a÷b=c", the rhyme (三四十二, 三加四得七), and the sentence that is read out.
     */
    private static List<MathData> createMathList() {
        List<MathData> list = new ArrayList<>();
        // Type 1 covers 1 to 20. The pinyin for 15 is "shí wǔ", and for 20 it is "èr shí" with no
        // unit.
        for (int n = 1; n <= 20; n++) {
            String spell = n < 10 ? SPELLS[n] : (n >= 20 ? SPELLS[n / 10] + " " : "") + "shí"
                    + (n % 10 == 0 ? "" : " " + SPELLS[n % 10]);
            list.add(new MathData(n + "", spell, chinese(n), 1));
        }
        // b is the outer loop, so the rows go by column: 1×1, 1×2, 2×2, 1×3… That makes 45 rows
        // with a ≤ b.
        for (int b = 1; b <= 9; b++) {
            for (int a = 1; a <= b; a++) {
                list.add(new MathData(a + "×" + b + "=" + a * b, rhyme(a, b),
                        chinese(a) + "乘" + chinese(b) + "等于" + chinese(a * b), 2));
            }
        }
        for (int a = 1; a <= 9; a++) {
            // All sums stay at 10 or below. a=9 allows only b=1, and the loop gives 45 rows in
            // total.
            for (int b = 1; a + b <= 10; b++) {
                list.add(new MathData(a + "+" + b + "=" + (a + b), chinese(a) + "加" + chinese(b) + "得" + chinese(a + b),
                        chinese(a) + "加" + chinese(b) + "等于" + chinese(a + b), 3));
            }
        }
        // The minuend runs from 2 to 10 and the result is never 0: 10-1=9 down to 2-1=1, 45 rows.
        for (int c = 2; c <= 10; c++) {
            for (int a = 1; a < c; a++) {
                list.add(new MathData(c + "-" + a + "=" + (c - a), chinese(c) + "减" + chinese(a) + "得" + chinese(c - a),
                        chinese(c) + "减" + chinese(a) + "等于" + chinese(c - a), 4));
            }
        }
        for (int b = 1; b <= 9; b++) {
            for (int a = 1; a <= b; a++) {
                // The same 45 pairs as the times table, reversed. 3×4 gives 12÷3=4 with the rhyme
                // 三四十二.
                list.add(new MathData(a * b + "÷" + a + "=" + b, rhyme(a, b),
                        chinese(a * b) + "除以" + chinese(a) + "等于" + chinese(b), 5));
            }
        }
        return list;
    }

    /** 0-99 in Chinese numerals: 十, 十二, 二十, 二十五. */
    private static String chinese(int n) {
        // Only 0 to 99 is handled. From 100 up, n / 10 goes past NUMBERS.
        if (n < 10) {
            return NUMBERS[n];
        }
        return (n >= 20 ? NUMBERS[n / 10] : "") + "十" + (n % 10 == 0 ? "" : NUMBERS[n % 10]);
    }

    /** The times-table rhyme: 二三得六, 二五一十, 三四十二, 五五二十五. */
    private static String rhyme(int a, int b) {
        int c = a * b;
        // A product under 10 takes 得. Ten is spelled 一十, since chinese(10) would give plain 十.
        // Larger products use the numeral, as in 5×5 giving 五五二十五.
        return NUMBERS[a] + NUMBERS[b] + (c < 10 ? "得" + NUMBERS[c] : c == 10 ? "一十" : chinese(c));
    }
}
