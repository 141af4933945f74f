/*
 * Reads and writes SignatureMap in protobuf binary form. parseImpl reads tags until the input ends
 * and parses each field-1 length-delimited entry as a SignaturePair within a temporarily narrowed
 * limit. All other tags go to defaultCase, which rejects malformed tags and keeps, skips or
 * refuses unknown fields. The stream and byte-array writeImpl methods both emit the sigPair list,
 * then any kept unknown fields. The static initialSizeOfUnknownFieldsArray is shared across all
 * calls and only grows.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.base.SignaturePair;
import com.evnovia.hapi.node.base.schema.SignatureMapSchema;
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

/**
 * ProtoCodec for parsing and writing SignatureMap objects.
 */
public final class SignatureMapProtoCodec extends Codec<SignatureMap> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far. */
    private static int initialSizeOfUnknownFieldsArray = 1;
    @NonNull
    @Override
    protected final SignatureMap parseImpl(@NonNull final ReadableSequentialData input,
                                            final boolean strictMode,
                                            final boolean parseUnknownFields,
                                            final int maxDepth,
                                            final int maxSize) throws ParseException {
        // maxDepth falls by one for each nested SignaturePair, so parsing stops here once the
        // value goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Iterate over the fields
            List<SignaturePair> sigPair = Collections.emptyList();
            // Remains null unless an unknown field is kept, and is then handed to the constructor
            // as null.
            List<UnknownField> unknownFields = null;
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // there's an edge case where a stream is written to and closed at a field boundary
                    // so check the EOF exception, and break out of the loop
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // A stream that ends at a field boundary is treated as a finished message.
                    break;
                }
                // The field number is the tag without its low three wire-type bits; tag 10 gives
                // field 1.
                final var field = tag >>> 3;
                final var f = SignatureMapSchema.getField(field);
                switch (tag) {
                    // 0b1010 is 10, which is field 1 with wire type 2 (length-delimited). This is
                    // the only encoding of sigPair this switch accepts.
                    case 0b1010 -> {
                        // Parse a message field
                        final int messageLength = input.readVarInt(false);

                        SignaturePair value;
                        if (messageLength == 0) {
                            // An entry of length zero still adds one element, the default
                            // SignaturePair.
                            value = SignaturePair.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("sigPair size " + messageLength + " is greater than max " + maxSize);
                            }

                            // Narrowing the limit to the entry's end keeps the nested parser
                            // inside it. A length past the current limit fails with
                            // BufferUnderflowException before any reading.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = SignaturePair.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // The nested parser must stop exactly at the entry's end; any
                                // other position means the length prefix was wrong, and parsing
                                // fails.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally so the loop can go on
                                // reading, and input keeps its old limit after a failure.
                                input.limit(limitBefore);
                            }
                        }
                        // This bounds the element count: with maxSize 2, a third entry throws here
                        // before it is added.
                        if (sigPair.size() >= maxSize) {
                            throw new ParseException("sigPair size %d is greater than max maxSize".formatted(sigPair.size()));
                        }
                        // The result is reassigned because the initial Collections.emptyList()
                        // cannot be modified.
                        sigPair = ProtoParserTools.addToList(sigPair, value);
                    }
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields,
                            input, maxSize);
                }
            }

            // Make the list(s) immutable before calling the record constructor
            if (sigPair instanceof UnmodifiableArrayList unmodifiableList) {
                // The list is sealed after all entries are added and before it is given to the
                // record.
                unmodifiableList.makeReadOnly();
            }
            if (unknownFields != null) {
                // Kept unknown fields are put into UnknownField's natural order, the order
                // writeImpl later emits them in.
                Collections.sort(unknownFields);
                // Grows the shared starting capacity to the largest number of unknown fields seen
                // in one message.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }

            // Return the parsed object
            return new SignatureMap(sigPair, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is; other exceptions, such as buffer or I/O errors,
            // are wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag except the sigPair tag. It returns the unknown-field list, which may have
     * been created here, so the caller must store it back.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
                                           final boolean strictMode, final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields,
                                           final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Protobuf never uses field number 0.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        // Protobuf defines wire types 0 to 5 only.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null for field numbers the schema does not define.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // The field number, wire type and raw bytes are kept together so writeImpl can
                    // reproduce the field.
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // The field's bytes are consumed so that the next read lands on a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Reached for a known field with the wrong wire type; for example, field 1 with wire
            // type 0 gives tag 8, not 10.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final SignatureMap data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written first, then the kept unknown fields in their stored order.
        ProtoWriterTools.writeMessageList(out, SignatureMapSchema.SIG_PAIR, data.sigPair(), SignaturePair.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is field << 3 | ordinal, which relies on the enum ordinal equalling the
                // protobuf wire type; field 7 with wire type 0 gives 56.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag,  false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final SignatureMap data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // Each helper returns how many bytes it wrote, which moves offset forward.
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, SignatureMapSchema.SIG_PAIR, data.sigPair(), SignaturePair.PROTOBUF);
        for (final var uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset,tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The number of bytes written from startOffset.
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(final SignatureMap data) {
        // The byte size is taken from the record, not computed by this codec.
        return data.protobufSize();
    }

    @Override
    public SignatureMap getDefaultInstance() {
        return SignatureMap.DEFAULT;
    }
}
