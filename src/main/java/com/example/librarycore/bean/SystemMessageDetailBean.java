package com.example.librarycore.bean;

/**
 * One system message's time and text. Both are null until set.
 */
public class SystemMessageDetailBean {

    private String createtime;
    private String content;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
