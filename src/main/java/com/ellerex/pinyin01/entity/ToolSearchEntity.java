/*
 * Plain holder for one toolbox list row: a tag, an image int and a name, all set by the
 * constructor.
 */
package com.ellerex.pinyin01.entity;

//工具箱的列表数据
public class ToolSearchEntity {
    public int tag;//标志
    public int img;//图片
    public String name;//名字

    //构造函数
    public ToolSearchEntity(int tag, int img, String name) {
        this.tag = tag;
        this.img = img;
        this.name = name;
    }
}
