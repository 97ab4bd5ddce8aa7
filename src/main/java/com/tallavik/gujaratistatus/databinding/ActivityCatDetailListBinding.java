/*
 * Holds the category list screen's toolbar, list, progress bar and ad view, each found once by id
 * in the root view when the binding is built.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;

import com.tallavik.gujaratistatus.R;

/**
 * Written by hand in the shape the data binding compiler generates for layout/activity_cat_detail_list.xml.
 */
public abstract class ActivityCatDetailListBinding extends LayoutBinding {
  public final Toolbar toolbar;
  public final RecyclerView recyclerview;
  public final ProgressBar progressBar;
  public final AdView adView;

  protected ActivityCatDetailListBinding(DataBindingComponent component, View root) {
    super(component, root);
    // findViewById takes each type from its field, so a view of another class under that id throws
    // ClassCastException here.
    toolbar = root.findViewById(R.id.toolbar);
    recyclerview = root.findViewById(R.id.recyclerview);
    progressBar = root.findViewById(R.id.progress_bar);
    adView = root.findViewById(R.id.ad_view);
  }
}
