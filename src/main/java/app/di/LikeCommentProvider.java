/*
 * Assembles the CommentActionRepository via UseCaseFactory.createCommentRepository from the
 * report, delete and like APIs plus the CommentCache, passed in that order; a null result throws
 * NullPointerException.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.apis.usecases.comments.LikeCommentApi;

import javax.inject.Provider;

import app.comments2.CommentActionRepository;
import app.comments.data.DeleteCommentApi;
import app.comments3.CommentCache;
import dagger.internal.Preconditions;
import app.report.ReportCommentApi;

public final class LikeCommentProvider {

    public static CommentActionRepository provide(ReportCommentApi report, DeleteCommentApi delete, LikeCommentApi like, CommentCache commentCache) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createCommentRepository(report, delete, like, commentCache));
    }
}
