/*
 * Provides A/B test data as a cached request under the key "ab_key". init must run first: it
 * stores the major.minor app version and the endpoint path in static fields. getServerResult
 * checks both fields, then fetches JSON on a background executor with the session token as a
 * header and parses it with Gson. Static helpers read default values from a bundled raw JSON file
 * and derive an experiment or the state key from a future of ABData.
 */
package com.jalromex.popjam.server.new_structure.requests;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.jalromex.popjam.R;
import com.jalromex.popjam.model.ab.ABData;
import com.jalromex.popjam.model.ab.Experiment;
import com.jalromex.popjam.model.ab.ExperimentUUID;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequest;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.ParseException;

import json.RawJsonReader;

import logging.ErrorLogger;

import executors.BackgroundExecutor;
import services.SessionManager;

import http.HttpRequests;
import http.HttpResult;

public class ABRequest extends AbstractPJCachedRequest<ABData> {
    private final static String ab_key = "ab_key";
    /**
     * Both fields are written only by init and are read by getServerResult, which rejects nulls.
     */
    private static String URL;
    private static String VERSION;
    // ********************** Constructors ****************************
    public ABRequest() {
        super(ab_key, ABData.class);
    }

    // ********************** Setup ****************************

    public static ABData getDefaultFeatureValuesFromLocalJsonFile(final Context context) {
        final Optional<ABData> jsonAsDto = RawJsonReader.read(context.getResources(), R.raw.ab_feature_values, ABData.class);

        // An absent read result falls back to an empty ABData rather than null.
        return jsonAsDto.isPresent() ? jsonAsDto.get() : new ABData();
    }

    /**
     * Indexes experiments by their UUID string, so with duplicate UUIDs the later one wins. A UUID
     * with no match gives absent.
     */
    private static Optional<Experiment> getExperiment(final ABData abData, final ExperimentUUID experimentUUID) {
        final Map<String, Experiment> experiments = new HashMap<>();
        for (final Experiment experiment : abData.getExperiments()) {
            experiments.put(experiment.getExperimentUUID(), experiment);
        }

        return Optional.fromNullable(experiments.get(experimentUUID.toString()));
    }

    public static ListenableFuture<Experiment> getFeatureValue(final ListenableFuture<ABData> valuesFuture, final ExperimentUUID experimentUUID) {
        // A missing experiment does not fail the future; it completes with null. directExecutor
        // runs the lookup on whichever thread completes valuesFuture.
        return com.google.common.util.concurrent.Futures.transformAsync(valuesFuture, result -> com.google.common.util.concurrent.Futures.immediateFuture(getExperiment(result, experimentUUID).orNull()), com.google.common.util.concurrent.MoreExecutors.directExecutor());
    }

    public static ListenableFuture<ABData> getFeatureValuesData(final Context context) {
        // Reads only the local defaults, synchronously on the caller's thread, and wraps them in
        // an already completed future.
        return com.google.common.util.concurrent.Futures.immediateFuture(getDefaultFeatureValuesFromLocalJsonFile(context));
    }

    public static ListenableFuture<String> getStateKey(final ListenableFuture<ABData> valuesFuture) {
        return com.google.common.util.concurrent.Futures.transform(valuesFuture, result -> result.getStateKey(), com.google.common.util.concurrent.MoreExecutors.directExecutor());
    }

    public static void init(final Context context) {
        final PackageManager packageManager = context.getPackageManager();

        Optional<String> version = Optional.absent();
        try {
            final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            final String versionStr = packageInfo.versionName;
            // A version starting with "0" counts as unset; the throw lands in the catch below,
            // leaving version absent.
            if (versionStr.startsWith("0")) {
                throw new IllegalStateException("No version set");
            }

            final String[] version_components = packageInfo.versionName.split("\\.");
            // Keeps only the first two dot-separated parts, e.g. "2.5.1" becomes "2.5". A
            // single-part name such as "3" leaves version absent.
            if (version_components.length > 1 && version_components[0] != null && !version_components[0].isEmpty() && version_components[1] != null && !version_components[1].isEmpty()) {
                // Only send major and minor version
                version = Optional.of(version_components[0] + "." + version_components[1]);
            }
        } catch (PackageManager.NameNotFoundException | IllegalStateException e) {
            e.printStackTrace();
        }
        // On any failure above VERSION becomes this fallback text, while URL is still set from the
        // string resource.
        VERSION = version.or("error setting version name");
        URL = context.getString(R.string.ab_url);
    }

    @Override
    protected ListenableFuture<ABData> getServerResult() {
        Preconditions.checkNotNull(URL, "You must initialise AB tests before using this class");
        Preconditions.checkNotNull(VERSION, "You must initialise AB tests before using this class");

        return BackgroundExecutor.getExecutor().submit(() -> {
            // The version is appended straight after the resource path, e.g. a path ending "/v/"
            // and version "2.5" end the URL with "/v/2.5".
            final String file_url = "https://abtest.example" + URL + VERSION;

            final String sessionToken = SessionManager.getInstance().getSessionToken().orNull();

            // A missing or empty token throws IllegalArgumentException inside the task, so the
            // returned future fails rather than the call.
            Preconditions.checkArgument(!Strings.isNullOrEmpty(sessionToken));

            // The header's only content is its name and the token value; getElements returns no
            // parsed elements.
            final HttpResult response = HttpRequests.execute(null, file_url, new Header[]{new Header() {
                @Override
                public String getValue() {
                    return sessionToken;
                }

                @Override
                public HeaderElement[] getElements() throws ParseException {
                    return new HeaderElement[0];
                }

                @Override
                public String getName() {
                    return "X-Identity-Session-Token";
                }
            }}, null);

            ErrorLogger.log(response.toString());

            // The response is logged in full before the body is parsed.
            return new Gson().fromJson(response.getBody(), ABData.class);
        });
    }

}
