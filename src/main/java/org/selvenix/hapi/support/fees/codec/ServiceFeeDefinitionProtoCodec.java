/*
 * Encodes and decodes ServiceFeeDefinition in protobuf form. Its six fields are a name enum, a
 * base fee, a repeated list of extra fee references, a free flag, an optional high-volume rate
 * definition and a node network fee exemption flag. parseImpl reads tags until input is exhausted,
 * sends each exact tag to its field, and passes everything else to defaultCase, which rejects,
 * keeps or skips it. Nested messages are parsed inside a temporarily narrowed read limit. Both
 * writeImpl variants write fields in field-number order, then replay retained unknown fields. The
 * static unknown-field capacity hint is shared by every parse.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.ServiceFeeDefinition;
import org.selvenix.hapi.support.fees.VariableRateDefinition;

public final class ServiceFeeDefinitionProtoCodec extends com.evnovia.pbj.runtime.Codec<ServiceFeeDefinition> {
    /**
     * Starting capacity for unknown-field lists, raised after each parse to the largest count kept
     * so far. It is static, so every instance shares it.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    public ServiceFeeDefinitionProtoCodec() {}

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ServiceFeeDefinition parseImpl(
            @NonNull final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initial values
            Object temp_name = EvnoviaFunctionality.fromProtobufOrdinal(0);
            // The remaining values are the defaults kept when a field is absent from the input.
            long temp_base_fee = 0L;
            List<ExtraFeeReference> temp_extras = Collections.emptyList();
            boolean temp_free = false;
            VariableRateDefinition temp_high_volume_rates = null;
            boolean temp_node_network_fee_exempt = false;

            // Read all fields in a loop
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A read that hits end of stream ends the loop like hasRemaining turning
                    // false.
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                final int fieldNum = tag >>> com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET;
                com.evnovia.pbj.runtime.FieldDefinition field =
                        org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.getField(fieldNum);
                // Cases match whole tags, built as field << 3 | wire type. 8, 16, 32 and 48 are
                // varint fields 1, 2, 4 and 6; 26 and 42 are length-delimited fields 3 and 5. A
                // known field with any other wire type reaches defaultCase and throws "Bad tag".
                switch (tag) {
                    case 8: {
                        final int enumOrdinal = com.evnovia.pbj.runtime.ProtoParserTools.readEnum(input);
                        final EvnoviaFunctionality value = EvnoviaFunctionality.fromProtobufOrdinal(enumOrdinal);
                        // When the ordinal maps to UNRECOGNIZED, the int itself is kept instead,
                        // so the value is not collapsed to UNRECOGNIZED.
                        temp_name = value != EvnoviaFunctionality.UNRECOGNIZED ? value : enumOrdinal;
                        break;
                    }
                    case 16: {
                        // Scalar fields have no duplicate check, strict or not: the last
                        // occurrence wins.
                        final long value = com.evnovia.pbj.runtime.ProtoParserTools.readUint64(input);
                        temp_base_fee = value;
                        break;
                    }
                    case 26: {
                        // extras is repeated. Each tag 26 carries one ExtraFeeReference body,
                        // appended in the order read.
                        final var len = input.readVarInt(false);
                        final ExtraFeeReference value;
                        // A zero-length body is the empty message, so DEFAULT is used without
                        // changing the limit.
                        if (len == 0) { // Simple optimization
                            value = ExtraFeeReference.DEFAULT;
                        } else {
                            final var oldLimit = input.limit();
                            final var oldPos = input.position();
                            // The declared length is checked against maxSize before the limit is
                            // changed.
                            if (len > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException(
                                        "extras size " + len + " is greater than max " + maxSize);
                            }
                            try {
                                // The body must fit before the current limit. With position 20,
                                // len 8 and limit 25, 28 > 25 throws here.
                                if (oldPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at exactly len
                                // bytes, leaving the following fields for this loop.
                                input.limit(oldPos + len);
                                value = ExtraFeeReference.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the body end; otherwise the
                                // declared length and contents disagree.
                                if (oldPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop, or error handling, sees
                                // the original limit.
                                input.limit(oldLimit);
                            }
                        }
                        // The element count is capped at maxSize before appending. With maxSize 3
                        // and three elements already read, a fourth tag 26 throws here.
                        if (temp_extras.size() >= maxSize) {
                            throw new com.evnovia.pbj.runtime.ParseException(
                                    "extras size %d is greater than max maxSize".formatted(temp_extras.size()));
                        }
                        // addToList returns the list to use from here on, replacing the
                        // Collections.emptyList default once the first element arrives.
                        temp_extras = com.evnovia.pbj.runtime.ProtoParserTools.addToList(temp_extras, value);
                        break;
                    }
                    case 32: {
                        final boolean value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                        temp_free = value;
                        break;
                    }
                    case 42: {
                        // Only strict mode rejects a repeat; otherwise the later message replaces
                        // the earlier. A zero-length first occurrence still counts, since DEFAULT
                        // is non-null.
                        if (strictMode && temp_high_volume_rates != null) {
                            throw new com.evnovia.pbj.runtime.ParseException(
                                    "A non-repeated high_volume_rates encountered more than once");
                        }
                        final var len = input.readVarInt(false);
                        final VariableRateDefinition value;
                        if (len == 0) { // Simple optimization
                            value = VariableRateDefinition.DEFAULT;
                        } else {
                            final var oldLimit = input.limit();
                            final var oldPos = input.position();
                            if (len > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException(
                                        "high_volume_rates size " + len + " is greater than max " + maxSize);
                            }
                            try {
                                if (oldPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(oldPos + len);
                                value = VariableRateDefinition.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (oldPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_high_volume_rates = value;
                        break;
                    }
                    case 48: {
                        final boolean value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                        temp_node_network_fee_exempt = value;
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(
                                tag, fieldNum, field, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // When addToList produced an UnmodifiableArrayList, makeReadOnly is called on it
            // before it is handed to the record. The emptyList default is not that type and skips
            // this step.
            if (temp_extras instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // A null list means no unknown field was kept, so the record receives null.
            if ($unknownFields != null) {
                // Sort the unknown fields by field number.
                Collections.sort($unknownFields);
                // Raises the shared capacity hint to this parse's unknown-field count if that is
                // larger.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ServiceFeeDefinition(
                    temp_name,
                    temp_base_fee,
                    temp_extras,
                    temp_free,
                    temp_high_volume_rates,
                    temp_node_network_fee_exempt,
                    $unknownFields);

        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. Other exceptions, such as IOException from
            // defaultCase or the buffer exceptions above, are wrapped.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException ex) {
                throw ex;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }

    /**
     * Default case for when we desire or need to skip an unexpected or unknown field. Responsible
     * for inspecting whether or not parse strict or parse unknown fields was selected and acting
     * appropriately.
     */
    private List<com.evnovia.pbj.runtime.UnknownField> defaultCase(
            final int tag,
            final int fieldNum,
            final com.evnovia.pbj.runtime.FieldDefinition field,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields,
            final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException, IOException {
        // The wire type is the tag's low bits; values above 5 are not defined by protobuf.
        final int wireType = tag & com.evnovia.pbj.runtime.ProtoConstants.TAG_WIRE_TYPE_MASK;
        // Field number 0 is never valid in protobuf.
        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // field is non-null only for a field the schema knows, which here means a known field
        // arrived with an unexpected wire type. That case falls through to the "Bad tag"
        // exception.
        if (field == null) {
            if (strictMode) throw new com.evnovia.pbj.runtime.UnknownFieldException(fieldNum);
            // Kept fields store field number, wire type and raw bytes (capped by maxSize) so
            // writeImpl can re-emit them; otherwise the bytes are skipped. The list is created
            // lazily and stays null when nothing is kept.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(
                        fieldNum,
                        com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                        com.evnovia.pbj.runtime.ProtoParserTools.extractField(
                                input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
            } else {
                com.evnovia.pbj.runtime.ProtoParserTools.skipField(
                        input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ServiceFeeDefinition data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, 1 through 6; parseImpl accepts them in
        // any order. The name is written through its protobuf ordinal.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeEnumProtoOrdinal(
                out,
                org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.NAME,
                data.nameProtoOrdinal());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(
                out,
                org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.BASE_FEE,
                data.baseFee(),
                true);
        // Each ExtraFeeReference is written as its own field-3 entry, matching the
        // one-element-per-tag reading in parseImpl.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(
                out,
                org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.EXTRAS,
                data.extras(),
                ExtraFeeReference.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(
                out, org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.FREE, data.free(), true);
        // high_volume_rates may be null in the record; it is passed to writeMessage as is.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out,
                org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.HIGH_VOLUME_RATES,
                data.highVolumeRates(),
                VariableRateDefinition.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(
                out,
                org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.NODE_NETWORK_FEE_EXEMPT,
                data.nodeNetworkFeeExempt(),
                true);
        // Each unknown field's tag is rebuilt from its stored field number and the wire type
        // enum's ordinal, followed by the raw bytes captured at parse time. They come after all
        // known fields, in the field-number order sorted during parsing.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag =
                        (uf.field() << com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET)
                                | uf.wireType().ordinal();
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
            @NonNull final ServiceFeeDefinition data,
            @NonNull final byte[] arr,
            final int pos) {
        // Each array helper returns the bytes it wrote, which is added to offset so the next field
        // starts right after.
        int offset = pos;
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeEnumProtoOrdinal(
                arr, offset, org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.NAME, data.nameProtoOrdinal());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt64(
                arr, offset, org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.BASE_FEE, data.baseFee(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessageList(
                arr, offset, org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.EXTRAS, data.extras(), ExtraFeeReference.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBoolean(
                arr, offset, org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.FREE, data.free(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                arr,
                offset,
                org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.HIGH_VOLUME_RATES,
                data.highVolumeRates(),
                VariableRateDefinition.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBoolean(
                arr, offset, org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema.NODE_NETWORK_FEE_EXEMPT, data.nodeNetworkFeeExempt(), true);

        // Unknown fields are replayed exactly as in the stream writer: rebuilt tag as a varint,
        // then the captured bytes.
        for (final com.evnovia.pbj.runtime.UnknownField uf : data.getUnknownFields()) {
            final int tag =
                    (uf.field() << com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET) | uf.wireType().ordinal();
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(arr, offset, tag);
            offset += uf.bytes().writeTo(arr, offset);
        }

        // Returns bytes written, not the end offset. From pos 10, writing 15 bytes leaves offset
        // 25 and returns 15.
        return offset - pos;
    }

    @Override
    public int measureRecord(final ServiceFeeDefinition data) {
        // The size comes from the record's own protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    @Override
    public ServiceFeeDefinition getDefaultInstance() {
        // DEFAULT holds the default value of every field.
        return ServiceFeeDefinition.DEFAULT;
    }
}
