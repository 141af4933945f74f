package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.PauseTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.PauseTokenOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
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
 * Binary codec for PauseTokenOutput. No tag has its own case, so every field read goes to
 * defaultCase.
 */
public final class PauseTokenOutputProtoCodec extends Codec<PauseTokenOutput> {

  /**
   * Shared across parses and only grows. It becomes the starting capacity for later unknown-field
   * lists.
   */
  private static int initialSizeOfUnknownFieldsArray = 1;

  /** {@inheritDoc} */
  @Override
  @NonNull
  public PauseTokenOutput parse(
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
      List<UnknownField> unknownFields = null;
      while (input.hasRemaining()) {
        final int tag;
        try {
            tag = input.readVarInt(false);
        } catch (EOFException ex) {
            // A stream that ends while reading a tag closes the message instead of failing it.
            break;
        }
        // The tag splits into field number (upper bits) and wire type (low three bits); tag 26 is
        // field 3, wire type 2.
        final int field = tag >>> 3;
        FieldDefinition f = PauseTokenOutputSchema.getField(field);
        switch (tag) {
        default -> {
            unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
          }
        }
      }
      if (unknownFields != null) {
        // Sorting keeps equality independent of the order fields arrived in.
        Collections.sort(unknownFields);
        initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      return new PauseTokenOutput(unknownFields);
    } catch (final Exception anyException) {
      // An existing ParseException passes through unchanged; anything else is wrapped in one.
      if (anyException instanceof ParseException pe) {
        throw pe;
      }
      throw new ParseException(anyException);
    }
  }

    /**
     * Returns the unknown-field list, which stays null until something is kept.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // A field number of 0 never appears in valid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
      
            // Kept bytes let write reproduce the field later. Skipping discards it. Both paths are
            // limited by maxSize.
            if(parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                return unknownFields;
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                return unknownFields;
            }
        }
        // Reached only when the schema knows the field number yet no case matched the tag.
        throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
    }
  /**
   * {@inheritDoc} .
   */
  @Override
  public void write(@NonNull final PauseTokenOutput data, @NonNull final WritableSequentialData out)
      throws IOException {
    if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach((uf) -> {
            // The tag is rebuilt from field and wire type; field 5 with wire type 0 gives 40. The
            // stored bytes hold only the value.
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
  public int write(@NonNull final PauseTokenOutput data, @NonNull final byte[] output, int startOffset) {
    int offset = startOffset;
    for (UnknownField uf : data.getUnknownFields()) {
        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        offset += uf.bytes().writeTo(output, offset);
    }
    // Returns the bytes written; the array needs room for them in advance.
    return offset - startOffset;
  }

  /**
   * Returns the number of bytes consumed by parsing one message from the input.
   */
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    // The whole message is parsed to count its bytes, which advances the input.
    final long start = input.position();
    parse(input);
    final long end = input.position();

    return (int) (end - start);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(PauseTokenOutput data) {
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean fastEquals(@NonNull PauseTokenOutput item, @NonNull ReadableSequentialData input)
      throws ParseException {
    // The input is fully parsed and compared as a record, not byte by byte.
    return item.equals(parse(input));
  }
  
  @Override
  public PauseTokenOutput getDefaultInstance() { return PauseTokenOutput.DEFAULT; }
}
