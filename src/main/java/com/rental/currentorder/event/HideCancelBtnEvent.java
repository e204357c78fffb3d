package com.rental.currentorder.event;

/**
 * @类描述: 隐藏取消按钮事件，在paybackFragment开锁失败的时候需要处理
 */
public class HideCancelBtnEvent {
}
