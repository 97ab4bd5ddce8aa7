/*
 * An empty public class with only a no-argument constructor and no state.
 */
package com.tallavik.gujaratistatus;

public class DataBindingInfo {
  
  public DataBindingInfo() {
  }
}
