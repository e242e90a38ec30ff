package potd

import cache.SingleCache

/** Cache for the POTD vote count. */
public interface CounterStore : SingleCache<Int>
