/*
 * Wraps the layout_comment_edit_text layout, whose root view is itself an EditText, in a binding
 * object. Both inflate overloads end in bind, which casts the root and stores it as the only
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.layout_comment_edit_text} layout resources. */
public final class CommentEditTextBinding implements ViewBinding {

  @NotNull public final EditText rootView;

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  public CommentEditTextBinding(@NotNull EditText rootView) {
    this.rootView = rootView;
  }

  @NotNull
  public static CommentEditTextBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static CommentEditTextBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached (third argument false) and then added with addView only
    // when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_comment_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static CommentEditTextBinding bind(@NotNull View rootView) {
    // This explicit check makes a null argument fail with a NullPointerException named rootView,
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated or supplied root is not an EditText.
    EditText edittext = (EditText) rootView;
    return new CommentEditTextBinding(edittext);
  }
}
