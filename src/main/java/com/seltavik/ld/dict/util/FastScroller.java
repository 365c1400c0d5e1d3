/*
 * Sits beside a RecyclerView whose rows match names one to one. setRecyclerView must be called
 * before any touch arrives, because onTouchEvent reads both fields. Scrolling the list updates the
 * bubble from the first visible row. Touching the strip maps the finger's height to a row, scrolls
 * there and shows that row's letter.
 */
package com.seltavik.ld.dict.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A strip beside a list: dragging along it scrolls the list to the same share of its length, and
 * its bubble shows the first letter of the name at the list's position.
 */
public class FastScroller extends LinearLayout {

    private final TextView bubble;
    private RecyclerView recyclerView;
    private List<String> names;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setTextSize(20);
        bubble.setPadding(16, 8, 16, 8);
        // The bubble is the strip's only child and stays at its top.
        addView(bubble);
    }

    public void setRecyclerView(RecyclerView recyclerView, List<String> names) {
        this.recyclerView = recyclerView;
        this.names = names;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Requires a LinearLayoutManager or a subclass; with nothing visible it returns
                // -1, which showLetter turns into an empty bubble.
                int first = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                showLetter(first);
            }
        });
        // Shows the first name's letter before any scroll happens.
        showLetter(0);
    }

    private void showLetter(int position) {
        if (position >= 0 && position < names.size() && !names.get(position).isEmpty()) {
            // Uppercases only the first character, so "anna" shows "A".
            bubble.setText(names.get(position).substring(0, 1).toUpperCase());
        } else {
            bubble.setText("");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (names.isEmpty()) {
            return false;
        }
        // The height floor of 1 avoids dividing by zero before layout, and the share is clamped to
        // 0..1 for drags past either end.
        float share = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        // For example, 50 names touched 30% down gives row 15; at the very bottom the share of 1
        // gives 50, clamped to 49.
        int position = Math.min(names.size() - 1, (int) (share * names.size()));
        recyclerView.scrollToPosition(position);
        showLetter(position);
        return true;
    }
}
