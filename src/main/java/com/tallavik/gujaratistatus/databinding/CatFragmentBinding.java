/*
 * Binding for cat_fragment with one field, the RecyclerView found by id in the root; the field
 * stays null if the layout lacks that id.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavik.gujaratistatus.R;

/**
 * Written by hand in the shape the data binding compiler generates for layout/cat_fragment.xml.
 */
public abstract class CatFragmentBinding extends LayoutBinding {
  public final RecyclerView recyclerview;

  protected CatFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    recyclerview = root.findViewById(R.id.recyclerview);
  }
}
