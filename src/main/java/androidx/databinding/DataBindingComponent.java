package androidx.databinding;

/**
 * Written by hand in the shape the data binding compiler generates: the layouts declare no binding
 * adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
