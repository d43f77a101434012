// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, served by
// no registry). The generated bindings take it as a parameter only; the app has no instance adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
