/*
 * Concrete binding for activity_cat_detail_list; every view lookup happens in the abstract
 * parent's constructor.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCatDetailListBindingImpl extends ActivityCatDetailListBinding {
  public ActivityCatDetailListBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
