/*
 * Writes objects as Protocol Buffers wire bytes to an output stream that can be swapped. Each
 * field is a varint key (the tag shifted left three bits, or'd with the wire type) followed by its
 * payload; getTag reads the tag from the field's Protobuf property. encodeValue dispatches on the
 * value's runtime type. Nested messages and map entries go through encodeNested, which runs the
 * encoder once against a counting stream to learn the length prefix and then again against the
 * real output. Value encoders receive the shared valueContext, which calls back into encodeValue
 * or encodeIntField.
 */
package app.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import util.MapUtils;

/** ProtobufDataEncoder encodes the incoming data using ProtocolBuffers encoding. */
public final class ProtobufDataEncoder implements ObjectEncoderContext {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Map entries are written as nested messages, with the key under tag 1 and the value under tag
   * 2.
   */
  public static final FieldDescriptor KEY_FIELD =
      new FieldDescriptor("key", MapUtils.copyOf(MapUtils.hashMapOf(Protobuf.class, new ProtobufAnnotation(1))));
  public static final FieldDescriptor VALUE_FIELD =
      new FieldDescriptor("value", MapUtils.copyOf(MapUtils.hashMapOf(Protobuf.class, new ProtobufAnnotation(2))));
  public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder(0);

  /**
   * Not final because encodeNested swaps in a counting stream for a while and restores the
   * original in a finally block.
   */
  public OutputStream output;
  /**
   * Both encoder maps are looked up by the value's exact runtime class, so an entry for a parent
   * class does not match a subclass.
   */
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final ObjectEncoder fallbackEncoder;
  public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

  public ProtobufDataEncoder(
      ByteArrayOutputStream output,
      HashMap objectEncoders,
      HashMap valueEncoders,
      ObjectEncoder fallbackEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Every write path calls this before it writes a key, so a field without a Protobuf property
   * stops encoding with an EncodingException.
   */
  public static int getTag(FieldDescriptor field) {
    Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config", 0);
    }
    return ((ProtobufAnnotation) protobuf).tag;
  }

  @Override
  public ObjectEncoderContext encodeBoolean(FieldDescriptor field, boolean value) throws IOException {
    encodeIntField(field, value ? 1 : 0, /* skipDefault=*/ true);
    return this;
  }

  @Override
  public ObjectEncoderContext encode(FieldDescriptor name, Object value) throws IOException {
    encodeValue(name, value, /* skipDefault=*/ true);
    return this;
  }

  public void encodeDoubleField(FieldDescriptor name, double value, boolean skipDefault) throws IOException {
    if (skipDefault && value == 0) {
      return;
    }

    // tag in the upper bits, wire type 1 (64-bit fixed)
    writeVarint32((getTag(name) << 3) | 1);
    output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
  }

  @Override
  public ObjectEncoderContext encodeDouble(FieldDescriptor field, double value) throws IOException {
    encodeDoubleField(field, value, /* skipDefault= */ true);
    return this;
  }

  @Override
  public ObjectEncoderContext encodeLong(FieldDescriptor field, long value) throws IOException {
    // Unlike encodeIntField there is no skipDefault switch here: a zero long is always left out.
    if (value == 0) {
      return this;
    }

    writeVarint32(getTag(field) << 3);
    writeVarint64(value);
    return this;
  }

  @Override
  public ObjectEncoderContext encodeInt(FieldDescriptor field, int value) throws IOException {
    encodeIntField(field, value, /* skipDefault= */ true);
    return this;
  }

  public void encodeIntField(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
    if (skipDefault && value == 0) {
      return;
    }

    writeVarint32(getTag(field) << 3);
    // Example: tag 1 with value 300 gives the key byte 0x08, then 0xAC 0x02. A negative int takes
    // five bytes, because writeVarint32 shifts it without sign.
    writeVarint32(value);
  }

