/*
 * Decodes and encodes SignatureObject messages in protobuf binary form. parseImpl reads tags in a
 * loop and matches each whole tag (field number shifted left three bits, ORed with the wire type)
 * to one of five fields. The nested hash_object is handed to HashObject.PROTOBUF with one less
 * level of allowed depth, and every other tag goes to defaultCase, which rejects it, skips it or
 * keeps it as an unknown field. The two writeImpl overloads write the same fields in field-number
 * order, one to a stream and one to a byte array, then append the kept unknown fields so they
 * survive a round trip.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.SignatureObject;
import com.evnovia.hapi.streams.SignatureType;
import com.evnovia.hapi.streams.schema.SignatureObjectSchema;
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

public final class SignatureObjectProtoCodec extends Codec<SignatureObject> {

    /**
     * Initial capacity for unknown-field lists. After each parse that kept unknown fields it grows
     * to the largest count seen, so a message with 3 unknown fields makes later lists start with
     * capacity 3. It is static, so every instance of this codec shares it.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    @Override @NonNull @SuppressWarnings({"DuplicatedCode", "unused"})
    protected final SignatureObject parseImpl(
    @NonNull ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
        final int maxDepth, final int maxSize)
        throws ParseException {
        // The depth budget falls by one for each nested message, so a negative value means nesting
        // went deeper than the caller allowed; this is checked before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Holds either a SignatureType or the raw ordinal of an unrecognized value
            Object temp_type = SignatureType.fromProtobufOrdinal(0);
            // A field absent from the input keeps its protobuf default here: zero, empty bytes, or
            // a null hash_object.
            int temp_length = 0;
            int temp_checksum = 0;
            Bytes temp_signature = Bytes.EMPTY;
            HashObject temp_hash_object = null;
            List<UnknownField> $unknownFields = null;
        
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of data while reading a tag ends the loop instead of failing, so
                    // a message may end cleanly between fields.
                    break;
                }
            
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number; for example, tag 0x22 gives field 4 with wire type 2. The schema lookup
                // result is used only by defaultCase.
                final int field = tag >>> 3;
                final FieldDefinition f = SignatureObjectSchema.getField(field);
            
                // Matching on the whole tag means a known field that arrives with an unexpected
                // wire type falls through to defaultCase. Each scalar case overwrites the earlier
                // value, so when a field repeats, the last one wins.
                switch (tag) {
                // type
                    case 0x8: {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final SignatureType value = SignatureType.fromProtobufOrdinal(enumOrdinal);
                        // An enum number with no SignatureType constant is kept as a boxed Integer
                        // rather than collapsed to UNRECOGNIZED, so the original number is not
                        // lost.
                        temp_type = value != SignatureType.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        break;
                    }
                // length
                    case 0x10: {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_length = value;
                        break;
                    }
                // checksum
                    case 0x18: {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_checksum = value;
                        break;
                    }
                // signature
                    case 0x22: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signature = value;
                        break;
                    }
                // hash_object
                    case 0x2a: {
                        // Only strict mode rejects a second hash_object; otherwise the later one
                        // replaces the earlier one without merging.
                        if (strictMode && (temp_hash_object != null)) {
                            throw new ParseException("A non-repeated hash_object encountered more than once");
                        }
                        final HashObject value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length prefix stands for an empty message and maps to
                        // HashObject.DEFAULT without calling the nested parser.
                        if (messageLength == 0) {
                            value = HashObject.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("hash_object size " + messageLength +" is greater than max "
                                                +maxSize);
                        } else {
                            // Check that the number of bytes that we have are available to read.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Worked case: position 10, prefix 4 and limit 12 would need bytes
                                // 10 to 13, which lie past the limit, so this throws before the
                                // limit is narrowed.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the nested message keeps the
                                // nested parser from reading this message's following fields.
                                input.limit(startPos + messageLength);

                                value = HashObject.PROTOBUF.parse(input, strictMode,
                                    parseUnknownFields, maxDepth - 1, maxSize);

                                // The nested parser must use exactly messageLength bytes. Stopping
                                // short, for example at 13 when the end is 14, is treated as an
                                // error.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer input consistent
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_hash_object = value;
                        break;
                    }
                // With Unknown fields: default
                    default: {
                      // Every tag not matched above lands here. The returned list must be
                      // reassigned because it starts as null and may be created inside the call.
                      $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
        
            if ($unknownFields != null) {
                // Kept unknown fields are stored in UnknownField's natural ordering rather than in
                // arrival order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
        
            // $unknownFields is still null here when no unknown field was kept.
            return new SignatureObject(temp_type, temp_length, temp_checksum, temp_signature, temp_hash_object,
            $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions from the depth, size and duplicate checks or from the nested parse
            // pass through unchanged. Anything else, such as the buffer underflow and overflow
            // from the length checks or an IOException from defaultCase, is wrapped in a
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Decides what happens to a tag that matched no case. Field number 0 and wire types 6 and 7
     * are invalid encodings. A field the schema does not know is rejected in strict mode, kept as
     * raw data when parseUnknownFields is set, and skipped otherwise. A field the schema does know
     * can only get here with a wire type its case does not expect, so it fails.
     */
    @SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked"})
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // This is an unknown field. Based on the value of the "fail on unknown" flag
            // we will either fail, or do something with the unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                    // The list is created only when the first unknown field is kept, sized from
                    // the shared capacity hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // The value is stored together with its field number and wire type so that
                    // writeImpl can write it back out later.
                    $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
    }

    @Override @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final SignatureObject data, @NonNull final WritableSequentialData out)
    throws IOException {
        // Fields go out in field-number order, 1 through 5, followed by any kept unknown fields.
        ProtoWriterTools.writeEnumProtoOrdinal(out, SignatureObjectSchema.TYPE, data.typeProtoOrdinal());
        ProtoWriterTools.writeInteger(out, SignatureObjectSchema.LENGTH, data.length(), true);
        ProtoWriterTools.writeInteger(out, SignatureObjectSchema.CHECKSUM, data.checksum(), true);
        ProtoWriterTools.writeBytes(out, SignatureObjectSchema.SIGNATURE, data.signature(), true);
        ProtoWriterTools.writeMessage(out, SignatureObjectSchema.HASH_OBJECT, data.hashObject(), HashObject.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire type; for example, field 9 with
                // wire type 2 gives 9 << 3 | 2 = 74. This relies on the wire type's ordinal
                // equalling the number that ProtoConstants.get mapped from when reading.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }


     @Override @SuppressWarnings("DuplicatedCode")
     protected final int writeImpl(@NonNull final SignatureObject data, @NonNull final byte[] output,
     final int startOffset) {
        // Same encoding into a byte array starting at startOffset. Each helper returns the number
        // of bytes it wrote, which advances offset, and the method returns the total written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, SignatureObjectSchema.TYPE, data.typeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt32(output, offset, SignatureObjectSchema.LENGTH, data.length(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, SignatureObjectSchema.CHECKSUM, data.checksum(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SignatureObjectSchema.SIGNATURE, data.signature(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SignatureObjectSchema.HASH_OBJECT, data.hashObject(), HashObject.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }


    @Override
    public int measureRecord(final SignatureObject data) {
        // The size comes from the record's own protobufSize rather than from encoding it here.
        return data.protobufSize();
    }

    @Override
    public SignatureObject getDefaultInstance() {
        return SignatureObject.DEFAULT;
    }
}
