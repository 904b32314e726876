/*
 * Plain bean for one pinyin accumulation item, holding an id, a Chinese name, an icon name, an
 * index type, a spelling and a selection flag, each exposed through a getter and setter, with
 * nothing persisted or parcelled.
 */
package com.ellerex.pinyin01.entity.splite;

//拼音积累
public class FruitsBean {
    private int fruitsId;
    private String fruitsName;
    private String iconName;
    private String indexType;
    private String spell;
    /**
     * Explicitly starts unselected, and only setCheck changes it, so a fresh bean reads false
     * until a caller marks it.
     */
    private boolean isCheck=false;

    public int getFruitsId() {
        return fruitsId;
    }

    public String getFruitsName() {
        return fruitsName;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIndexType() {
        return indexType;
    }

    public String getSpell() {
        return spell;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFruitsId(int fruitsId) {
        this.fruitsId = fruitsId;
    }

    public void setFruitsName(String fruitsName) {
        this.fruitsName = fruitsName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
