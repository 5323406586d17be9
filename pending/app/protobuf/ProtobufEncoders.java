package app.protobuf;

import config.Configurator;

/**
 * Kind 1 is a non-zero MapEntryEncoder kind, so its encode always throws.
 */
public abstract class ProtobufEncoders implements Configurator {

  /** Fallback encoder that throws for any type without a registered encoder. */
  public static final MapEntryEncoder DEFAULT_ENCODER = new MapEntryEncoder(1);
}
