package app.protobuf;

import java.io.IOException;
import java.util.Map;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Kind 0 encodes a {@code Map.Entry} as its key and value fields; any other kind fails for every
 * object it is given.
 */
public final class MapEntryEncoder implements ObjectEncoder {

  public final int kind;

  public MapEntryEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    switch (kind) {
      case 0:
        {
          final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
          ObjectEncoderContext ctx = (ObjectEncoderContext) context;
          // The key goes under tag 1 and the value under tag 2, which is the protobuf map-entry
          // layout.
          ctx.encode(ProtobufDataEncoder.KEY_FIELD, entry.getKey());
          ctx.encode(ProtobufDataEncoder.VALUE_FIELD, entry.getValue());
          return;
        }
      default:
        // Every non-zero kind ends here, so such an encoder rejects any object and names its
        // class.
        throw new EncodingException(
            "Couldn't find encoder for type " + obj.getClass().getCanonicalName(), 0);
    }
  }
}
