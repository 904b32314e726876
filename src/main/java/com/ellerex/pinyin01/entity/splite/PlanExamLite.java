/*
 * Stores one dated study-plan exercise through LitePal and carries it between Android components
 * as a Parcelable. Each row holds an int range given by limit and offset, the date and weekday as
 * strings, a long timestamp and a passed flag. offset and time are both unique, so two plans
 * cannot share either value, and the Parcel order id, limit, offset, dateNumber, dateWeek, time,
 * flag byte must match in both directions.
 */
package com.ellerex.pinyin01.entity.splite;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//学习计划练习
public class PlanExamLite extends LitePalSupport implements Parcelable {
    @Column(nullable = false)
    private int limit;//上限
    @Column(nullable = false,unique = true)
    private int offset;//下限
    @Column(nullable = false)
    private String dateNumber;//日期
    @Column(nullable = false)
    private String dateWeek;//星期
    @Column(nullable = false,unique = true)
    private long time;//时间
    private boolean isExamSucceed;//练习是否已通过
    private int id;

    public PlanExamLite(Parcel in) {
        id = in.readInt();
        limit = in.readInt();
        offset = in.readInt();
        dateNumber = in.readString();
        dateWeek = in.readString();
        time = in.readLong();
        // The flag arrives as one byte written as 1 or 0, and any non-zero value reads as passed.
        isExamSucceed = in.readByte() != 0;
    }

    /**
     * Empty constructor for building a new plan before filling it with setters.
     */
    public PlanExamLite() {

    }

    public String getDateNumber() {
        return dateNumber;
    }

    public String getDateWeek() {
        return dateWeek;
    }

    public int getId() {
        return id;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public long getTime() {
        return time;
    }

    public boolean isExamSucceed() {
        return isExamSucceed;
    }

    public void setDateNumber(String dateNumber) {
        this.dateNumber = dateNumber;
    }

    public void setDateWeek(String dateWeek) {
        this.dateWeek = dateWeek;
    }

    public void setExamSucceed(boolean examSucceed) {
        isExamSucceed = examSucceed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(limit);
        dest.writeInt(offset);
        dest.writeString(dateNumber);
        dest.writeString(dateWeek);
        dest.writeLong(time);
        dest.writeByte((byte) (isExamSucceed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanExamLite> CREATOR = new Creator<PlanExamLite>() {
        @Override
        public PlanExamLite createFromParcel(Parcel in) {
            return new PlanExamLite(in);
        }

        @Override
        public PlanExamLite[] newArray(int size) {
            return new PlanExamLite[size];
        }
    };
}
