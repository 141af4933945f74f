package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.schema.ScheduleListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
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

// spotless:off
public final class ScheduleListProtoCodec extends Codec<ScheduleList> {
  /** The initial number of elements in an unknown fields array (list) */
  private static int $initialSizeOfUnknownFieldsArray = 1;

  /**
   * {@inheritDoc}
   */
  @Override
  @NonNull
  protected final ScheduleList parseImpl(@NonNull final ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize)
      throws ParseException {
    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
      // Initialize all fields to default values
      List<Schedule> temp_schedules = Collections.emptyList();

      // Create the list for any unknown fields we run across
      List<UnknownField> $unknownFields = null;
      // The loop ends when the end of the input is reached
      while (true) {
        if (!input.hasRemaining()) break;
        // Read the key
        final int tag;
        try {
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          // Reached the end of the sequence
          break;
        }
        // For example, tag 10 (binary 1010) gives field 1, and tag & 7 gives wire type 2, which is
        // length-delimited.
        final int field = tag >>> 3; // Drop the wire type to get the field number
        final FieldDefinition f = ScheduleListSchema.getField(field);
        // The switch is on the whole tag, so field 1 arriving with a wire type other than 2 goes
        // to defaultCase and fails there as a known field.
        switch(tag) {
          case 10: // schedules, repeated Schedule
            {
              // Read length
              final int messageLength = input.readVarInt(false);

              final Schedule value;
              // An empty element becomes Schedule.DEFAULT without calling the nested parser.
              if (messageLength == 0) {
                value = Schedule.DEFAULT;
              } else {
                if (messageLength > maxSize)
                  throw new ParseException("schedules size "+messageLength+" is greater than max "+ maxSize);
                final long limitBefore = input.limit();
                final long startPos = input.position();
                try {
                  // A length that runs past the current limit fails here, before the limit is
                  // changed.
                  if (startPos + messageLength > limitBefore)
                  throw new BufferUnderflowException();
                  // The limit is narrowed so the nested parse cannot read past this element; the
                  // finally block restores it even when parsing fails.
                  input.limit(startPos + messageLength);
                  // parse the sub-object and check that it read right amount
                  value = Schedule.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                  // check position after parsing matches bytes specified in length
                  if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                } finally {
                  // now restore the old limit
                  input.limit(limitBefore);
                }
              }
              // This is checked before adding, so the list never holds more than maxSize
              // schedules.
              if (temp_schedules.size() >= maxSize)
                  throw new ParseException("schedules size %d is greater than max maxSize".formatted(temp_schedules.size()));
              // The result is assigned back because the starting list is the immutable empty list.
              temp_schedules = ProtoParserTools.addToList(temp_schedules, value);
              break;
            }

          default : {
            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
          }
        }
      }
      // Freeze list fields
      if (temp_schedules instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
      if ($unknownFields != null) {
        // Unknown fields are sorted, so writeImpl emits them in a stable order.
        Collections.sort($unknownFields);
        // This size hint is static, so it is shared by every parse and only ever grows to the
        // largest unknown-field count seen.
        $initialSizeOfUnknownFieldsArray = Math.max( $initialSizeOfUnknownFieldsArray,  $unknownFields.size());
      }
      // Build the object
      return new ScheduleList(temp_schedules, $unknownFields);

      // Catch EOFExceptions and IOExceptions thrown when we parse and misshapen fields.
    } catch (Exception anyException) {
      // A ParseException is rethrown unchanged so it is not wrapped twice.
      if (anyException instanceof ParseException parseException) throw parseException;
      throw new ParseException(anyException);
    }
  }

  /**
   * This handles any tag not matched in the switch, and it returns the unknown-field list, which
   * may be newly created or still null.
   */
  private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
    // We found something we are not yet able to process. At least get the
    // raw data so we can write it if we go to JSON or PROTO again.
    // First split into a tag type and a field number.
    final int wireType = tag & 7;
    // Field number 0 is never valid in protobuf.
    if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
    if (f == null) {
      // Strict mode fails before any bytes of the field are consumed.
      if (strictMode) throw new UnknownFieldException(field);
      // Parse the unknown field, so we have the raw bytes on java heap and then add to $unknownFields
      if (parseUnknownFields) {
        // The list is created only when the first unknown field is kept, so null means there were
        // none.
        if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
        $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
      } else {
        // Skipping consumes the field's bytes so the next read starts at a tag.
        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
      }
      return $unknownFields;
    } else {
      // A known field arrived with a tag that does not match its expected wire type
      throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void writeImpl(@NonNull ScheduleList data, @NonNull WritableSequentialData out) throws IOException {
    // Known fields are written first, then unknown fields in the order kept from parsing.
    ProtoWriterTools.writeMessageList(out, ScheduleListSchema.SCHEDULES, data.schedules(), Schedule.PROTOBUF);
    if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
      // The tag is rebuilt as field << 3 | wire type, for example field 5 with wire type 2 gives
      // 42; the stored bytes follow the tag.
      final int tag = uf.field() << 3 | uf.wireType().ordinal();
      out.writeVarInt(tag, false);
      uf.bytes().writeTo(out);
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final int writeImpl(@NonNull ScheduleList data, @NonNull byte[] output, int startOffset) {
    int offset = startOffset;
    offset += ProtoArrayWriterTools.writeMessageList(output, offset, ScheduleListSchema.SCHEDULES, data.schedules(), Schedule.PROTOBUF);
    for (final UnknownField uf : data.getUnknownFields()) {
      final int tag = uf.field() << 3 | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    // This returns the number of bytes written, counted from startOffset.
    return offset - startOffset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(ScheduleList data) {
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScheduleList getDefaultInstance() { return ScheduleList.DEFAULT; }
}
// spotless:on
