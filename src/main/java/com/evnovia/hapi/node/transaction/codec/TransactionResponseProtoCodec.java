/*
 * Converts TransactionResponse records to and from protobuf binary: it reads a precheck response
 * code and a cost, and keeps any other field as an unknown field. Parsing loops over tags, handles
 * the two known tags itself and hands every other tag to defaultCase, which rejects, stores or
 * skips that field. Both writers emit the known fields in field-number order and then replay the
 * stored unknown fields. measureRecord must report the same byte count the writers produce. A
 * static list-size hint is shared by every parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.hapi.node.transaction.schema.TransactionResponseSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * HAPI Transaction Protobuf Codec
 */
public final class TransactionResponseProtoCodec extends Codec<TransactionResponse> {
  /** Initial size of the unknown fields list, it is shared between all instances of this codec */
  private static int initialSizeOfUnknownFieldsArray = 1;

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  protected final TransactionResponse parseImpl(
      @NonNull final ReadableSequentialData input,
      final boolean strictMode,
      final boolean parseUnknownFields,
      final int maxDepth,
      final int maxSize)
      throws ParseException {
    // A negative depth budget means the nesting limit has already been passed, so parsing stops
    // before any byte is read.
    if (maxDepth < 0)
      throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
      // Holds either a ResponseCodeEnum or the raw Integer ordinal of an unrecognized value
      Object nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
      // A field missing from the input keeps its proto3 default: the code at ordinal 0 and a cost
      // of zero.
      long cost = 0;
      int tag;
      FieldDefinition f;
      // Stays null until the first unknown field is kept, so a message without unknown fields
      // allocates no list.
      List<UnknownField> unknownFields = null;
      while (input.hasRemaining()) {
        try {
          // If the data runs out while a tag is being read, the loop ends and the fields read so
          // far are returned instead of failing.
          tag = input.readVarInt(false);
        } catch (final EOFException ex) {
          break;
        }
        // A tag is the field number shifted left by 3, with the wire type in the low 3 bits; tag
        // 16, for example, is field 2 with wire type 0.
        final int field = tag >>> 3;
        f = TransactionResponseSchema.getField(field);
        // The switch matches the whole tag, not just the field number, so a known field that
        // arrives with an unexpected wire type falls to the default case and is rejected there.
        switch (tag) {
          case 8:
            // Read field 'nodeTransactionPrecheckCode' of type enum with wire type WiredType.VARINT
            final int nodeTransactionPrecheckCodeProtoOrdinal = ProtoParserTools.readEnum(input);
            final ResponseCodeEnum nodeTransactionPrecheckCodeAlt =
                ResponseCodeEnum.fromProtobufOrdinal(nodeTransactionPrecheckCodeProtoOrdinal);
            // An ordinal this enum does not know is kept as its Integer, so writing the record
            // back can emit the same number.
            nodeTransactionPrecheckCode = nodeTransactionPrecheckCodeAlt
                    == ResponseCodeEnum.UNRECOGNIZED
                ? Integer.valueOf(nodeTransactionPrecheckCodeProtoOrdinal)
                : nodeTransactionPrecheckCodeAlt;
            break;
          case 16:
            // Read field 'cost' of type uint64 with wire type WiredType.VARINT
            cost = ProtoParserTools.readUint64(input);
            break;
          default:
            unknownFields = defaultCase(
                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
            break;
        }
      }
      // Sorting puts the kept unknown fields into UnknownField's natural order before they are
      // stored in the record.
      if (unknownFields != null) {
        Collections.sort(unknownFields);
        // Update initial size of the unknown fields array to the max size of the unknown fields array
        initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      // unknownFields is still null here when no unknown field was kept.
      return new TransactionResponse(nodeTransactionPrecheckCode, cost, unknownFields);
    } catch (Exception anyException) {
      // A ParseException passes through unchanged; any other failure, including the IOExceptions
      // from defaultCase, is wrapped so callers only ever see ParseException.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      } else {
        throw new ParseException(anyException);
      }
    }
  }

  /**
   * Handles a tag that no case matched and returns the unknown-field list, which may have just
   * been created, so the caller must store the result back.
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
    // Field number 0 is never valid, so a tag from 0 to 7 is rejected here.
    if (field == 0)
      throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    // Only wire types 0 to 5 exist; 6 and 7 cannot be decoded.
    if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
    if (f == null) {
      if (strictMode) throw new UnknownFieldException(field);
      // Outside strict mode, the unknown field's raw bytes are kept when asked for; otherwise they
      // are consumed and dropped so the next tag read starts in the right place.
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
    // Reached only when the schema knows the field but its wire type did not match a case; tag 17,
    // for example, is field 2 with wire type 1 instead of varint.
    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void writeImpl(@NonNull final TransactionResponse data, @NonNull final WritableSequentialData out)
      throws IOException {
    ProtoWriterTools.writeEnumProtoOrdinal(
        out,
        TransactionResponseSchema.NODE_TRANSACTION_PRECHECK_CODE,
        data.nodeTransactionPrecheckCodeProtoOrdinal());
    ProtoWriterTools.writeLong(out, TransactionResponseSchema.COST, data.cost(), true);
    // Each unknown field is written back as a varint tag, rebuilt from its number and its wire
    // type's ordinal, followed by its saved bytes; field 5 with ordinal 2 gives tag 42.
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
  protected final int writeImpl(@NonNull final TransactionResponse data, @NonNull final byte[] output, int startOffset) {
    int offset = startOffset;
    offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
        output,
        offset,
        TransactionResponseSchema.NODE_TRANSACTION_PRECHECK_CODE,
        data.nodeTransactionPrecheckCodeProtoOrdinal());
    offset += ProtoArrayWriterTools.writeInt64(output, offset, TransactionResponseSchema.COST, data.cost(), true);
    // Uses the same layout as the stream writer and moves the offset forward by the length each
    // write returns.
    for (UnknownField uf : data.getUnknownFields()) {
      final int tag = (uf.field() << 3) | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    // The result is the number of bytes written, not the end offset.
    return offset - startOffset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(final TransactionResponse data) {
    // Delegates to the record's own size calculation, which has to agree with what writeImpl
    // writes, or buffers sized from it will not fit.
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TransactionResponse getDefaultInstance() {
    return TransactionResponse.DEFAULT;
  }
}
