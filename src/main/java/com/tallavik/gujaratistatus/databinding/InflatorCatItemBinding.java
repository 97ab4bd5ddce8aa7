/*
 * Binding for one category row, holding the row's LinearLayout, image and title; inflate builds
 * one for a given parent.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.tallavik.gujaratistatus.R;

/**
 * Written by hand in the shape the data binding compiler generates for layout/inflator_cat_item.xml.
 */
public abstract class InflatorCatItemBinding extends LayoutBinding {
  public final LinearLayout btnCategoryItem;
  public final ImageView imageview;
  public final TextView titleText;

  protected InflatorCatItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    btnCategoryItem = root.findViewById(R.id.btn_category_item);
    imageview = root.findViewById(R.id.imageview);
    titleText = root.findViewById(R.id.title_text);
  }

  public static InflatorCatItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal goes through DataBindingUtil with no DataBindingComponent. With attachToRoot
    // false, as RecyclerView adapters need, the row takes root's layout params but is not added to
    // it.
    return inflateInternal(inflater, R.layout.inflator_cat_item, root, attachToRoot, null);
  }
}
