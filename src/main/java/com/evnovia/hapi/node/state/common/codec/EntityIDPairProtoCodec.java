/*
 * Reads and writes EntityIDPair in protobuf wire format. parseImpl loops over tags and reads the
 * two length-delimited sub-messages through the AccountID and TokenID codecs, each inside a
 * temporarily narrowed input limit. Every other tag goes to defaultCase, which rejects malformed
 * tags and keeps, skips or refuses unknown fields. Both writeImpl variants, one writing to a
 * stream and one into a byte array at an offset, write the known fields first and then the
 * retained unknown fields, re-tagged from field number and wire type. The static unknown-field
 * size hint is shared by every parse.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.EntityIDPair;
import com.evnovia.hapi.node.state.common.schema.EntityIDPairSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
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
 * Protobuf codec for {@link EntityIDPair}
 */
public final class EntityIDPairProtoCodec extends Codec<EntityIDPair> {

    /** The initial size of the unknown fields array, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EntityIDPair parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested sub-message is parsed with maxDepth - 1, so a negative value means the
        // nesting went too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID temp_account_id = null;
            TokenID temp_token_id = null;

            // Unknown fields
            List<UnknownField> $unknownFields = null;

            // Reading stops when the input is exhausted or when a tag read hits end of stream;
            // fields missing from the input stay null.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // Tag 0x0a is 10, so 10 >>> 3 = 1 (account_id) and 10 & 7 = 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = EntityIDPairSchema.getField(field);
                // Because the switch matches the whole tag, a known field number arriving with an
                // unexpected wire type falls to the default case, where defaultCase rejects it.
                switch (tag) {
                    case 0x0000000a /* 1=account_id */ -> {
                        // if this is not first time encountering this field, then fail given field not repeated
                        if (strictMode && (temp_account_id != null)) {
                            throw new ParseException("A non-repeated account_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        // A zero-length sub-message becomes AccountID.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // maxSize caps each sub-message length before any of its bytes are
                            // read.
                            if (messageLength > maxSize) {
                                throw new ParseException("account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the end of the sub-message so the nested
                            // parser cannot read past it. At position 5 with length 3 and limit
                            // 20, the limit becomes 8 and the parser must stop exactly at 8. The
                            // finally block restores 20 even when parsing fails.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit fails before the limit
                                // is touched.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input,strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Stopping short of the declared end is an error, so a sub-message
                                // must be consumed in full.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_account_id = value;
                    }
                    // The same steps as account_id apply to tag 0x12 = 18: field 2, wire type 2.
                    case 0x00000012 /* 2=token_id */ -> {
                        // if this is not first time encountering this field, then fail given field not repeated
                        if (strictMode && (temp_token_id != null)) {
                            throw new ParseException("A non-repeated token_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input,strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_token_id = value;
                    }
                    // The returned list replaces the local one because defaultCase creates it when
                    // it keeps the first unknown field.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // Unknown fields are sorted so the writers re-emit them in sorted order. The shared
            // size hint is raised to this message's count, for example from 1 to 3 after a parse
            // that kept three.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The list is still null here when no unknown field was kept.
            return new EntityIDPair(temp_account_id, temp_token_id, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged; any other exception, such as the buffer
            // checks above or an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else throw new ParseException(anyException);
        }
    }
    /**
     * Handles every tag the switch does not match. Field 0 and wire types 6 and 7 are malformed. A
     * field number the schema does not know is refused in strict mode, kept as raw bytes when
     * parseUnknownFields is set, and skipped otherwise. A known field with a non-matching wire
     * type always fails. Returns the list, which may be newly created.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
            List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input,ProtoConstants.get(wireType), maxSize);
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
    // ===== Write Methods ========================================================================================

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EntityIDPair data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, account_id before token_id, followed by
        // the unknown fields.
        ProtoWriterTools.writeMessage(out,EntityIDPairSchema.ACCOUNT_ID,data.accountId(),AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out,EntityIDPairSchema.TOKEN_ID,data.tokenId(),TokenID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, so field 7
                // with ordinal 2 gives 7 << 3 | 2 = 58; the stored bytes follow it.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final EntityIDPair data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns how many bytes it wrote, and that count advances offset; starting at
        // 10 and ending at 25 returns 15.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EntityIDPairSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EntityIDPairSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            // Uses the same tag formula as the stream writer, so both variants emit unknown fields
            // the same way.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset; // bytes written!
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EntityIDPair data) {
        // The size comes from the record itself rather than from a trial write.
        return data.protobufSize();
    }

    @Override
    public EntityIDPair getDefaultInstance() {
        return EntityIDPair.DEFAULT;
    }
}
