/*
 * Binding-variable ids; InnerBrLookup in DataBinderMapperImpl maps them back to names.
 */
package com.tallavik.gujaratistatus;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
