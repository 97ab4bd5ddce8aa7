/*
 * Concrete binding for fragment_latest; nothing is added to the parent's two lookups.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLatestBindingImpl extends FragmentLatestBinding {
  public FragmentLatestBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
