/*
 * Turns Android layout resource IDs and root-view tags into this app's binding objects for 35
 * layouts. A static table maps each R.layout ID to a local number 1–35. getDataBinder switches on
 * that number, checks the root view's tag string and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout ID through a nested map that is
 * loaded on first use. convertBrIdToString names binding-variable IDs, and collectDependencies
 * supplies two library mappers so their layouts resolve too. When a layout is added, the constant,
 * both lookup tables and the switch case must all be added together.
 */
package com.ellerex.pinyin01;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityAboutMeBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityChildMathDetailsBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityChildcareKnowledgeBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityChildmathBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityCustomerServiceBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityDeviceSettingBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityFeedBackBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityFootDetailsBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityFootExamBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityFootExamVegetableBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityLoginDaohang19BindingImpl;
import com.ellerex.pinyin01.databinding.ActivityMainBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityMainpinyinDetailsBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityNewwordDetailsBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityPlanBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityPlanExamBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityPoetryBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityPoetryDetailsBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityPrivacyBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityRegisterDaohang19BindingImpl;
import com.ellerex.pinyin01.databinding.ActivitySearchBindingImpl;
import com.ellerex.pinyin01.databinding.ActivitySecondPinyinBindingImpl;
import com.ellerex.pinyin01.databinding.ActivitySettingBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityShareAppBindingImpl;
import com.ellerex.pinyin01.databinding.ActivitySplLaunchBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityVowelBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityWebBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityWordBookBindingImpl;
import com.ellerex.pinyin01.databinding.ActivityWordFootBindingImpl;
import com.ellerex.pinyin01.databinding.DialogPaintBindingImpl;
import com.ellerex.pinyin01.databinding.FragmentExploreBindingImpl;
import com.ellerex.pinyin01.databinding.FragmentFoodBindingImpl;
import com.ellerex.pinyin01.databinding.FragmentMainBindingImpl;
import com.ellerex.pinyin01.databinding.FragmentMainydBindingImpl;
import com.ellerex.pinyin01.databinding.FragmentMineNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. It holds no instance state: every lookup reads static
 * tables that are filled during class initialisation, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 35 and serve only as switch keys. They must stay
   * unique and above zero, because 0 is the value SparseIntArray.get returns for an unknown key.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYCHILDMATHDETAILS = 2;

  private static final int LAYOUT_ACTIVITYCHILDCAREKNOWLEDGE = 3;

  private static final int LAYOUT_ACTIVITYCHILDMATH = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 5;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFOOTDETAILS = 8;

  private static final int LAYOUT_ACTIVITYFOOTEXAM = 9;

  private static final int LAYOUT_ACTIVITYFOOTEXAMVEGETABLE = 10;

  private static final int LAYOUT_ACTIVITYLOGINDAOHANG19 = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMAINPINYINDETAILS = 13;

  private static final int LAYOUT_ACTIVITYNEWWORDDETAILS = 14;

  private static final int LAYOUT_ACTIVITYPLAN = 15;

  private static final int LAYOUT_ACTIVITYPLANEXAM = 16;

  private static final int LAYOUT_ACTIVITYPOETRY = 17;

  private static final int LAYOUT_ACTIVITYPOETRYDETAILS = 18;

  private static final int LAYOUT_ACTIVITYPRIVACY = 19;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSECONDPINYIN = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 24;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 25;

  private static final int LAYOUT_ACTIVITYVOWEL = 26;

  private static final int LAYOUT_ACTIVITYWEB = 27;

  private static final int LAYOUT_ACTIVITYWORDBOOK = 28;

  private static final int LAYOUT_ACTIVITYWORDFOOT = 29;

  /**
   * Local numbers are not grouped by kind of layout: the dialog layout takes 30 and the fragment
   * layouts continue from 31 in the same sequence as the activities.
   */
  private static final int LAYOUT_DIALOGPAINT = 30;

  private static final int LAYOUT_FRAGMENTEXPLORE = 31;

  private static final int LAYOUT_FRAGMENTFOOD = 32;

  private static final int LAYOUT_FRAGMENTMAIN = 33;

  private static final int LAYOUT_FRAGMENTMAINYD = 34;

  /**
   * Highest local number. It equals the count of entries in both lookup tables and of cases in the
   * switch in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTMINENEW = 35;

  /**
   * Maps R.layout resource IDs to the local numbers above. A SparseIntArray keeps int keys without
   * boxing. The capacity of 35 matches the 35 puts below, so filling it never grows the arrays.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // These puts run once, when the class is initialised, so the table is complete before any
    // getDataBinder call can read it. A layout missing here is treated as foreign: getDataBinder
    // returns null for it even if a case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_math_details, LAYOUT_ACTIVITYCHILDMATHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_childcare_knowledge, LAYOUT_ACTIVITYCHILDCAREKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_childmath, LAYOUT_ACTIVITYCHILDMATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foot_details, LAYOUT_ACTIVITYFOOTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foot_exam, LAYOUT_ACTIVITYFOOTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foot_exam_vegetable, LAYOUT_ACTIVITYFOOTEXAMVEGETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mainpinyin_details, LAYOUT_ACTIVITYMAINPINYINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newword_details, LAYOUT_ACTIVITYNEWWORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan, LAYOUT_ACTIVITYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_exam, LAYOUT_ACTIVITYPLANEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry, LAYOUT_ACTIVITYPOETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_details, LAYOUT_ACTIVITYPOETRYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second_pinyin, LAYOUT_ACTIVITYSECONDPINYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vowel, LAYOUT_ACTIVITYVOWEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_book, LAYOUT_ACTIVITYWORDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_foot, LAYOUT_ACTIVITYWORDFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paint, LAYOUT_DIALOGPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food, LAYOUT_FRAGMENTFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mainyd, LAYOUT_FRAGMENTMAINYD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_new, LAYOUT_FRAGMENTMINENEW);
  }

  /**
   * Lists the mappers of other modules so that their layouts and binding variables can be resolved
   * alongside this app's. This mapper handles only the 35 layouts in its own table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 is exactly the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the androidx data binding library, followed by the mapper of
    // the com.chad.library module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding. It converts the resource ID to a local number,
   * requires a tag on the view and then checks that the tag matches the layout. For example,
   * R.layout.activity_main looks up local 12, selects the LAYOUT_ACTIVITYMAIN case, accepts only
   * the tag "layout/activity_main_0" and returns a new ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource ID that is not in the table, get yields 0, so the check below skips all work
    // for layouts that belong to other modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup comes before the tag is read. Views from foreign layouts therefore get null back
    // instead of the "must have a tag" exception.
    if(localizedLayoutId > 0) {
      // The tag is compared as an Object with String.equals, so a tag that is not a String never
      // matches and ends in that layout's IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so this throws a
      // RuntimeException rather than returning null and letting another mapper try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 35 cases follows the same pattern. An exact tag match constructs that
      // layout's binding with the given component and view. Any other tag throws an
      // IllegalArgumentException that names the layout and shows the tag received, so no case
      // falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // The expected tag is "layout/", then the layout file name, then "_0". It is the same
          // string that InnerLayoutIdLookup maps back to R.layout.activity_about_me in
          // getLayoutId.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // A mismatch means the view was inflated from a different layout than the one requested.
          // The message quotes the received tag to show which layout it was.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDMATHDETAILS: {
          if ("layout/activity_child_math_details_0".equals(tag)) {
            return new ActivityChildMathDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_math_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDCAREKNOWLEDGE: {
          if ("layout/activity_childcare_knowledge_0".equals(tag)) {
            return new ActivityChildcareKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_childcare_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDMATH: {
          if ("layout/activity_childmath_0".equals(tag)) {
            return new ActivityChildmathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_childmath is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTING: {
          if ("layout/activity_device_setting_0".equals(tag)) {
            return new ActivityDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOOTDETAILS: {
          if ("layout/activity_foot_details_0".equals(tag)) {
            return new ActivityFootDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_foot_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOOTEXAM: {
          if ("layout/activity_foot_exam_0".equals(tag)) {
            return new ActivityFootExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_foot_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOOTEXAMVEGETABLE: {
          if ("layout/activity_foot_exam_vegetable_0".equals(tag)) {
            return new ActivityFootExamVegetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_foot_exam_vegetable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        // Local 12. The case order follows the numbering, but the switch matches by value, so
        // reordering cases changes nothing.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINPINYINDETAILS: {
          if ("layout/activity_mainpinyin_details_0".equals(tag)) {
            return new ActivityMainpinyinDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mainpinyin_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWWORDDETAILS: {
          if ("layout/activity_newword_details_0".equals(tag)) {
            return new ActivityNewwordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newword_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAN: {
          if ("layout/activity_plan_0".equals(tag)) {
            return new ActivityPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANEXAM: {
          if ("layout/activity_plan_exam_0".equals(tag)) {
            return new ActivityPlanExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOETRY: {
          if ("layout/activity_poetry_0".equals(tag)) {
            return new ActivityPoetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOETRYDETAILS: {
          if ("layout/activity_poetry_details_0".equals(tag)) {
            return new ActivityPoetryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDPINYIN: {
          if ("layout/activity_second_pinyin_0".equals(tag)) {
            return new ActivitySecondPinyinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_second_pinyin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOWEL: {
          if ("layout/activity_vowel_0".equals(tag)) {
            return new ActivityVowelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vowel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDBOOK: {
          if ("layout/activity_word_book_0".equals(tag)) {
            return new ActivityWordBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDFOOT: {
          if ("layout/activity_word_foot_0".equals(tag)) {
            return new ActivityWordFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_foot is invalid. Received: " + tag);
        }
        // The dialog layout is resolved exactly like the activity layouts: an exact tag match,
        // otherwise an exception.
        case  LAYOUT_DIALOGPAINT: {
          if ("layout/dialog_paint_0".equals(tag)) {
            return new DialogPaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOOD: {
          if ("layout/fragment_food_0".equals(tag)) {
            return new FragmentFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINYD: {
          if ("layout/fragment_mainyd_0".equals(tag)) {
            return new FragmentMainydBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mainyd is invalid. Received: " + tag);
        }
        // Last case, local 35. A new layout needs a case here with its own tag string and binding
        // class, plus entries in both lookup tables.
        case  LAYOUT_FRAGMENTMINENEW: {
          if ("layout/fragment_mine_new_0".equals(tag)) {
            return new FragmentMineNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every matched case
    // either returns a binding or throws. Null tells the caller that this mapper has no binding
    // for the layout.
    return null;
  }

  /**
   * Overload for a layout whose root produces several views. Only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always safe to
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as in the single-view overload applies here: foreign layouts
    // return null without their views being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a first view without a tag throws, matching the single-view overload's
      // rule.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout ID. For example,
   * "layout/fragment_food_0" yields R.layout.fragment_food.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys triggers that nested class's static block the first time.
    // The string map is therefore built only when a tag lookup is first needed, not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which becomes 0. Unboxing it directly would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable ID to its name through InnerBrLookup. SparseArray.get returns null for
   * a missing key, so every ID except 0 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned unchanged, null included. Callers must handle the missing case
    // themselves.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding-variable names, keyed by their int IDs. It is sized for its single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 is the only variable listed, named "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * String-keyed counterpart of INTERNAL_LAYOUT_ID_LOOKUP, used only by getLayoutId. Keeping it in
   * a nested class defers building the 35 string keys until the first tag lookup.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 35, HashMap rounds its table up to 64 buckets, giving a resize
     * threshold of 48 at the default load factor of 0.75. The 35 puts below therefore never
     * trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key must be the exact tag string tested in the matching getDataBinder case, and each
      // value the R.layout ID used in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise the two directions
      // disagree for that layout.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_child_math_details_0", R.layout.activity_child_math_details);
      sKeys.put("layout/activity_childcare_knowledge_0", R.layout.activity_childcare_knowledge);
      sKeys.put("layout/activity_childmath_0", R.layout.activity_childmath);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_device_setting_0", R.layout.activity_device_setting);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_foot_details_0", R.layout.activity_foot_details);
      sKeys.put("layout/activity_foot_exam_0", R.layout.activity_foot_exam);
      sKeys.put("layout/activity_foot_exam_vegetable_0", R.layout.activity_foot_exam_vegetable);
      sKeys.put("layout/activity_login_daohang19_0", R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mainpinyin_details_0", R.layout.activity_mainpinyin_details);
      sKeys.put("layout/activity_newword_details_0", R.layout.activity_newword_details);
      sKeys.put("layout/activity_plan_0", R.layout.activity_plan);
      sKeys.put("layout/activity_plan_exam_0", R.layout.activity_plan_exam);
      sKeys.put("layout/activity_poetry_0", R.layout.activity_poetry);
      sKeys.put("layout/activity_poetry_details_0", R.layout.activity_poetry_details);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_second_pinyin_0", R.layout.activity_second_pinyin);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_vowel_0", R.layout.activity_vowel);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_word_book_0", R.layout.activity_word_book);
      sKeys.put("layout/activity_word_foot_0", R.layout.activity_word_foot);
      sKeys.put("layout/dialog_paint_0", R.layout.dialog_paint);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_food_0", R.layout.fragment_food);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mainyd_0", R.layout.fragment_mainyd);
      // Last of the 35 entries. A duplicated key here would overwrite the earlier entry and
      // silently drop a layout from getLayoutId.
      sKeys.put("layout/fragment_mine_new_0", R.layout.fragment_mine_new);
    }
  }
}
