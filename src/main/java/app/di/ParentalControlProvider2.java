/*
 * checkNotNullFromProvides throws NullPointerException if the factory getter yields null, so the
 * failure shows when the binding is requested rather than at a later use.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ParentalControlProvider2 {
    /**
     * Supplies the ParentalControlStatusParser from RepositoryFactory. It takes no dependencies.
     */
    public static ParentalControlStatusParser provide() { return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getParentalControlStatusParser());
    }
}
