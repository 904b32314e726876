package com.ellerex.pinyin01.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal list of full-width pages: when a swipe settles, reports the page that covers
 * most of the list if it is another page than the one the swipe started on; otherwise puts the
 * starting page back in place.
 */
public class MOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final OnPositionChangeListener listener;
    private int startPosition = RecyclerView.NO_POSITION;

    public MOnScrollListener(LinearLayoutManager layoutManager, OnPositionChangeListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // The start is taken only once per gesture, so a second drag during the settle keeps the
        // first page.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && startPosition == RecyclerView.NO_POSITION) {
            startPosition = shownPosition(recyclerView);
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && startPosition != RecyclerView.NO_POSITION) {
            int position = shownPosition(recyclerView);
            if (position != RecyclerView.NO_POSITION && position != startPosition) {
                listener.onPositionChange(position);
            } else {
                // Also runs when no page can be found, so the list never rests between two pages.
                layoutManager.scrollToPositionWithOffset(startPosition, 0);
            }
            // Cleared so the next drag records a fresh start.
            startPosition = RecyclerView.NO_POSITION;
        }
    }

    private int shownPosition(RecyclerView recyclerView) {
        // NO_POSITION when the list is empty. findViewByPosition then gives null and NO_POSITION
        // is returned.
        int first = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(first);
        // A page showing less than half the width means the next one covers most. For example,
        // with width 1080 and right edge 400, 400 < 540 gives first + 1.
        if (view != null && view.getRight() < recyclerView.getWidth() / 2) {
            return first + 1;
        }
        return first;
    }

    public interface OnPositionChangeListener {
        void onPositionChange(int position);
    }
}
