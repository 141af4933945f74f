/*
 * Converts StateProofResponse records to and from protobuf wire bytes. parse reads a status enum
 * and an embedded StateProof, which it decodes by passing a limit-narrowed view of the input to
 * StateProof's protobuf codec. It keeps or skips fields missing from the schema. write emits the
 * status, then the proof, then the kept unknown fields. measure and fastEquals rely on a full
 * parse, and all parses in the class share one static capacity hint for unknown-field lists.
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.StateProof;
import org.selvenix.block.api.StateProofResponse;
import org.selvenix.block.api.schema.StateProofResponseSchema;

public final class StateProofResponseProtoCodec extends Codec<StateProofResponse> {

    /**
     * Starting size of list for collecting unknown fields at parse time
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateProofResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth)  throws ParseException {
        // The embedded proof is parsed at maxDepth - 1, so with maxDepth 0 a non-empty proof is
        // rejected at the start of StateProof's own parse.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // status starts at the ordinal-0 code. stateProof starts as null, which differs from
            // the DEFAULT proof that a zero-length field produces.
            StateProofResponse.Code status = StateProofResponse.Code.fromProtobufOrdinal(0);
            StateProof stateProof = null;
            // Initialize unknownFields list only as needed.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // End of stream at a tag boundary ends the message.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // For example, tag 0x8 is field 1 with wire type 0.
                int field = tag >>> 3;
                // Get the field definition from the schema, this is null if the field is not defined
                FieldDefinition f = StateProofResponseSchema.getField(field);
                switch (tag) {
                    case 0x8: { // FIELD 1 - STATUS : [wire_type=0]
                        // The enum's number is read as a varint and mapped through
                        // fromProtobufOrdinal.
                        final StateProofResponse.Code value_tmp = StateProofResponse.Code.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        status = value_tmp;
                        break;
                    }
                    case 0x12: { // FIELD 2 - STATE_PROOF : [wire_type=2]
                        final StateProof value_tmp;
                        // Field 2 is a length-prefixed embedded StateProof.
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value_tmp = StateProof.DEFAULT;
                        } else {
                            // Lengths over 2097152 are refused before any of the proof's bytes are
                            // read.
                            if (length > 2097152) {
                                throw new ParseException("state_proof size " +
                                        length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, start 50, length 40 and limit 80 give 90 > 80, so
                                // the proof would run past the data and is rejected.
                                if ((startPos + length) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // With the limit at the proof's end, StateProof's parse loop stops
                                // there and cannot read this message's later fields.
                                input.limit(startPos + length);
                                value_tmp = StateProof.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The embedded parse must finish exactly at the declared end;
                                // otherwise the length and the content disagree.
                                if ((startPos + length) != input.position()) {
                                    // the nested message did not consume exactly its declared length
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // finally restores the outer limit even if the embedded parse
                                // throws.
                                input.limit(oldLimit);
                            }
                        }
                        // A second field-2 entry replaces the first rather than merging with it.
                        stateProof = value_tmp;
                        break;
                    }
                    default:
                        // Unmatched tags are handled here, including a known field number sent
                        // with another wire type.
                        final int wireType = tag & 7;
                        // If we have not found the field, or it was unknown we need to skip it
                        if (field == 0) {
                            // We were not able to work field number, so this is invalid
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field number with an unmatched tag means the wire type was
                        // wrong, which always throws; unknown numbers are rejected only in strict
                        // mode.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Kept fields are stored with their raw bytes so write can emit them
                            // again; otherwise they are skipped to keep the position on the next
                            // tag.
                            if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                                2097152L)));
                            } else { // In this case we still must skip the field data but we do not need to write it out to the unknown fields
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
            // Sorting fixes the order of the stored unknown fields.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // null stands for no kept unknown fields.
            return new StateProofResponse(status, stateProof, $unknownFields);
        } catch (Exception anyException) {
            // A nested ParseException keeps its message; other exceptions are wrapped once.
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
            @NonNull final StateProofResponse data,
            @NonNull final WritableSequentialData out)  throws IOException {

        ProtoWriterTools.writeEnum(out, StateProofResponseSchema.STATUS, data.status());
        // data.stateProof() is null for a response parsed without field 2.
        ProtoWriterTools.writeMessage(out, StateProofResponseSchema.STATE_PROOF,data.stateProof(), StateProof.PROTOBUF);
        // Write unknown fields.
        if (!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as (field << 3) | wire-type ordinal, followed by the stored
                // bytes. For example, field 7 with wire type 2 gives 58.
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
        // Counts the bytes consumed by parsing one message from the current position; the parsed
        // record is discarded.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StateProofResponse data) {
        // The size comes from the record itself.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StateProofResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Checks equality after a full decode, so it costs a parse.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StateProofResponse getDefaultInstance() { return StateProofResponse.DEFAULT; }
}
