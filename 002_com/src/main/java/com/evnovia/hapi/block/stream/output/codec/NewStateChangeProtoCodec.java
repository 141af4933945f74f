/*
 * Reads and writes NewStateChange records in protobuf wire format. parse loops over tags until the
 * input runs out, decodes tag 8 as the state type enum, and hands every other tag to defaultCase,
 * which rejects malformed tags and either keeps or skips fields that NewStateChangeSchema does not
 * define. Both write methods emit the state type first and then re-emit any kept unknown fields
 * with rebuilt tags. Every parse shares the static initialSizeOfUnknownFieldsArray, which grows to
 * the largest unknown-field count seen so far.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.NewStateType;
import com.evnovia.hapi.block.stream.output.schema.NewStateChangeSchema;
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

public final class NewStateChangeProtoCodec implements Codec<NewStateChange> {

  /**
   * Initial capacity for each new unknown-field list; it only increases, after a parse that
   * collected more unknown fields than the current value.
   */
  private static int initialSizeOfUnknownFieldsArray = 1;

  /** {@inheritDoc} */
  @Override
  @NonNull
  public NewStateChange parse(
      @NonNull final ReadableSequentialData input,
      final boolean strictMode,
      final boolean parseUnknownFields,
      int maxDepth,
      final int maxSize)
      throws ParseException {
    // Fail if we've descended too deeply
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    
    try {
      // Holds either a known NewStateType or the raw ordinal of an unrecognized one
      Object stateType = NewStateType.fromProtobufOrdinal(0);
      // Stays null unless an unknown field is kept, so messages without any allocate no list.
      List<UnknownField> unknownFields = null;
      while (input.hasRemaining()) {
        final int tag;
        try {
            tag = input.readVarInt(false);
        } catch (EOFException ex) {
            // Running out of bytes while reading a tag ends the loop, and the record is built from
            // the fields read so far.
            break;
        }
        // The low three bits of a tag are the wire type and the rest is the field number; tag 8 is
        // field 1 with wire type 0.
        final int field = tag >>> 3;
        FieldDefinition f = NewStateChangeSchema.getField(field);
        // The switch matches the whole tag, so field 1 arriving with any wire type other than 0
        // falls through to defaultCase.
        switch (tag) {
        case 8 -> {
            int enumOrdinal = ProtoParserTools.readEnum(input);
            NewStateType value = NewStateType.fromProtobufOrdinal(enumOrdinal);
            // An ordinal that NewStateType maps to UNRECOGNIZED is kept as a raw Integer, so
            // ordinal 42 stays 42 in the record.
            stateType = value != NewStateType.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
          }
        default -> {
            unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
          }
        }
      }
      if (unknownFields != null) {
        // Unknown fields are sorted into UnknownField's natural order before being stored in the
        // record.
        Collections.sort(unknownFields);
        initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      return new NewStateChange(stateType, unknownFields);
    } catch (final Exception anyException) {
      // ParseExceptions pass through unchanged, while anything else, such as an IOException from
      // defaultCase, is wrapped in one.
      if (anyException instanceof ParseException pe) {
        throw pe;
      }
      throw new ParseException(anyException);
    }
  }

    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in any tag.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // tag & 7 yields 0 to 7, and only 0 through 5 are accepted.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        
        // Only fields with no schema definition are treated as unknown.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
      
            if(parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The raw field bytes are stored so both write methods can emit them again.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                return unknownFields;
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                return unknownFields;
            }
        }
        // Reached when the schema defines the field but its tag matched no case in parse, meaning
        // a known field arrived with an unexpected wire type.
        throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
    }
  /**
   * {@inheritDoc} .
   */
  @Override
  public void write(@NonNull final NewStateChange data, @NonNull final WritableSequentialData out)
      throws IOException {
    // The state type is written before any unknown fields.
    ProtoWriterTools.writeEnumProtoOrdinal(out, NewStateChangeSchema.STATE_TYPE, data.stateTypeProtoOrdinal());
    if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach((uf) -> {
            // The tag is rebuilt as the field number shifted left three bits, OR'd with the wire
            // type's ordinal: field 5 with ordinal 2 gives 42, and the stored bytes follow
            // unchanged.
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
  public int write(@NonNull final NewStateChange data, @NonNull final byte[] output, int startOffset) {
    // offset advances by the byte count each writer returns.
    int offset = startOffset;
    offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, NewStateChangeSchema.STATE_TYPE, data.stateTypeProtoOrdinal());
    for (UnknownField uf : data.getUnknownFields()) {
        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        offset += uf.bytes().writeTo(output, offset);
    }
    // The result is the total bytes written; starting at 10 and ending at 14 returns 4.
    return offset - startOffset;
  }

  /**
   * Returns the number of bytes consumed by parsing one message from the input.
   */
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    // The bytes consumed are the difference in input position across one full parse, narrowed to
    // int.
    final long start = input.position();
    parse(input);
    final long end = input.position();

    return (int) (end - start);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(NewStateChange data) {
    // The size comes from the record itself, without touching any input.
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean fastEquals(@NonNull NewStateChange item, @NonNull ReadableSequentialData input)
      throws ParseException {
    // The whole message is decoded before the comparison, with no shortcut over the raw bytes.
    return item.equals(parse(input));
  }
  
  @Override
  public NewStateChange getDefaultInstance() { return NewStateChange.DEFAULT; }
}
