/*
 * Converts ExtraFeeReference records to and from protobuf wire format. parseImpl reads tag by tag,
 * decoding field 1 as an enum and field 2 as an unsigned 32-bit integer, and hands every other tag
 * to defaultCase, which rejects, keeps or skips it according to strictMode and parseUnknownFields.
 * Kept unknown fields are sorted and stored on the record, and both writeImpl overloads emit the
 * two known fields followed by those unknown fields, re-tagged from their field number and wire
 * type. The static $initialSizeOfUnknownFieldsArray is shared by every parse in this class and
 * only grows.
 */
package org.selvenix.hapi.support.fees.codec;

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

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.schema.ExtraFeeReferenceSchema;

/** Protobuf codec for {@link ExtraFeeReference}. */
public final class ExtraFeeReferenceProtoCodec extends Codec<ExtraFeeReference> {

    /**
     * Capacity given to a new unknown-field list in defaultCase; being static, every parse by this
     * codec reads it and raises it to the largest count it has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ExtraFeeReference parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {

        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Field 1 defaults to the enum constant for ordinal 0 when the input never carries it;
            // the variable is typed Object so it can also hold the Integer form used for unknown
            // ordinals.
            Object temp_name = Extra.fromProtobufOrdinal(0);
            int temp_included_count = 0;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                // Running out of input while reading a tag ends the loop as if the message were
                // complete, not as an error.
                try {
                  tag = input.readVarInt(false);
                } catch (EOFException e) {
                  break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number,
                // so tag 8 is field 1 as a varint and tag 16 is field 2 as a varint.
                int field = tag >>> 3;
                FieldDefinition f = ExtraFeeReferenceSchema.getField(field);
                // Switching on the whole tag rather than the field number means a known field sent
                // with an unexpected wire type reaches defaultCase and is rejected there.
                switch (tag) {
                    case 8 -> { // Field name
                        int enumOrdinal = ProtoParserTools.readEnum(input);
                        final Extra value = Extra.fromProtobufOrdinal(enumOrdinal);
                        // Unrecognized ordinals are kept as their raw integer value
                        temp_name = value != Extra.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                    }
                    case 16 -> { // Field includedCount
                        final int value = ProtoParserTools.readUint32(input);
                        // If field 2 occurs more than once, the last value wins.
                        temp_included_count =
                                value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Only runs when at least one unknown field was kept; the list is put in
            // UnknownField's natural order before it goes on the record.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ExtraFeeReference(
                    temp_name, temp_included_count, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; anything else, such as the IOExceptions from
            // defaultCase, is wrapped so callers see one exception type.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /** Handles a tag that matches no known field: rejects, collects or skips it. */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so it is rejected before the schema lookup is
        // consulted.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5 only, so 6 and 7 cannot be decoded.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // Created on the first unknown field only; the caller must store the returned
                    // list back, since the parameter may be null on entry.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // Reached when the schema knows the field number but the tag matched no case, i.e. the
            // wire type differs; field 2 sent length-delimited arrives as tag 2 << 3 | 2 = 18 and
            // ends here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull ExtraFeeReference data, @NonNull WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnumProtoOrdinal(out, ExtraFeeReferenceSchema.NAME, data.nameProtoOrdinal());
        ProtoWriterTools.writeInteger(out, ExtraFeeReferenceSchema.INCLUDED_COUNT, data.includedCount(), true);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field number and wire type; field 7 with wire
                // type 2 gives 7 << 3 | 2 = 58.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(@NonNull ExtraFeeReference data, @NonNull byte[] output, int startOffset) {
        // Each array writer returns how many bytes it put at offset, which moves the cursor on;
        // the method returns the total written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, ExtraFeeReferenceSchema.NAME, data.nameProtoOrdinal());
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, ExtraFeeReferenceSchema.INCLUDED_COUNT, data.includedCount(), true);
        for(UnknownField uf: data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(ExtraFeeReference data) {
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public ExtraFeeReference getDefaultInstance() {
        return ExtraFeeReference.DEFAULT;
    }
}
