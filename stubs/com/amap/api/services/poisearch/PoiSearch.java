/* Stand-in for the AMap SDK (not the real library): place search over the places in AMapStandIn.pois whose
 * title or address holds the keyword; answers on the main looper, one page at a time. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapStandIn;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult poiResult, int rCode);

        void onPoiItemSearched(PoiItem poiItem, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return queryString; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageSize() { return pageSize; }
        /** Pages count from 1 (a 0 is taken as the first page). */
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public int getPageNum() { return pageNum; }
        public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }
        public boolean getCityLimit() { return cityLimit; }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK sends the query to the search service; here the keyword is matched as a plain
     * substring of title or snippet over AMapStandIn.pois, category, city and city limit are
     * ignored, and an empty keyword matches every place.
     */
    public PoiResult searchPOI() {
        String key = query.getQueryString() == null ? "" : query.getQueryString().trim();
        List<PoiItem> found = new ArrayList<>();
        synchronized (AMapStandIn.pois) {
            for (PoiItem p : AMapStandIn.pois) {
                if (key.isEmpty() || String.valueOf(p.getTitle()).contains(key) || String.valueOf(p.getSnippet()).contains(key)) found.add(p);
            }
        }
        int size = Math.max(1, query.getPageSize());
        int page = Math.max(1, query.getPageNum());
        int pageCount = (found.size() + size - 1) / size;
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) items.add(found.get(i));
        return new PoiResult(query, items, pageCount);
    }

    public void searchPOIAsyn() {
        final PoiResult result = searchPOI();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
