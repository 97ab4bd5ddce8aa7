/*
 * Concrete binding for latest_item; its three view lookups come from the parent.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LatestItemBindingImpl extends LatestItemBinding {
  public LatestItemBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
