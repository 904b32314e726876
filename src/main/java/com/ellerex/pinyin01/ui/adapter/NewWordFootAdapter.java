/*
 * Shows a list whose rows each hold up to three word entries, each an icon plus a name, taken
 * either from vegetable rows or from fruit rows. The fruitMode flag is fixed in the constructor
 * and picks which nested list getItemCount, onBindViewHolder and the click handler all read, so
 * the matching setter must be the one that supplies data. Binding stores the row index in the
 * holder. A tap on one of the three slots uses that index and the slot to look the entry up again
 * and hands it to FootSelectListener.
 */
package com.ellerex.pinyin01.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;

import java.util.List;

/**
 * 生词列表
 */
public class NewWordFootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to resolve icon names to resource ids and to fetch the two row
     * background drawables.
     */
    public Context context;
    /**
     * The outer list has one element per row, and each inner list holds the entries shown side by
     * side in that row.
     */
    public List<List<VegetableLite>> vegetableItems;
    public List<List<FruitsLite>> fruitItems;
    public FootSelectListener listener;
    /**
     * Read on every count, bind and click, so it decides which list backs the whole adapter.
     */
    public boolean fruitMode;//false-Vegetable  true-Fruits

    /**
     * 构造
     *
     * @param context         上下文
     * @param listener        点击接口
     * @param isFruitsMode    true-fruits    false-Vegetable
     */
    public NewWordFootAdapter(Context context, FootSelectListener listener, boolean isFruitsMode) {
        this.context = context;
        this.listener = listener;
        fruitMode = isFruitsMode;
    }

    /**
     * 设置生词列表
     *
     * @param footItems List<List<Vegetable></>      条目列表
     */
    public NewWordFootAdapter setVegetableItems(List<List<VegetableLite>> footItems) {
        // Replacing the list and calling notifyDataSetChanged makes RecyclerView read the count
        // again and rebind every visible row. Returning this lets the call be chained after the
        // constructor.
        this.vegetableItems = footItems;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Same as setVegetableItems, but for the list used when fruitMode is true.
     */
    public NewWordFootAdapter setFruitItems(List<List<FruitsLite>> items) {
        this.fruitItems = items;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any setter is
        // called.
        if (!fruitMode) {
            return vegetableItems == null ? 0 : vegetableItems.size();
        } else {
            return fruitItems == null ? 0 : fruitItems.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = ((ViewHolder) vh);
        if (!fruitMode) {
            List<VegetableLite> rowItems = vegetableItems.get(position);
            holder.position = position;
            // The first row gets a different background from all later rows. Holders are recycled,
            // so the drawable is set on every bind in both branches.
            holder.rootLayout.setBackground(position == 0 ? context.getDrawable(R.drawable.shapebg_word_itembg3) : context.getDrawable(R.drawable.shapebg_word_itembg2));
            //依据条数设置各个item
            for (int i = 0; i < rowItems.size(); i++) {
                // The loop only handles indices 0 to 2, so an inner list with more than three
                // entries shows only its first three.
                if (i == 0) {
                    holder.getTextView1().setText(vegetableItems.get(position).get(0).getVegetableName());
                    // getIdentifier turns the entry's icon name into a mipmap resource id in this
                    // app's package. It returns 0 when no resource has that name.
                    int iconId = context.getResources().getIdentifier(vegetableItems.get(position).get(0).getIconName(), "mipmap", context.getPackageName());
                    ImageLoader.loadImage(context, iconId, holder.getImageView1(), 15);
                } else if (i == 1) {
                    holder.getTextView2().setText(vegetableItems.get(position).get(1).getVegetableName());
                    int iconId = context.getResources().getIdentifier(vegetableItems.get(position).get(1).getIconName(), "mipmap", context.getPackageName());
                    ImageLoader.loadImage(context, iconId, holder.getImageView2(), 15);
                } else if (i == 2) {
                    holder.getTextView3().setText(vegetableItems.get(position).get(2).getVegetableName());
                    int iconId = context.getResources().getIdentifier(vegetableItems.get(position).get(2).getIconName(), "mipmap", context.getPackageName());
                    ImageLoader.loadImage(context, iconId, holder.getImageView3(), 15);
                }
            }
            // Slots past the row's size become INVISIBLE rather than GONE, so they keep their
            // width and the shown entries stay in their columns. In a row of two entries, slots 1
            // and 2 show and slot 3 is hidden. Being invisible, slot 3 also receives no taps.
            holder.click1Layout.setVisibility(rowItems.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.click2Layout.setVisibility(rowItems.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            holder.click3Layout.setVisibility(rowItems.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Mirrors the vegetable branch, reading names through getFruitsName.
            List<FruitsLite> rowItems = fruitItems.get(position);
            holder.position = position;
            holder.rootLayout.setBackground(position == 0 ? context.getDrawable(R.drawable.shapebg_word_itembg3) : context.getDrawable(R.drawable.shapebg_word_itembg2));
            //依据条数设置各个item
            for (int i = 0; i < rowItems.size(); i++) {
                if (i == 0) {
                    holder.getTextView1().setText(fruitItems.get(position).get(0).getFruitsName());
                    int iconId = context.getResources().getIdentifier(fruitItems.get(position).get(0).getIconName(), "mipmap", context.getPackageName());
                    ImageLoader.loadImage(context, iconId, holder.getImageView1(), 15);
                } else if (i == 1) {
                    holder.getTextView2().setText(fruitItems.get(position).get(1).getFruitsName());
                    int iconId = context.getResources().getIdentifier(fruitItems.get(position).get(1).getIconName(), "mipmap", context.getPackageName());
                    ImageLoader.loadImage(context, iconId, holder.getImageView2(), 15);
                } else if (i == 2) {
                    holder.getTextView3().setText(fruitItems.get(position).get(2).getFruitsName());
                    int iconId = context.getResources().getIdentifier(fruitItems.get(position).get(2).getIconName(), "mipmap", context.getPackageName());
                    ImageLoader.loadImage(context, iconId, holder.getImageView3(), 15);
                }
            }
            holder.click1Layout.setVisibility(rowItems.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.click2Layout.setVisibility(rowItems.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            holder.click3Layout.setVisibility(rowItems.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from adapter_text_foot, which must contain linRoots, tv1 to tv3,
        // img1 to img3 and the three tvNClicks layouts that the holder looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_text_foot, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches one row's views and acts as the click listener for all three slot layouts, telling
     * them apart by view id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout rootLayout;
        public TextView textView1;
        public TextView textView2;
        public TextView textView3;
        public ImageView imageView1;
        public ImageView imageView2;
        public ImageView imageView3;
        /**
         * Row index written by onBindViewHolder. onClick uses it to find the tapped entry, so it
         * refers to the last row this holder was bound to.
         */
        public int position;
        public LinearLayout click1Layout;
        public LinearLayout click2Layout;
        public LinearLayout click3Layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.linRoots);
            textView1 = itemView.findViewById(R.id.tv1);
            textView2 = itemView.findViewById(R.id.tv2);
            textView3 = itemView.findViewById(R.id.tv3);
            imageView1 = itemView.findViewById(R.id.img1);
            imageView2 = itemView.findViewById(R.id.img2);
            imageView3 = itemView.findViewById(R.id.img3);
            click1Layout = (LinearLayout) itemView.findViewById(R.id.tv1Clicks);
            // One listener instance serves all three slots and is set once here, not on every
            // bind.
            click1Layout.setOnClickListener(this);
            click2Layout = (LinearLayout) itemView.findViewById(R.id.tv2Clicks);
            click2Layout.setOnClickListener(this);
            click3Layout = (LinearLayout) itemView.findViewById(R.id.tv3Clicks);
            click3Layout.setOnClickListener(this);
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

        public ImageView getImageView1() {
            return imageView1;
        }

        public ImageView getImageView2() {
            return imageView2;
        }

        public ImageView getImageView3() {
            return imageView3;
        }

        @Override
        public void onClick(View v) {
            // Each slot id maps to inner-list index 0, 1 or 2. For example, tapping the second
            // slot of row 4 in vegetable mode passes vegetableItems.get(4).get(1). Only visible
            // slots get taps, so the index lies within the row's size.
            switch (v.getId()) {
                case R.id.tv1Clicks:
                    if (!fruitMode) {
                        listener.onSelect(position, vegetableItems.get(position).get(0));
                    } else {
                        listener.onSelect(position, fruitItems.get(position).get(0));
                    }
                    break;
                case R.id.tv2Clicks:
                    if (!fruitMode) {
                        listener.onSelect(position, vegetableItems.get(position).get(1));
                    } else {
                        listener.onSelect(position, fruitItems.get(position).get(1));
                    }
                    break;
                case R.id.tv3Clicks:
                    if (!fruitMode) {
                        listener.onSelect(position, vegetableItems.get(position).get(2));
                    } else {
                        listener.onSelect(position, fruitItems.get(position).get(2));
                    }
                    break;
            }
        }
    }

    /**
     * onSelect is overloaded, and the click handler's call resolves to the vegetable or fruit form
     * by the entry's declared type. Each tap therefore reaches exactly one of the two methods.
     */
    public interface FootSelectListener {
        /***
         * 选中某条文本
         *
         *
         */
        void onSelect(int position, VegetableLite vegetable);

        void onSelect(int position, FruitsLite fruit);
    }
}