  public void encodeValue(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
    if (value == null) {
      return;
    }

    // An empty string counts as the default and is dropped when skipDefault is true; otherwise the
    // key, the byte length and the UTF-8 bytes follow.
    if (value instanceof CharSequence) {
      CharSequence charSeq = (CharSequence) value;
      if (skipDefault && charSeq.length() == 0) {
        return;
      }

      // wire type 2 (length-delimited)
      writeVarint32((getTag(field) << 3) | 2);
      byte[] bytes = charSeq.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      output.write(bytes);
    } else if (value instanceof Collection) {
      // Elements are written with skipDefault false, so zeros and empty strings stay in the list.
      // Null elements are still skipped by the null check above.
      for (Object element : (Collection<?>) value) {
        encodeValue(field, element, false);
      }
    } else if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        // Each entry becomes its own nested message under the map's field. skipDefault false keeps
        // even an entry whose key and value encode to nothing.
        encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
      }
    } else if (value instanceof Double) {
      // Double and Float are checked before the general Number case, which would otherwise
      // truncate them through longValue().
      encodeDoubleField(field, (Double) value, skipDefault);
    } else if (value instanceof Float) {
      float valueFloat = (Float) value;
      if (!skipDefault || valueFloat != 0) {
        // wire type 5 (32-bit fixed)
        writeVarint32((getTag(field) << 3) | 5);
        output.write(
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(valueFloat).array());
      }
    } else if (value instanceof Number) {
      long valueLong = ((Number) value).longValue();
      if (!skipDefault || valueLong != 0) {
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
          throw new EncodingException("Field has no @Protobuf config", 0);
        }
        writeVarint32(((ProtobufAnnotation) protobuf).tag << 3);
        writeVarint64(valueLong);
      }
    } else if (value instanceof Boolean) {
      boolean valueBool = (Boolean) value;
      encodeIntField(field, valueBool ? 1 : 0, skipDefault);
    } else if (value instanceof byte[]) {
      byte[] valueBytes = (byte[]) value;
      if (skipDefault && valueBytes.length == 0) {
        return;
      }

      writeVarint32((getTag(field) << 3) | 2);
      writeVarint32(valueBytes.length);
      output.write(valueBytes);
    } else {
      // Lookup order: registered object encoder, then registered value encoder, NumberedEnum
      // number, Enum ordinal, and last fallbackEncoder.
      ObjectEncoder objectEncoder = ((ObjectEncoder) objectEncoders.get(value.getClass()));
      if (objectEncoder != null) {
        encodeNested(objectEncoder, field, value, skipDefault);
      } else {
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
          ValueEncoderContext ctx = this.valueContext;
          // The shared context is reset before each use. This clears its one-value guard and
          // points it at this field and this skipDefault setting.
          ctx.encoded = false;
          ctx.field = field;
          ctx.skipDefault = skipDefault;
          valueEncoder.encode(value, ctx);
        } else if (value instanceof NumberedEnum) {
          // Enum values pass skipDefault true whatever the caller asked for, so a zero number or
          // ordinal is left out even inside a collection.
          encodeIntField(field, ((NumberedEnum) value).getNumber(), /* skipDefault= */ true);
        } else if (value instanceof Enum<?>) {
          encodeIntField(field, ((Enum<?>) value).ordinal(), /* skipDefault= */ true);
        } else {
          encodeNested(fallbackEncoder, field, value, skipDefault);
        }
      }
    }
  }

  /**
   * The encoder runs twice, so it must write the same bytes on both passes. Each nesting level
   * repeats the passes of every level below it.
   */
  public void encodeNested(ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
    // first pass only measures the encoded size, second pass writes the bytes
    CountingOutputStream countingStream = new CountingOutputStream();
    countingStream.count = 0L;
    long size;
    try {
      OutputStream originalStream = output;
      output = countingStream;
      try {
        encoder.encode(value, this);
      } finally {
        output = originalStream;
      }
      size = countingStream.count;
    } catch (Throwable e) {
      try {
        countingStream.close();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    countingStream.close();
    // An empty nested message is left out only when skipDefault is set; otherwise it is written as
    // its key plus a length of 0.
    if (skipDefault && size == 0) {
      // skip if default
      return;
    }
    writeVarint32((getTag(field) << 3) | 2);
    writeVarint64(size);
    encoder.encode(value, this);
  }

  public void writeVarint32(int number) throws IOException {
    int x = number;
    // Writes seven bits per byte, lowest group first; the high bit of every byte except the last
    // marks that more bytes follow.
    while ((x & ~0x7F) != 0) {
      output.write(((x & 0x7F) | 0x80));
      x >>>= 7;
    }
    output.write((x & 0x7F));
  }

  public void writeVarint64(long number) throws IOException {
    long x = number;
    while ((x & ~0x7FL) != 0) {
      output.write((int) (x & 0x7F) | 0x80);
      x >>>= 7;
    }
    output.write((int) (x & 0x7F));
  }
}
