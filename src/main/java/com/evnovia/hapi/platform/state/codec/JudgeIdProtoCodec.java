package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.JudgeId;
import com.evnovia.hapi.platform.state.schema.JudgeIdSchema;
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
 * Protocol Buffers Codec for model com.evnovia.hapi.platform.state.JudgeId
 */
public final class JudgeIdProtoCodec extends Codec<JudgeId> {
    /**
     * Size hint for new unknown-field lists, shared by every parse through this class. It only
     * grows, up to the largest number of unknown fields kept from any one message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    // =================================================================================================================
    // Parse

    @Override
    @NonNull
    protected final JudgeId parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative remaining depth means the nesting limit was passed before this message, so
        // fail before reading any bytes.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Define temporary for field: 'creator_id'
            long temp_creator_id = 0;
            // Define temporary for field: 'judge_hash'
            Bytes temp_judge_hash = Bytes.EMPTY;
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
                final var f = JudgeIdSchema.getField(field);
                // Matching the whole tag checks the wire type as well as the field number. Field 1
                // as varint is (1 << 3) | 0 = 8, and field 2 as length-delimited is (2 << 3) | 2 =
                // 18. A known field that arrives with any other wire type goes to the default case
                // and is rejected there.
                switch (tag) {
                    // spotless:on
                    // Field 1 : "CREATOR_ID" type: [uint64]
                    case 8: {
                        // If field 1 appears more than once, the last value read wins.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_creator_id = value;
                        break;
                    }
                    // Field 2 : "JUDGE_HASH" type: [bytes]
                    case 18: {
                        // maxSize caps the length this read accepts for the hash bytes.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_judge_hash = value;
                        break;
                    }
                    // Other field values that we don't handle
                    default:
                        // The list stays null until the first unknown field is kept, so messages
                        // without unknown fields allocate nothing.
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }

            if ($unknownFields != null) {
                // Sorting by UnknownField's natural order makes the kept list, and therefore the
                // re-encoded bytes, independent of the order the fields arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max(
                        $initialSizeOfUnknownFieldsArray, // start at last count
                        $unknownFields.size()); // Max
            }

            // [End] READ ALL FIELDS
            return new JudgeId(temp_creator_id, temp_judge_hash, $unknownFields);
        } catch (final Exception anyException) {
            // Wrap anything that is not already a ParseException
            if (anyException instanceof ParseException parseException) {
                // Rethrown as is, so a ParseException is not wrapped a second time.
                throw parseException;
            }
            // Everything else becomes a ParseException, including the IOExceptions thrown by
            // defaultCase and an EOF met inside a field.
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
            // Protobuf never uses field number 0 on the wire, so a tag that carries it is
            // malformed.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Reject wire types we can't process
        if (wireType > 5) {
            // Three bits allow values 0 to 7, but only 0 to 5 name a wire type that can be
            // decoded.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If this is not a known field...
        if (f == null) {
            // ... Then if strict mode throw an exception or ...
            if (strictMode) {
                // This check comes first, so strict mode rejects unknown fields even when
                // parseUnknownFields is true.
                throw new UnknownFieldException(field);
            }
            // ...For unknown field if keeping them requested then Read the unknown field and append to unknownFields
            else if (parseUnknownFields) {
                // Create unknownFields if we need and we don't have one already
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw field bytes are kept so the writers can emit them unchanged after the
                // known fields.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            }
            // ...otherwise skip over the unknown field
            else {
                // The field's bytes still have to be consumed so that the next tag read starts in
                // the right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached only when a known field number comes with a tag no case matched, that is, a
            // wrong wire type. This throws even outside strict mode.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    // =================================================================================================================
    // Write

    @Override
    protected final void writeImpl(@NonNull final JudgeId data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write field 1: "CREATOR_ID" type: [uint64]
        ProtoWriterTools.writeLong(out, JudgeIdSchema.CREATOR_ID, data.creatorId(), true);
        // Write field 2: "JUDGE_HASH" type: [bytes]
        ProtoWriterTools.writeBytes(out, JudgeIdSchema.JUDGE_HASH, data.judgeHash(), true);

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields are written after the known ones, in list order, which parsing leaves
            // sorted.
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag, e.g. field 5 with wire type 2 gives (5 << 3) | 2 = 42. This
                // relies on each wire type's ordinal equalling the number ProtoConstants.get was
                // given while parsing.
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
            @NonNull final JudgeId data, @NonNull final byte[] output, final int startOffset) {
        // Offsets index into the whole of output, but the method returns only the count of bytes
        // this call wrote.
        int offset = startOffset;
        // write [uint64]
        offset += ProtoArrayWriterTools.writeInt64(output, offset, JudgeIdSchema.CREATOR_ID, data.creatorId(), true);
        // write [bytes]
        offset += ProtoArrayWriterTools.writeBytes(output, offset, JudgeIdSchema.JUDGE_HASH, data.judgeHash(), true);

        // Write any unknown fields
        for (var uf : data.getUnknownFields()) {

            // Same tag rebuild as the stream writer, emitted as an unsigned varint.
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // For example, starting at 10 and ending at 25 returns 15.
        return offset - startOffset;
    }


    @Override
    public int measureRecord(JudgeId data) {
        // The size comes from the record itself, and callers sizing output rely on it matching
        // what writeImpl produces.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the record type this codec handles.
     *
     * @return default value
     */
    @Override
    public JudgeId getDefaultInstance() {
        return JudgeId.DEFAULT;
    }
}
