/*
 * Supplies TaskRunner instances for dependency injection through Dagger's Factory interface. The
 * constructor and create() only store the four providers, so nothing is resolved until get() runs.
 * Each get() call pulls a fresh value from every provider and hands them to newInstance, which
 * calls the TaskRunner constructor.
 */
package app.factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;
import task.Executor2;
import viewmodel.UserActionsViewModel;

public final class ServiceFactory implements Factory<TaskRunner> {
  private final Provider<Executor> executorProvider;

  private final Provider<UserActionsViewModel> configProvider;

  private final Provider<UserSearchApi> helperProvider;

  private final Provider<Executor2> clientProvider;

  public ServiceFactory(Provider<Executor> executorProvider,
      Provider<UserActionsViewModel> configProvider, Provider<UserSearchApi> helperProvider,
      Provider<Executor2> clientProvider) {
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.helperProvider = helperProvider;
    this.clientProvider = clientProvider;
  }

  public static ServiceFactory create(Provider<Executor> executorProvider,
      Provider<UserActionsViewModel> configProvider, Provider<UserSearchApi> helperProvider,
      Provider<Executor2> clientProvider) {
    return new ServiceFactory(executorProvider, configProvider, helperProvider, clientProvider);
  }

  /**
   * Builds a TaskRunner from dependencies that are already resolved, skipping the providers; get()
   * also goes through here, so both paths construct it the same way.
   */
  public static TaskRunner newInstance(Executor executor, UserActionsViewModel config,
      UserSearchApi helper, Executor2 client) {
    return new TaskRunner(executor, config, helper, client);
  }

  @Override
  public TaskRunner get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order on
    // every call.
    return newInstance(executorProvider.get(), configProvider.get(), helperProvider.get(), clientProvider.get());
  }
}
