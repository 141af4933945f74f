package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.hapi.node.transaction.schema.AssessedCustomFeeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Provides a Protobuf-defined codec for reading and writing objects
 * of type {@link AssessedCustomFee} to different data formats.
 */
public final class AssessedCustomFeeProtoCodec implements Codec<AssessedCustomFee> {
    /**
     * Parse a {@link AssessedCustomFee} from the {@link ReadableSequentialData} input.
     * <p>
     * If the bytes provided by the input cannot be parsed by this method (including if they
     * cannot be completely parsed), this method will throw a {@link ParseException}.
     *
     * @param input The input containing bytes to parse. Cannot be null.
     * @param strictMode if set to true, then all unknown fields and invalid values are not allowed
     * @param maxDepth nested fields depth
     * @return A new {@link AssessedCustomFee}, never null.
     * @throws ParseException if the parsing fails. This exception can only be thrown if strictMode is true,
     *     or when parsing invalid or corrupted bytes.
     */
    @Override
    @NonNull
    public AssessedCustomFee parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, and this guard limits that recursion.
        // With maxDepth 0 this message still parses, but any non-empty nested message fails. Empty
        // nested messages never recurse.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The locals start at the values an absent field decodes to: 0 for amount, null for
            // the single messages and an immutable empty list for the repeated field.
            long amount = 0L;
            com.evnovia.hapi.node.base.TokenID tokenId = null;
            com.evnovia.hapi.node.base.AccountID feeCollectorAccountId = null;
            List<com.evnovia.hapi.node.base.AccountID> effectivePayerAccountId = Collections.emptyList();
            // Read all fields into local variables, then create the model from them.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If a tag cannot be completed at the end of the input, the loop ends without
                    // an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // At the end of the stream, we can break.
                    break;
                }
                // A tag packs the field number and wire type as (field << 3) | wireType. The cases
                // below match whole tags, so a known field with an unexpected wire type falls
                // through to default.
                int field = tag >>> 3;
                final FieldDefinition fieldDefinition = AssessedCustomFeeSchema.getField(field);
                switch (tag) {
                    // Tag 8 = (1 << 3) | 0, a varint. If the field appears more than once, the
                    // last value wins.
                    case 8 -> // amount type=int64 wireType=0
                    amount = ProtoParserTools.readInt64(input);
                    // Tag 18 = (2 << 3) | 2, a length-delimited message. A later occurrence
                    // replaces the earlier value, and nothing is merged.
                    case 18 -> // tokenId type=message wireType=2
                    {
                        // Parse with lim being current position + message length:
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            // Zero length means the field was present but empty. It becomes the
                            // default instance, not null.
                            tokenId = TokenID.DEFAULT;
                        } else {
                            // Lengths over 2,097,152 are rejected before the limit is changed.
                            if (length > 2_097_152) {
                                throw new ParseException("token_id size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the declared length runs past the current limit, the message
                                // is truncated.
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit makes the nested parser's hasRemaining loop
                                // stop at the end of this sub-message.
                                input.limit(startPos + length);
                                tokenId = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must use exactly the declared length. If it
                                // stops short, the bytes did not form one complete message.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer limit survives
                                // both success and exceptions.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 26 = (3 << 3) | 2. It follows the same framing and replacement rules as
                    // tokenId.
                    case 26 -> // feeCollectorAccountId type=message wireType=2
                    {
                        // Parse with lim being current position + message length:
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            feeCollectorAccountId = AccountID.DEFAULT;
                        } else {
                            if (length > 2_097_152) {
                                throw new ParseException(
                                        "fee_collector_account_id size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                feeCollectorAccountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 34 = (4 << 3) | 2. Each occurrence appends one element in input order,
                    // and a zero length appends AccountID.DEFAULT.
                    case 34 -> // effectivePayerAccountId type=message wireType=2
                    {
                        // Parse with lim being current position + message length:
                        int length = input.readVarInt(false);
                        com.evnovia.hapi.node.base.AccountID parsedElement;
                        if (length == 0) {
                            parsedElement = AccountID.DEFAULT;
                        } else {
                            if (length > 2_097_152) {
                                throw new ParseException(
                                        "effective_payer_account_id size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                parsedElement = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is checked before adding. Once the list holds
                        // 2,097,152 entries, the next entry fails.
                        if (effectivePayerAccountId.size() >= 2_097_152) {
                            throw new ParseException(
                                    "effective_payer_account_id size %d is greater than max 2097152"
                                            .formatted(effectivePayerAccountId.size()));
                        }
                        // The result must be assigned back, because the list starts as the
                        // immutable Collections.emptyList().
                        effectivePayerAccountId = ProtoParserTools.addToList(effectivePayerAccountId, parsedElement);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // See if it is a known wire type; if not, we are cooked.
                        if (wireType > 5) {
                            // We can't even skip this field because we don't know the wire type!
                            // Therefore, we cannot create a Bytes or count the skipped bytes, so we
                            // can do NOTHING with this input at all.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // Unknown fields fail in strict mode. Otherwise they are skipped, and
                            // each skip is capped at 2,097,152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2_097_152L);
                        } else {
                            // This is reached when the field number is known but its wire type
                            // does not match the case above.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // A message field that never appeared stays null, and the list stays empty.
            return new AssessedCustomFee(amount, tokenId, feeCollectorAccountId, effectivePayerAccountId);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Every other exception, including the
            // IOExceptions and buffer exceptions thrown above, is wrapped, so callers only see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Writes a {@link AssessedCustomFee} to the {@link WritableSequentialData} output.
     *
     * @param data The data to write. The data must be fully populated, even if it holds
     * default values.
     * @param out The output. If the output is constrained to a specific number of
     * bytes, and the data is too large, then the write will terminate with
     * an exception and will have written an incomplete object to the output.
     *
     **/
    @Override
    public void write(@NonNull final AssessedCustomFee data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, AssessedCustomFeeSchema.AMOUNT, data.amount(), true);
        ProtoWriterTools.writeMessage(out, AssessedCustomFeeSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, AssessedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, data.feeCollectorAccountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                AssessedCustomFeeSchema.EFFECTIVE_PAYER_ACCOUNT_ID,
                data.effectivePayerAccountId(),
                AccountID.PROTOBUF);
    }
    /**
     * Returns the number of bytes that must be written to the output for
     * this object.
     *
     * @param input The input. If the input is constrained to a specific number of
     * bytes, and the data is too large, then the measurement will
     * terminate with an exception and will have communicated an
     * incomplete size.
     *
     * @throws ParseException Thrown if parsing is necessary and the input
     * data cannot be parsed
     **/
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Parsing moves the position forward, so the distance moved is the encoded size of one
        // message. The cast assumes that size fits in an int.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    /**
     * Returns the number of bytes required to represent this object.
     *
     * @param data The object. Cannot be null.
     * @return How many bytes would be required to represent this object
     **/
    @Override
    public int measureRecord(AssessedCustomFee data) {
        // This uses the model's cached protobufSize and does not encode anything.
        return data.protobufSize();
    }
    /**
     * A simple test to determine whether the input contains bytes that are equal
     * to the provided item.
     *
     * @param item The object to compare
     * @param input The input to compare
     * @return true if the bytes are equal
     **/
    @Override
    public boolean fastEquals(@NonNull AssessedCustomFee item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decoded values are compared, not raw bytes. The parse also moves the input position
        // forward.
        return item.equals(parse(input));
    }
    /**
     * Returns a protobuf message containing the default values of a message.
     *
     * @return returns a default instance
     */
    @Override
    public AssessedCustomFee getDefaultInstance() {
        return AssessedCustomFee.DEFAULT;
    }
}
