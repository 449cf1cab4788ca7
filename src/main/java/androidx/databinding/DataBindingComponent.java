package androidx.databinding;

/** The component interface the bindings take; empty while no instance @BindingAdapter exists. */
public interface DataBindingComponent {
}
