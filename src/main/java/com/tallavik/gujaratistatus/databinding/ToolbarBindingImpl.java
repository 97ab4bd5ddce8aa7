/*
 * Concrete binding for toolbar; it adds no fields or behaviour.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ToolbarBindingImpl extends ToolbarBinding {
  public ToolbarBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
