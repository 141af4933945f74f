package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeComponents;
import com.evnovia.hapi.node.base.schema.FeeComponentsSchema;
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
 * Protobuf Codec for reading and writing com.evnovia.hapi.node.base.FeeComponents in proto format
 */
public final class FeeComponentsProtoCodec extends Codec<FeeComponents> {
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data in PBJ object form from bytes in protobuf format
     *
     * @param input Bytes from which to read PBJ Object data
     * @param strictMode TRUE if any unknown fields in `data` should cause an error
     * @param parseUnknownFields If false then any unknown fields are skipped, without allocating additional Objects, if
     * true then unknown fields will be retained to be added to the object for round tripping the data
     * @param maxDepth The maximum depth of nested "submessage" streams
     * @param maxSize The maximum number of bytes in the `value` of a submessage value, or the root parsed object.
     * Exceeding this maximum with cause a parsing failure
     * @return A created and parsed instance of the object
     * @throws ParseException If unable to complete parsing due to an underlying parsing error
     */
    @Override
    @NonNull
    protected final FeeComponents parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Create field vars and set default values
            long temp_min = 0L;
            // Every field starts at 0, the proto3 default for int64, so a field missing from the
            // input decodes as 0. Fields may arrive in any order.
            long temp_max = 0L;
            long temp_constant = 0L;
            long temp_bpt = 0L;
            long temp_vpt = 0L;
            long temp_rbh = 0L;
            long temp_sbh = 0L;
            long temp_gas = 0L;
            long temp_tv = 0L;
            long temp_bpr = 0L;
            long temp_sbpr = 0L;

            // Stays null until the first unknown field is kept, so a message with no unknown
            // fields allocates no list.
            List<UnknownField> $unknownFields = null;
            // Loop through, reading fields till we hit the EOF
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Input that ends partway through a tag ends the loop, and the fields read so
                    // far are returned.
                    break;
                }
                // The low 3 bits of a tag are the wire type and the rest is the field number. For
                // example, tag 88 = 11 << 3 | 0 gives field 11 (sbpr) with wire type 0 (varint).
                final int field = tag >>> 3;
                FieldDefinition f = FeeComponentsSchema.getField(field);
                // The switch is on the whole tag, not the field number, so a known field with an
                // unexpected wire type falls to the default branch. Field 1 as wire type 1 is tag
                // 9, not 8.
                switch (tag) {
                    case 8: { // min (field 1)
                        // A repeated scalar field is not rejected here, even in strict mode. The
                        // last value read wins.
                        final long value = ProtoParserTools.readInt64(input);
                        temp_min = value;
                        break;
                    }
                    case 16: { // max (field 2)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max = value;
                        break;
                    }
                    case 24: { // constant (field 3)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_constant = value;
                        break;
                    }
                    case 32: { // bpt (field 4)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_bpt = value;
                        break;
                    }
                    case 40: { // vpt (field 5)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_vpt = value;
                        break;
                    }
                    case 48: { // rbh (field 6)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_rbh = value;
                        break;
                    }
                    case 56: { // sbh (field 7)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_sbh = value;
                        break;
                    }
                    case 64: { // gas (field 8)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_gas = value;
                        break;
                    }
                    case 72: { // tv (field 9)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_tv = value;
                        break;
                    }
                    case 80: { // bpr (field 10)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_bpr = value;
                        break;
                    }
                    case 88: { // sbpr (field 11)
                        final long value = ProtoParserTools.readInt64(input);
                        temp_sbpr = value;
                        break;
                    }
                    default:
                        // defaultCase may create the list on first use, so its return value must
                        // replace the local reference.
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                }
            }
            if ($unknownFields != null) {
                // Kept fields are put into UnknownField's natural order rather than arrival order,
                // and writeImpl re-emits them in that order.
                Collections.sort($unknownFields);
                // Raises the shared presize hint to the largest count seen so far. The hint only
                // grows and only affects the initial list capacity.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is passed as null when nothing was kept.
            return new FeeComponents(
                    temp_min,
                    temp_max,
                    temp_constant,
                    temp_bpt,
                    temp_vpt,
                    temp_rbh,
                    temp_sbh,
                    temp_gas,
                    temp_tv,
                    temp_bpr,
                    temp_sbpr,
                    $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. Every other
            // exception is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag the switch did not match. Field 0 and wire types 6 and 7 are always
     * rejected. A field absent from the schema is rejected, kept or skipped, depending on the
     * flags. A schema field that reaches here arrived with the wrong wire type and is rejected.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // If we ever see a field number of zero we are going to assume its corrupted data, and throw exception
        final int wireType = tag & 7;
        // Protobuf field numbers start at 1, so 0 can only come from corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Only wire types 0 to 5 are defined. For any other value the payload length cannot be
            // known, so it cannot be skipped.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects every field number that is not in the schema.
            if (strictMode) throw new UnknownFieldException(field);
            else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is presized from the shared hint.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // extractField consumes the payload and keeps its bytes, bounded by maxSize.
                    // The bytes are stored with the field number and wire type so writeImpl can
                    // rebuild the tag.
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Even a skipped field must be consumed, so the next read starts on a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Reached only for a schema field whose tag did not match its case, e.g. tag 9 for
            // min.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }
    /**
     * Write the contents of this PBJ object out as bytes in protobuf format
     *
     * @param data The data to write out in protobuf format
     * @param out The output stream to write to
     */
    @Override
    protected final void writeImpl(@NonNull final FeeComponents data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order. Kept unknown fields always follow them,
        // wherever they appeared in the input.
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.MIN, data.min(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.MAX, data.max(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.CONSTANT, data.constant(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.BPT, data.bpt(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.VPT, data.vpt(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.RBH, data.rbh(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.SBH, data.sbh(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.GAS, data.gas(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.TV, data.tv(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.BPR, data.bpr(), true);
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.SBPR, data.sbpr(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, which is
                // the same index that ProtoConstants.get used when parsing. Field 12 with wire
                // type 2 gives 12 << 3 | 2 = 98.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold only the payload, so the tag must be written first.
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * Write the contents of this PBJ object out as bytes in protobuf format
     *
     * @param data The data to write out in protobuf format
     * @param output The output array to write to
     * @param startOffset starting offset in the array to write to
     */
    @Override
    protected final int writeImpl(@NonNull final FeeComponents data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each writer returns the number of bytes it wrote, and offset advances by that amount.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.MIN, data.min(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.MAX, data.max(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.CONSTANT, data.constant(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.BPT, data.bpt(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.VPT, data.vpt(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.RBH, data.rbh(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.SBH, data.sbh(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.GAS, data.gas(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.TV, data.tv(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.BPR, data.bpr(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FeeComponentsSchema.SBPR, data.sbpr(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the final offset.
        return offset - startOffset;
    }
    /**
     * Returns the number of bytes that would be written to serialize this object to protobuf.
     *
     * @param data The data object to determine record size of
     */
    @Override
    public int measureRecord(FeeComponents data) {
        // The size the record reports must equal what writeImpl emits, or array sizing and length
        // prefixes will disagree.
        return data.protobufSize();
    }

    @Override
    public FeeComponents getDefaultInstance() {
        // FeeDataProtoCodec also uses this instance for a nested FeeComponents of length 0.
        return FeeComponents.DEFAULT;
    }
}
