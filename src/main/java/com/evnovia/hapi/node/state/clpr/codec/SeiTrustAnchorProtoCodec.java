package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiTrustAnchor;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSet;
import com.evnovia.hapi.node.state.clpr.schema.SeiTrustAnchorSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Protobuf (PBJ) codec for {@link SeiTrustAnchor}. */
public final class SeiTrustAnchorProtoCodec extends Codec<SeiTrustAnchor> {
    /**
     * Initial capacity for the unknown fields list; it may only grow, never shrink.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SeiTrustAnchor parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1; a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var temp_chain_id = "";
            var temp_height = 0L;
            var temp_validator_set = (SeiValidatorSet) null;
            var temp_service_address = Bytes.EMPTY;
            // The list stays null while there are no unknown fields.
            List<UnknownField> $unknownFields = null;
            // Read loop.
            while (input.hasRemaining()) {
                // Read the varint tag, handling EOF normally, but rethrow other exceptions, this says when the buffer
                // has nothing left to read, meaning we are done reading
                final int tag;
                try {
                    // An EOF where a tag would start ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final var f = SeiTrustAnchorSchema.getField(field);
                // 10 is field 1 as a string, 16 is field 2 as a varint, 26 is field 3 as a message
                // and 34 is field 4 as bytes. For scalar fields, a repeat silently overwrites.
                switch (tag) {
                    case 10 -> {
                        final var value = ProtoParserTools.readString(input, maxSize);
                        temp_chain_id = value;
                    }
                    case 16 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_height = value;
                    }
                    case 26 -> {
                        // the field is not repeated, so outside strict mode the latest occurrence wins
                        if (strictMode && temp_validator_set != null) {
                            throw new ParseException("A non-repeated validator_set encountered more than once");
                        }
                        // Get the length of the field.
                        final int messageLength = input.readVarInt(false);
                        // Read the field
                        final SeiValidatorSet value;
                        // A zero-length message gives DEFAULT, not null, so a present but empty
                        // set stays different from a missing one.
                        if (messageLength == 0) {
                            value = SeiValidatorSet.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // changed.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "validator_set size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The nested message must fit inside the current limit. Otherwise
                                // raising the limit would let it read past the enclosing message.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested read loop stop at its own
                                // declared end.
                                input.limit(startPos + messageLength);
                                // Parsed one level deeper, with the same strictness and
                                // unknown-field settings.
                                value = SeiValidatorSet.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The original limit is restored even when the nested parse
                                // throws, so the outer loop sees the full input.
                                input.limit(limitBefore);
                            }
                        }
                        temp_validator_set = value;
                    }
                    case 34 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_service_address = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                } // switch
            } // loop
            if ($unknownFields != null) {
                // Sorting makes the order of unknown fields on write independent of their order on
                // input.
                Collections.sort($unknownFields);
                // A static shared by every parse; it only grows.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Build the object and return it
            return new SeiTrustAnchor(
                    temp_chain_id, temp_height, temp_validator_set, temp_service_address, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                // If a ParseException has been thrown, just propagate it up the call stack
                throw parseException;
            }
            // Any other exception gets wrapped in a ParseException
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles the `default` case when parsing: validates the tag and then rejects, collects or skips the
     * unknown field.
     *
     * @param tag             The tag field of the field to be parsed
     * @param field           The field to be parsed
     * @param f               The field definition of the field to be parsed
     * @param strictMode      When true, unknown fields are NOT ALLOWED. DANGER! THIS IS NOT FORWARD COMPATIBLE!
     * @param $unknownFields  The encountered yet unknown fields
     * @throws ParseException is thrown for parsing failure
     * @return the list of unknown fields collected so far
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of a tag hold the wire type.
        final int wireType = tag & 7;
        // Field number zero is invalid per the specs. Throw an IOException here to abort this message parse.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire Type 0 is a varInt, Wire Type 5 is a 32 bit fixed, Wire Type 1 is 64 bit fixed, Wire Type 2 is
        // a length delimited field, and Wire Type 3 and 4 are deprecated start and end types. Wire Type 6 or 7
        // is invalid for PBJ and protobuf. According to the specs, we throw an IOException here to abort the
        // parsing of this message.
        if (wireType >= 6) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If we have no field definition then it's an unknown field.
        if (f == null) {
            // If we're in strict mode then throw an exception now to end the parse.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // We're not in strict mode, so handle the unknown field.
            // If the user requested parsing unknown fields then decide what to do with the unknown
            if (parseUnknownFields) {
                // Lazy create the list of unknown fields
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw field bytes are kept so that writeImpl can write them back unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without collection, the field is still read past so the next tag is aligned.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        // Reached only when the field number is known but the wire type does not match its
        // definition.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SeiTrustAnchor data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, followed by the sorted unknown fields.
        ProtoWriterTools.writeString(out, SeiTrustAnchorSchema.CHAIN_ID, data.chainId(), true);
        ProtoWriterTools.writeLong(out, SeiTrustAnchorSchema.HEIGHT, data.height(), true);
        ProtoWriterTools.writeMessage(
                out, SeiTrustAnchorSchema.VALIDATOR_SET, data.validatorSet(), SeiValidatorSet.PROTOBUF);
        ProtoWriterTools.writeBytes(out, SeiTrustAnchorSchema.SERVICE_ADDRESS, data.serviceAddress(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag that was read, relying on the wire-type ordinal matching
                // its wire number. For example, field 6 with wire type 0 gives 48.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull SeiTrustAnchor data, @NonNull final byte[] output, int startOffset) {
        // Returns the number of bytes written. The caller's array must have room for measureRecord
        // bytes from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeString(
                output, offset, SeiTrustAnchorSchema.CHAIN_ID, data.chainId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, SeiTrustAnchorSchema.HEIGHT, data.height(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, SeiTrustAnchorSchema.VALIDATOR_SET, data.validatorSet(), SeiValidatorSet.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, SeiTrustAnchorSchema.SERVICE_ADDRESS, data.serviceAddress(), true);
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SeiTrustAnchor data) {
        // The size writeImpl will produce, nested message and unknown fields included.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SeiTrustAnchor getDefaultInstance() {
        return SeiTrustAnchor.DEFAULT;
    }
}
