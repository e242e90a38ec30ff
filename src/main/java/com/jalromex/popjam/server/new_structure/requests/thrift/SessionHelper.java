/*
 * Stores the session token as a string in SessionPrefs and wraps that string back in a
 * SessionToken when it is read.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import android.content.Context;

import com.jalromex.jellychat.SessionToken;
import com.jalromex.popjam.server.new_structure.interfaces.ISessionHelper;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Function;

import prefs.SessionPrefs;

public class SessionHelper implements ISessionHelper {

    private final Context mContext;

    public SessionHelper(Context pContext) {
        this.mContext = pContext;
    }

    @Override
    public void deleteSessionToken() {
        SessionPrefs.clearSessionToken(this.mContext);
    }

    @Override
    public Optional<SessionToken> getOrLoadSessionToken() {
        // Absent when the prefs hold no token; otherwise each call builds a new SessionToken.
        return Optional.fromNullable(SessionPrefs.getSessionToken(this.mContext)).transform(new Function<String, SessionToken>() {
            @Override
            public SessionToken apply(String input) {
                return new SessionToken(input);
            }
        });
    }

    @Override
    public boolean saveSessionToken(SessionToken pToken) {
        // A null token throws NullPointerException; the result is whatever SessionPrefs reports
        // for the save.
        Preconditions.checkNotNull(pToken);
        return SessionPrefs.saveSessionToken(this.mContext, pToken.getToken());
    }
}
