package androidx.databinding;

/**
 * The component type the binding classes take. Every binding adapter in the app is a static
 * function, so it declares nothing.
 */
public interface DataBindingComponent {
}
