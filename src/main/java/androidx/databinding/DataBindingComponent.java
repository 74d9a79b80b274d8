package androidx.databinding;

/**
 * Stands for the data-binding compiler's output for an app that declares no binding adapters.
 */
public interface DataBindingComponent {
}
