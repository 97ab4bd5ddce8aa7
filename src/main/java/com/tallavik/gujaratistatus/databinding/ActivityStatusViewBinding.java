/*
 * Holds the status viewer's views: the toolbar, two text views, the list, a row of buttons and an
 * ad view. Each is looked up by id once in the constructor and kept in a final field.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;

import com.tallavik.gujaratistatus.R;

/**
 * Written by hand in the shape the data binding compiler generates for layout/activity_status_view.xml.
 */
public abstract class ActivityStatusViewBinding extends LayoutBinding {
  public final Toolbar toolbar;
  public final TextView textindex;
  public final TextView textTotal;
  public final RecyclerView recyclerview;
  public final Button fabLeft;
  public final Button fabRight;
  public final Button fabTextUp;
  public final Button fabTextDown;
  public final Button fabEdit;
  /**
   * fabFav alone is an ImageButton, so a plain Button under fab_fav in the layout would fail the
   * cast when the binding is built.
   */
  public final ImageButton fabFav;
  public final Button fabCopy;
  public final Button fabShare;
  public final Button fabWhatsapp;
  public final Button fabSms;
  public final AdView adView;

  protected ActivityStatusViewBinding(DataBindingComponent component, View root) {
    super(component, root);
    // An id missing from the inflated layout leaves its field null rather than failing here.
    toolbar = root.findViewById(R.id.toolbar);
    textindex = root.findViewById(R.id.textindex);
    textTotal = root.findViewById(R.id.text_total);
    recyclerview = root.findViewById(R.id.recyclerview);
    fabLeft = root.findViewById(R.id.fab_left);
    fabRight = root.findViewById(R.id.fab_right);
    fabTextUp = root.findViewById(R.id.fab_text_up);
    fabTextDown = root.findViewById(R.id.fab_text_down);
    fabEdit = root.findViewById(R.id.fab_edit);
    fabFav = root.findViewById(R.id.fab_fav);
    fabCopy = root.findViewById(R.id.fab_copy);
    fabShare = root.findViewById(R.id.fab_share);
    fabWhatsapp = root.findViewById(R.id.fab_whatsapp);
    fabSms = root.findViewById(R.id.fab_sms);
    adView = root.findViewById(R.id.ad_view);
  }
}
