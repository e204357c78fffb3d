/*
 * Pile list view contract: show PileListViewData rows, or the empty or showLazyServer state.
 */
package com.rental.branch.view;

import com.rental.branch.view.data.PileListViewData;

import java.util.List;

public interface IPileListView {
    void hasNoResult();

    void showPileList(List<PileListViewData> list);

    void showLazyServer();
}
