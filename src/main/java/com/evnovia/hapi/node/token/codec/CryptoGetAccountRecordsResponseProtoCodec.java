package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoGetAccountRecordsResponse;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountRecordsResponseSchema;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf PBJ Codec to read, write, and measure a CryptoGetAccountRecordsResponse object.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class CryptoGetAccountRecordsResponseProtoCodec extends Codec<CryptoGetAccountRecordsResponse> {

  /**
   * Starts off at 1 and is updated with the max size that we find, this is used to size arrays when we find unknown
   * fields in data.
   */
  private static int $initialSizeOfUnknownFieldsArray = 1;

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  protected final CryptoGetAccountRecordsResponse parseImpl(
      @NonNull final ReadableSequentialData input,
      final boolean strictMode,
      final boolean parseUnknownFields,
      final int depth,
      final int maxSize)
      throws ParseException {
    if (depth < 0) {
      // we are too deep
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
      com.evnovia.hapi.node.base.AccountID temp_accountID = null;
      List<TransactionRecord> temp_records = Collections.emptyList();
      List<UnknownField> $unknownFields = null;

      // read all fields from input stream until we hit a EOF
      //noinspection MismatchedQueryAndUpdateOfCollection
      while (input.hasRemaining()) {
        // An EOF while reading a tag ends the message cleanly; an EOF anywhere inside a field
        // still fails the parse.
        final int tag;
        try {
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          break;
        }
        final int field = tag >>> 3;
        FieldDefinition f = CryptoGetAccountRecordsResponseSchema.getField(field);
        // The tag is (field << 3) | wireType, so 10 is field 1 with wire type 2
        // (length-delimited), 18 is field 2 and 26 is field 3.
        switch (tag) {
          case 10 /* field 1 [header], length-delimited */ ->
          {
            // Only strict mode rejects a repeated singular field; otherwise the last occurrence
            // wins.
            if (strictMode && temp_header != null)
              throw new ParseException("A non-repeated header encountered more than once");
            // Limit the input to the length of each message read, to protect against malicious input
            // that either has too large size for single message or is deeply nested
            final int messageLength = input.readVarInt(false);
            final com.evnovia.hapi.node.base.ResponseHeader value;
            // A zero length yields DEFAULT without calling the nested parser or touching the
            // limit.
            if (messageLength == 0) {
              value = com.evnovia.hapi.node.base.ResponseHeader.DEFAULT;
            } else {
              if (messageLength > maxSize)
                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
              long limitBefore = input.limit();
              long startPos = input.position();
              try {
                // The declared length must fit inside the current limit; otherwise the nested
                // parser could read bytes that belong to an outer message.
                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                // Narrowing the limit keeps the nested parser inside its own bytes.
                input.limit(startPos + messageLength);
                value = com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.parse(
                    input, strictMode, parseUnknownFields, depth - 1, maxSize);
                // The nested parser must consume exactly messageLength bytes; stopping short would
                // leave the outer loop reading mid-message.
                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
              } finally {
                // The outer limit is restored even when the nested parse throws, so the caller's
                // view of the input is unchanged.
                input.limit(limitBefore);
              }
            }
            temp_header = value;
          }
          case 18 /* field 2 [accountID], length-delimited */
              -> {
            if (strictMode && temp_accountID != null)
              throw new ParseException("A non-repeated accountID encountered more than once");
            // Limit the input to the length of each message read, to protect against malicious input
            // that either has too large size for single message or is deeply nested
            final int messageLength = input.readVarInt(false);
            final com.evnovia.hapi.node.base.AccountID value;
            if (messageLength == 0) {
              value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
            } else {
              if (messageLength > maxSize)
                throw new ParseException("accountID size " + messageLength + " is greater than max " + maxSize);
              long limitBefore = input.limit();
              long startPos = input.position();
              try {
                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                input.limit(startPos + messageLength);
                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                    input, strictMode, parseUnknownFields, depth - 1, maxSize);
                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
              } finally {
                input.limit(limitBefore);
              }
            }
            temp_accountID = value;
          }
          // Each occurrence of field 3 appends one record, so there is no duplicate check here.
          case 26 /* field 3 [records], length-delimited */
              -> {

            // Limit the input to the length of each message read, to protect against malicious input
            // that either has too large size for single message or is deeply nested
            final int messageLength = input.readVarInt(false);
            final TransactionRecord value;
            if (messageLength == 0) {
              value = TransactionRecord.DEFAULT;
            } else {
              if (messageLength > maxSize)
                throw new ParseException("records size " + messageLength + " is greater than max " + maxSize);
              long limitBefore = input.limit();
              long startPos = input.position();
              try {
                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                input.limit(startPos + messageLength);
                value = TransactionRecord.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
              } finally {
                input.limit(limitBefore);
              }
            }
            // The count is checked before the append, so at most maxSize records are kept.
            if (temp_records.size() >= maxSize)
              throw new ParseException("records size %d is greater than max %d"
                  .formatted(temp_records.size(), maxSize));
            temp_records = ProtoParserTools.addToList(temp_records, value);
          }
          default ->
            $unknownFields = defaultCase(
                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
        }
      }
      // The list stays mutable while records are appended and is locked only once parsing
      // finishes.
      if (temp_records instanceof UnmodifiableArrayList ual) {
        ual.makeReadOnly();
      }
      if ($unknownFields != null) {
        // Sorting puts stored unknown fields in UnknownField's natural order, whatever order they
        // arrived in.
        Collections.sort($unknownFields);
        // This static value only grows and is shared by every parse, so later parses pre-size the
        // list to the largest count seen.
        $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
      }
      return new CryptoGetAccountRecordsResponse(temp_header, temp_accountID, temp_records, $unknownFields);
    } catch (Exception anyException) {
      // ParseExceptions are rethrown as they are so they are not wrapped a second time.
      if (anyException instanceof ParseException pe) {
        throw pe;
      }
      // throw a new ParseException with the original exception as the cause
      throw new ParseException(anyException);
    }
  }

  private List<UnknownField> defaultCase(
      int tag,
      int field,
      FieldDefinition f,
      boolean strictMode,
      boolean parseUnknownFields,
      List<UnknownField> $unknownFields,
      ReadableSequentialData input,
      int maxSize)
      throws ParseException, IOException {
    // we don't know what to do with this field, so during strict mode we throw an exception
    // we use '& 7' to keep only the wire type bits of the tag
    final int wireType = tag & 7;
    // Field number 0 is not valid in protobuf, so a tag below 8 cannot belong to any field.
    if (field == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    }
    // Protobuf defines wire types 0 to 5; any larger value cannot be skipped or stored.
    if (wireType > 5) {
      throw new IOException("Cannot understand wire_type of " + wireType);
    }
    // A null f means the field number is not in the schema.
    if (f == null) {
      if (strictMode) {
        throw new UnknownFieldException(field);
      }
      // we are not in strict mode, so we at least need to handle the unknown field. In parser mode we will store
      // field otherwise we have to skip it
      if (parseUnknownFields) {
        // The list is created only on the first unknown field, so messages without one keep a null
        // list.
        if ($unknownFields == null) {
          $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
        }
        $unknownFields.add(new UnknownField(
            field,
            ProtoConstants.get(wireType),
            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
      } else {
        // Skipping still advances past the field's bytes so the next tag is read at the right
        // position.
        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
      }
      return $unknownFields;
    }
    // Reaching here means the field is known but came with a wire type other than its own, e.g.
    // field 1 as a varint gives tag 8 instead of 10.
    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
        + "]");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void writeImpl(
      @NonNull final CryptoGetAccountRecordsResponse data, @NonNull final WritableSequentialData out)
      throws IOException {
    // Known fields are written in field-number order, and unknown fields follow them.
    com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
        out,
        CryptoGetAccountRecordsResponseSchema.HEADER,
        data.header(),
        com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);
    com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
        out,
        CryptoGetAccountRecordsResponseSchema.ACCOUNT_ID,
        data.accountID(),
        com.evnovia.hapi.node.base.AccountID.PROTOBUF);
    com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(
        out, CryptoGetAccountRecordsResponseSchema.RECORDS, data.records(), TransactionRecord.PROTOBUF);
    if (!data.getUnknownFields().isEmpty()) {
      data.getUnknownFields().forEach(uf -> {
        // The wire type's ordinal is used as the wire-type bits, matching
        // ProtoConstants.get(wireType) on the parse side.
        int tag = uf.field() << 3 | uf.wireType().ordinal();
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
      @NonNull final CryptoGetAccountRecordsResponse data, @NonNull final byte[] buffer, final int buffOffset) {
    int offset = buffOffset;
    offset += ProtoArrayWriterTools.writeMessage(
        buffer,
        offset,
        CryptoGetAccountRecordsResponseSchema.HEADER,
        data.header(),
        com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);
    offset += ProtoArrayWriterTools.writeMessage(
        buffer,
        offset,
        CryptoGetAccountRecordsResponseSchema.ACCOUNT_ID,
        data.accountID(),
        com.evnovia.hapi.node.base.AccountID.PROTOBUF);
    offset += ProtoArrayWriterTools.writeMessageList(
        buffer, offset, CryptoGetAccountRecordsResponseSchema.RECORDS, data.records(), TransactionRecord.PROTOBUF);
    // This must write the same bytes as the stream writer above, so both stay in step with
    // protobufSize.
    for (UnknownField uf : data.getUnknownFields()) {
      final int tag = uf.field() << 3 | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(buffer, offset, tag);
      offset += uf.bytes().writeTo(buffer, offset);
    }
    // Returns the number of bytes written, not the final offset.
    return offset - buffOffset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(CryptoGetAccountRecordsResponse data) {
    // The size must agree with what writeImpl produces, because callers size buffers from it.
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CryptoGetAccountRecordsResponse getDefaultInstance() {
    return CryptoGetAccountRecordsResponse.DEFAULT;
  }
}
