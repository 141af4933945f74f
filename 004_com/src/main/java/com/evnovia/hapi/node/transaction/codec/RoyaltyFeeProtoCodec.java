/*
 * Decodes a RoyaltyFee from protobuf bytes and encodes it back, holding two optional nested
 * messages: a Fraction under field 1 and a FixedFee under field 2. parse reads the input tag by
 * tag. It hands each nested body to the Fraction or FixedFee codec inside a read limit narrowed to
 * that body, and builds the record once the input runs out. write emits the same two fields in
 * field-number order, while measure and fastEquals run parse and so advance the input they are
 * given.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
import com.evnovia.hapi.node.transaction.schema.RoyaltyFeeSchema;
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

/**
 * Robust ProtoParserTools Codec for the {@link RoyaltyFee} model object. Note that this codec is used to parse as well
 * as write the object back in protobuf format.
 */
public final class RoyaltyFeeProtoCodec implements Codec<RoyaltyFee> {

    @Override
    @NonNull
    public RoyaltyFee parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a call with maxDepth 0 can still
        // read this message but fails as soon as it meets a non-empty Fraction or FixedFee.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields start as null, so a field missing from the input reaches the RoyaltyFee
            // constructor as null rather than as a default instance.
            Fraction exchangeValueFraction = null;
            FixedFee fallbackFee = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading the next tag ends the loop and returns
                    // the fields gathered so far instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = RoyaltyFeeSchema.getField(field);
                // Cases match the full tag, i.e. (field number << 3) | wire type
                // noinspection EnhancedSwitchMigration,SwitchStatementWithTooFewBranches
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, (1 << 3) | 2: a length prefix followed
                    // by the Fraction bytes. If the field appears twice, the later value replaces
                    // the earlier one.
                    case 10: {
                        final int readLimit = input.readVarInt(false);
                        // A zero length means an empty nested message, so the shared default
                        // instance is used and the nested codec is never called.
                        if (readLimit == 0) {
                            exchangeValueFraction = Fraction.DEFAULT;
                        } else {
                            // The declared length is capped at 2097152 bytes before anything is
                            // read, so an oversized prefix fails with a ParseException.
                            if (readLimit > 2097152) {
                                throw new ParseException("exchange_value_fraction size " + readLimit
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 40 with length 12 the body ends at 52, so a
                                // current limit of 48 means the prefix overruns the data and the
                                // read fails here.
                                if (startPos + readLimit > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested codec from reading into
                                // later fields. Afterwards the position must sit exactly at the
                                // body's end, 52 in the example above, or the body was not fully
                                // consumed.
                                input.limit(startPos + readLimit);
                                exchangeValueFraction = Fraction.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + readLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the enclosing loop's
                                // bounds intact even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    // Tag 18 is (2 << 3) | 2. The FixedFee body gets the same zero-length
                    // shortcut, size cap, limit narrowing and exact-end check as field 1.
                    case 18: {
                        final int readLimit1 = input.readVarInt(false);
                        if (readLimit1 == 0) {
                            fallbackFee = FixedFee.DEFAULT;
                        } else {
                            if (readLimit1 > 2097152) {
                                throw new ParseException("fallback_fee size " + readLimit1
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + readLimit1 > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + readLimit1);
                                fallbackFee = FixedFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + readLimit1 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    default: {
                        // Other tags are sorted by cause. Field 0 and wire types 6 or 7 are
                        // malformed encodings, and an unknown field number is skipped or rejected
                        // depending on strictMode. A known field with an unhandled wire type, such
                        // as tag 8 (field 1 sent as a varint), is a bad tag.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // If this is not strict mode, then we just skip the field if we don't know it.
                            // This is what is "supposed" to happen according to the protobuf spec. But in strict mode
                            // we flag it as a parse exception.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new RoyaltyFee(exchangeValueFraction, fallbackFee);
        } catch (Exception anyException) {
            // ParseExceptions, such as the size-cap errors above, pass through unchanged. Every
            // other failure, including the IOExceptions and buffer exceptions thrown here, is
            // wrapped so callers see a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull RoyaltyFee data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, RoyaltyFeeSchema.EXCHANGE_VALUE_FRACTION, data.exchangeValueFraction(),
                Fraction.PROTOBUF);
        ProtoWriterTools.writeMessage(out, RoyaltyFeeSchema.FALLBACK_FEE, data.fallbackFee(), FixedFee.PROTOBUF);
    }

    /**
     * The size is found by actually parsing from the current position, so the input is left just
     * past the message, and the byte difference is cast to int.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        var startPos = input.position();
        parse(input);
        var endPos = input.position();
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(RoyaltyFee data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull RoyaltyFee item, @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is decided by fully parsing the input and comparing with equals, and the
        // position advances past the message as a side effect.
        return item.equals(parse(input));
    }

    @Override
    public RoyaltyFee getDefaultInstance() {
        return RoyaltyFee.DEFAULT;
    }
}
