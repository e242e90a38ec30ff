package com.jalromex.popjam.server.new_structure.enums;

/**
 * The server environments a build can talk to; anything but Production counts as a development
 * server (debug client version, staging links).
 */
public enum Environments {
    Production,
    Staging
}
