/*
 * Concrete binding for inflator_cat_item; its three lookups come from the parent.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InflatorCatItemBindingImpl extends InflatorCatItemBinding {
  public InflatorCatItemBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
