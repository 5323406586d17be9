/*
 * Passes a ValueEncoder's string or boolean on to the owning ProtobufDataEncoder, using the field
 * and skipDefault that the encoder stores here before each call.
 */
package app.protobuf;

import java.io.IOException;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueSink;

/** Encoding context handed to a value encoder; accepts exactly one value. */
public final class ValueEncoderContext implements ValueSink {

  public final ProtobufDataEncoder protoEncoder;
  /**
   * Only ProtobufDataEncoder.encodeValue clears this flag, so a second value within one encoder
   * call throws EncodingException.
   */
  public boolean encoded = false;
  public FieldDescriptor field;
  public boolean skipDefault = false;

  public ValueEncoderContext(ProtobufDataEncoder protoEncoder) {
    this.protoEncoder = protoEncoder;
  }

  @Override
  public ValueSink encodeString(String value) throws IOException {
    if (encoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext", 0);
    }
    // The flag is set before delegating, so a null string, which encodeValue drops, still uses up
    // the one allowed value.
    encoded = true;
    protoEncoder.encodeValue(field, value, skipDefault);
    return this;
  }

  @Override
  public ValueSink encodeBoolean(boolean value) throws IOException {
    if (encoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext", 0);
    }
    encoded = true;
    protoEncoder.encodeIntField(field, value ? 1 : 0, skipDefault);
    return this;
  }
}
