/*
 * Converts TokenClaimAirdropTransactionBody records to and from protobuf bytes; the record carries
 * a single repeated list of PendingAirdropId messages. parse loops over tags, parses every field 1
 * occurrence with the PendingAirdropId codec within a temporarily narrowed limit and appends the
 * result. write passes the list to ProtoWriterTools.writeMessageList. measure and fastEquals each
 * parse the full input and move its position.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenClaimAirdropTransactionBodySchema;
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
 * Codec for de/serializing {@link TokenClaimAirdropTransactionBody}.
 */
public final class TokenClaimAirdropTransactionBodyProtoCodec implements Codec<TokenClaimAirdropTransactionBody> {
    /**
     * Nested entries get maxDepth - 1; a depth already below zero is refused before any byte is
     * read.
     */
    @NonNull
    @Override
    public TokenClaimAirdropTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The catch at the end turns every exception raised here into a ParseException.
        try {
            // Initialize object to read into
            List<PendingAirdropId> temp_pending_airdrops = Collections.emptyList();
            // Loop until we reach an end of stream
            while (input.hasRemaining()) {
                // Read the field tag
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break; // we reached an end of stream, so let's stop looping and parse what we got
                }
                // Based on the tag we read, let's find the field we are reading
                final int field = tag >>> 3;
                // Only the default branch reads f, treating null as a field number missing from
                // the schema.
                final FieldDefinition f = TokenClaimAirdropTransactionBodySchema.getField(field);
                // Parse the field based on the tag we read
                switch (tag) {
                    // Tag 0x0a is field 1, wire type 2. Every occurrence appends one entry,
                    // keeping input order, and an empty length appends PendingAirdropId.DEFAULT.
                    case 0x0a -> {
                        // Parse field "pending_airdrops"
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;
                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("pending_airdrops size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The entry must end within the current limit. For example,
                                // starting at 6 with limit 12, a length of 9 reaches 15 and is
                                // refused.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Limiting the input to this entry keeps the nested parse inside
                                // it, and the position check refuses a parse that stops short of
                                // the entry's end.
                                input.limit(startPos + messageLength);
                                value = PendingAirdropId.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the whole nested message was consumed
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs in finally, so the caller's limit is restored even after a
                                // nested failure.
                                input.limit(limitBefore);
                            }
                        }
                        // The count is tested before appending: 2097152 entries are allowed, and
                        // one more throws.
                        if (temp_pending_airdrops.size() >= 2097152) {
                            throw new ParseException("pending_airdrops size %d is greater than max 2097152".formatted(temp_pending_airdrops.size()));
                        }
                        // The returned list replaces the local, since Collections.emptyList()
                        // cannot grow in place.
                        temp_pending_airdrops = ProtoParserTools.addToList(temp_pending_airdrops, value);
                    }
                    // A zero field number or a wire type of 6 or 7 is malformed. Unknown field
                    // numbers fail in strict mode and are skipped otherwise. A field the schema
                    // knows under any tag except 0x0a is an error.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Without any field 1 entries, the record gets an empty list.
            return new TokenClaimAirdropTransactionBody(temp_pending_airdrops);
        } catch (Exception anyException) {
            // ParseException is rethrown untouched; anything else is wrapped as its cause.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final TokenClaimAirdropTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write field "pending_airdrops"
        ProtoWriterTools.writeMessageList(out, TokenClaimAirdropTransactionBodySchema.PENDING_AIRDROPS, data.pendingAirdrops(), PendingAirdropId.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // The result is the distance a full parse advances the position; the input is consumed,
        // and bad bytes throw.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenClaimAirdropTransactionBody data) {
        // Uses the record's protobufSize instead of writing bytes.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final TokenClaimAirdropTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the full input message and checks it against item with equals.
        return item.equals(parse(input));
    }

    @Override
    public TokenClaimAirdropTransactionBody getDefaultInstance() {
        return TokenClaimAirdropTransactionBody.DEFAULT;
    }
}
