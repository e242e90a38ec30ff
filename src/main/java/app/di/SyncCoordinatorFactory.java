/*
 * Builds a SessionRepository through UseCaseFactory.createAuthRepository from ten inputs: the sign
 * up and login APIs, calendar utilities, a token payload reader, a LongValue parser, two logged
 * user caches and three preferences. get() resolves the ten providers in declaration order. The
 * static method forwards them unchanged and null-checks the result.
 */
package app.di;

import app.auth2.LoginApi;
import app.auth2.SignUpApi;
import app.auth.TokenPayloadReader;
import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import cache.LoggedUserCache;
import app.alerts.model.LongValue;
import preferences.IntPreference;
import app.prefs2.LongPreference;
import app.session.SessionRepository;

public final class SyncCoordinatorFactory implements Provider<SessionRepository> {
    private final Provider<SignUpApi> signUpApiProvider;
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    private final Provider<TokenPayloadReader> tokenPayloadReaderProvider;
    private final Provider<Parser<LongValue>> parserProvider;
    private final Provider<LoggedUserCache> loggedUserCacheProvider;
    /**
     * Same type as loggedUserCacheProvider, so only position separates the two caches; swapping
     * them compiles and exchanges their roles.
     */
    private final Provider<LoggedUserCache> loggedUserCache2Provider;
    private final Provider<LongPreference> longPreferenceProvider;
    /**
     * Written as the fully qualified app.prefs.LongPreference because the imported LongPreference
     * is app.prefs2.LongPreference. The two are different types, so they cannot be swapped by
     * mistake.
     */
    private final Provider<app.prefs.LongPreference> longSettingProvider;
    private final Provider<IntPreference> intPreferenceProvider;

    public SyncCoordinatorFactory(Provider<SignUpApi> signUpApiProvider, Provider<LoginApi> loginApiProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<TokenPayloadReader> tokenPayloadReaderProvider, Provider<Parser<LongValue>> parserProvider, Provider<LoggedUserCache> loggedUserCacheProvider, Provider<LoggedUserCache> loggedUserCache2Provider, Provider<LongPreference> longPreferenceProvider, Provider<app.prefs.LongPreference> longSettingProvider, Provider<IntPreference> intPreferenceProvider) {
        this.signUpApiProvider = signUpApiProvider;
        this.loginApiProvider = loginApiProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.tokenPayloadReaderProvider = tokenPayloadReaderProvider;
        this.parserProvider = parserProvider;
        this.loggedUserCacheProvider = loggedUserCacheProvider;
        this.loggedUserCache2Provider = loggedUserCache2Provider;
        this.longPreferenceProvider = longPreferenceProvider;
        this.longSettingProvider = longSettingProvider;
        this.intPreferenceProvider = intPreferenceProvider;
    }

    /**
     * Named provideAuthRepository while returning SessionRepository. PurchaseRepositoryFactory
     * produces the SignUpApi type taken here, and ImageLoaderFactory produces the
     * TokenPayloadReader type. A null result throws NullPointerException.
     */
    public static SessionRepository provideAuthRepository(SignUpApi signUpApi, LoginApi loginApi, CalendarUtils calendarUtils, TokenPayloadReader tokenPayloadReader, Parser<LongValue> parser, LoggedUserCache loggedUserCache, LoggedUserCache loggedUserCache2, LongPreference longPreference, app.prefs.LongPreference longSetting, IntPreference intPreference) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createAuthRepository(signUpApi, loginApi, calendarUtils, tokenPayloadReader, parser, loggedUserCache, loggedUserCache2, longPreference, longSetting, intPreference));
    }

    @Override // javax.inject.Provider
    public SessionRepository get() {
        // All ten providers are resolved left to right on each call. If one throws, the later ones
        // are not asked and no repository is built.
        return provideAuthRepository(this.signUpApiProvider.get(), this.loginApiProvider.get(), this.calendarUtilsProvider.get(), this.tokenPayloadReaderProvider.get(), this.parserProvider.get(), this.loggedUserCacheProvider.get(), this.loggedUserCache2Provider.get(), this.longPreferenceProvider.get(), this.longSettingProvider.get(), this.intPreferenceProvider.get());
    }
}
