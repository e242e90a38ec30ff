/*
 * Supplies the Post list parser from RepositoryFactory; ObservableBadgeListFactory supplies a
 * Serializer of the same List<Post> type.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.Post;
import dagger.internal.Preconditions;

public final class ObservableGroupListFactory {
  /**
   * Takes no inputs; returns getCommentListParser typed as Parser<List<Post>>.
   */
  public static Parser<List<Post>> create() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getCommentListParser());
  }
}
