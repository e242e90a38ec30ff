/*
 * Names two shuffle modes; no behaviour is attached to them here.
 */
package app.core;

public enum ShuffleMode {
    SHUFFLE_ALL, SHUFFLE_COLUMN
}
