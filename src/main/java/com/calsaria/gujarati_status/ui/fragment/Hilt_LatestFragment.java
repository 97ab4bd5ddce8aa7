/*
 * Injects LatestFragment with Hilt when it first attaches. generatedComponent() yields the
 * fragment component, which is cast to LatestFragment_GeneratedInjector and applied to this
 * instance seen as LatestFragment. The FragmentComponentManager is created lazily and kept for the
 * fragment's life, and view models are built through Hilt's factory.
 */
package com.calsaria.gujarati_status.ui.fragment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.tallavik.gujaratistatus.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the shape Hilt generates for the @AndroidEntryPoint LatestFragment: it builds
 * the fragment component from its Hilt activity, injects on attach and hands view models Hilt's
 * factory.
 */
public abstract class Hilt_LatestFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private FragmentComponentManager componentManager;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first, so the host is attached before the component is asked for.
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((LatestFragment_GeneratedInjector) generatedComponent()).injectLatestFragment(UnsafeCasts.<LatestFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The manager is created on the first call rather than at construction, then kept, so every
    // caller sees the same one.
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
