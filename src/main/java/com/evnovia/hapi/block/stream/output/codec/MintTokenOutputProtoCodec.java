package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MintTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.MintTokenOutputSchema;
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
 * Binary codec for MintTokenOutput. The switch has no tag cases, so every field read goes through
 * defaultCase, where it is kept, skipped or rejected.
 */
public final class MintTokenOutputProtoCodec extends Codec<MintTokenOutput> {

  /**
   * This is shared by every parse and only grows, to the largest unknown-field count seen so far.
   * Later lists then start at that capacity.
   */
  private static int initialSizeOfUnknownFieldsArray = 1;

  /** {@inheritDoc} */
  @Override
  @NonNull
  public MintTokenOutput parse(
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
            // Running out of input while reading a tag ends the message rather than failing the
            // parse.
            break;
        }
        // The low three bits of a tag are the wire type and the rest is the field number. For
        // example, tag 26 is field 3 with wire type 2.
        final int field = tag >>> 3;
        FieldDefinition f = MintTokenOutputSchema.getField(field);
        switch (tag) {
        default -> {
            unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
          }
        }
      }
      if (unknownFields != null) {
        // Sorting makes the stored order independent of arrival order, so two encodings of the
        // same fields give equal records.
        Collections.sort(unknownFields);
        initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      return new MintTokenOutput(unknownFields);
    } catch (final Exception anyException) {
      // An existing ParseException is rethrown as is so it is not wrapped twice. Anything else is
      // wrapped, so callers only ever see ParseException.
      if (anyException instanceof ParseException pe) {
        throw pe;
      }
      throw new ParseException(anyException);
    }
  }

    /**
     * Returns the list, which may be newly created here. It stays null while no unknown field has
     * been kept.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field numbers start at 1, so 0 can only come from corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 exist. A 6 or 7 has no ProtoConstants entry.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
      
            // Raw bytes are kept so write can emit them again. Otherwise the value is consumed and
            // dropped. Both paths are bounded by maxSize.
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
        // This is reached only when the schema knows the field number but no case took the tag,
        // such as a known field sent with another wire type.
        throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
    }
  /**
   * {@inheritDoc} .
   */
  @Override
  public void write(@NonNull final MintTokenOutput data, @NonNull final WritableSequentialData out)
      throws IOException {
    if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach((uf) -> {
            // The tag is rebuilt from field and wire type; field 5 with wire type 0 gives 40. The
            // stored bytes hold the value without its tag.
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
  public int write(@NonNull final MintTokenOutput data, @NonNull final byte[] output, int startOffset) {
    int offset = startOffset;
    for (UnknownField uf : data.getUnknownFields()) {
        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        offset += uf.bytes().writeTo(output, offset);
    }
    // Returns the count of bytes written. The array must already have room for them.
    return offset - startOffset;
  }

  /**
   * Returns the number of bytes consumed by parsing one message from the input.
   */
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    // Bytes are counted by a full parse, so the input is left positioned past the message.
    final long start = input.position();
    parse(input);
    final long end = input.position();

    return (int) (end - start);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(MintTokenOutput data) {
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean fastEquals(@NonNull MintTokenOutput item, @NonNull ReadableSequentialData input)
      throws ParseException {
    // This is not a byte comparison: the input is parsed in full and then compared as a record.
    return item.equals(parse(input));
  }
  
  @Override
  public MintTokenOutput getDefaultInstance() { return MintTokenOutput.DEFAULT; }
}
