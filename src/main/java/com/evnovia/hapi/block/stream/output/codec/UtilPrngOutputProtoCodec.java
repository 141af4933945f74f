/*
 * Converts UtilPrngOutput records to and from protobuf binary form. parseImpl reads tag and value
 * pairs until the input runs out. Field 1 (bytes) or field 2 (uint32) becomes the entropy one-of,
 * and every other tag goes to defaultCase, which rejects, keeps or skips it. The two writeImpl
 * variants emit whichever entropy alternative is set, then any retained unknown fields; one writes
 * to a stream, the other to a byte array and returns the byte count. The static
 * initialSizeOfUnknownFieldsArray is shared by all parses and sizes later unknown-field lists.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
import com.evnovia.hapi.block.stream.output.UtilPrngOutput.EntropyOneOfType;
import com.evnovia.hapi.block.stream.output.schema.UtilPrngOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UtilPrngOutputProtoCodec extends Codec<UtilPrngOutput> {
    /**
     * Static, so it is shared by every parse on any instance; it only grows, set after each parse
     * that kept unknown fields.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Starting value for the one-of, so input with neither entropy field parses to kind UNSET with
     * a null value.
     */
    public static final OneOf<EntropyOneOfType> ENTROPY_UNSET = new OneOf<>(EntropyOneOfType.UNSET, null);

    @Override
    @NonNull
    protected final UtilPrngOutput parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This message has no nested message fields, so maxDepth is only checked here and never
        // passed on.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EntropyOneOfType> tempEntropy = ENTROPY_UNSET;
            int field;
            FieldDefinition f;
            List<UnknownField> unknownFields = null;
            // Fields may come in any order or repeat; each entropy tag overwrites tempEntropy, so
            // the last one on the wire wins.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // An EOFException while reading a tag means the input ended on a field
                    // boundary, which ends the message normally.
                    break; // these are OK, we just ran out of bytes
                }
                // A tag is field << 3 | wire type; tag 10 is field 1 with wire type 2
                // (length-delimited), and tag 16 is field 2 with wire type 0 (varint).
                field = tag >>> 3;
                f = UtilPrngOutputSchema.getField(field);

                // The switch matches the whole tag, so a known field number with an unexpected
                // wire type falls to default and fails there.
                switch (tag) {
                    case 10 -> {
                        // maxSize caps the declared length of the byte field.
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        tempEntropy = new OneOf<>(EntropyOneOfType.PRNG_BYTES, value);
                    }
                    case 16 -> {
                        final var value = ProtoParserTools.readUint32(input);
                        tempEntropy = new OneOf<>(EntropyOneOfType.PRNG_NUMBER, value);
                    }
                    default -> unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Sorted by UnknownField's own ordering before being stored in the record.
                Collections.sort(unknownFields);
                // Remembers the largest count seen so later lists start big enough.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new UtilPrngOutput(tempEntropy, unknownFields);
        } catch (Exception anyException) {
            // Every failure leaves as a ParseException; other exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The wire type is the low three bits of the tag.
        final int wireType = tag & 7;
        // Field number 0 is not valid protobuf, so the input is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are rejected; f == null means the schema does not know this field
        // number.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects unknown fields. Otherwise they are kept as raw bytes or skipped,
            // and either way the input is advanced to the next tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created only when needed, so a message without unknown fields keeps a null
                    // list.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            // Reached when the field is known but its tag matched no switch case, e.g. field 2
            // sent with wire type 2 (tag 18).
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(@NonNull UtilPrngOutput data, @NonNull WritableSequentialData out)
            throws IOException {
        // Only the set alternative is written; an UNSET entropy and no unknown fields encode to
        // zero bytes.
        if (data.entropy().kind() == EntropyOneOfType.PRNG_BYTES) {
            ProtoWriterTools.writeBytes(
                    out, UtilPrngOutputSchema.PRNG_BYTES, (Bytes) data.entropy().as(), true);
        }
        if (data.entropy().kind() == EntropyOneOfType.PRNG_NUMBER) {
            ProtoWriterTools.writeInteger(
                    out, UtilPrngOutputSchema.PRNG_NUMBER, (Integer) data.entropy().as(), true);
        }
        // Unknown fields go after the known ones; each tag is rebuilt from the field number and
        // the wire-type enum's ordinal, then the captured bytes follow.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull UtilPrngOutput data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        if (data.entropy().kind() == EntropyOneOfType.PRNG_BYTES) {
            offset += ProtoArrayWriterTools.writeBytes(
                    output, offset, UtilPrngOutputSchema.PRNG_BYTES, (Bytes) data.entropy().as(), true);
        }
        if (data.entropy().kind() == EntropyOneOfType.PRNG_NUMBER) {
            offset += ProtoArrayWriterTools.writeUInt32(
                    output, offset, UtilPrngOutputSchema.PRNG_NUMBER, (Integer) data.entropy().as(), true);
        }
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // E.g. a 3-byte prng_bytes field written at startOffset 5 takes 5 bytes (tag, length,
        // data), ending at offset 10, so this returns 5.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(UtilPrngOutput data) {
        // The size is taken from the record itself rather than worked out here.
        return data.protobufSize();
    }

    @Override
    public UtilPrngOutput getDefaultInstance() {
        return UtilPrngOutput.DEFAULT;
    }
}
