/*
 * Converts UncheckedSubmitBody records to and from protobuf binary, where the one known field is a
 * length-delimited byte string. The parse loop matches that field's tag and sends every other tag
 * to defaultCase, which rejects, stores or skips that field. Writers emit the bytes field first
 * and then replay the stored unknown fields, and measureRecord must match their output. All parses
 * share one static hint for how large to make a new unknown-field list.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
import com.evnovia.hapi.node.transaction.schema.UncheckedSubmitBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * HAPI Transaction Protobuf Codec
 */
public final class UncheckedSubmitBodyProtoCodec extends Codec<UncheckedSubmitBody> {
  /** Initial size of the unknown fields list, it is shared between all instances of this codec */
  private static int initialSizeOfUnknownFieldsArray = 1;

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  protected final UncheckedSubmitBody parseImpl(
      @NonNull final ReadableSequentialData input,
      final boolean strictMode,
      final boolean parseUnknownFields,
      final int maxDepth,
      final int maxSize)
      throws ParseException {
    // Stops at once when the nesting budget has gone below zero.
    if (maxDepth < 0)
      throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
      // Without a matching tag, the body keeps empty bytes.
      Bytes transactionBytes = Bytes.EMPTY;
      int tag;
      FieldDefinition f;
      List<UnknownField> unknownFields = null;
      while (input.hasRemaining()) {
        try {
          // Hitting the end of data while reading a tag ends parsing cleanly with what was read so
          // far.
          tag = input.readVarInt(false);
        } catch (final EOFException ex) {
          break;
        }
        // Drops the low 3 wire-type bits to get the field number; tag 10 gives field 1.
        final int field = tag >>> 3;
        f = UncheckedSubmitBodySchema.getField(field);
        // Tag 10 is field 1 with wire type 2, a length-prefixed value; the same field under any
        // other wire type goes to defaultCase.
        switch (tag) {
          case 10:
            // Read field 'transactionBytes' of type bytes with wire type WiredType.DELIMITED
            transactionBytes = ProtoParserTools.readBytes(input, maxSize);
            break;
          default:
            unknownFields = defaultCase(
                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
            break;
        }
      }
      // Unknown fields are sorted into their natural order, and the shared size hint is raised if
      // this message had more of them.
      if (unknownFields != null) {
        Collections.sort(unknownFields);
        // Update initial size of the unknown fields array to the max size of the unknown fields array
        initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      return new UncheckedSubmitBody(transactionBytes, unknownFields);
    } catch (Exception anyException) {
      // Other exceptions become a ParseException, so callers handle a single failure type.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      } else {
        throw new ParseException(anyException);
      }
    }
  }

  /**
   * Validates and handles a field that no case matched, returning the list, which may be new, for
   * the caller to keep.
   */
  private List<UnknownField> defaultCase(
      final int tag,
      final int field,
      final FieldDefinition f,
      final boolean strictMode,
      final boolean parseUnknownFields,
      List<UnknownField> unknownFields,
      final ReadableSequentialData input,
      final int maxSize)
      throws ParseException, IOException {
    final int wireType = (tag & 7);
    // Field number 0 is invalid in protobuf encoding.
    if (field == 0)
      throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    // Wire types 6 and 7 are not defined, so they cannot be decoded.
    if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
    // An unknown field fails in strict mode; otherwise it is kept or skipped, and either way its
    // bytes are consumed.
    if (f == null) {
      if (strictMode) throw new UnknownFieldException(field);
      if (parseUnknownFields) {
        if (unknownFields == null) {
          unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
        }
        unknownFields.add(new UnknownField(
            field,
            ProtoConstants.get(wireType),
            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
      } else {
        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
      }
      return unknownFields;
    }
    // Reached when field 1 arrives with a wire type other than 2, for example tag 8.
    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void writeImpl(
      @NonNull final UncheckedSubmitBody data, @NonNull final WritableSequentialData out)
      throws IOException {
    ProtoWriterTools.writeBytes(
        out, UncheckedSubmitBodySchema.TRANSACTION_BYTES, data.transactionBytes(), true);
    // Unknown fields are written after the known field, each as a varint tag from its field number
    // shifted by 3 with the wire type ordinal, then its raw bytes.
    if (!data.getUnknownFields().isEmpty()) {
      data.getUnknownFields().forEach(uf -> {
        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        out.writeVarInt(tag, false);
        uf.bytes().writeTo(out);
      });
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final int writeImpl(
      @NonNull final UncheckedSubmitBody data, @NonNull final byte[] output, int startOffset) {
    int offset = startOffset;
    offset += ProtoArrayWriterTools.writeBytes(
        output, offset, UncheckedSubmitBodySchema.TRANSACTION_BYTES, data.transactionBytes(), true);
    // Mirrors the stream writer, moving the offset forward by each write's returned length.
    for (UnknownField uf : data.getUnknownFields()) {
      final int tag = (uf.field() << 3) | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    // Returns the bytes written from startOffset.
    return offset - startOffset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(final UncheckedSubmitBody data) {
    // Must equal the byte count the writers produce, since callers may size buffers from it.
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UncheckedSubmitBody getDefaultInstance() {
    return UncheckedSubmitBody.DEFAULT;
  }
}
