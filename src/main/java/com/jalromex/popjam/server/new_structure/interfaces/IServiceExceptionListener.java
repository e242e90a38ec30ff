/*
 * Callback contract for being told the account was disabled or deleted.
 */
package com.jalromex.popjam.server.new_structure.interfaces;

public interface IServiceExceptionListener {

    void notifyAccountDisabled();

    void notifyAccountDeleted();
}
