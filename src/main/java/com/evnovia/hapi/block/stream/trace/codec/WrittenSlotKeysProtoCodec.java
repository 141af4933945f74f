package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.WrittenSlotKeys;
import com.evnovia.hapi.block.stream.trace.schema.WrittenSlotKeysSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WrittenSlotKeysProtoCodec extends Codec<WrittenSlotKeys> {
    /** The initial size of the unknown fields array. Defaults to 1, ups as we discover unknown fields. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a {@link WrittenSlotKeys} object.
     * @param input The {@link ReadableSequentialData} to parse data from
     * @param strictMode If we should be strict in parsing, throwing exceptions for things that are not allowed
     * @param parseUnknownFields If we should parse unknown fields at all, if false unknown fields will be skipped.
     * @param maxDepth The maximum depth of nested messages, we will throw a ParseException if this maximum is hit.
     * @param maxSize The max size of records to process, both at top level and any nested records
     * @return The parsed {@link WrittenSlotKeys}
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    protected final WrittenSlotKeys parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Stays empty when no keys field is present.
            List<Bytes> temp_keys = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of input while reading a tag is treated as the normal end of the
                    // message.
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number.
                final int field = tag >>> 3;
                final var f = WrittenSlotKeysSchema.getField(field);
                // Switching on the whole tag, not the field number, means field 1 matches only
                // with wire type 2 (1 << 3 | 2 = 10). Field 1 with any other wire type reaches the
                // default case and is rejected as a bad tag.
                switch (tag) {
                    case 10 /* 1 == keys */ -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        // maxSize also caps how many keys are accepted. The check runs after each
                        // value is read, so a list already holding maxSize entries fails.
                        if (temp_keys.size() >= maxSize) {
                            throw new ParseException(
                                    "keys size %d is greater than max maxSize".formatted(temp_keys.size()));
                        }
                        temp_keys = ProtoParserTools.addToList(temp_keys, value);
                    }
                    default -> $unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Makes the key list read-only before it goes into the record, so it can't change
            // after parsing.
            if (temp_keys instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // if there are unknown fields, sort them.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // This is a static sizing hint shared by every parse. It only grows, up to the
                // largest unknown-field count seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new WrittenSlotKeys(
                    temp_keys,
                    $unknownFields
            );
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure is wrapped, so callers
            // only ever see ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /** Common default case handling for unknown fields. */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A non-null f here means a known field arrived with a wire type the switch doesn't
        // accept.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                // The list is only created once an unknown field turns up, so messages without any
                // keep null.
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType +"]");
        return $unknownFields;
    }

    /** Write this object with proto codec to the given sequential data output, followed by any unknown fields.
     *
     * @param out The output to write to
     * @throws IOException If there was an problem writing
     */
    @Override
    protected final void writeImpl( @NonNull WrittenSlotKeys data, @NonNull WritableSequentialData out) throws IOException {
        final List<Bytes> temp_keys = data.keys();
        ProtoWriterTools.writeBytesList(out, WrittenSlotKeysSchema.KEYS, temp_keys);
        if (!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach( uf -> {
                // This rebuilds the original tag from the field number and the wire type's
                // ordinal. For example, field 3 with wire type 0 gives 24.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** Write this object with proto codec into the given byte array, followed by any unknown fields.
     *
     * @param output The byte array to write to
     * @param startOffset The offset in the array to start writing at
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull WrittenSlotKeys data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        final List<Bytes> tempKeyList = data.keys();
        offset += ProtoArrayWriterTools.writeBytesList(output, offset,  WrittenSlotKeysSchema.KEYS, tempKeyList);
        for (var uf:  data.getUnknownFields()){
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(WrittenSlotKeys data) {
        return data.protobufSize();
    }

    @Override
    public WrittenSlotKeys getDefaultInstance() {
        return WrittenSlotKeys.DEFAULT;
    }
}
