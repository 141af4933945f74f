/*
 * Reads and writes ExecutedInitcode records in protobuf wire format. Field 1 is a nested contract
 * id. Fields 2 and 3 are the two alternatives of the initcode one-of: a nested InitcodeBookends
 * message or raw bytes. parseImpl reads tags until the input ends, fills these values and hands
 * unmatched tags to defaultCase, which rejects, keeps or skips them. The writeImpl overloads emit
 * whichever alternative the one-of holds, plus any kept unknown fields, to a stream or into a byte
 * array. The unknown-field capacity hint is static and shared across parses.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ExecutedInitcode;
import com.evnovia.hapi.block.stream.trace.InitcodeBookends;
import com.evnovia.hapi.block.stream.trace.schema.ExecutedInitcodeSchema;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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

/**
 * Protobuf codec for the {@link ExecutedInitcode} type.
 */
public final class ExecutedInitcodeProtoCodec extends Codec<ExecutedInitcode> {
    /**
     * Parsing starts from this UNSET one-of, and the strict duplicate check for field 2 compares
     * against it.
     */
    public static final OneOf<ExecutedInitcode.InitcodeOneOfType> INITCODE_UNSET =
            new OneOf<>(ExecutedInitcode.InitcodeOneOfType.UNSET, null);
    /** Largest number of unknown fields seen so far, used as the initial capacity of new unknown-field lists */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ExecutedInitcode parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The check runs before reading, and nested parses pass maxDepth - 1, so recursion depth
        // is bounded by the starting value.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent contract id stays null, and an absent initcode keeps the UNSET one-of.
            ContractID temp_contract_id = null;
            OneOf<ExecutedInitcode.InitcodeOneOfType> temp_initcode = INITCODE_UNSET;
            java.util.List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Reaching the end of input at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag without its low three bits. For example, tag 18 is
                // field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ExecutedInitcodeSchema.getField(field);
                // Matching on the full tag sends a known field with the wrong wire type to
                // defaultCase, where it causes a bad-tag IOException.
                switch (tag) {
                    case 10: {
                        // Tag 10 is field 1 as a length-delimited message. Only strict mode
                        // rejects a repeat; otherwise the last value is kept.
                        if (strictMode && temp_contract_id != null) {
                            throw new ParseException("A non-repeated contract_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        // A zero-length message yields ContractID.DEFAULT without a nested parse,
                        // so an empty id is not confused with an absent one.
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contract_id size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // The nested parser reads against a limit set at the message's end.
                            // The outer limit is put back in the finally block whether or not the
                            // nested parse succeeds.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before parsing. For example, 100 + 20 = 120 is greater than a
                                // limit of 110.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // The nested parser must use up exactly the declared length, or
                                // the message is rejected.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_contract_id = value;
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, the bookends alternative. In strict mode it fails if
                        // either alternative is already set, because temp_initcode no longer
                        // equals UNSET after field 2 or field 3 has been read.
                        if (strictMode && !temp_initcode.equals(INITCODE_UNSET)) {
                            throw new ParseException("A non-repeated initcode encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final InitcodeBookends value;
                        // Even an empty message sets the one-of to the bookends kind, using
                        // InitcodeBookends.DEFAULT as its value.
                        if (messageLength == 0) {
                            value = InitcodeBookends.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("initcode_bookends size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            // This uses the same bounded nested read as the contract id case,
                            // limited to this message's length and restored afterwards.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = InitcodeBookends.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // Consuming fewer bytes than declared means the nested message was
                                // malformed.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_initcode = new OneOf<>(ExecutedInitcode.InitcodeOneOfType.INITCODE_BOOKENDS, value);
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, the raw bytes alternative. In every mode it replaces
                        // whichever alternative was held before.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize); // F=BYTES  R=false
                        temp_initcode = new OneOf<>(ExecutedInitcode.InitcodeOneOfType.EXPLICIT_INITCODE, value);
                        break;
                    }
                    default: {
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
            }
            // Sorting fixes the order in which unknown fields are written back. The list size can
            // only raise the shared hint used to size later lists.
            if ($unknownFields != null) {
                java.util.Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ExecutedInitcode(temp_contract_id, temp_initcode, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. IOException, buffer exceptions and
            // anything else are wrapped into a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * This method represents a default case of switch on the field number.
     *
     * @param tag the tag read from the stream
     * @param field field number
     * @param f field definition
     * @param strictMode true only if we should do strict parsing
     * @param parseUnknownFields true if we should parse unknown fields
     * @param $unknownFields current list of unknown fields
     * @param input The stream to read from. It is positioned at the beginning of the value
     * @param maxSize the maximum allowed size of a field value
     * @return updated unknownFields list
     * @throws ParseException if unable to parse
     * @throws IOException if invalid tag or unable to skip fields
     */
    private java.util.List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            java.util.List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // the low three bits of a tag hold the wire type
        final int wireType = tag & 7;
        // Protobuf has no field 0, so such a tag means the encoding is corrupt.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The unknown-field list is allocated on first use, with the shared hint as its
                // starting capacity.
                if ($unknownFields == null) {
                    $unknownFields = new java.util.ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The value's raw bytes are kept with their field number and wire type, so
                // writeImpl can reproduce the original encoding.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping moves the input past the value so the loop can read the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field, but the tag's wire type did not match its case in
            // parseImpl.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The list is returned because it may have been created here, and the caller reassigns it.
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ExecutedInitcode data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The contract id is written first. Then at most one alternative is written, chosen by the
        // one-of kind, so UNSET writes neither. Each cast relies on the held value matching its
        // kind.
        ProtoWriterTools.writeMessage(out, ExecutedInitcodeSchema.CONTRACT_ID, data.contractId(), ContractID.PROTOBUF);
        if (data.initcode().kind() == ExecutedInitcode.InitcodeOneOfType.INITCODE_BOOKENDS) {
            ProtoWriterTools.writeMessage(
                    out,
                    ExecutedInitcodeSchema.INITCODE_BOOKENDS,
                    (InitcodeBookends) data.initcode().as(),
                    InitcodeBookends.PROTOBUF);
        }
        if (data.initcode().kind() == ExecutedInitcode.InitcodeOneOfType.EXPLICIT_INITCODE) {
            ProtoWriterTools.writeBytes(
                    out, ExecutedInitcodeSchema.EXPLICIT_INITCODE, (Bytes) data.initcode().as(), true);
        }
        // Write the unknown fields if they exist
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal, then the
                // captured bytes are copied. For example, field 5 with wire type 0 gives tag 40.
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
    protected final int writeImpl(@NonNull final ExecutedInitcode data, @NonNull final byte[] output, int startOffset) {
        // This mirrors the stream writer. Each helper returns its byte count, which advances
        // offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ExecutedInitcodeSchema.CONTRACT_ID, data.contractId(), ContractID.PROTOBUF);
        if (data.initcode().kind() == ExecutedInitcode.InitcodeOneOfType.INITCODE_BOOKENDS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    ExecutedInitcodeSchema.INITCODE_BOOKENDS,
                    (InitcodeBookends) data.initcode().as(),
                    InitcodeBookends.PROTOBUF);
        }
        if (data.initcode().kind() == ExecutedInitcode.InitcodeOneOfType.EXPLICIT_INITCODE) {
            offset += ProtoArrayWriterTools.writeBytes(
                    output, offset, ExecutedInitcodeSchema.EXPLICIT_INITCODE, (Bytes) data.initcode().as(), true);
        }
        // Write the unknown fields if they exist
        for (com.evnovia.pbj.runtime.UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The tag is written as an unsigned varint, followed by the raw bytes of the unknown
            // field; both byte counts are added to offset.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the number of bytes written from startOffset, not the final offset.
        return (offset - startOffset);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ExecutedInitcode data) {
        // The record computes its own encoded size.
        return data.protobufSize();
    }

    /**
     * A default instance of this model object.
     * this can be used in comparisons to check if a model is default and
     * also to reduce memory overhead by reusing the same default instance.
     * It must be deeply immutable.
     */
    @Override
    public ExecutedInitcode getDefaultInstance() {
        // A shared default record is returned instead of building a new one.
        return ExecutedInitcode.DEFAULT;
    }
}
