/*
 * Poem record whose four strings are set only by the constructor and read through getters; unlike
 * PoemLite it has no database or parcel support.
 */
package com.ellerex.pinyin01.entity.splite;

//古诗
public class PoemData {
    private String name;//诗名
    private String author;//作者
    private String dynasty;//朝代
    private String content;//正文

    public PoemData(String name, String author, String dynasty, String content) {
        this.name = name;
        this.author = author;
        this.dynasty = dynasty;
        this.content = content;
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

    public String getName() {
        return name;
    }
}
