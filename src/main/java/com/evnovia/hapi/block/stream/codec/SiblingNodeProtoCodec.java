/*
 * Reads and writes SiblingNode in protobuf binary form. parseImpl loops over tags until the input
 * is used up, handles the isLeft and hash tags, and sends every other tag to defaultCase to be
 * rejected, skipped or kept as an UnknownField. The stream and byte-array writers produce the same
 * bytes, with kept unknown fields appended last. A static capacity hint, shared across all parses,
 * sizes each new unknown-field list from the largest seen so far.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.SiblingNode;
import com.evnovia.hapi.block.stream.schema.SiblingNodeSchema;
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

@SuppressWarnings("DuplicatedCode")
public final class SiblingNodeProtoCodec extends Codec<SiblingNode> {
    /**
     * Grows to the largest unknown-field count any parse has kept; it is only raised, never
     * lowered.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SiblingNode parseImpl(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        int maxDepth,
        final int maxSize)
        throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            boolean temp_is_left = false;
            Bytes temp_hash = Bytes.EMPTY;
            // Remains null when the message has no unknown fields worth keeping.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // If we hit here, then there were no more bytes to read the tag varint. That's ok
                    break;
                }
                // The high bits of the tag give the field number; the wire type in the low three
                // bits is only needed in defaultCase.
                final int field = tag >>> 3;
                final FieldDefinition f = SiblingNodeSchema.getField(field);
                // 8 is field 1 as a varint (wire type 0) and 18 is field 2 as length-delimited
                // (wire type 2). isLeft encoded with wire type 2 would be tag 10, reach
                // defaultCase, and fail there because field 1 is in the schema.
                switch (tag) {
                    case 8 -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_is_left = value;
                    }
                    case 18 -> {
                        // The byte length read is bounded by maxSize.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_hash = value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            if ($unknownFields != null) {
                // Kept fields are put into their natural sort order, so the order in which they
                // arrived does not carry over to later writes.
                Collections.sort($unknownFields);
                // Raises the shared starting capacity to this parse's count if that count is
                // larger.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new SiblingNode(temp_is_left, temp_hash, $unknownFields);
        } catch (final Exception anyException) {
            // Existing ParseExceptions pass through as is, and anything else is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** Fall through to handle an unknown/unrecognized field in the protobuf tag */
    private List<UnknownField> defaultCase(
        final int tag,
        final int field,
        final FieldDefinition f,
        final boolean strictMode,
        final boolean parseUnknownFields,
        List<UnknownField> $unknownFields,
        final ReadableSequentialData input,
        final int maxSize) throws ParseException, IOException {
        // e.g. tag 10 gives wire type 10 & 7 = 2 and field 10 >>> 3 = 1.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Wire types above 5 are undefined and have no ProtoConstants entry to look up.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // Tolerance applies only to fields unknown to the schema; a known field with a mismatched
        // wire type falls to the final exception instead.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is allocated on first use, at the shared capacity.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the value so the next tag lines up.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // Handing the list back lets the caller keep one that was created here.
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SiblingNode data, @NonNull final WritableSequentialData out) throws IOException {
        // Both fields go out in field-number order ahead of the unknown fields.
        ProtoWriterTools.writeBoolean(out, SiblingNodeSchema.IS_LEFT, data.isLeft(), true);
        ProtoWriterTools.writeBytes(out, SiblingNodeSchema.HASH, data.hash(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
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
    protected final int writeImpl(@NonNull final SiblingNode data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeBoolean(output, offset, SiblingNodeSchema.IS_LEFT, data.isLeft(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SiblingNodeSchema.HASH, data.hash(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            // Tag rebuilt as (field << 3) | wireType, e.g. field 5 with wire type 0 gives 40,
            // followed by the kept bytes.
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the byte count, which is the offset difference.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final SiblingNode data) {
        // The record computes its own encoded size.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SiblingNode getDefaultInstance() {
        return SiblingNode.DEFAULT;
    }
}
