package provider;

/** Gives an instance on request. */
public interface Provider {
}
