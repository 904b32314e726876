/*
 * Shows vegetable or fruit items from the LitePal database in a horizontal list, opening at the
 * item passed in the intent, and lets the user mark or unmark that item as collected. The
 * mIsFruits flag, read once in init, picks which list, current item and adapter setter every
 * method uses. mPosition and currentVegetable or currentFruit hold the shown item. The adapter's
 * previous and next callbacks, the scroll listener and initData keep these fields in step, and
 * each of them also updates the collect icon and speaks the item. init must create the adapter and
 * layout manager before initData runs, because initData uses both.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpeechManager;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityFootDetailsBinding;
import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;
import com.ellerex.pinyin01.ui.adapter.FootDetailsAdapter;
import com.ellerex.pinyin01.util.MOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class FootDetailsActivity extends BaseActivity<ActivityFootDetailsBinding> {
    /**
     * collectedOnly true limits the list to collected items (isCheck = 1); false loads all items.
     * Both loads stop at 100 rows.
     */
    private boolean collectedOnly, mIsFruits;
    /**
     * Index of the shown item in the active list. toggleCollect and the navigation callbacks read
     * the list at this index.
     */
    private int mPosition;
    /**
     * Only the item matching mIsFruits is set from the intent; the other one stays null.
     */
    private VegetableLite currentVegetable;
    private FruitsLite currentFruit;
    /**
     * initData replaces these lists with new query results rather than refilling them, so the list
     * handed to the adapter is the object held here.
     */
    private List<VegetableLite> mInfoListVegetable = new ArrayList<>();
    private List<FruitsLite> mInfoListFruits = new ArrayList<>();
    public FootDetailsAdapter footDetailsAdapter;
    public LinearLayoutManager linearLayoutManager;
    private SpeechManager synthesizerUtil;

    /**
     * Flips isCheck on the shown item, copies it to the current item, saves it to the database row
     * with the same name, and then redraws the icon.
     */
    private void toggleCollect(View view) {
        // An empty list has no item to collect.
        if (!mIsFruits ? mInfoListVegetable.isEmpty() : mInfoListFruits.isEmpty()) {
            return;
        }
        if (!mIsFruits) {
            // 0 becomes 1, and any other value becomes 0. For example, an item with isCheck 0
            // becomes collected and its icon switches to the selected image.
            mInfoListVegetable.get(mPosition).setCheck(mInfoListVegetable.get(mPosition).isCheck() == 0 ? 1 : 0);
            currentVegetable.setCheck(mInfoListVegetable.get(mPosition).isCheck());

            // The list entry is only in memory, so the change is written to the first stored row
            // with this name to make it last.
            VegetableLite vegetableLite = LitePal.where("vegetableName = ?", currentVegetable.getVegetableName()).findFirst(VegetableLite.class);
            vegetableLite.setCheck(mInfoListVegetable.get(mPosition).isCheck());
            vegetableLite.save();

            setNewWordShow(mInfoListVegetable.get(mPosition).isCheck() == 1);

        } else {
            mInfoListFruits.get(mPosition).setCheck(mInfoListFruits.get(mPosition).isCheck() == 0 ? 1 : 0);
            currentFruit.setCheck(mInfoListFruits.get(mPosition).isCheck());

            FruitsLite fruitsLite = LitePal.where("fruitsName = ?", currentFruit.getFruitsName()).findFirst(FruitsLite.class);
            fruitsLite.setCheck(mInfoListFruits.get(mPosition).isCheck());
            fruitsLite.save();

            setNewWordShow(mInfoListFruits.get(mPosition).isCheck() == 1);
        }
    }


    /**
     * Loads the active list, then finds the intent's item by name. On a match it sets mPosition,
     * gives the list to the adapter, scrolls there, sets the icon and stops.
     */
    private void initData() {

        if (!mIsFruits) {
            mInfoListVegetable.clear();
            if (!collectedOnly) {
                mInfoListVegetable = LitePal.limit(100).offset(0).find(VegetableLite.class);
            } else {
                // In collected-only mode an item with isCheck 0 is not loaded, so it can't match
                // below, and the fallback picks the item at mPosition.
                mInfoListVegetable = LitePal.where("isCheck = ?", String.valueOf(1)).limit(100).find(VegetableLite.class);
            }

            for (int i = 0; i < mInfoListVegetable.size(); i++) {
                // The first name match wins. For example, with list [A, B, C] and current item B,
                // mPosition becomes 1.
                if (currentVegetable.getVegetableName().equals(mInfoListVegetable.get(i).getVegetableName())) {
                    mPosition = i;
                    // The adapter gets the list before the scroll, so the target index exists when
                    // the list scrolls to it.
                    setData();
                    UiUtils.scrollToItem(linearLayoutManager, viewBinding.recyclerView, mPosition);
                    setNewWordShow(mInfoListVegetable.get(mPosition).isCheck() == 1);
                    return;
                }
            }

        } else {
            mInfoListFruits.clear();
            if (!collectedOnly) {
                mInfoListFruits = LitePal.limit(100).offset(0).find(FruitsLite.class);
            } else {
                mInfoListFruits = LitePal.where("isCheck = ?", String.valueOf(1)).limit(100).find(FruitsLite.class);
            }

            for (int i = 0; i < mInfoListFruits.size(); i++) {
                if (currentFruit.getFruitsName().equals(mInfoListFruits.get(i).getFruitsName())) {
                    mPosition = i;
                    setData();
                    UiUtils.scrollToItem(linearLayoutManager, viewBinding.recyclerView, mPosition);
                    setNewWordShow(mInfoListFruits.get(mPosition).isCheck() == 1);
                    return;
                }
            }
        }
        // Runs only when no item matched the name. mPosition keeps its earlier value, which is 0
        // on first load, and the item shown there becomes the current one; an empty list shows
        // no page.
        if (!mIsFruits ? mInfoListVegetable.isEmpty() : mInfoListFruits.isEmpty()) {
            return;
        }
        if (!mIsFruits) {
            currentVegetable = mInfoListVegetable.get(mPosition);
        } else {
            currentFruit = mInfoListFruits.get(mPosition);
        }
        setData();
        UiUtils.scrollToItem(linearLayoutManager, viewBinding.recyclerView, mPosition);

        if (!mIsFruits) {
            setNewWordShow(mInfoListVegetable.get(mPosition).isCheck() == 1);
        } else {
            setNewWordShow(mInfoListFruits.get(mPosition).isCheck() == 1);
        }

    }

    /**
     * Wires only the collect button; navigation is wired through the adapter listener in init.
     */
    private void initView() {
        viewBinding.ivCollect.setOnClickListener(view -> {
            toggleCollect(view);
        });
    }

    /**
     * Gives the adapter the whole active list and speaks the current item. initData is its only
     * caller.
     */
    private void setData(){
        if (!mIsFruits) {
            footDetailsAdapter.setVegetables(mInfoListVegetable);
        } else {
            footDetailsAdapter.setFruits(mInfoListFruits);
        }
        voiceStart();
    }

    private void setNewWordShow(boolean isShow) {
        // The selected image marks a collected item and the normal image an uncollected one.
        viewBinding.ivCollect.setImageResource(isShow ? R.mipmap.imgcollect_s : R.mipmap.imgcollect_n);
    }

    private void voiceStart() {
        // 检查是否开启了自动发音
        if (!UiUtils.isAutoPlaySoundEnabled()) {
            return; // 如果未开启，则直接返回
        }
        // A failure while speaking is printed and swallowed, so moving between items goes on
        // without sound.
        try {
            if (!mIsFruits) {
                synthesizerUtil.speak(this,currentVegetable.getSpell(),currentVegetable.getVegetableName());
            } else {
                synthesizerUtil.speak(this,currentFruit.getSpell(),currentFruit.getFruitsName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_foot_details;
    }

    @Override
    public void init() {
        // Both flags default to false, so with no flags the activity shows every vegetable.
        collectedOnly = getIntent().getExtras().getBoolean("EXTRA_TYPE", false);
        mIsFruits = getIntent().getExtras().getBoolean("EXTRA_IS_FRUITS", false);
        if (!mIsFruits) {
            currentVegetable = getIntent().getExtras().getParcelable("EXTRA_DATA");
        } else {
            currentFruit = getIntent().getExtras().getParcelable("EXTRA_DATA");
        }
        // The shared speech manager is set up before the adapter is built, because the adapter
        // receives it.
        synthesizerUtil= SpeechManager.getInstance();
        synthesizerUtil.initDefault(this);
        getCustomTitle(!mIsFruits ? "蔬菜" : "水果");
        footDetailsAdapter = new FootDetailsAdapter(FootDetailsActivity.this, new FootDetailsAdapter.FootDetailsListener() {
            @Override
            public void onPrevious(int position) {
                // At the first item the callback only shows a toast and nothing moves.
                if (position == 0) {
                    ToastUtil.showShortToast(FootDetailsActivity.this, "这是第一个字");
                } else {
                    // Scrolls one item back, then moves mPosition, the current item and the icon
                    // to match before speaking.
                    UiUtils.scrollToItem(linearLayoutManager, viewBinding.recyclerView, position - 1);
                    mPosition = position - 1;
                    if (!mIsFruits) {
                        currentVegetable = mInfoListVegetable.get(mPosition);
                        setNewWordShow(mInfoListVegetable.get(mPosition).isCheck() == 1);
                    } else {
                        currentFruit = mInfoListFruits.get(mPosition);
                        setNewWordShow(mInfoListFruits.get(mPosition).isCheck() == 1);
                    }
                    voiceStart();
                }
            }

            @Override
            public void onNext(int position) {
                if (!mIsFruits) {
                    // At the last item the callback returns with no message. For example, with 5
                    // items, position 4 stops here.
                    if (position == mInfoListVegetable.size() - 1) return;
                } else {
                    if (position == mInfoListFruits.size() - 1) return;
                }
                // Same steps as onPrevious, one item forward.
                UiUtils.scrollToItem(linearLayoutManager, viewBinding.recyclerView, position + 1);
                mPosition = position + 1;
                if (!mIsFruits) {
                    currentVegetable = mInfoListVegetable.get(mPosition);
                    setNewWordShow(mInfoListVegetable.get(mPosition).isCheck() == 1);
                } else {
                    currentFruit = mInfoListFruits.get(mPosition);
                    setNewWordShow(mInfoListFruits.get(mPosition).isCheck() == 1);
                }
                voiceStart();
            }
        },synthesizerUtil, mIsFruits);

        // The list is horizontal and not reversed, so index 0 is on the left.
        linearLayoutManager = new LinearLayoutManager(FootDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerView.setAdapter(footDetailsAdapter);

        MOnScrollListener mOnScrollListener = new MOnScrollListener(linearLayoutManager, new MOnScrollListener.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int position) {
                // Takes the position given by the listener as the shown item, scrolls to it again,
                // and then updates the current item, the icon and speech.
                mPosition = position;
                UiUtils.scrollToItem(linearLayoutManager, viewBinding.recyclerView, position);
                if (!mIsFruits) {
                    currentVegetable = mInfoListVegetable.get(mPosition);
                    setNewWordShow(mInfoListVegetable.get(mPosition).isCheck() == 1);
                } else {
                    currentFruit = mInfoListFruits.get(mPosition);
                    setNewWordShow(mInfoListFruits.get(mPosition).isCheck() == 1);
                }
                voiceStart();
            }
        });
        viewBinding.recyclerView.addOnScrollListener(mOnScrollListener);
        // Runs after the adapter, layout manager and scroll listener are attached, because it
        // calls setData and scrollToItem.
        initData();
        initView();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The speech manager set up in init is released when the activity is destroyed.
        super.onDestroy();
        // 释放语音合成资源
        synthesizerUtil.release();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Shows the ad in the container each time the activity resumes, using adControl from the
        // base class.
        adControl.showAd(viewBinding.adContainer,this);
    }
}
