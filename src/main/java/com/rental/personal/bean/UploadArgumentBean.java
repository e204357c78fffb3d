package com.rental.personal.bean;

/**
 * One photo to submit: its path, the cover code of its slot (front, back, self portrait) and
 * whether the path is a server URL that was prefilled rather than a local file.
 */
public class UploadArgumentBean {

    private String path;

    /**
     * 0 until setCode is called.
     */
    private int code;

    /**
     * False by default, so a bean counts as a local file unless this is set.
     */
    private boolean netPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isNetPath() {
        return netPath;
    }

    public void setNetPath(boolean netPath) {
        this.netPath = netPath;
    }
}
