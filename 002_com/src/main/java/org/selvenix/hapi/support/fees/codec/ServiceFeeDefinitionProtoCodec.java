/*
 * Decodes and encodes a fee definition record in protobuf wire format. The parse loop reads six
 * known fields by their full tag value and hands every other tag to defaultCase, which rejects it,
 * keeps its raw bytes as an unknown field, or skips it. Nested messages (extras entries and
 * high_volume_rates) are parsed by their own codecs inside a temporarily narrowed read limit, with
 * maxDepth lowered by one per level and maxSize bounding each length and list. Both write methods
 * emit the known fields in field-number order and then replay the kept unknown fields, so a parsed
 * record can be written back with its unknown data. A static counter shared by every instance
 * sizes the unknown-field list from the largest count seen so far.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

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
import org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema;

public final class ServiceFeeDefinitionProtoCodec implements Codec<ServiceFeeDefinition> {

    @NonNull
    @Override
    public ServiceFeeDefinition parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // A negative depth means nesting has gone one level past the caller's limit. Each nested
        // parse below receives maxDepth - 1, so a top-level call with maxDepth 0 still reads this
        // message but rejects any non-empty nested message inside it.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            Object name =
                    EvnoviaFunctionality.fromProtobufOrdinal(0);
            long baseFee =
                    0L;
            List<ExtraFeeReference> extras =
                    Collections.emptyList();
            boolean free =
                    false;
            VariableRateDefinition highVolumeRates =
                    null;
            boolean nodeNetworkFeeExempt = false;

            // [OPTIMIZATION] The initial size of the unknownFields List is dynamically allocated based on
            // the largest size of UnknownFields which has been previously deserialized.
            List<UnknownField> $unknownFields = null;
            // A scalar field that appears more than once keeps the last value read, while extras
            // entries accumulate in arrival order.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag is treated as the end of the message, so
                    // input that ends exactly between two fields parses successfully.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 26 gives 26 >>> 3 = field 3 and 26 & 7 = wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = ServiceFeeDefinitionSchema.getField(field);
                // The whole tag is matched, not just the field number, so a known field that
                // arrives with an unexpected wire type falls through to defaultCase. Tag 8 is
                // field 1 encoded as a varint.
                if (tag == 8) {
                    final int enumOrdinal = ProtoParserTools.readEnum(input);
                    final EvnoviaFunctionality value = EvnoviaFunctionality.fromProtobufOrdinal(enumOrdinal);
                    name = value != EvnoviaFunctionality.UNRECOGNIZED ? value : enumOrdinal;
                } else if (tag == 16) {
                    // Tag 16 is field 2, read as an unsigned varint.
                    final long value = ProtoParserTools.readUint64(input);
                    baseFee = value;
                } else if (tag == 26) {
                    // field extras of type ExtraFeeReference
                    ExtraFeeReference value;
                    final int len = input.readVarInt(false);
                    // A zero length means an empty nested message. It decodes to the default
                    // instance without calling the nested parser, so it uses no depth and is still
                    // appended to extras.
                    if (len == 0) {
                        value = ExtraFeeReference.DEFAULT;
                    } else {
                        // The declared length is checked before any bytes are read, so an
                        // oversized length prefix is refused before the nested parse starts.
                        if (len > maxSize) {
                            throw new ParseException("extras size " + len + " is greater than max " + maxSize);
                        }
                        final long oldLimit = input.limit();
                        // For example, position 100 and len 20 give newLimit 120. If the enclosing
                        // limit is 110, the bytes cannot all be present, and underflow is thrown
                        // before the limit is moved.
                        final long newLimit = input.position() + len;
                        try {
                            if (newLimit > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            // Narrowing the limit makes the nested parser see end-of-input exactly
                            // where its bytes end, because its loop runs only while input has data
                            // remaining.
                            input.limit(newLimit);
                            value = ExtraFeeReference.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // Now that the value has been parsed, make sure it consumed the correct number of bytes.
                            if (newLimit != input.position()) {
                                // If the position differs from newLimit, the nested message did
                                // not consume exactly len bytes, and the whole record is rejected.
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // Restoring the outer limit in finally keeps the caller's view of the
                            // input correct even when the nested parse throws.
                            input.limit(oldLimit);
                        }
                    }
                    // Add the parsed value to the list
                    if (extras.size() >= maxSize) {
                        throw new ParseException(
                                "extras size %d is greater than max maxSize".formatted(extras.size()));
                    }
                    // addToList may return a different list from the one passed in, so its result
                    // is reassigned.
                    extras = ProtoParserTools.addToList(extras, value);
                } else if (tag == 32) {
                    // Tag 32 is field 4, a boolean encoded as a varint.
                    final boolean value = ProtoParserTools.readBool(input);
                    free = value;
                } else if (tag == 42) {
                    // field high_volume_rates of type VariableRateDefinition
                    VariableRateDefinition value;
                    final int len = input.readVarInt(false);
                    if (len == 0) {
                        value = VariableRateDefinition.DEFAULT;
                    } else {
                        if (len > maxSize) {
                            throw new ParseException(
                                    "high_volume_rates size " + len + " is greater than max " + maxSize);
                        }
                        final long oldLimit = input.limit();
                        final long newLimit = input.position() + len;
                        try {
                            if (newLimit > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(newLimit);
                            value = VariableRateDefinition.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // Now that the value has been parsed, make sure it consumed the correct number of bytes.
                            if (newLimit != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(oldLimit);
                        }
                    }
                    // Unlike extras, a repeated high_volume_rates occurrence replaces the earlier
                    // value instead of adding to it.
                    highVolumeRates = value;
                } else if (tag == 48) {
                    // Tag 48 is field 6, a boolean encoded as a varint.
                    final boolean value = ProtoParserTools.readBool(input);
                    nodeNetworkFeeExempt = value;
                } else { // Default case
                    // defaultCase may allocate the unknown-field list on first use and returns it,
                    // so this reassignment is what keeps the list.
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // If the list was allocated, "lock" it to make it Read Only.
            if (extras instanceof UnmodifiableArrayList ual) {
                // Only an UnmodifiableArrayList built by addToList needs locking; when no extras
                // were read, the list is still Collections.emptyList(), which is already
                // immutable.
                ual.makeReadOnly();
            }
            // The list of UnknownFields requires sorting before returning.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // Records the largest unknown-field count seen, so later parses start with a list
                // of that capacity. This value only ever grows.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // highVolumeRates stays null when field 5 was absent, and $unknownFields stays null
            // when no unknown fields were kept.
            return new ServiceFeeDefinition(name, baseFee, extras, free, highVolumeRates, nodeNetworkFeeExempt, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions from nested codecs and size checks pass through unchanged. Any other
            // exception, such as the buffer underflow and overflow thrown above, is wrapped, so
            // callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // The number of unknown fields to allow for, initially. This will be increased over time as bigger messages are
    // parsed. It is reset across parser restarts. Keeping it global means it will increase for all parsers as max.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Field 0 and wire types above 5 are invalid encodings. A field number missing from the schema
     * is rejected in strict mode, stored as raw bytes when parseUnknownFields is set, or skipped
     * otherwise. A schema field that reaches here carried the wrong wire type and is rejected. The
     * returned list may be newly allocated.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Allocate unknownFields list if needed
                if ($unknownFields == null) {
                    // The list is created lazily, so a message with no unknown fields allocates
                    // nothing.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField moves the input past the field's value and returns those bytes,
                // which write later replays after the known fields.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // For example, tag 18 is field 2 with wire type 2. Field 2 is in the schema but is
            // read only as a varint (tag 16), so it ends up here.
            throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    public void write(
            @NonNull final ServiceFeeDefinition data,
            @NonNull final WritableSequentialData out) throws IOException {
        // The name is written through its proto ordinal rather than through the Object held in the
        // record.
        ProtoWriterTools.writeEnumProtoOrdinal(out, ServiceFeeDefinitionSchema.NAME, data.nameProtoOrdinal());
        ProtoWriterTools.writeLong(out, ServiceFeeDefinitionSchema.BASE_FEE, data.baseFee(), true);
        ProtoWriterTools.writeMessageList(out, ServiceFeeDefinitionSchema.EXTRAS, data.extras(), ExtraFeeReference.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, ServiceFeeDefinitionSchema.FREE, data.free(), true);
        ProtoWriterTools.writeMessage(out, ServiceFeeDefinitionSchema.HIGH_VOLUME_RATES, data.highVolumeRates(), VariableRateDefinition.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, ServiceFeeDefinitionSchema.NODE_NETWORK_FEE_EXEMPT, data.nodeNetworkFeeExempt(), true);

        if (!data.getUnknownFields().isEmpty()) {
            // Write the unknown fields we have been caching during our parsing.
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal. For example,
                // field 9 with wire type 2 gives 9 << 3 | 2 = 74, followed by the stored value
                // bytes.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    // spotless: off
    @Override public int write(@NonNull final ServiceFeeDefinition data, @NonNull final byte[] output, final int startOffset) {
        // bytesWritten starts at startOffset and acts as the write cursor, with each helper
        // returning how many bytes it added. output must have room for the whole encoding from
        // startOffset onward.
        int bytesWritten = startOffset;
        bytesWritten += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, bytesWritten, ServiceFeeDefinitionSchema.NAME, data.nameProtoOrdinal());
        bytesWritten += ProtoArrayWriterTools.writeInt64(output, bytesWritten, ServiceFeeDefinitionSchema.BASE_FEE, data.baseFee(), true);
        bytesWritten += ProtoArrayWriterTools.writeMessageList(output, bytesWritten, ServiceFeeDefinitionSchema.EXTRAS, data.extras(), ExtraFeeReference.PROTOBUF);
        bytesWritten += ProtoArrayWriterTools.writeBoolean(output, bytesWritten, ServiceFeeDefinitionSchema.FREE, data.free(), true);
        bytesWritten += ProtoArrayWriterTools.writeMessage(output, bytesWritten, ServiceFeeDefinitionSchema.HIGH_VOLUME_RATES, data.highVolumeRates(), VariableRateDefinition.PROTOBUF);
        bytesWritten += ProtoArrayWriterTools.writeBoolean(output, bytesWritten, ServiceFeeDefinitionSchema.NODE_NETWORK_FEE_EXEMPT, data.nodeNetworkFeeExempt(), true);

        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            bytesWritten += ProtoArrayWriterTools.writeUnsignedVarInt(output, bytesWritten, tag);
            bytesWritten += uf.bytes().writeTo(output, bytesWritten);
        }

        // Subtracting startOffset turns the cursor back into a count. For example, start 10 and a
        // final cursor of 42 return 32.
        return bytesWritten - startOffset;
    }
    // spotless: on

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by running a full parse and reporting how far the position advanced. It costs
        // as much as parsing and leaves input positioned after the message.
        final var start = input.position();
        this.parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ServiceFeeDefinition data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ServiceFeeDefinition item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the input completely and compares the result with equals, so it is no cheaper
        // than calling parse followed by equals.
        return item.equals(parse(input));
    }

    @Override
    public ServiceFeeDefinition getDefaultInstance() {
        return ServiceFeeDefinition.DEFAULT;
    }
}
