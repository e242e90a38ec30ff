package net.elvilio.deflate

import okio.ByteString
import okio.ByteString.Companion.decodeHex

/** Trailing bytes stripped from the end of each compressed message. */
internal val tailBytes: ByteString = "000000ffff".decodeHex()
