package com.jalromex.popjam.server.new_structure.models;

/** Whether a chat message was sent by the logged-in user or to them. */
public enum MessageDirection {
    INCOMING,
    OUTGOING
}
