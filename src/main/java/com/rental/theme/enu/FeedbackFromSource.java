/*
 * Labels the ways the feedback page can be reached. Code 1 is plain feedback and code 2 is an
 * issue submission, while code 0 belongs to the key entry.
 */
package com.rental.theme.enu;

/**
 * 意见反馈页面的来源；FROM_FLAG_NAME 的 name 是传递来源的 Bundle key
 */
public enum FeedbackFromSource {
    FROM_FLAG_NAME("from_page_flag", 0),
    FROM_FEEDBACK("意见反馈", 1),
    FROM_ISSUE_UPLOAD("问题投稿", 2);

    private final String name;
    private final int code;

    FeedbackFromSource(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
