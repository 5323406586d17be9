package app.service;

/** A connection to a bound service that can be given up with a reason. */
public interface ServiceConnector {
    void abort(String reason);
}
