/*
 * Decodes and encodes TokenCancelAirdropTransactionBody in protobuf binary form, where the only
 * known field is the repeated pending_airdrops message list. parseImpl reads tag after tag until
 * the input runs out. It parses each pending_airdrops entry inside a temporarily narrowed read
 * limit and hands every other tag to defaultCase, which rejects it, skips it or keeps its raw
 * bytes as an UnknownField. Both writeImpl overloads emit the message list and then any kept
 * unknown fields, so those fields survive a parse-and-write round trip. The static array-size hint
 * is shared by every parse in the process.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenCancelAirdropTransactionBodySchema;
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

public final class TokenCancelAirdropTransactionBodyProtoCodec extends Codec<TokenCancelAirdropTransactionBody> {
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
    protected final TokenCancelAirdropTransactionBody parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize
    ) throws ParseException {
        // Each nested message parse passes maxDepth - 1, so a chain nested deeper than the
        // starting depth stops here instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            List<PendingAirdropId> temp_pending_airdrops = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
    
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag means the input ended on a field
                    // boundary, so it ends the loop as normal completion rather than as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // We read to the end of input successfully
                }
                // A protobuf tag holds the field number above three wire-type bits. Tag 10 gives
                // field 10 >>> 3 = 1 and wire type 10 & 7 = 2, which is length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenCancelAirdropTransactionBodySchema.getField(field);
    
                // The switch is on the whole tag, not the field number, so field 1 sent with any
                // wire type other than 2 falls to the default branch.
                switch (tag) {
                    case 10 -> { // pending_airdrops
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;
                        // A zero-length entry has no bytes to parse and becomes the shared default
                        // instance.
                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("pending_airdrops size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long currLimit = input.limit();
                            final long oldLimit = currLimit;
                            try {
                                // The limit is narrowed to the end of this entry so the nested
                                // parse cannot read into the next field; for example, position 40
                                // and length 12 give limit 52. A new limit beyond the current one
                                // means the entry claims more bytes than are available.
                                final long newLimit = input.position() + messageLength;
                                if ( newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = PendingAirdropId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length,
                                // because bytes left over would be misread as tags.
                                if( newLimit != input.position() ) throw new BufferOverflowException();
                            } finally {
                                // Restoring the outer limit in finally keeps the input usable for
                                // the caller even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before adding, so with maxSize 3 the fourth entry
                        // is rejected.
                        if (temp_pending_airdrops.size() >= maxSize) {
                            throw new ParseException("pending_airdrops size %d is greater than max maxSize".formatted(temp_pending_airdrops.size()));
                        }
                        // we now know there is still room in the list, so no need to revalidate size
                        temp_pending_airdrops = ProtoParserTools.addToList(temp_pending_airdrops, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
    
                }
            }
            // The empty list from Collections.emptyList is left as is. Only a built list of this
            // type is made read-only before it goes into the record.
            if (temp_pending_airdrops instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
    
            if ($unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural ordering, so the record
                // holds them in that order rather than in arrival order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenCancelAirdropTransactionBody(temp_pending_airdrops,$unknownFields);
        } catch (final ParseException e) { // propagate
            throw e;
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }
    
    /**
     * Handles every tag other than the pending_airdrops tag. It returns the unknown-field list,
     * creating it on first use, so the caller must store the result.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0 ) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are defined, so 6 and 7 cannot be decoded.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is not in the schema. Strict mode fails on it;
        // otherwise its value is kept as raw bytes or skipped so parsing can continue.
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
    protected final void writeImpl(@NonNull final TokenCancelAirdropTransactionBody data, @NonNull final WritableSequentialData out) throws IOException{
        // Writes each pending airdrop as a length-delimited entry under field 1, then appends any
        // unknown fields kept from parsing.
        ProtoWriterTools.writeMessageList(out, TokenCancelAirdropTransactionBodySchema.PENDING_AIRDROPS, data.pendingAirdrops(), PendingAirdropId.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for
                // example, field 7 with ordinal 2 gives 7 << 3 | 2 = 58.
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
    protected final int writeImpl(@NonNull final TokenCancelAirdropTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // Uses the same layout as the stream overload, written into the array from startOffset.
        // The return value is the number of bytes written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenCancelAirdropTransactionBodySchema.PENDING_AIRDROPS, data.pendingAirdrops(), PendingAirdropId.PROTOBUF);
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
    public int measureRecord(final TokenCancelAirdropTransactionBody data) {
        // Sizing is delegated to the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TokenCancelAirdropTransactionBody getDefaultInstance() {
        return TokenCancelAirdropTransactionBody.DEFAULT;
    }
}
