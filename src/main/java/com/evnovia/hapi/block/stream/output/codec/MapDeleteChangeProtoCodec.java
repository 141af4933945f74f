package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.hapi.block.stream.output.schema.MapDeleteChangeSchema;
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
 * Protobuf codec for MapDeleteChange. Its only known field is key, field 1. Fields the schema does
 * not know are rejected, skipped or kept, depending on strictMode and parseUnknownFields.
 */
public final class MapDeleteChangeProtoCodec extends Codec<MapDeleteChange> {

    /**
     * Every parse through this class shares this value, and it only ever grows. Each parse that
     * keeps unknown fields raises it to the largest list seen so far, so later lists start with
     * room for that many entries.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a MapDeleteChange from an object.
     *
     * @param input The data to read from
     * @param strictMode When true, strict mode parsing is done in which case unknown fields will cause errors
     * @param parseUnknownFields When true, unknown fields are kept and written back out
     * @param maxDepth this depth is decremented and passed down as we parse sub objects. If it goes below zero a
     *                 ParseException is thrown. this stops cyclic malformed objects and limits recursion level.
     * @param maxSize the maximum size of a nested message or field, throws an exception if this limit is exceeded
     *
     * @return parsed MapDeleteChange, can be default instance if nothing is found in the stream
     * @throws ParseException if there was a problem with parsing wire format
     */
    @Override
    @NonNull
    protected final MapDeleteChange parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // This is checked before anything is read. Nested messages are parsed with maxDepth - 1,
        // so a depth of 0 still accepts this message but fails on any nested key.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Stays null when field 1 never appears in the input.
            MapChangeKey key = null;

            // This is the list of UnknownField records and is only built if we are asked to keep
            // these unknown fields.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;

                try {
                   // Running out of bytes while reading a tag ends the message quietly; any other
                   // read failure is wrapped by the catch below.
                   tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Not an error, we've just hit the end of the object
                    break;
                }

                // The unsigned shift keeps a tag with its top bit set from giving a negative field
                // number. Example: tag 10 gives field 1.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = MapDeleteChangeSchema.getField(field);

                // The switch matches the full tag, so a known field sent with the wrong wire type
                // falls through to defaultCase. Tag 10 is field 1 shifted left by 3 and combined
                // with wire type 2 (length delimited).
                switch (tag) {
                    // field 1 (key), length delimited
                    case 10 -> {
                        // Outside strict mode a repeated key simply replaces the earlier one.
                        if (strictMode && key != null) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        // An empty nested message becomes the default key without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            key = MapChangeKey.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("key size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            // The limit is narrowed to the end of the nested message so the key
                            // parser cannot read past it. Example: position 4 with length 6 sets
                            // the limit to 10.
                            final long limitBefore = input.limit();
                            final long oldPos = input.position();
                            // The finally block restores the outer limit even when the nested
                            // parse throws, so reading continues within the original bounds.
                            try {
                                // The declared length runs past the bytes left for this message.
                                if (oldPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(oldPos + messageLength);
                                key = MapChangeKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // make sure we are at end of message
                                if (oldPos + messageLength != input.position()) {
                                    // message bytes did not contain a valid message
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // set limit back
                                input.limit(limitBefore);
                            }
                        }
                    }

                    // Any other tag lands here, including a known field with the wrong wire type.
                    // The returned list must be kept because defaultCase may have just created it.
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);

                }
            }

            // Null means no unknown field was kept, either because none appeared or because
            // parseUnknownFields was false.
            if (unknownFields != null) {
                // Sort the unknown fields by field number, so that they will be written out in the right order
                Collections.sort(unknownFields);
                // Update the initialSizeOfUnknownFieldsArray to be the size of the largest unknown fields list
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }


            return new MapDeleteChange(
                    key,
                    unknownFields
                    );
        } catch (Exception anyException) {
            // If we already have a ParseException just throw it up
            if (anyException instanceof ParseException parseException)
                throw parseException;
            // Any other exception we just wrap in a ParseException and throw it up
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched. It returns the unknown fields list, creating it on first
     * use, so the caller has to store the result.
     */
    private List<UnknownField> defaultCase(
            int tag, int field,
            FieldDefinition fieldDefinition,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {

        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so any tag from 0 to 7 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType >  5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // Strict mode rejects an unknown field before parseUnknownFields is considered.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Lazily create the unknownFields array. It will often be null.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Save these unknown bytes to write back with same wire format. This is a little sad
                // as if this was a length delimited object we are going to create even more temp byte
                // arrays. Or if it is some fixed width value we again create a temp array. Need to see if
                // there is a better way. In any case this is only used when parsing an object,
                // then reserializing it. In many use cases this never happens and so not worth optimizing for.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip over the bytes in this field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field is known to the schema but the tag did not match its expected wire type
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }

        return unknownFields;
    }

    /**
     * Writes a MapDeleteChange object to the output stream.
     *
     * @param data The data to write
     * @param out The data output stream to write to
     * @throws IOException if there was a problem writing to the stream
     */
    @Override
    protected final void writeImpl(@NonNull final MapDeleteChange data, @NonNull final WritableSequentialData out) throws IOException {
        // The known field is written first. Unknown fields follow in the order they were kept,
        // which parsing sorted by field number.
        ProtoWriterTools.writeMessage(out, MapDeleteChangeSchema.KEY, data.key(), MapChangeKey.PROTOBUF);
        // Write any unknown fields that we have
        if (!data.getUnknownFields().isEmpty()) {
            // Example: field 5 with wire type 2 gives tag 42. This only round-trips if the wire
            // type ordinal equals the number read from the tag at parse time.
            data.getUnknownFields().forEach(uf -> {
                // reconstruct the tag from the field number and wire type
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // write the tag to the stream
                out.writeVarInt(tag, false);
                // write the field's data to the stream. This also writes length delimited elements length prefix
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a MapDeleteChange object to a byte array.
     *
     * @param data The data to write
     * @param output The byte array to write to
     * @param startOffset The offset to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final MapDeleteChange data, @NonNull final byte[] output, final int startOffset)
    {
        // Each write returns its byte count, and the offset advances by it. The result is the
        // total written since startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, MapDeleteChangeSchema.KEY, data.key(), MapChangeKey.PROTOBUF);
        // Write any unknown fields that we have
        for (final UnknownField uf : data.getUnknownFields()) {
            // reconstruct the tag from the field number and wire type
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // write the tag to the stream
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the field's data to the stream. This also writes length delimited elements length prefix
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset-startOffset;
    }

    /** Fast record size measure */
    @Override
    public int measureRecord(MapDeleteChange data) {
       // The size comes from the record itself, so it has to agree with what both writeImpl
       // methods produce.
       return data.protobufSize();
    }

    @Override
    public MapDeleteChange getDefaultInstance() {
        return MapDeleteChange.DEFAULT;
    }
}
