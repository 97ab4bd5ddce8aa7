/*
 * Hilt_BaseActivity casts its activity component to this to inject a BaseActivity.
 */
package com.tallavik.gujaratistatus.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
