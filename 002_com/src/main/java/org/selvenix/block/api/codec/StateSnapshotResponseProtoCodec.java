/*
 * Converts StateSnapshotResponse records to and from protobuf bytes, either through a sequential
 * stream or into a byte array. parse reads tags in a loop and fills three local defaults for
 * status, last block number and snapshot reference. Any tag that matches no case goes to
 * defaultCase, which rejects, records or skips it. Recorded unknown fields are sorted and stored
 * in the record, and both write methods append them after the known fields so they survive a parse
 * and write round trip. A static capacity hint for the unknown-field list is shared by every
 * parse.
 */
package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.StateSnapshotResponse;
import org.selvenix.block.api.schema.StateSnapshotResponseSchema;

/** Protobuf codec for reading and writing StateSnapshotResponse objects */
public final class StateSnapshotResponseProtoCodec implements Codec<StateSnapshotResponse> {
    /**
     * Starting capacity for the unknown-field list. Each parse that records unknown fields raises
     * it to the largest count seen so far, and nothing lowers it. Being static, it is shared by
     * all instances of this codec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a StateSnapshotResponse object from the input stream with optional strict mode, unknown field parsing, and size limit.
     * @param input stream of bytes to parse
     * @param strictMode strict validation mode
     * @param parseUnknownFields whether to parse unknown fields
     * @param maxDepth remaining allowed depth of nested messages to prevent stack overflow
     * @param maxSize maximum size of top-level message in bytes
     * @return parsed StateSnapshotResponse object
     * @throws ParseException if parsing fails or limits are reached
     */
    @Override
    @NonNull
    @SuppressWarnings("UnnecessaryLocalVariable")
    public StateSnapshotResponse parse(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // A negative remaining depth ends parsing before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // holds either a known Code or the raw Integer ordinal of an unrecognized value
            Object temp_status = StateSnapshotResponse.Code.fromProtobufOrdinal(0);
            // Fields absent from the input keep these defaults: zero, the empty string, and the
            // status whose protobuf ordinal is 0.
            long temp_last_block_number = 0L;
            String temp_snapshot_reference = "";
            @SuppressWarnings("UnusedAssignment")
            List<UnknownField> $unknownFields = null;
            // Fields may arrive in any order and may repeat, and a later occurrence of a known
            // field overwrites the earlier value.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes exactly where a tag would start is treated as the
                    // normal end of the message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number and the wire type: tag 26 is field 3 (26 >>> 3)
                // with wire type 2 (26 & 7), the delimited type used here for the string.
                final int field = tag >>> 3;
                final FieldDefinition f = StateSnapshotResponseSchema.getField(field);
                // The switch compares the whole tag, not just the field number. A known field sent
                // with an unexpected wire type therefore falls to the default case, which rejects
                // it.
                switch (tag) {
                    case 8: { // FIELD StateSnapshotResponse.status [WIRE_TYPE VARINT]
                        int enumOrdinal = ProtoParserTools.readEnum(input);
                        StateSnapshotResponse.Code value = StateSnapshotResponse.Code.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal this enum does not know is kept as its raw Integer, so
                        // writing the record back reproduces the same number instead of dropping
                        // it.
                        temp_status = value != StateSnapshotResponse.Code.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        break;
                    }
                    case 16: { // FIELD StateSnapshotResponse.last_block_number [WIRE_TYPE VARINT]
                        // uint64
                        long value = ProtoParserTools.readUint64(input);
                        temp_last_block_number = value;
                        break;
                    }
                    case 26: { // FIELD StateSnapshotResponse.snapshot_reference [WIRE_TYPE DELIMITED]
                        // string
                        String value = ProtoParserTools.readString(input, maxSize);
                        temp_snapshot_reference = value;
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                        break;
                }
            }
            if ($unknownFields != null) {
                // Sorting gives unknown fields a fixed order, by UnknownField's natural ordering,
                // whatever order they arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new StateSnapshotResponse(temp_status, temp_last_block_number, temp_snapshot_reference, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Any other exception, such as the
            // IOExceptions defaultCase raises for malformed tags, is wrapped, so callers only ever
            // see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case for parsing.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Returns the unknown-field list, which may have just been created here, so the caller
        // must store the result back. The checks run in this order: field 0 and wire types 6 or 7
        // are malformed. A field missing from the schema is rejected in strict mode, recorded when
        // parseUnknownFields is set, and skipped otherwise. A field the schema knows but that
        // arrives with a wrong wire type, such as tag 10 (field 1, wire type 2), is reported as a
        // bad tag.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created only on the first unknown field, so a message without any
                // keeps a null list.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    public void write(@NonNull final StateSnapshotResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order first, then any unknown fields are
        // appended.
        ProtoWriterTools.writeEnumProtoOrdinal(out, StateSnapshotResponseSchema.STATUS, data.statusProtoOrdinal());
        ProtoWriterTools.writeLong(out, StateSnapshotResponseSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        ProtoWriterTools.writeString(out, StateSnapshotResponseSchema.SNAPSHOT_REFERENCE, data.snapshotReference(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag the way parse split it: field 5 with wire type 2 gives 5 << 3 |
                // 2 = 42. The stored raw bytes follow the tag.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final StateSnapshotResponse data, @NonNull final byte[] output, final int startOffset) {
        // Each array writer returns how many bytes it wrote, so offset moves past every field. The
        // method returns the total written since startOffset. The array must have room for the
        // whole encoding.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, StateSnapshotResponseSchema.STATUS, data.statusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, StateSnapshotResponseSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, StateSnapshotResponseSchema.SNAPSHOT_REFERENCE, data.snapshotReference(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Gets the encoded length by fully parsing the message and comparing stream positions. It
        // advances the input, fails on malformed bytes, and narrows the long difference to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(StateSnapshotResponse data) {
        // The size comes from the record itself, not from encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull StateSnapshotResponse item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This is not a byte comparison: the input is fully parsed, which consumes it, and the
        // result is compared with equals.
        return item.equals(parse(input));
    }

    @Override
    public StateSnapshotResponse getDefaultInstance() {
        return StateSnapshotResponse.DEFAULT;
    }
}
