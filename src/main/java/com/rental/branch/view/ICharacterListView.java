/*
 * List view contract for branch entries: show a list of CharacterListViewData, or the hasNoResult
 * or showLazyServer state, and take an item click listener.
 */
package com.rental.branch.view;

import com.rental.branch.view.data.CharacterListViewData;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.List;

public interface ICharacterListView {
    void hasNoResult();

    void showList(List<CharacterListViewData> data);

    void showLazyServer();

    void setOnItemClickListener(OnRecycleViewItemClickListener onItemClickListener);
}
