/*
 * Converts RegisteredNodeDeleteTransactionBody to and from protobuf wire bytes. parse reads tags
 * until the input ends, decoding field 1 as an unsigned 64-bit varint and handing every other tag
 * to defaultCase, which rejects malformed tags and keeps, skips or rejects unknown fields. The
 * registered node id and any sorted unknown fields go into a new record. The stream and byte-array
 * write methods emit the id followed by the kept unknown fields, and measure and fastEquals are
 * built on parse.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.RegisteredNodeDeleteTransactionBodySchema;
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

public final class RegisteredNodeDeleteTransactionBodyProtoCodec
        implements Codec<RegisteredNodeDeleteTransactionBody> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads fields until no bytes remain before the input's limit, so the caller's limit marks the
     * message end; a repeated id keeps the last value.
     */
    @NonNull
    @Override
    public RegisteredNodeDeleteTransactionBody parse(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Depth is checked though this message has no nested fields, so an exhausted depth from an
        // enclosing message still fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            long temp_registered_node_id = 0L;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;

                // A tag cut off by end of stream ends the loop quietly, returning what was decoded
                // so far.
                try {
                    // Read the next tag/wiretype byte(s)
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }

                // Read the field number and look up its metadata
                int field = tag >>> 3;
                // Upper tag bits give the field number, e.g. tag 8 gives field 1; the schema
                // lookup is null for numbers it does not define.
                FieldDefinition f = RegisteredNodeDeleteTransactionBodySchema.getField(field);

                // Matching the full tag means field 1 sent with any wire type other than varint
                // lands in default and is rejected as a bad tag.
                switch (tag) {
                        // Field 1 - registered_node_id (uint64)
                    case 8: {
                        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint read as an
                        // unsigned 64-bit value into a Java long.
                        long value = ProtoParserTools.readUint64(input);
                        temp_registered_node_id = value;
                        continue; // Done with this field, move on to the next one
                    }

                    default:
                        // Unmatched tags go to defaultCase, which returns the unknown field list,
                        // creating it when the first field is kept.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }

            // Unknown fields are sorted before being stored so the write methods emit them in that
            // order, and their count raises the shared starting capacity.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // Build the final object and return it
            return new RegisteredNodeDeleteTransactionBody(temp_registered_node_id, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; other exceptions, such as IOExceptions for
            // malformed tags, are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that is not one of the known fields: rejects malformed tags, and either stores,
     * skips or rejects unknown fields depending on the parse options.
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
            throws com.evnovia.pbj.runtime.ParseException, IOException {
        // Wire type is the low three bits, e.g. tag 42 is field 5 with wire type 2.
        final int wireType = tag & 7;
        // Field 0 and wire types 6 and 7 are invalid encodings and are rejected whatever the mode.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Reached when the schema has no such field: strict mode fails, otherwise the value is
            // captured as raw bytes or skipped, either way moving the input to the next tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // No need to store the field value as it does not need to be preserved.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A defined field number with a wire type its case did not match ends here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    public void write(@NonNull final RegisteredNodeDeleteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes field 1, then any unknown fields in their stored order.
        ProtoWriterTools.writeLong(
                out, RegisteredNodeDeleteTransactionBodySchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field number shifted left three bits OR'd with the wire
                // type ordinal, e.g. field 5 with ordinal 2 gives 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(
            @NonNull final RegisteredNodeDeleteTransactionBody data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each helper returns its byte count, so offset tracks the next free index and the return
        // value is the total bytes written.
        int offset = startOffset;
        offset +=
                ProtoArrayWriterTools.writeInt64(output, offset, RegisteredNodeDeleteTransactionBodySchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Parses one message from the current position, discards it and returns how far the position
     * advanced, cast from long to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(RegisteredNodeDeleteTransactionBody data) {
        // Uses the record's own size computation rather than encoding.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull RegisteredNodeDeleteTransactionBody item, @NonNull ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // Performs a full parse and an equals comparison, consuming the input.
        return item.equals(parse(input));
    }

    @Override
    public RegisteredNodeDeleteTransactionBody getDefaultInstance() {
        return RegisteredNodeDeleteTransactionBody.DEFAULT;
    }
}
