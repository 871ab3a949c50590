/*
 * Turns an Android layout resource id plus its inflated root view into the matching typed binding
 * object. It also answers the reverse and auxiliary lookups a data-binding mapper must serve. A
 * static SparseIntArray folds each R.layout id into a dense local number from 1 to 32. A switch on
 * that number checks the root view's tag text before building the binding for that layout. Two
 * lazily loaded holder classes map tag text back to R.layout ids and small property ids to names,
 * and collectDependencies supplies one further mapper.
 */
package me.belravik.excellence.assessmentandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.belravik.excellence.assessmentandroid.databinding.AppBarBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.DialogInputBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentEditEmailBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentEditNameBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentEditPasswordBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentEmailApprovalBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentEmailConfirmationBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentExamBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentExamDownloadBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentExamResultBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentExamSessionsBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentForgotPasswordBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentJoinInstitutionBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentMainBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentPostTestResultBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentPreTestResultBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentProductBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentProductListBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentProfileBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentResetPasswordBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentSignInBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentSignUpBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.FragmentWalkthroughBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.ItemExamItemBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.ItemExamSceneBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.ItemExamSessionBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.ItemExamSessionCompletedBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.ItemExamSessionDemoBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.ItemProductBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.ItemWalkthroughBindingImpl;
import me.belravik.excellence.assessmentandroid.databinding.RecordViewBindingImpl;

