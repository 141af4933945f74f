/*
 * Reads and writes TssEncryptionKeyTransactionBody in protobuf wire format. parseImpl reads tags
 * until the input runs out and stores tag 10 (field 1, length-delimited) as the key. Any other tag
 * goes to defaultCase, which either rejects it, keeps it as an UnknownField or skips it. Both
 * writeImpl variants emit the key and then re-encode each kept unknown field behind a rebuilt tag.
 * A static counter shared by every parse sets the starting capacity of the unknown-field list.
 */
package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssEncryptionKeyTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssEncryptionKeyTransactionBodySchema;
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

public final class TssEncryptionKeyTransactionBodyProtoCodec extends Codec<TssEncryptionKeyTransactionBody> {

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
    protected final TssEncryptionKeyTransactionBody parseImpl(@NonNull final ReadableSequentialData in, boolean strictMode, final boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        //noinspection DuplicatedCode
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Anything thrown from here on reaches the catch at the end, which makes sure the caller
        // sees only ParseException.
        try {
            // create model object result vars
            Bytes temp_publicTssEncryptionKey = Bytes.EMPTY;
            // unknown fields tracking
            List<UnknownField> $unknownFields = null;
            while (in.hasRemaining()) {
                final int tag;
                try {
                    // If the input ends partway through a tag, the loop stops instead of failing,
                    // and the fields read so far are kept.
                    tag = in.readVarInt(false);
                } catch (EOFException e) {
                    // end of input reached, stop reading
                    break;
                }
                // Shifting off the low three bits, which hold the wire type, leaves the field
                // number: tag 10 gives field 1 and wire type 2.
                final int field = tag >>> 3;
                // The schema lookup is used only in defaultCase, where it separates a known field
                // with the wrong wire type from a truly unknown field.
                var f = TssEncryptionKeyTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so field 1 arriving with any wire type other
                // than 2 falls through to defaultCase.
                switch (tag) {
                    case 10: {
                        // The read is bounded by maxSize. If field 1 repeats, the last value wins.
                        final Bytes value = ProtoParserTools.readBytes(in, maxSize);
                        temp_publicTssEncryptionKey = value;
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, in, maxSize);
                }
            }
            // Sort the unknown fields and remember the largest count seen as the initial size for later parses
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural ordering, so the record and both writers see
                // them in that order.
                Collections.sort($unknownFields);
                // adjust the size if we encountered a bigger object
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }
            // build and return created object
            return new TssEncryptionKeyTransactionBody(temp_publicTssEncryptionKey,$unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so that it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData in, int maxSize) throws ParseException, IOException {
        final var wireType = (tag & 7);
        // Field number 0 is rejected before the wire type is looked at.
        if (field == 0) {
            // field number 0 is not a valid protobuf field
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are rejected here, so ProtoConstants.get below only ever gets values
        // from 0 to 5.
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        // A non-null definition means the field is known but came with the wrong tag. For example,
        // tag 8 is field 1 with wire type 0, which ends in the Bad tag error.
        if (f == null) {
            // Unknown field, either save it or skip it depending on what was requested
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created lazily, so a message with no unknown fields leaves it null.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The raw value is kept together with its field number and wire type, so the
                // writers can emit it again unchanged.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),ProtoParserTools.extractField(in, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the value, so the next read starts at a tag.
                ProtoParserTools.skipField(in, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The list may have just been created, so it is returned and the caller reassigns its own
        // reference.
        return $unknownFields;
    }


    /**
     * Write to wire bytes
     */
    @Override
    protected final void writeImpl(@NonNull final TssEncryptionKeyTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // The key is written first, and then any unknown fields follow in their stored order.
        ProtoWriterTools.writeBytes(out, TssEncryptionKeyTransactionBodySchema.PUBLIC_TSS_ENCRYPTION_KEY, data.publicTssEncryptionKey(),true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, which relies on the enum ordinal
                // equalling the wire-type number: field 5 with wire type 2 gives 42.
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
    protected final int writeImpl(@NonNull final TssEncryptionKeyTransactionBody data, @NonNull final byte[] out, int startOffset) {
        // Each array writer returns how many bytes it wrote, and that count advances the offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(out, offset, TssEncryptionKeyTransactionBodySchema.PUBLIC_TSS_ENCRYPTION_KEY, data.publicTssEncryptionKey(),true);
        for (var uf: data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out,offset,tag);
            offset += uf.bytes().writeTo(out, offset);
        }
        // The result is the number of bytes written from startOffset, not the final offset.
        return offset - startOffset;
    }

    /**
     * Measure the wire bytes that will be written
     */
    @Override
    public int measureRecord(TssEncryptionKeyTransactionBody data) {
        // The size comes from the record's own protobufSize rather than being computed here.
        return data.protobufSize();
    }

    /**
     * Gets a default instance of TssEncryptionKeyTransactionBody
     */
    @Override
    public TssEncryptionKeyTransactionBody getDefaultInstance() {
        // Returns the shared DEFAULT instance; no new object is built.
        return TssEncryptionKeyTransactionBody.DEFAULT;
    }

}
