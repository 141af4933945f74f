/*
 * Decodes and encodes a ScheduleDeleteTransactionBody in protobuf wire form, where the only known
 * field is a schedule ID carried as field 1. parseImpl reads tags until the input runs out. It
 * parses the nested ScheduleID inside a temporarily narrowed limit and hands every other tag to
 * defaultCase, which rejects, collects or skips it. Collected unknown fields are sorted and stored
 * on the record, so both writeImpl overloads can emit them after the known field. A static counter
 * shared by all parse calls sizes later unknown-field lists.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.schema.ScheduleDeleteTransactionBodySchema;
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
 * Codec for SCHEDULE_DELETE. This method will parse the protobuf bytes into an object or write the object
 * to bytes.
 */
public final class ScheduleDeleteTransactionBodyProtoCodec extends Codec<ScheduleDeleteTransactionBody> {
  /**
   * Starting capacity for unknown-field lists; parseImpl only ever raises it, to the largest count
   * collected so far, so after a message with 3 unknown fields later lists start at 3.
   */
  private static int $initialSizeOfUnknownFieldsArray = 1;

  /**
   * {@inheritDoc}
   */
  protected final @NonNull ScheduleDeleteTransactionBody parseImpl(
      @NonNull ReadableSequentialData input,
      boolean strictMode,
      boolean parseUnknownFields,
      int maxDepth,
      int maxSize)
      throws ParseException {
    // Each nested level is parsed with maxDepth - 1, so nesting deeper than the starting budget
    // ends here.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      ScheduleID scheduleID = null;

      List<UnknownField> unknownFields = null;
      while (input.hasRemaining()) {
        int tag;
        try {
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          break; // we reached the end of the buffer
        }
        // The low three bits of a tag are the wire type and the rest is the field number, so tag
        // 0x0a gives field 1.
        final int field = tag >>> 3;

        // Null when the field number is not in the schema, which lets defaultCase tell unknown
        // fields from known ones sent with the wrong wire type.
        final FieldDefinition fieldDef = ScheduleDeleteTransactionBodySchema.getField(field);
        switch (tag) {
          // 0x0a is field 1 with wire type 2 (length-delimited), the only encoding accepted for
          // the schedule ID; a repeat overwrites the earlier value unless strict mode rejects it.
          case 0x0000000a -> {
            // optional
            // Field schedule id of type SINGLE_MESSAGE
            if (strictMode && scheduleID != null) {
              throw new ParseException("A non-repeated scheduleID encountered more than once");
            }
            ScheduleID value;
            final int messageLength = input.readVarInt(false);

            // A zero-length body maps straight to the default ScheduleID without reading anything.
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
                // A length that runs past the current limit means truncated input; position 10,
                // length 8 and limit 15 fails here.
                if (startPos + messageLength > limitBefore) {
                  throw new BufferUnderflowException();
                } else {
                  // Narrowing the limit keeps the nested parser from reading into the fields that
                  // follow, and finally restores it even when that parse throws.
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
          // Any other tag, including field 1 with a wrong wire type, goes here; the returned list
          // may be newly created or still null.
          default -> unknownFields = defaultCase(
              tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
        }
      }

      if (unknownFields != null) {
        // The list is sorted by UnknownField's natural ordering before it is stored on the record.
        Collections.sort(unknownFields);
        $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      return new ScheduleDeleteTransactionBody(scheduleID, unknownFields);
    } catch (Exception anyException) {
      // Parse errors pass through unchanged; IO, buffer and other failures are wrapped, so callers
      // only ever see ParseException.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      } else {
        throw new ParseException(anyException);
      }
    }
  }

  /**
   * Validates the field number and wire type of an unmatched tag, then throws, stores or skips the
   * field, and returns the list.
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
    if (field == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    }
    // Wire types 6 and 7 are undefined, so the field's length cannot be known.
    if (wireType > 5) {
      throw new IOException("Cannot understand wire_type of " + wireType);
    }
    if (fieldDef == null) {
      // Strict mode refuses fields missing from the schema; otherwise raw bytes are kept when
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
      // A schema field whose tag matched no case has the wrong wire type, e.g. tag 0x08 is field 1
      // sent as a varint.
      throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
    return unknownFields;
  }

  /** {@inheritDoc} */
  protected final void writeImpl(
      final @NonNull ScheduleDeleteTransactionBody data, final @NonNull WritableSequentialData out)
      throws IOException {
    ProtoWriterTools.writeMessage(
        out, ScheduleDeleteTransactionBodySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
    if (!data.getUnknownFields().isEmpty()) {
      data.getUnknownFields().forEach(uf -> {
        // The tag is rebuilt from the field number and the wire type's ordinal, e.g. field 5 with
        // ordinal 2 gives 42 (0x2a), and the stored bytes follow it.
        final int tag = uf.field() << 3 | uf.wireType().ordinal();
        out.writeVarInt(tag, false);
        uf.bytes().writeTo(out);
      });
    }
  }

  /** {@inheritDoc} */
  @SuppressWarnings("DuplicatedCode")
  protected final int writeImpl(
      final @NonNull ScheduleDeleteTransactionBody data, final @NonNull byte[] output, int startOffset) {
    // Each helper returns the number of bytes it wrote, which advances offset, so the result is
    // the total written from startOffset.
    int offset = startOffset;

    offset += ProtoArrayWriterTools.writeMessage(
        output, offset, ScheduleDeleteTransactionBodySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
    for (final UnknownField uf : data.getUnknownFields()) {
      final int tag = uf.field() << 3 | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    return offset - startOffset;
  }

  /**
   * Returns the number of bytes that would be needed to serialize the given {@link com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody}.
   * To serialize, use {@link #write(ScheduleDeleteTransactionBody, WritableSequentialData)} method instead.
   *
   * @param data The object to get the serialized size of. Cannot be null.
   * @return The number of bytes required to serialize this data.
   */
  public int measureRecord(final ScheduleDeleteTransactionBody data) {
    // The size comes from the record's own protobufSize, not from a trial encoding.
    return data.protobufSize();
  }

  /** {@inheritDoc} */
  @Override
  public ScheduleDeleteTransactionBody getDefaultInstance() {
    return ScheduleDeleteTransactionBody.DEFAULT;
  }
}
