/*
 * Binds vegetable or fruit records into detail cards, each showing an icon, up to three syllables
 * of the spell over the name's matching characters, and previous, next and voice buttons. The
 * constructor's fruitsMode picks which list is used; setVegetables or setFruits supply that list
 * and redraw. Previous and next taps go to FootDetailsListener with the card's position, and the
 * voice tap hands the record's spell and name to SpeechManager.speak.
 */
package com.ellerex.pinyin01.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import app.util.SpeechManager;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;

import java.util.List;

public class FootDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Fixed at construction; decides which of the two lists every method reads.
     */
    public boolean fruitsMode;
    public SpeechManager voicePlayer;
    public FootDetailsListener listener;
    public List<VegetableLite> vegetables;
    public List<FruitsLite> fruits;

    public FootDetailsAdapter(Context context, FootDetailsListener listener, SpeechManager voicePlayer, boolean fruitsMode) {
        this.context = context;
        this.fruitsMode = fruitsMode;
        this.listener = listener;
        this.voicePlayer = voicePlayer;
    }

    /**
     * Replaces the fruit list and redraws every card; returns this so calls can chain.
     */
    public FootDetailsAdapter setFruits(List<FruitsLite> fruits) {
        this.fruits = fruits;
        notifyDataSetChanged();
        return this;
    }

    public FootDetailsAdapter setVegetables(List<VegetableLite> vegetables) {
        this.vegetables = vegetables;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        // Counts only the list that matches fruitsMode; a list set for the other mode is held but
        // never shown.
        if (!fruitsMode)
            return vegetables != null ? vegetables.size() : 0;
        else
            return fruits != null ? fruits.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only one of vegetable and fruit is set, by fruitsMode; every later use picks the same
        // one.
        VegetableLite vegetable = null;
        FruitsLite fruit = null;
        if (!fruitsMode)
            vegetable = vegetables.get(position);
        else
            fruit = fruits.get(position);

        UiUtils.setRegularFont(context, viewHolder.spellFirst);
        UiUtils.setRegularFont(context, viewHolder.spellSecond);
        UiUtils.setRegularFont(context, viewHolder.spellThird);
        UiUtils.setRegularFont(context, viewHolder.charFirst);
        UiUtils.setRegularFont(context, viewHolder.charSecond);
        UiUtils.setRegularFont(context, viewHolder.charThird);

        String icon = !fruitsMode ? vegetable.getIconName() : fruit.getIconName();

        //获取id
        int imageId = context.getResources().getIdentifier(icon, "mipmap", context.getPackageName());
        ImageLoader.loadImage(context, imageId, viewHolder.icon, 15);

        String soundName = !fruitsMode ? vegetable.getSpell() : fruit.getSpell();
        // The spell is split on single spaces, and syllable i is shown above character i of the
        // name: "xi gua" gives ["xi", "gua"], so the second slot shows "gua" over the name's
        // second character.
        String[] spells = soundName.split(" ");

        // Each branch sets visibility explicitly because holders are reused: a card last bound
        // with three syllables must hide its extra views when it shows one. With four or more
        // syllables no branch runs, and those views keep their earlier state.
        if (spells.length == 1) {
            viewHolder.spellSecond.setVisibility(View.GONE);
            viewHolder.spellThird.setVisibility(View.GONE);
            viewHolder.charSecond.setVisibility(View.GONE);
            viewHolder.charThird.setVisibility(View.GONE);
        } else if (spells.length == 2) {
            viewHolder.spellSecond.setVisibility(View.VISIBLE);
            viewHolder.charSecond.setVisibility(View.VISIBLE);
            viewHolder.spellThird.setVisibility(View.GONE);
            viewHolder.charThird.setVisibility(View.GONE);
            viewHolder.spellSecond.setText(spells[1]);
            // substring needs the name to have at least as many characters as the spell has
            // syllables, or it throws StringIndexOutOfBoundsException.
            viewHolder.charSecond.setText(!fruitsMode ? vegetable.getVegetableName().substring(1, 2) : fruit.getFruitsName().substring(1, 2));
        } else if (spells.length == 3) {
            viewHolder.spellSecond.setVisibility(View.VISIBLE);
            viewHolder.spellThird.setVisibility(View.VISIBLE);
            viewHolder.charSecond.setVisibility(View.VISIBLE);
            viewHolder.charThird.setVisibility(View.VISIBLE);
            viewHolder.spellSecond.setText(spells[1]);
            viewHolder.charSecond.setText(!fruitsMode ? vegetable.getVegetableName().substring(1, 2) : fruit.getFruitsName().substring(1, 2));
            viewHolder.spellThird.setText(spells[2]);
            viewHolder.charThird.setText(!fruitsMode ? vegetable.getVegetableName().substring(2, 3) : fruit.getFruitsName().substring(2, 3));
        }
        viewHolder.spellFirst.setText(spells[0]);
        viewHolder.charFirst.setText(!fruitsMode ? vegetable.getVegetableName().substring(0, 1) : fruit.getFruitsName().substring(0, 1));

        // Listeners are recreated on each bind and capture this bind's position, which the
        // listener receives on previous or next.
        viewHolder.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrevious(position);
            }
        });
        viewHolder.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNext(position);
            }
        });
        // Effectively final copies for the anonymous listener; only the one matching fruitsMode is
        // non-null.
        VegetableLite finalVegetable = vegetable;
        FruitsLite finalFruit = fruit;
        viewHolder.voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech gets the whole spell and the whole name, not a single syllable.
                voicePlayer.speak(context, !fruitsMode ? finalVegetable.getSpell() : finalFruit.getSpell(), !fruitsMode ? finalVegetable.getVegetableName() : finalFruit.getFruitsName());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_foot_details, parent, false);
        return new ViewHolder(itemView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView spellFirst, spellSecond, spellThird,
                charFirst, charSecond, charThird;
        public ImageView icon;
        public ImageView previousButton, nextButton, voiceButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // tvTop1 to tvTop3 hold the syllables and tvTop4 to tvTop6 the matching characters.
            spellFirst = itemView.findViewById(R.id.tvTop1);
            spellSecond = itemView.findViewById(R.id.tvTop2);
            spellThird = itemView.findViewById(R.id.tvTop3);
            charFirst = itemView.findViewById(R.id.tvTop4);
            charSecond = itemView.findViewById(R.id.tvTop5);
            charThird = itemView.findViewById(R.id.tvTop6);
            icon = itemView.findViewById(R.id.imgText);
            previousButton = itemView.findViewById(R.id.cvPrevious);
            nextButton = itemView.findViewById(R.id.cvNext);
            voiceButton = itemView.findViewById(R.id.cvVoice);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

    /**
     * Receives the position of the card whose previous or next button was tapped; which item comes
     * next is left to the implementer.
     */
    public interface FootDetailsListener {
        void onPrevious(int index);

        void onNext(int index);
    }
}
