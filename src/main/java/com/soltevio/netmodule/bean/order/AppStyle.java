/*
 * A Serializable bean for one configured display item: title, content and a colour string.
 */
package com.soltevio.netmodule.bean.order;

import java.io.Serializable;

/**
 * 后台配置的展示项：标题、内容、颜色（#RRGGBB）
 */
public class AppStyle implements Serializable {
    private String title;
    private String content;
    /**
     * Kept as text, not as a parsed colour. For example, "#FF8800" splits into red FF, green 88
     * and blue 00.
     */
    private String color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
