package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.schema.SemanticVersionSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for SemanticVersion. Fields may arrive in any order, and if a field repeats, its
 * last value wins.
 */
public final class SemanticVersionProtoCodec extends Codec<SemanticVersion> {
    /**
     * Shared by every parse on this class. It only grows, to the largest unknown-field count seen
     * so far, so later lists start with enough capacity.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SemanticVersion parseImpl(@NonNull ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nesting level lowers maxDepth, so a negative value means the limit was passed
        // before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to collect parsed fields.
            int temp_major = 0;
            int temp_minor = 0;
            int temp_patch = 0;
            String temp_pre = "";
            String temp_build = "";
            List<UnknownField> unknownFields = null;
            // Loop through all fields until end of file.
            while (input.hasRemaining()) {
                // Read one integer, the "tag", the start of the key/value pair.
                int tag;
                try {
                    // Tags are plain varints, read without zig-zag decoding.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We have found the end of the file, break out of the while loop.
                    break;
                }

                // Parse each key/value pair and use it to create an instance of SemanticVersion.
                // For strict parsing, validate the tag field number/name.
                // For relaxed parsing, ignore unknown fields.
                final int field = tag >>> 3;
                final FieldDefinition f = SemanticVersionSchema.getField(field);
                // The switch is on the whole tag, which is field << 3 | wire type, not on the
                // field number alone. For example, patch is field 3 as a varint (3*8+0 = 24) and
                // pre is field 4 as length-delimited (4*8+2 = 34). A known field number with an
                // unexpected wire type falls through to the default case.
                switch (tag) {
                    case 8: // SemanticVersion.major
                    {
                        int value = ProtoParserTools.readInt32(input);
                        // A repeated major overwrites the earlier value instead of failing.
                        temp_major = value;
                        continue;
                    } // case SemanticVersion.major
                    case 16: // SemanticVersion.minor
                    {
                        int value = ProtoParserTools.readInt32(input);
                        temp_minor = value;
                        continue;
                    } // case SemanticVersion.minor
                    case 24: // SemanticVersion.patch
                    {
                        int value = ProtoParserTools.readInt32(input);
                        temp_patch = value;
                        continue;
                    } // case SemanticVersion.patch
                    case 34: // SemanticVersion.pre
                    {
                        // maxSize bounds the string length read from the input.
                        String value = ProtoParserTools.readString(input, maxSize);
                        temp_pre = value;
                        continue;
                    } // case SemanticVersion.pre
                    case 42: // SemanticVersion.build
                    {
                        String value = ProtoParserTools.readString(input, maxSize);
                        temp_build = value;
                        continue;
                    } // case SemanticVersion.build
                    default: {
                        // The helper may create the list on first use, so its result must be
                        // assigned back.
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        continue;
                    }
                }
            }
            if (unknownFields != null) {
                // Sorting by UnknownField's natural order makes the stored order independent of
                // the order on the wire.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Build the resulting instance and return it.
            return new SemanticVersion(temp_major, temp_minor, temp_patch, temp_pre, temp_build, unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown as is, so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) throw parseException;
            else throw new ParseException(anyException);
        }
    }

    /**
     * Helper method for default case statements
     *
     * @param tag The overall tag for this field.
     * @param field The field number parsed.
     * @param f The field definition parsed.
     * @param strictMode Parser strict mode, if {@code true} then parser will throw an exception if an unknown field is
     * found.
     * @param parseUnknownFields Parser mode, if {@code true} the parser will parse unknown fields. If {@code false} the
     * parser will skip unknown fields.
     * @param unknownFields A list used for saving unknown fields. If {@code null} and {@code
     * parseUnknownFields} is true, then the unknown fields will be stored in a new list. If {@code null} and {@code
     * parseUnknownFields} is false, then the unknown fields will be ignored. If not {@code null} and {@code
     * parseUnknownFields} is true, then the unknown fields will be added to the list.
     * @param input The input stream to read the unknwon field from.
     * @return An updated list of unknown fields.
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
        // The low three bits of the tag are the wire type. For example, 34 & 7 = 2,
        // length-delimited.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined. The values 6 and 7 cannot be handled.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A known field number reaches this point only with the wrong wire type. That is malformed
        // input, not an unknown field.
        if (f != null) {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Strict mode rejects every unknown field, even one that is well formed.
        if (strictMode) {
            throw new UnknownFieldException(field);
        }
        if (parseUnknownFields) {
            if (unknownFields == null)
                unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            unknownFields.add(new UnknownField(
                    field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
        } else {
            // The field must still be consumed, so that the next tag read starts at a field
            // boundary.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        // Return updated unknownFields list
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SemanticVersion data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write all of the normal fields, skipping default values.
        ProtoWriterTools.writeInteger(out, SemanticVersionSchema.MAJOR, data.major(), true);
        // With the last argument set to true, zero values and empty strings are not written. This
        // matches their parse defaults.
        ProtoWriterTools.writeInteger(out, SemanticVersionSchema.MINOR, data.minor(), true);
        ProtoWriterTools.writeInteger(out, SemanticVersionSchema.PATCH, data.patch(), true);
        ProtoWriterTools.writeString(out, SemanticVersionSchema.PRE, data.pre(), true);
        ProtoWriterTools.writeString(out, SemanticVersionSchema.BUILD, data.build(), true);

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The wire type's ordinal is used as its numeric value, mirroring
                // ProtoConstants.get(wireType) on parse. The stored bytes hold only the value, so
                // the tag is rebuilt and written first.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                // Written as an unsigned varint, matching readVarInt(false) on parse.
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final SemanticVersion data, @NonNull final byte[] output, final int startOffset) {
        // Offsets accumulate from startOffset. Each writer returns the number of bytes it wrote.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt32(output, offset, SemanticVersionSchema.MAJOR, data.major(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, SemanticVersionSchema.MINOR, data.minor(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, SemanticVersionSchema.PATCH, data.patch(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, SemanticVersionSchema.PRE, data.pre(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, SemanticVersionSchema.BUILD, data.build(), true);
        // Write any unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // Unknown fields are re-emitted as tag, then raw value bytes, in stored (sorted)
            // order.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the count of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SemanticVersion data) {
        // The size comes from the record itself, so it must agree with what writeImpl emits.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SemanticVersion getDefaultInstance() {
        return SemanticVersion.DEFAULT;
    }
}
