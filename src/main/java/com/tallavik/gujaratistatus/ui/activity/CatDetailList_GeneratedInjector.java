/*
 * One-method interface; an implementer receives a CatDetailList to inject its dependencies.
 */
package com.tallavik.gujaratistatus.ui.activity;

public interface CatDetailList_GeneratedInjector {
  void injectCatDetailList(CatDetailList catDetailList);
}
