package app.util3

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.Serializable

/** The app events that were kept on disk until they can be sent. */
class t_2 : HashMap<String, ArrayList<Serializable>>(), Serializable

/** Reads kept app events back. */
class f_2(input: InputStream) : ObjectInputStream(input)
