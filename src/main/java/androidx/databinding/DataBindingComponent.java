package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler generates this interface for each app,
 * with one getter per class of binding adapters. This app has none, so it is empty.
 */
public interface DataBindingComponent {
}
