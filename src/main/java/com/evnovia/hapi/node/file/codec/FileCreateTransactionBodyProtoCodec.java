package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.schema.FileCreateTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for {@link FileCreateTransactionBody}.
 */
public final class FileCreateTransactionBodyProtoCodec extends Codec<FileCreateTransactionBody> {
    /**
     * Shared by every parse through this codec and only ever raised. It ends up as the largest
     * unknown-field count seen so far, and later unknown-field lists start with that capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses a {@link FileCreateTransactionBody} object from the byte buffer provided
     * @param input The bytes buffer to parse and then read from
     * @param strictMode When true unknown or deprecated objects in protobuf will throw
     *                   a parsing exception, otherwise it will be just ignored
     * @param parseUnknownFields If set to true, then the parser should retain the values of all
     *                           unknown fields, otherwise the unknown fields should be skipped.
     * @param maxDepth The allowed depth of the nested parsables. A negative value causes a parse exception
     * @param maxSize The limit on the size of the input data available for reading
     * @return Parsed object (cannot be null)
     * @throws ParseException is thrown if the parser encounters an unknown object and strictMode is true or any exception
     */
    @Override
    @NonNull
    protected final FileCreateTransactionBody parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // check max depth of nested messages
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Message fields start as null so an absent field stays distinct from one sent with
            // zero length, which becomes the type's DEFAULT instance. Contents and memo start at
            // empty values instead.
            Timestamp temp_expirationTime = null;
            KeyList temp_keys = null;
            Bytes temp_contents = Bytes.EMPTY;
            ShardID temp_shardID = null;
            RealmID temp_realmID = null;
            Key temp_newRealmAdminKey = null;
            String temp_memo = "";
            // unknown fields
            List<UnknownField> $unknownFields = null;
            int tag = 0;

