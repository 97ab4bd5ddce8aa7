/*
 * Registers the app package's mapper with the merged mapper, so lookups for the app's own layouts
 * resolve through it.
 */
package androidx.databinding;

/**
 * Written by hand in the shape the data binding compiler generates: DataBindingUtil loads this
 * class and asks it for the app's bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tallavik.gujaratistatus.DataBinderMapperImpl());
  }
}
