package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.CustomFeeLimit;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.schema.CustomFeeLimitSchema;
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
 * of type {@link CustomFeeLimit} to different data formats.
 */
public final class CustomFeeLimitProtoCodec implements Codec<CustomFeeLimit> {
    /**
     * Parse a {@link CustomFeeLimit} from the {@link ReadableSequentialData} input.
     * <p>
     * If the bytes provided by the input cannot be parsed by this method (including if they
     * cannot be completely parsed), this method will throw a {@link ParseException}.
     *
     * @param input The input containing bytes to parse. Cannot be null.
     * @param strictMode if set to true, then all unknown fields and invalid values are not allowed
     * @param maxDepth nested fields depth
     * @return A new {@link CustomFeeLimit}, never null.
     * @throws ParseException if the parsing fails. This exception can only be thrown if strictMode is true,
     *     or when parsing invalid or corrupted bytes.
     */
    @Override
    @NonNull
    public CustomFeeLimit parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // This guard limits recursion. Each nested parse gets maxDepth - 1, and empty nested
        // messages become defaults without recursing.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields decode to null for accountId and to an immutable empty list for fees.
            com.evnovia.hapi.node.base.AccountID accountId = null;
            List<com.evnovia.hapi.node.transaction.FixedFee> fees = Collections.emptyList();
            // Read all fields into local variables, then create the model from them.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the input runs out while a tag is being read, the loop ends without an
                    // error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // At the end of the stream, we can break.
                    break;
                }
                // The cases match whole tags, (field << 3) | wireType, so a known field number
                // with the wrong wire type reaches default and fails.
                int field = tag >>> 3;
                final FieldDefinition fieldDefinition = CustomFeeLimitSchema.getField(field);
                switch (tag) {
                    // Tag 10 = (1 << 3) | 2. A later occurrence replaces the earlier value instead
                    // of merging with it.
                    case 10 -> // accountId type=message wireType=2
                    {
                        // Parse with lim being current position + message length:
                        int length = input.readVarInt(false);
                        // An explicitly empty message gives AccountID.DEFAULT, which is different
                        // from the null left for an absent field.
                        if (length == 0) {
                            accountId = AccountID.DEFAULT;
                        } else {
                            if (length > 2_097_152) {
                                throw new ParseException("account_id size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must not reach past the enclosing limit.
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit stops the nested parser at the end of this
                                // message. The finally block restores the outer limit even when
                                // parsing throws.
                                input.limit(startPos + length);
                                accountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must use exactly the declared number of bytes.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 18 = (2 << 3) | 2. Each occurrence appends one FixedFee in input order,
                    // and a zero length appends FixedFee.DEFAULT.
                    case 18 -> // fees type=message wireType=2
                    {
                        // Parse with lim being current position + message length:
                        int length = input.readVarInt(false);
                        com.evnovia.hapi.node.transaction.FixedFee parsedElement;
                        if (length == 0) {
                            parsedElement = FixedFee.DEFAULT;
                        } else {
                            if (length > 2_097_152) {
                                throw new ParseException("fees size " + length + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                parsedElement = FixedFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so at most 2,097,152 fees are
                        // accepted.
                        if (fees.size() >= 2_097_152) {
                            throw new ParseException(
                                    "fees size %d is greater than max 2097152".formatted(fees.size()));
                        }
                        // The result must be assigned back, because the list starts as the
                        // immutable empty list.
                        fees = ProtoParserTools.addToList(fees, parsedElement);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf.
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
                            // Strict mode rejects unknown fields. Lenient mode skips them, with
                            // each skip capped at 2,097,152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2_097_152L);
                        } else {
                            // The field number is known, but its wire type does not match the case
                            // above.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new CustomFeeLimit(accountId, fees);
        } catch (final Exception anyException) {
            // Only ParseException escapes. Other exceptions, including the IOExceptions and buffer
            // exceptions thrown above, are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Writes a {@link CustomFeeLimit} to the {@link WritableSequentialData} output.
     *
     * @param data The data to write. The data must be fully populated, even if it holds
     * default values.
     * @param out The output. If the output is constrained to a specific number of
     * bytes, and the data is too large, then the write will terminate with
     * an exception and will have written an incomplete object to the output.
     *
     **/
    @Override
    public void write(@NonNull final CustomFeeLimit data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, CustomFeeLimitSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        // Fees are written in list order, which is the same order parse appends them in.
        ProtoWriterTools.writeMessageList(out, CustomFeeLimitSchema.FEES, data.fees(), FixedFee.PROTOBUF);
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
        // The encoded size is the distance parsing moved the position.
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
    public int measureRecord(CustomFeeLimit data) {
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
    public boolean fastEquals(@NonNull CustomFeeLimit item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality is checked on decoded values, not bytes, and the parse consumes the input.
        return item.equals(parse(input));
    }
    /**
     * Returns a protobuf message containing the default values of a message.
     *
     * @return returns a default instance
     */
    @Override
    public CustomFeeLimit getDefaultInstance() {
        return CustomFeeLimit.DEFAULT;
    }
}
