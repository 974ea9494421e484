package android.databinding;

/**
 * Stand-in for the data-binding runtime's component (normally generated): no binding adapters are
 * used, so it holds nothing.
 */
public interface DataBindingComponent {
}
