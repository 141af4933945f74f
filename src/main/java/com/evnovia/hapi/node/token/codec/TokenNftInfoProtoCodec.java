package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.TokenNftInfo;
import com.evnovia.hapi.node.token.schema.TokenNftInfoSchema;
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
 * Defines the codec for reading and writing object of class TokenNftInfo to binary protobuf format and to read them back
 * into object form.
 */
public final class TokenNftInfoProtoCodec extends Codec<TokenNftInfo> {
    /**
     * Shared by every parse in this class and only ever grows. After each parse that kept unknown
     * fields, it becomes the largest count seen so far, so later lists start with enough room. For
     * example, after messages with 2 and then 5 unknown fields, the next list starts with room for
     * 5.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from a buffered data input source.
     *
     * @param input The input source to parse from
     * @param strictMode If true, the parser will throw a runtime exception when an illegal value is encountered. If
     *     false, the parser will silently ignore any illegal values.
     * @param parseUnknownFields If true, the parser will keep any fields encountered in the input stream that
     *     are unknown to this object. If false, they will be dropped.
     * @param maxDepth The maximum depth of nested messages allowed. If the message depth is exceeded, the parser
     *     will throw a ParseException.
     * @param maxSize The maximum size of the message to parse. Only used if the input is parsed directly from a
     *     stream.
     * @return The parsed object
     * @throws ParseException If the input source cannot be parsed successfully
     * @throws UnknownFieldException If strict=true and the input source contains a field that is not in the schema
     */
    @NonNull
    @Override
    protected final TokenNftInfo parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // maxDepth fails here instead of recursing further.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A field absent from the input keeps its starting value: null for messages and
            // Bytes.EMPTY for bytes.
            NftID temp_nftID = null;
            AccountID temp_accountID = null;
            Timestamp temp_creationTime = null;
            Bytes temp_metadata = Bytes.EMPTY;
            Bytes temp_ledger_id = Bytes.EMPTY;
            AccountID temp_spender_id = null;
            // opt variable to hold on to 'unknown' fields when parsing
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type; the remaining bits are the field
                // number.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenNftInfoSchema.getField(field);
                // The switch matches the whole tag, so a known field reaches its case only with
                // wire type 2. For example, field 1 gives (1 << 3) | 2 = 10 and field 6 gives (6
                // << 3) | 2 = 50. A known field with any other wire type falls to defaultCase and
                // fails there.
                switch (tag) {
                    case 10: { // New object for field nftID
                        // In strict mode a second copy of this field is rejected. Otherwise the
                        // last copy wins.
                        if (strictMode && temp_nftID != null)
                            throw new ParseException("A non-repeated nftID encountered more than once");
                        final NftID value;
                        final int len = input.readVarInt(false);
                        // A zero-length message becomes the default instance rather than null, so
                        // a present but empty field stays distinct from an absent one.
                        if (len == 0) value = NftID.DEFAULT;
                        else {
                            // Checked before the limit is changed, so a declared length over
                            // maxSize fails without reading further.
                            if (len > maxSize)
                                throw new ParseException("nftID size " + len + " is greater than max " + maxSize);
                            // We need to validate that the message didn't _lie_ about the length and that
                            // reading that many bytes, we don't go past the end of the data or past the maxDepth
                            // or past the maxSize of the parent.
                            {
                                final long oldLimit = input.limit();
                                final long messageEnd = input.position() + len;
                                try {
                                    // The declared length runs past the bytes available to this
                                    // message.
                                    if (messageEnd > oldLimit) throw new BufferUnderflowException();
                                    // Narrowing the limit keeps the nested parser from reading
                                    // into the fields that follow.
                                    input.limit(messageEnd);
                                    value = NftID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parser stopped before using all the declared
                                    // bytes, so the length and the content disagree.
                                    if (messageEnd != input.position()) throw new BufferOverflowException();
                                } finally {
                                    // Restored even when the nested parse throws, so the enclosing
                                    // loop reads against its own limit again.
                                    input.limit(oldLimit);
                                }
                            }
                        }
                        temp_nftID = value;
                        break;
                    }
                    case 18: { // New object for field accountID
                        if (strictMode && temp_accountID != null)
                            throw new ParseException("A non-repeated accountID encountered more than once");
                        final AccountID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) value = AccountID.DEFAULT;
                        else {
                            if (len > maxSize)
                                throw new ParseException("accountID size " + len + " is greater than max " + maxSize);
                            // We need to validate that the message didn't _lie_ about the length and that
                            // reading that many bytes, we don't go past the end of the data or past the maxDepth
                            // or past the maxSize of the parent.
                            {
                                final long oldLimit = input.limit();
                                final long messageEnd = input.position() + len;
                                try {
                                    if (messageEnd > oldLimit) throw new BufferUnderflowException();
                                    input.limit(messageEnd);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (messageEnd != input.position()) throw new BufferOverflowException();
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                        }
                        temp_accountID = value;
                        break;
                    }
                    case 26: { // New object for field creationTime
                        if (strictMode && temp_creationTime != null)
                            throw new ParseException("A non-repeated creationTime encountered more than once");
                        final Timestamp value;
                        final int len = input.readVarInt(false);
                        if (len == 0) value = Timestamp.DEFAULT;
                        else {
                            if (len > maxSize)
                                throw new ParseException("creationTime size " + len + " is greater than max " + maxSize);
                            // We need to validate that the message didn't _lie_ about the length and that
                            // reading that many bytes, we don't go past the end of the data or past the maxDepth
                            // or past the maxSize of the parent.
                            {
                                final long oldLimit = input.limit();
                                final long messageEnd = input.position() + len;
                                try {
                                    if (messageEnd > oldLimit) throw new BufferUnderflowException();
                                    input.limit(messageEnd);
                                    value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (messageEnd != input.position()) throw new BufferOverflowException();
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                        }
                        temp_creationTime = value;
                        break;
                    }
                    case 34: { // Field metadata of type BYTES
                        // Bytes fields have no duplicate check, even in strict mode, so the last
                        // occurrence wins.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_metadata = value;
                        break;
                    }
                    case 42: { // Field ledger_id of type BYTES
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_ledger_id = value;
                        break;
                    }
                    case 50: { // New object for field spender_id
                        if (strictMode && temp_spender_id != null)
                            throw new ParseException("A non-repeated spender_id encountered more than once");
                        final AccountID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) value = AccountID.DEFAULT;
                        else {
                            if (len > maxSize)
                                throw new ParseException("spender_id size " + len + " is greater than max " + maxSize);
                            // We need to validate that the message didn't _lie_ about the length and that
                            // reading that many bytes, we don't go past the end of the data or past the maxDepth
                            // or past the maxSize of the parent.
                            {
                                final long oldLimit = input.limit();
                                final long messageEnd = input.position() + len;
                                try {
                                    if (messageEnd > oldLimit) throw new BufferUnderflowException();
                                    input.limit(messageEnd);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (messageEnd != input.position()) throw new BufferOverflowException();
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                        }
                        temp_spender_id = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // make sure all unknown fields are sorted
            if ($unknownFields != null) {
                // Sorting by the natural order of UnknownField makes the kept fields come out in
                // one order whatever order they arrived in.
                Collections.sort($unknownFields);
                // We now know the size needed for the next allocation of unknown fields.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new TokenNftInfo(temp_nftID, temp_accountID, temp_creationTime, temp_metadata, temp_ledger_id, temp_spender_id, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Every other exception, including the
            // buffer underflow and overflow thrown above, is wrapped, so callers only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Parsing support for default case
     * @param tag given tag
     * @param field given field
     * @param f given field definition
     * @param strictMode If we should do strict parsing and throw errors for unknown fields
     * @param parseUnknownFields If we should parse unknown fields and keep them form later use
     * @param $unknownFields previously parsed unknown fields, or maybe else null for lazy creation
     * @param input read from this input
     * @throws IOException for IO errors
     * @throws ParseException for parsing errors
     * @return read or updates unknown fields
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects unknown fields before looking at parseUnknownFields.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input,
                                ProtoConstants.get(wireType),
                                maxSize)));
            } else {
                // The field's bytes must still be consumed so the next tag is read from the right
                // place.
                ProtoParserTools.skipField(
                        input,
                        ProtoConstants.get(wireType),
                        maxSize);
            }
        } else {
            // Reached only when the field number is known but arrived with a wire type its case
            // does not accept.
            throw new IOException("Bad tag [" + tag + "], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * Writes the given data item to the specified output stream. This object may be built from parsing an existing data
     * item, created directly by the user, or a combination of the two (that is, if you
     * parse an object, then modify one or more fields directly, then this method will write
     * the combination of the original data parsed and the new data set).
     *
     * @param data a non-null data item to write
     * @param output a non-null, writable stream
     * @throws IOException If an I/O error occurs
     */
    @Override
    protected final void writeImpl(
            @NonNull final TokenNftInfo data, @NonNull final WritableSequentialData output)
            throws IOException {
        // Known fields are written in field-number order. Kept unknown fields follow after all of
        // them.
        ProtoWriterTools.writeMessage(output, TokenNftInfoSchema.NFT_ID, data.nftID(), NftID.PROTOBUF);
        ProtoWriterTools.writeMessage(output, TokenNftInfoSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(output, TokenNftInfoSchema.CREATION_TIME, data.creationTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(output, TokenNftInfoSchema.METADATA, data.metadata(), true);
        ProtoWriterTools.writeBytes(output, TokenNftInfoSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeMessage(output, TokenNftInfoSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((UnknownField uf) -> {
                // Rebuilds the tag from field number and wire type, which relies on the enum
                // ordinal matching the protobuf wire type number. For example, field 7 with wire
                // type 2 gives (7 << 3) | 2 = 58. The stored bytes follow as extracted, without
                // the tag.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                output.writeVarInt(tag, false);
                uf.bytes().writeTo(output);
            });
        }
    }

    /**
     * Writes the given data item to the specified output stream. This object may be built from parsing an existing data
     * item, created directly by the user, or a combination of the two (that is, if you
     * parse an object, then modify one or more fields directly, then this method will write
     * the combination of the original data parsed and the new data set).
     *
     * @param data a non-null data item to write
     * @param output a non-null byte array
     * @param startOffset offset where to start writing
     * @return how many bytes have been written to the buffer
     */
    @Override
    protected final int writeImpl(
            @NonNull final TokenNftInfo data, @NonNull final byte[] output, final int startOffset) {
        // The return value is a byte count, not an end position. For example, starting at 10 and
        // ending at 42 returns 32.
        int currentPos = startOffset;
        // Write each field
        currentPos += ProtoArrayWriterTools.writeMessage(output, currentPos, TokenNftInfoSchema.NFT_ID, data.nftID(), NftID.PROTOBUF);
        currentPos += ProtoArrayWriterTools.writeMessage(output, currentPos, TokenNftInfoSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        currentPos += ProtoArrayWriterTools.writeMessage(output, currentPos, TokenNftInfoSchema.CREATION_TIME, data.creationTime(), Timestamp.PROTOBUF);
        currentPos += ProtoArrayWriterTools.writeBytes(output, currentPos, TokenNftInfoSchema.METADATA, data.metadata(), true);
        currentPos += ProtoArrayWriterTools.writeBytes(output, currentPos, TokenNftInfoSchema.LEDGER_ID, data.ledgerId(), true);
        currentPos += ProtoArrayWriterTools.writeMessage(output, currentPos, TokenNftInfoSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
        // Unknown fields go after the known ones, in the same layout as the stream writer above.
        for (UnknownField uf: data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            currentPos += ProtoArrayWriterTools.writeUnsignedVarInt(output, currentPos, tag);
            currentPos += uf.bytes().writeTo(output, currentPos);
        }
        return currentPos - startOffset;
    }

    /**
     * Returns the size of the object when serialized
     *
     * @param data The data item to measure
     * @return the size in bytes
     */
    @Override
    public int measureRecord(TokenNftInfo data) {
        return data.protobufSize();
    }

    /**
     * Get the default instance for this codec based on TokenNftInfo
     */
    @Override
    public TokenNftInfo getDefaultInstance() {
        return TokenNftInfo.DEFAULT;
    }
}
