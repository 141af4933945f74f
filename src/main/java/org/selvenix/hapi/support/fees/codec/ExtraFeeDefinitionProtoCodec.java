/*
 * Converts ExtraFeeDefinition records to and from protobuf binary form. The name enum is field 1
 * and an unsigned 64-bit fee is field 2. parse steps through tags, keeps defaults for anything
 * absent, and sends unmatched tags to defaultCase. defaultCase rejects bad encodings and throws
 * on, keeps or skips fields the schema lacks. Both write methods emit the known fields, then any
 * kept unknown fields. measure and fastEquals each run a full parse.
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
import org.selvenix.hapi.support.fees.ExtraFeeDefinition;
import org.selvenix.hapi.support.fees.schema.ExtraFeeDefinitionSchema;

public final class ExtraFeeDefinitionProtoCodec extends Codec<ExtraFeeDefinition> {
    /**
     * Shared starting capacity for unknown-field lists across all instances. It rises to the
     * largest count seen in a single parse and never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    public ExtraFeeDefinition parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check runs before any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Object type so that an unrecognized ordinal can be kept as a raw Integer instead of
            // an Extra constant.
            Object temp_name = Extra.fromProtobufOrdinal(0);
            long temp_fee = 0L;
            // Allocated only when the first unknown field is kept.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // We are at the end of the input, break out of the loop and build the object
                }
                // Field number is the tag shifted right by 3. For example, tag 16 gives field 2,
                // and 16 & 7 = 0 is the varint wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = ExtraFeeDefinitionSchema.getField(field);

                // Matching the full tag means field 2 sent with a non-varint wire type, such as
                // tag 18, does not land in case 16.
                switch (tag) {
                    case 8: {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final var value = Extra.fromProtobufOrdinal(enumOrdinal);
                        // unrecognized values keep their raw ordinal
                        temp_name = value != Extra.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        break;
                    }
                    case 16: {
                        // Read as unsigned 64-bit into a long, so values above Long.MAX_VALUE
                        // would appear negative.
                        final var value = ProtoParserTools.readUint64(input);
                        temp_fee = value;
                        break;
                    }
                    default:
                        // The result is assigned back, because the list may have been created
                        // inside defaultCase.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorted by UnknownField's own ordering before it is handed to the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new ExtraFeeDefinition(temp_name, temp_fee, $unknownFields);
        } catch (final Exception anyException) {
            // ParseException is rethrown unchanged, and other exceptions are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Validates an unmatched tag, then disposes of an unknown field by throwing, collecting its
     * bytes or skipping it, according to the two flags.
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
        // Any tag below 8 means field 0, which protobuf does not allow.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are accepted, so 6 and 7 fail here.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null f means the schema has no such field number.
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

        // The schema knows this field, but its tag carried an unexpected wire type. For example,
        // tag 18 is field 2 with wire type 2.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    public void write(@NonNull final ExtraFeeDefinition data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnumProtoOrdinal(out, ExtraFeeDefinitionSchema.NAME, data.nameProtoOrdinal());
        ProtoWriterTools.writeLong(out, ExtraFeeDefinitionSchema.FEE, data.fee(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // For example, field 7 stored with wire type 0 gives tag (7 << 3) | 0 = 56,
                // followed by its raw bytes.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final ExtraFeeDefinition data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns its byte count, which is added to offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, ExtraFeeDefinitionSchema.NAME, data.nameProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ExtraFeeDefinitionSchema.FEE, data.fee(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, that is, the final offset minus startOffset.
        return offset - startOffset;
    }

    /**
     * The length is how far parse advanced the input, narrowed to int. The input is left after the
     * message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final ExtraFeeDefinition data) {
        // Taken from the record, with no encoding done.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ExtraFeeDefinition item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Does a full parse followed by equals, not a byte comparison.
        return item.equals(parse(input));
    }

    @Override
    public ExtraFeeDefinition getDefaultInstance() {
        return ExtraFeeDefinition.DEFAULT;
    }
}
