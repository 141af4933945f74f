package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.block.stream.output.MapUpdateChange;
import com.evnovia.hapi.block.stream.output.schema.MapUpdateChangeSchema;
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
 * Protobuf codec for MapUpdateChange. Key is field 1 and value is field 2, both length delimited;
 * identical is field 3, a varint.
 */
public final class MapUpdateChangeProtoCodec extends Codec<MapUpdateChange> {

    /**
     * Every parse through this class shares this value, and it only ever grows, to the largest
     * unknown fields list kept so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a MapUpdateChange from an object.
     *
     * @param input The data to read from
     * @param strictMode When true, strict mode parsing is done in which case unknown fields will cause errors
     * @param parseUnknownFields When true, unknown fields are kept and written back out
     * @param maxDepth this depth is decremented and passed down as we parse sub objects. If it goes below zero a
     *                 ParseException is thrown. this stops cyclic malformed objects and limits recursion level.
     * @param maxSize the maximum size of a nested message or field, throws an exception if this limit is exceeded
     *
     * @return parsed MapUpdateChange, can be default instance if nothing is found in the stream
     * @throws ParseException if there was a problem with parsing wire format
     */
    @Override
    @NonNull
    protected final MapUpdateChange parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // Nested key and value are parsed with maxDepth - 1, so a depth of 0 accepts this message
        // but fails on any nested field.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Defaults when a field is absent: null key, null value and false identical.
            MapChangeKey key = null;
            MapChangeValue value = null;
            boolean identical = false;

            // This is the list of UnknownField records and is only built if we are asked to keep
            // these unknown fields.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;

                try {
                   // Running out of bytes while reading a tag ends the message quietly instead of
                   // failing.
                   tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Not an error, we've just hit the end of the object
                    break;
                }

                // The unsigned shift keeps the field number non-negative. Example: tag 18 gives
                // field 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = MapUpdateChangeSchema.getField(field);

                // Cases match full tags. 10, 18 and 24 are field numbers 1, 2 and 3 shifted left
                // by 3 and combined with wire types 2, 2 and 0. A known field with any other wire
                // type goes to defaultCase.
                switch (tag) {
                    // field 1 (key), length delimited
                    case 10 -> {
                        // Outside strict mode a later key replaces the earlier one.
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
                            // The limit is narrowed to the end of the key so its parser cannot
                            // read further. Example: position 4 with length 6 sets the limit to
                            // 10.
                            final long limitBefore = input.limit();
                            final long oldPos = input.position();
                            // The finally block restores the outer limit even if the nested parse
                            // throws.
                            try {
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

                    // field 2 (value), length delimited
                    case 18 -> {
                        // Value follows the same rule as key: a duplicate is an error only in
                        // strict mode.
                        if (strictMode && value != null) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = MapChangeValue.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("value size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            // Value is bounded the same way as key. Its parser sees only the
                            // declared length, and it must consume all of it.
                            final long limitBefore = input.limit();
                            final long oldPos = input.position();
                            try {
                                if (oldPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(oldPos + messageLength);
                                value = MapChangeValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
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

                    // field 3 (identical), varint
                    case 24 -> {
                        // identical has no duplicate check, even in strict mode, so the last
                        // occurrence wins.
                        identical = ProtoParserTools.readBool(input);
                    }

                    // The returned list must be kept, because defaultCase may create it on first
                    // use.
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


            return new MapUpdateChange(
                    key,
                    value,
                    identical,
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
     * Handles a tag no case matched and returns the unknown fields list, which may be newly
     * created.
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
        // Field number 0 is invalid in protobuf, so any tag from 0 to 7 is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType >  5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // Strict mode rejects unknown fields before parseUnknownFields is checked.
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
     * Writes a MapUpdateChange object to the output stream.
     *
     * @param data The data to write
     * @param out The data output stream to write to
     * @throws IOException if there was a problem writing to the stream
     */
    @Override
    protected final void writeImpl(@NonNull final MapUpdateChange data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field number order, then the unknown fields in the sorted
        // order parsing left them in.
        ProtoWriterTools.writeMessage(out, MapUpdateChangeSchema.KEY, data.key(), MapChangeKey.PROTOBUF);
        ProtoWriterTools.writeMessage(out, MapUpdateChangeSchema.VALUE, data.value(), MapChangeValue.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, MapUpdateChangeSchema.IDENTICAL, data.identical(), true);
        // Write any unknown fields that we have
        if (!data.getUnknownFields().isEmpty()) {
            // Example: field 5 with wire type 0 gives tag 40. The ordinal must equal the wire type
            // number read at parse time.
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
     * Writes a MapUpdateChange object to a byte array.
     *
     * @param data The data to write
     * @param output The byte array to write to
     * @param startOffset The offset to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final MapUpdateChange data, @NonNull final byte[] output, final int startOffset)
    {
        // Each write returns its byte count. The result is the total written since startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, MapUpdateChangeSchema.KEY, data.key(), MapChangeKey.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, MapUpdateChangeSchema.VALUE, data.value(), MapChangeValue.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, MapUpdateChangeSchema.IDENTICAL, data.identical(), true);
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
    public int measureRecord(MapUpdateChange data) {
       // This size has to agree with what both writeImpl methods produce.
       return data.protobufSize();
    }

    @Override
    public MapUpdateChange getDefaultInstance() {
        return MapUpdateChange.DEFAULT;
    }
}
