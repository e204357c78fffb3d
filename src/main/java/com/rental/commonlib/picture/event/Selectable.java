/*
 * Selection contract over Photo items: toggle, query, count and clear.
 */
package com.rental.commonlib.picture.event;

import com.rental.commonlib.picture.entity.Photo;

public interface Selectable {
    void toggleSelection(Photo item);

    boolean isSelected(Photo item);

    int getSelectedItemCount();

    void clearSelection();
}
