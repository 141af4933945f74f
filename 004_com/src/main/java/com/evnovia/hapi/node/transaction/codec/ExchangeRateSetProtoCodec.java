/*
 * Converts a FixedCustomFee to and from protobuf wire bytes, for a record with two singular nested
 * messages: a FixedFee in field 1 and an AccountID in field 2. parse reads tags in a loop and
 * decodes each nested field with that type's own PROTOBUF codec. Each nested parse runs under a
 * read limit equal to the field's declared length and with one less level of depth. After the
 * loop, parse builds the record from whatever fields were seen. write emits the same two fields in
 * field order, and measure and fastEquals both run parse, so any change to parse changes them too.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.node.transaction.schema.ExchangeRateSetSchema;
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

public final class ExchangeRateSetProtoCodec implements Codec<ExchangeRateSet> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull ExchangeRateSet parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // maxDepth goes down by one for each level of nesting, and a negative value means the
        // nesting is too deep. For example, with maxDepth 0 an empty currentRate still parses
        // because the nested parser is never called, but a non-empty one passes -1 down and fails
        // there.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field stays null if its tag never appears. If the same tag appears twice, the
            // later value replaces the earlier one.
            ExchangeRate currentRate = null;
            ExchangeRate nextRate = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we reached the end of the object inside the message
                    break;
                }
                // A protobuf tag holds the field number above the low three bits and the wire type
                // in those three bits, so tag 18 splits into field 2 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ExchangeRateSetSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited), since 1 << 3 | 2 =
                    // 10. Only that exact pair reaches this branch.
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message becomes ExchangeRate.DEFAULT without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            currentRate = ExchangeRate.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("currentRate size " + messageLength + " is greater than max 2097152");
                            }
                            // bound reads to the nested message's length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit. For example,
                                // position 100 with length 50 against a limit of 120 fails before
                                // any byte is read.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Because the limit is narrowed, the nested parser's own loop
                                // stops at the end of this field instead of reading on into the
                                // next outer tag.
                                currentRate = ExchangeRate.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parse stops before using all messageLength bytes,
                                // the field is rejected rather than letting its leftover bytes be
                                // read as outer tags.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the outer loop's
                                // bound correct even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). It gets the same
                    // length, bound and exact-end checks as currentRate.
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            nextRate = ExchangeRate.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("nextRate size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                nextRate = ExchangeRate.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Any tag other than 10 or 18 comes here, including a known field sent with
                    // another wire type. For example, tag 8 is field 1 with wire type 0, and it
                    // ends in the bad-tag error below.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines no wire types 6 or 7, so there is no way to know how
                        // many bytes such a field spans.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the schema has no such field number. strictMode
                        // rejects it; otherwise skipField passes over its bytes, with a cap of
                        // 2097152.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip the unknown field
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new ExchangeRateSet(currentRate, nextRate);
        } catch (Exception anyException) {
            // Every failure leaves as a ParseException: existing ones pass through unchanged, and
            // anything else is wrapped, such as the IOExceptions and buffer exceptions above.
            if(anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ExchangeRateSet data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes currentRate as field 1 and then nextRate as field 2. parse accepts the two in
        // either order.
        ProtoWriterTools.writeMessage(out, ExchangeRateSetSchema.CURRENT_RATE, data.currentRate(), ExchangeRate.PROTOBUF); //write message
        ProtoWriterTools.writeMessage(out, ExchangeRateSetSchema.NEXT_RATE, data.nextRate(), ExchangeRate.PROTOBUF); //write message
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one parse uses, taken as the change in position, and leaves the
        // input just past the message.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ExchangeRateSet data) {
        // Taken from the record itself, with no encoding pass.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ExchangeRateSet item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares it with equals. It costs as much as a full parse
        // and throws on bad bytes instead of returning false.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExchangeRateSet getDefaultInstance() {
        return ExchangeRateSet.DEFAULT;
    }
}
