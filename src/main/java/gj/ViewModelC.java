package gj;

/**
 * The view-model component's base (ViewModelC): the map of view-model factories.
 */
public abstract class ViewModelC implements
    dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
