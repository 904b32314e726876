/*
 * Main screen that pairs four tab buttons with a ViewPager2 that has swiping turned off, so
 * tapping a tab is the only way to change page. init first wires the tab listeners, then builds
 * the four fragments and hands them to the adapter, which returns those same instances by
 * position. selectTab changes the tab colours and icons and jumps to the page without animation.
 * Pressing back opens an exit dialog, and its callback finishes the activity.
 */
package com.ellerex.pinyin01.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityMainBinding;
import com.ellerex.pinyin01.dialog.DialogExit;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Tab fragments in page order. Index i here must be the page that tab i+1 selects.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    /**
     * Returns a whole number from start to end, both included. Example for 1..3: Math.random() of
     * 0.99 gives 0.99*3+1 = 3.97, which the cast cuts to 3; 0.0 gives 1.
     */
    private int getRandom(int start, int end) {
        return (int) (Math.random() * (end - start + 1) + start);
    }

    private void onExitConfirmed(String result) {
        finish();
    }

    private void onFirstTabClick(View view) {
        selectTab(0);
    }

    private void onSecondTabClick(View view) {
        selectTab(1);
    }

    private void onThirdTabClick(View view) {
        selectTab(2);
    }

    private void onFourthTabClick(View view) {
        selectTab(3);
    }

    /**
     * selectIndex must be 0 to 3, the same as the fragment positions. The chosen tab gets #333333
     * and its selected icon, and the others get #999999 and their normal icons. Passing false to
     * setCurrentItem makes the page switch instantly with no scroll animation.
     */
    private void selectTab(int selectIndex) {
        viewBinding.tabText1.setTextColor(selectIndex == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        viewBinding.tabText2.setTextColor(selectIndex == 1 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        viewBinding.tabText3.setTextColor(selectIndex == 2 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        viewBinding.tabText4.setTextColor(selectIndex == 3 ? Color.parseColor("#333333") : Color.parseColor("#999999"));

        viewBinding.tabIcon1.setImageResource(selectIndex == 0 ? R.mipmap.maintab_icons_1_s__209 : R.mipmap.maintab_icons_1_n_209);
        viewBinding.tabIcon2.setImageResource(selectIndex == 1 ? R.mipmap.maintab_icons_2_s__209 : R.mipmap.maintab_icons_2_n_209);
        viewBinding.tabIcon3.setImageResource(selectIndex == 2 ? R.mipmap.maintab_icons_4_s_209 : R.mipmap.maintab_icons_4_n_209);
        viewBinding.tabIcon4.setImageResource(selectIndex == 3 ? R.mipmap.maintab_icons_5_s_209 : R.mipmap.maintab_icons_5_n_209);
        viewBinding.viewPager.setCurrentItem(selectIndex, false);
    }

    private void tabClick() {
        viewBinding.tab1.setOnClickListener(view -> onFirstTabClick(view));
        viewBinding.tab2.setOnClickListener(view -> onSecondTabClick(view));
        viewBinding.tab3.setOnClickListener(view -> onThirdTabClick(view));
        viewBinding.tab4.setOnClickListener(view -> onFourthTabClick(view));
    }


    private void viewPagerSet() {
        // The order of these add calls sets which page each tab shows.
        mFragments.add(MainFragment.newInstance());//首页
        mFragments.add(FoodFragment.newInstance());
        mFragments.add(MainExploreFragment.newInstance());//发现
        mFragments.add(new MineNewFragment());//我的
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(this);
        pagerAdapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is at least the page count, so every page stays alive once it has been
        // created.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        viewBinding.viewPager.setUserInputEnabled(false); //禁止左右滑动
    }


    /**
     * Serves fragments from a list that is set from outside. setFragments must be called before
     * the adapter is attached; until then getItemCount reports 0. createFragment returns the
     * stored instance for each position and does not build a new one.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {

        public List<Fragment> fragments;

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }


    @Override
    public void init() {
        tabClick();
        viewPagerSet();
    }

    @Override
    public void onBackPressed() {
        DialogExit dialogExit = DialogExit.newInstance();
        // The string the dialog passes back is not used; any callback from the dialog finishes the
        // activity.
        dialogExit.setCallback(s-> onExitConfirmed(s));
        dialogExit.show(getSupportFragmentManager(), "MainDIAlog");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }






    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }





}
