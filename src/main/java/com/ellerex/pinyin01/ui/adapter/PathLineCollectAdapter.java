/*
 * Lists saved routes by name, and a tap does one of two things. In selectMode it flips the item's
 * check flag and rebinds only that row; otherwise it goes to PoiClickListener. The check flag
 * lives on each PoiBean, so selections survive rebinding and can be read back from getItems().
 */
package com.ellerex.pinyin01.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.PoiBean;

/**
 * description ：路线收藏适配器
 */
public class PathLineCollectAdapter extends BaseRecyclerAdapter<PoiBean> {

    /**
     * Receives taps when selectMode is false, so it must be set before a row is tapped in that
     * mode.
     */
    public PoiClickListener listener;
    //是否可选
    public boolean selectMode;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final PoiBean poi = getItems().get(position);
        LinearLayout rootLin = holder.rootView.findViewById(R.id.rootLin);
        TextView title = holder.rootView.findViewById(R.id.title);

        title.setText(poi.getName());
        // In select mode a checked row is tinted.
        rootLin.setBackgroundColor(Color.parseColor(selectMode && poi.isCheck() ? "#FFF3CF" : "#FFFFFF"));
        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    // notifyItemChanged rebinds just this row, so its background reflects the new
                    // check state without refreshing the rest of the list.
                    getItems().get(position).setCheck(!poi.isCheck());
                    notifyItemChanged(position);
                } else {
                    listener.onPoiClick(poi);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_line_collect, parent, false);
        return new ViewHolder(view);
    }

    public interface PoiClickListener {
        void onPoiClick(PoiBean bean);
    }
}
