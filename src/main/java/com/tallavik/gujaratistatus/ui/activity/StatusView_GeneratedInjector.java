/*
 * One-method interface; an implementer receives a StatusView to inject its dependencies.
 */
package com.tallavik.gujaratistatus.ui.activity;

public interface StatusView_GeneratedInjector {
  void injectStatusView(StatusView statusView);
}
