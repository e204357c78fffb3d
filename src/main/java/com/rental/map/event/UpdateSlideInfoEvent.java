package com.rental.map.event;

/**
 * 更新侧滑栏数据
 * */
public class UpdateSlideInfoEvent {
}
