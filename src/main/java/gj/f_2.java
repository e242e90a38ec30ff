package gj;

/**
 * The fragment component's base (FragmentC): the view-model factories and the builder of views inside
 * fragments.
 */
public abstract class f_2 implements
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
