/*
 * Reads and writes a ConsensusCreateTopicTransactionBody in protobuf wire format. parseImpl reads
 * tags until the input runs out and switches on the full tag, which holds both the field number
 * and the wire type. Sub-messages go through parseSubMessage, which fences the input to the
 * declared length before the nested codec runs. Unrecognised fields are rejected, kept as
 * UnknownField entries or skipped, depending on the flags. Both writeImpl overloads emit the known
 * fields in the same order and then append the kept unknown fields. A static capacity hint is read
 * and grown by every parse call.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a codec for reading and writing a {@link ConsensusCreateTopicTransactionBody} in PB format
 */
public final class ConsensusCreateTopicTransactionBodyProtoCodec
        extends Codec<ConsensusCreateTopicTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ConsensusCreateTopicTransactionBody parseImpl(@NonNull final ReadableSequentialData input,
            boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize) throws ParseException {
        // parseSubMessage passes maxDepth-1 to nested codecs, so each level of nesting spends one
        // unit of this budget.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            String memo = "";
            Key adminKey = null;
            Key submitKey = null;
            Duration autoRenewPeriod = null;
            AccountID autoRenewAccount = null;
            Key feeScheduleKey = null;
            List<Key> feeExemptKeyList = Collections.emptyList();
            List<FixedCustomFee> customFees = Collections.emptyList();
            // The list stays null until the first unknown field is kept, so a parse without
            // unknown fields allocates nothing for it.
            List<UnknownField> unknownFields = null;

            // Read all the fields
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag is taken to mean the message is
                    // complete, not that it failed.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // There aren't any more fields
                    break;
                }

                // The low three bits of a tag are the wire type and the rest is the field number:
                // tag 18 gives field 2 (18>>>3) and wire type 2 (18&7), which means
                // length-delimited.
                final int field = tag >>> 3;
                // The schema lookup is used only in the default branch, to tell a truly unknown
                // field from a known one that arrived with an unexpected wire type.
                final FieldDefinition f =
                        com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.getField(
                                field);

                // The case values are field<<3|2: 10 is field 1, 50 is field 6 and 82 is field 10.
                // A known field number sent with another wire type therefore falls to the default
                // branch.
                switch (tag) {
                    case 10 -> {
                        final var value = ProtoParserTools.readString(input, maxSize);
                        // The memo has no duplicate check even in strict mode, so the last
                        // occurrence wins.
                        memo = value;
                    }
                    case 18 -> {
                        // A zero-length sub-message yields the non-null DEFAULT, so even an empty
                        // first occurrence makes a second one fail in strict mode; in lenient mode
                        // the last one wins.
                        if (strictMode && adminKey != null)
                            throw new ParseException(
                                    "A non-repeated adminKey encountered more than once");
                        final var value = parseSubMessage(input,strictMode, parseUnknownFields, maxDepth, maxSize, "adminKey", Key.PROTOBUF, Key.DEFAULT);
                        adminKey = value;
                    }
                    case 26 -> {
                        if (strictMode && submitKey != null)
                            throw new ParseException(
                                    "A non-repeated submitKey encountered more than once");
                        final var value = parseSubMessage(input,strictMode, parseUnknownFields, maxDepth, maxSize, "submitKey", Key.PROTOBUF, Key.DEFAULT);
                        submitKey = value;
                    }
                    case 50 -> {
                        if (strictMode && autoRenewPeriod != null)
                            throw new ParseException(
                                    "A non-repeated autoRenewPeriod encountered more than once");
                        final var value = parseSubMessage(input,strictMode, parseUnknownFields, maxDepth, maxSize, "autoRenewPeriod", Duration.PROTOBUF, Duration.DEFAULT);
                        autoRenewPeriod = value;
                    }
                    case 58 -> {
                        if (strictMode && autoRenewAccount != null)
                            throw new ParseException(
                                    "A non-repeated autoRenewAccount encountered more than once");
                        final var value = parseSubMessage(input,strictMode, parseUnknownFields, maxDepth, maxSize, "autoRenewAccount", AccountID.PROTOBUF, AccountID.DEFAULT);
                        autoRenewAccount = value;
                    }
                    case 66 -> {
                        if (strictMode && feeScheduleKey != null)
                            throw new ParseException(
                                    "A non-repeated fee_schedule_key encountered more than once");
                        final var value = parseSubMessage(input,strictMode, parseUnknownFields, maxDepth, maxSize, "fee_schedule_key", Key.PROTOBUF, Key.DEFAULT);
                        feeScheduleKey = value;
                    }
                    case 74    -> {
                        final var value = parseSubMessage(input,strictMode, parseUnknownFields, maxDepth, maxSize, "fee_exempt_key_list", Key.PROTOBUF, Key.DEFAULT);
                        // The element is parsed before the count is checked. With maxSize 3, the
                        // fourth element fails because the size is already 3.
                        if (feeExemptKeyList.size() >= maxSize)
                            throw new ParseException("fee_exempt_key_list size %d is greater than max maxSize".formatted(feeExemptKeyList.size()));
                        // The result is reassigned because the starting value is the immutable
                        // Collections.emptyList().
                        feeExemptKeyList = ProtoParserTools.addToList(feeExemptKeyList, value);
                    }
                    case 82    -> {
                        final var value = parseSubMessage(input,strictMode, parseUnknownFields, maxDepth, maxSize, "custom_fees", FixedCustomFee.PROTOBUF, FixedCustomFee.DEFAULT);
                        if (customFees.size() >= maxSize)
                            throw new ParseException("custom_fees size %d is greater than max maxSize".formatted(customFees.size()));
                        customFees = ProtoParserTools.addToList(customFees, value);
                    }
                    default -> {
                        // It may be a repeated, or unknown field. Figure out the wire type and skip, or record
                        // the unknown field.
                        final var wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so it points to corrupt input.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        } else if(wireType > 5){
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    // The starting capacity comes from the static hint, which
                                    // grows with the largest count of unknown fields seen so far.
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // read the bytes of this field so that we can add to unknown fields
                                unknownFields.add(new UnknownField(field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                                maxSize)));
                            } else {
                                // skip the field
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // This is reached only for a known field number with a wrong wire
                            // type, for example tag 16 (field 2, varint) where adminKey expects a
                            // length-delimited value.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // The lists built by addToList are frozen before they reach the record.
            if(feeExemptKeyList instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if(customFees instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (unknownFields != null) {
                // The kept unknown fields are stored in UnknownField's natural order, not in
                // arrival order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ConsensusCreateTopicTransactionBody(memo, adminKey, submitKey, autoRenewPeriod,
                    autoRenewAccount, feeScheduleKey, feeExemptKeyList, customFees, unknownFields);
        } catch (final ParseException ex){
            // ParseExceptions are rethrown as they are so that they are not wrapped a second time;
            // anything else, such as IOException or buffer errors, is wrapped below.
            throw ex;
        } catch (final Exception ex) {
            // Something went wrong
            throw new ParseException(ex);
        }
    }

    /**
     * Reads a length-delimited sub-message; a zero length yields the default value. The read is limited to the
     * declared length and must consume exactly that many bytes.
     */
    private static <T> T parseSubMessage(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize, final String fieldName,
            final Codec<T> codec, final T defaultValue) throws ParseException {
        // The varint length prefix says how many bytes belong to this sub-message.
        final int messageLength = input.readVarInt(false);
        // An empty sub-message returns the default without calling the nested codec, so the depth
        // check does not apply to it.
        if (messageLength == 0) {
            return defaultValue;
        }
        // Oversized lengths are rejected before the limit is touched.
        if (messageLength > maxSize) {
            throw new ParseException(fieldName + " size " + messageLength + " is greater than max " + maxSize);
        }
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // A length that runs past the current limit is rejected as an underflow; parseImpl
            // wraps it in a ParseException.
            if (startPos + messageLength > limitBefore) {
                throw new BufferUnderflowException();
            }
            // The narrowed limit makes the nested codec's hasRemaining loop stop at the end of the
            // sub-message: with position 10 and length 5 the limit becomes 15.
            input.limit(startPos + messageLength);
            final T value = codec.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            // The nested parse must consume exactly the declared length; stopping early, for
            // example on an EOF while reading a tag, leaves the position short and fails here.
            if (startPos + messageLength != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            // The outer limit is restored even on failure, so the caller's input is never left
            // fenced.
            input.limit(limitBefore);
        }
    }

    /** Initial capacity of the unknown fields list. After each parse that found unknown fields it becomes the
     *  max of its previous value and the number of unknown fields just parsed.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ConsensusCreateTopicTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, matching the tags parseImpl expects.
        ProtoWriterTools.writeString(out, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(),
                Duration.PROTOBUF);
        ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(),
                AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(),
                Key.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.FEE_EXEMPT_KEY_LIST, data.feeExemptKeyList(),
                Key.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.CUSTOM_FEES, data.customFees(), FixedCustomFee.PROTOBUF);

        // Unknown fields are written after all known fields. Each tag is rebuilt as field<<3 |
        // wire-type ordinal, mirroring the split in parseImpl, and is followed by the stored
        // bytes.
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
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
    protected final int writeImpl(@NonNull final ConsensusCreateTopicTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, so the offset advances field by field.
        // The array must already be large enough, for example as sized by measureRecord.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeString(output, offset, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(),
                Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(),
                AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(),
                Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.FEE_EXEMPT_KEY_LIST, data.feeExemptKeyList(),
                Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema.CUSTOM_FEES, data.customFees(), FixedCustomFee.PROTOBUF);

        // The unknown-field trailer is built the same way as in the stream writer, so both
        // overloads produce the same bytes.
        for(final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the byte count, not the end offset: starting at 4 and ending at 20 returns
        // 16.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ConsensusCreateTopicTransactionBody record) {
        // The size comes from the record itself rather than from a trial write.
        return record.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ConsensusCreateTopicTransactionBody getDefaultInstance() {
        // The shared DEFAULT constant is returned, not a fresh object.
        return ConsensusCreateTopicTransactionBody.DEFAULT;
    }
}
