/*
 * Concrete binding for status_view_item; the title lookup is inherited.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StatusViewItemBindingImpl extends StatusViewItemBinding {
  public StatusViewItemBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
