package gj;

/**
 * The activity-retained component's base (ActivityRetainedC): it builds activity components and holds
 * the retained lifecycle.
 */
public abstract class ActivityRetainedC implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
