/*
 * Supplies the Parser<PostWrapper> from RepositoryFactory.getCommentResponseParser, taking no
 * inputs and rejecting a null result.
 */
package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.PostWrapper;
import dagger.internal.Preconditions;

public final class ObservableUserProfileFactory {
  public static Parser<PostWrapper> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getCommentResponseParser());
  }
}
