package com.jalromex.popjam.server.new_structure.interfaces;

import com.jalromex.jellychat.SessionToken;

import com.google.common.base.Optional;

/**
 * Loads, saves, and gets the session token
 */
public interface ISessionHelper {

    /**
     * Get the session token
     * <p/>
     * Load from storage if not set.
     *
     * @return Optional(SessionToken)
     */
    Optional<SessionToken> getOrLoadSessionToken();

    /**
     * Set the session token
     *
     * @param sessionToken Session token to be set
     * @return true if saved successfully, false otherwise
     */
    boolean saveSessionToken(SessionToken sessionToken);

    /**
     * Delete the session token
     */
    void deleteSessionToken();
}
