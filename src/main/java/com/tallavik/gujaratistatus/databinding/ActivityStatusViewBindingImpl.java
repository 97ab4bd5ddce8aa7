/*
 * Concrete binding for activity_status_view; all fifteen view lookups live in the abstract
 * parent's constructor.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityStatusViewBindingImpl extends ActivityStatusViewBinding {
  public ActivityStatusViewBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
