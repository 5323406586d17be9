/*
 * Implements the Protobuf annotation interface as a plain object that carries a field tag, so
 * FieldDescriptors can be built in code. Equality and hashing depend on the tag, since the
 * integer-encoding part is always the same DEFAULT value.
 */
package app.protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Protobuf {

  public final int tag;

  public ProtobufAnnotation(int tag) {
    this.tag = tag;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return Protobuf.class;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof Protobuf
        && tag == ((ProtobufAnnotation) other).tag
        && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
  }

  @Override
  public int hashCode() {
    return (0xde0d66 ^ tag)
        + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf(" + "tag=" + tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
  }
}
