/*
 * Binding for one latest-status row: the FrameLayout, the LinearLayout whose background carries
 * the row's colour, and the title.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.tallavik.gujaratistatus.R;

/**
 * Written by hand in the shape the data binding compiler generates for layout/latest_item.xml.
 */
public abstract class LatestItemBinding extends LayoutBinding {
  public final FrameLayout btnLatestStatus;
  public final LinearLayout bgSelector;
  public final TextView titleText;

  protected LatestItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    btnLatestStatus = root.findViewById(R.id.btn_latest_status);
    bgSelector = root.findViewById(R.id.bg_selector);
    titleText = root.findViewById(R.id.title_text);
  }

  public static LatestItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Built through DataBindingUtil with no binding component; attachToRoot false leaves adding
    // the row to the caller, such as a RecyclerView.
    return inflateInternal(inflater, R.layout.latest_item, root, attachToRoot, null);
  }
}
