/*
 * Shows rows of up to four text entries, with each inner list of TextLite forming one row. Binding
 * writes the row index into the holder, fills and shows one TextView per entry and hides the rest.
 * Tapping a TextView looks up the entry at that row and column and passes it to
 * TextSelectListener. Items may be given in the constructor or replaced later through setItems.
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
import com.ellerex.pinyin01.entity.splite.TextLite;

import java.util.List;

/**
 * 生词列表
 */
public class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The outer list has one element per row, and only the first four entries of each inner list
     * are displayed.
     */
    public List<List<TextLite>> items;
    public TextSelectListener listener;

    public PlanAdapter(Context context, List<List<TextLite>> items, TextSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * 设置生词列表
     *
     * @param items List<List<TextLite></>      条目列表
     */
    public PlanAdapter setItems(List<List<TextLite>> items) {
        // notifyDataSetChanged makes RecyclerView read the count again and rebind all visible
        // rows. Returning this allows chaining.
        this.items = items;
        notifyDataSetChanged();
        return this;
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be built with null items.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = ((ViewHolder) vh);
        List<TextLite> rowItems = items.get(position);
        holder.position = position;
        // Row 0 uses a different background drawable from all other rows. It is set again on every
        // bind because holders are recycled.
        holder.rootLayout.setBackground(position==0?context.getDrawable(R.drawable.shapebg_word_itembg3):context.getDrawable(R.drawable.shapebg_word_itembg2));
        //依据条数设置各个item
        for (int i = 0; i < rowItems.size(); i++) {
            if (i == 0) {
                holder.getTextView1().setText(items.get(position).get(0).getText());
            } else if (i == 1) {
                holder.getTextView2().setText(items.get(position).get(1).getText());
            } else if (i == 2) {
                holder.getTextView3().setText(items.get(position).get(2).getText());
            }else if (i == 3) {
                holder.getTextView4().setText(items.get(position).get(3).getText());
            }
        }
        // Columns past the row's size become INVISIBLE, keeping their width so the filled columns
        // stay aligned. A row of three shows tv1 to tv3 and hides tv4, which then receives no
        // taps.
        holder.getTextView1().setVisibility(rowItems.size()>0?View.VISIBLE:View.INVISIBLE);
        holder.getTextView2().setVisibility(rowItems.size()>1?View.VISIBLE:View.INVISIBLE);
        holder.getTextView3().setVisibility(rowItems.size()>2?View.VISIBLE:View.INVISIBLE);
        holder.getTextView4().setVisibility(rowItems.size()>3?View.VISIBLE:View.INVISIBLE);

        // The font is applied on every bind to all four TextViews, hidden ones included.
        UiUtils.setRegularFont(context,holder.getTextView1());
        UiUtils.setRegularFont(context,holder.getTextView2());
        UiUtils.setRegularFont(context,holder.getTextView3());
        UiUtils.setRegularFont(context,holder.getTextView4());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter_text layout must provide linRoots and tv1 to tv4 for the holder's lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_text, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout rootLayout;
        public TextView textView1;
        public TextView textView2;
        public TextView textView3;
        public TextView textView4;
        /**
         * Set during binding and read in onClick to find the tapped row.
         */
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView1 = itemView.findViewById(R.id.tv1);
            textView2 = itemView.findViewById(R.id.tv2);
            textView3 = itemView.findViewById(R.id.tv3);
            textView4 = itemView.findViewById(R.id.tv4);
            rootLayout = itemView.findViewById(R.id.linRoots);
            textView1.setOnClickListener(this);
            textView2.setOnClickListener(this);
            textView3.setOnClickListener(this);
            textView4.setOnClickListener(this);
        }

        public LinearLayout getRootLayout() {
            return rootLayout;
        }

        public TextView getTextView1() {
            return textView1;
        }

        public TextView getTextView2() {
            return textView2;
        }

        public TextView getTextView3() {
            return textView3;
        }
        public TextView getTextView4() {
            return textView4;
        }

        @Override
        public void onClick(View v) {
            // Each TextView id maps to a column from 0 to 3, so tapping tv3 on row 2 passes
            // items.get(2).get(2). Only visible columns get taps, so the column exists in that
            // row.
            switch (v.getId()){
                case R.id.tv1:
                    listener.onSelect(position, items.get(position).get(0));
                    break;
                case R.id.tv2:
                    listener.onSelect(position, items.get(position).get(1));
                    break;
                case R.id.tv3:
                    listener.onSelect(position, items.get(position).get(2));
                    break;
                case R.id.tv4:
                    listener.onSelect(position, items.get(position).get(3));
                    break;
            }
        }
    }

    public interface TextSelectListener {
        /***
         * 选中某条文本
         *
         *
         */
        void onSelect(int position, TextLite textLite);

    }
}
