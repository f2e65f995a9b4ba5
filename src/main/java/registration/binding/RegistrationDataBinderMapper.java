/*
 * Maps the module's layout resource ids to their generated data-binding classes for the Android
 * data-binding library. A static SparseIntArray turns each of the 17 layout ids into a small
 * internal constant. getDataBinder switches on that constant, checks the view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId runs the other
 * way, from a tag back to a layout id, and collectDependencies hands the library the base-adapters
 * mapper so its layouts resolve as well. Layouts not in the table get null or 0.
 */
package registration.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ScanIdDetailBindingImpl;
import app.binding.IndicatorRowBinding;
import app.binding.IndicatorRowAltBinding;
import app.binding.ProgressBinding;
import app.binding.FibreIntroBinding;
import app.binding.SuccessBinding;
import app.binding.FibreScanIdBinding;
import app.binding.FibreScanIdDetailBinding;
import app.binding.LivenessTestBinding;
import app.binding.RegistrationIntroBinding;
import app.binding.RegistrationSuccessBinding;
import app.binding.ScanCodeBinding;
import app.binding.ScanDocumentBinding;
import app.binding.ScanIdBinding;
import app.binding.LivenessIdleBinding;
import app.binding.LivenessIdleAltBinding;
import app.binding.LivenessScrollBinding;

import java.util.ArrayList;
import java.util.List;

import my.com.maxis.registration.BR;
import my.com.maxis.registration.R;

public class RegistrationDataBinderMapper extends DataBinderMapper {

  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * means "not one of this module's layouts" in every lookup below. The constants must stay
   * distinct and positive.
   */
  private static final int LAYOUT_FRAGMENTFACEVERIFICATIONFAILED = 1;

  private static final int LAYOUT_FRAGMENTFIBREFACEVERIFICATIONFAILED = 2;

  private static final int LAYOUT_FRAGMENTFIBRELIVENESSINTRO = 3;

  private static final int LAYOUT_FRAGMENTFIBREREGISTRATIONINTRO = 4;

  private static final int LAYOUT_FRAGMENTFIBREREGISTRATIONSUCCESS = 5;

  private static final int LAYOUT_FRAGMENTFIBRESCANID = 6;

  private static final int LAYOUT_FRAGMENTFIBRESCANIDDETAIL = 7;

  private static final int LAYOUT_FRAGMENTLIVENESSINTRO = 8;

  private static final int LAYOUT_FRAGMENTREGISTRATIONINTRO = 9;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCESS = 10;

  private static final int LAYOUT_FRAGMENTSCANCODE = 11;

  private static final int LAYOUT_FRAGMENTSCANDOCUMENT = 12;

  private static final int LAYOUT_FRAGMENTSCANID = 13;

  private static final int LAYOUT_FRAGMENTSCANIDDETAIL = 14;

  private static final int LAYOUT_INCLUDEFIBREREGISTRATIONINTROHEADER = 15;

  private static final int LAYOUT_INCLUDEREGISTRATIONINTROHEADER = 16;

  private static final int LAYOUT_PROGRESSVIEW = 17;

