/*
 * Converts TokenRelation records to and from protobuf binary form. parseImpl reads tags until the
 * input runs out, matches each full tag against the eight known fields, and parses nested ID
 * messages inside a temporarily narrowed input limit. Tags it does not match go to defaultCase,
 * which rejects them, skips them or keeps their raw bytes. The two writeImpl methods emit the
 * known fields in field-number order and then any kept unknown fields, one to a stream and one
 * into a byte array. A static counter of the largest unknown-field count seen is shared by every
 * parse and sets the starting capacity of new unknown-field lists.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for parsing and writing a TokenRelation object to and from binary protobuf format.
 *
 * See {@link com.evnovia.hapi.node.state.token.TokenRelation} specification for full description of each field.
 *
 * <p><b>Specification</b>
 * <pre>message TokenRelation {
 *     TokenID tokenId = 1;
 *     AccountID accountId = 2;
 *     int64 balance = 3;
 *     bool frozen = 4;
 *     bool kycGranted = 5;
 *     bool automaticAssociation = 6;
 *     TokenID previousToken = 7;
 *     TokenID nextToken = 8;
 * }</pre>
 */
public final class TokenRelationProtoCodec extends com.evnovia.pbj.runtime.Codec<com.evnovia.hapi.node.state.token.TokenRelation> {
    /**
     * Starting capacity for unknown-field lists, shared by all instances and all calls; after each
     * parse that kept unknown fields it is raised to that count with Math.max and is never
     * lowered.
     */
    private static int initialSizeOfUnknownFieldsArray = 0x01;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final com.evnovia.hapi.node.state.token.TokenRelation parseImpl(
            @NonNull final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws com.evnovia.pbj.runtime.ParseException {
        // Check if max depth has been reached
        if (maxDepth < 0) {
            // maxDepth drops by one for each nested message, so a negative value means the nesting
            // went too deep; for example, parsing with maxDepth 0 succeeds for this message, but a
            // present non-empty tokenId is parsed with -1 and fails here.
            throw new com.evnovia.pbj.runtime.ParseException(
                "Reached maximum allowed depth of nested messages");
        }
        // Declare defaults for all fields
        var temp_token_id = (com.evnovia.hapi.node.base.TokenID)null;
        // These are proto3 zero values: message fields stay null when absent, the long is 0 and
        // the booleans are false, so absent fields and explicit defaults produce the same record.
        var temp_account_id = (com.evnovia.hapi.node.base.AccountID)null;
        var temp_balance = 0L;
        var temp_frozen = false;
        var temp_kyc_granted = false;
        var temp_automatic_association = false;
        var temp_previous_token = (com.evnovia.hapi.node.base.TokenID)null;
        var temp_next_token = (com.evnovia.hapi.node.base.TokenID)null;
        // Left null until the first unknown field is kept, so messages without unknown fields
        // allocate no list.
        List<UnknownField> unknownFields = null;

        // Every exception raised in this block, including the buffer exceptions thrown by hand
        // below, is turned into a ParseException by the catch at the end.
        try {
            // Nested parses narrow the limit, so inside a nested message this loop stops at that
            // message's end rather than at the end of the whole buffer.
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop quietly, and the record is
                    // built from the fields read so far.
                    tag = input.readVarInt(false);
                } catch (com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    // allow unexpected EOF at the record level.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 10 (binary 1010) gives field 1 with wire type 2, which is length-delimited.
                final int field = tag >>> 3;
                // Observe that readVarInt would have thrown IOException if there were not enough bytes.
                var f = com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.getField(field);
                // The switch matches the whole tag, not just the field number, so a known field
                // sent with an unexpected wire type falls to the default branch; for example,
                // balance sent as length-delimited has tag 26 instead of 24 and ends in
                // defaultCase's bad-tag error.
                switch (tag) {
                    case 10 /*tokenId*/-> {
                        // In strict mode a second tokenId is an error; otherwise the later value
                        // replaces the earlier one.
                        if (strictMode && temp_token_id != null)  throw new com.evnovia.pbj.runtime.ParseException("A non-repeated token_id encountered more than once");
                        // The length prefix of a length-delimited field gives the byte count of
                        // the nested message that follows.
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.TokenID value;
                        // A zero-length nested message becomes DEFAULT rather than null, so a
                        // field that is present but empty can be told apart from an absent one.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            // Rejects the declared length before any limit is changed, so an
                            // oversized prefix fails without touching the input bounds.
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("token_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Both values are saved so that the outer limit can be restored and
                            // the bytes consumed can be checked after the nested parse.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is reported
                                // as underflow, which the catch at the end wraps as a
                                // ParseException.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit lets the nested parser read only its own
                                // bytes; with the position at 40 and a length of 6, the nested
                                // parse may use bytes 40 to 45.
                                input.limit(startPos + messageLength);
                                // The nested parse gets one less level of depth and the same
                                // strict, unknown-field and size settings.
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must be consumed exactly
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Runs even when the nested parse throws, so the input always
                                // returns to its previous limit before control leaves this block.
                                input.limit(limitBefore);
                            }
                        }
                        // A new value replaces any earlier one; outside strict mode, the last
                        // occurrence wins.
                        temp_token_id = value;
                    }
                    // Same length-limited nested parse as tokenId, using the AccountID codec and
                    // its own duplicate and size checks.
                    case 18 /*accountId*/-> {
                        if (strictMode && temp_account_id != null)  throw new com.evnovia.pbj.runtime.ParseException("A non-repeated account_id encountered more than once");
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.AccountID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must be consumed exactly
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_account_id = value;
                    }
                    // Scalar fields have no duplicate check, even in strict mode; a repeated
                    // balance simply overwrites the earlier value.
                    case 24 /*balance*/-> {
                        var value = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                        temp_balance = value;
                    }
                    // Each boolean field is read with readBool and, like balance, a later
                    // occurrence replaces an earlier one.
                    case 32 /*frozen*/-> {
                        var value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                        temp_frozen = value;
                    }
                    case 40 /*kycGranted*/-> {
                        var value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                        temp_kyc_granted = value;
                    }
                    case 48 /*automaticAssociation*/-> {
                        var value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                        temp_automatic_association = value;
                    }
                    // Same nested TokenID handling as tokenId, using field 7's tag 58.
                    case 58 /*previousToken*/-> {
                        if (strictMode && temp_previous_token != null)  throw new com.evnovia.pbj.runtime.ParseException("A non-repeated previous_token encountered more than once");
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.TokenID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("previous_token size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must be consumed exactly
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_previous_token = value;
                    }
                    // Same nested TokenID handling as tokenId, using field 8's tag 66.
                    case 66 /*nextToken*/-> {
                        if (strictMode && temp_next_token != null)  throw new com.evnovia.pbj.runtime.ParseException("A non-repeated next_token encountered more than once");
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.TokenID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("next_token size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must be consumed exactly
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_next_token = value;
                    }
                    default -> {
                        // defaultCase may create the list on first use, so its return value must
                        // be assigned back or the new list would be lost.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            // Sorting uses UnknownField's natural ordering, so the kept fields do not depend on
            // the order in which they arrived.
            if (unknownFields != null) {
                // Sort the unknown fields!
                Collections.sort(unknownFields);
                // Records the largest count seen so that later parses start their lists large
                // enough.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Build the final object and return it
            return new com.evnovia.hapi.node.state.token.TokenRelation(temp_token_id, temp_account_id, temp_balance, temp_frozen, temp_kyc_granted, temp_automatic_association, temp_previous_token, temp_next_token, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown unchanged; any other failure, including the IOException
            // from defaultCase and the buffer exceptions above, is wrapped so callers see only
            // ParseException.
            if (anyException instanceof final com.evnovia.pbj.runtime.ParseException pe) {
                throw pe;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }

    /**
     * Handles any tag that the switch did not match. It checks the encoding, then decides from the
     * schema lookup and the mode flags whether to throw, keep or skip the field, and it returns
     * the unknown-field list, which may be newly created.
     */
    private List<UnknownField> defaultCase(
        final int tag,
        final int field,
        com.evnovia.pbj.runtime.FieldDefinition f,
        final boolean strictMode,
        final boolean parseUnknownFields,
        List<UnknownField> unknownFields,
        final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
        final int maxSize) throws com.evnovia.pbj.runtime.ParseException, java.io.IOException {
        // The wire type is taken from the low three bits of the tag, as in the field split in
        // parseImpl.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag below 8 is treated as a broken
        // encoding.
        if (field == 0) throw new java.io.IOException("Bad protobuf encoding. We read a field value of "+field);
        // Wire types 6 and 7 are undefined, so they are rejected before ProtoConstants.get is
        // asked to map them.
        if (wireType > 5) throw new java.io.IOException("Cannot understand wire_type of "+wireType);
        // A null schema entry means the field number is unknown; a non-null one means a known
        // field arrived with the wrong wire type, which goes to the else branch.
        if (f == null) {
            // We found an unknown field. If strict mode is enabled, we throw an exception. If
            // unknown fields should be kept, we keep them. If neither, we ignore them
            // and skip forward.
            if (strictMode) {
                // Strict mode rejects unknown fields; this check comes before parseUnknownFields,
                // so strict mode wins when both are set.
                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created only when the first unknown field is kept, sized from the
                // shared capacity counter.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // Stores the field number, the wire type and the raw bytes extracted within
                // maxSize, so the writers can later rebuild the field.
                unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(field, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), com.evnovia.pbj.runtime.ProtoParserTools.extractField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
            } else {
                // Neither strict nor keeping: the field's bytes are read past and dropped, subject
                // to maxSize.
                com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
            }
            // Returns the same list it was given unless one was created above; it is still null if
            // nothing has been kept yet.
            return unknownFields;
        } else {
            // Reached only for a known field number paired with a wire type the switch does not
            // accept.
            throw new java.io.IOException("Bad tag [" + tag + "]," + " field ["+field+"]" + " wireType [" + wireType + "]");
        }
    }

    /**
     * Writes a `TokenRelation` object to the provided `WritableSequentialData` output stream in protobuf format.
     *
     * @param data The `TokenRelation` object to be written.
     * @param out The `WritableSequentialData` to which the `TokenRelation` should be written.
     * @throws IOException if there is an issue writing the `TokenRelation` to the output stream.
     */
    @Override
    protected final void writeImpl(
            @NonNull final com.evnovia.hapi.node.state.token.TokenRelation data,
            @NonNull final com.evnovia.pbj.runtime.io.WritableSequentialData out) throws java.io.IOException {
        // Write 'tokenId' field
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.TOKEN_ID, data.tokenId(),
                   com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        // Write 'accountId' field
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.ACCOUNT_ID, data.accountId(),
                   com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        // Write 'balance' field
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.BALANCE, data.balance(), true);
        // Write 'frozen' field
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(out, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.FROZEN, data.frozen(), true);
        // Write 'kycGranted' field
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(out, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.KYC_GRANTED, data.kycGranted(), true);
        // Write 'automaticAssociation' field
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(out, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.AUTOMATIC_ASSOCIATION, data.automaticAssociation(), true);
        // Write 'previousToken' field
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.PREVIOUS_TOKEN, data.previousToken(),
                   com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        // Write 'nextToken' field
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.NEXT_TOKEN, data.nextToken(),
                   com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        // Write any unknown fields
        if(!data.getUnknownFields().isEmpty()) {
            // Unknown fields are written after all known fields, in list order, which after
            // parsing is the sorted order.
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as field number shifted left three bits plus the wire type;
                // this depends on the enum ordinal matching the wire-type number that
                // ProtoConstants.get mapped it from during parsing. For example, field 9 with wire
                // type 0 gives tag 72.
                int tag = uf.field()<<3 |
                        uf.wireType().ordinal();
                // The tag is written as an unsigned varint, the same way parseImpl reads it.
                out.writeVarInt(tag, false);
                // The stored bytes are the value exactly as extracted during parsing, so they are
                // copied out without any re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a `TokenRelation` object to the provided byte array output in protobuf format.
     *
     * @param data The `TokenRelation` object to be written.
     * @param output The byte array to which the `TokenRelation` should be written.
     * @param startOffset The position in the byte array at which writing starts.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(
            @NonNull final com.evnovia.hapi.node.state.token.TokenRelation data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Iterate over each field
        int offset = startOffset;
        // Write 'tokenId' field
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.TOKEN_ID, data.tokenId(),
            com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        // Write 'accountId' field
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.ACCOUNT_ID, data.accountId(),
            com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        // Write 'balance' field
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt64(output, offset, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.BALANCE, data.balance(), true);
        // Write 'frozen' field
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBoolean(output, offset, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.FROZEN, data.frozen(), true);
        // Write 'kycGranted' field
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBoolean(output, offset, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.KYC_GRANTED, data.kycGranted(), true);
        // Write 'automaticAssociation' field
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBoolean(output, offset, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.AUTOMATIC_ASSOCIATION, data.automaticAssociation(), true);
        // Write 'previousToken' field
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.PREVIOUS_TOKEN, data.previousToken(),
            com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        // Write 'nextToken' field
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.state.token.schema.TokenRelationSchema.NEXT_TOKEN, data.nextToken(),
            com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        // Write any unknown fields
        for(UnknownField uf: data.getUnknownFields()) {
            // Same tag rebuild as the stream writer: field number shifted left three bits,
            // combined with the wire-type ordinal.
            int tag = uf.field()<<3 |
                    uf.wireType().ordinal();
            // Each helper returns the number of bytes it wrote, and offset moves forward by that
            // amount so the next write starts directly after it.
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The raw value bytes follow their tag, and offset advances by the count that writeTo
            // returns.
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns only the bytes this record used; starting at offset 10 and ending at 25 gives
        // 15.
        return offset - startOffset;
    }

    /**
     * Reports the size of the serialized object, as given by its protobuf size.
     *
     * @param data The `TokenRelation` object to be measured.
     * @return The size of the serialized `TokenRelation` object in bytes.
     */
    @Override
    public int measureRecord(@NonNull final com.evnovia.hapi.node.state.token.TokenRelation data) {
        // Uses the record's own protobuf size calculation; callers can use it to size the array
        // passed to the byte-array writeImpl.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public com.evnovia.hapi.node.state.token.TokenRelation getDefaultInstance() { return com.evnovia.hapi.node.state.token.TokenRelation.DEFAULT; }
}
