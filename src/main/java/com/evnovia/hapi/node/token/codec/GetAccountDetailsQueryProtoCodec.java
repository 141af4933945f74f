package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.GetAccountDetailsQuery;
import com.evnovia.hapi.node.token.schema.GetAccountDetailsQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for GetAccountDetailsQuery: field 1 is header and field 2 is account_id, both
 * length-delimited messages. Unrecognised fields can be kept and written back.
 */
public final class GetAccountDetailsQueryProtoCodec extends Codec<GetAccountDetailsQuery> {
    /**
     * Shared by every parse on every thread. It only grows, to the largest unknown-field count
     * seen, and serves solely as the starting list capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    public GetAccountDetailsQuery parse(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
          com.evnovia.hapi.node.base.QueryHeader temp_header = null;
          com.evnovia.hapi.node.base.AccountID temp_account_id = null;

          List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;
          while (input.hasRemaining()) {
              final int tag;
              try {
                  // An end of stream exactly at a tag boundary ends the message normally.
                  tag = input.readVarInt(false);
              } catch (com.evnovia.pbj.runtime.io.stream.EOFException e) {
                  break;
              }
              // The field number is in the bits above the low three, and the wire type is in the
              // low three. For example, tag 10 is field 1 with wire type 2, and tag 18 is field 2
              // with wire type 2.
              final int field = tag >>> 3;
              final com.evnovia.pbj.runtime.FieldDefinition f = GetAccountDetailsQuerySchema.getField(field);
              // The switch uses the whole tag, so a known field with an unexpected wire type falls
              // to default and is rejected as a bad tag.
              switch (tag) {
                  case 10: {
                      // Read and parse single instance of header
                      final QueryHeader value;
                      final int messageLength = input.readVarInt(false);
                      // Zero length gives DEFAULT, not null, so the field still counts as present.
                      if (messageLength == 0) {
                          // Length is zero, the parsed object will be the default value for this object.
                          value = QueryHeader.DEFAULT;
                      }  else if (messageLength > 2097152) {
                          // Caps a nested message at 2097152 bytes (2 × 1024 × 1024) before
                          // anything is read.
                          throw new ParseException("header size " + messageLength +
                                  " is greater than max 2097152");
                      } else {
                          final long limitBefore = input.limit();
                          final long startPos = input.position();
                          try {
                              // The declared length must fit inside the current limit.
                              if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                              // The limit is narrowed to the message end so the nested parser
                              // cannot read into following fields. The finally block restores it
                              // on every path.
                              input.limit(startPos + messageLength);
                              value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                              // The nested parser must consume exactly messageLength bytes.
                              if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                          } finally {
                              input.limit(limitBefore);
                          }
                      }
                      // A repeated occurrence replaces the earlier value.
                      temp_header = value;
                  } break;

                  case 18: {
                      // Read and parse single instance of account_id
                      final AccountID value;
                      final int messageLength = input.readVarInt(false);
                      if (messageLength == 0) {
                          // Length is zero, the parsed object will be the default value for this object.
                          value = AccountID.DEFAULT;
                      }  else if (messageLength > 2097152) {
                          throw new ParseException("account_id size " + messageLength +
                                  " is greater than max 2097152");
                      } else {
                          final long limitBefore = input.limit();
                          final long startPos = input.position();
                          try {
                              if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                              input.limit(startPos + messageLength);
                              value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                              if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                          } finally {
                              input.limit(limitBefore);
                          }
                      }
                      temp_account_id = value;
                  } break;

                  default: {
                      final int wireType = tag & 7;
                      // Field number 0 is never valid in protobuf.
                      if (field == 0) {
                          throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                      } else if (wireType > 5) {
                          throw new IOException("Cannot understand wire_type of " + wireType);
                      } else if (f == null) {
                          // Unknown fields throw in strict mode. Otherwise they are kept or
                          // skipped, each capped at 2097152 bytes.
                          if (strictMode) throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
                          if (parseUnknownFields) {
                              if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                              $unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(field,
                                  ProtoConstants.get(wireType),
                                  ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                          } else {
                              ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                          }
                      } else {
                          throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+wireType+"]");
                      }
                  }
              }
          }
          if ($unknownFields != null) {
              // Sorted by UnknownField's natural ordering, so the stored order does not depend on
              // input order.
              Collections.sort($unknownFields);
              $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
          }
          return new GetAccountDetailsQuery(temp_header, temp_account_id, $unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged so its message is kept. Everything else is
            // wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes the item in Protobuf format.
     *
     * @param data The item to write.
     * @param output The output stream into which to write the bytes.
     */
    @Override
    public void write(@NonNull final GetAccountDetailsQuery data, @NonNull final WritableSequentialData output) throws IOException {
      ProtoWriterTools.writeMessage(output, GetAccountDetailsQuerySchema.HEADER, data.header(), com.evnovia.hapi.node.base.QueryHeader.PROTOBUF);
      ProtoWriterTools.writeMessage(output, GetAccountDetailsQuerySchema.ACCOUNT_ID, data.accountId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
      if (!data.getUnknownFields().isEmpty()) {
          data.getUnknownFields().forEach(uf -> {
              // Rebuilds the tag from the field number and the wire type's ordinal, mirroring
              // ProtoConstants.get(wireType) during parse. For example, field 5 with wire type 2
              // gives 42. Unknown fields are always written after the known ones.
              final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
              output.writeVarInt(tag, false);
              uf.bytes().writeTo(output);
          });
      }
    }

    /**
     * Computes the number of bytes taken by the encoded object at the current position of the input.
     *
     * @param input The input to be measured.
     * @return The number of bytes that the encoded object occupies.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        // Runs a full parse, so the input is left positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }
    /**
     * Directly computes the number of bytes that will be used to encode this
     * object.
     *
     * @param data The record to be measured.
     * @return The number of bytes that would be used to encode this
     * object.
     */
    @Override
    public int measureRecord(final GetAccountDetailsQuery data) {
        return data.protobufSize();
    }

    /**
     * @param item The item to test. It must be non-null.
     * @param input The readable bytes to use as the bytes for comparison
     * @return True if, and only if, the {@code item} represents data
     * that is equivalent to that which is represented by the data
     * in {@code input}.
     */
    @Override
    public boolean fastEquals(@NonNull final GetAccountDetailsQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input in full and compares it with item, advancing the input's position.
        return item.equals(parse(input));
    }

    /**
     * @return The default instance of the object.
     */
    @Override
    public GetAccountDetailsQuery getDefaultInstance() {
        return GetAccountDetailsQuery.DEFAULT;
    }
}
