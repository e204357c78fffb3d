package com.rental.message.view.data;

/**
 * One message of the message centre: its date and text, an optional reminder line, what a tap
 * opens ("SALE_ORDER" opens the car series page) and whether a further page can be loaded.
 */
public class MessageViewData {
    /**
     * The date is kept as text; nothing here parses or formats it.
     */
    private String messageDate;
    private String messageContent;
    /**
     * The reminder line; it may be null when a message has none.
     */
    private String description;
    /**
     * Matched as text against values like "SALE_ORDER".
     */
    private String forward;
    /**
     * Stored on each message, though it describes the list's paging.
     */
    private boolean canLoadMore;

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
