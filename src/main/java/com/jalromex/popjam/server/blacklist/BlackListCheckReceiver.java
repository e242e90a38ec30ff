/*
 * Fetches the blacklist from the Thrift client each time the broadcast arrives and, on success,
 * deletes the listed feed items from both the news feed and the featured feed. Items whose details
 * hold no feed item are skipped, and null ids are dropped before the deletes.
 */
package com.jalromex.popjam.server.blacklist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.BlacklistedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetBlacklistResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.CrashLoggingCallback;

import com.google.common.base.Predicates;

import java.util.List;
import com.google.common.collect.FluentIterable;

import logging.ErrorLogger;

import executors.BackgroundExecutor;

public class BlackListCheckReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        ErrorLogger.log("BlackListCheckReceiver onReceive & run!");

        // The callback runs on the executor from BackgroundExecutor.getMain(), so both batch
        // deletes happen there.
        Futures.addCallback(JCApp.getThriftClient().getBlacklist(),
                new CrashLoggingCallback<GetBlacklistResponse>() {
                    @Override
                    public void onSuccess(GetBlacklistResponse result) {
                        ErrorLogger.log("BlackListCheckReceiver onSuccess!");

                        // isSetDetails filters first, so getFeedItemIdOf only reads items whose
                        // details report hasFeedItem.
                        final List<FeedItemId> list = FluentIterable.from(result.getBlacklistedItems())
                                .filter(BlackListCheckReceiver::isSetDetails)
                                .filter(Predicates.notNull())
                                .transform(BlackListCheckReceiver::getFeedItemIdOf)
                                .filter(Predicates.notNull())
                                .toList();

                        // The same id list goes to both feeds, so a blacklisted item is removed
                        // from each.
                        JCApp.newsFeed(context).batchDelete(list);
                        JCApp.featuredFeed(context).batchDelete(list);

                        ErrorLogger.log("BlackListCheckReceiver complete!");
                    }
                }, BackgroundExecutor.getMain());
    }

    private static boolean isSetDetails(final BlacklistedItem item) {
        return item.getDetails().hasFeedItem();
    }

    private static FeedItemId getFeedItemIdOf(final BlacklistedItem item) {
        return item.getDetails().getFeedItem().getFeedItemId();
    }
}
