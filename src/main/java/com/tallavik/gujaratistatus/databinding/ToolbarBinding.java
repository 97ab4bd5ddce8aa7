/*
 * Binding for the toolbar layout that keeps no view fields; only the root inherited from
 * ViewDataBinding is reachable.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Written by hand in the shape the data binding compiler generates for layout/toolbar.xml.
 */
public abstract class ToolbarBinding extends LayoutBinding {
  protected ToolbarBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
