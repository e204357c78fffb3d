/*
 * Holds the deep test-drive evaluation for one order: an id, the order number and a list of
 * comment items. The list reuses CompareCarDetailData.CommentItemBean, so changing that nested
 * class also changes this shape. This class neither extends ResponseDataBean nor implements
 * Serializable.
 */
package com.soltevio.netmodule.bean.deeptrydrive;

import java.util.List;

/**
 * 深度试驾评价详情（按订单号查询），评价项与车型对比的 CommentItemBean 同形
 */
public class CommentResultBean {

    private String id;
    private String orderNo;
    private List<CompareCarDetailData.CommentItemBean> commentItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<CompareCarDetailData.CommentItemBean> getCommentItems() {
        return commentItems;
    }

    public void setCommentItems(List<CompareCarDetailData.CommentItemBean> commentItems) {
        this.commentItems = commentItems;
    }
}
