/*
 * Gives the PermissionViewModel that ServiceModule builds from a coroutine scope and context, the
 * feed selectors and the permissions repository. A null from ServiceModule throws
 * NullPointerException instead of reaching the injection site.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.permissions.UserPermissionsRepository;
import app.user.PermissionViewModel;
import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class UserPermissionViewModelProvider {
  public static PermissionViewModel provide(CoroutineScope scope, CoroutineContext context, FeedSelectors query, UserPermissionsRepository permissionsRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserPermissionViewModel(scope, context, query, permissionsRepository));
  }
}
