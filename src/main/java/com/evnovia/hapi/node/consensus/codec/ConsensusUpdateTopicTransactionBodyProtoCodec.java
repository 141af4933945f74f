/*
 * Converts a topic-update transaction body to and from protobuf wire bytes. Parsing reads tag
 * after tag and sends each recognised tag to a case that decodes a nested message or the wrapped
 * memo string within a narrowed input limit. Tags the switch does not match go to defaultCase,
 * which rejects, keeps or skips them. The two writeImpl variants emit the same fields in the same
 * order, one to a stream and one to a byte array, followed by any kept unknown fields.
 * measureRecord and getDefaultInstance delegate to the record type itself.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.schema.ConsensusUpdateTopicTransactionBodySchema;
import com.evnovia.hapi.node.transaction.FeeExemptKeyList;
import com.evnovia.hapi.node.transaction.FixedCustomFeeList;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for parsing and writing the contents inside a {@link ConsensusUpdateTopicTransactionBody}.
 */
public final class ConsensusUpdateTopicTransactionBodyProtoCodec extends Codec<ConsensusUpdateTopicTransactionBody> {
    /**
     * Starting capacity for the unknown-fields list, shared by every parse through this class; it
     * only grows, to the largest unknown-field count any parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @Override
    @NonNull
    protected final ConsensusUpdateTopicTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested parse below passes maxDepth - 1, so input whose nesting goes deeper than the
        // caller's starting depth ends here once the count drops below zero.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // These temporaries stay null when their field is absent from the input and are handed
            // to the constructor as they are.
            TopicID temp_topicID = null;
            String temp_memo = null;
            Timestamp temp_expirationTime = null;
            Key temp_adminKey = null;
            Key temp_submitKey = null;
            Duration temp_autoRenewPeriod = null;
            AccountID temp_autoRenewAccount = null;
            Key temp_fee_schedule_key = null;
            FeeExemptKeyList temp_fee_exempt_key_list = null;
            FixedCustomFeeList temp_custom_fees = null;
            // Created only when an unknown field is actually kept, so it is still null after a
            // parse that found none.
            List<UnknownField> $unknownFields = null;

            // In a nested parse the caller has already lowered the limit to the end of the
            // sub-message, so this loop stops at that boundary rather than at the end of the whole
            // buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes exactly where a tag would start is treated as a normal
                    // end of message.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // If there is no more data available to read then there is no more fields to read and we are finished.
                    break;
                }
                // The low three bits of the tag hold the wire type and the rest hold the field
                // number; for example, tag 74 is field 74 >>> 3 = 9 with wire type 74 & 7 = 2.
                final int field = tag >>> 3;
                // Returns null for a field number the schema does not define; only defaultCase
                // uses the result.
                final FieldDefinition f = ConsensusUpdateTopicTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so a known field number arriving with an
                // unexpected wire type falls through to default; every handled tag here is wire
                // type 2 (length-delimited).
                switch (tag) {
                    case 10: { // FIELD topicID
                        // In strict mode a repeated occurrence is an error; otherwise a later
                        // occurrence overwrites the earlier value, so the last one wins.
                        if (strictMode && temp_topicID != null) throw new ParseException("A non-repeated topicID encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TopicID value;
                        // A zero-length body still counts as present and yields the DEFAULT
                        // instance, which keeps it distinct from an absent field that stays null.
                        if (messageLength == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // changed or any bytes are read.
                            if (messageLength > maxSize) throw new ParseException("topicID size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit, for example 30 bytes
                                // at position 100 when the limit is 120, fails here; the outer
                                // catch turns this into a ParseException.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                // With startPos 100 and messageLength 20, the limit becomes 120,
                                // so the nested parser cannot read past its own bytes.
                                input.limit(startPos + messageLength);
                                value = TopicID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length;
                                // stopping early, for instance at 115 of 120, is rejected.
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the outer limit in finally lets the main loop keep
                                // reading the remaining fields even after a nested parse has moved
                                // or failed.
                                input.limit(limitBefore);
                            }
                        }
                        temp_topicID = value;
                        break;
                    }
                    case 18: { // FIELD memo
                        // memo is wrapped in a message whose only field is the string itself
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final String value;
                        // A negative wrapper length is rejected before it can be used to compute a
                        // limit.
                        if (valueTypeMessageSize < 0) {
                            throw new ParseException("memo size " + valueTypeMessageSize + " is negative");
                        } else if (valueTypeMessageSize > 0) {
                            if (valueTypeMessageSize > maxSize) throw new ParseException("memo size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            // As with nested messages, the limit is narrowed to the wrapper's end,
                            // so the inner string read cannot run into later fields.
                            final long beforeLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + valueTypeMessageSize) > beforeLimit) throw new BufferUnderflowException();
                                input.limit(startPos + valueTypeMessageSize);
                                final int valueFieldTag = input.readVarInt(false);
                                // The wrapper must open with field 1 and wire type 2, which is tag
                                // value 10. For example, bytes 18, 5, 10, 3, 'a', 'b', 'c' give a
                                // wrapper of size 5, inner tag 10 and a 3-byte string.
                                if ((valueFieldTag >>> 3) != 1 || (valueFieldTag & 7) != 2) {
                                    throw new ParseException("Unexpected tag " + valueFieldTag + " in memo");
                                }
                                // The string read is bounded both by the narrowed limit and by
                                // maxSize.
                                value = ProtoParserTools.readString(input, maxSize);
                            } finally {
                                input.limit(beforeLimit);
                            }
                        } else {
                            // A zero-size wrapper means the memo was present but empty, so it
                            // becomes an empty string, while a memo that never appears stays null.
                            value = "";
                        }
                        temp_memo = value;
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2; decoding follows the same bounded
                    // nested-message pattern as topicID.
                    case 34: { // FIELD expirationTime
                        if (strictMode && temp_expirationTime != null) throw new ParseException("A non-repeated expirationTime encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("expirationTime size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_expirationTime = value;
                        break;
                    }
                    // Tag 50 is field 6; adminKey and submitKey both decode through Key.PROTOBUF
                    // and differ only by tag.
                    case 50: { // FIELD adminKey
                        if (strictMode && temp_adminKey != null) throw new ParseException("A non-repeated adminKey encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("adminKey size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_adminKey = value;
                        break;
                    }
                    // Tag 58 is field 7; an empty body gives Key.DEFAULT, exactly as for adminKey.
                    case 58: { // FIELD submitKey
                        if (strictMode && temp_submitKey != null) throw new ParseException("A non-repeated submitKey encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("submitKey size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_submitKey = value;
                        break;
                    }
                    // Tag 66 is field 8, decoded as a Duration under the same length and limit
                    // checks.
                    case 66: { // FIELD autoRenewPeriod
                        if (strictMode && temp_autoRenewPeriod != null) throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final Duration value;
                        if (messageLength == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("autoRenewPeriod size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_autoRenewPeriod = value;
                        break;
                    }
                    // Tag 74 is field 9, decoded as an AccountID.
                    case 74: { // FIELD autoRenewAccount
                        if (strictMode && temp_autoRenewAccount != null) throw new ParseException("A non-repeated autoRenewAccount encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("autoRenewAccount size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_autoRenewAccount = value;
                        break;
                    }
                    // Tag 82 is field 10; this is the third Key-typed field and is handled
                    // identically to the other two.
                    case 82: { // FIELD fee_schedule_key
                        if (strictMode && temp_fee_schedule_key != null) throw new ParseException("A non-repeated fee_schedule_key encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("fee_schedule_key size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fee_schedule_key = value;
                        break;
                    }
                    // Tag 90 is field 11; the whole list arrives as one length-delimited message,
                    // so the strict duplicate check applies to the list rather than to its
                    // entries.
                    case 90: { // FIELD fee_exempt_key_list
                        if (strictMode && temp_fee_exempt_key_list != null) throw new ParseException("A non-repeated fee_exempt_key_list encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final FeeExemptKeyList value;
                        if (messageLength == 0) {
                            value = FeeExemptKeyList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("fee_exempt_key_list size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = FeeExemptKeyList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fee_exempt_key_list = value;
                        break;
                    }
                    // Tag 98 is field 12 and is the last field the switch recognises; every higher
                    // tag goes to default.
                    case 98: { // FIELD custom_fees
                        if (strictMode && temp_custom_fees != null) throw new ParseException("A non-repeated custom_fees encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final FixedCustomFeeList value;
                        if (messageLength == 0) {
                            value = FixedCustomFeeList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("custom_fees size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = FixedCustomFeeList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_custom_fees = value;
                        break;
                    }
                    default: {
                        // The returned list is reassigned because defaultCase may create it on the
                        // first unknown field it keeps.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            if ($unknownFields != null) {
                // Sorting puts kept unknown fields in the order defined by UnknownField's natural
                // ordering, and the write methods emit them in that order.
                Collections.sort($unknownFields);
                // Growing the shared capacity hint means later parses that keep as many unknown
                // fields avoid growing the list.
                $initialSizeOfUnknownFieldsArray = Math.max(
                        $initialSizeOfUnknownFieldsArray,
                        $unknownFields.size());
            }

            // Absent fields arrive as null and present-but-empty ones as their DEFAULT instance,
            // so the record can tell the two apart.
            return new ConsensusUpdateTopicTransactionBody(temp_topicID, temp_memo, temp_expirationTime,
                    temp_adminKey, temp_submitKey, temp_autoRenewPeriod,
                    temp_autoRenewAccount, temp_fee_schedule_key,
                    temp_fee_exempt_key_list, temp_custom_fees,
                    $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so its message survives; anything else is
            // wrapped, including the buffer exceptions from the bounds checks and the IOExceptions
            // from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the parse switch did not match. It returns the possibly newly created
     * unknown-field list, so the caller must store the result. It either throws, stores the
     * field's raw bytes, or skips past them, leaving the input at the next tag.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid on the wire, so a zero tag, such as stray zero padding,
        // stops the parse here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode refuses any field the schema lacks instead of storing or skipping it.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // The list is created lazily using the shared capacity hint, so parses with no
                // unknown fields allocate nothing.
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The raw bytes are kept together with the field number and wire type, which is
                // enough for the write methods to rebuild the original tag.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without parseUnknownFields the bytes are still consumed, so the next read lands
                // on a tag rather than in the middle of a value.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the schema knows the field number but the switch did not match the tag,
            // which means the wire type disagrees with the field's definition; for example, tag 8
            // is field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The list may still be null if no unknown field has been kept yet.
        return $unknownFields;
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull final ConsensusUpdateTopicTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in the same order the parse switch handles their tags, so output from
        // this method parses back through that switch.
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        // This is the writing counterpart of the memo parse, which expects the string inside a
        // wrapper message.
        ProtoWriterTools.writeOptionalString(out, ConsensusUpdateTopicTransactionBodySchema.MEMO, data.memo());
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.FEE_EXEMPT_KEY_LIST, data.feeExemptKeyList(), FeeExemptKeyList.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusUpdateTopicTransactionBodySchema.CUSTOM_FEES, data.customFees(), FixedCustomFeeList.PROTOBUF);
        // Kept unknown fields come after all known fields, so their position relative to known
        // fields can differ from the original input.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type enum's ordinal; for
                // example, field 20 with ordinal 0 gives 20 << 3 | 0 = 160.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written without a new length prefix, so they must already
                // hold the whole encoded value that follows the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(@NonNull final ConsensusUpdateTopicTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns how many bytes it wrote at offset, so summing those counts advances
        // the write position through the array.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, ConsensusUpdateTopicTransactionBodySchema.MEMO, data.memo());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.FEE_EXEMPT_KEY_LIST, data.feeExemptKeyList(), FeeExemptKeyList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusUpdateTopicTransactionBodySchema.CUSTOM_FEES, data.customFees(), FixedCustomFeeList.PROTOBUF);
        // Iterating an empty list writes nothing, so no emptiness check is needed here.
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag is built exactly as in the stream variant, so both writers produce identical
            // bytes for the same record.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the final offset; starting at offset 10 and ending
        // at 45 returns 35.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(ConsensusUpdateTopicTransactionBody data) {
        // Callers can size buffers from this value, so protobufSize must agree with the number of
        // bytes the writeImpl methods produce.
        return data.protobufSize();
    }

    /**
     * Returns the record's shared DEFAULT constant rather than building a new instance on each
     * call.
     */
    @Override
    public ConsensusUpdateTopicTransactionBody getDefaultInstance() {
        return ConsensusUpdateTopicTransactionBody.DEFAULT;
    }
}
