package android.databinding;

/**
 * The component interface the data binding compiler generates; this module declares no
 * BindingAdapter, so it has no methods.
 */
public interface DataBindingComponent {
}
