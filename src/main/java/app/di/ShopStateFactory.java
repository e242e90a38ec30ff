/*
 * get() resolves the store, RenteLixRepository, scope, context and calendar utilities, in that
 * order. The static method forwards them to ServiceModule.provideRenteLixViewModel and returns the
 * RenteLixViewModel after a null check. The factory keeps only providers, so every call goes
 * through ServiceModule with freshly resolved inputs.
 */
package app.di;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import dalradex.RenteLixRepository;
import rentelix.RenteLixViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.state2.MainState;

/**
 * Supplies RenteLixViewModel via ServiceModule.provideRenteLixViewModel.
 */
public final class ShopStateFactory implements Provider<RenteLixViewModel> {
    private final Provider<Store<MainState>> storeProvider;
    /**
     * The one repository passed in; it comes from the dalradex package, while the view model comes
     * from rentelix.
     */
    private final Provider<RenteLixRepository> renteLixRepositoryProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;

    /**
     * The repository comes second, before the scope and context, unlike most view model factories
     * here; keep it matched to provideRenteLixViewModel.
     */
    public ShopStateFactory(Provider<Store<MainState>> storeProvider, Provider<RenteLixRepository> renteLixRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<CalendarUtils> calendarUtilsProvider) {
        this.storeProvider = storeProvider;
        this.renteLixRepositoryProvider = renteLixRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
    }

    /**
     * Named provideMediaListFeature though it calls provideRenteLixViewModel; the return type
     * binds it. All parameter types are distinct, so a reordering fails to compile. A null return
     * throws NullPointerException.
     */
    public static RenteLixViewModel provideMediaListFeature(Store<MainState> store, RenteLixRepository renteLixRepository, CoroutineScope coroutineScope, CoroutineContext coroutineContext, CalendarUtils calendarUtils) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRenteLixViewModel(store, renteLixRepository, coroutineScope, coroutineContext, calendarUtils));
    }

    @Override // javax.inject.Provider
    public RenteLixViewModel get() {
        // Providers are resolved left to right in argument order.
        return provideMediaListFeature(this.storeProvider.get(), this.renteLixRepositoryProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get(), this.calendarUtilsProvider.get());
    }
}
