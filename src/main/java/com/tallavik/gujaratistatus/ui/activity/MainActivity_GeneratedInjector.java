/*
 * One-method interface; an implementer receives a MainActivity to inject its dependencies.
 */
package com.tallavik.gujaratistatus.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
