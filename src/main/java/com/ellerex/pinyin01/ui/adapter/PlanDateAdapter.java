/*
 * Shows a list of dates, each with a weekday and a day number, with one item highlighted. The
 * highlight follows selectedPosition, which starts at 0 and changes only through
 * setSelectedPosition. A tap only reports the position and its PlanExamLite to DateSelectListener,
 * so the highlight moves only when the caller then calls setSelectedPosition.
 */
package com.ellerex.pinyin01.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.splite.PlanExamLite;

import java.util.List;

public class PlanDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<PlanExamLite> items;
    public DateSelectListener listener;
    /**
     * Index of the highlighted item. It defaults to 0, so the first date is highlighted until set
     * otherwise, and a value outside the list highlights nothing.
     */
    public int selectedPosition;

    public PlanDateAdapter(Context context, List<PlanExamLite> items, DateSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * 设置日期列表
     *
     * @param items List<PlanExamLite>      条目列表
     */
    public PlanDateAdapter setItems(List<PlanExamLite> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    /**
     * 设置选中的日期
     *
     * @param position int
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full rebind is needed because both the previously highlighted item and the new one
        // change appearance.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before any dates exist.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = ((ViewHolder) vh);
        PlanExamLite bean = items.get(position);
        holder.position = position;
        // Both branches set the background and both text colours, so a recycled holder that was
        // highlighted loses the highlight when bound to another position.
        if (position == selectedPosition) {
            holder.getItemRoot().setBackgroundResource(R.drawable.oval_plan_date_select);
            holder.getWeekView().setTextColor(Color.parseColor("#A16A41"));
            holder.getNumberView().setTextColor(Color.parseColor("#A16A41"));
        }else{
            holder.getItemRoot().setBackgroundResource(R.drawable.oval_plan_date_background_selector);
            holder.getWeekView().setTextColor(Color.parseColor("#999999"));
            holder.getNumberView().setTextColor(Color.parseColor("#999999"));
         }

        // The weekday and number strings come straight from the entity, unformatted.
        holder.getWeekView().setText(bean.getDateWeek());
        holder.getNumberView().setText(bean.getDateNumber());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_date, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView weekView;
        public TextView numberView;
        public View itemRoot;
        /**
         * Written on bind and read by onClick to pick which item to report.
         */
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            weekView = itemView.findViewById(R.id.tvWeek);
            numberView = itemView.findViewById(R.id.tvNumber);
            itemRoot = itemView.findViewById(R.id.itemRoot);
            // Only the item root gets the listener, so onClick has a single id to handle.
            itemRoot.setOnClickListener(this);
        }

        public View getItemRoot() {
            return itemRoot;
        }

        public TextView getWeekView() {
            return weekView;
        }

        public TextView getNumberView() {
            return numberView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.itemRoot:
                    // Passes the bound position and its entity. selectedPosition is left unchanged
                    // here.
                    listener.onSelectDate(position, items.get(position));
                    break;
            }
        }
    }


    public void onDateChanged(int position){
        //空实现
    }

    public interface DateSelectListener {
        /***
         * 选中日期
         *
         * @param position int
         * @param dateBean item
         */
        void onSelectDate(int position, PlanExamLite dateBean);

    }
}
