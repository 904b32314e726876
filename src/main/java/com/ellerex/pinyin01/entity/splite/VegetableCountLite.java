/*
 * LitePal row holding two quiz tallies, the number of quizzes taken and the number answered
 * correctly, which callers change through the setters.
 */
package com.ellerex.pinyin01.entity.splite;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//蔬菜测验次数
public class VegetableCountLite extends LitePalSupport {
    @Column(nullable = false)
    private int count;//测验数
    @Column(nullable = false)
    private int correctNumber;//答对次数
    @Column(nullable = false)
    private int standbyApplication;//备用字段
    /**
     * Row id that LitePal assigns.
     */
    private int id;

    public int getCount() {
        return count;
    }

    public int getCorrectNumber() {
        return correctNumber;
    }

    public void setCorrectNumber(int correctNumber) {
        this.correctNumber = correctNumber;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public VegetableCountLite() {

    }
}
