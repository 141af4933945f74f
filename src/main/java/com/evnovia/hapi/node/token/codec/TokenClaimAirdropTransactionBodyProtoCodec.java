/*
 * Reads and writes TokenClaimAirdropTransactionBody as protobuf binary, with the repeated
 * pending_airdrops message list as its single known field. parseImpl consumes tags until the input
 * ends. Each pending_airdrops entry is parsed within a temporary read limit covering exactly its
 * declared length, and any other tag goes to defaultCase to be rejected, skipped or kept as an
 * UnknownField. The two writeImpl overloads write the list and then the kept unknown fields, so
 * fields outside the schema pass through a parse-then-write cycle. The static size hint for the
 * unknown-field list is shared across all parses.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenClaimAirdropTransactionBodySchema;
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

public final class TokenClaimAirdropTransactionBodyProtoCodec extends Codec<TokenClaimAirdropTransactionBody> {
    /**
     * initialSizeOfUnknownFieldsArray. This is very important, we don't want to waste tons of memory, we will often
     * have zero or one unknown fields. But we know if it is one, then the next parsed object probably will have one
     * too, so we keep track of the max number of unknown fields we have seen, and use that to size our array.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TokenClaimAirdropTransactionBody parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize
    ) throws ParseException {
        // Nested entries are parsed with maxDepth - 1, so too deep a nesting fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            List<PendingAirdropId> temp_pending_airdrops = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
    
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input while reading a tag is taken as the end of a
                    // well-formed message and simply stops the loop.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // We read to the end of input successfully
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 10 is field 1 with wire type 2, length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenClaimAirdropTransactionBodySchema.getField(field);
    
                // Only the exact tag 10 is taken as pending_airdrops; field 1 with another wire
                // type reaches defaultCase and is rejected there.
                switch (tag) {
                    case 10 -> { // pending_airdrops
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;
                        // An entry of length zero maps to the shared default instance without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("pending_airdrops size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long currLimit = input.limit();
                            final long oldLimit = currLimit;
                            try {
                                // For example, position 8 and length 20 set the limit to 28, so
                                // the nested parse stops at the entry's end. A computed limit past
                                // the current one means the declared length overruns the available
                                // bytes.
                                final long newLimit = input.position() + messageLength;
                                if ( newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = PendingAirdropId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The entry must be consumed exactly; otherwise its remaining
                                // bytes would be read as the next tag.
                                if( newLimit != input.position() ) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored in finally, even when the nested
                                // parse fails.
                                input.limit(oldLimit);
                            }
                        }
                        // The size is checked before each add, so a list never exceeds maxSize
                        // entries; with maxSize 2, the third entry throws.
                        if (temp_pending_airdrops.size() >= maxSize) {
                            throw new ParseException("pending_airdrops size %d is greater than max maxSize".formatted(temp_pending_airdrops.size()));
                        }
                        // we now know there is still room in the list, so no need to revalidate size
                        temp_pending_airdrops = ProtoParserTools.addToList(temp_pending_airdrops, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
    
                }
            }
            // Only a built list of this type is sealed read-only; the initial empty list is passed
            // on unchanged.
            if (temp_pending_airdrops instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
    
            if ($unknownFields != null) {
                // The kept unknown fields are ordered by UnknownField's natural ordering before
                // being stored in the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenClaimAirdropTransactionBody(temp_pending_airdrops,$unknownFields);
        } catch (final ParseException e) { // propagate
            throw e;
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }
    
    /**
     * Covers all tags except pending_airdrops. It lazily creates the unknown-field list and
     * returns it, so the caller must reassign its variable.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Protobuf does not allow field number 0.
        if (field == 0 ) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are undefined and cannot be skipped or extracted.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // No definition means the field number is outside the schema. Strict mode throws;
        // otherwise the value is extracted as raw bytes when parseUnknownFields is set, or
        // skipped.
        if (f == null ) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // A known field arrived with an unexpected wire type
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+wireType+"]");
        }
        return $unknownFields;
    
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenClaimAirdropTransactionBody data, @NonNull final WritableSequentialData out) throws IOException{
        // Each pending airdrop is written as a length-delimited entry under field 1, followed by
        // any unknown fields kept from parsing.
        ProtoWriterTools.writeMessageList(out, TokenClaimAirdropTransactionBodySchema.PENDING_AIRDROPS, data.pendingAirdrops(), PendingAirdropId.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The wire type's ordinal is used as its protobuf number; for example, field 5
                // with ordinal 0 gives tag 40.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out); //Take the original buffer if present rather than reconstructing.
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final TokenClaimAirdropTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // Follows the stream overload's layout into the array from startOffset and returns the
        // count of bytes written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenClaimAirdropTransactionBodySchema.PENDING_AIRDROPS, data.pendingAirdrops(), PendingAirdropId.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TokenClaimAirdropTransactionBody data) {
        // The size comes from the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TokenClaimAirdropTransactionBody getDefaultInstance() {
        return TokenClaimAirdropTransactionBody.DEFAULT;
    }
}
