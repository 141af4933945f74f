package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.ChainOfTrustProof;
import com.evnovia.hapi.block.stream.NodeSignatures;
import com.evnovia.hapi.block.stream.schema.ChainOfTrustProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This Codec parses and writes binary protobuf data for instances of the class ChainOfTrustProof.
 */
public final class ChainOfTrustProofProtoCodec extends Codec<ChainOfTrustProof> {
    /**
     * The initial capacity of the list to allocate when we need to store unknown fields for the current record. Initial
     * value is 1 as we don't know if we will get any unknown fields. After each record with unknown fields we set this
     * to the maximum of the current value and the number of unknown fields in that record.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * This is used to indicate unset "oneof" fields.
     */
    public static final OneOf<ChainOfTrustProof.ProofOneOfType> PROOF_UNSET =
            new OneOf<>(ChainOfTrustProof.ProofOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ChainOfTrustProof parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth minus one, so a negative value means the
        // input nests deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize default values
            OneOf<ChainOfTrustProof.ProofOneOfType> proof = PROOF_UNSET;
            // Store unknown fields as we find them. As they are encountered, we add them to this list.
            List<UnknownField> unknownFields = null;

            // Loop until we have reached the end of the input
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Read the tag as a plain (non zig-zag) varint
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // We ran off the end of the buffer, so we are done
                    break;
                }
                // Parse the individual bits of the tag
                final int field = tag >>> 3;
                // The schema lookup happens before the switch so the default branch can tell an
                // unknown field number from a known field sent with an unexpected wire type.
                final FieldDefinition fieldDefinition = ChainOfTrustProofSchema.getField(field);
                // The switch matches the whole tag, which is the field number shifted left three
                // bits OR the wire type. 10 is field 1 and 18 is field 2, both length-delimited
                // (wire type 2).
                switch (tag) {
                    case 10-> {
                        // field com.evnovia.hapi.block.stream.NodeSignatures node_signatures = 1 in oneof proof
                        final NodeSignatures value;
                        // A zero length gives the shared default instance and never calls the
                        // nested parser. Longer lengths are capped at 2097152 bytes (2 MiB) before
                        // anything is read.
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) value = NodeSignatures.DEFAULT;
                        else {
                            // Protect against a serious performance hit and/or OOM if the message length is insane
                            if (messageLength > 2097152) {
                                throw new ParseException("node_signatures size "+messageLength+" is greater than max 2097152");
                            }
                            // The outer limit is saved and then narrowed to the end of this
                            // message so the nested parser cannot read into the following fields.
                            // The finally block restores it even when the nested parse throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before the limit is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                    value = NodeSignatures.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1);
                                    // The nested parser must finish exactly at the end of the
                                    // declared length. Stopping short means bytes inside the
                                    // message were left unread.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // A later oneof field replaces an earlier one, so if both appear in the
                        // input the last one wins.
                        proof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.NODE_SIGNATURES, value);
                    }
                    case 18-> {
                        // field com.evnovia.pbj.runtime.io.buffer.Bytes wraps_proof = 2 in oneof proof
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        proof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF, value);
                    }
                    default -> {
                        // Protobuf defines wire types 0 to 5 and never uses field number 0, so
                        // anything else is malformed input.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // When parsing the fields, in the event that we see fields that we do not understand, they
                            // will be treated as "unknown fields" and kept in order to be used by custom codecs which
                            // want to add semantics around what they should do with these unknowns.
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),2097152)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),2097152);
                            }
                        } else {
                            // This field number is known, but the tag did not match the wire type
                            // expected for it.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            // If unknown fields occurred, sort them by field.
            if (unknownFields != null) {
                // Sorting puts unknown fields in field-number order, and write emits them in that
                // order.
                Collections.sort(unknownFields);
                // This capacity hint is static. Every parse of this type shares it and it only
                // grows, so one record with many unknown fields enlarges the first list for all
                // later records.
                initialSizeOfUnknownFieldsArray = Math.max(
                        initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields stays null when no unknown field was kept.
            return new ChainOfTrustProof(proof, unknownFields);
        } catch (final Exception anyException) {
            // If it is a parse exception, just re-throw
            if (anyException instanceof ParseException p) {
                throw p;
            }
            // Every other failure, including the IOExceptions above and buffer exceptions, is
            // wrapped so that callers only ever see ParseException.
            throw new ParseException(anyException);

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ChainOfTrustProof data, @NonNull final WritableSequentialData out) throws IOException {
        // field com.evnovia.hapi.block.stream.NodeSignatures node_signatures = 1 in oneof proof
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.NODE_SIGNATURES) {
            // Only the branch matching the set kind writes anything. An UNSET proof produces no
            // bytes for the oneof.
            ProtoWriterTools.writeMessage(out, ChainOfTrustProofSchema.NODE_SIGNATURES, (NodeSignatures)data.proof().as(), NodeSignatures.PROTOBUF);
        }
        // field com.evnovia.pbj.runtime.io.buffer.Bytes wraps_proof = 2 in oneof proof
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF) {
            ProtoWriterTools.writeBytes(out, ChainOfTrustProofSchema.WRAPS_PROOF, (RandomAccessData)data.proof().as(), true);
        }
        // any unknown fields that were parsed, should now be written out directly in their sorted field order.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. This
                // relies on the ordinal equalling the wire type number that ProtoConstants.get
                // mapped during parse. For example, field 5 with wire type 2 gives tag 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // This runs a full parse and reports how far the position moved. It costs as much as
        // parsing and leaves the input positioned after the message.
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final ChainOfTrustProof data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull ChainOfTrustProof item,  @NonNull ReadableSequentialData input) throws ParseException {
        // There is no shortcut here: the input is fully parsed and then compared with equals.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChainOfTrustProof getDefaultInstance() {
        return ChainOfTrustProof.DEFAULT;
    }
}
