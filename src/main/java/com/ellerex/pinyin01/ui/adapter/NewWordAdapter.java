/*
 * Binds each row of NewWordLite words into one item with four text slots, and maps a tap on a slot
 * back to the word at that row and index for OnWordSelectListener. setRows swaps the data and
 * redraws everything. onBindViewHolder records the position in the holder, and the holder's
 * onClick looks the word up in rows at that position.
 */
package com.ellerex.pinyin01.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.splite.NewWordLite;

import java.util.List;

/**
 * Lists the rows of one page of new words, up to four words per row; row 0 gets a different
 * background.
 */
public class NewWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Each inner list is one row; the outer list's index is the adapter position.
     */
    public List<List<NewWordLite>> rows;
    public OnWordSelectListener listener;

    /**
     * Replaces all rows and redraws; returns this for chaining.
     */
    public NewWordAdapter setRows(List<List<NewWordLite>> rows) {
        this.rows = rows;
        notifyDataSetChanged();
        return this;
    }

    public NewWordAdapter(Context context, List<List<NewWordLite>> rows, OnWordSelectListener l) {
        this.context = context;
        this.rows = rows;
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        List<NewWordLite> words = rows.get(position);
        // Saved so onClick can find this row's words without asking the RecyclerView.
        viewHolder.position = position;
        // Both branches set a background because a recycled holder may still carry row 0's
        // drawable.
        if (position == 0)
            viewHolder.rootLayout.setBackground(context.getDrawable(R.drawable.shapebg_word_itembg3));
        else
            viewHolder.rootLayout.setBackground(context.getDrawable(R.drawable.shapebg_word_itembg2));

        // Only the first four words of a row are shown; more are ignored.
        for (int i = 0; i < words.size(); i++) {
            // Slots beyond the row's length are not cleared here; for a row of two words, text3
            // and text4 keep old text but are hidden just below.
            if (i == 0) {
                viewHolder.text1.setText(words.get(0).getText());
            } else if (i == 1) {
                viewHolder.text2.setText(words.get(1).getText());
            } else if (i == 2) {
                viewHolder.text3.setText(words.get(2).getText());
            } else if (i == 3) {
                viewHolder.text4.setText(words.get(3).getText());
            }
        }
        // INVISIBLE, unlike GONE, keeps the empty slots' space in the layout.
        viewHolder.text1.setVisibility(words.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.text2.setVisibility(words.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.text3.setVisibility(words.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.text4.setVisibility(words.size() > 3 ? View.VISIBLE : View.INVISIBLE);

        UiUtils.setRegularFont(context,viewHolder.text1);
        UiUtils.setRegularFont(context,viewHolder.text2);
        UiUtils.setRegularFont(context,viewHolder.text3);
        UiUtils.setRegularFont(context,viewHolder.text4);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_text, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text1, text2, text3, text4;
        public LinearLayout rootLayout;
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.tv1);
            text2 = itemView.findViewById(R.id.tv2);
            text3 = itemView.findViewById(R.id.tv3);
            text4 = itemView.findViewById(R.id.tv4);
            rootLayout = itemView.findViewById(R.id.linRoots);
            // The holder listens on all four slots and tells them apart by view id in onClick.
            text1.setOnClickListener(this);
            text2.setOnClickListener(this);
            text3.setOnClickListener(this);
            text4.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // tv1 to tv4 map to word indices 0 to 3 of the row at the saved position, so tapping
            // tv3 on row 2 passes rows.get(2).get(2).
            switch (v.getId()) {
                case R.id.tv1:
                    listener.onSelect(position, rows.get(position).get(0));
                    break;
                case R.id.tv2:
                    listener.onSelect(position, rows.get(position).get(1));
                    break;
                case R.id.tv3:
                    listener.onSelect(position, rows.get(position).get(2));
                    break;
                case R.id.tv4:
                    listener.onSelect(position, rows.get(position).get(3));
                    break;
            }
        }
    }

    /**
     * The position passed is the row's, not the word's index within it.
     */
    public interface OnWordSelectListener {
        void onSelect(int position, NewWordLite word);
    }
}
