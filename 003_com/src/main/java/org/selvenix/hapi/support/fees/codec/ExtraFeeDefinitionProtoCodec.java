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

/**
 * Protobuf Codec for reading and writing Protobuf binary encoding of {@link ExtraFeeDefinition} objects.
 */
public final class ExtraFeeDefinitionProtoCodec implements Codec<ExtraFeeDefinition> {
    /**
     * Starting capacity for unknown-field lists. It is static, shared by every parse on every
     * thread, and only ever grows to the largest count seen.
     */
    private static int $initialSizeOfUnknownFieldsArray =
        /*default minimum size*/
        1;

    /**
     * Parses a single {@link ExtraFeeDefinition} object.
     *
     * @param input To read the Protobuf encoded data from.  This stream will be positioned in
     *     such a way that, if the data is well formed, the end of the stream represents the end
     *     of the data for this object.  When this method returns, the {@code input} stream
     *     <b>may</b> be in an arbitrary position.
     * @param strictMode If strictMode is enabled, then this method <b>MUST</b> throw a
     *     ParseException when encountering unknown fields.  If strictMode is disabled, then
     *     this method <b>MAY</b> ignore unknown fields.
     * @param parseUnknownFields If the value is true then this method <b>MUST</b> retain unknown
     *     fields (such as fields which are not defined in the protobuf schema). If the value is
     *     false then this method <b>MUST NOT</b> retain unknown fields.
     * @param maxDepth The maximum depth of nested messages allowed.
     * @param maxSize The maximum message size allowed.
     */
    @NonNull
    @Override
    public ExtraFeeDefinition parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Extra temp_name = Extra.fromProtobufOrdinal(0);
            long temp_fee = 0L;
            List<UnknownField> $unknownFields = null;

            // Reads until the input runs out. The caller bounds the input to this one message.
            while (input.hasRemaining()) {

                final int tag;

                try {
                    // Running out of input while reading a tag is a normal end of message, not an
                    // error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // no more fields
                    break;
                }

                // The field number is the tag without its low 3 wire-type bits. For example, tag
                // 16 is field 2 with wire type 0.
                final int field = tag >>> 3;
                final FieldDefinition f = ExtraFeeDefinitionSchema.getField(field);

                // Matches on the whole tag, so only field 1 (tag 8) and field 2 (tag 16) with
                // varint wire type are accepted here. A known field with any other wire type
                // reaches the default branch and is rejected.
                switch (tag) {
                    case 8 -> {
                        final var value = Extra.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        temp_name = value;
                    }
                    case 16 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_fee = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf, and protobuf defines only wire
                        // types 0 through 5.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Strict mode rejects an unknown field before it is kept or skipped.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // Keeps the field's raw bytes for re-encoding. Reading them is
                                // limited by maxSize, just as skipping is.
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // The field number is known but was not matched by a full tag above,
                            // so its wire type is wrong.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorting makes the stored order independent of input order, which equals() relies
                // on when comparing the lists.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ExtraFeeDefinition(temp_name, temp_fee, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is passed on unchanged; any other failure is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link ExtraFeeDefinition} to the provided {@link WritableSequentialData} output stream.
     *
     * <p> If a field value equals it's default value, it will be omitted from the stream.
     *
     * @param data The object to write. <b>Cannot be null.</b>
     * @param out The output stream to write to. Will be written with the protobuf varInt
     *            encoded bytes of the object.
     * @throws IOException If there is a problem writing to the output stream.
     */
    @Override
    public void write(@NonNull final ExtraFeeDefinition data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes the name, then the fee, then each unknown field as its tag followed by the raw
        // bytes kept from parsing.
        ProtoWriterTools.writeEnum(out, ExtraFeeDefinitionSchema.NAME, data.name());

        ProtoWriterTools.writeLong(out, ExtraFeeDefinitionSchema.FEE, data.fee(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(
        @NonNull final ExtraFeeDefinition data,
        @NonNull final byte[] output,
        final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnum(output, offset, ExtraFeeDefinitionSchema.NAME, data.name());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ExtraFeeDefinitionSchema.FEE, data.fee(), true);
        // Same layout as the stream writer. The return value is the number of bytes written from
        // startOffset.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, (int) tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses a whole message to find its length, so the input ends up positioned after it.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final ExtraFeeDefinition data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
        @NonNull final ExtraFeeDefinition item,
        @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the full message from input, consuming it, and then compares using equals().
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExtraFeeDefinition getDefaultInstance() {
        return ExtraFeeDefinition.DEFAULT;
    }
}
