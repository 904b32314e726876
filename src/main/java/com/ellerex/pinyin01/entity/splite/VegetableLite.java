/*
 * A vegetable entry stored through LitePal: index letter, name, icon name, numeric id, pinyin and
 * a read-state number, which can also be passed between components as a Parcelable. Unlike the
 * other parceled rows in this package, every column travels, including the read state, so the
 * receiver sees the same isCheck as the sender.
 */
package com.ellerex.pinyin01.entity.splite;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//蔬菜
public class VegetableLite extends LitePalSupport implements Parcelable {
    @Column(nullable = false)
    private String indexType;//首拼字符
    @Column(nullable = false)
    private String vegetableName;//汉字标题
    /**
     * Stored only as a name string; no icon data lives in the row.
     */
    @Column(nullable = false)
    private String iconName;
    @Column(nullable = false)
    private int vegetableId;
    /**
     * An int, not a boolean: its getter isCheck() returns the number, so callers compare it with a
     * value instead of using it as a condition.
     */
    private int isCheck;//阅览状态
    @Column(nullable = false)
    private String spell;//拼音
    /**
     * Row id that LitePal assigns; parceled first so a copy keeps pointing at its row.
     */
    private int id;

    /**
     * Reads must follow the write order id, indexType, vegetableName, iconName, vegetableId,
     * isCheck, spell; any change has to be made on both sides.
     */
    public VegetableLite(Parcel in) {
        id = in.readInt();
        indexType = in.readString();
        vegetableName = in.readString();
        iconName = in.readString();
        vegetableId = in.readInt();
        isCheck = in.readInt();
        spell = in.readString();
    }

    public int getVegetableId() {
        return vegetableId;
    }

    public String getVegetableName() {
        return vegetableName;
    }

    public String getIconName() {
        return iconName;
    }

    public int getId() {
        return id;
    }

    public String getSpell() {
        return spell;
    }

    public int isCheck() {
        return isCheck;
    }

    public void setCheck(int check) {
        isCheck = check;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(indexType);
        dest.writeString(vegetableName);
        dest.writeString(iconName);
        dest.writeInt(vegetableId);
        dest.writeInt(isCheck);
        dest.writeString(spell);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VegetableLite> CREATOR = new Creator<VegetableLite>() {
        @Override
        public VegetableLite createFromParcel(Parcel in) {
            return new VegetableLite(in);
        }

        @Override
        public VegetableLite[] newArray(int size) {
            return new VegetableLite[size];
        }
    };

    /**
     * No-argument constructor, which LitePal needs to build objects from query results.
     */
    public VegetableLite() {

    }
}
