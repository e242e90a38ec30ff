package com.evrivel.electraplayersdk;

/**
 * An error the native player reports to its delegate, with the message passed beside it.
 */
public class ElectraPlayerError {
}
