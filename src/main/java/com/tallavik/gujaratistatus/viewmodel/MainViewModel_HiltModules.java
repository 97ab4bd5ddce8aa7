/*
 * Registers MainViewModel with Hilt's view model factory. One module binds the instance under its
 * class name and the other adds that name to the allowed key set, so the two strings must match.
 */
package com.tallavik.gujaratistatus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Written by hand in the shape Hilt generates for a Hilt view model: BindsModule puts MainViewModel
 * into the view model map and KeyModule puts its name into the key set that HiltViewModelFactory
 * reads.
 */
public final class MainViewModel_HiltModules {
  /**
   * The private constructor means the class only groups the two modules.
   */
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.tallavik.gujaratistatus.viewmodel.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.tallavik.gujaratistatus.viewmodel.MainViewModel";
    }
  }
}
