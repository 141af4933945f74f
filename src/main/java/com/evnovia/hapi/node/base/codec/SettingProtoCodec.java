/*
 * Reads and writes Setting records in the protobuf binary format. parseImpl loops over tagged
 * fields until the input runs out, puts fields 1 to 3 into locals and passes every other tag to
 * defaultCase, which rejects it, keeps its raw bytes or skips it, depending on strictMode and
 * parseUnknownFields. The two writeImpl methods produce the same byte layout, one onto a stream
 * and one into an array: name, value and data in field order, followed by the kept unknown fields.
 * The static initialSizeOfUnknownFieldsArray is shared by every parse, which both reads it and
 * enlarges it.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Setting;
import com.evnovia.hapi.node.base.schema.SettingSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link Setting}.
 */
public final class SettingProtoCodec extends Codec<Setting> {

    /**
     * Starting capacity for the unknown-field list. It only grows, reaching the largest number of
     * unknown fields kept in any single parse so far, so later parses of similar input avoid
     * resizing the list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final Setting parseImpl(
        @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
        throws ParseException {
        // maxDepth is the remaining nesting budget; a negative value refuses the message before
        // any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these empty defaults, and a repeated tag
            // overwrites the earlier value, so the last occurrence wins.
            String name = "";
            String value = "";
            Bytes data = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;

            // Read all fields, one field per loop. Since all fields are optional,
            // we don't require any of them to be set.
            while (input.hasRemaining()) {
                // Read the field "tag", which is a varInt
                final int tag;
                try {
                    // Running out of input while reading a tag ends the loop normally instead of
                    // failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // This exception will only ever be thrown when we read beyond EOF,
                    // which means we've reached the end cleanly. Therefore, even though
                    // this exception was thrown, we know it isn't due to a broken stream.
                    break;
                }
                // Process based on the field "index"
                final int field = tag >>> 3;
                // The schema lookup matters only in defaultCase, where it separates a field this
                // message does not define from a defined field that arrived with an unexpected
                // wire type.
                final FieldDefinition fieldDefinition = SettingSchema.getField(field);
                

                // Process the value, based on the wire type
                switch (tag) {
                    

                    // Name
                    case 10 /* field=1, type=2 */: {
                        // Tag 10 is field 1 (10 >>> 3) with wire type 2 (10 & 7): a
                        // length-prefixed string, which is read with maxSize as its limit.
                        final String value2 = ProtoParserTools.readString(input, maxSize); // STRING
                        name = value2;
                        break;
                    }

                    // Value
                    case 18 /* field=2, type=2 */: {
                        // Tag 18 splits into field 2 and wire type 2.
                        final String value2 = ProtoParserTools.readString(input, maxSize); // STRING
                        value = value2;
                        break;
                    }

                    // Data
                    case 26 /* field=3, type=2 */: {
                        // Tag 26 splits into field 3 and wire type 2; the length-prefixed bytes
                        // are read with maxSize as their limit.
                        final Bytes value2 = ProtoParserTools.readBytes(input, maxSize); // BYTES
                        data = value2;
                        break;
                    }
                    // Unknown or unexpected tag
                    default: unknownFields = defaultCase(tag,field,fieldDefinition,strictMode,parseUnknownFields,unknownFields,input,maxSize); break;
                }
            }

            
            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural ordering before they are
                // stored, so the write methods emit them in that order whatever order they arrived
                // in.
                Collections.sort(unknownFields);
                // Records how many unknown fields this parse kept, so later parses can start with
                // at least that capacity.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // unknownFields stays null when nothing was kept.
            return new Setting(name, value, data, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is so it is not wrapped twice; every other
            // exception, including the IOException from defaultCase, is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * The list is returned rather than just changed because this method may create it; the caller
     * stores the result back into its own local each time.
     */
    private List<UnknownField> defaultCase(final int tag,
                                           final int field,
                                           final FieldDefinition fieldDefinition,
                                           final boolean strictMode,
                                           final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields,
                                           final ReadableSequentialData input,
                                           final int maxSize
                                           )
        throws ParseException, IOException {
        // The low three bits of a tag hold the wire type and the remaining bits hold the field
        // number.
        final int wireType = tag & 7;
        // A field number of zero cannot come from a valid encoding, for example tag 2 (field 0,
        // wire type 2).
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Three bits allow values 0 to 7, but only 0 to 5 are accepted here.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // Strict mode is checked before parseUnknownFields, so when both are set an unknown field
        // is rejected rather than kept.
        if (fieldDefinition == null) {
            // Unknown field.
            if (strictMode) {
                // In strict mode we reject any unknown field. Parsing ends on the first
                // unknown field.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Keep the data we don't understand.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // extractField takes the raw encoded value so that writeImpl can copy it out
                // unchanged after rebuilding the tag.
                unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are neither rejected nor kept, skipField moves past the
                // value so that the next loop iteration starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // It is a known field and invalid. Parsing ends on the first error
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Returns the list it was given, a newly created list, or null if there was none and
        // nothing was kept.
        return unknownFields;
    };


    @Override
    protected final void writeImpl(@NonNull final Setting data, @NonNull final WritableSequentialData out)
            throws IOException {
        
        // Fields are written in number order, 1 to 3, and the unknown fields come after them.
        ProtoWriterTools.writeString(out, SettingSchema.NAME, data.name(), true);
        ProtoWriterTools.writeString(out, SettingSchema.VALUE, data.value(), true);
        ProtoWriterTools.writeBytes(out, SettingSchema.DATA, data.data(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal: field 5
                // with ordinal 0 gives 5 << 3 | 0 = 40.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each helper returns the number of bytes it wrote, which moves startOffset forward; the
     * result is the total number of bytes written from the starting offset.
     */
    @Override
    protected final int writeImpl(@NonNull final Setting data, @NonNull final byte[] output, int startOffset) {
        final int startingOffset = startOffset;  
        
        startOffset += ProtoArrayWriterTools.writeString(output, startOffset, SettingSchema.NAME, data.name(), true);
        
        startOffset += ProtoArrayWriterTools.writeString(output, startOffset, SettingSchema.VALUE, data.value(), true);
        
        startOffset += ProtoArrayWriterTools.writeBytes(output, startOffset, SettingSchema.DATA, data.data(), true);
        
        for(final UnknownField uf: data.getUnknownFields()) {
            // Unknown fields are re-tagged exactly as in the stream version, so both versions
            // produce the same bytes.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            startOffset += ProtoArrayWriterTools.writeUnsignedVarInt(output, startOffset, tag);
            startOffset += uf.bytes().writeTo(output, startOffset);
        }
    
        return startOffset - startingOffset;
    }
    
    @Override
    public int measureRecord(Setting data) {
        // The size comes from the record itself rather than from running the writer.
        return data.protobufSize();
    }

    /**
     * Returns Setting.DEFAULT, the record whose three fields are empty.
     */
    @Override
    public Setting getDefaultInstance() { return Setting.DEFAULT; }
}
