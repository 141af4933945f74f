/*
 * Reads and writes EntityID in protobuf binary form, where the one-of entity is one of four
 * length-delimited sub-messages numbered 1 to 4. Parsing loops over tags until the input ends,
 * narrows the input limit to each sub-message's declared length while delegating to that type's
 * codec, and routes every other tag to defaultCase, which rejects, keeps or skips it. Two
 * writeImpl overloads, one for a stream and one for a byte array, emit the set entity and then any
 * retained unknown fields as tag plus stored bytes. The static initialSizeOfUnknownFieldsArray is
 * shared by all parses and grows to the largest unknown-field count seen, so later lists start
 * with that capacity.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.transaction.EntityID;
import com.evnovia.hapi.node.transaction.EntityID.EntityOneOfType;
import com.evnovia.hapi.node.transaction.schema.EntityIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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

public final class EntityIDProtoCodec extends Codec<EntityID> {
    /** Used for tracking the initial size of the unknownFields array */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Initial one-of value; the strict duplicate check below compares against it to detect that an
     * entity was already read.
     */
    public static final OneOf<EntityOneOfType> ENTITY_UNSET = new OneOf<>(EntityOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EntityID parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Depth drops by one per nested message, so a budget of 0 parses this message but any
        // sub-message gets -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EntityOneOfType> entity = ENTITY_UNSET;
            // Stays null until an unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag ends the loop normally instead of
                    // failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }

                // the field number sits above the 3 wire type bits of the tag
                final int field = tag >>> 3;
                // Looked up only so defaultCase can tell a number unknown to the schema from a
                // known number that arrived with an unexpected wire type.
                final FieldDefinition f = EntityIDSchema.getField(field);
                // Switching on the whole tag also fixes the wire type, since tag = (field << 3) |
                // 2 for a length-delimited field; e.g. field 3 gives 3 * 8 + 2 = 26, so field 1
                // sent with any other wire type falls to the default branch.
                switch (tag) {
                    case 10 ->
                    // Field 1 of EntityIDSchema is an OBJECT with field number 1, which has a wire format equal to 10
                    {
                        // Because the check compares with the initial value, strict mode rejects a
                        // second entity of any of the four kinds; in lenient mode the last one
                        // read wins.
                        if (strictMode && !entity.equals(ENTITY_UNSET)) {
                            throw new ParseException("A non-repeated entity encountered more than once");
                        }

                        // Length prefix of the sub-message in bytes, read before any limit is
                        // changed.
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        // A zero length is an empty sub-message and maps to the type's DEFAULT
                        // without reading any further bytes.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the buffer is
                            // narrowed, so an oversized prefix fails early.
                            if (messageLength > maxSize) {
                                throw new ParseException("accountID size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit; e.g. position
                                // 10, length 8 and limit 15 give 18 > 15 and a
                                // BufferUnderflowException, which the outer catch wraps in a
                                // ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser from reading into
                                // the fields that follow this sub-message.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF
                                        .parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length;
                                // stopping short leaves the position before the end and raises
                                // BufferOverflowException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer limit is back in place on
                                // success and on failure, letting the loop continue after the
                                // sub-message.
                                input.limit(limitBefore);
                            }
                        }
                        entity = new OneOf<>(EntityOneOfType.ACCOUNT_ID, value);
                    }

                    // Same steps as the accountID case, for field 2 with wire type 2, yielding a
                    // LiveHash.
                    case 18 ->
                    // Field 2 of EntityIDSchema is an OBJECT with field number 2, which has a wire format equal to 18
                    {
                        if (strictMode && !entity.equals(ENTITY_UNSET)) {
                            throw new ParseException("A non-repeated entity encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final LiveHash value;
                        if (messageLength == 0) {
                            value = LiveHash.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("liveHash size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = LiveHash.PROTOBUF
                                        .parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        entity = new OneOf<>(EntityOneOfType.LIVE_HASH, value);
                    }

                    // Same steps as the accountID case, for field 3 with wire type 2, yielding a
                    // FileID.
                    case 26 ->
                    // Field 3 of EntityIDSchema is an OBJECT with field number 3, which has a wire format equal to 26
                    {
                        if (strictMode && !entity.equals(ENTITY_UNSET)) {
                            throw new ParseException("A non-repeated entity encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final FileID value;
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileID size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileID.PROTOBUF
                                        .parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        entity = new OneOf<>(EntityOneOfType.FILE_ID, value);
                    }

                    // Same steps as the accountID case, for field 4 with wire type 2, yielding a
                    // ContractID.
                    case 34 ->
                    // Field 4 of EntityIDSchema is an OBJECT with field number 4, which has a wire format equal to 34
                    {
                        if (strictMode && !entity.equals(ENTITY_UNSET)) {
                            throw new ParseException("A non-repeated entity encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contractID size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF
                                        .parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        entity = new OneOf<>(EntityOneOfType.CONTRACT_ID, value);
                    }

                    // Every tag other than the four exact values lands here; the result replaces
                    // unknownFields because defaultCase may create the list.
                    default -> unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Kept fields are sorted by UnknownField's own ordering before the record is
                // built, so the writers emit them in that order.
                Collections.sort(unknownFields);
                // Records the largest count seen so far; e.g. a parse keeping 3 fields raises it
                // from 1 to 3, and the next list is created with capacity 3.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new EntityID(entity, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is so its message survives; IOException, buffer
            // exceptions and any other failure are wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handler for unexpected and/or unknown fields encountered while parsing an object. This can be used for reading
     * unknown field into a remaining fields list to support later writing out again.
     *
     * @param tag the tag from the field
     * @param field the field number
     * @param f the field definition from schema, can be null.
     * @param strictMode if we are running in strict mode
     * @param parseUnknownFields if we should parse unknown fields into a list
     * @param unknownFields the current list of unknown fields
     * @param input the input stream positioned after the field tag
     * @param maxSize the maximum size of a field we can parse
     * @return Unknown fields list or the unknownFields spot initialized
     * @throws ParseException if there was a problem parsing and this is being run in strict mode.
     */
    @SuppressWarnings("SameParameterValue")
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // the wire type is held in the lowest 3 bits of the tag
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so any tag from 0 to 7 ends the parse here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 go on to ProtoConstants.get; larger values in the low three bits
        // are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the number is not in the schema; a non-null one means a known
        // field came with a tag parseImpl did not match, which fails even outside strict mode.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Created lazily with the shared high-water capacity, so the caller's null list
                // becomes a real one only when a field is kept.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField reads the payload, bounded by maxSize, so it can be written back
                // unchanged later.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the payload, so the next tag read starts at
                // a field boundary.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Returns the possibly new list; callers must store it, since reassigning the parameter is
        // not visible to them.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EntityID data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The kind has one value, so at most one of these four branches writes; UNSET writes no
        // entity field.
        if (data.entity().kind() == EntityOneOfType.ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(out, EntityIDSchema.ACCOUNT_ID, data.entity().as(), AccountID.PROTOBUF);
        }
        if (data.entity().kind() == EntityOneOfType.LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, EntityIDSchema.LIVE_HASH, data.entity().as(), LiveHash.PROTOBUF);
        }
        if (data.entity().kind() == EntityOneOfType.FILE_ID) {
            ProtoWriterTools.writeMessage(out, EntityIDSchema.FILE_ID, data.entity().as(), FileID.PROTOBUF);
        }
        if (data.entity().kind() == EntityOneOfType.CONTRACT_ID) {
            ProtoWriterTools.writeMessage(out, EntityIDSchema.CONTRACT_ID, data.entity().as(), ContractID.PROTOBUF);
        }
        // Unknown fields go after the entity, in stored list order, which is sorted when the
        // record came from parseImpl.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type ordinal, relying on the ordinal
                // equalling the protobuf wire type; e.g. field 7 with wire type 2 gives 7 * 8 + 2
                // = 58.
                final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                // The stored bytes are written straight after the tag with no added length prefix.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final EntityID data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns how many bytes it wrote, which advances offset; no space check is
        // made here, so output must have room from startOffset.
        int offset = startOffset;
        if (data.entity().kind() == EntityOneOfType.ACCOUNT_ID) {
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                    output, offset, EntityIDSchema.ACCOUNT_ID, data.entity().as(), AccountID.PROTOBUF);
        }
        if (data.entity().kind() == EntityOneOfType.LIVE_HASH) {
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                    output, offset, EntityIDSchema.LIVE_HASH, data.entity().as(), LiveHash.PROTOBUF);
        }
        if (data.entity().kind() == EntityOneOfType.FILE_ID) {
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                    output, offset, EntityIDSchema.FILE_ID, data.entity().as(), FileID.PROTOBUF);
        }
        if (data.entity().kind() == EntityOneOfType.CONTRACT_ID) {
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                    output, offset, EntityIDSchema.CONTRACT_ID, data.entity().as(), ContractID.PROTOBUF);
        }
        // Same tag layout as the stream writer, written as an unsigned varint before the stored
        // bytes.
        for (final var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the end offset; e.g. startOffset 4 and final offset
        // 20 return 16.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EntityID data) {
        // The size comes from the record itself rather than being computed by this codec.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityID getDefaultInstance() {
        // The shared default instance, with an unset entity, is returned as is.
        return EntityID.DEFAULT;
    }
}
