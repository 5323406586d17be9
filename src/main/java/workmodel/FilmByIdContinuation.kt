package workmodel

/** The store of the system ids that scheduled work got. */
interface FilmByIdContinuation
