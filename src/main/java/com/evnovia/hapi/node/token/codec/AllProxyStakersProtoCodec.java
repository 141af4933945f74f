/*
 * Reads and writes AllProxyStakers in protobuf binary form. parse loops over tags until the input
 * runs out. It decodes field 1 as a single AccountID and each field 2 record as one more
 * ProxyStaker, each inside a temporarily narrowed read limit; any other field is rejected, kept or
 * skipped depending on strictMode and parseUnknownFields. write emits the two known fields and
 * then any kept unknown fields as raw bytes, so a parse followed by a write carries unknown data
 * through. The static capacity hint is shared by every parse call.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.AllProxyStakers;
import com.evnovia.hapi.node.token.ProxyStaker;
import com.evnovia.hapi.node.token.schema.AllProxyStakersSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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

// ===== Codec Definition ====================================================================================
/**
 * Codec for Protobuf model object com.evnovia.hapi.node.token.AllProxyStakers.
 */
public final class AllProxyStakersProtoCodec extends Codec<AllProxyStakers> {

    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    // ===== Parse Method ================================================================================
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public AllProxyStakers parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth)
            throws ParseException {
        // If we reached maximum depth, then we are deeper than we expect, throw an exception.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            AccountID temp_accountID = null;
            List<ProxyStaker> temp_proxyStaker = Collections.emptyList();
            // Keep an array of unknown fields, we will have to write these back out when writing
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example, tag 18 is field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = AllProxyStakersSchema.getField(field);
                // Only the exact tags 10 (field 1) and 18 (field 2), both length-delimited, are
                // decoded here, and every other tag goes to the default branch.
                switch (tag) {
                    case 10 -> {
                        // Read length of bytes to read
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // A zero length means an empty nested message, so the default instance is
                        // used without calling the nested parser.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Lengths above 2097152 are refused before any limit is changed.
                            if (messageLength > 2097152)
                                throw new ParseException("accountID size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that reaches past the current limit, such as 10 bytes
                                // declared with 4 left, fails here instead of letting the nested
                                // parser read into the outer data.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit keeps the nested parser from reading bytes
                                // that belong to later fields of this message.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parse must consume exactly the declared length;
                                // stopping short would leave unread bytes inside the field, so
                                // that case is rejected.
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally keeps the caller's limit intact
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // If field 1 appears more than once, the last occurrence replaces the
                        // earlier ones.
                        temp_accountID = value;
                    }
                    case 18 -> {
                        // Read length of bytes to read
                        final int messageLength = input.readVarInt(false);
                        ProxyStaker value;
                        if (messageLength == 0) {
                            value = ProxyStaker.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException("proxyStaker size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ProxyStaker.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list holds at most 2097152
                        // entries.
                        if (temp_proxyStaker.size() >= 2097152)
                            throw new ParseException(
                                    "proxyStaker size %d is greater than max %d".formatted(temp_proxyStaker.size(), 2097152));
                        temp_proxyStaker = ProtoParserTools.addToList(temp_proxyStaker, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not a valid protobuf field, so any tag below 8 is
                        // treated as corrupt input.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Wire types 6 and 7 are undefined in protobuf.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // We have a field that is not known, so we reject, keep or skip it
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            else if (parseUnknownFields) {
                                if ($unknownFields == null)
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                // Kept fields store their raw bytes, read with 2097152 as the size
                                // limit, so write can emit them unchanged.
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // Skipping still advances past the value according to its wire
                                // type, so the next tag is read from the right place.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A field the schema knows that arrives under another tag, such as
                            // field 1 with wire type 0 (tag 8), is rejected as malformed rather
                            // than skipped.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Only sort the unknown fields if we have unknown fields
            if ($unknownFields != null) {
                // Sorting by UnknownField's natural order makes the stored list independent of the
                // order in which the fields arrived.
                Collections.sort($unknownFields);
                // The hint only grows and is shared across all calls, so later parses presize
                // their lists to the largest count seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Return the parsed object
            return new AllProxyStakers(temp_accountID, temp_proxyStaker, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, while IOException, buffer exceptions and any
            // other failure are wrapped once.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    // ===== Write Method ================================================================================
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final AllProxyStakers data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields go out in field-number order, before any unknown fields.
        ProtoWriterTools.writeMessage(out, AllProxyStakersSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, AllProxyStakersSchema.PROXY_STAKER, data.proxyStaker(), ProxyStaker.PROTOBUF);
        // If there is unknown fields, then we write all the raw bytes that we got when reading it
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for
                // example, field 5 with ordinal 2 gives 42. This relies on the ordinal matching
                // the number passed to ProtoConstants.get while parsing.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Only the tag is encoded here, and the stored bytes follow exactly as they were
                // captured.
                uf.bytes().writeTo(out);
            });
        }
    }

    // ===== Methods to implement Codec ==========================================================================

    /**
     * Returns the number of bytes taken by the next message in the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The message is fully parsed just to find where it ends, so the input is left positioned
        // after it and the cost is that of a full parse.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final AllProxyStakers data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final AllProxyStakers item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by decoding the input into a new record and comparing, which costs a
        // full parse and advances the input.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AllProxyStakers getDefaultInstance() {
        return AllProxyStakers.DEFAULT;
    }
}
