/*
 * Decodes and encodes a ScheduleGetInfoQuery in protobuf wire form, with a QueryHeader as field 1
 * and a ScheduleID as field 2. parseImpl reads tags until the input runs out. It parses each
 * embedded message within a limit narrowed to that message's length, and hands every other tag to
 * defaultCase to reject, collect or skip it. Sorted unknown fields are kept on the record, and
 * both writeImpl overloads write them after the two known fields. A static counter shared across
 * parse calls sizes later unknown-field lists.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoQuery;
import com.evnovia.hapi.node.scheduled.schema.ScheduleGetInfoQuerySchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for SCHEDULE_GET_INFO. This method will parse the protobuf bytes into an object or write the object
 * to bytes.
 */
public final class ScheduleGetInfoQueryProtoCodec extends Codec<ScheduleGetInfoQuery> {
  /**
   * Initial capacity for unknown-field lists; it only grows, to the largest count any parse has
   * collected.
   */
  private static int $initialSizeOfUnknownFieldsArray = 1;

  /**
   * {@inheritDoc}
   */
  protected final @NonNull ScheduleGetInfoQuery parseImpl(
      @NonNull ReadableSequentialData input,
      boolean strictMode,
      boolean parseUnknownFields,
      int maxDepth,
      int maxSize)
      throws ParseException {
    // Nested messages are parsed with maxDepth - 1, so excessive nesting stops here with a
    // ParseException.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      QueryHeader header = null;
      ScheduleID scheduleID = null;

      List<UnknownField> unknownFields = null;
      while (input.hasRemaining()) {
        int tag;
        try {
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          break; // we reached the end of the buffer
        }
        // Shifting away the three wire-type bits leaves the field number: 0x0a gives 1 and 0x12
        // gives 2.
        final int field = tag >>> 3;

        // A null definition marks a field number absent from the schema, which defaultCase relies
        // on.
        final FieldDefinition fieldDef = ScheduleGetInfoQuerySchema.getField(field);
        switch (tag) {
          // 0x0a is field 1 with wire type 2 (length-delimited); a repeat replaces the earlier
          // header unless strict mode rejects it.
          case 0x0000000a -> {
            // optional
            // Field header of type SINGLE_MESSAGE
            if (strictMode && header != null) {
              throw new ParseException("A non-repeated header encountered more than once");
            }
            QueryHeader value;
            final int messageLength = input.readVarInt(false);

            // An empty embedded message becomes the default header with no nested parse.
            if (messageLength == 0) {
              value = QueryHeader.DEFAULT;
            } else {
              // Reject messages larger than the allowed maximum
              if (messageLength > maxSize) {
                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                // The embedded bytes must fit inside the current limit; position 4, length 20 and
                // limit 12 counts as underflow.
                if (startPos + messageLength > limitBefore) {
                  throw new BufferUnderflowException();
                } else {
                  // The narrowed limit stops the header parser at its own end, and the finally
                  // block restores the outer limit whether or not the parse succeeds.
                  input.limit(startPos + messageLength);
                  value = QueryHeader.PROTOBUF.parse(
                      input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                  // Make sure we are now exactly at the expected limit
                  if (startPos + messageLength != input.position()) {
                    throw new BufferOverflowException();
                  }
                }
              } finally {
                input.limit(limitBefore);
              }
            }
            header = (value);
          }
          // 0x12 is field 2 with wire type 2; it is handled the same way as the header, but with
          // ScheduleID's codec and default.
          case 0x00000012 -> {
            // optional
            // Field scheduleID of type SINGLE_MESSAGE
            if (strictMode && scheduleID != null) {
              throw new ParseException("A non-repeated scheduleID encountered more than once");
            }
            ScheduleID value;
            final int messageLength = input.readVarInt(false);

            // A zero length yields the default ScheduleID directly.
            if (messageLength == 0) {
              value = ScheduleID.DEFAULT;
            } else {
              // Reject messages larger than the allowed maximum
              if (messageLength > maxSize) {
                throw new ParseException("scheduleID size " + messageLength + " is greater than max " + maxSize);
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                // The declared length must not exceed the bytes left before the current limit.
                if (startPos + messageLength > limitBefore) {
                  throw new BufferUnderflowException();
                } else {
                  // The narrowed limit confines the ScheduleID parse to its own bytes, and the
                  // finally block restores the outer limit.
                  input.limit(startPos + messageLength);
                  value = ScheduleID.PROTOBUF.parse(
                      input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                  // Make sure we are now exactly at the expected limit
                  if (startPos + messageLength != input.position()) {
                    throw new BufferOverflowException();
                  }
                }
              } finally {
                input.limit(limitBefore);
              }
            }
            scheduleID = (value);
          }
          // Any unmatched tag goes here, including a known field number with a wrong wire type.
          default -> unknownFields = defaultCase(
              tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
        }
      }

      if (unknownFields != null) {
        // Unknown fields are sorted by UnknownField's natural ordering before being stored.
        Collections.sort(unknownFields);
        $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      return new ScheduleGetInfoQuery(header, scheduleID, unknownFields);
    } catch (Exception anyException) {
      // ParseException is rethrown as is; all other exceptions are wrapped in one.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      } else {
        throw new ParseException(anyException);
      }
    }
  }

  /**
   * Called for tags no case matched: bad field numbers and wire types raise IOException, unknown
   * fields are thrown, collected or skipped, and the list is returned, possibly newly allocated or
   * still null.
   */
  private List<UnknownField> defaultCase(
      final int tag,
      final int field,
      final FieldDefinition fieldDef,
      final boolean strictMode,
      final boolean parseUnknownFields,
      List<UnknownField> unknownFields,
      final @NonNull ReadableSequentialData input,
      final int maxSize)
      throws ParseException, IOException {
    final int wireType = tag & 7;
    // Field number 0 is reserved and only comes from corrupt input.
    if (field == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    }
    // Wire types 6 and 7 are undefined, so the field cannot be measured or skipped.
    if (wireType > 5) {
      throw new IOException("Cannot understand wire_type of " + wireType);
    }
    if (fieldDef == null) {
      // Strict mode rejects fields outside the schema; otherwise raw bytes are kept if
      // parseUnknownFields is set, or the field is skipped.
      if (strictMode) {
        throw new UnknownFieldException(field);
      } else if (parseUnknownFields) {
        if (unknownFields == null) {
          unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
        }
        unknownFields.add(new UnknownField(
            field,
            ProtoConstants.get(wireType),
            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
      } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
    } else {
      // Reaching here means the field is known but arrived with an unexpected wire type, such as
      // tag 0x10 (field 2 as a varint).
      throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
    return unknownFields;
  }

  /** {@inheritDoc} */
  protected final void writeImpl(final @NonNull ScheduleGetInfoQuery data, final @NonNull WritableSequentialData out)
      throws IOException {
    // Known fields are written in field-number order, before any unknown fields.
    ProtoWriterTools.writeMessage(out, ScheduleGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
    ProtoWriterTools.writeMessage(out, ScheduleGetInfoQuerySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
    if (!data.getUnknownFields().isEmpty()) {
      data.getUnknownFields().forEach(uf -> {
        // The field number shifted left three bits, ORed with the wire type's ordinal, rebuilds
        // the tag; field 7 with ordinal 0 gives 56.
        final int tag = uf.field() << 3 | uf.wireType().ordinal();
        out.writeVarInt(tag, false);
        uf.bytes().writeTo(out);
      });
    }
  }

  /** {@inheritDoc} */
  @SuppressWarnings("DuplicatedCode")
  protected final int writeImpl(
      final @NonNull ScheduleGetInfoQuery data, final @NonNull byte[] output, int startOffset) {
    // Mirrors the stream writer; each helper returns its byte count, which advances offset.
    int offset = startOffset;

    offset += ProtoArrayWriterTools.writeMessage(
        output, offset, ScheduleGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
    offset += ProtoArrayWriterTools.writeMessage(
        output, offset, ScheduleGetInfoQuerySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
    for (final UnknownField uf : data.getUnknownFields()) {
      final int tag = uf.field() << 3 | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    // The return value is the number of bytes written, not the final offset.
    return offset - startOffset;
  }

  /**
   * Returns the number of bytes that would be needed to serialize the given {@link com.evnovia.hapi.node.scheduled.ScheduleGetInfoQuery}.
   * To serialize, use {@link #write(ScheduleGetInfoQuery, WritableSequentialData)} method instead.
   *
   * @param data The object to get the serialized size of. Cannot be null.
   * @return The number of bytes required to serialize this data.
   */
  public int measureRecord(final ScheduleGetInfoQuery data) {
    // Delegates to the record's protobufSize.
    return data.protobufSize();
  }

  /** {@inheritDoc} */
  @Override
  public ScheduleGetInfoQuery getDefaultInstance() {
    return ScheduleGetInfoQuery.DEFAULT;
  }
}
