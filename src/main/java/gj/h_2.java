package gj;

/**
 * The view component's base (ViewC): the injectors of the views that take injected members.
 */
public abstract class h_2 implements
    com.jalromex.popjam.ui.custom_views.drawing.DrawingViewComponent,
    dagger.hilt.android.components.ViewComponent,
    dagger.hilt.internal.GeneratedComponent {
}
