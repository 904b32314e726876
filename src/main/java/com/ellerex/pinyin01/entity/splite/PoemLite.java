/*
 * A poem row stored through LitePal with four required text columns, which can also be passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR is what Android calls to rebuild a poem or an array of
 * poems from a Parcel.
 */
package com.ellerex.pinyin01.entity.splite;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//古诗
public class PoemLite extends LitePalSupport implements Parcelable {
    @Column(nullable = false)
    private String name;//诗名
    @Column(nullable = false)
    private String author;//作者
    @Column(nullable = false)
    private String dynasty;//朝代
    @Column(nullable = false)
    private String content;//正文
    /**
     * Not annotated, so LitePal treats it as the row id; it is parceled as well, so a rebuilt copy
     * still refers to the same row.
     */
    private int id;

    /**
     * No-argument constructor, which LitePal needs to build objects from query results.
     */
    public PoemLite() {

    }

    /**
     * Reads in the order id, name, author, dynasty, content, the same as writeToParcel.
     */
    public PoemLite(Parcel in) {
        id = in.readInt();
        name = in.readString();
        author = in.readString();
        dynasty = in.readString();
        content = in.readString();
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getDynasty() {
        return dynasty;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(dynasty);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<PoemLite> CREATOR = new Creator<PoemLite>() {
        @Override
        public PoemLite createFromParcel(Parcel in) {
            return new PoemLite(in);
        }

        @Override
        public PoemLite[] newArray(int size) {
            return new PoemLite[size];
        }
    };
}
