package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.schema.ProofKeySetSchema;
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
 * Protobuf Codec for ProofKeySet model object.
 */
public final class ProofKeySetProtoCodec extends Codec<ProofKeySet> {
    /**
     * Static variable to maintain the maximum number of unknown fields seen.
     * We use it as the initial size of the array when parsing the next object.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from the bytes.
     *
     * @param input {@inheritDoc}
     * @param strictMode {@inheritDoc}
     * @param parseUnknownFields {@inheritDoc}
     * @param maxDepth {@inheritDoc}
     * @param maxSize {@inheritDoc}
     * @return {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ProofKeySet parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // check if we have exceeded depth of recursion
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp temp_adoption_time = null;
            Bytes temp_key = Bytes.EMPTY;
            Bytes temp_next_key = Bytes.EMPTY;

            List<UnknownField> unknownFields = null;
            // There isn't always a "last" tag to bound with. If we read a tag marking the beginning of a field,
            // and then there are no more bytes to read, just stop parsing; we're done.
            while (input.hasRemaining()) {
                final int tag;
                final int field;
                final FieldDefinition f;
                try {
                    tag = input.readVarInt(false);
                    field = tag >>> 3;
                    f = ProofKeySetSchema.getField(field);
                } catch (EOFException e) {
                    // The input ended partway through a tag, which is treated as the end of the
                    // message.
                    break;
                }
                // Matching the whole tag checks field number and wire type together: 18 is (2 <<
                // 3) | 2, field 2 length-delimited. A known field with another wire type falls to
                // defaultCase and is rejected.
                switch (tag) {
                    case 18 -> // field adoption_time
                    {
                        if (strictMode) {
                            // A repeated message field is an error only in strict mode. Otherwise
                            // the later occurrence replaces the earlier one; the two are not
                            // merged.
                            if (temp_adoption_time != null) {
                                throw new ParseException(
                                        "A non-repeated adoption_time encountered more than once");
                            }
                        }
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            // A zero-length message gives Timestamp.DEFAULT rather than null, so a
                            // present but empty field stays distinct from an absent one.
                            temp_adoption_time = Timestamp.DEFAULT;
                        } else {
                            // fail early if we exceed maxSize
                            if (len > maxSize) {
                                throw new ParseException(
                                        "adoption_time size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sum is a long, so a large len cannot wrap. A length past the
                                // current limit means the field is truncated.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // restrict the nested parse to this message's bytes
                                input.limit(startPos + len);
                                temp_adoption_time = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must stop exactly at the field boundary. Any
                                // other position means the length prefix and the contents
                                // disagree.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop gets its own limit back
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 26 is field 3 and tag 34 is field 4, both length-delimited. These are
                    // never checked for duplicates; the last occurrence wins.
                    case 26 -> // field key
                    temp_key = ProtoParserTools.readBytes(input, maxSize);

                    case 34 -> // field next_key
                    temp_next_key = ProtoParserTools.readBytes(input, maxSize);

                    default -> unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Unknown fields are sorted before the object is built. The static hint only grows
                // and only sets the initial list capacity.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ProofKeySet(temp_adoption_time, temp_key, temp_next_key, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Any other failure, such as a buffer
            // underflow or overflow, is wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag not matched above. Returns the unknown-field list, possibly created here,
     * so the caller must store the result.
     */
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
        final int wireType = tag & 7;
        // Field number 0 is never valid, and wire types 6 and 7 are undefined, so both mean the
        // input is corrupt.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Strict mode rejects unknown fields. Otherwise their raw payload is either kept or
        // skipped, so the next tag can be read.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // we are told not to keep unknown fields, so just skip this one without doing anything.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number, but it arrived with an unexpected wire type.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes a `ProofKeySet` model object to the `WritableSequentialData` output stream.
     *
     * @param data The model object to write
     * @param outputStream The stream to write to
     */
    @Override
    protected final void writeImpl(@NonNull ProofKeySet data, @NonNull WritableSequentialData outputStream) throws IOException {
        // Known fields are written in ascending field number, followed by unknown fields in their
        // stored sorted order.
        ProtoWriterTools.writeMessage(
                outputStream, ProofKeySetSchema.ADOPTION_TIME, data.adoptionTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(outputStream, ProofKeySetSchema.KEY, data.key(), true);
        ProtoWriterTools.writeBytes(outputStream, ProofKeySetSchema.NEXT_KEY, data.nextKey(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the original tag. This relies on the wire-type enum ordinal equalling
                // the wire-type number, the same mapping ProtoConstants.get uses when parsing.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                outputStream.writeVarInt(tag, false);
                uf.bytes().writeTo(outputStream);
            });
        }
    }

    /**
     * Writes into arr starting at startOffset and returns the byte count. arr must have room for
     * measureRecord(data) bytes from there.
     */
    @Override
    protected final int writeImpl(@NonNull ProofKeySet data, @NonNull final byte[] arr, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(arr, offset, ProofKeySetSchema.ADOPTION_TIME, data.adoptionTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(arr, offset, ProofKeySetSchema.KEY, data.key(), true);
        offset += ProtoArrayWriterTools.writeBytes(arr, offset, ProofKeySetSchema.NEXT_KEY, data.nextKey(), true);
        for (final var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(arr, offset, tag);
            offset += uf.bytes().writeTo(arr, offset);
        }
        return offset - startOffset;
    }

    /**
     * Gets size of the object after it has been written to protobuf object direct
     *
     * @param data The item to measure
     * @return exact number of bytes object will need
     */
    @Override
    public int measureRecord(ProofKeySet data) {
        return data.protobufSize();
    }

    /**
     * Gets the default instance of the object
     *
     * @return default instance of the object
     */
    @Override
    public ProofKeySet getDefaultInstance() {
        return ProofKeySet.DEFAULT;
    }
}
