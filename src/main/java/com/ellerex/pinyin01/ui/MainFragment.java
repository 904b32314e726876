/*
 * Shows TextLite rows from LitePal 16 at a time in the fixed views item0 to item15, with previous,
 * next and home buttons for paging. The current page number is 1-based and saved in SharedPrefs
 * under RECORD_LEARN_PAGE, so init restores it, then loadLastId reads the id of the last row and
 * draws the page. Every paging handler changes currentPage and then calls showPage, which reloads
 * pageItems. Tapping item i opens the detail screen for pageItems[i].
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.SharedPrefs;
import app.util.ToastUtil;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.MyApplication;
import com.ellerex.pinyin01.databinding.FragmentMainBinding;
import com.ellerex.pinyin01.entity.splite.TextLite;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MainFragment extends BaseFragment<FragmentMainBinding> {

    /**
     * Id of the last stored row, or 1 when the table is empty. onNextClick compares against it to
     * find the last page.
     */
    public int lastId;

    /**
     * Page number starting at 1, restored from and saved to RECORD_LEARN_PAGE.
     */
    public int currentPage;

    /**
     * Rows on the current page. Each showPage call replaces this list.
     */
    public List<TextLite> pageItems = new ArrayList<>();


    private void openItem9(View view) {
        openDetail(9);
    }

    private void openItem10(View view) {
        openDetail(10);
    }

    private void openItem11(View view) {
        openDetail(11);
    }

    private void openItem12(View view) {
        openDetail(12);
    }

    private void openItem13(View view) {
        openDetail(13);
    }

    private void openItem14(View view) {
        openDetail(14);
    }

    private void openItem15(View view) {
        openDetail(15);
    }

    private void onSearchClick(View view) {
        startActivity(new Intent(requireActivity(), SearchPinyinActivity.class));
    }

    private void onPrevClick(View view) {
        // An empty page shows "no data", and page 1 shows "this is the first page"; only after
        // both checks does the page move back by one.
        if (pageItems == null || pageItems.size() == 0) {
            ToastUtil.showShortToast(requireContext(),  "无数据");
            return;
        }
        if (currentPage == 1) {
            ToastUtil.showShortToast(requireContext(), "这是第一页");
            return;
        }
        currentPage--;
        showPage();
    }

    private void onNextClick(View view) {
        if (pageItems == null || pageItems.size() == 0) {
            ToastUtil.showShortToast(requireContext(), "无数据");
            return;
        }
        // Stops at the end without a message. Example: with rows 1 to 40 and lastId 40, page 3
        // holds rows 33 to 40, and its last id equals lastId, so the page does not move forward.
        if (pageItems.get(pageItems.size() - 1).getId() == lastId) {
            return;
        }
        currentPage++;
        showPage();
    }

    private void onHomeClick(View view) {
        // Moves back to page 1 and redraws only when not already there; otherwise it shows a
        // toast.
        if (currentPage != 1) {
            currentPage = 1;
            showPage();
        } else {
            ToastUtil.showShortToast(requireActivity(), "这已经是首页了~");
        }
    }

    private void openItem0(View view) {
        openDetail(0);
    }

    private void openItem1(View view) {
        openDetail(1);
    }

    private void openItem2(View view) {
        openDetail(2);
    }

    private void openItem3(View view) {
        openDetail(3);
    }

    private void openItem4(View view) {
        openDetail(4);
    }

    private void openItem5(View view) {
        openDetail(5);
    }


    public static MainFragment newInstance() {
        return new MainFragment();
    }

    private void onPlanClick(View view) {
        startActivity(new Intent(requireActivity(), PlanActivity.class));
    }

    private void onWordBookClick(View view) {
        startActivity(new Intent(requireActivity(), WordBookActivity.class));//生词本
    }

    private void openItem6(View view) {
        openDetail(6);
    }

    private void openItem7(View view) {
        openDetail(7);
    }

    private void openItem8(View view) {
        openDetail(8);
    }


    @Override
    public void init() {
        bindListeners();
        // The saved page defaults to 1 on first launch. The stored value is cast to int.
        currentPage = (int) SharedPrefs.getPref("RECORD_LEARN_PAGE", 1);
        // Listeners are bound first, and the first draw happens inside loadLastId once lastId is
        // known.
        loadLastId();
    }




    /**
     * Sends the row as a Parcelable under EXTRA_DATA with EXTRA_TYPE set to false. Views past the
     * end of the page are INVISIBLE, and invisible views receive no clicks, so a tapped index
     * always has a row.
     */
    public final void openDetail(int index) {
        if (pageItems == null || pageItems.size() <= 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_TYPE", false);
        bundle.putParcelable("EXTRA_DATA", pageItems.get(index));
        Intent intent = new Intent(requireActivity(), MainPinYinDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Counts all rows to build the "current/total" label, then loads the page with limit 16 and
     * offset (currentPage-1)*16. Example: 40 rows give ceil(2.5) = 3 pages; page 3 uses offset 32
     * and gets 8 rows, so item8 to item15 are hidden. An empty table shows "1/0".
     */
    public final void showPage() {
        int total = LitePal.count(TextLite.class);
        // 16 entries per page
        int totalPages = (int) Math.ceil(total / 16.0);
        viewBinding.pageText.setText(currentPage + "/" + totalPages);
        int offset = (currentPage - 1) * 16;
        pageItems.clear();
        pageItems = LitePal.limit(16).offset(offset).find(TextLite.class);
        if (pageItems.size() > 0) {
            // The first row of the shown page is also stored on the application instance.
            MyApplication.getInstance().textLite = pageItems.get(0);
            viewBinding.item0.setText(pageItems.get(0).getText());
            viewBinding.item0.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so empty slots keep their place and the layout does not
            // shift.
            viewBinding.item0.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 1) {
            viewBinding.item1.setText(pageItems.get(1).getText());
            viewBinding.item1.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item1.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 2) {
            viewBinding.item2.setText(pageItems.get(2).getText());
            viewBinding.item2.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item2.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 3) {
            viewBinding.item3.setText(pageItems.get(3).getText());
            viewBinding.item3.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item3.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 4) {
            viewBinding.item4.setText(pageItems.get(4).getText());
            viewBinding.item4.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item4.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 5) {
            viewBinding.item5.setText(pageItems.get(5).getText());
            viewBinding.item5.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item5.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 6) {
            viewBinding.item6.setText(pageItems.get(6).getText());
            viewBinding.item6.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item6.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 7) {
            viewBinding.item7.setText(pageItems.get(7).getText());
            viewBinding.item7.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item7.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 8) {
            viewBinding.item8.setText(pageItems.get(8).getText());
            viewBinding.item8.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item8.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 9) {
            viewBinding.item9.setText(pageItems.get(9).getText());
            viewBinding.item9.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item9.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 10) {
            viewBinding.item10.setText(pageItems.get(10).getText());
            viewBinding.item10.setVisibility(View.VISIBLE);

        } else {
            viewBinding.item10.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 11) {
            viewBinding.item11.setText(pageItems.get(11).getText());
            viewBinding.item11.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item11.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 12) {
            viewBinding.item12.setText(pageItems.get(12).getText());
            viewBinding.item12.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item12.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 13) {
            viewBinding.item13.setText(pageItems.get(13).getText());
            viewBinding.item13.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item13.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 14) {
            viewBinding.item14.setText(pageItems.get(14).getText());
            viewBinding.item14.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item14.setVisibility(View.INVISIBLE);
        }
        if (pageItems.size() > 15) {
            viewBinding.item15.setText(pageItems.get(15).getText());
            viewBinding.item15.setVisibility(View.VISIBLE);
        } else {
            viewBinding.item15.setVisibility(View.INVISIBLE);
        }
        // The page is saved after each draw, so the next init reopens the page that was shown
        // last.
        SharedPrefs.putPref("RECORD_LEARN_PAGE", currentPage);
    }



    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout, requireActivity());
    }

    public final void loadLastId() {
        TextLite last = LitePal.findLast(TextLite.class);
        // findLast returns null on an empty table, and the fallback then sets lastId to 1.
        // showPage runs after lastId is set so that the next-page check can use it.
        lastId = last != null ? last.getId() : 1;
        showPage();
    }

    /**
     * Ties each of the 16 item views to openDetail with its own index, and ties the navigation
     * buttons to their handlers.
     */
    public final void bindListeners() {
        viewBinding.plan.setOnClickListener(view -> onPlanClick(view));//学习计划
        viewBinding.wordBook.setOnClickListener(view -> onWordBookClick(view));
        viewBinding.search.setOnClickListener(view -> onSearchClick(view));//搜索
        viewBinding.homePage.setOnClickListener(view -> onHomeClick(view));//首页
        viewBinding.item0.setOnClickListener(view -> openItem0(view));
        viewBinding.item1.setOnClickListener(view -> openItem1(view));
        viewBinding.item2.setOnClickListener(view -> openItem2(view));
        viewBinding.item3.setOnClickListener(view -> openItem3(view));
        viewBinding.item4.setOnClickListener(view -> openItem4(view));
        viewBinding.item5.setOnClickListener(view -> openItem5(view));
        viewBinding.item6.setOnClickListener(view -> openItem6(view));
        viewBinding.item7.setOnClickListener(view -> openItem7(view));
        viewBinding.item8.setOnClickListener(view -> openItem8(view));
        viewBinding.item9.setOnClickListener(view -> openItem9(view));
        viewBinding.item10.setOnClickListener(view -> openItem10(view));
        viewBinding.item11.setOnClickListener(view -> openItem11(view));
        viewBinding.item12.setOnClickListener(view -> openItem12(view));
        viewBinding.item13.setOnClickListener(view -> openItem13(view));
        viewBinding.item14.setOnClickListener(view -> openItem14(view));
        viewBinding.item15.setOnClickListener(view -> openItem15(view));
        viewBinding.prevPage.setOnClickListener(view -> onPrevClick(view));//上一页
        viewBinding.nextPage.setOnClickListener(view -> onNextClick(view));
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


}
