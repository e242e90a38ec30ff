/*
 * Binds the Layout2.emailNotice layout, whose root view is a GuardianEmailNoticeView and is the
 * only view exposed. bind rejects a null view, casts it once and stores the same object as both
 * root and noticeView. The two inflate overloads differ only in whether a parent is supplied.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.resources.Layout2;

import com.evnofen.feature.notifications.guardian.GuardianEmailNoticeView;

public final class GuardianEmailNoticeBinding implements ViewBinding {
  private final GuardianEmailNoticeView root;

  public final GuardianEmailNoticeView noticeView;

  private GuardianEmailNoticeBinding(@NonNull GuardianEmailNoticeView root,
      @NonNull GuardianEmailNoticeView emailNotice) {
    this.root = root;
    this.noticeView = emailNotice;
  }

  @Override
  @NonNull
  public GuardianEmailNoticeView getRoot() {
    return root;
  }

  @NonNull
  public static GuardianEmailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result stands alone without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardianEmailNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.emailNotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianEmailNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException, before any binding object exists.
    GuardianEmailNoticeView emailNotice = (GuardianEmailNoticeView) rootView;

    return new GuardianEmailNoticeBinding((GuardianEmailNoticeView) rootView, emailNotice);
  }
}
