/*
 * Shows a poem's content one clause per row, splitting the text at full-width commas, full stops,
 * question marks and exclamation marks. Each row is drawn by SpellTextViews with fixed bold, size,
 * colour and left alignment. A spacer view follows every second row, so clauses appear in pairs.
 */
package com.ellerex.pinyin01.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.splite.PoemLite;
import com.ellerex.pinyin01.view.SpellTextViews;

/**
 * description ：古诗内容适配器
 *
 */
public class PoemContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String[] lines;
    /**
     * An alternation of four full-width punctuation marks used by String.split, which drops the
     * marks themselves. For "AB，CD。" split returns ["AB", "CD"], and the empty piece after the
     * final mark is discarded.
     */
    public String lineSeparatorRegex = "，|。|？|！";
    public int lineColor;

    /**
     * A null poem leaves lines null, so the list stays empty until setPoem supplies one.
     */
    public PoemContentAdapter(Context context, PoemLite poem) {
        this.context = context;
        // The white colour is read once and used for both colour arguments on every bind.
        lineColor = context.getResources().getColor(R.color.white);
        if (poem != null) {
            splitContent(poem);
        }
    }

    public final void splitContent(PoemLite poem) {
        lines = poem.getContent().split(lineSeparatorRegex);
    }

    public PoemContentAdapter setPoem(PoemLite poem){
        // A null poem keeps the current lines and skips the refresh.
        if (poem == null) return this;
        splitContent(poem);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        return lines == null ? 0 : lines.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = ((ViewHolder) vh);
        String line = lines[position];
        holder.getSpellView().setStringResource(line);
        holder.getSpellView().setBoldText(true);           //內容是否加粗
        // Every style property is set again on each bind because holders are recycled. The layout
        // and redraw requests follow only after all properties are set for the new line.
        holder.getSpellView().setFontSize(15f,24f);        //字號大小设置
        holder.getSpellView().setStringColor(lineColor,lineColor); //设置字体颜色
        holder.getSpellView().setLeftJustifying(true); //左对齐显示
        holder.getSpellView().setRequestLayout();
        holder.getSpellView().setInvalidate();

        // The spacer shows after odd positions, that is, after the 2nd, 4th and later clauses.
        // Position 1 gives (1+1)%2 == 0, so it is visible, while position 0 hides it. Both
        // branches set it because holders are recycled.
        if ((position+1)%2==0){
            holder.getSpaceView().setVisibility(View.VISIBLE);
        }else{
            holder.getSpaceView().setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poem_content, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public SpellTextViews spellView;
        public View spaceView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            spellView = itemView.findViewById(R.id.tvContent);
            spaceView = itemView.findViewById(R.id.viewSpace);
            itemView.findViewById(R.id.itemRoot);
        }
        public SpellTextViews getSpellView() {
            return spellView;
        }

        public View getSpaceView() {
            return spaceView;
        }
    }
}
