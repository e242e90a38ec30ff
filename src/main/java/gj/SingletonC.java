package gj;

/**
 * The application's singleton component as Hilt generates its base (SingletonC): the entry points
 * that code outside injection reads, the application injector, and the builder of retained components.
 * DaggerAppComponent.SingletonCImpl implements it.
 */
public abstract class SingletonC implements
    app.attrs.AppComponent,
    com.jalromex.popjam.server.requests.stickers.GifDownloader.EntryPoint,
    injection.JCApp_GeneratedInjector,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.components.SingletonComponent,
    dagger.hilt.internal.GeneratedComponent {
}
