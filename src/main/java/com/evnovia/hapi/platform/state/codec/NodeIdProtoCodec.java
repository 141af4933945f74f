package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.schema.NodeIdSchema;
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
 * Protocol Buffers Codec for model com.evnovia.hapi.platform.state.NodeId
 */
public final class NodeIdProtoCodec extends Codec<NodeId> {
    /**
     * Starting capacity for unknown-field lists, shared by all parses of this class. It only ever
     * grows, up to the largest count kept from one message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    // =================================================================================================================
    // Parse

    @Override
    @NonNull
    protected final NodeId parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit is already exceeded, so nothing is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Define temporary for field: 'id'
            long temp_id = 0;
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
                final var f = NodeIdSchema.getField(field);
                // Matching full tags ties field 1 to the varint wire type: (1 << 3) | 0 = 8. Field
                // 1 with any other wire type reaches defaultCase and is rejected.
                switch (tag) {
                    // spotless:on
                    // Field 1 : "ID" type: [uint64]
                    case 8: {
                        // A repeated field 1 overwrites the earlier id.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_id = value;
                        break;
                    }
                    // Other field values that we don't handle
                    default:
                        // The list remains null unless at least one unknown field is kept.
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }

            if ($unknownFields != null) {
                // The sort gives a fixed order, so re-encoded output does not depend on input
                // order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max(
                        $initialSizeOfUnknownFieldsArray, // start at last count
                        $unknownFields.size()); // Max
            }

            // [End] READ ALL FIELDS
            return new NodeId(temp_id, $unknownFields);
        } catch (final Exception anyException) {
            // Wrap anything that is not already a ParseException
            if (anyException instanceof ParseException parseException) {
                // Rethrown unchanged so it is not wrapped twice.
                throw parseException;
            }
            // Other exceptions, including IOException from defaultCase, are turned into
            // ParseException.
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
            // A zero field number cannot appear in valid protobuf.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Reject wire types we can't process
        if (wireType > 5) {
            // Values 6 and 7 are not decodable wire types.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If this is not a known field...
        if (f == null) {
            // ... Then if strict mode throw an exception or ...
            if (strictMode) {
                // Tested before parseUnknownFields, so strict mode always rejects unknown fields.
                throw new UnknownFieldException(field);
            }
            // ...For unknown field if keeping them requested then Read the unknown field and append to unknownFields
            else if (parseUnknownFields) {
                // Create unknownFields if we need and we don't have one already
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw bytes are stored so they can be written back unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            }
            // ...otherwise skip over the unknown field
            else {
                // The field is still consumed so the next tag read stays aligned.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Field 1 with a wire type other than varint. This is rejected even in non-strict
            // mode.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    // =================================================================================================================
    // Write

    @Override
    protected final void writeImpl(@NonNull final NodeId data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write field 1: "ID" type: [uint64]
        ProtoWriterTools.writeLong(out, NodeIdSchema.ID, data.id(), true);

        // Unknown fields follow the id, in their sorted list order.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // e.g. field 3, wire type 1 gives (3 << 3) | 1 = 25. This needs each wire type's
                // ordinal to equal its wire number.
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
            @NonNull final NodeId data, @NonNull final byte[] output, final int startOffset) {
        // Only bytes written past startOffset are counted in the result.
        int offset = startOffset;
        // write [uint64]
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeIdSchema.ID, data.id(), true);

        for (var uf : data.getUnknownFields()) {

            // Same tag encoding as the stream writer, written as an unsigned varint.
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }


    @Override
    public int measureRecord(NodeId data) {
        // Callers size output from this, so it must match what writeImpl writes.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the record type this codec handles.
     *
     * @return default value
     */
    @Override
    public NodeId getDefaultInstance() {
        return NodeId.DEFAULT;
    }
}
