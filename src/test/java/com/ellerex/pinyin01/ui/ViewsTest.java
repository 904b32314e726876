/*
 * Each case uses a bare Robolectric Activity as its context and drives the adapter or view by
 * hand, calling createViewHolder and bindViewHolder directly instead of attaching them to a
 * RecyclerView or a layout.
 */
package com.ellerex.pinyin01.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellerex.pinyin01.entity.PoiBean;
import com.ellerex.pinyin01.entity.splite.PoemLite;
import com.ellerex.pinyin01.ui.adapter.BaseRecyclerAdapter;
import com.ellerex.pinyin01.ui.adapter.PathLineCollectAdapter;
import com.ellerex.pinyin01.ui.adapter.PoemContentAdapter;
import com.ellerex.pinyin01.view.SingleLineZoomTextView;
import com.xebz.pinyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Views and adapters that no screen builds the way these cases do: a poem adapter filled after it
 * was made, the collect rows' select mode, and the zoom text view with no room.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aPoemGivenAfterTheAdapterWasMadeIsDrawnInTheLineColour() {
        Activity activity = activity();
        PoemLite poem = new PoemLite();
        poem.setContent("床前明月光，疑是地上霜。");
        // The constructor is given null and the poem comes later through setPoem, which returns
        // the adapter so the calls chain.
        PoemContentAdapter adapter = new PoemContentAdapter(activity, null).setPoem(poem);
        // The FrameLayout is only a parent for inflation; view type 0 is requested.
        PoemContentAdapter.ViewHolder holder = (PoemContentAdapter.ViewHolder) adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        // The character is reached as child 1 of the first group in the spell view, so the test
        // depends on that child order.
        TextView word = (TextView) ((ViewGroup) holder.getSpellView().getChildAt(0)).getChildAt(1);
        assertEquals("床", word.getText().toString());
        assertEquals(activity.getColor(R.color.white), word.getCurrentTextColor());
    }

    @Test
    public void aRowTappedInSelectModeShowsItsCheck() {
        Activity activity = activity();
        PathLineCollectAdapter adapter = new PathLineCollectAdapter();
        // The fields are set directly, as no screen sets them up here: a context, a single PoiBean
        // and select mode on.
        adapter.context = activity;
        adapter.items = Collections.singletonList(new PoiBean());
        adapter.selectMode = true;
        BaseRecyclerAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        // Reads the background colour before the tap; a background that is not a ColorDrawable
        // would throw a ClassCastException here.
        int unchecked = ((ColorDrawable) holder.rootView.getBackground()).getColor();
        holder.rootView.performClick();
        // Binding again is what draws the state the tap changed, so the colour is compared only
        // after this second bind.
        adapter.bindViewHolder(holder, 0);
        assertTrue(adapter.getItems().get(0).isCheck());
        assertTrue(unchecked != ((ColorDrawable) holder.rootView.getBackground()).getColor());
    }

    /** Drawn on a thread of its own, which a shrinking loop without end would keep busy. */
    @Test
    public void zoomTextWithNoRoomStopsShrinking() throws InterruptedException {
        SingleLineZoomTextView view = new SingleLineZoomTextView(activity());
        view.setText("静夜思");
        // 60 pixels of padding on each side take 120 of the 100-pixel width set on the next line,
        // leaving -20 for the text.
        view.setPadding(60, 0, 60, 0);
        view.layout(0, 0, 100, 50);
        Thread draw = new Thread(() -> view.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888))));
        // A daemon thread cannot keep the JVM alive if draw never returns.
        draw.setDaemon(true);
        draw.start();
        // Waits at most ten seconds; a thread still alive after that fails the next assertion.
        draw.join(10000);
        assertFalse(draw.isAlive());
        // The text size must stay above zero even though no size can fit.
        assertTrue(view.getTextSize() > 0);
    }
}
