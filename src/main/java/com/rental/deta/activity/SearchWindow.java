/*
 * Runs an animated branch search screen. Each edit of the search field empties the result list,
 * then hands the new text to the list view as keyword and to the presenter's show method. On entry
 * the title bar slides down and the list slides up. The back button, the back key and a tap on a
 * result all go through back(), which slides both out again and finishes after 300 ms with
 * RESULT_CANCELED. An overlay can be laid over the whole content area.
 */
package com.rental.deta.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltevio.framework.view.ViewBinding;
import com.rental.deta.R;
import com.rental.deta.presenter.SearchBranchPresenter;
import com.rental.deta.view.ISearchBranchListView;
import com.rental.deta.view.impl.SearchBranchListViewImpl;
import com.rental.theme.activity.BaseActivity;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.setting.AppContext;

import rx.functions.Action1;

public class SearchWindow extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, OnRecycleViewItemClickListener {


    private TextView searchName;
    private View cancel;
    private View backBtn;
    private View titleCard;
    private View recycleView;
    private ISearchBranchListView searchBranchListView;
    private SearchBranchPresenter presenter;
    public static final int CODE = 10;
    private ViewBinding binding;
    private View cover;
    private ScrollView resultLinner;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchresult);
        init();
        // init() left both views INVISIBLE; they are shown only here, just before in() starts them
        // from their off-screen offsets.
        titleCard.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.VISIBLE);
        in();
        // The list view and presenter exist only after init(), but the listeners set up there
        // react only to user input, which comes later.
        searchBranchListView = new SearchBranchListViewImpl(recycleView, getApplicationContext(), this);
        presenter = new SearchBranchPresenter(this, searchBranchListView);
    }


    protected void init() {
        binding = new ViewBinding();
        backBtn = findViewById(R.id.backBtn);
        titleCard = findViewById(R.id.titleBar);
        cancel = findViewById(R.id.cancel);
        resultLinner = (ScrollView) findViewById(R.id.resultLinner);


        searchName = (TextView) findViewById(R.id.searchName);
        // The hint follows the global business switch: the value 1 picks where_rental, any other
        // value picks where_charge.
        if (AppContext.SWITCH_BIZ_TYPE == 1) {
            searchName.setHint(getApplicationContext().getString(R.string.where_rental));
        } else {
            searchName.setHint(getApplicationContext().getString(R.string.where_charge));
        }
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit first empties the shown results, so old matches never sit beside a new
                // query.
                searchBranchListView.clear();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel control shows only while there is text. The keyword reaches the list
                // view before the presenter is called, and an empty string is passed on too.
                if (s.length() > 0) {
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    cancel.setVisibility(View.GONE);
                }
                searchBranchListView.setKeyWord(s.toString());
                presenter.show(s.toString());

            }
        });

        titleCard.setVisibility(View.INVISIBLE);
        binding.clicks(backBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                back();
            }
        });

        binding.clicks(cancel, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Clearing the text fires the TextWatcher, which hides this control and runs show
                // with an empty keyword.
                searchName.setText("");
            }
        });
        recycleView = findViewById(R.id.recycleView);
        recycleView.setVisibility(View.INVISIBLE);

        searchName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // Enter hides the soft keyboard, reruns the search with the current text and drops
                // focus; returning false leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                    searchBranchListView.setKeyWord(searchName.getText().toString());
                    presenter.show(searchName.getText().toString());

                    searchName.clearFocus();
                }

                return false;
            }
        });
        resultLinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the results area closes the keyboard, printing and ignoring any
                // exception; returning false lets the ScrollView still scroll.
                try {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });


    }

    private void back() {
        removeCover();
        setResult(RESULT_CANCELED, null);
        out();

        // finish() waits 300 ms, the length of out()'s animation, so the slide-out is seen before
        // the activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }


    private void in() {
        try {
            // The title bar starts one own height above its place and the list one own height
            // below; a 120 px title bar moves from -120 to 0, both in 300 ms.
            ObjectAnimator a = ObjectAnimator.ofFloat(titleCard, "translationY", -titleCard.getMeasuredHeight(), 0f);
            ObjectAnimator b = ObjectAnimator.ofFloat(recycleView, "translationY", recycleView.getMeasuredHeight(), 0f);
            AnimatorSet s = new AnimatorSet();
            s.play(a).with(b);
            s.setDuration(300);
            s.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void out() {
        try {
            // Reverse of in(): both views move from 0 out by their measured heights.
            ObjectAnimator a = ObjectAnimator.ofFloat(titleCard, "translationY", 0f, -titleCard.getMeasuredHeight());
            ObjectAnimator b = ObjectAnimator.ofFloat(recycleView, "translationY", 0f, recycleView.getMeasuredHeight());
            AnimatorSet s = new AnimatorSet();
            s.play(a).with(b);
            s.setDuration(300);
            s.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addCover() {
        // Removing first keeps at most one overlay attached; added to android.R.id.content, it
        // covers the whole layout.
        removeCover();
        if (recycleView != null) {
            cover = getLayoutInflater().inflate(R.layout.comp_coverlayer, null);
            binding.clicks(cover, new Action1<Object>() {
                @Override
                public void call(Object o) {

                }
            });
            ((FrameLayout) findViewById(android.R.id.content)).addView(cover);
        }

    }

    public void removeCover() {
        if (cover != null) {
            if (recycleView != null) {
                ((FrameLayout) findViewById(android.R.id.content)).removeView(cover);
            }
        }

    }




    @Override
    public void onLoadMore(PullToRefreshLayout refreshView) {

    }


    @Override
    public void onRefresh(PullToRefreshLayout refreshView) {
        // Pull-to-refresh repeats the search for the text now in the field.
        presenter.show(searchName.getText().toString());

    }

    @Override
    public void click(Object item) {
        // Tapping any result closes the screen the same way as the back key.
        back();
    }


    @Override
    public void onBackPressed() {
        back();
    }

}
