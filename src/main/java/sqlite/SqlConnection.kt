package sqlite

/** The connection that Room hands to a DAO's statement lambdas. */
typealias SqlConnection = androidx.sqlite.SQLiteConnection
