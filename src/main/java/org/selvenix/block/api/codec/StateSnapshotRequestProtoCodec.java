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

import org.selvenix.block.api.StateSnapshotRequest;
import org.selvenix.block.api.schema.StateSnapshotRequestSchema;

/**
 * Protobuf codec for StateSnapshotRequest, with field 1 as a uint64 and field 2 as a bool. Fields
 * not in the schema are kept so they can be written back out.
 */
public final class StateSnapshotRequestProtoCodec extends Codec<StateSnapshotRequest> {
    /**
     * Static capacity hint shared by all parses on this class. It is raised to the largest
     * unknown-field count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final StateSnapshotRequest parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode,
            boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // The depth check comes before any read, so a message nested too deeply fails without
        // consuming input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Proto3 zero defaults, kept for any field absent on the wire.
            long temp_last_block_number = 0L;
            boolean temp_retrieve_latest = false;
            
            // Track any unknown fields on the wire
            List<UnknownField> $unknownFields = null;
        
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A clean end of input while reading a tag ends parsing instead of raising an
                    // error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A field number is the tag shifted right by three. For example, tag 16 gives
                // field 2 with wire type 0.
                int field = tag >>> 3;
                FieldDefinition f = StateSnapshotRequestSchema.getField(field);
                // Matching on the full tag sends a known field with a mismatched wire type to the
                // default branch, which throws.
                switch (tag) {
                    
                    // LAST_BLOCK_NUMBER => lastBlockNumber[#1 of type uint64]
                    case 8 -> {
                        long value = ProtoParserTools.readUint64(input);
                        // On duplicate occurrences, the later value overwrites the earlier one.
                        temp_last_block_number = value;
                        continue;
                    }

                    // RETRIEVE_LATEST => retrieveLatest[#2 of type bool]
                    case 16 -> {
                        boolean value = ProtoParserTools.readBool(input);
                        temp_retrieve_latest = value;
                        continue;
                    }
                    default -> {
                        $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input,  maxSize);
                    }
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted into UnknownField's natural order before being stored
                // in the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is passed as null when none were collected.
            return new StateSnapshotRequest(temp_last_block_number, temp_retrieve_latest, $unknownFields);
            } catch (final ParseException anyException) {
            // Regular ParseException just gets rethrown
            throw anyException;
        } catch (final Exception anyException) {
            // If one is thrown anywhere else, catch it, wrap it and rethrow
            throw new ParseException(anyException);
        }
    }

    /**
     * Validates an unmatched tag, then collects or skips the unknown field. It returns the list,
     * which is created lazily.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
            final boolean parseUnknownFields, final List<UnknownField> $unknownFields, final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        List<UnknownField> r = $unknownFields;
        final int wireType = tag & 7;
        // A field number of zero means the data does not follow protobuf encoding, so we can't continue.
        if (field == 0) {
            // Field number 0 is never valid in protobuf.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are undefined, so there is no way to know how many bytes to skip.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A field that is not known in the schema is an unknown field, e.g. one added by a newer version of
        // the protocol buffers file.
        if (f == null) { // unknown field!
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // It is optional if we need to parse the unknown fields
            if (parseUnknownFields) {
                // We cache the unknown field to write back again
                if (r == null) {
                    // Capacity comes from the shared hint, so a single growth step is usually
                    // avoided.
                    r = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                r.add(new UnknownField(
                    field, ProtoConstants.get(wireType), ProtoParserTools.extractField(
                        input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // We need to skip the field for the unknown field instead
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // The list may still be null if parseUnknownFields is false.
            return r;
        } else {
            // The field is known but the wire type doesn't match the protobuf definition.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+ wireType + "]");
        }
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final StateSnapshotRequest data, @NonNull final WritableSequentialData out)
        throws IOException {

        // FIELD => StateSnapshotRequestSchema#LAST_BLOCK_NUMBER
        ProtoWriterTools.writeLong(out, StateSnapshotRequestSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);

        // FIELD => StateSnapshotRequestSchema#RETRIEVE_LATEST
        ProtoWriterTools.writeBoolean(out, StateSnapshotRequestSchema.RETRIEVE_LATEST, data.retrieveLatest(), true);

        // We have preserved any unknown fields when we parsed, so put them back on the wire
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Wire type ordinal is OR'd into the low three bits. For example, field 3 with
                // wire type 0 gives tag 24.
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
    protected final int writeImpl(@NonNull final StateSnapshotRequest data, @NonNull final byte[] output,
            final int startOffset) {
        // Offset moves forward by each writer's returned byte count.
        int offset = startOffset;

        // FIELD => StateSnapshotRequestSchema#LAST_BLOCK_NUMBER
        offset += ProtoArrayWriterTools.writeInt64(output, offset, StateSnapshotRequestSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);

        // FIELD => StateSnapshotRequestSchema#RETRIEVE_LATEST
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, StateSnapshotRequestSchema.RETRIEVE_LATEST, data.retrieveLatest(), true);

        // We have preserved any unknown fields when we parsed, so put them back on the wire
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // The result is a byte count relative to startOffset.
        return offset - startOffset;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StateSnapshotRequest data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StateSnapshotRequest getDefaultInstance() { return StateSnapshotRequest.DEFAULT; }
}
