/*
 * Shared parent that turns every binding hook into a no-op, so a subclass only has to find its
 * views.
 */
package com.tallavik.gujaratistatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings. The app's layouts hold no binding expressions or variables,
 * so a binding only holds its views and has nothing to execute.
 */
public abstract class LayoutBinding extends ViewDataBinding {
  protected LayoutBinding(DataBindingComponent component, View root) {
    // No observable local fields are registered, so onFieldChange has nothing to react to.
    super(component, root, 0);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells callers that no variable id is known.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
