/*
 * Implemented by SingletonC, which uses injectMyApplication to fill MyApplication's injected
 * members.
 */
package com.tallavik.gujaratistatus;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
