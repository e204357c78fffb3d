/*
 * One-method interface through which a caller asks for search results to be shown.
 */
package com.rental.map.view;

public interface ISearchWindow {
    void showSearchResult();
}
