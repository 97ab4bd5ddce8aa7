/*
 * An empty final class holding no fields, with a public no-argument constructor.
 */
package com.tallavik.gujaratistatus;

public final class MyApplication_ComponentTreeDeps {

  public MyApplication_ComponentTreeDeps() {
  }
}
