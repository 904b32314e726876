package com.ellerex.pinyin01.entity.splite;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//蔬菜测验次数
public class VegetableCountLite extends LitePalSupport implements Parcelable {
    @Column(nullable = false)
    private int count;//测验数
    @Column(nullable = false)
    private int correctNumber;//答对次数
    @Column(nullable = false)
    private int standbyApplication;//备用字段
    private int id;

    /**
     * Reads fields in the order count, id, correctNumber, standbyApplication, which must stay the
     * same as writeToParcel or values land in the wrong fields.
     */
    public VegetableCountLite(Parcel in) {
        count = in.readInt();
        id = in.readInt();
        correctNumber = in.readInt();
        standbyApplication = in.readInt();
    }

    public int getCount() {
        return count;
    }

    public int getCorrectNumber() {
        return correctNumber;
    }

    public int getId() {
        return id;
    }

    public int getStandbyApplication() {
        return standbyApplication;
    }

    public void setCorrectNumber(int correctNumber) {
        this.correctNumber = correctNumber;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStandbyApplication(int standbyApplication) {
        this.standbyApplication = standbyApplication;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(id);
        dest.writeInt(correctNumber);
        dest.writeInt(standbyApplication);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VegetableCountLite> CREATOR = new Creator<VegetableCountLite>() {
        @Override
        public VegetableCountLite createFromParcel(Parcel in) {
            return new VegetableCountLite(in);
        }

        @Override
        public VegetableCountLite[] newArray(int size) {
            return new VegetableCountLite[size];
        }
    };

    /**
     * LitePal needs the no-argument constructor to build rows when it queries the table.
     */
    public VegetableCountLite() {

    }
}
