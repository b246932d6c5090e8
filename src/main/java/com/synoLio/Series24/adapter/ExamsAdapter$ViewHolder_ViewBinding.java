/*
 * Connects an exams row's ViewHolder to the four TextViews of its row layout and later releases
 * them. The constructor looks up each view by id in the given source view and stores it in the
 * holder's fields. unbind drops every reference and can run only once per binding, because a
 * second call finds the target already cleared and throws.
 */
package com.synoLio.Series24.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoLio.Series24.R;

public class ExamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamsAdapter.ViewHolder target;

  @UiThread
  public ExamsAdapter$ViewHolder_ViewBinding(ExamsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the source or
    // the view found there is not a TextView.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.row_exams_name, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.row_exams_description, "field 'descriptionTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.row_exams_price, "field 'priceTextView'", TextView.class);
    target.resetTextView = Utils.findRequiredViewAsType(source, R.id.row_exams_reset, "field 'resetTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released even if a later
    // step fails.
    this.target = null;

    target.nameTextView = null;
    target.descriptionTextView = null;
    target.priceTextView = null;
    target.resetTextView = null;
  }
}
