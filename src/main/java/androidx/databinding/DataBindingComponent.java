package androidx.databinding;

/**
 * The component handed to data bindings; the app's layouts use no instance binding adapters, so
 * it has no getters.
 */
public interface DataBindingComponent {
}
