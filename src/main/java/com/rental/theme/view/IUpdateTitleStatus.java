package com.rental.theme.view;

/**
 * 更新标题栏状态
 */
public interface IUpdateTitleStatus {
}
