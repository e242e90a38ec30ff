/*
 * One server call, made with the given client details against a JellyChat Thrift client; may throw
 * TException.
 */
package com.jalromex.popjam.server.new_structure.interfaces;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;

import org.apache.thrift.TException;

public interface IThriftRequest<T> {
    T request(ClientDetails details, JellyChat.Client client) throws TException;
}
