/*
 * Binding for one row of the status viewer that holds just its title text; inflate creates a row
 * through DataBindingUtil for the given parent.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.tallavik.gujaratistatus.R;

/**
 * Written by hand in the shape the data binding compiler generates for layout/status_view_item.xml.
 */
public abstract class StatusViewItemBinding extends LayoutBinding {
  public final TextView titleText;

  protected StatusViewItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    titleText = root.findViewById(R.id.title_text);
  }

  public static StatusViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // No binding component is passed, which matches DataBindingComponent having no members.
    return inflateInternal(inflater, R.layout.status_view_item, root, attachToRoot, null);
  }
}
