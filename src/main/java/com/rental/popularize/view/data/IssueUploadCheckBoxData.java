package com.rental.popularize.view.data;

/**
 * One issue tag of the feedback and issue upload forms: its text and whether it is ticked.
 */
public class IssueUploadCheckBoxData {
    private String title;
    /**
     * Starts unticked until setChecked is called.
     */
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
