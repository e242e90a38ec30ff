/*
 * Supplies RepositoryFactory's delight list parser as a Parser of DelightWord lists; a null return
 * throws NullPointerException.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.DelightWord;

public final class ActivityFeedProvider {
    public static Parser<List<DelightWord>> provide() { return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getDelightListParser());
    }
}
