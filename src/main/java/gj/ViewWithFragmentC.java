package gj;

/**
 * The base of the component of views inside fragments (ViewWithFragmentC).
 */
public abstract class ViewWithFragmentC implements
    dagger.hilt.android.components.ViewWithFragmentComponent,
    dagger.hilt.internal.GeneratedComponent {
}