            // read until EOF
            while (input.hasRemaining() /* lgtm [java/input-resource-leak] */) {
                try {
                    // A stream can still report remaining data and then reach end of input on the
                    // tag read. That case ends the message normally instead of failing.
                    tag = input.readVarInt(false);
                } catch (com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }

                // index=field_num, tag=full_tag
                final int field = tag >>> 3;
                // Looked up for every tag but only used by the default branch. There a non-null
                // definition means the field number is known but arrived with an unexpected wire
                // type.
                final FieldDefinition f = FileCreateTransactionBodySchema.getField(field);

                // The switch is on the full tag, which is the field number shifted left three bits
                // plus the wire type. Each case matches one field with wire type 2
                // (length-delimited). For example 0x12 is (2 << 3) | 2 = 18, which is field 2. A
                // known field sent with another wire type falls to the default branch.
                switch (tag) {
                    // #region Data
                    case 0x12: { // Field expirationTime - Timestamp message
                        // check for duplicate values in singleton fields
                        if (strictMode && temp_expirationTime != null) {
                            // Outside strict mode a repeated occurrence is not merged: the later
                            // value replaces the earlier one.
                            throw new ParseException("A non-repeated expirationTime "
                                + "encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        // A zero length leaves nothing to parse, so no limit is set and the
                        // DEFAULT instance is used.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Checked before the limit is narrowed, so an oversized declared
                            // length fails without touching the input's limit.
                            if (messageLength > maxSize) {
                                throw new ParseException("expirationTime size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit. Otherwise
                                // the sub-message would read past the data belonging to this
                                // message.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser reads until no data remains, so the limit is
                                // narrowed to stop it at the sub-message's end. Example: at
                                // position 10 with length 6, the limit becomes 16.
                                input.limit(startPos + messageLength);
                                // Depth drops by one per nesting level, so maxDepth bounds nesting
                                // before the check at the top throws.
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the sub-message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    // Consuming fewer bytes than declared fails too. Otherwise the
                                    // rest of the sub-message would be parsed as fields of this
                                    // one.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees its original limit
                                // even when the nested parse or the length check throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_expirationTime = value;
                        break;
                    }
                    // Same length, limit and duplicate handling as expirationTime; only the target
                    // type and its default differ.
                    case 0x1a: { // Field keys - KeyList message
                        // check for duplicate values in singleton fields
                        if (strictMode && temp_keys != null) {
                            throw new ParseException("A non-repeated keys "
                                + "encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final KeyList value;
                        if (messageLength == 0) {
                            value = KeyList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("keys size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = KeyList.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the sub-message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_keys = value;
                        break;
                    }
                    case 0x22: { // Field contents - normal field of type bytes
                        // Bytes and string fields get no duplicate check, even in strict mode, so
                        // the last occurrence wins. maxSize bounds the length read.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_contents = value;
                        break;
                    }
                    case 0x2a: { // Field shardID - ShardID message
                        // check for duplicate values in singleton fields
                        if (strictMode && temp_shardID != null) {
                            throw new ParseException("A non-repeated shardID "
                                + "encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ShardID value;
                        if (messageLength == 0) {
                            value = ShardID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("shardID size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ShardID.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the sub-message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_shardID = value;
                        break;
                    }
                    case 0x32: { // Field realmID - RealmID message
                        // check for duplicate values in singleton fields
                        if (strictMode && temp_realmID != null) {
                            throw new ParseException("A non-repeated realmID "
                                + "encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final RealmID value;
                        if (messageLength == 0) {
                            value = RealmID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("realmID size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RealmID.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the sub-message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_realmID = value;
                        break;
                    }
                    case 0x3a: { // Field newRealmAdminKey - Key message
                        // check for duplicate values in singleton fields
                        if (strictMode && temp_newRealmAdminKey != null) {
                            throw new ParseException("A non-repeated newRealmAdminKey "
                                + "encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("newRealmAdminKey size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the sub-message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_newRealmAdminKey = value;
                        break;
                    }
                    case 0x42: { // Field memo - normal field of type string
                        // Same rules as contents: the last occurrence wins and maxSize bounds its
                        // length.
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_memo = value;
                        break;
                    }
                    // #endregion
                    default: {
                        $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }

            // keep unknown fields ordered and remember the largest count seen
            if ($unknownFields != null) {
                // Sorted by UnknownField's natural ordering, so the stored order does not depend
                // on the order the fields appeared on the wire.
                Collections.sort($unknownFields);
                // Raising the shared hint lets later parses allocate room for this many unknown
                // fields up front.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // $unknownFields is still null here when no unknown field was kept.
            return new FileCreateTransactionBody(
                temp_expirationTime, temp_keys, temp_contents, temp_shardID, temp_realmID, temp_newRealmAdminKey, temp_memo, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Any other exception, including the buffer
            // exceptions thrown above, is wrapped, so callers see a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Processing for default case. This is part of parseImpl method.
     *
     * @param tag tag to use
     * @param field field number
     * @param f field definition
     * @param strictMode strictMode value
     * @param parseUnknownFields whether to parse and keep unknown fields
     * @param $unknownFields list of unknown fields
     * @param input bytes buffer to parse and then read from
     * @param maxSize The limit on the size of the field data
     * @return updated list of unknown fields
     * @throws ParseException is thrown if the parser encounters an unknown object and strictMode is true or any exception
     * @throws IOException If an I/O error occurs
     */
    private List<UnknownField> defaultCase(
        final int tag, final int field,
        final FieldDefinition f, final boolean strictMode,
        final boolean parseUnknownFields, List<UnknownField> $unknownFields,
        final ReadableSequentialData input, final int maxSize)
        throws ParseException, IOException {
        // extract wire type from the tag
        final int wireType = tag & 7;
        // Read the tag. If we read a zero, then this is an invalid PROTOBUF encoding as
        // the tag should never be zero (tag of zero = field zero, wire type zero).
        if (field == 0) {
            // Since field is tag >>> 3, every tag below 8 has field number 0, which protobuf never
            // allows.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // another check for a valid wire type
        if (wireType > 5) {
            // Protobuf defines wire types 0 to 5, so 6 and 7 are rejected before
            // ProtoConstants.get sees them.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null only for field numbers the schema does not define. Such fields are thrown on
        // in strict mode, otherwise kept when parseUnknownFields is set, otherwise skipped. A
        // non-null f reaching here means a known field with the wrong wire type.
        if (f == null) {
            // strict mode means we should throw an exception on unknown fields
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) { // else if keeping unknown fields let's read it into UnknownField helper
                if ($unknownFields == null) {
                    // Created lazily so messages without kept unknown fields never allocate a
                    // list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                field,
                ProtoConstants.get(wireType),
                ProtoParserTools.extractField(
                    input,
                    ProtoConstants.get(wireType),
                    maxSize)));
            } else { // last option is not strict and not keeping then just skip field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // last failsafe, if we get there, then we have a broken implementation
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Returned because the list may have just been created here; the caller must store the
        // result.
        return $unknownFields;
    }

    /**
     * Writes a {@link FileCreateTransactionBody} to the output stream provided
     * @param data The object to be written. Cannot be null.
     * @param out The buffer to write to
     * @throws IOException If an I/O error occurs during processing
     */
    @Override
    protected final void writeImpl(@NonNull FileCreateTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {
        // write every field except UNKNOWN or non-writable or default values
        // data fields
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.EXPIRATION_TIME,
            data.expirationTime(), Timestamp.PROTOBUF);
        // Fields are written in ascending field-number order, 2 through 8, matching the tags the
        // parser handles.
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.KEYS,
            data.keys(), KeyList.PROTOBUF);
        ProtoWriterTools.writeBytes(out, FileCreateTransactionBodySchema.CONTENTS,
            data.contents(), true);
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.SHARD_ID,
            data.shardID(), ShardID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.REALM_ID,
            data.realmID(), RealmID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY,
            data.newRealmAdminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeString(out, FileCreateTransactionBodySchema.MEMO, data.memo(), true);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields always follow all known fields, so their original position among
            // known fields is not kept.
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type. This relies on the
                // ProtoConstants ordinal equalling the wire-type number used when parsing.
                // Example: field 10 with wire type 2 gives (10 << 3) | 2 = 82.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link FileCreateTransactionBody} to the byte array provided
     * @param data The object to be written. Cannot be null.
     * @param output The byte[] to write to
     * @param startOffset the initial offset in the byte[]
     * @return bytes written
     */
    @Override
    protected final int writeImpl(@NonNull FileCreateTransactionBody data, @NonNull byte[] output, int startOffset) {
        // Offsets are absolute positions in output. The array cannot grow, so it must already hold
        // every byte written, for example sized from measureRecord.
        int offset = startOffset;
        // write every field except UNKNOWN or non-writable or default values
        // data fields
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileCreateTransactionBodySchema.EXPIRATION_TIME,
            data.expirationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileCreateTransactionBodySchema.KEYS,
            data.keys(), KeyList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FileCreateTransactionBodySchema.CONTENTS,
            data.contents(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileCreateTransactionBodySchema.SHARD_ID,
            data.shardID(), ShardID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileCreateTransactionBodySchema.REALM_ID,
            data.realmID(), RealmID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY,
            data.newRealmAdminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, FileCreateTransactionBodySchema.MEMO,
            data.memo(), true);
        // write unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Only the bytes written by this call are returned. Example: startOffset 4 and final
        // offset 30 give 26.
        return offset - startOffset;
    }

    /**
     * Returns the size of the record that needs to be written, in bytes.
     *
     * @param data The data to be written.
     * @return the size that the record for the data provided needs to be.
     */
    @Override
    public int measureRecord(FileCreateTransactionBody data) {
        // Delegates to the model's own size calculation, which must agree with what both writeImpl
        // methods emit.
        return data.protobufSize();
    }

    /**
     * Return the default instance of {@link FileCreateTransactionBody}
     * @return an instance with all fields set to default values
     */
    @Override
    public FileCreateTransactionBody getDefaultInstance() {
        return FileCreateTransactionBody.DEFAULT;
    }
}
