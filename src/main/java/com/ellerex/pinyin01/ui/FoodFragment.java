/*
 * Shows a two-tab screen of vegetables and fruits read from LitePal tables, six records per page.
 * Each tab keeps its own 1-based page number, which is saved to shared preferences after every
 * render and read back in init. init binds the listeners, restores both page numbers, records the
 * id of each table's last row and draws both grids; onResume then redraws only the selected tab
 * and shows an ad. The fields vegetables, fruits and selectedTab are shared state: page loads
 * replace the lists, tab clicks set selectedTab, and the slot and paging handlers read both to
 * pick a record or to decide whether to move. Tapping a slot opens a detail activity with that
 * record as a parcelable extra.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.ImageLoader;
import app.util.SharedPrefs;
import app.util.ToastUtil;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.MyApplication;
import com.ellerex.pinyin01.databinding.FragmentFoodBinding;
import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class FoodFragment extends BaseFragment<FragmentFoodBinding> {

    /**
     * Rows of the vegetable page on screen, at most six. loadVegetablesPage replaces this list on
     * each call, so index i always matches grid slot i.
     */
    public List<VegetableLite> vegetables = new ArrayList<>();
    public List<FruitsLite> fruits = new ArrayList<>();
    /**
     * Id of the last row in the vegetable table, or 1 when the table is empty. The next-page
     * handler compares the last shown row's id against it to stop paging.
     */
    public int lastVegetableId;
    public int lastFruitsId;

    /**
     * 1-based page numbers for each tab. Page 1 covers rows 0 to 5, page 2 rows 6 to 11, and so
     * on.
     */
    public int vegetablePage;
    public int fruitsPage;

    /**
     * 0 means the vegetable tab is selected and 1 the fruit tab. Both onResume and openDetail
     * branch on it.
     */
    public int selectedTab;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_food;
    }

    public static FoodFragment newInstance() {
        return new FoodFragment();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        bindClickListeners();

        // The second argument, 1, is passed as the default, so a first launch starts both tabs at
        // page 1. The page numbers must be read before restoreLastRecords, because that method
        // renders both pages from these fields.
        vegetablePage = (Integer) SharedPrefs.getPref("RECORD_LEARN_PAGE_FOOT", 1);
        fruitsPage = (Integer) SharedPrefs.getPref("RECORD_LEARN_PAGE_FRUITS", 1);

        // Renders both grids, not just the selected one. Switching tabs later still reloads the
        // page before showing it.
        restoreLastRecords();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the visible tab is redrawn, so any table changes made in another screen show up on
        // return.
        if (selectedTab == 0) {
            loadVegetablesPage();
        } else {
            loadFruitsPage();
        }

        adControl.showAd(viewBinding.adContainer, requireActivity());
    }

    public final void loadVegetablesPage() {
        // 菜数
        int allVegetableCount = LitePal.count(VegetableLite.class);
        // 总页数
        int allPageCount = (int) Math.ceil(allVegetableCount / 6.0);
        // For example, 14 vegetables gives ceil(14 / 6.0) = 3 pages, so the label on page 2 reads
        // "2/3". An empty table shows "1/0".
        viewBinding.tvVegetablePage.setText(vegetablePage + "/" + allPageCount);

        // 偏移
        int offset = (vegetablePage - 1) * 6;

        vegetables.clear();
        // For page 3 the offset is (3 - 1) * 6 = 12, and with limit 6 the query returns rows 13
        // and 14 of a 14-row table. find returns a new list, so the clear above only empties the
        // old one.
        vegetables = LitePal.limit(6).offset(offset).find(VegetableLite.class);
        if (vegetables.size() > 0) {

            // Each render overwrites the application-wide field with the first row of the page now
            // shown.
            MyApplication.getInstance().vegetableLite = vegetables.get(0);
            viewBinding.tvVegetable0.setText(vegetables.get(0).getVegetableName());
            // Resolves the mipmap resource whose name is stored in the row.
            // Resources.getIdentifier returns 0 when no resource has that name.
            int icon = context.getResources().getIdentifier(vegetables.get(0).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivVegetable0, 15);
            viewBinding.itemVegetable0.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the slot's space, so the remaining slots do not shift position. An
            // invisible view also receives no taps, which keeps openDetail from being called for
            // an empty slot.
            viewBinding.itemVegetable0.setVisibility(View.INVISIBLE);
        }

        // Slots 1 to 5 repeat the slot 0 pattern: a short last page, such as the two rows of page
        // 3 above, fills slots 0 and 1 and hides slots 2 to 5.
        if (vegetables.size() > 1) {
            viewBinding.tvVegetable1.setText(vegetables.get(1).getVegetableName());
            int icon = context.getResources().getIdentifier(vegetables.get(1).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivVegetable1, 15);
            viewBinding.itemVegetable1.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemVegetable1.setVisibility(View.INVISIBLE);
        }

        if (vegetables.size() > 2) {
            viewBinding.tvVegetable2.setText(vegetables.get(2).getVegetableName());
            int icon = context.getResources().getIdentifier(vegetables.get(2).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivVegetable2, 15);
            viewBinding.itemVegetable2.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemVegetable2.setVisibility(View.INVISIBLE);
        }

        if (vegetables.size() > 3) {
            viewBinding.tvVegetable3.setText(vegetables.get(3).getVegetableName());
            int icon = context.getResources().getIdentifier(vegetables.get(3).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivVegetable3, 15);
            viewBinding.itemVegetable3.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemVegetable3.setVisibility(View.INVISIBLE);
        }

        if (vegetables.size() > 4) {
            viewBinding.tvVegetable4.setText(vegetables.get(4).getVegetableName());
            int icon = context.getResources().getIdentifier(vegetables.get(4).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivVegetable4, 15);
            viewBinding.itemVegetable4.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemVegetable4.setVisibility(View.INVISIBLE);
        }

        if (vegetables.size() > 5) {
            viewBinding.tvVegetable5.setText(vegetables.get(5).getVegetableName());
            int icon = context.getResources().getIdentifier(vegetables.get(5).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivVegetable5, 15);
            viewBinding.itemVegetable5.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemVegetable5.setVisibility(View.INVISIBLE);
        }

        // Saves the page after it has been drawn, so the next init reopens this tab on the same
        // page.
        SharedPrefs.putPref("RECORD_LEARN_PAGE_FOOT", vegetablePage);
    }

    /**
     * Mirrors loadVegetablesPage for the fruit table, its own page field and its own preference
     * key.
     */
    public final void loadFruitsPage() {
        // 水果数
        int allFruitsCount = LitePal.count(FruitsLite.class);
        // 总页数
        int allPageCount = (int) Math.ceil(allFruitsCount / 6.0);
        viewBinding.tvFruitsPage.setText(fruitsPage + "/" + allPageCount);

        // 偏移
        int offset = (fruitsPage - 1) * 6;

        fruits.clear();
        fruits = LitePal.limit(6).offset(offset).find(FruitsLite.class);
        if (fruits.size() > 0) {

            MyApplication.getInstance().fruitsLite = fruits.get(0);
            viewBinding.tvFruits0.setText(fruits.get(0).getFruitsName());
            int icon = context.getResources().getIdentifier(fruits.get(0).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivFruits0, 15);
            viewBinding.itemFruits0.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemFruits0.setVisibility(View.INVISIBLE);
        }

        if (fruits.size() > 1) {
            viewBinding.tvFruits1.setText(fruits.get(1).getFruitsName());
            int icon = context.getResources().getIdentifier(fruits.get(1).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivFruits1, 15);
            viewBinding.itemFruits1.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemFruits1.setVisibility(View.INVISIBLE);
        }

        if (fruits.size() > 2) {
            viewBinding.tvFruits2.setText(fruits.get(2).getFruitsName());
            int icon = context.getResources().getIdentifier(fruits.get(2).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivFruits2, 15);
            viewBinding.itemFruits2.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemFruits2.setVisibility(View.INVISIBLE);
        }

        if (fruits.size() > 3) {
            viewBinding.tvFruits3.setText(fruits.get(3).getFruitsName());
            int icon = context.getResources().getIdentifier(fruits.get(3).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivFruits3, 15);
            viewBinding.itemFruits3.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemFruits3.setVisibility(View.INVISIBLE);
        }

        if (fruits.size() > 4) {
            viewBinding.tvFruits4.setText(fruits.get(4).getFruitsName());
            int icon = context.getResources().getIdentifier(fruits.get(4).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivFruits4, 15);
            viewBinding.itemFruits4.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemFruits4.setVisibility(View.INVISIBLE);
        }

        if (fruits.size() > 5) {
            viewBinding.tvFruits5.setText(fruits.get(5).getFruitsName());
            int icon = context.getResources().getIdentifier(fruits.get(5).getIconName(), "mipmap", context.getPackageName());
            ImageLoader.loadImage(requireActivity(), icon, viewBinding.ivFruits5, 15);
            viewBinding.itemFruits5.setVisibility(View.VISIBLE);
        } else {
            viewBinding.itemFruits5.setVisibility(View.INVISIBLE);
        }

        // Uses a separate key from the vegetable page, so each tab resumes independently.
        SharedPrefs.putPref("RECORD_LEARN_PAGE_FRUITS", fruitsPage);
    }

    public final void restoreLastRecords() {
        // 表中最后一条记录
        VegetableLite lastVegetable = LitePal.findLast(VegetableLite.class);
        // LitePal.findLast returns the row with the highest table id. When the table is empty, 1
        // is stored instead.
        lastVegetableId = lastVegetable != null ? lastVegetable.getVegetableId() : 1;

        FruitsLite lastFruits = LitePal.findLast(FruitsLite.class);
        lastFruitsId = lastFruits != null ? lastFruits.getFruitsId() : 1;

        // Both loads run here, after the last ids are set, so the next-page checks see a filled
        // list and a valid stop id.
        loadVegetablesPage();
        loadFruitsPage();
    }

    public final void bindClickListeners() {
        // The starting styles show the vegetable tab as selected, which matches the default
        // selectedTab of 0.
        viewBinding.tvTabVegetable.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f_));
        viewBinding.tvTabFruits.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f__not));
        viewBinding.tvTabVegetable.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.tvTabFruits.setTextColor(Color.parseColor("#333333"));

        viewBinding.tvTabVegetable.setOnClickListener(this::onVegetableTabClick);
        // Does the same work as onVegetableTabClick, with the styles and layouts swapped and
        // selectedTab set to 1.
        viewBinding.tvTabFruits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 1;
                viewBinding.tvTabVegetable.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f__not));
                viewBinding.tvTabFruits.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f_));
                viewBinding.tvTabVegetable.setTextColor(Color.parseColor("#333333"));
                viewBinding.tvTabFruits.setTextColor(Color.parseColor("#ffffff"));

                // The fruit page is reloaded before its layout is shown, so the fruits list that
                // openDetail and the paging handlers read belongs to the visible grid.
                loadFruitsPage();
                viewBinding.layoutVegetable.setVisibility(View.GONE);
                viewBinding.layoutFruits.setVisibility(View.VISIBLE);
            }
        });

        viewBinding.btnExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host activity is a MainActivity. getActivity returns null
                // once the fragment is detached, and then the tap does nothing.
                BaseActivity mainActivity = (MainActivity) getActivity();
                // The exam screen opens only when the host's loginOrVip returns true.
                if (mainActivity != null && mainActivity.loginOrVip()) {
                    Intent intent = new Intent(requireActivity(), FootExamActivity.class);
                    startActivity(intent);
                }
            }
        });

        viewBinding.btnWordBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The word book is told which tab is active: true for fruits, false for
                // vegetables.
                bundle.putBoolean("EXTRA_IS_FRUITS", selectedTab == 1);

                Intent intent = new Intent(requireActivity(), WordBookFootActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Both slot sets are bound once here, and both tabs' slot handlers end in the same
        // openDetail.
        bindVegetableClicks();
        bindFruitClicks();
    }

    public final void bindVegetableClicks() {
        viewBinding.itemVegetable0.setOnClickListener(this::onVegetableSlot0Click);
        viewBinding.itemVegetable1.setOnClickListener(this::onVegetableSlot1Click);
        viewBinding.itemVegetable2.setOnClickListener(this::onVegetableSlot2Click);
        viewBinding.itemVegetable3.setOnClickListener(this::onVegetableSlot3Click);
        viewBinding.itemVegetable4.setOnClickListener(this::onVegetableSlot4Click);
        viewBinding.itemVegetable5.setOnClickListener(this::onVegetableSlot5Click);
        viewBinding.btnVegetablePrev.setOnClickListener(this::onVegetablesPrevClick);
        viewBinding.btnVegetableNext.setOnClickListener(this::onVegetablesNextClick);
    }

    public final void bindFruitClicks() {
        viewBinding.itemFruits0.setOnClickListener(this::onFruitSlot0Click);
        viewBinding.itemFruits1.setOnClickListener(this::onFruitSlot1Click);
        viewBinding.itemFruits2.setOnClickListener(this::onFruitSlot2Click);
        viewBinding.itemFruits3.setOnClickListener(this::onFruitSlot3Click);
        viewBinding.itemFruits4.setOnClickListener(this::onFruitSlot4Click);
        viewBinding.itemFruits5.setOnClickListener(this::onFruitSlot5Click);
        viewBinding.btnFruitsPrev.setOnClickListener(this::onFruitsPrevClick);
        viewBinding.btnFruitsNext.setOnClickListener(this::onFruitsNextClick);
    }

    /**
     * Sets selectedTab before loading the page, so openDetail and onResume use the vegetable list
     * from this point on.
     */
    private void onVegetableTabClick(View view) {
        selectedTab = 0;

        viewBinding.tvTabVegetable.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f_));
        viewBinding.tvTabFruits.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f__not));
        viewBinding.tvTabVegetable.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.tvTabFruits.setTextColor(Color.parseColor("#333333"));

        loadVegetablesPage();
        viewBinding.layoutVegetable.setVisibility(View.VISIBLE);
        viewBinding.layoutFruits.setVisibility(View.GONE);
    }

    /**
     * Both slot-handler sets pass only the position to openDetail, which picks the vegetable or
     * fruit list from selectedTab. This works because only the selected tab's layout is VISIBLE.
     */
    private void onVegetableSlot0Click(View view) {
        openDetail(0);
    }

    private void onVegetableSlot1Click(View view) {
        openDetail(1);
    }

    private void onVegetableSlot2Click(View view) {
        openDetail(2);
    }

    private void onVegetableSlot3Click(View view) {
        openDetail(3);
    }

    private void onVegetableSlot4Click(View view) {
        openDetail(4);
    }

    private void onVegetableSlot5Click(View view) {
        openDetail(5);
    }

    private void onFruitSlot0Click(View view) {
        openDetail(0);
    }

    private void onFruitSlot1Click(View view) {
        openDetail(1);
    }

    private void onFruitSlot2Click(View view) {
        openDetail(2);
    }

    private void onFruitSlot3Click(View view) {
        openDetail(3);
    }

    private void onFruitSlot4Click(View view) {
        openDetail(4);
    }

    private void onFruitSlot5Click(View view) {
        openDetail(5);
    }

    private void onVegetablesPrevClick(View view) {
        // With no rows on the current page, the handler only shows a toast and leaves the page
        // unchanged.
        if (vegetables == null || vegetables.size() == 0) {
            ToastUtil.showShortToast(requireContext(), "无数据");
            return;
        }

        // Page 1 is the lower bound; the handler shows a toast and never lowers the page below 1.
        if (vegetablePage == 1) {
            ToastUtil.showShortToast(requireContext(), "这是第一页");
            return;
        }

        // Decrementing and then reloading also saves the new page to preferences through
        // loadVegetablesPage.
        vegetablePage = vegetablePage - 1;
        loadVegetablesPage();
    }

    private void onVegetablesNextClick(View view) {
        // The same empty-list guard as the previous-page handler. Without it, the get on size() -
        // 1 below would be called with index -1.
        if (vegetables == null || vegetables.size() == 0) {
            ToastUtil.showShortToast(requireContext(), "无数据");
            return;
        }

        // 已显示到最后一条，不再翻页
        if (vegetables.get(vegetables.size() - 1).getVegetableId() == lastVegetableId) {
            // No toast is shown here. For example, with 14 rows whose last id is 14, page 3 ends
            // on id 14, so pressing next leaves the page at 3.
            return;
        }

        // The page total is not checked here; the id comparison above is the only stop.
        vegetablePage = vegetablePage + 1;
        loadVegetablesPage();
    }

    /**
     * Mirrors onVegetablesPrevClick using fruitsPage and the fruits list.
     */
    private void onFruitsPrevClick(View view) {
        if (fruits == null || fruits.size() == 0) {
            ToastUtil.showShortToast(requireContext(), "无数据");
            return;
        }

        if (fruitsPage == 1) {
            ToastUtil.showShortToast(requireContext(), "这是第一页");
            return;
        }

        fruitsPage = fruitsPage - 1;
        loadFruitsPage();
    }

    /**
     * Mirrors onVegetablesNextClick, stopping when the last shown fruit's id equals lastFruitsId.
     */
    private void onFruitsNextClick(View view) {
        if (fruits == null || fruits.size() == 0) {
            ToastUtil.showShortToast(requireContext(), "无数据");
            return;
        }

        // 已显示到最后一条，不再翻页
        if (fruits.get(fruits.size() - 1).getFruitsId() == lastFruitsId) {
            return;
        }

        fruitsPage = fruitsPage + 1;
        loadFruitsPage();
    }

    /**
     * Opens the detail screen for slot position of whichever tab is selected. Slots with no data
     * are INVISIBLE and so get no taps; only the list being empty is checked here, and a position
     * past the list size would make get throw.
     */
    public final void openDetail(final int position) {
        // The branch follows selectedTab and not which slot set was tapped, so the list used is
        // always the one last loaded for the visible tab.
        if (selectedTab == 0) {
            if (vegetables != null && vegetables.size() > 0) {
                Bundle bundle = new Bundle();
                // Both branches set EXTRA_TYPE to false and differ only in EXTRA_IS_FRUITS and in
                // the list the record comes from.
                bundle.putBoolean("EXTRA_TYPE", false);
                bundle.putBoolean("EXTRA_IS_FRUITS", false);
                // putParcelable requires VegetableLite to implement Parcelable. The detail
                // activity reads the record back under the key EXTRA_DATA.
                bundle.putParcelable("EXTRA_DATA", vegetables.get(position));

                Intent intent = new Intent(requireActivity(), FootDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            // The fruit branch runs for any selectedTab other than 0, which in this code means the
            // value 1 set by the fruit tab.
            if (fruits != null && fruits.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRA_TYPE", false);
                bundle.putBoolean("EXTRA_IS_FRUITS", true);
                // The position is the slot index 0 to 5, so this picks the fruit shown in that
                // slot of the current page.
                bundle.putParcelable("EXTRA_DATA", fruits.get(position));

                Intent intent = new Intent(requireActivity(), FootDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
