/*
 * Converts ExtraFeeReference records to and from protobuf binary form. The name enum is field 1
 * and an unsigned 32-bit included count is field 2. parse reads the input one tag at a time and
 * fills local defaults. Any other tag goes to defaultCase, which rejects malformed tags, then
 * throws on, keeps or skips fields the schema does not know. The two write methods produce the
 * same bytes, to a stream or into an array, and re-emit kept unknown fields after the known ones.
 * measure and fastEquals are built on parse, and measureRecord uses the record's own size.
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

public final class ExtraFeeReferenceProtoCodec implements Codec<ExtraFeeReference> {
    /**
     * Starting capacity for the unknown-field list. It is static, so every instance shares it, and
     * it only grows, up to the largest count kept in one parse.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    public ExtraFeeReference parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check runs before any read, so a message nested too deeply fails without
        // consuming input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field absent from the input keeps these values: the ordinal-0 enum constant and
            // zero. temp_name is an Object because it may instead hold a raw Integer ordinal.
            Object temp_name = Extra.fromProtobufOrdinal(0);
            int temp_included_count = 0;
            // Stays null unless an unknown field is kept, so a message without one allocates no
            // list.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // We are at the end of the input, break out of the loop and build the object
                }
                // A tag packs the field number and the wire type. For tag 8 the field is 8 >>> 3 =
                // 1 and the wire type is 8 & 7 = 0 (varint); tag 16 gives field 2 with wire type
                // 0.
                final int field = tag >>> 3;
                final FieldDefinition f = ExtraFeeReferenceSchema.getField(field);

                // The switch is on the whole tag, not the field number, so a known field arriving
                // with any other wire type falls to the default branch.
                switch (tag) {
                    case 8: {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final var value = Extra.fromProtobufOrdinal(enumOrdinal);
                        // unrecognized values keep their raw ordinal
                        temp_name = value != Extra.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        break;
                    }
                    case 16: {
                        final var value = ProtoParserTools.readUint32(input);
                        temp_included_count = value;
                        break;
                    }
                    default:
                        // Reassigned because defaultCase creates the list on first use and returns
                        // it.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are put into UnknownField's natural order before they are
                // stored in the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // The list may be null here when no unknown field was kept.
            return new ExtraFeeReference(temp_name, temp_included_count, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as an IOException
            // from defaultCase, is wrapped, so callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that no case matched. It returns the list it was given, or a new one if it
     * had to create one.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag below 8 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 have no meaning and are rejected before ProtoConstants.get is called.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // f is null when the schema has no definition for the field number. strictMode throws,
        // parseUnknownFields keeps the raw bytes, and otherwise the field is skipped.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }

        // Reached when the schema knows the field but the tag matched no case. For example, tag 10
        // is field 1 with wire type 2 instead of the varint tag 8.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    public void write(@NonNull final ExtraFeeReference data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnumProtoOrdinal(out, ExtraFeeReferenceSchema.NAME, data.nameProtoOrdinal());
        ProtoWriterTools.writeInteger(out, ExtraFeeReferenceSchema.INCLUDED_COUNT, data.includedCount(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field and wire-type ordinal, for example
                // field 5 with wire type 2 gives (5 << 3) | 2 = 42. The stored bytes are then
                // written unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final ExtraFeeReference data, @NonNull final byte[] output, final int startOffset) {
        // Output is written at startOffset, and the same three parts are emitted in the same order
        // as the stream write.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, ExtraFeeReferenceSchema.NAME, data.nameProtoOrdinal());
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, ExtraFeeReferenceSchema.INCLUDED_COUNT, data.includedCount(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end position. For example, starting at 10
        // and ending at 16 returns 6.
        return offset - startOffset;
    }

    /**
     * Finds the encoded length by parsing and comparing positions. It leaves input advanced past
     * the message and narrows the long difference to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final ExtraFeeReference data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ExtraFeeReference item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The bytes are not compared directly: the input is fully parsed and compared with equals,
        // so it costs a whole parse.
        return item.equals(parse(input));
    }

    @Override
    public ExtraFeeReference getDefaultInstance() {
        return ExtraFeeReference.DEFAULT;
    }
}
