/*
 * Converts TokenGrantKycTransactionBody records to and from protobuf bytes. The parse method reads
 * tags in a loop and hands each length-delimited token or account submessage to the nested TokenID
 * or AccountID codec inside a narrowed read limit. It rejects, keeps or skips each unrecognised
 * field. The write method emits token, then account, then any kept unknown fields. The measure,
 * measureRecord and fastEquals methods reuse parse or the record's own size. The only shared state
 * is a static size hint for the unknown-field list, which is raised after each parse that collects
 * unknown fields.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenGrantKycTransactionBodySchema;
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

/**
 * Holds no per-instance fields; its only field is the static list-size hint below, which every
 * instance shares.
 */
public final class TokenGrantKycTransactionBodyProtoCodec
        extends
            Codec<TokenGrantKycTransactionBody> {
    /** Dynamically allocated array size, starts as size 1 but will increase as needed */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    public @NonNull TokenGrantKycTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check fires on entry once
        // nesting goes past the limit; with maxDepth 0 this body still parses, but a non-empty
        // token or account submessage is handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            TokenID temp_token = null;
            AccountID temp_account = null;
            int tag;
            // Temporary working array for unknown fields
            List<UnknownField> $unknownFields = null;
            // Loop through all the fields
            while (input.hasRemaining()) {
                try {
                    // A tag is a varint holding the field number shifted left by three bits, ORed
                    // with the wire type; running out of bytes here ends the loop as a normal end
                    // of message rather than an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                // This is null for a field number the schema does not know, and only the default
                // branch looks at it.
                final FieldDefinition f = TokenGrantKycTransactionBodySchema.getField(field);
                // The cases match whole tags, not field numbers: 10 is (1 << 3) | 2 and 18 is (2
                // << 3) | 2, where wire type 2 is length-delimited, so the same field sent with
                // another wire type falls to default.
                switch (tag) {
                    // token: field 1, length-delimited
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        // An empty submessage maps to the shared default instance without calling
                        // the nested codec or touching the limit.
                        if (messageLength == 0) {
                            temp_token = TokenID.DEFAULT;
                        } else {
                            // A declared length above the cap is rejected before any of its bytes
                            // are read.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "token size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 4 with length 6 the submessage ends at 10;
                                // if the limit is 8 it would run past the enclosing data, so
                                // parsing fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the submessage end keeps the nested codec
                                // from reading into the sibling fields that follow.
                                input.limit(startPos + messageLength);
                                temp_token = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parse must consume exactly messageLength bytes;
                                // stopping short would leave the outer loop reading from inside
                                // the submessage.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so the outer limit survives a
                                // failing nested parse.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // account: field 2, length-delimited
                    case 18 -> {
                        // Same steps as the token case, applied to field 2 and the AccountID
                        // codec.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_account = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "account size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                temp_account = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        // Any other tag is either an unknown field or a known field with an unexpected wire type
                        final int wireType = tag & 7;
                        // If field number is zero or is not a valid wire type then the protobuf is malformed
                        if (field == 0) {
                            // Tags 0 through 7 all give field 0, which protobuf never assigns.
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 are accepted, so 6 and 7 are rejected here before
                        // ProtoConstants.get is asked for them.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Now process based on strict mode and parse unknown fields mode
                        if (f == null) {
                            // Unknown field numbers are rejected in strict mode, kept as raw bytes
                            // when parseUnknownFields is set, or skipped otherwise; both
                            // extracting and skipping use the same 2097152-byte cap as the known
                            // submessages.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                // The list is created lazily, so a body with no unknown fields
                                // passes null to the constructor.
                                if ($unknownFields == null) {
                                    $unknownFields =
                                            new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // Add it to the unknown fields for this object
                                $unknownFields.add(
                                        new UnknownField(
                                                field,
                                                ProtoConstants.get(wireType),
                                                ProtoParserTools.extractField(
                                                        input,
                                                        ProtoConstants.get(wireType),
                                                        2097152L)));
                            } else {
                                // Skip the field since we are in non-strict mode and we don't
                                // recognize
                                // the field
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field number with an unexpected wire type is a parse error
                            throw new IOException(
                                    "Bad tag ["
                                            + tag
                                            + "], field ["
                                            + field
                                            + "] wireType ["
                                            + wireType
                                            + "]");
                        }
                    }
                }
            }
            // If we read any unknown fields then make sure they are saved on the object
            if ($unknownFields != null) {
                // Sort it so the fields are in field number order
                Collections.sort($unknownFields);
                // The static hint only grows, so a later parse that meets as many unknown fields
                // starts with a list large enough to hold them.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Build the result object
            return new TokenGrantKycTransactionBody(temp_token, temp_account, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is to avoid wrapping it twice; every other
            // failure, including the IOException and buffer exceptions thrown above, is wrapped in
            // a ParseException.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(
            @NonNull final TokenGrantKycTransactionBody data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields go out in field-number order, token then account, each through its nested
        // codec, ahead of the unknown fields.
        ProtoWriterTools.writeMessage(
                out, TokenGrantKycTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                TokenGrantKycTransactionBodySchema.ACCOUNT,
                data.account(),
                AccountID.PROTOBUF);
        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields()
                    .forEach(
                            uf -> {
                                // The tag is rebuilt from the stored field number and the ordinal
                                // of its wire-type constant, the reverse of the split done in
                                // parse; field 5 with ordinal 2 gives 42.
                                final int tag = (uf.field() << 3 | uf.wireType().ordinal());
                                out.writeVarInt(tag, false);
                                // The stored bytes follow the tag directly, with no length added
                                // here.
                                uf.bytes().writeTo(out);
                            });
        }
    }

    /**
     * Finds the encoded size of the next message by parsing it and returning how far the position
     * moved; the input is left after the message and the parsed result is discarded.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final TokenGrantKycTransactionBody data) {
        // Delegates to the record's own size calculation instead of encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final TokenGrantKycTransactionBody item,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the input in full and compares with equals, so it costs a complete parse and
        // advances the input.
        return item.equals(parse(input));
    }

    @Override
    public TokenGrantKycTransactionBody getDefaultInstance() {
        // Returns the shared default record rather than building a new one.
        return TokenGrantKycTransactionBody.DEFAULT;
    }

}
