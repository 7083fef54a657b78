/*
 * Holds one diary entry's date, title, tag and content as strings. They are set only through the
 * constructor, in that order, and read back unchanged through the getters.
 */
package com.yq.diary.model;

public class DiaryItem {
    private String date;
    private String title;
    private String tag;
    private String content;

    public DiaryItem(String date, String title, String tag, String content) {
        this.date = date;
        this.title = title;
        this.tag = tag;
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
