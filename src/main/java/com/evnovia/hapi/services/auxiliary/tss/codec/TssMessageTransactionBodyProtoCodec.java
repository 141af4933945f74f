/*
 * Reads and writes TssMessageTransactionBody in protobuf wire format. parseImpl reads tags until
 * the input runs out: tags 10, 18 and 34 fill the three byte fields, and tag 24 fills the share
 * index. Any other tag goes to defaultCase, which rejects it, keeps it as an UnknownField or skips
 * it. Both writeImpl variants emit fields 1 to 4 in order and then each kept unknown field behind
 * a rebuilt tag. A static counter shared by every parse sets the starting capacity of the
 * unknown-field list.
 */
package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssMessageTransactionBodySchema;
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

public final class TssMessageTransactionBodyProtoCodec extends Codec<TssMessageTransactionBody> {

    /**
     * Starting capacity for the unknown-field list. It is static, so all parses share it, and it
     * only grows to the largest unknown-field count seen so far.
     */
    static private int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from wire bytes
     */
    @Override
    @NonNull
    protected final TssMessageTransactionBody parseImpl(@NonNull final ReadableSequentialData in, boolean strictMode, final boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        //noinspection DuplicatedCode
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Anything thrown inside this block is turned into a ParseException by the catch at the
        // end.
        try {
            // create model object result vars
            Bytes temp_source_roster_hash = Bytes.EMPTY;
            Bytes temp_target_roster_hash = Bytes.EMPTY;
            long temp_share_index = 0;
            Bytes temp_tss_message = Bytes.EMPTY;
            // unknown fields tracking
            List<UnknownField> $unknownFields = null;
            while (in.hasRemaining()) {
                final int tag;
                try {
                    // If the input ends partway through a tag, the loop stops rather than failing,
                    // and the fields read so far are kept.
                    tag = in.readVarInt(false);
                } catch (EOFException e) {
                    // end of input reached, stop reading
                    break;
                }
                // The field number is the tag without its low three bits: tag 24 gives field 3
                // with wire type 0, a varint.
                final int field = tag >>> 3;
                // The schema lookup is used only in defaultCase, to tell a known field with the
                // wrong wire type from an unknown one.
                var f = TssMessageTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so fields 1, 2 and 4 must be length-delimited
                // (wire type 2) and field 3 must be a varint. Any other combination falls through
                // to default.
                switch (tag) {
                    case 10: {
                        // Each byte field is read with maxSize as its bound. If a field repeats,
                        // the later value replaces the earlier one.
                        final Bytes value = ProtoParserTools.readBytes(in, maxSize);
                        temp_source_roster_hash = value;
                        break;
                    }
                    case 18: {
                        final Bytes value = ProtoParserTools.readBytes(in, maxSize);
                        temp_target_roster_hash = value;
                        break;
                    }
                    case 24: {
                        // The value is read as an unsigned 64-bit varint into a Java long, so
                        // values above Long.MAX_VALUE come out negative.
                        final long value = ProtoParserTools.readUint64(in);
                        temp_share_index = value;
                        break;
                    }
                    case 34: {
                        final Bytes value = ProtoParserTools.readBytes(in, maxSize);
                        temp_tss_message = value;
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, in, maxSize);
                }
            }
            // Sort the unknown fields and remember the largest count seen as the initial size for later parses
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural ordering before the list goes into the
                // record.
                Collections.sort($unknownFields);
                // adjust the size if we encountered a bigger object
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }
            // build and return created object
            return new TssMessageTransactionBody(temp_source_roster_hash,temp_target_roster_hash,temp_share_index,temp_tss_message,$unknownFields);
        } catch (Exception anyException) {
            // A ParseException, for example one from defaultCase, passes through unchanged. Any
            // other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData in, int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type.
        final var wireType = (tag & 7);
        // Field number 0 is rejected first, whatever its wire type.
        if (field == 0) {
            // field number 0 is not a valid protobuf field
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are rejected, so ProtoConstants.get is only called with values from 0
        // to 5.
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        // An unknown field is rejected under strictMode, kept when parseUnknownFields is set, and
        // skipped otherwise.
        if (f == null) {
            // Unknown field, either save it or skip it depending on what was requested
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created only when the first unknown field is kept, with the capacity
                // taken from the shared counter.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The raw value is stored with its field number and wire type, so the writers can
                // emit it again.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),ProtoParserTools.extractField(in, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes the value, so the next read lands on a tag.
                ProtoParserTools.skipField(in, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // This branch means the field is known but its wire type did not match: tag 26 is
            // field 3 with wire type 2, which ends here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The list is returned because it may have been created in this call.
        return $unknownFields;
    }


    /**
     * Write to wire bytes
     */
    @Override
    protected final void writeImpl(@NonNull final TssMessageTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, and unknown fields come after them.
        ProtoWriterTools.writeBytes(out, TssMessageTransactionBodySchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(),true);
        ProtoWriterTools.writeBytes(out, TssMessageTransactionBodySchema.TARGET_ROSTER_HASH, data.targetRosterHash(),true);
        ProtoWriterTools.writeLong(out, TssMessageTransactionBodySchema.SHARE_INDEX, data.shareIndex(),true);
        ProtoWriterTools.writeBytes(out, TssMessageTransactionBodySchema.TSS_MESSAGE, data.tssMessage(),true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, which relies on the enum ordinal
                // equalling the wire-type number: field 7 with wire type 0 gives 56.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write to wire bytes
     */
    @Override
    protected final int writeImpl(@NonNull final TssMessageTransactionBody data, @NonNull final byte[] out, int startOffset) {
        // Each writer returns the count of bytes it wrote, and that count moves the offset
        // forward.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(out, offset, TssMessageTransactionBodySchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(),true);
        offset += ProtoArrayWriterTools.writeBytes(out, offset, TssMessageTransactionBodySchema.TARGET_ROSTER_HASH, data.targetRosterHash(),true);
        offset += ProtoArrayWriterTools.writeInt64(out, offset, TssMessageTransactionBodySchema.SHARE_INDEX, data.shareIndex(),true);
        offset += ProtoArrayWriterTools.writeBytes(out, offset, TssMessageTransactionBodySchema.TSS_MESSAGE, data.tssMessage(),true);
        for (var uf: data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out,offset,tag);
            offset += uf.bytes().writeTo(out, offset);
        }
        // The result is the number of bytes written from startOffset.
        return offset - startOffset;
    }

    /**
     * Measure the wire bytes that will be written
     */
    @Override
    public int measureRecord(TssMessageTransactionBody data) {
        // The size is taken from the record's protobufSize rather than measured by walking the
        // fields here.
        return data.protobufSize();
    }

    /**
     * Gets a default instance of TssMessageTransactionBody
     */
    @Override
    public TssMessageTransactionBody getDefaultInstance() {
        // Returns the shared DEFAULT instance rather than building a new one.
        return TssMessageTransactionBody.DEFAULT;
    }

}
