/*
 * Binds a list of PoemLite to rows inflated from item_poem_menu and reports taps through
 * OnPoemSelectListener. The adapter shares its list with its holders. Each holder records the
 * position it was last bound to, and its click handler uses that index to look the poem up again
 * in the list.
 */
package com.ellerex.pinyin01.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.splite.PoemLite;

import java.util.List;

/**
 * description ：古诗目录适配器, one row per poem with its name and "[dynasty]author"; a tap reports
 * the poem.
 */
public class PoemMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<PoemLite> poems;
    public OnPoemSelectListener listener;

    public PoemMenuAdapter(Context context, List<PoemLite> poems, OnPoemSelectListener listener) {
        this.context = context;
        this.poems = poems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return poems == null ? 0 : poems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = ((ViewHolder) vh);
        PoemLite poem = poems.get(position);
        // Stored on every bind because RecyclerView reuses holders for different rows; onClick
        // reads this value back.
        holder.position = position;
        holder.nameView.setText(poem.getName());
        // For dynasty "Tang" and author "Li Bai" the line reads "[Tang]Li Bai".
        holder.authorView.setText("[" + poem.getDynasty() + "]" + poem.getAuthor());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_poem_menu, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView authorView;
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            authorView = itemView.findViewById(R.id.tvAuthor);
            // The holder is its own click listener, so each row view gets one listener, created
            // together with the holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the stored position and the poem found at that index in the adapter's current
            // list.
            listener.onSelect(position, poems.get(position));
        }
    }

    public interface OnPoemSelectListener {
        void onSelect(int position, PoemLite poem);
    }
}
