package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ThresholdKey;
import com.evnovia.hapi.node.base.schema.ThresholdKeySchema;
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
 * Defines a Protoc parser and serializer for {@link ThresholdKey}.
 */
public final class ThresholdKeyProtoCodec extends Codec<ThresholdKey> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
    * Parse from binary format
     *
     * @param input - Binary format data input stream
     * @param strictMode - if true an exception should be thrown on any data issues such as unknown field
     * @param parseUnknownFields - if true any unknown fields should be parsed and added to the unknown fields list in
     *      the model object
     * @param maxDepth - max depth of nested sub messages. This a countdown that is decremented as you
     *                       parse a sub message. If it goes below zero it will throw a parse exception
     * @param maxSize - max size in bytes that this message can be. This is a count down as bytes are read. Should this
     *                counter go less than zero you are too big and a parse exception will be thrown.
     * @return Parsed message
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final ThresholdKey parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1; below zero the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize values for all fields we read to their default values
            int temp_threshold = 0;
            KeyList temp_keys = null;

            // Optimization for reading unknown fields. We initialize this object only if we encounter unknown fields.
            // The size of the UnknownField list will be based on what we load. But we want to specify it the first time
            // to avoid resizing and wasted space.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input while reading a tag ends the message.
                    break;
                }
                // the field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = ThresholdKeySchema.getField(field);
                // Matches the whole tag: 8 is field 1 as a varint and 18 is field 2
                // length-delimited. Any other wire type for these fields goes to defaultCase and
                // fails.
                switch(tag) {
                    case 8 /*THRESHOLD*/ : {
                        // uint32 threshold:1
    
                        final int value = ProtoParserTools.readUint32(input);
                        // A repeated threshold is not an error; the last value wins.
                        temp_threshold = value;
                    } continue;
                    case 18 /*KEYS*/ : {
                        // .proto.KeyList keys:2
                        if (strictMode && temp_keys != null) {
                            // Outside strict mode, a second keys message replaces the first, with
                            // no merging.
                            throw new ParseException("A non-repeated keys encountered more than once");
                        }
                        @SuppressWarnings("UnusedAssignment")
                        final KeyList value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // Zero length means the default KeyList and consumes nothing more.
                            value = KeyList.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("keys size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Bounds the nested parse to exactly this message.
                                input.limit(startPos + messageLength);
                                value = KeyList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the declared length.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Always restored, even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_keys = value;
                    } continue;
                    default: {
                        // Throws if strict or the tag is malformed; otherwise the unknown field is skipped or kept.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields,
                                input, maxSize);
                    }
                }
            }
            if($unknownFields != null) {
                // Gives unknown fields a fixed order, by UnknownField's own ordering.
                Collections.sort($unknownFields);
                // Static and shared by all parses; it only grows.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ThresholdKey(
                temp_threshold,
                temp_keys,
                $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is; other exceptions are wrapped.
            if(anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Helper method called during parse() when an unknown tag is encountered. If strict parsing is being performed
     * then this method will throw a {@link ParseException}. If strict parsing is not being performed then tne
     * encountered unknown tag will be consumed and added to a list of {@link com.evnovia.pbj.runtime.UnknownField}
     * objects.
     *
     * @param tag the tag encountered while parsing from input stream
     * @param field the field index from the tag
     * @param f The {@link FieldDefinition} associated with the tag. This may be null if the data format evolved in a
     * newer version since the message schema being used is previous to that change.
     * @param strictMode if true then any validation errors encountered should result in a {@link ParseException} being
     * thrown.
     * @param parseUnknownFields if true then any unknown fields should be parsed and added to the unknown fields list in
     * the model object
     * @param $unknownFields The list of {@link UnknownField}s currently built. An instance will be created if the list
     * is currently {@code null}.
     * @param input the binary input stream being parsed from
     * @param maxSize the maximum number of bytes to be parsed before a {@link ParseException} will be thrown. This is a
     * countdown, and as bytes are consumed it decrements.
     * @throws IOException if thrown by methods called on the input stream
     * @throws ParseException Throw on data validation errors
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low 3 bits are the wire type.
        final var wireType = tag & 7;
        // Field 0 is invalid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 do not exist.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null f means an unknown field number. A known number reaches here only with a
        // mismatched wire type and fails below.
        if(f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // Keeps the raw body for writing back out.
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skips the body so the next read is a tag.
                    com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Write a {@link ThresholdKey} object to an output stream. This will write in protobuf binary format.
     *
     * @param data The ThresholdKey object to write. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     * @throws IOException If there is a problem writing
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final ThresholdKey data, @NonNull final WritableSequentialData out) throws IOException {
        // uint32 threshold:1
        ProtoWriterTools.writeInteger(out, ThresholdKeySchema.THRESHOLD, data.threshold(), true);
    
        // .proto.KeyList keys:2
        ProtoWriterTools.writeMessage(out, ThresholdKeySchema.KEYS, data.keys(), KeyList.PROTOBUF);
    
        // Unknown fields are written after all known fields.
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
           // The tag is rebuilt from field and wire type ordinal, which must equal the wire type
           // number used when parsing.
           final int tag = uf.field() << 3 | uf.wireType().ordinal();
           out.writeVarInt(tag,false);
           uf.bytes().writeTo(out);
        });
    }

    /**
     * Write a {@link ThresholdKey} object to a byte array. This will write in protobuf binary format.
     *
     * @param data The ThresholdKey object to write. Cannot be null.
     * @param output The byte array to write to. Cannot be null.
     * @param outputOffset The offset in the array to start writing at.
     * @return number of bytes written
     * @throws ArrayIndexOutOfBoundsException If there is a problem writing
     */
    @Override
    protected final int writeImpl(@NonNull final ThresholdKey data, @NonNull final byte[] output, final int outputOffset) {
        int offset = outputOffset;
        
        // uint32 threshold:1
        offset += ProtoArrayWriterTools.writeUInt32(output,offset, ThresholdKeySchema.THRESHOLD, data.threshold(), true);
    
        // .proto.KeyList keys:2
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ThresholdKeySchema.KEYS, data.keys(), KeyList.PROTOBUF);
    
        for (final var uf: data.getUnknownFields()) {
           final int tag = uf.field() << 3 | uf.wireType().ordinal();
           // Same tag rule as the stream writer; e.g. field 3 with wire type 0 gives tag 24.
           offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
           offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written from outputOffset.
        return (offset - outputOffset);
    }


    /**
     * Return the exact size of the data type when written. This must exactly match the actual size, or things might
     * mysteriously fail, producing very hard to track down bugs.
     *
     * @param data The data item to get the size of in bytes. Cannot be null.
     * @return The exact number of bytes the item will take to write.
     */
    @Override
    public int measureRecord(ThresholdKey data) {
        // Must match the bytes writeImpl produces.
        return data.protobufSize();
    }

    /**
     * The default instance of this object.
     *
     * @return The instance. Cannot be null.
     */
    @NonNull
    @Override
    public ThresholdKey getDefaultInstance() { return ThresholdKey.DEFAULT; }
}