/**
 * Holds no instance state: every table is static and filled once when its class loads, so an
 * instance carries nothing of its own and needs no setup before any method is called.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 32 with none equal to 0, because SparseIntArray.get
   * returns 0 for a missing key and the dispatch code reads 0 as an unknown layout. A new layout
   * needs four things kept in step: the next free number here, an entry in the static block below,
   * a case in the single-view switch and a tag entry in InnerLayoutIdLookup; leaving one out makes
   * one of the lookups miss it.
   */
  private static final int LAYOUT_APPBAR = 1;

  private static final int LAYOUT_DIALOGINPUT = 2;

  private static final int LAYOUT_FRAGMENTEDITEMAIL = 3;

  private static final int LAYOUT_FRAGMENTEDITNAME = 4;

  private static final int LAYOUT_FRAGMENTEDITPASSWORD = 5;

  private static final int LAYOUT_FRAGMENTEMAILAPPROVAL = 6;

  private static final int LAYOUT_FRAGMENTEMAILCONFIRMATION = 7;

  private static final int LAYOUT_FRAGMENTEXAM = 8;

  private static final int LAYOUT_FRAGMENTEXAMDOWNLOAD = 9;

  private static final int LAYOUT_FRAGMENTEXAMRESULT = 10;

  private static final int LAYOUT_FRAGMENTEXAMSESSIONS = 11;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTJOININSTITUTION = 13;

  private static final int LAYOUT_FRAGMENTMAIN = 14;

  private static final int LAYOUT_FRAGMENTPOSTTESTRESULT = 15;

  private static final int LAYOUT_FRAGMENTPRETESTRESULT = 16;

  private static final int LAYOUT_FRAGMENTPRODUCT = 17;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 18;

  private static final int LAYOUT_FRAGMENTPROFILE = 19;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 20;

  private static final int LAYOUT_FRAGMENTSIGNIN = 21;

  private static final int LAYOUT_FRAGMENTSIGNUP = 22;

  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 23;

  private static final int LAYOUT_INCLUDESKILL = 24;

  private static final int LAYOUT_ITEMEXAMITEM = 25;

  private static final int LAYOUT_ITEMEXAMSCENE = 26;

  private static final int LAYOUT_ITEMEXAMSESSION = 27;

  private static final int LAYOUT_ITEMEXAMSESSIONCOMPLETED = 28;

  private static final int LAYOUT_ITEMEXAMSESSIONDEMO = 29;

  private static final int LAYOUT_ITEMPRODUCT = 30;

  private static final int LAYOUT_ITEMWALKTHROUGH = 31;

  /**
   * The highest local number, equal to the entry count and to the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_RECORDVIEW = 32;

  /**
   * Keyed by the app's R.layout resource ids, which are large and sparse, and valued by the dense
   * local numbers above; capacity 32 fits every entry put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs one layout resource with its local number, and the pairs must stay
    // one-to-one: a repeated key would overwrite the earlier value and send that layout to the
    // wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.app_bar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_edit_email, LAYOUT_FRAGMENTEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_edit_name, LAYOUT_FRAGMENTEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_edit_password, LAYOUT_FRAGMENTEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_email_approval, LAYOUT_FRAGMENTEMAILAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_email_confirmation, LAYOUT_FRAGMENTEMAILCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_exam, LAYOUT_FRAGMENTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_exam_download, LAYOUT_FRAGMENTEXAMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_exam_result, LAYOUT_FRAGMENTEXAMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_exam_sessions, LAYOUT_FRAGMENTEXAMSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_join_institution, LAYOUT_FRAGMENTJOININSTITUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_post_test_result, LAYOUT_FRAGMENTPOSTTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_pre_test_result, LAYOUT_FRAGMENTPRETESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.fragment_walkthrough, LAYOUT_FRAGMENTWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.include_skill, LAYOUT_INCLUDESKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.item_exam_item, LAYOUT_ITEMEXAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.item_exam_scene, LAYOUT_ITEMEXAMSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.item_exam_session, LAYOUT_ITEMEXAMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.item_exam_session_completed, LAYOUT_ITEMEXAMSESSIONCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.item_exam_session_demo, LAYOUT_ITEMEXAMSESSIONDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.item_walkthrough, LAYOUT_ITEMWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.belravik.excellence.assessmentandroid.R.layout.record_view, LAYOUT_RECORDVIEW);
  }

  /**
   * Dispatches in two steps: the resource id becomes a local number, then the root view's tag must
   * equal exactly "layout/<name>_0" for that layout. For example, R.layout.fragment_exam maps to
   * 8, case 8 accepts the tag "layout/fragment_exam_0", and a FragmentExamBindingImpl is built
   * over the given component and view. An id outside the table skips every check and yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number counts as a hit; the 0 returned for a missing key falls straight
    // through to the null return, so no tag is read for unknown layouts.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below. A known layout whose root has no tag
      // fails here with a RuntimeException and never reaches a string comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls from one case
      // into the next; a local number with no case here would leave the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_APPBAR: {
          // The literal is the receiver of equals, so a tag that is not a String never matches,
          // because String.equals returns false for other types.
          if ("layout/app_bar_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          // Reached when the view is tagged but with other text, such as the tag of a different
          // layout or a suffix other than _0; the message includes the received tag so the
          // mismatch can be seen.
          throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITEMAIL: {
          if ("layout/fragment_edit_email_0".equals(tag)) {
            return new FragmentEditEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNAME: {
          if ("layout/fragment_edit_name_0".equals(tag)) {
            return new FragmentEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPASSWORD: {
          if ("layout/fragment_edit_password_0".equals(tag)) {
            return new FragmentEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILAPPROVAL: {
          if ("layout/fragment_email_approval_0".equals(tag)) {
            return new FragmentEmailApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILCONFIRMATION: {
          if ("layout/fragment_email_confirmation_0".equals(tag)) {
            return new FragmentEmailConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_confirmation is invalid. Received: " + tag);
        }
        // Local number 8. The same check-then-construct pattern repeats for each layout, and every
        // expected tag in this switch ends in _0.
        case  LAYOUT_FRAGMENTEXAM: {
          if ("layout/fragment_exam_0".equals(tag)) {
            return new FragmentExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMDOWNLOAD: {
          if ("layout/fragment_exam_download_0".equals(tag)) {
            return new FragmentExamDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMRESULT: {
          if ("layout/fragment_exam_result_0".equals(tag)) {
            return new FragmentExamResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMSESSIONS: {
          if ("layout/fragment_exam_sessions_0".equals(tag)) {
            return new FragmentExamSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOININSTITUTION: {
          if ("layout/fragment_join_institution_0".equals(tag)) {
            return new FragmentJoinInstitutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_institution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTTESTRESULT: {
          if ("layout/fragment_post_test_result_0".equals(tag)) {
            return new FragmentPostTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRETESTRESULT: {
          if ("layout/fragment_pre_test_result_0".equals(tag)) {
            return new FragmentPreTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKTHROUGH: {
          if ("layout/fragment_walkthrough_0".equals(tag)) {
            return new FragmentWalkthroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESKILL: {
          if ("layout/include_skill_0".equals(tag)) {
            return new IncludeSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMITEM: {
          if ("layout/item_exam_item_0".equals(tag)) {
            return new ItemExamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMSCENE: {
          if ("layout/item_exam_scene_0".equals(tag)) {
            return new ItemExamSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMSESSION: {
          if ("layout/item_exam_session_0".equals(tag)) {
            return new ItemExamSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMSESSIONCOMPLETED: {
          if ("layout/item_exam_session_completed_0".equals(tag)) {
            return new ItemExamSessionCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_session_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMSESSIONDEMO: {
          if ("layout/item_exam_session_demo_0".equals(tag)) {
            return new ItemExamSessionDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_session_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALKTHROUGH: {
          if ("layout/item_walkthrough_0".equals(tag)) {
            return new ItemWalkthroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_walkthrough is invalid. Received: " + tag);
        }
        // Last case, local number 32; its constant, table entry and tag key must stay in step like
        // all the others.
        case  LAYOUT_RECORDVIEW: {
          if ("layout/record_view_0".equals(tag)) {
            return new RecordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, so a caller holding
    // several mappers, such as the one from collectDependencies, can try another.
    return null;
  }

  /**
   * Takes several root views for one layout but, as written, never builds a binding: after its
   * guards it returns null for every input, known layouts included. Its only other effect is the
   * exception below when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw for a null or empty array; such input
    // yields null without consulting the layout table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; an unknown layout id returns null without any tag being
    // read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns tag text back into its R.layout id. For example,
   * "layout/fragment_main_0" gives R.layout.fragment_main, while null or any text not in the table
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers and returns null on a miss, so the null test must come before
    // unboxing or an unknown tag would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small property id to its name through InnerBrLookup, for example 4 gives "exam" and 11
   * gives "viewModel". Ids outside 0 to 11 give null, which is returned as is, with no default put
   * in its place.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on each call, holding a new instance of the base-adapters
   * library mapper, so layouts and ids this class does not cover can be looked up there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one, and an import of it
    // would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so its table is built only when convertBrIdToString first touches
   * it, since the JVM initializes a class on its first active use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve keys, 0 to 11, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Keys are contiguous from 0 and the names are in alphabetical order, with "_all" at 0 ahead
      // of the rest.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "assessment");
      sKeys.put(3, "backButtonHandler");
      sKeys.put(4, "exam");
      sKeys.put(5, "fragment");
      sKeys.put(6, "handlers");
      sKeys.put(7, "product");
      sKeys.put(8, "result");
      sKeys.put(9, "score");
      sKeys.put(10, "state");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holds the inverse of the tag strings tested in getDataBinder and loads on the first
   * getLayoutId call with a non-null tag. Each key must equal the literal in the matching switch
   * case, or getLayoutId and getDataBinder would disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by exact tag text, so a lookup matches only with the "layout/" prefix, the same letter
     * case and the "_0" suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, which lets
      // a tag round-trip to the resource id that getDataBinder expects.
      sKeys.put("layout/app_bar_0", me.belravik.excellence.assessmentandroid.R.layout.app_bar);
      sKeys.put("layout/dialog_input_0", me.belravik.excellence.assessmentandroid.R.layout.dialog_input);
      sKeys.put("layout/fragment_edit_email_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_edit_email);
      sKeys.put("layout/fragment_edit_name_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_edit_name);
      sKeys.put("layout/fragment_edit_password_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_edit_password);
      sKeys.put("layout/fragment_email_approval_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_email_approval);
      sKeys.put("layout/fragment_email_confirmation_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_email_confirmation);
      sKeys.put("layout/fragment_exam_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_exam);
      sKeys.put("layout/fragment_exam_download_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_exam_download);
      sKeys.put("layout/fragment_exam_result_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_exam_result);
      sKeys.put("layout/fragment_exam_sessions_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_exam_sessions);
      sKeys.put("layout/fragment_forgot_password_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_join_institution_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_join_institution);
      sKeys.put("layout/fragment_main_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_main);
      sKeys.put("layout/fragment_post_test_result_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_post_test_result);
      sKeys.put("layout/fragment_pre_test_result_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_pre_test_result);
      sKeys.put("layout/fragment_product_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_product);
      sKeys.put("layout/fragment_product_list_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_profile_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_profile);
      sKeys.put("layout/fragment_reset_password_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_sign_in_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_walkthrough_0", me.belravik.excellence.assessmentandroid.R.layout.fragment_walkthrough);
      sKeys.put("layout/include_skill_0", me.belravik.excellence.assessmentandroid.R.layout.include_skill);
      sKeys.put("layout/item_exam_item_0", me.belravik.excellence.assessmentandroid.R.layout.item_exam_item);
      sKeys.put("layout/item_exam_scene_0", me.belravik.excellence.assessmentandroid.R.layout.item_exam_scene);
      sKeys.put("layout/item_exam_session_0", me.belravik.excellence.assessmentandroid.R.layout.item_exam_session);
      sKeys.put("layout/item_exam_session_completed_0", me.belravik.excellence.assessmentandroid.R.layout.item_exam_session_completed);
      sKeys.put("layout/item_exam_session_demo_0", me.belravik.excellence.assessmentandroid.R.layout.item_exam_session_demo);
      sKeys.put("layout/item_product_0", me.belravik.excellence.assessmentandroid.R.layout.item_product);
      sKeys.put("layout/item_walkthrough_0", me.belravik.excellence.assessmentandroid.R.layout.item_walkthrough);
      // Final entry: each of the 32 layouts handled in the switch has a tag here, so getLayoutId
      // and getDataBinder cover the same set.
      sKeys.put("layout/record_view_0", me.belravik.excellence.assessmentandroid.R.layout.record_view);
    }
  }
}
