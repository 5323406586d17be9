package h7

/** The first-level image cache. */
class c_2

/** The second-level image cache. */
class d_2
