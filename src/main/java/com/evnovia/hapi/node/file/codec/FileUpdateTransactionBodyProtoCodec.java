/*
 * Decodes and encodes the protobuf wire form of a file-update transaction body. parseImpl reads
 * the input tag by tag, fills five local field values, hands any tag it does not match to
 * defaultCase, and then builds the body from those values. The three nested messages are each
 * parsed inside a temporarily narrowed input limit, with the depth reduced by one. Both writeImpl
 * methods emit the known fields in schema order, followed by any preserved unknown fields; one
 * writes to a stream and the other to a byte array. The only shared state is a static sizing hint
 * for the unknown-field list, which is raised after each parse.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.schema.FileUpdateTransactionBodySchema;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for the FileUpdateTransactionBody model object. Provides parsing, and packing utility methods.
 */
public final class FileUpdateTransactionBodyProtoCodec extends com.evnovia.pbj.runtime.Codec<FileUpdateTransactionBody> {

    /** static predefined size of unknown fields list hit so far */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @Override
    @NonNull
    protected final FileUpdateTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so nesting is bounded. For example, starting at
        // 1, this body parses at 1 and a FileID inside it parses at 0, but anything nested inside
        // that FileID would arrive at -1 and be rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            @Nullable
            FileID fileID = null;
            @Nullable
            Timestamp expirationTime = null;
            @Nullable
            KeyList keys = null;
            // contents starts as empty bytes rather than null, so a body without field 4 still
            // carries a non-null value, while the three messages and memo stay null when absent.
            com.evnovia.pbj.runtime.io.buffer.Bytes contents = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            @Nullable
            java.lang.String memo = null;
            // Get a list ready to read in any unknown fields, if preserving unknown fields
            List<UnknownField> unknownFields = null;
            // An enclosing parser may have narrowed the limit, so hasRemaining stops this loop at
            // the end of this message rather than at the end of the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) { // SUPPRESS CHECKSTYLE abbreviation
                    // there is no more data to read, so we have reached the end of the stream
                    break;
                }
                // A tag packs the field number above a 3-bit wire type: 10 is field 1 with wire
                // type 2 (length-delimited), and 18, 26, 34 and 42 are fields 2 to 5 with the same
                // wire type.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = FileUpdateTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so a known field number arriving with any
                // other wire type falls to the default branch, where defaultCase rejects it.
                switch (tag) {
                    case 10 -> {
                        // parsing field fileID message
                        if (strictMode && (fileID != null)) {
                            throw new ParseException("A non-repeated fileID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FileID value;
                        // A zero-length sub-message decodes to the type's DEFAULT instance rather
                        // than null, so the field still reads as present.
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
                                // The declared length must fit inside the current limit. For
                                // example, start 100, length 20 and limit 110 give 120 > 110, so
                                // this throws, and the catch at the end wraps it in a
                                // ParseException.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's own hasRemaining
                                // loop stop exactly at the end of the sub-message.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.FileID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs even when the nested parse throws, so the outer limit is
                                // always restored before control leaves this field.
                                input.limit(limitBefore);
                            }
                        }
                        fileID = value;
                    }
                    // Uses the same bounded nested-parse steps as field 1, applied to the
                    // expiration timestamp.
                    case 18 -> {
                        // parsing field expirationTime message
                        if (strictMode && (expirationTime != null)) {
                            throw new ParseException("A non-repeated expirationTime encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("expirationTime size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        expirationTime = value;
                    }
                    // Uses the same bounded nested-parse steps as field 1, applied to the key
                    // list.
                    case 26 -> {
                        // parsing field keys message
                        if (strictMode && (keys != null)) {
                            throw new ParseException("A non-repeated keys encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final KeyList value;
                        if (messageLength == 0) {
                            value = KeyList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("keys size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = KeyList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keys = value;
                    }
                    // Field 4 is read as length-delimited bytes bounded by maxSize; there is no
                    // strict-mode duplicate check, so a repeat replaces the earlier value.
                    case 34 -> {
                        // parsing field contents
                        contents = ProtoParserTools.readBytes(input, maxSize);
                    }
                    // The memo arrives wrapped in a message. A zero-length wrapper means an empty
                    // memo (""), while an absent field 5 leaves memo null, so the two cases stay
                    // distinct.
                    case 42 -> { // parsing Field memo
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            // the memo is wrapped in a message holding a single string field
                            final long beforeLimit = input.limit();
                            // Bounds the read to the wrapper, so the inner tag and string cannot
                            // run past it.
                            input.limit(input.position() + valueTypeMessageSize);
                            // The inner tag is expected to be field 1, length-delimited (value
                            // 10); the asserts check this only when assertions are enabled.
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 2;
                            memo = com.evnovia.pbj.runtime.ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            memo = "";
                        }
                    }
                    // unknownFields is reassigned because defaultCase may create the list on first
                    // use.
                    default -> {
                        // This is required so parser can keep up with unknown fields that this current version doesn't
                        // know about
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDef,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            if (unknownFields != null) {
                // Puts kept unknown fields into UnknownField's natural order before they are
                // stored in the body.
                Collections.sort(unknownFields);
                // Raises the static hint to the largest count seen, so a later list is created
                // with enough capacity. For example, after a parse keeps 3 unknown fields, the
                // next list starts with capacity 3.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is still null here when no unknown field was kept.
            return new FileUpdateTransactionBody(fileID, expirationTime, keys, contents, memo, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, while every other failure (IO, buffer
            // under/overflow) is wrapped, so callers see a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Decides what happens to a tag the switch did not match, and returns the list, which may be
     * newly created, so the caller can keep it.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag whose upper bits are zero is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDef == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so bodies without unknown fields allocate
                    // nothing.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The raw field bytes are kept so the write methods can emit them verbatim after
                // the known fields.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            // The field number is in the schema, but its tag matched no case above, meaning it
            // came with an unexpected wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "]" + " wireType [" + wireType + "]");
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(
            @NonNull final FileUpdateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in number order 1 to 5, the same order the parser expects to see
        // them.
        ProtoWriterTools.writeMessage(out, FileUpdateTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileUpdateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileUpdateTransactionBodySchema.KEYS, data.keys(), KeyList.PROTOBUF);
        ProtoWriterTools.writeBytes(out, FileUpdateTransactionBodySchema.CONTENTS, data.contents(), true);
        ProtoWriterTools.writeOptionalString(out, FileUpdateTransactionBodySchema.MEMO, data.memo());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal, the inverse of
                // ProtoConstants.get(wireType) in parsing. For example, field 7 with ordinal 2
                // gives 58.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(
            @NonNull final FileUpdateTransactionBody data, @NonNull final byte[] output, int offset) {
        // Each helper returns the number of bytes it wrote, and that count advances offset; the
        // method returns the total written since start.
        int start = offset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileUpdateTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FileUpdateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileUpdateTransactionBodySchema.KEYS, data.keys(), KeyList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FileUpdateTransactionBodySchema.CONTENTS, data.contents(), true);
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, FileUpdateTransactionBodySchema.MEMO, data.memo());
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - start;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final FileUpdateTransactionBody data) {
        // Delegates to the model's own size, which must match what writeImpl produces for buffers
        // sized by it.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public FileUpdateTransactionBody getDefaultInstance() { return FileUpdateTransactionBody.DEFAULT; }
}
