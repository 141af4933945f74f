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

import org.selvenix.block.api.ServerStatusResponse;
import org.selvenix.block.api.schema.ServerStatusResponseSchema;

/**
 * Protobuf codec for ServerStatusResponse with four scalar fields. Fields not in the schema are
 * kept as UnknownField entries so they can be written back out.
 */
public final class ServerStatusResponseProtoCodec extends Codec<ServerStatusResponse> {
    /**
     * Shared by every parse on this class. It only grows, to the largest unknown-field count seen
     * so far, so later lists start with enough capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ServerStatusResponse parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode,
            boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth means the nesting budget is used up, so this fails before reading any
        // bytes.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Proto3 zero defaults; a field missing from the wire keeps its zero value.
            long temp_first_available_block = 0L;
            long temp_last_available_block = 0L;
            boolean temp_only_latest_state = false;
            long temp_next_expected_block = 0L;
            
            // Track any unknown fields on the wire
            List<UnknownField> $unknownFields = null;
        
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag is field number shifted left by three, OR the wire type. For example, tag
                // 8 is field 1 with wire type 0 (varint), and tag 32 is field 4 with wire type 0.
                int field = tag >>> 3;
                FieldDefinition f = ServerStatusResponseSchema.getField(field);
                // The switch uses the whole tag, not just the field number. A known field sent
                // with the wrong wire type therefore reaches the default branch and is rejected
                // there.
                switch (tag) {
                    
                    // FIRST_AVAILABLE_BLOCK => firstAvailableBlock[#1 of type uint64]
                    case 8 -> {
                        long value = ProtoParserTools.readUint64(input);
                        // If a field appears more than once, the last value read wins.
                        temp_first_available_block = value;
                        continue;
                    }

                    // LAST_AVAILABLE_BLOCK => lastAvailableBlock[#2 of type uint64]
                    case 16 -> {
                        long value = ProtoParserTools.readUint64(input);
                        temp_last_available_block = value;
                        continue;
                    }

                    // ONLY_LATEST_STATE => onlyLatestState[#3 of type bool]
                    case 24 -> {
                        boolean value = ProtoParserTools.readBool(input);
                        temp_only_latest_state = value;
                        continue;
                    }

                    // NEXT_EXPECTED_BLOCK => nextExpectedBlock[#4 of type uint64]
                    case 32 -> {
                        long value = ProtoParserTools.readUint64(input);
                        temp_next_expected_block = value;
                        continue;
                    }
                    default -> {
                        $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input,  maxSize);
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorting puts unknown fields into UnknownField's natural order, so re-encoding
                // does not depend on their order on the wire.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is still null here when none were collected.
            return new ServerStatusResponse(temp_first_available_block, temp_last_available_block,
                    temp_only_latest_state, temp_next_expected_block, $unknownFields);
            } catch (final ParseException anyException) {
            // Regular ParseException just gets rethrown
            throw anyException;
        } catch (final Exception anyException) {
            // If one is thrown anywhere else, catch it, wrap it and rethrow
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag the switch did not match. It rejects malformed tags and known fields with an
     * unexpected wire type. Unknown fields are collected or skipped, and it returns the list,
     * created on first use.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
            final boolean parseUnknownFields, final List<UnknownField> $unknownFields, final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        List<UnknownField> r = $unknownFields;
        // The low three bits of the tag hold the wire type.
        final int wireType = tag & 7;
        // A field number of zero means the data does not follow protobuf encoding, so we can't continue.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 exist, so 6 and 7 cannot be decoded or skipped.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A field that is not known in the schema is an unknown field, e.g. one added by a newer version of
        // the protocol buffers file.
        if (f == null) { // unknown field!
            // Strict mode rejects any field number missing from the schema.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // It is optional if we need to parse the unknown fields
            if (parseUnknownFields) {
                // We cache the unknown field to write back again
                if (r == null) {
                    r = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                r.add(new UnknownField(
                    field, ProtoConstants.get(wireType), ProtoParserTools.extractField(
                        input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // We need to skip the field for the unknown field instead
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // This may be the list passed in, a newly created one, or still null when unknown
            // fields are skipped.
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
    protected final void writeImpl(@NonNull final ServerStatusResponse data, @NonNull final WritableSequentialData out)
        throws IOException {

        // FIELD => ServerStatusResponseSchema#FIRST_AVAILABLE_BLOCK
        ProtoWriterTools.writeLong(out, ServerStatusResponseSchema.FIRST_AVAILABLE_BLOCK, data.firstAvailableBlock(), true);

        // FIELD => ServerStatusResponseSchema#LAST_AVAILABLE_BLOCK
        ProtoWriterTools.writeLong(out, ServerStatusResponseSchema.LAST_AVAILABLE_BLOCK, data.lastAvailableBlock(), true);

        // FIELD => ServerStatusResponseSchema#ONLY_LATEST_STATE
        ProtoWriterTools.writeBoolean(out, ServerStatusResponseSchema.ONLY_LATEST_STATE, data.onlyLatestState(), true);

        // FIELD => ServerStatusResponseSchema#NEXT_EXPECTED_BLOCK
        ProtoWriterTools.writeLong(out, ServerStatusResponseSchema.NEXT_EXPECTED_BLOCK, data.nextExpectedBlock(), true);

        // We have preserved any unknown fields when we parsed, so put them back on the wire
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 7 with wire type 2 gives (7 << 3) | 2 = 58.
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
    protected final int writeImpl(@NonNull final ServerStatusResponse data, @NonNull final byte[] output,
            final int startOffset) {
        // Each writer returns the bytes it wrote, so offset always points at the next free byte of
        // output.
        int offset = startOffset;

        // FIELD => ServerStatusResponseSchema#FIRST_AVAILABLE_BLOCK
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ServerStatusResponseSchema.FIRST_AVAILABLE_BLOCK, data.firstAvailableBlock(), true);

        // FIELD => ServerStatusResponseSchema#LAST_AVAILABLE_BLOCK
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ServerStatusResponseSchema.LAST_AVAILABLE_BLOCK, data.lastAvailableBlock(), true);

        // FIELD => ServerStatusResponseSchema#ONLY_LATEST_STATE
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, ServerStatusResponseSchema.ONLY_LATEST_STATE, data.onlyLatestState(), true);

        // FIELD => ServerStatusResponseSchema#NEXT_EXPECTED_BLOCK
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ServerStatusResponseSchema.NEXT_EXPECTED_BLOCK, data.nextExpectedBlock(), true);

        // We have preserved any unknown fields when we parsed, so put them back on the wire
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ServerStatusResponse data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ServerStatusResponse getDefaultInstance() { return ServerStatusResponse.DEFAULT; }
}
