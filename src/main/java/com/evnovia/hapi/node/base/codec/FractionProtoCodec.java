package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.schema.FractionSchema;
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
 * Protobuf codec for {@link Fraction}.
 */
public final class FractionProtoCodec extends Codec<Fraction> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int initialSizeOfUnknownFieldsArray = 1;


    /**
     * Parse from wire type.
     *
     * @param input The input stream to parse from
     * @param strictMode When true, unknown fields will cause exceptions.
     * @param parseUnknownFields If true then unknown fields will be parsed into a List of {@link com.evnovia.pbj.runtime.UnknownField} and be made available in
     *                           {@link Fraction#getUnknownFields()}.
     * @param maxDepth The maximum depth of nested objects to parse
     * @param maxSize The maximum size of data to parse
     * @return A new instance of parsed Fraction
     * @throws ParseException When the input stream cannot be parsed because it does not obey
     * the protobuf format.
     */
    @NonNull
    @Override
    protected final Fraction parseImpl(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested parse is handed maxDepth-1, so a negative value means the message sits
        // deeper than the caller allows.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
                                // Both fields start at the protobuf default of 0, so an absent
                                // field reads back as 0.
                                long numerator = 0L;
                    long denominator = 0L;
                    List<UnknownField> unknownFields = null;
                    while (input.hasRemaining()) {
                        int tag;
                        try {
                            // Running out of input exactly at a tag boundary is a normal end of
                            // message, not an error.
                            tag = input.readVarInt(false);
                        } catch (EOFException e){
                            break; // ok
                        }
                        // The low 3 bits of the tag are the wire type and the rest is the field
                        // number.
                        int field = tag >>> 3;
                        FieldDefinition f = FractionSchema.getField(field);
                        // Switching on the whole tag sends a known field number with the wrong
                        // wire type to the default branch. For example, 0x8 is (1 << 3) | 0, which
                        // is field 1 as a varint.
                        switch (tag) {
                            case 0x8: { // FIELD
                                final long value = ProtoParserTools.readInt64(input);
                                // A repeated numerator overwrites the earlier one, so the last
                                // value wins.
                                numerator = value;
                                break;
                            }
                            // 0x10 is (2 << 3) | 0, which is field 2 as a varint.
                            case 0x10: { // FIELD
                                final long value = ProtoParserTools.readInt64(input);
                                denominator = value;
                                break;
                            }
            
                            /* Unknown fields and known fields with an unexpected wire type. */
                            default: {
                                    unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                                }
                                break;
                        }
                    }
                // The list is null when there were no unknown fields. The shared capacity hint
                // only ever grows.
                if (unknownFields != null) {
                    // sort the unknownFields
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
            return new Fraction(
                    numerator
                    , denominator
                    , unknownFields
                );
        } catch (Exception anyException) {
            // A ParseException passes through unchanged and anything else is wrapped, so callers
            // only see ParseException.
            if(anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * Catch-all for the default case of the protobuf parser: stores or skips unknown fields and
     * rejects known fields that arrive with an unexpected wire type.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields,
        List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
     // Handling for fields that are unknown (or that fail to fully parse)
     final int wireType = tag & 7;
     // Field number 0 is never valid in protobuf.
     if (field == 0) { // invalid field number
         throw new IOException("Bad protobuf encoding. We read a field value of " + field);
     }
     // Wire types 6 and 7 are undefined, and ProtoConstants.get has no entry for them.
     if(wireType > 5) {
         throw new IOException("Cannot understand wire_type of "+wireType);
     }
     if (f == null) { // unknown field, keep it or skip it
         // Strict mode rejects any field number the schema does not define.
         if(strictMode) throw new UnknownFieldException(field);
         if (parseUnknownFields) {
        // The list is created on first use, so messages without unknown fields keep null.
        if(unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
        unknownFields.add( new UnknownField(field, ProtoConstants.get(wireType),
                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
    } else {
        // The bytes must still be consumed so the reader lands on the next tag.
        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
    }
     } else { // known field with an unexpected wire type
         // The field number is known here, so only the wire type can have failed to match.
         throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+wireType+"]");
     }
    return unknownFields;
    }
    /**
     * Write to the streaming data output
     */
    @Override
    protected final void writeImpl(@NonNull Fraction data, @NonNull WritableSequentialData out) throws IOException {
            ProtoWriterTools.writeLong(out, FractionSchema.NUMERATOR, data.numerator(), true);
        ProtoWriterTools.writeLong(out, FractionSchema.DENOMINATOR, data.denominator(), true);
    if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt from the field number and the wire-type ordinal. For example,
            // field 5 with wire type 2 gives (5 << 3) | 2 = 42.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }
    }


    /**
     * Write to a byte array following POJO to protobuf format.
     *
     * @param data The input data to write in protobuf format.
     * @param output The array to write to
     * @param startOffset The offset to start writing at
     */
    @Override
    protected final int writeImpl(@NonNull Fraction data, @NonNull byte[] output, final int startOffset) {
                int offset = startOffset;
                offset += ProtoArrayWriterTools.writeInt64(output, offset, FractionSchema.NUMERATOR, data.numerator(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FractionSchema.DENOMINATOR, data.denominator(), true);
                // Unknown fields follow the known ones, in the order sorted during parsing.
                for (UnknownField uf : data.getUnknownFields()) {
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                    offset += uf.bytes().writeTo(output, offset);
                }
                // This is the count of bytes written, not the end offset.
                return offset - startOffset;
            }
    /**
     * Estimates the size of the POJO object as it would have been serialized to protobuf bytes. This is used for
     * working out how much memory to allocate to serialize into.
     *
     * @param data
     * @return estimate number of bytes for protobuf serialization of data
     */
    @Override
    public int measureRecord(Fraction data) {
                return data.protobufSize();
    }

    /** Use the default instance from the POJO model */
    @Override
    public Fraction getDefaultInstance() {
        return Fraction.DEFAULT;
    }
}
