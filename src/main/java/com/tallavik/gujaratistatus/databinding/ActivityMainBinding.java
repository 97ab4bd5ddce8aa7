/*
 * Binding for the main screen that holds only its toolbar, looked up by id once; MainActivity
 * hands it to setSupportActionBar.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.tallavik.gujaratistatus.R;

/**
 * Written by hand in the shape the data binding compiler generates for layout/activity_main.xml.
 */
public abstract class ActivityMainBinding extends LayoutBinding {
  public final Toolbar toolbar;

  protected ActivityMainBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
  }
}
