package com.rental.theme.event;

/**
 *  使用Eventbus  发送事件给客服界面，实现一键拨号
 */

public class HotLineEvent {
}
