/*
 * City switch view: it shows a city list, an empty state or a lazy-server state, and takes an item
 * click listener.
 */
package com.rental.deta.view;

import com.rental.persistencelib.bean.CityData;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.List;

public interface ISwitchCityView {

    void showList(List<CityData> list);

    void showLazyServer();

    void hasNoResult();

    void setOnItemClickListener(OnRecycleViewItemClickListener onItemClickListener);
}
