package com.rental.theme.event;

import com.rental.theme.view.data.FragranceGridViewData;

/**
 * 温馨提示的button操作事件
 */
public interface OptionEvent {

  /**
   * 点击确定之后的行为
   */
  void executeConfirm(FragranceGridViewData fragranceGridViewData, FragranceGridViewData classifyType);

  /**
   * 点击取消之后的行为
   */
  void executeCancel();
}
