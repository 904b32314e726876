/*
 * A saved place's name, which has no setter here, and a selection flag that list code can toggle.
 */
package com.ellerex.pinyin01.entity;

//收藏的地点
public class PoiBean {
    private String name;
    private boolean check;//是否选中

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
