/*
 * Concrete binding for cat_fragment; the list lookup is done by the parent constructor.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CatFragmentBindingImpl extends CatFragmentBinding {
  public CatFragmentBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
