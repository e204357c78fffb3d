package com.rental.commonlib.picture.event;

import com.rental.commonlib.picture.entity.Photo;

/**
 * Lets the listener accept or veto a selection change.
 */
public interface OnItemCheckListener {
    /**
     * 选择状态发生改变回调.
     *
     * @param position 原始位置
     * @param photo    选中照片实体
     * @param count    目前选中状态的photo总个数
     * @return true 改变状态, false 不改变状态.
     */
    boolean onItemCheck(int position, Photo photo, int count);
}
