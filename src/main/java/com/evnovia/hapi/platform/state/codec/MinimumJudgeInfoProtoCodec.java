package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.schema.MinimumJudgeInfoSchema;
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
 * Protocol Buffers Codec for model com.evnovia.hapi.platform.state.MinimumJudgeInfo
 */
public final class MinimumJudgeInfoProtoCodec extends Codec<MinimumJudgeInfo> {
    /**
     * Shared size hint for new unknown-field lists. It never shrinks, and it rises to the largest
     * number of unknown fields kept from a single message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    // =================================================================================================================
    // Parse

    @Override
    @NonNull
    protected final MinimumJudgeInfo parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Fails before reading anything once the allowed nesting depth is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Define temporary for field: 'round'
            long temp_round = 0;
            // Define temporary for field: 'minimum_judge_birth_round'
            long temp_minimum_judge_birth_round = 0;
            // Define unknownFields
            List<UnknownField> $unknownFields = null;

            // [Start] READ ALL FIELDS

            // spotless:off
            while (input.hasRemaining()) {
                // Read the next field tag
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Thrown when we reach the end of the buffer if the buffer ends precisely after the previous field
                    // we read. We break the loop and return the object we have read so far.
                    break;
                }
                // Parse the field number
                final var field = tag >>> 3;
                // Field definition for the number, null if unknown
                final var f = MinimumJudgeInfoSchema.getField(field);
                // The case labels are full tags. Both fields are varints, so field 1 is (1 << 3) |
                // 0 = 8 and field 2 is (2 << 3) | 0 = 16. A known field number with another wire
                // type falls through to defaultCase, which throws.
                switch (tag) {
                    // spotless:on
                    // Field 1 : "ROUND" type: [uint64]
                    case 8: {
                        // A repeated field 1 overwrites the earlier value.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_round = value;
                        break;
                    }
                    // Field 2 : "MINIMUM_JUDGE_BIRTH_ROUND" type: [uint64]
                    case 16: {
                        // A repeated field 2 overwrites the earlier value.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_minimum_judge_birth_round = value;
                        break;
                    }
                    // Other field values that we don't handle
                    default:
                        // The list is created lazily, so it stays null when nothing unknown is
                        // kept.
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }

            if ($unknownFields != null) {
                // The sort fixes the order of kept unknown fields, so re-encoding does not depend
                // on the input order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max(
                        $initialSizeOfUnknownFieldsArray, // start at last count
                        $unknownFields.size()); // Max
            }

            // [End] READ ALL FIELDS
            return new MinimumJudgeInfo(temp_round, temp_minimum_judge_birth_round, $unknownFields);
        } catch (final Exception anyException) {
            // Wrap anything that is not already a ParseException
            if (anyException instanceof ParseException parseException) {
                // An existing ParseException passes through unwrapped.
                throw parseException;
            }
            // Any other failure, such as an IOException from defaultCase or an EOF inside a field,
            // is wrapped.
            throw new ParseException(anyException);
        }
    }

    // ===== Methods for handling unknown fields ================
    // spotless:off
    private List<UnknownField> defaultCase(
            final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input, final int maxSize)
                throws ParseException, IOException {
            // spotless:on
        final var wireType = tag & 0x7;
        // If field == 0 this is not a valid field number
        if (field == 0) {
            // Field number 0 is not valid in protobuf, so the tag is rejected.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Reject wire types we can't process
        if (wireType > 5) {
            // Wire types 6 and 7 fit in the three tag bits but have no defined encoding.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If this is not a known field...
        if (f == null) {
            // ... Then if strict mode throw an exception or ...
            if (strictMode) {
                // Strict mode wins over parseUnknownFields because it is tested first.
                throw new UnknownFieldException(field);
            }
            // ...For unknown field if keeping them requested then Read the unknown field and append to unknownFields
            else if (parseUnknownFields) {
                // Create unknownFields if we need and we don't have one already
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw bytes are kept so the field can be written back unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            }
            // ...otherwise skip over the unknown field
            else {
                // Skipping still advances input past the whole field so that the next tag lines
                // up.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number arriving with an unexpected wire type. This throws whatever
            // strictMode says.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    // =================================================================================================================
    // Write

    @Override
    protected final void writeImpl(@NonNull final MinimumJudgeInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write field 1: "ROUND" type: [uint64]
        ProtoWriterTools.writeLong(out, MinimumJudgeInfoSchema.ROUND, data.round(), true);
        // Write field 2: "MINIMUM_JUDGE_BIRTH_ROUND" type: [uint64]
        ProtoWriterTools.writeLong(out, MinimumJudgeInfoSchema.MINIMUM_JUDGE_BIRTH_ROUND, data.minimumJudgeBirthRound(), true);

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields come after the known ones, in the sorted order set while parsing.
            data.getUnknownFields().forEach(uf -> {
                // e.g. field 7, wire type 0 gives (7 << 3) | 0 = 56. The ordinal must equal the
                // wire type number for the tag to survive a round trip.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }



    // =================================================================================================================
    // Write (byte array)

    @Override
    protected final int writeImpl(
            @NonNull final MinimumJudgeInfo data, @NonNull final byte[] output, final int startOffset) {
        // The return value counts only bytes written from startOffset onward.
        int offset = startOffset;
        // write [uint64]
        offset += ProtoArrayWriterTools.writeInt64(output, offset, MinimumJudgeInfoSchema.ROUND, data.round(), true);
        // write [uint64]
        offset += ProtoArrayWriterTools.writeInt64(output, offset, MinimumJudgeInfoSchema.MINIMUM_JUDGE_BIRTH_ROUND, data.minimumJudgeBirthRound(), true);

        // Write any unknown fields
        for (var uf : data.getUnknownFields()) {

            // Same tag encoding as the stream writer.
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }


    @Override
    public int measureRecord(MinimumJudgeInfo data) {
        // Must agree with what writeImpl emits, since callers use it to size the output.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the record type this codec handles.
     *
     * @return default value
     */
    @Override
    public MinimumJudgeInfo getDefaultInstance() {
        return MinimumJudgeInfo.DEFAULT;
    }
}
