package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoResponse;
import com.evnovia.hapi.node.scheduled.ScheduleInfo;
import com.evnovia.hapi.node.scheduled.schema.ScheduleGetInfoResponseSchema;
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
 * Protobuf binary codec for ScheduleGetInfoResponse. Field 1 is header and field 2 is
 * scheduleInfo, both nested messages. When unknown fields are parsed, they are kept and written
 * back out after the known fields.
 */
final public class ScheduleGetInfoResponseProtoCodec extends Codec<ScheduleGetInfoResponse> {

    /**
     * This defines the initial size of the unknown fields array for each parse. We start by assuming a
     * parse will need 1 entry and then we auto-adjust up based on usage, which avoids lots of array
     * copies growing one element at a time.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads tag/value pairs until the input runs out. A field that never appears stays null. Each
     * nested message is parsed with maxDepth - 1. Any non-ParseException failure is wrapped in a
     * ParseException.
     */
    @NonNull
    @Override
    protected final ScheduleGetInfoResponse parseImpl(@NonNull final ReadableSequentialData input,
                                                      final boolean strictMode, final boolean parseUnknownFields,
                                                      final int maxDepth, final int maxSize) throws ParseException {
        // Enforce depth limit
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // final values read during parsing
            ResponseHeader temp_header = null;
            ScheduleInfo temp_scheduleInfo = null;
            // The unknown fields that we found while parsing the object
            List<UnknownField> $unknownFields = null;
            // Loop to read field tags and values
            while(input.hasRemaining()) {
              final int tag;
              try {
                  // possible EOF here
                  tag = input.readVarInt(false);
              } catch (EOFException e) {
                  // An EOF while reading a tag ends the message normally, so input that stops
                  // between fields parses as whatever was read so far.
                  break;
              }
              // A tag packs field << 3 | wireType. For example, 0x12 = 18 gives field 2 with wire
              // type 2 (length-delimited).
              final int field = tag >>> 3;
              final FieldDefinition f = ScheduleGetInfoResponseSchema.getField(field);
              // The switch matches the whole tag, not just the field number. Field 1 or 2 arriving
              // with any other wire type falls to the default branch, where the known
              // FieldDefinition makes it a "Bad tag" error.
              switch (tag) {
                  case 0x0A: // field number 1 of type PbjMessage
                      // Single occurrence message field; in strict mode it may not be set more than once
                      if (strictMode && temp_header != null) {
                          throw new ParseException("A non-repeated header encountered more than once");
                      }
                      final ResponseHeader value;
                      // Read the message length, a zero length means the default message
                      final int messageLength0 = input.readVarInt(false);
                      // A zero length stands for the default message, so the shared DEFAULT
                      // instance is used and no nested parse is attempted.
                      if (messageLength0 == 0) {
                          value = ResponseHeader.DEFAULT; // ensure the default
                      } else {
                          // Enforce max size limit
                          if ( messageLength0 > maxSize ) {
                              throw new ParseException("header size " + messageLength0 + " is greater than max "+ maxSize);
                          }
                          // remember limit and position
                          final long limitBefore0 = input.limit();
                          final long startPos0 = input.position();
                          // The declared length must fit inside the current limit, which may
                          // already be narrowed by an enclosing message.
                          if (startPos0 + messageLength0 > limitBefore0) {
                              // protect against broken client telling us the wrong limit
                              throw new BufferUnderflowException();
                          }
                          // update limit
                          input.limit(startPos0 + messageLength0);
                          try {
                              value = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                          } finally {
                              // restore limit
                              input.limit(limitBefore0);
                          }
                          // ensure the whole message was read, as input.limit(...) does not perform checks for us
                          if (startPos0 + messageLength0 != input.position()) {
                              throw new BufferOverflowException();
                          }
                      }
                      // Outside strict mode, a repeated occurrence replaces the earlier value
                      // (last one wins); the two are not merged.
                      temp_header = value;
                      break;

                  case 0x12: // field number 2 of type PbjMessage
                      // Single occurrence message field; in strict mode it may not be set more than once
                      if (strictMode && temp_scheduleInfo != null) {
                          throw new ParseException("A non-repeated scheduleInfo encountered more than once");
                      }
                      final ScheduleInfo value1;
                      // Read the message length, a zero length means the default message
                      final int messageLength1 = input.readVarInt(false);
                      if (messageLength1 == 0) {
                          value1 = ScheduleInfo.DEFAULT; // ensure the default
                      } else {
                          // Enforce max size limit
                          if ( messageLength1 > maxSize ) {
                              throw new ParseException("scheduleInfo size " + messageLength1 + " is greater than max "+ maxSize);
                          }
                          // remember limit and position
                          final long limitBefore1 = input.limit();
                          final long startPos1 = input.position();
                          if (startPos1 + messageLength1 > limitBefore1) {
                              // protect against broken client telling us the wrong limit
                              throw new BufferUnderflowException();
                          }
                          // update limit
                          input.limit(startPos1 + messageLength1);
                          try {
                              value1 = ScheduleInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                          } finally {
                              // restore limit
                              input.limit(limitBefore1);
                          }
                          // ensure the whole message was read, as input.limit(...) does not perform checks for us
                          if (startPos1 + messageLength1 != input.position()) {
                              throw new BufferOverflowException();
                          }
                      }
                      temp_scheduleInfo = value1;
                      break;

                    default: // unknown fields
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
              }
            }
          // sort unknown fields and update the initial array size
          if ($unknownFields != null) {
              // Sorting by UnknownField's natural order makes the output independent of arrival
              // order.
              Collections.sort($unknownFields);
              // The hint is static, so it is shared by every parse. It only ever grows, up to the
              // largest unknown-field count seen.
              $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
          }
          //noinspection ConstantConditions
          return new ScheduleGetInfoResponse(temp_header, temp_scheduleInfo, $unknownFields);
      } catch (Exception anyException) {
          // A ParseException is rethrown unchanged so it is not wrapped twice.
          if (anyException instanceof ParseException pe) {
              throw pe;
          }
          throw new ParseException(anyException);
      }
    }

    /**
      * Default case handler for unknown fields in parse, returns modified list of unknown fields filled out with parsed fields
      */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields,  ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low three bits of the tag are the wire type. Field number 0 and wire types above 5
        // are not valid protobuf.
        final int wireType = tag & 0x07;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        // A known field number reaching this handler means it arrived with a wire type other than
        // the one its case expects.
        if (f != null) {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
          }
        // unknown field detected, if not in strict mode then store or skip it
        if (strictMode) {
            throw new UnknownFieldException(field);
          } else {
            // unknown field, lets remember it and include in output
            if (parseUnknownFields) {
                // The list is created lazily, so messages with no unknown fields allocate nothing.
                // Its starting size comes from the shared hint.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Even when not stored, the field's bytes are consumed so the next tag read starts
                // at the right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }
      return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ScheduleGetInfoResponse data,
                                   @NonNull final WritableSequentialData out) throws IOException {
        // Write field header
        ProtoWriterTools.writeMessage(out,ScheduleGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        // Write field scheduleInfo
        ProtoWriterTools.writeMessage(out,ScheduleGetInfoResponseSchema.SCHEDULE_INFO, data.scheduleInfo(), ScheduleInfo.PROTOBUF);
        // write out any unknown fields
        if (data.getUnknownFields().isEmpty() == false) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal. For example,
                // field 5 with wire type 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final ScheduleGetInfoResponse data, @NonNull final byte[] output,
            final int startOffset) {
        // Write field header
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset,ScheduleGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        // Write field scheduleInfo
        offset += ProtoArrayWriterTools.writeMessage(output, offset,ScheduleGetInfoResponseSchema.SCHEDULE_INFO, data.scheduleInfo(), ScheduleInfo.PROTOBUF);
        // Unknown fields follow the known fields, in the order held by the record.
        for ( var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset,tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        // Returns the count of bytes written, measured from startOffset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final ScheduleGetInfoResponse data) {
        return data.protobufSize();
    }

    @Override
    public ScheduleGetInfoResponse getDefaultInstance() {
        return ScheduleGetInfoResponse.DEFAULT;
    }

}
