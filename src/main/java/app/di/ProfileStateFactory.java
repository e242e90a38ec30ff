/*
 * Builds PostActions through ServiceModule.providePostEditor from the MainState store, feed
 * selectors, scope, context, calendar utilities, a PostRepositoryApi and a SecretCodeParser. get()
 * resolves the seven providers in that order, and the static method forwards them unchanged and
 * null-checks the result. The factory keeps only providers, so nothing is built until get() runs.
 */
package app.di;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.post.PostRepositoryApi;
import app.post2.PostActions;
import app.secretcode.SecretCodeParser;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class ProfileStateFactory implements Provider<PostActions> {
    /**
     * The first four inputs follow the same store, selectors, scope, context order as
     * StoreEffectFactory and TimerStateFactory.
     */
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    private final Provider<PostRepositoryApi> postRepositoryApiProvider;
    private final Provider<SecretCodeParser> secretCodeParserProvider;

    public ProfileStateFactory(Provider<Store<MainState>> storeProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<PostRepositoryApi> postRepositoryApiProvider, Provider<SecretCodeParser> secretCodeParserProvider) {
        this.storeProvider = storeProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.postRepositoryApiProvider = postRepositoryApiProvider;
        this.secretCodeParserProvider = secretCodeParserProvider;
    }

    /**
     * Named provideSecretCodesFeature while calling providePostEditor; the return type PostActions
     * binds it. All seven parameter types differ, so a misordering fails to compile. A null result
     * throws NullPointerException.
     */
    public static PostActions provideSecretCodesFeature(Store<MainState> store, FeedSelectors feedSelectors, CoroutineScope coroutineScope, CoroutineContext coroutineContext, CalendarUtils calendarUtils, PostRepositoryApi postRepositoryApi, SecretCodeParser secretCodeParser) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePostEditor(store, feedSelectors, coroutineScope, coroutineContext, calendarUtils, postRepositoryApi, secretCodeParser));
    }

    @Override // javax.inject.Provider
    public PostActions get() {
        // Providers are resolved left to right. A failure in one stops construction before
        // ServiceModule is called.
        return provideSecretCodesFeature(this.storeProvider.get(), this.feedSelectorsProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get(), this.calendarUtilsProvider.get(), this.postRepositoryApiProvider.get(), this.secretCodeParserProvider.get());
    }
}
