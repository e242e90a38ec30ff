package gj;

/**
 * The fragment component's base (FragmentC): the view-model factories and the builder of views inside
 * fragments.
 */
public abstract class FragmentC implements
    app.challenge.HomeFeedFragment_GeneratedInjector,
    app.discover.DiscoverFragment_GeneratedInjector,
    feature.groups.members.GroupMembersFragment_GeneratedInjector,
    app.groups.GroupOptionsDialog_GeneratedInjector,
    app.paint2.ToolCallback,
    com.evnofen.feature.gwm.confirmregistration.EvdaZoRegisterComponent,
    app.feed6.FragmentInjector,
    app.paint2.FragmentInjector,
    app.groupdetail.Injector,
    com.evnofen.feature.alerts.AlertsFragmentInjector,
    com.evnofen.feature.groups.navigation.GroupNavigationFragmentInjector,
    com.evnofen.feature.gwm.JWMFragmentComponent,
    com.evnofen.feature.profile.ProfileFragmentInjector,
    com.evnofen.util.video.player.VideoPlayerFragmentInjector,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
