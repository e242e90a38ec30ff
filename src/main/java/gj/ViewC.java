package gj;

/**
 * The view component's base (ViewC): the injectors of the views that take injected members.
 */
public abstract class ViewC implements
    com.jalromex.popjam.ui.custom_views.drawing.DrawingViewComponent,
    com.evnofen.util.video.player.views.VideoPlayerControlsViewInjector,
    com.evnofen.util.video.player.views.electro.VideoView_GeneratedInjector,
    dagger.hilt.android.components.ViewComponent,
    dagger.hilt.internal.GeneratedComponent {
}
