/*
 * Abstract data-binding class for a layout with a secondary image and a footer layout. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding and
 * keeps those two views as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;

public abstract class AbstractLivenessIntroBinding extends ViewDataBinding {

  public final ImageView secondaryImage;
  public final LinearLayout footerLayout;
  protected LivenessTestPresenter livenessTest;


  protected AbstractLivenessIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView secondaryImage
      , ImageView otherImage
      , LinearLayout footerLayout
      ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.secondaryImage = secondaryImage;
      this.footerLayout = footerLayout;
  }

}
