/*
 * Hosts the search screen: init hides the title bar and builds a SearchViewBinding for the search
 * type carried in the intent. While the screen is alive, it listens on the shared event bus for
 * CloseScanWindow events and finishes itself when one has its close flag set. onDestroy drops that
 * subscription and clears sticky events. Back presses go to the ISearchView handed in through
 * setSearchView, so that setter has to run before the user can press back.
 */
package com.rental.map.activity;

import android.os.Bundle;
import android.view.View;

import com.soltevio.framework.event.RxBus;
import com.rental.map.binding.SearchViewBinding;
import com.rental.map.holder.SearchViewHolder;
import com.rental.map.presenter.SearchPresenter;
import com.rental.map.view.ISearchView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.CloseScanWindow;

import rx.Subscriber;
import rx.Subscription;

/**
 * 搜索
 */
public class SearchActivity extends JStructsBase {
    private ISearchView searchView;
    private SearchPresenter presenter;
    private Subscription closeSubscription;
    public static final String INTENT_SEARCH_TYPE = "INTENT_SEARCH_TYPE";
    public static final int CODE = 10;
    private SearchViewBinding binding;
    /**
     * Values accepted in the INTENT_SEARCH_TYPE extra.
     */
    public static final int SEARCH_TYPE_RENTAL = 0;
    public static final int SEARCH_TYPE_LONG_RENTAL = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is kept in a field so onDestroy can cancel it; the anonymous subscriber
        // holds SearchActivity.this, so a live subscription keeps the activity reachable from the
        // bus.
        closeSubscription = RxBus.getInstance().toObserverable(CloseScanWindow.class).subscribe(new Subscriber<CloseScanWindow>() {
            @Override
            public void onCompleted() {

            }

            // Errors are ignored, and after one the stream has ended, so the screen no longer
            // reacts to close events.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CloseScanWindow state) {
                if (state.close) {
                    SearchActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void init() {
        titleBar.setVisibility(View.GONE);
        // A missing extra falls back to SEARCH_TYPE_RENTAL (0).
        binding = new SearchViewBinding(getIntent().getIntExtra(INTENT_SEARCH_TYPE, SEARCH_TYPE_RENTAL))
                .build(this)
                .holder(new SearchViewHolder())
                .init();
    }

    public SearchPresenter getPresenter() {
        return presenter;
    }

    public void setSearchView(ISearchView searchView) {
        this.searchView = searchView;
    }

    public void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (closeSubscription != null) {
            closeSubscription.unsubscribe();
        }
        // This clears every sticky event on the shared bus, not only CloseScanWindow ones.
        RxBus.getInstance().removeAllStickyEvents();

    }

    @Override
    public void onBackPressed() {
        if (binding != null) {
            binding.hideInput();
        }
        // super.onBackPressed is not called, so closing the screen is left to the search view.
        searchView.finish();
    }


    public View getLeftButton() {
        return leftBtn;
    }
}
