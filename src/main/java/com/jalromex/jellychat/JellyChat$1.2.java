package com.jalromex.jellychat;

/**
 * Has no members; package access limits its visibility to this package.
 */
class JellyChat$1 {
}
