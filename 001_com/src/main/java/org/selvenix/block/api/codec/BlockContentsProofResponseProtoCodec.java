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

import org.selvenix.block.api.BlockContentsProof;
import org.selvenix.block.api.BlockContentsProofResponse;
import org.selvenix.block.api.BlockContentsProofResponse.Code;
import org.selvenix.block.api.schema.BlockContentsProofResponseSchema;

/**
 * Protobuf codec for BlockContentsProofResponse, with a status enum in field 1 and a nested proof
 * message in field 2.
 */
public final class BlockContentsProofResponseProtoCodec
        implements
            Codec<BlockContentsProofResponse> {

    /**
     * A static and mutable variable used as a hint to fine tune initial size of unknown fields array,
     * aiming to minimize repeated resizing of the array upon parsing of unknown fields.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a `BlockContentsProofResponse` from the provided input data.
     *
     * @param input the `ReadableSequentialData` to parse from
     * @param strictMode if set to `true` a strict parsing is performed; when a schema violation
     * is detected an exception is thrown. When set to `false` the system tries to parse upon a
     * schema violation.
     * @param parseUnknownFields when set to `true` the parser stores unknown fields upon parsing;
     * expected to be used for a partial parsing (in the absence of a full schema). When set to
     * `false` any unknown fields are silently ignored.
     * @param maxDepth the maximum depth of nested messages. If exceeded the parser will throw an
     * exception. Useful to protect against maliciously crafted input.
     * @return the parsed `BlockContentsProofResponse`
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    public BlockContentsProofResponse parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // When field 1 is absent, the status is the ordinal-0 value. An absent field 2 leaves
            // the proof null.
            Code temp_status = Code.fromProtobufOrdinal(0);
            BlockContentsProof temp_block_content_proof = null;
            // Initialize unknownFields lazily when needed
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // input.readVarInt(false) throws EOFException if end of stream reached
                    // this means all fields are read, breaking the loop
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = BlockContentsProofResponseSchema.getField(field);
                switch (tag) {
                    case 8: // FIELD #1 - status
                        {
                            // The wire value is an enum ordinal that is mapped back to a Code.
                            final Code value = Code.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                            temp_status = value;
                            break;
                        }
                    case 18: // FIELD #2 - block_content_proof
                        {
                            final BlockContentsProof value;
                            final int messageLength = input.readVarInt(false);
                            // A zero-length proof becomes BlockContentsProof.DEFAULT, not null, so
                            // present-but-empty differs from absent.
                            if (messageLength == 0) {
                                value = BlockContentsProof.DEFAULT;
                            } else {
                                // check max message size
                                if (messageLength > 2097152) {
                                    throw new ParseException("block_content_proof size " + messageLength +
                                            " is greater than max 2097152");
                                }                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // The declared length must not run past the current limit.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    } else {
                                        // Limiting the input keeps the nested parser inside the
                                        // proof's bytes.
                                        input.limit(startPos + messageLength);
                                    }
                                    value = BlockContentsProof.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                    // The proof parser must end exactly at the declared length.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The caller's limit is restored even if the nested parse
                                    // throws.
                                    input.limit(limitBefore);
                                }
                            }
                            // A repeated field 2 replaces any earlier proof rather than merging
                            // with it.
                            temp_block_content_proof = value;
                            break;
                        }
                    default:
                        // Unknown field numbers, and known numbers with an unexpected wire type,
                        // are handled here.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 are defined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            if ($unknownFields != null) {
                // Stored unknown fields are sorted so their order does not depend on wire order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockContentsProofResponse(
                    temp_status,
                    temp_block_content_proof,
                    $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through as they are, and any other exception is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a `BlockContentsProofResponse` to the specified `WritableSequentialData` output.
     *
     * @param data the `BlockContentsProofResponse` to write
     * @param out the `WritableSequentialData` to write the protobuf encoded input to
     * @throws IOException if writing to the output fails
     * @throws NullPointerException if any of the arguments are `null`
     */
    @Override
    public void write(@NonNull final BlockContentsProofResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnum(out, BlockContentsProofResponseSchema.STATUS, data.status());
        ProtoWriterTools.writeMessage(
                out, BlockContentsProofResponseSchema.BLOCK_CONTENT_PROOF,
                data.blockContentProof(), BlockContentsProof.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is field << 3 | wire-type ordinal. For example, field 7 with wire type 0
                // gives 56.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Measures the size of a protobuf message from the `ReadableSequentialData` input using this
     * codec.
     *
     * @param input the `ReadableSequentialData` containing the encoded protobuf data
     * @return the size of the protobuf message in bytes
     * @throws ParseException if parsing fails
     * @throws NullPointerException if any of the arguments are `null`
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // Parsing advances the input, so the size equals the bytes consumed by one message.
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(BlockContentsProofResponse data) {
        return data.protobufSize();
    }

    /**
     * Compares the given object with the object parsed from the input `ReadableSequentialData`.
     *
     * @param item the object to compare
     * @param input the serialized object
     * @return true if the object parsed from the `ReadableSequentialData` equals `item`
     * @throws ParseException if parsing fails
     * @throws NullPointerException if `item` is `null`
     */
    @Override
    public boolean fastEquals(
            @NonNull final BlockContentsProofResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public BlockContentsProofResponse getDefaultInstance() {
        return BlockContentsProofResponse.DEFAULT;
    }
}
