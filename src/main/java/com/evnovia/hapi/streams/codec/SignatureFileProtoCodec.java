/*
 * Converts SignatureFile records to and from protobuf binary. parseImpl reads tags until the input
 * runs out: tags 10 and 18 carry the two length-delimited SignatureObject messages, each parsed
 * inside a temporarily narrowed input limit, and every other tag goes to defaultCase, which
 * rejects, skips or keeps it as an unknown field. The two writeImpl variants emit field 1, field
 * 2, then the kept unknown fields with their tags rebuilt. The static
 * initialSizeOfUnknownFieldsArray is shared by all parses and grows to the largest unknown-field
 * count seen, sizing later lists.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.SignatureFile;
import com.evnovia.hapi.streams.SignatureObject;
import com.evnovia.hapi.streams.schema.SignatureFileSchema;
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

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing a SignatureFile object to and from protobuf binary format
 */
public final class SignatureFileProtoCodec extends Codec<SignatureFile> {
    /*
     * Number of elements to allocate in unknown fields array, changes each time based on observed max size of unknown
     * fields.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final SignatureFile parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // budget fails here.
        if (maxDepth < 0) { // Note, messages only
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object with default values
            SignatureObject fileSignature = null;
            SignatureObject metadataSignature = null;
            // Stays null unless an unknown field is kept, and is then passed to the constructor as
            // null.
            List<UnknownField> unknownFields = null;
            // Loop, reading fields until no more data
            while (input.hasRemaining()) {
                // Read the field "key" (tag type combo) or catch EOFException like end of buffer
                final int tag;
                try {
                    // The tag is an unsigned varint holding field << 3 | wireType; a stream that
                    // ends right where a tag would start ends the message normally via the break
                    // below.
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // For tag 18, field is 2 and wire type is 2; f is null when the schema has no
                // field with this number.
                final int field = tag >>> 3;
                FieldDefinition f = SignatureFileSchema.getField(field);
                // Check which field we are parsing, for speed break ties by available wire types
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2; field 1 sent with any other wire type
                    // misses this case and fails in defaultCase.
                    case (10): { // Field fileSignature of type message SignatureObject
                        // Outside strict mode a repeated occurrence simply replaces the earlier
                        // value.
                        if (strictMode && fileSignature != null) {
                            throw new ParseException("A non-repeated file_signature encountered more than once");
                        }
                        int messageLength = input.readVarInt(false);
                        SignatureObject value;
                        // An empty message yields the default instance without touching the limit.
                        if (messageLength == 0) {
                            value = SignatureObject.DEFAULT;
                        } else {
                            // The declared length is bounded before any limit is changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("file_signature size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 40, length 30, limit 60 gives 70 > 60, so the
                                // message would run past the available data.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of this message.
                                input.limit(startPos + messageLength);
                                value = SignatureObject.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser can stop early on a premature end, so exact
                                // consumption of messageLength bytes is checked.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees its original bound
                                // even when nested parsing throws.
                                input.limit(limitBefore);
                            }
                        }
                        fileSignature = value;
                        break;
                    }

                    // Tag 18 is field 2 with wire type 2; the steps mirror field 1.
                    case (18): { // Field metadataSignature of type message SignatureObject
                        if (strictMode && metadataSignature != null) {
                            throw new ParseException("A non-repeated metadata_signature encountered more than once");
                        }
                        int messageLength = input.readVarInt(false);
                        SignatureObject value;
                        if (messageLength == 0) {
                            value = SignatureObject.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("metadata_signature size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SignatureObject.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        metadataSignature = value;
                        break;
                    }

                    default: {
                        // defaultCase may create the list on first use, so its return value
                        // replaces the local reference.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if (unknownFields != null) {
                // Sorted so the writers emit unknown fields in a stable order; the static size
                // hint only ever grows.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Build the object
            return new SignatureFile(fileSignature, metadataSignature, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; buffer and IO failures are wrapped in one.
            if (anyException instanceof final com.evnovia.pbj.runtime.ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not match and returns the possibly newly created
     * unknown-field list.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input,
            int maxSize) throws ParseException, IOException {
        // otherwise call out to parsers to handle default and unknown cases
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) { // Illegal Field
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Check if WireType is Eligible
        if (wireType > 5) {
            // Wire types 6 and 7 are undefined.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is unknown to the schema; a known number
        // arriving here had an unexpected wire type.
        if (f == null) { // Special Handling for Unknown Field
            if (strictMode) { // When conforming to strict specification, don't parse unknown.
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) { // Parsing unknown fields.
                if (unknownFields == null) {
                    // Initial capacity comes from the largest count seen in earlier parses.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField keeps the raw bytes so they can be written back unchanged;
                // skipField below just advances past them.
                unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Example: tag 8 is field 1 with wire type 0, which matches a known field but not the
        // expected encoding.
        throw new IOException(
                "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final SignatureFile data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the fields
        ProtoWriterTools.writeMessage(out, SignatureFileSchema.FILE_SIGNATURE, data.fileSignature(), SignatureObject.PROTOBUF);
        // Written after field 1 so output follows field-number order.
        ProtoWriterTools.writeMessage(out, SignatureFileSchema.METADATA_SIGNATURE, data.metadataSignature(), SignatureObject.PROTOBUF);
        // Write unknown fields sorted
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the stored field and wire-type ordinal; field 5 with wire
                // type 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes follow the tag as-is.
                uf.bytes().writeTo(out);
            });
        }
    }


    @Override
    protected final int writeImpl(
            @NonNull final SignatureFile data, @NonNull final byte[] output, int startOffset) {
        // i is the running write offset; every writer tool returns the number of bytes it wrote.
        int i = startOffset;
        // Write the fields - fields are already in order so just write 1,2,3... etc.
        i += ProtoArrayWriterTools.writeMessage(output, i, SignatureFileSchema.FILE_SIGNATURE, data.fileSignature(), SignatureObject.PROTOBUF);
        i += ProtoArrayWriterTools.writeMessage(output, i, SignatureFileSchema.METADATA_SIGNATURE, data.metadataSignature(), SignatureObject.PROTOBUF);
        // Write unknown fields sorted
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            i += ProtoArrayWriterTools.writeUnsignedVarInt(output, i, tag);
            i += uf.bytes().writeTo(output, i);
        }
        // Returns the byte count written, not the end offset.
        return i - startOffset;
    }

    @Override
    public int measureRecord(SignatureFile data) {
        // Size comes from the record's own protobufSize calculation.
        return data.protobufSize();
    }

    /**
     * The empty record serves as the default.
     */
    @Override
    public SignatureFile getDefaultInstance() { return SignatureFile.DEFAULT; }


}
