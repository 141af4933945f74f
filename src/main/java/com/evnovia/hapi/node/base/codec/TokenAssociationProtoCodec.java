/*
 * Reads and writes TokenAssociation in protobuf wire format. parseImpl loops over tags and decodes
 * the two message fields through the TokenID and AccountID codecs, each inside a read limit
 * narrowed to its declared length. Every other tag goes to defaultCase, which rejects malformed or
 * strict-mode input and otherwise keeps or skips the field. Writing goes the other way: the two
 * known fields first, then any kept unknown fields, either to a stream or into a byte array at an
 * offset. The static starting capacity for unknown-field lists is shared by all parses of this
 * class and only grows.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.TokenAssociationSchema;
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
 * Codec for reading and writing a TokenAssociation object in protobuf format.
 */
public final class TokenAssociationProtoCodec extends Codec<TokenAssociation> {
    /**
     * The initial size for the array of unknown fields is 1, but we adjust it based on the actual number of unknown fields seen in practice.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({"DuplicatedCode", "UnnecessaryLocalVariable", "StatementWithEmptyBody"})
    @NonNull
    @Override
    protected final TokenAssociation parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with one less depth, so at maxDepth 0 this message still
        // parses but any non-empty submessage is handed -1. A zero-length submessage takes the
        // DEFAULT branch and never reaches the nested parser.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            TokenID temp_token_id = null;
            AccountID temp_account_id = null;
            int field;
            // Stays null until defaultCase keeps a first unknown field, so a message without
            // unknown fields allocates no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag packs the field number and wire type as field << 3 | wireType. An
                    // EOFException while reading it ends the loop as end of input rather than
                    // failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                field = tag >>> 3;
                // A non-null definition means the number belongs to the schema; defaultCase uses
                // this to tell a known field with the wrong wire type from a truly unknown one.
                FieldDefinition f = TokenAssociationSchema.getField(field);
                // Switching on the whole tag matches field number and wire type together: 10 is 1
                // << 3 | 2, field 1 length-delimited, and 18 is 2 << 3 | 2. Field 1 sent as a
                // varint (tag 8) falls to default and is rejected there.
                switch (tag) {
                    case 10: // token_id, field 1, length-delimited
                        {
                            // Verify that this is not a repeated field that already contains a value
                            if (strictMode && temp_token_id != null) {
                                throw new ParseException("A non-repeated token_id encountered more than once");
                            }
                            // start reading submessage token_id
                            int token_id_len = input.readVarInt(false);
                            TokenID token_id_obj;
                            // An empty submessage becomes DEFAULT without calling the nested
                            // codec, so no depth or size check applies to it.
                            if (token_id_len == 0) {
                                token_id_obj = TokenID.DEFAULT;
                            } else {
                                // The declared length is checked against maxSize before the limit
                                // is touched, so an oversized length fails here with a
                                // ParseException.
                                if (token_id_len > maxSize) {
                                    throw new ParseException("token_id size " + token_id_len + " is greater than max "
                                            + maxSize);
                                }
                                // Saving the outer limit lets the finally block put it back
                                // whether the nested parse returns or throws.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A declared length that runs past the current limit means the
                                    // bytes are not there; for example position 20, length 10 and
                                    // limit 25 throws here instead of reading into what follows.
                                    if ((startPos + token_id_len) > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit stops the nested parser at the end of
                                    // this field; with position 20 and length 5 the limit becomes
                                    // 25, and the parser must finish at exactly 25.
                                    input.limit(startPos + token_id_len);
                                    token_id_obj = TokenID.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // the submessage must be consumed completely
                                    if ((startPos + token_id_len) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restoring the outer limit lets the loop go on reading the
                                    // rest of this message.
                                    input.limit(limitBefore);
                                }
                            }
                            // Outside strict mode a repeated token_id replaces the earlier value,
                            // so the last one on the wire wins.
                            temp_token_id = token_id_obj;
                            // done reading submessage token_id object
                        }
                        break;
                    // Same steps as token_id, for field 2 length-delimited (2 << 3 | 2 = 18),
                    // decoded by AccountID.PROTOBUF with the same size, bounds and
                    // full-consumption checks.
                    case 18: // account_id, field 2, length-delimited
                        {
                            // Verify that this is not a repeated field that already contains a value
                            if (strictMode && temp_account_id != null) {
                                throw new ParseException("A non-repeated account_id encountered more than once");
                            }
                            // start reading submessage account_id

                            int account_id_len = input.readVarInt(false);
                            AccountID account_id_obj;
                            if (account_id_len == 0) {
                                account_id_obj = AccountID.DEFAULT;
                            } else {
                                if (account_id_len > maxSize) {
                                    throw new ParseException("account_id size " + account_id_len
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if ((startPos + account_id_len) > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + account_id_len);
                                    account_id_obj = AccountID.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // the submessage must be consumed completely
                                    if ((startPos + account_id_len) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // As with token_id, a later account_id replaces an earlier one when
                            // not in strict mode.
                            temp_account_id = account_id_obj;
                            // done reading submessage account_id object
                        }
                        break;
                    default:
                        // The list is reassigned from the return value because defaultCase creates
                        // it on first use.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // We may have encountered unknown fields, if so, sort them and adjust the size of the initial array if
            // needed.
            if ($unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order rather than wire
                // order, and both writeImpl methods emit them in that stored order.
                Collections.sort($unknownFields);
                // Raises the shared starting capacity to the largest unknown-field count seen so
                // far; after a message with 3 unknown fields, later lists start at 3, and the
                // value never shrinks.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Create the instance
            return new TokenAssociation(
                    temp_token_id,
                    temp_account_id,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, keeping the message from size, depth and
            // nested checks; IOExceptions and buffer exceptions are wrapped in a new
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles any tag that matched no case in parseImpl and returns the unknown-field list, which
     * may still be null or may have just been created, for the caller to keep.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits are the wire type; for example tag 29 gives field 3 and wire type 5.
        final int wireType = tag & 0x07;
        // Field number 0 is not valid protobuf, so any tag below 8 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined, so such a field can be neither skipped nor extracted.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // a known field with an unexpected tag is an error, otherwise this is an unknown field
        if (f != null) {
            throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "] wireType [" + wireType + "]");
        } else {
            // Strict mode refuses any unknown field before parseUnknownFields is consulted.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the field's payload from input, bounded by maxSize, so the
                // loop resumes at the next tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the payload, so the next read lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenAssociation data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written first, in field-number order, before any unknown fields.
        ProtoWriterTools.writeMessage(out, TokenAssociationSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenAssociationSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type enum's ordinal, so
                // the ordinal serves as the wire-type bits; field 5 with ordinal 2 gives tag 42.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The kept bytes are written as they were captured at parse time, with no
                // re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final TokenAssociation data, @NonNull final byte[] output, int startOffset) {
        // Each array helper returns how many bytes it wrote, and that count advances offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TokenAssociationSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TokenAssociationSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns only the bytes this call wrote; starting at 10 and ending at 34 gives 24.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenAssociation data) {
        // Delegates to the record's own size computation.
        return data.protobufSize();
    }

    /**
     * Get the default instance of this record type.
     *
     * @return The default instance of this PBJ record type.
     */
    @Override
    public TokenAssociation getDefaultInstance() {
        return TokenAssociation.DEFAULT;
    }
}
