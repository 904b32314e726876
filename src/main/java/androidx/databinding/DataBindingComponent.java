package androidx.databinding;

/**
 * The component interface that the data binding compiler writes for an app. None of this app's
 * layouts uses binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
