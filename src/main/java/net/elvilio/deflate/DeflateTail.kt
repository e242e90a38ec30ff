package net.elvilio.deflate

/** Trailing bytes stripped from the end of each compressed message. */
internal val tailBytes: xs.f_2 = xs.f_2.b("000000ffff")