  /**
   * Filled once in the static initializer and only read afterwards; its capacity of 17 matches the
   * 17 entries put there.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // A layout gets a binding here only if it has a constant, an entry in this table and a case in
    // getDataBinder. Missing any one of these makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_verification_failed, LAYOUT_FRAGMENTFACEVERIFICATIONFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fibre_face_verification_failed, LAYOUT_FRAGMENTFIBREFACEVERIFICATIONFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fibre_liveness_intro, LAYOUT_FRAGMENTFIBRELIVENESSINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fibre_registration_intro, LAYOUT_FRAGMENTFIBREREGISTRATIONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fibre_registration_success, LAYOUT_FRAGMENTFIBREREGISTRATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fibre_scan_id, LAYOUT_FRAGMENTFIBRESCANID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fibre_scan_id_detail, LAYOUT_FRAGMENTFIBRESCANIDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liveness_intro, LAYOUT_FRAGMENTLIVENESSINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_intro, LAYOUT_FRAGMENTREGISTRATIONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_success, LAYOUT_FRAGMENTREGISTRATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_code, LAYOUT_FRAGMENTSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_document, LAYOUT_FRAGMENTSCANDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_id, LAYOUT_FRAGMENTSCANID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_id_detail, LAYOUT_FRAGMENTSCANIDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_fibre_registration_intro_header, LAYOUT_INCLUDEFIBREREGISTRATIONINTROHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_registration_intro_header, LAYOUT_INCLUDEREGISTRATIONINTROHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_view, LAYOUT_PROGRESSVIEW);
  }

  /**
   * Looks up the internal constant first; 0 means the layout is unknown here, and the method
   * returns null without touching the view. For a known layout the view must carry a tag that
   * equals the expected string exactly, or an exception is thrown. Example: R.layout.progress_view
   * maps to 17, and a view tagged "layout/progress_view_0" yields a ProgressBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view of an unknown layout is not
      // required to have a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag variant; any other tag, even for the right layout,
      // throws IllegalArgumentException naming the layout and the received tag. Several binding
      // classes have names that differ from their layouts, so this switch, not the names, tells
      // which class serves which layout.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFACEVERIFICATIONFAILED: {
          if ("layout/fragment_face_verification_failed_0".equals(tag)) {
            return new LivenessIdleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_verification_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIBREFACEVERIFICATIONFAILED: {
          if ("layout/fragment_fibre_face_verification_failed_0".equals(tag)) {
            return new LivenessIdleAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fibre_face_verification_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIBRELIVENESSINTRO: {
          if ("layout/fragment_fibre_liveness_intro_0".equals(tag)) {
            return new LivenessScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fibre_liveness_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIBREREGISTRATIONINTRO: {
          if ("layout/fragment_fibre_registration_intro_0".equals(tag)) {
            return new FibreIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fibre_registration_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIBREREGISTRATIONSUCCESS: {
          if ("layout/fragment_fibre_registration_success_0".equals(tag)) {
            return new SuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fibre_registration_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIBRESCANID: {
          if ("layout/fragment_fibre_scan_id_0".equals(tag)) {
            return new FibreScanIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fibre_scan_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIBRESCANIDDETAIL: {
          if ("layout/fragment_fibre_scan_id_detail_0".equals(tag)) {
            return new FibreScanIdDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fibre_scan_id_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVENESSINTRO: {
          if ("layout/fragment_liveness_intro_0".equals(tag)) {
            return new LivenessTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liveness_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONINTRO: {
          if ("layout/fragment_registration_intro_0".equals(tag)) {
            return new RegistrationIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONSUCCESS: {
          if ("layout/fragment_registration_success_0".equals(tag)) {
            return new RegistrationSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANCODE: {
          if ("layout/fragment_scan_code_0".equals(tag)) {
            return new ScanCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANDOCUMENT: {
          if ("layout/fragment_scan_document_0".equals(tag)) {
            return new ScanDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANID: {
          if ("layout/fragment_scan_id_0".equals(tag)) {
            return new ScanIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANIDDETAIL: {
          if ("layout/fragment_scan_id_detail_0".equals(tag)) {
            return new ScanIdDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_id_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFIBREREGISTRATIONINTROHEADER: {
          if ("layout/include_fibre_registration_intro_header_0".equals(tag)) {
            return new IndicatorRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fibre_registration_intro_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREGISTRATIONINTROHEADER: {
          if ("layout/include_registration_intro_header_0".equals(tag)) {
            return new IndicatorRowAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_registration_intro_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSVIEW: {
          if ("layout/progress_view_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts, and for a known constant that has no case in the switch.
    return null;
  }

  /**
   * The multi-view form never builds a binding. It returns null for a null or empty array and for
   * every layout, but first requires that view[0] of a known layout carries a tag; the other views
   * are not checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The inverse of the tag check: "layout/<name>_0" gives R.layout.<name>, 0 when the layout is not one of this module's.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, then reads the
      // R.layout field of that name by reflection. For example, "layout/fragment_scan_id_0" gives
      // "fragment_scan_id". A field that exists but belongs to a layout outside the table still
      // yields 0.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only these two ids get names; any other id gives null, so a new binding variable would need
    // its own branch here to be named.
    return id == BR._all ? "_all" : id == BR.viewModel ? "viewModel" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists one extra mapper, the library's base-adapters mapper, so its bindings are resolved
    // alongside this module's; the capacity of 1 matches that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
