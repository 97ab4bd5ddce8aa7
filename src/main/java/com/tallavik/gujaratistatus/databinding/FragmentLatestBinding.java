/*
 * Binding for fragment_latest that keeps the status list and its progress bar, both fetched by id
 * once when the binding is constructed from the inflated root.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavik.gujaratistatus.R;

/**
 * Written by hand in the shape the data binding compiler generates for layout/fragment_latest.xml.
 */
public abstract class FragmentLatestBinding extends LayoutBinding {
  public final RecyclerView recyclerview;
  public final ProgressBar progressBar;

  protected FragmentLatestBinding(DataBindingComponent component, View root) {
    super(component, root);
    recyclerview = root.findViewById(R.id.recyclerview);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
