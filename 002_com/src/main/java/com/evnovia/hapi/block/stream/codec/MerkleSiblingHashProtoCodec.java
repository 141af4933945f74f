/*
 * Reads and writes MerkleSiblingHash in protobuf wire format. parse reads one tag at a time, fills
 * isFirst from field 1 and siblingHash from field 2, and passes every other tag to defaultCase,
 * which rejects it, keeps it as an unknown field, or skips it. Both write methods emit the two
 * known fields first and then any kept unknown fields. A static size hint is shared by all
 * instances and calls, and parsing only ever raises it. measure and fastEquals both parse from the
 * input and so advance its position.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.block.stream.schema.MerkleSiblingHashSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generated codec for parsing bytes into and out of instances of type {@link MerkleSiblingHash}, which is based
 * on the data type from the protobuf schema.
 *
 */
public final class MerkleSiblingHashProtoCodec implements Codec<MerkleSiblingHash> {
    /** Size of Unknown Fields array, we auto adjust this every time a value is larger */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Default Constructor
     */
    public MerkleSiblingHashProtoCodec() {}

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public MerkleSiblingHash parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            int maxSize)
            throws ParseException {
        // A negative depth budget means the caller has nested too deeply, so parsing stops before
        // any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            boolean temp_is_first = false;
            Bytes temp_sibling_hash = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            int field;
            // Each pass reads one tag and its value, until the input has no bytes left.
            while (input.hasRemaining()) {
                try {
                    field = input.readVarInt(false);
                } catch (final EOFException e) {
                    // If we get an EOFException, it means there aren't enough bytes to read the next item (which is OK,
                    // since that is often explicitly permitted)
                    break;
                }
                // A tag packs the field number and wire type as (fieldNum << 3) | wireType; for
                // example, 18 >>> 3 gives field 2 and 18 & 7 gives wire type 2.
                final int fieldNum = field >>> 3;
                final FieldDefinition fieldDef = MerkleSiblingHashSchema.getField(fieldNum);
                // The switch uses the whole tag, not fieldNum, so a known field sent with another
                // wire type falls to defaultCase and is rejected there. Tag 10, which is field 1
                // sent as length-delimited, is one example.
                switch (field) {
                    // field 1, varint
                    case 8 -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_is_first = value;
                    }
                    // field 2, length-delimited
                    case 18 -> {
                        // maxSize bounds how many bytes this one field may take.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_sibling_hash = value;
                    }
                    // defaultCase may create the list on first use, so its return value must be
                    // stored back here.
                    default -> unknownFields = defaultCase(
                            field, fieldNum, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Update the initial size of unknown fields array, so it's approximately correct next time
            if (unknownFields != null) {
                // Sort unknown fields
                Collections.sort(unknownFields);
                // The hint only grows, so the next parse starts its list with room for the largest
                // count seen so far.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // unknownFields is still null here when no unknown field was kept.
            return new MerkleSiblingHash(temp_is_first, temp_sibling_hash, unknownFields);
        } catch (final Exception ex) {
            // A ParseException passes through unchanged; anything else, such as the IOExceptions
            // from defaultCase, is wrapped.
            if (ex instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(ex);
        }
    }

    /**
     * Handles any tag the switch did not match. It checks that the tag is well formed, then
     * throws, stores the raw field, or skips it, and returns the list, which may be newly created.
     */
    private List<UnknownField> defaultCase(
            int field,
            int fieldNum,
            FieldDefinition fieldDef,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = field & 7;
        // Field number 0 is invalid in protobuf, and wire types above 5 are not defined.
        if (fieldNum == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // fieldDef is null only for numbers the schema does not know; strictMode takes precedence
        // over parseUnknownFields.
        if (fieldDef == null) {
            if (strictMode) {
                throw new UnknownFieldException(fieldNum);
            } else if (parseUnknownFields) {
                // Store the field as an unknown field
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        fieldNum,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skip it
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            // This is reached when the number is known but the tag matched no case, which means
            // the wire type is wrong.
            throw new IOException("Bad tag [" + field + "], field [" + fieldNum + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final MerkleSiblingHash data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write field: isFirst
        ProtoWriterTools.writeBoolean(out, MerkleSiblingHashSchema.IS_FIRST, data.isFirst(), true);

        // Write field: sibling_hash
        ProtoWriterTools.writeBytes(out, MerkleSiblingHashSchema.SIBLING_HASH, data.siblingHash(), true);

        // Unknown fields come after the known ones, in the sorted order kept at parse time.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored number and the wire type's ordinal, the same
                // index that ProtoConstants.get took when parsing. For example, field 5 with wire
                // type 2 gives (5 << 3) | 2 = 42, and the stored bytes follow unchanged.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final MerkleSiblingHash data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, and offset moves on by that amount so
        // the next field starts right after.
        int offset = startOffset;
        // Write field: isFirst
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, MerkleSiblingHashSchema.IS_FIRST, data.isFirst(), true);

        // Write field: sibling_hash
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, MerkleSiblingHashSchema.SIBLING_HASH, data.siblingHash(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This returns the count written, not the end offset; for example, a startOffset of 10 and
        // a final offset of 45 give 35.
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The message is parsed and thrown away only to see how far the position moves, and the
        // input is left just past it.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(MerkleSiblingHash data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final MerkleSiblingHash item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Like measure, this takes the message from the input and moves its position past it.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MerkleSiblingHash getDefaultInstance() {
        return MerkleSiblingHash.DEFAULT;
    }
}
