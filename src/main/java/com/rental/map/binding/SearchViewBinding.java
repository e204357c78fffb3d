/*
 * Wires the search screen's views, listeners, view implementation and presenter onto a
 * SearchActivity. The calls must run in order: build inflates the layout into the activity's
 * container, holder supplies the view holder, and init looks the views up, registers the listeners
 * and then creates the SearchViewImpl and SearchPresenter that it passes to the activity. Typing,
 * the cancel button, the Enter key and load-more all feed into the shared searchView. A searchType
 * of 0 or 1 gets a hint, a page size of 10 and an immediate empty query; any other type gets page
 * size 14 and no hint.
 */
package com.rental.map.binding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.soltevio.framework.view.ViewBinding;
import com.rental.map.R;
import com.rental.map.activity.SearchActivity;
import com.rental.map.holder.SearchViewHolder;
import com.rental.map.presenter.SearchPresenter;
import com.rental.map.view.ISearchView;
import com.rental.map.view.impl.SearchViewImpl;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

import rx.functions.Action1;

public class SearchViewBinding {
    /**
     * Used only to subscribe the click actions for the back and cancel buttons.
     */
    private ViewBinding binding = new ViewBinding();

    /**
     * Stays null until initData runs, which is after initEvent, so listeners that may fire in that
     * window check it first.
     */
    private ISearchView searchView;
    private SearchViewHolder searchViewHolder;

    private SearchActivity searchActivity;
    /**
     * Set in init; hideInput needs init to have run first, while showInput checks it for null.
     */
    private InputMethodManager inManager;

    /**
     * Only 0 and 1 are handled specially; every other value takes the same default branch in init
     * and initData.
     */
    private final int searchType;

    public SearchViewBinding(int searchType2) {
        searchType = searchType2;
    }

    /**
     * Must run before init, because init finds its views through the activity once this layout has
     * been inflated into R.id.container.
     */
    public SearchViewBinding build(SearchActivity activity) {
        searchActivity = activity;

        View.inflate(searchActivity, R.layout.activity_search_layout, (ViewGroup) activity.findViewById(R.id.container));

        return this;
    }

    public SearchViewBinding holder(SearchViewHolder viewHolder) {
        searchViewHolder = viewHolder;

        return this;
    }

    /**
     * Needs build and holder to have run first, since it reads both searchActivity and
     * searchViewHolder.
     */
    public SearchViewBinding init() {
        inManager = (InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        searchViewHolder.setBackBtn((FrameLayout) searchActivity.findViewById(R.id.bt_back));
        searchViewHolder.setSearchBarLayout((LinearLayout) searchActivity.findViewById(R.id.search_bar_layout));
        searchViewHolder.setBtCancel((FrameLayout) searchActivity.findViewById(R.id.cancel));
        searchViewHolder.setSearchName((EditText) searchActivity.findViewById(R.id.searchName));
        searchViewHolder.setRefreshLayout((PullToRefreshLayout) searchActivity.findViewById(R.id.refreshLayout));
        searchViewHolder.setRecycleView((JRecycleView) searchActivity.findViewById(R.id.recycleView));

        // Cleared before initEvent registers the TextWatcher, so this reset does not trigger a
        // search.
        searchViewHolder.getSearchName().setText("");

        if (searchType == 0 || searchType == 1) {
            searchViewHolder.getSearchName().setHint(searchActivity.getString(R.string.where_rental));
        } else {
            searchViewHolder.getSearchName().setHint("");
        }

        searchViewHolder.getRecycleView().setPullDownEnable(false);
        searchViewHolder.getRecycleView().setPullUpEnable(false);
        searchViewHolder.getRefreshLayout().setShowRefreshResultEnable(true);

        // initEvent runs before initData, so the listeners exist before searchView does; this is
        // why the text and back-button handlers null-check it.
        initEvent();
        initData();

        return this;
    }

    private void initData() {
        // For example, searchType 2 keeps 14 results per page, while searchType 1 drops to 10.
        int pageSize = 14;
        if (searchType == 0 || searchType == 1) {
            pageSize = 10;
        }

        searchView = new SearchViewImpl(searchViewHolder, searchActivity, searchType);
        // The activity takes the concrete SearchViewImpl, so the interface field is cast back to
        // it.
        searchActivity.setSearchView((SearchViewImpl) searchView);

        searchActivity.setPresenter(new SearchPresenter(searchType, searchActivity, searchView, pageSize));

        // Types 0 and 1 run an empty query right away, so the list fills before the user types
        // anything.
        if (searchType == 0 || searchType == 1) {
            searchView.searchResult("");
        }
    }

    private void initEvent() {
        searchViewHolder.getSearchName().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                // Whitespace-only text such as "  " hides the cancel button, yet the untrimmed
                // text is still passed to searchResult below.
                if (s.toString().trim().length() > 0) {
                    searchViewHolder.getBtCancel().setVisibility(View.VISIBLE);
                } else {
                    searchViewHolder.getBtCancel().setVisibility(View.GONE);
                }

                if (null != searchView) {
                    searchView.searchResult(s.toString());
                }
            }
        });

        binding.clicks(searchViewHolder.getBackBtn(), new Action1<Object>() {
            @Override
            public void call(Object object) {
                if (null != searchView) {
                    searchView.finish();
                }
            }
        });

        // Clearing the text fires afterTextChanged, which hides this button and searches with "".
        binding.clicks(searchViewHolder.getBtCancel(), new Action1<Object>() {
            @Override
            public void call(Object object) {
                searchViewHolder.getSearchName().setText("");
            }
        });

        // KEYCODE_ENTER is matched for both key-down and key-up events, since the action is not
        // checked.
        searchViewHolder.getSearchName().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // A fresh service lookup is used here rather than inManager.
                    InputMethodManager imm = (InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (imm != null && searchActivity.getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(searchActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    searchViewHolder.getSearchName().clearFocus();

                    searchView.searchResult(searchViewHolder.getSearchName().getText().toString());
                }

                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });

        // A pull-down refresh does nothing; only load-more reaches searchView.
        searchViewHolder.getRefreshLayout().setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshLayout) {
                searchView.loadMoreResult();
            }
        });

        // Closes the activity directly, while the back button goes through searchView.finish.
        searchActivity.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchActivity.finish();
            }
        });
    }

    /**
     * Waits 500 ms on the main thread before focusing the field. toggleSoftInput shows the
     * keyboard if it is hidden and hides it if it is already shown.
     */
    public void showInput() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchViewHolder.getSearchName().requestFocus();

                if (inManager != null) {
                    inManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 500);
    }

    /**
     * Hides the keyboard using the search field's window token, with no flags.
     */
    public void hideInput() {
        inManager.hideSoftInputFromWindow(searchViewHolder.getSearchName().getWindowToken(), 0);
    }
}
