/*
 * Converts StateProofRequest records to and from protobuf wire bytes. parse reads tags until the
 * input ends and keeps the block number and state key in locals seeded with defaults. It keeps or
 * skips fields the schema does not know, then builds one record. write emits the two fields and
 * then the kept unknown fields, so a parse-then-write round trip preserves them. measure and
 * fastEquals both reuse a full parse, and the static list-size hint is shared across every parse
 * in the class.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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

import org.selvenix.block.api.StateProofRequest;
import org.selvenix.block.api.schema.StateProofRequestSchema;

public final class StateProofRequestProtoCodec extends Codec<StateProofRequest> {

    /**
     * Starting size of list for collecting unknown fields at parse time
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateProofRequest parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth)  throws ParseException {
        // This message has no embedded messages, so maxDepth is only checked, never decremented.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults stand when a field is missing, so an empty input yields block number 0 and
            // an empty key.
            long blockNumber = 0L;
            Bytes stateKey = Bytes.EMPTY;
            // Initialize unknownFields list only as needed.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag means the data ended between fields, and
                    // it stops the loop without error.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // For example, tag 0x12 gives field 2 (0x12 >>> 3) and wire type 2 (0x12 & 7).
                int field = tag >>> 3;
                // Get the field definition from the schema, this is null if the field is not defined
                FieldDefinition f = StateProofRequestSchema.getField(field);
                switch (tag) {
                    // Field 1 is read as a varint, and a later occurrence replaces an earlier one.
                    case 0x8: { // FIELD 1 - BLOCK_NUMBER : [wire_type=0]
                        final long value_tmp = ProtoParserTools.readUint64(input);
                        blockNumber = value_tmp;
                        break;
                    }
                    case 0x12: { // FIELD 2 - STATE_KEY : [wire_type=2]
                        // A length-prefixed key of at most 2097152 bytes.
                        final Bytes value_tmp = ProtoParserTools.readBytes(input, 2097152L);
                        stateKey = value_tmp;
                        break;
                    }
                    default:
                        // Any tag not matched above lands here, including field 1 or 2 sent with a
                        // different wire type.
                        final int wireType = tag & 7;
                        // If we have not found the field, or it was unknown we need to skip it
                        if (field == 0) {
                            // We were not able to work field number, so this is invalid
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 are accepted; 6 and 7 are rejected.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // f is null only when the schema has no field with this number.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                // The list is created on the first unknown field only, so a
                                // message without any keeps null.
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                                2097152L)));
                            } else { // In this case we still must skip the field data but we do not need to write it out to the unknown fields
                                // Skipping still consumes the field's bytes so the next tag read
                                // lines up.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // field did not match and was known, this means something went wrong parsing, throw exception
                            throw new IOException("Bad tag [" + tag + "]," +
                                    " field [" + field + "]" +
                                    " wireType [" + wireType + "]"
                            );
                        }
                }
            }
            // Sorting gives the stored unknown fields a fixed order regardless of their input
            // order.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // null is passed when no unknown field was kept.
            return new StateProofRequest(blockNumber, stateKey, $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unchanged; others, such as the
            // IOExceptions above, are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final StateProofRequest data,
            @NonNull final WritableSequentialData out)  throws IOException {

        // Writes field 1, then field 2, then the unknown fields, so kept unknown fields always
        // follow the known ones in the output.
        ProtoWriterTools.writeLong(out, StateProofRequestSchema.BLOCK_NUMBER, data.blockNumber(),true);
        ProtoWriterTools.writeBytes(out, StateProofRequestSchema.STATE_KEY, data.stateKey(), true);
        // Write unknown fields.
        if (!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, and the
                // stored bytes follow it. For example, field 3 with wire type 2 gives (3 << 3) | 2
                // = 26.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the byte count of one message read from the current position, found by parsing
        // it and subtracting the start position from the end position.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StateProofRequest data) {
        // Computed from the record alone, with no input involved.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StateProofRequest item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares the records with equals.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StateProofRequest getDefaultInstance() { return StateProofRequest.DEFAULT; }
}
