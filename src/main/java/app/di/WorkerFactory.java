/*
 * get() resolves the Context, then the FeedItemActions, and passes both to
 * EventModule.provideCyriNexPresenter. It returns the CyriNexPresenter after a null check.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import app.feeditem.FeedItemActions;
import javax.inject.Provider;
import cyriNex.CyriNexPresenter;

/**
 * Supplies CyriNexPresenter through EventModule.provideCyriNexPresenter, given a Context and
 * FeedItemActions.
 */
public final class WorkerFactory implements Provider<CyriNexPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<FeedItemActions> feedItemActionsProvider;

    public WorkerFactory(Provider<Context> contextProvider, Provider<FeedItemActions> feedItemActionsProvider) {
        this.contextProvider = contextProvider;
        this.feedItemActionsProvider = feedItemActionsProvider;
    }

    /**
     * Calls EventModule, not the EventingModule used by ClockFactory and LoginSessionFactory. The
     * two parameter types differ, so a swap fails to compile. A null result throws
     * NullPointerException.
     */
    public static CyriNexPresenter provideCyriNexPresenter(Context context, FeedItemActions feedItemActions) {
        return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideCyriNexPresenter(context, feedItemActions));
    }

    @Override // javax.inject.Provider
    public CyriNexPresenter get() {
        return provideCyriNexPresenter(this.contextProvider.get(), this.feedItemActionsProvider.get());
    }
}
