/*
 * Converts PendingAirdropId records to and from protobuf binary. parse reads tags until the input
 * runs out. Each of the four known tags is an embedded message, which is parsed by that type's own
 * codec with the input's limit narrowed to the declared length. Unknown fields are kept or
 * skipped. write emits sender, receiver, whichever token-reference branch is set, and then any
 * stored unknown fields. measure and fastEquals both work by doing a full parse. A static counter,
 * shared by every parse, sizes the unknown-field list from the largest count seen so far.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropId.TokenReferenceOneOfType;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.PendingAirdropIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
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

/**
 * Defines the PBJ codec for serializing and deserializing instances of PendingAirdropId to and
 * from protobuf binary
 */
public final class PendingAirdropIdProtoCodec extends Codec<PendingAirdropId> {
    /**
     * Static, so it is shared by every parse on every instance of this codec; after each parse
     * that keeps unknown fields it is raised to that list's size and never lowered, so later lists
     * start with that capacity.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Starting value for tokenReference, so a message with neither field 3 nor field 4 yields kind
     * UNSET with a null value.
     */
    public static final OneOf<TokenReferenceOneOfType> TOKEN_REFERENCE_UNSET = new OneOf<>(TokenReferenceOneOfType.UNSET, null);

    @Override
    public @NonNull PendingAirdropId parse(
        final @NonNull ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth) throws ParseException {
        // Each embedded field below is parsed with maxDepth - 1, so this check rejects a message
        // once the nesting budget passed down by callers is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID senderId = null;
            AccountID receiverId = null;
            OneOf<TokenReferenceOneOfType> tokenReference = TOKEN_REFERENCE_UNSET;
            // Stays null unless an unknown field is actually kept, so the common case allocates
            // nothing; null is what reaches the record constructor.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Input that ends exactly at a tag boundary throws EOFException here, and that
                    // is treated as the end of the message rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We've reached the end of the buffer.
                    break;
                }
                // A tag is (field << 3) | wireType; for example tag 26 = 3 << 3 | 2, which is
                // field 3, length-delimited. f is looked up so that the default branch can tell an
                // unknown field number from a known one with the wrong wire type.
                final var field = tag >>> 3;
                final var f = PendingAirdropIdSchema.getField(field);
                // Matching on the whole tag rather than on the field number means a known field
                // that arrives with a wire type other than 2 misses every case and is rejected in
                // default.
                switch (tag) {
                    // field 1 (sender_id), length-delimited
                    case 10 -> {
                        final int len = input.readVarInt(false);
                        final AccountID value;
                        // A zero-length embedded message becomes the type's DEFAULT without
                        // calling the nested parser.
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // 2097152 is 2 * 1024 * 1024 bytes, and the cap is checked before any
                            // bytes of the field are read.
                            if (len > 2097152) {
                                throw new ParseException(
                                    "sender_id size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the declared length runs past the current limit, this throws;
                                // the outer catch turns it into a ParseException.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser loops while the input has bytes remaining, so
                                // narrowing the limit makes it stop at the end of this field; for
                                // example, startPos 10 and len 5 give a limit of 15.
                                input.limit(startPos + len);
                                value = AccountID.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, (maxDepth - 1));
                                // The nested parse must consume exactly len bytes; stopping short
                                // of position 15 in the example above is an error.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and on failure alike, so the outer message keeps
                                // parsing, or unwinding, with its original limit.
                                input.limit(oldLimit);
                            }
                        }
                        // A repeated field 1 replaces the earlier value, so the last one in the
                        // input wins.
                        senderId = value;
                    }
                    // field 2 (receiver_id), length-delimited
                    case 18 -> {
                        // Same bounded nested parse as sender_id; again, the last occurrence wins.
                        final int len = input.readVarInt(false);
                        final AccountID value;
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                    "receiver_id size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = AccountID.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, (maxDepth - 1));
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        receiverId = value;
                    }
                    // field 3 (fungible_token_type), length-delimited
                    case 26 -> {
                        // Same bounded nested parse, this time for TokenID.
                        final int len = input.readVarInt(false);
                        final TokenID value;
                        if (len == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                    "fungible_token_type size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = TokenID.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, (maxDepth - 1));
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Fields 3 and 4 write the same tokenReference variable, so whichever of
                        // them appears last in the input is the one kept.
                        tokenReference = new OneOf<>(TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, value);
                    }
                    // field 4 (non_fungible_token), length-delimited
                    case 34 -> {
                        // Same bounded nested parse, this time for NftID, and it also overwrites
                        // tokenReference.
                        final int len = input.readVarInt(false);
                        final NftID value;
                        if (len == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                    "non_fungible_token size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = NftID.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, (maxDepth - 1));
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        tokenReference = new OneOf<>(TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, value);
                    }
                    default -> {
                        final int wireType = tag & 7;

                        // Field number 0 is never valid, which covers any tag from 0 to 7.
                        if (field == 0) {
                            throw new IOException(
                                "Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Only wire types 0 to 5 can be mapped by ProtoConstants.get, so 6 and 7
                        // are rejected here.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // f == null means the field number is not in the schema; strict mode
                        // throws, and otherwise the field is either kept or skipped.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // extractField captures the field's raw bytes, capped at 2097152,
                                // so that write can emit them back unchanged.
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The field number is known, but the tag matched no case, so the wire
                            // type is wrong; for example, tag 8 is field 1 sent as a varint.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Sorted by UnknownField's own ordering, so write emits them in that order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // A missing sender or receiver stays null, which is not the same as the DEFAULT that a
            // zero-length field produces.
            return new PendingAirdropId(senderId, receiverId, tokenReference, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions, including those from nested parsers, pass through as they are;
            // IOException, buffer exceptions and the rest are wrapped, so callers only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
        final @NonNull PendingAirdropId data,
        final @NonNull WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order: sender, receiver, then the one active
        // token-reference branch.
        ProtoWriterTools.writeMessage(out, PendingAirdropIdSchema.SENDER_ID, data.senderId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, PendingAirdropIdSchema.RECEIVER_ID, data.receiverId(), AccountID.PROTOBUF);
        // Write oneof field: token_reference.fungible_token_type
        if (data.tokenReference().kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE) {
            ProtoWriterTools.writeMessage(out, PendingAirdropIdSchema.FUNGIBLE_TOKEN_TYPE, (TokenID)data.tokenReference().as(), TokenID.PROTOBUF);
        }
        // Write oneof field: token_reference.non_fungible_token
        if (data.tokenReference().kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN) {
            ProtoWriterTools.writeMessage(out, PendingAirdropIdSchema.NON_FUNGIBLE_TOKEN, (NftID)data.tokenReference().as(), NftID.PROTOBUF);
        }
        // Unknown fields go after the known ones. Each tag is rebuilt as field << 3 |
        // wireType.ordinal(); for example, field 7 with wire type 2 gives 58. This relies on
        // ordinal() undoing the ProtoConstants.get(wireType) call made in parse.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Finds a message's encoded length by parsing it through with the one-argument parse, so it
     * costs a full parse and leaves the position after the message.
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // Narrowed to int, the same type as the length cap used during parsing.
        return (int)(end-start);
    }

    @Override
    public int measureRecord(PendingAirdropId data){
        // Takes the size from the record itself instead of serializing it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
        final @NonNull PendingAirdropId item,
        final @NonNull ReadableSequentialData input) throws ParseException {
        // Consumes the input and builds a full record before comparing, so its cost is that of a
        // parse.
        return item.equals(parse(input));
    }

    @Override public PendingAirdropId getDefaultInstance() {
        return PendingAirdropId.DEFAULT;
    }
}
