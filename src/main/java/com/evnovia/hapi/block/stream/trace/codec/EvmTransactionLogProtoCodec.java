/*
 * Reads and writes EvmTransactionLog records in protobuf wire format. parseImpl reads tags until
 * the input ends and handles field 1 (a nested contract id message), field 2 (the data bytes) and
 * field 3 (the repeated topics). Every other tag goes to defaultCase, which rejects, keeps or
 * skips it. The two writeImpl overloads emit the same fields in field-number order to a stream or
 * into a byte array, then any kept unknown fields, so written output parses back to the same
 * record. The static capacity hint is shared by every parse in the JVM and only ever grows.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.EvmTransactionLog;
import com.evnovia.hapi.block.stream.trace.schema.EvmTransactionLogSchema;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for the {@link EvmTransactionLog} type.
 */
public final class EvmTransactionLogProtoCodec extends Codec<EvmTransactionLog> {
    /** Largest number of unknown fields seen so far, used as the initial capacity of new unknown-field lists */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EvmTransactionLog parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check comes before any byte is read. Each nested parse receives maxDepth - 1,
        // so a chain of nested messages deeper than the starting depth stops here instead of
        // recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values used when a field is absent: a null contract id, empty data and
            // an empty topic list. The unknown-field list stays null until a field is actually
            // kept.
            ContractID temp_contract_id = null;
            Bytes temp_data = Bytes.EMPTY;
            java.util.List<Bytes> temp_topics = java.util.Collections.emptyList();
            java.util.List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag is the field number shifted left by three, ORed with the wire type. For
                // example, tag 26 is (3 << 3) | 2, which is field 3 with length-delimited wire
                // type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = EvmTransactionLogSchema.getField(field);
                // The switch is on the whole tag, not on the field number alone. A known field
                // that arrives with an unexpected wire type therefore falls to defaultCase, which
                // finds a non-null definition and throws the bad-tag IOException.
                switch (tag) {
                    case 10: {
                        // Tag 10 is field 1 with wire type 2. In strict mode a second contract_id
                        // is rejected. Otherwise the later value replaces the earlier one.
                        if (strictMode && temp_contract_id != null) {
                            throw new ParseException("A non-repeated contract_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        // An empty nested message becomes ContractID.DEFAULT without calling the
                        // nested parser. This keeps a present-but-empty id distinct from an absent
                        // one, which stays null.
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contract_id size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // The limit is narrowed to the end of the nested message so the nested
                            // parser cannot read past it. The finally block restores the old limit
                            // even on failure.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, with startPos 100, messageLength 20 and oldLimit
                                // 110, the end would be 120, which is greater than 110, so a
                                // BufferUnderflowException is thrown. It is then wrapped into a
                                // ParseException further down.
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
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short means the nested message ended early, and that is
                                // treated as an error.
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
                        // Tag 18 is field 2. A repeated occurrence simply replaces the earlier
                        // data in every mode.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize); // F=BYTES  R=false
                        temp_data = value;
                        break;
                    }
                    case 26: {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        // The topic count is checked before each add. The list can therefore hold
                        // up to maxSize entries, and the next topic throws.
                        if (temp_topics.size() >= maxSize) {
                            throw new ParseException("topics size %d is greater than max maxSize"
                                    .formatted(temp_topics.size()));
                        }
                        // The returned list is what gets kept, so the result of addToList is
                        // reassigned each time.
                        temp_topics = ProtoParserTools.addToList(temp_topics, value);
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
            // When parsing is finished, a growable topic list is switched to read-only so the
            // record's topics cannot change afterwards.
            if (temp_topics instanceof UnmodifiableArrayList unmodifiableTopics) {
                unmodifiableTopics.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Sorting gives the kept unknown fields a stable order for writing back. Their
                // count raises the shared capacity hint; for example, a parse that kept 3 fields
                // moves the hint from 1 to 3 for later lists.
                java.util.Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EvmTransactionLog(temp_contract_id, temp_data, temp_topics, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is, so its message is not nested. Other failures,
            // such as IOException or the buffer exceptions, are wrapped.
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
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created only when the first unknown field is kept, so messages
                // without unknown fields allocate nothing.
                if ($unknownFields == null) {
                    $unknownFields = new java.util.ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the value and stores its raw bytes with the field number
                // and wire type, so writeImpl can re-emit them unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping advances the input past the value, so the next readVarInt starts on a
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // This is reached for a field the schema knows but whose wire type matched no case
            // above.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EvmTransactionLog data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The fields are written in field-number order and the unknown fields last, which matches
        // the order parseImpl reads.
        ProtoWriterTools.writeMessage(out, EvmTransactionLogSchema.CONTRACT_ID, data.contractId(), ContractID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, EvmTransactionLogSchema.DATA, data.data(), true);
        ProtoWriterTools.writeBytesList(out, EvmTransactionLogSchema.TOPICS, data.topics());
        // Write the unknown fields if they exist
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wireType ordinal, which relies on the enum
                // ordinal matching the wire type number. For example, field 7 with wire type 2
                // gives 58. The raw bytes captured during parsing follow the tag.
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
    protected final int writeImpl(@NonNull final EvmTransactionLog data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances offset. The method
        // returns the total written; for example, starting at 10 and ending at 42 returns 32.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, EvmTransactionLogSchema.CONTRACT_ID, data.contractId(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmTransactionLogSchema.DATA, data.data(), true);
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, EvmTransactionLogSchema.TOPICS, data.topics());
        // Write the unknown fields if they exist
        for (com.evnovia.pbj.runtime.UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset - startOffset);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EvmTransactionLog data) {
        // The size comes from the record itself rather than being computed by this codec.
        return data.protobufSize();
    }

    /**
     * A default instance of this model object.
     * this can be used in comparisons to check if a model is default and
     * also to reduce memory overhead by reusing the same default instance.
     * It must be deeply immutable.
     */
    @Override
    public EvmTransactionLog getDefaultInstance() {
        // The shared default record is returned, not a new instance.
        return EvmTransactionLog.DEFAULT;
    }
}
